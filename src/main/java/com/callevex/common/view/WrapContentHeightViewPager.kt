/*
 * A ViewPager that measures every child with unlimited height, then measures itself at an exact
 * height: the tallest child's height, or childHeight when that is set.
 */
package com.callevex.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class WrapContentHeightViewPager @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : ViewPager(context!!, attrs) {

    /**
     * Zero means the pager takes the tallest child's height; any other value fixes the height, as
     * long as there is at least one child.
     */
    var childHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = childCount
        var maxHeight = 0

        for (i in 0 until count) {
            val child = getChildAt(i)
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

            val height = child.measuredHeight
            if(childHeight!=0){
                maxHeight = childHeight
            }else{
                if (height > maxHeight) {
                    maxHeight = height
                }
            }
        }

        val childHeightMeasureSpec =
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
        // With no children, maxHeight stays 0 and the pager is measured 0 px tall.
        super.onMeasure(widthMeasureSpec, childHeightMeasureSpec)
    }
}
