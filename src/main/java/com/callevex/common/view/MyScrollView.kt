/*
 * Forwards every scroll change to the listener and restarts one delayed runnable each time, so
 * onScrollEnd fires once, after the position has not changed for END_DELAY ms.
 */
package com.callevex.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * Reports each scroll change, and the end of a scroll once the position has stayed put for
 * [END_DELAY] ms.
 */
class MyScrollView : NestedScrollView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    interface OnScrollChangedListener {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
        fun onScrollEnd()
    }

    private var listener: OnScrollChangedListener? = null
    /**
     * Reads listener when it runs, not when posted, so a listener swapped in the meantime gets the
     * end event.
     */
    private val scrollEndRunnable = Runnable { listener?.onScrollEnd() }

    fun setOnScrollChanged(listener: OnScrollChangedListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.onScrollChanged(l, t, oldl, oldt)
        // Removing before posting keeps only one end event pending; e.g. changes at 0, 40 and 90
        // ms give a single onScrollEnd at 190 ms.
        removeCallbacks(scrollEndRunnable)
        postDelayed(scrollEndRunnable, END_DELAY)
    }

    override fun onDetachedFromWindow() {
        // Drops a pending end event so it cannot fire once the view has left the window.
        removeCallbacks(scrollEndRunnable)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val END_DELAY = 100L
    }
}
