/*
 * Gives a ConstraintLayout a switch that cuts its children off from touch. While disabled, the
 * layout intercepts every event, so children receive none.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class MyToucheConstraintLayout : ConstraintLayout {
    /**
     * This defaults to true, so the layout behaves as a plain ConstraintLayout until
     * setEnableTouch(false) is called.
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
     * This takes effect on the next intercepted event. Once a gesture has been intercepted, its
     * remaining events stay with this layout.
     */
    fun setEnableTouch(enable: Boolean) {
        this.touchEnabled = enable
    }
}
