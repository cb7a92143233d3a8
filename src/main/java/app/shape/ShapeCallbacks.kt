package app.shape

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * ShapeDelegate implements these hooks. Its draw, and RoundedShapeDelegate's, always return true.
 */
interface ShapeCallbacks {
    fun setDrawable(drawable: Drawable)

    fun draw(canvas: Canvas?): Boolean

    fun clipToOutline(canvas: Canvas?)

    fun applyOutlineProvider(canvas: Canvas?)

    fun onBoundsChanged(left: Int, top: Int, right: Int, bottom: Int)

    fun setBackgroundDrawable(background: Drawable?)
}
