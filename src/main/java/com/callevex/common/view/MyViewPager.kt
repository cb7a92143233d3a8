/*
 * Sizes the pager to its tallest child. Each child is measured at the pager's width spec with an
 * unspecified height, and the largest height is raised to minHeight when that is non-zero. The
 * result goes to super as an exact height, replacing the incoming height spec. For example,
 * children of 120 and 300 with minHeight 200 give 300.
 */
package com.callevex.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.callevex.common.utils.Logger

class MyViewPager : ViewPager {
    companion object{

    }

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs:AttributeSet?) : super(context!!, attrs)

    var minHeight=0

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var totalHeight = heightSpec

        var height = 0
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            child.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val childHeight: Int = child.measuredHeight
            Logger.d("MyViewPager onMeasure " + childHeight+" "+height)
            if (childHeight > height) height = childHeight
        }

        if(minHeight!=0){
            if (height < minHeight) height = minHeight
        }


        totalHeight = View.MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthSpec, totalHeight)
    }



}
