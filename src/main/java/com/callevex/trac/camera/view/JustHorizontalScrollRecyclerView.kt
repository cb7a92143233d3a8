/*
 * Records where each gesture starts and, on every move, lets the RecyclerView intercept only while
 * horizontal travel exceeds vertical travel; mostly vertical moves return false, so the list does
 * not take them from its children.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import kotlin.math.abs

class JustHorizontalScrollRecyclerView : WrapContentRecyclerView {
    private var touchDownX = 0f
    private var touchDownY = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = when(ev.action) {
        MotionEvent.ACTION_DOWN -> {
            touchDownX = ev.x
            touchDownY = ev.y
            super.onInterceptTouchEvent(ev)
        }
        MotionEvent.ACTION_MOVE -> {
            val diffX = ev.x - touchDownX
            val diffY = ev.getY() - touchDownY
            // A move of 30 px right and 10 px down goes to super; 5 px right and 20 px down
            // returns false.
            if(abs(diffX) > abs(diffY)) {
                super.onInterceptTouchEvent(ev)
            }else {
                false
            }
        }
        else -> super.onInterceptTouchEvent(ev)
    }
}
