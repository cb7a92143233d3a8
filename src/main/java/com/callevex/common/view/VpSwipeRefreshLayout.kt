/*
 * Tracks each gesture from ACTION_DOWN. Once the finger has moved horizontally past the touch slop
 * and more than vertically, this layout stops intercepting for the rest of that gesture so the
 * pager keeps it; otherwise SwipeRefreshLayout decides.
 */
package com.callevex.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh around a ViewPager: a mostly horizontal drag is left to the pager.
 */
class VpSwipeRefreshLayout : SwipeRefreshLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var pagerDragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                pagerDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once given to the pager, the gesture stays with it even if it later turns
                // vertical.
                if (pagerDragging) return false
                val dx = Math.abs(ev.x - startX)
                val dy = Math.abs(ev.y - startY)
                // E.g. with a slop of 16 px, dx 20 and dy 10 hand the drag to the pager; dx 20 and
                // dy 25 leave it to refresh.
                if (dx > touchSlop && dx > dy) {
                    pagerDragging = true
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pagerDragging = false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
