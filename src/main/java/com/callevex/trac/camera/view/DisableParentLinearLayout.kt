/*
 * Turning off this linear layout's enabled flag stops input reaching any view inside it, with no
 * need to disable each child.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * While disabled, takes every touch so that its children get none.
 */
class DisableParentLinearLayout : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Enabled, FrameLayout's usual interception decides; disabled, every event is taken here
        // and children mid-gesture receive a cancel.
        return !isEnabled || super.onInterceptTouchEvent(ev)
    }
}
