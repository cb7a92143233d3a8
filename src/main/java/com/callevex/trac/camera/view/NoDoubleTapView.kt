/*
 * Prevents child views from seeing multi-finger gestures. Once any event reports two or more
 * pointers, the layout intercepts it; single-finger events go through normal ConstraintLayout
 * handling.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 多指操作时拦截事件，不再分发给子View
 */
class NoDoubleTapView : ConstraintLayout {

    /**
     * A null context throws here because of the non-null assertion.
     */
    constructor(context: Context?) : super(context!!)
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When a second finger lands, ACTION_POINTER_DOWN already reports a count of 2, so
        // interception starts at that moment.
        if (ev.pointerCount >= 2) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
}
