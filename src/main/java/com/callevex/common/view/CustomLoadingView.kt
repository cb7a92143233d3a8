/*
 * A FrameLayout that adds a centred ProgressBar as its child when built. hideLoading only sets
 * this view GONE, and nothing in this class makes it visible again, so callers restore visibility
 * themselves to show it.
 */
package com.callevex.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A spinner over the content, shown until [hideLoading].
 */
class CustomLoadingView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun hideLoading() {
        visibility = GONE
    }
}
