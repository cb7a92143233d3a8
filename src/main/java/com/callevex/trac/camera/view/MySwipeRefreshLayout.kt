/*
 * Keeps pull-to-refresh from taking over horizontal drags. The down position is recorded, and each
 * move is compared with it. When horizontal travel is larger, interception is refused so the child
 * keeps the gesture; otherwise SwipeRefreshLayout decides as usual.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.callevex.trac.camera.R

/**
 * 自定义SwipeRefreshLayout，解决RecyclerView横向滑动时触发下拉刷新问题
 */
class MySwipeRefreshLayout : SwipeRefreshLayout {
    /**
     * These hold the down position in pixels, truncated to Int. Move events are measured against
     * them until the next ACTION_DOWN.
     */
    private var downX = 0
    private var downY = 0

    constructor(context: Context) : super(context) {
        setColorSchemeResources(R.color.common_colorPrimary)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        setColorSchemeResources(R.color.common_colorPrimary)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val eventX: Int = event.getX().toInt()
        val eventY: Int = event.getY().toInt()
        when (event.getAction()) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.getX().toInt()
                downY = event.getY().toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx: Int = eventX - downX
                val dy: Int = eventY - downY
                // 判断是否是横向滑动
                if (Math.abs(dx) > Math.abs(dy)) {
                    return false
                }
            }
        }
        // Down, up and vertical-dominant moves all reach the normal refresh interception.
        return super.onInterceptTouchEvent(event)
    }
}
