/*
 * Gives text a horizontal colour blend that always spans the view's current width, rebuilding the
 * shader on each resize and leaving the rest of TextView's drawing unchanged.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.callevex.trac.camera.R

/**
 * Text filled with a left-to-right gradient of the app's two accent colours.
 */
open class GradientTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs from x 0 to the width; at 300 px wide the colours mix evenly at 150,
        // and CLAMP keeps solid colour past either end.
        paint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            ContextCompat.getColor(context, R.color.common_colorPrimary),
            ContextCompat.getColor(context, R.color.common_color_f18d13),
            Shader.TileMode.CLAMP
        )
    }
}
