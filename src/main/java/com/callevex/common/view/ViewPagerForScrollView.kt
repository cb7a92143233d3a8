/*
 * A ViewPager whose height follows the page registered for the current index. Pages are registered
 * with putPageView. setCurrentPage switches the index and either reuses a cached height or
 * requests a new layout. onMeasure measures that page with unlimited height, caches the result for
 * the index and reports it, raised to minHeight when needed.
 */
package com.callevex.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

open class ViewPagerForScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    private var currentPage = 0

    /**
     * Keyed by the position given to putPageView, not by child order.
     */
    private val pageViews = LinkedHashMap<Int, View>()

    private var measuredPageHeight: Int = 0
    private val pageHeights: LinkedHashMap<Int, Int> = LinkedHashMap()

    /**
     * A cached height is applied through layout params without remeasuring; a missing or zero
     * entry calls requestLayout so onMeasure can fill it.
     */
    fun setCurrentPage(currentPager: Int) {
        currentPage = currentPager
        // Compares the index with the number of registered pages, so with pages 0 to 2 registered,
        // index 3 does nothing.
        if (pageViews.size > currentPage) {
            if ((pageHeights[currentPage] ?: 0) == 0) {
                requestLayout()
            } else {
                val layoutParams = layoutParams
                layoutParams.height = pageHeights[currentPage] ?: 0
                setLayoutParams(layoutParams)
            }
        }
    }

    fun putPageView(view: View, position: Int) {
        pageViews[position] = view
    }
    var minHeight = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // When no page applies, measuredPageHeight keeps the previous page's value.
        if (currentPage < pageViews.size) {
            val pageView = pageViews[currentPage]
            pageView?.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            measuredPageHeight = pageView?.measuredHeight?:0
            pageHeights[currentPage] = measuredPageHeight
        }
        // Example: a 120 px page with minHeight 200 is reported as 200, while the cache still
        // holds 120.
        if (measuredPageHeight < minHeight) {
            measuredPageHeight = minHeight
        }
        setMeasuredDimension(measuredWidth, measuredPageHeight)
    }

    private var pagingEnabled = true


    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onTouchEvent(event)
        } else true
    }
}
