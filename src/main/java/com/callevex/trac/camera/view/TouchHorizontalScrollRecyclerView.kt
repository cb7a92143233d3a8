/*
 * Horizontal scroll container whose own touch handling can be switched off: while intercept is
 * true, onTouchEvent reports every event as unhandled instead of scrolling, and
 * onInterceptTouchEvent is left as inherited.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * 可禁用触摸滚动的水平滚动容器
 * intercept 为 true 时不处理触摸事件
 */
class TouchHorizontalScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

   var intercept = false

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (intercept) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }
}
