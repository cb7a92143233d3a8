package com.callevex.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class NoSlidingViewPagerForScrollView : ViewPagerForScrollView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 是否可以滚动
     */
    var scrollable = false

    /**
     * When the flag is false, neither method calls super, so the pager's own swipe handling never
     * runs and touches are not claimed.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onTouchEvent(ev)
    }

}
