/*
 * Reports scroll state to mScrollViewListener. Each move event reports TOUCH_SCROLL and cancels
 * polling, and lifting the finger starts a poll every 50 ms. While scrollX changes between polls,
 * the poll reports FLING and reposts itself; once scrollX stays the same, it reports IDLE and
 * stops.
 */
package com.callevex.common.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * 可检测是否滚动的scrollview
 */
class MyHorizontalScrollView : HorizontalScrollView{
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    companion object {}

    enum class ScrollType {
        IDLE,
        TOUCH_SCROLL,
        FLING,
    }

    interface OnScrollChangedListener {
        fun onScrollChanged(scrollType: ScrollType?, scrollX: Int)
    }

    var scrollType = ScrollType.IDLE
    var mScrollViewListener: OnScrollChangedListener? = null
    private val handler: Handler = Handler()
    /**
     * Only the poll updates this, so the first poll after a touch compares against where the
     * previous poll ended, or against this start value before any poll has run.
     */
    private var lastScrollX = -9999999
    private val scrollRunnable: Runnable = object : Runnable {
        override fun run() {
            if (scrollX == lastScrollX) {
                scrollType = ScrollType.IDLE
                mScrollViewListener?.onScrollChanged(scrollType,scrollX)
                // This also drops any other queued copy of the runnable.
                handler.removeCallbacks(this)
            } else {
                scrollType = ScrollType.FLING
                mScrollViewListener?.onScrollChanged(scrollType, scrollX)
                lastScrollX = scrollX
                handler.postDelayed(this, 50)
            }
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                scrollType = ScrollType.TOUCH_SCROLL
                mScrollViewListener?.onScrollChanged(scrollType, scrollX)
                handler.removeCallbacks(scrollRunnable)
            }

            MotionEvent.ACTION_UP -> handler.post(scrollRunnable)
        }
        return super.onTouchEvent(ev)
    }

}
