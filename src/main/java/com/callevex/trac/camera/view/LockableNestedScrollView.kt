/*
 * Wraps NestedScrollView with a scrollable switch: while it is false, touches are neither
 * intercepted nor handled, so the content stays put.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView : NestedScrollView {

    var scrollable: Boolean = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs:AttributeSet?) : super(context, attrs)


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The && short-circuits, so while locked the parent's handler is never called.
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onTouchEvent(ev)
    }
}
