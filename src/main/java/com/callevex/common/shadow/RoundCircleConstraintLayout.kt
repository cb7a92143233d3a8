/*
 * Clips the layout and its children to a pill or circle shape that follows the view's current
 * size.
 */
package com.callevex.common.shadow

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * ConstraintLayout clipped to a rounded outline whose corner radius is half its shorter side.
 */
class RoundCircleConstraintLayout : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // For example, 200 x 80 gives radius 40, so the short ends are semicircles; a
                // square view becomes a circle.
                outline.setRoundRect(0, 0, view.width, view.height, Math.min(view.width, view.height) / 2f)
            }
        }
        // Without this, the outline shapes only the shadow, and children would still draw past the
        // rounded corners.
        clipToOutline = true
    }
}
