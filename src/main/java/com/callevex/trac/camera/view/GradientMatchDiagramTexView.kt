package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet

/**
 * The gradient home/away flag text of the match charts.
 */
class GradientMatchDiagramTexView : GradientTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
