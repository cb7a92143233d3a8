/*
 * Gives a RecyclerView a switch that keeps touches away from its item views. The list's own
 * onTouchEvent still receives events while items are blocked.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class MyToucheRecyclerView : RecyclerView {
    /**
     * This starts true, which keeps RecyclerView's normal scroll detection in the interception
     * path.
     */
    private var touchEnabled = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    // 禁用触摸时，接受到的事件都拦截
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return if(touchEnabled) super.onInterceptTouchEvent(e) else true
    }

    constructor(context: Context) : super(context) {

    }

    /**
     * A change applies from the next event that passes through onInterceptTouchEvent.
     */
    fun setEnableTouch(enable: Boolean) {
        this.touchEnabled = enable
    }
}
