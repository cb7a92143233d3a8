/*
 * Draws its children, then covers them with a cached overlay bitmap: a black layer at alpha 200
 * with a circle punched into it, centred and as wide as the view. The bitmap is dropped on every
 * layout and rebuilt on the next draw, so it matches the current size. The view reports itself
 * disabled and not clickable whatever is set on it.
 */
package com.callevex.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

class CustomOverlay : LinearLayout {
    private var overlayBitmap: Bitmap? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun isEnabled(): Boolean {
        return false
    }

    override fun isClickable(): Boolean {
        return false
    }

    override fun isInEditMode(): Boolean {
        return true
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The size may have changed, so clearing the bitmap makes dispatchDraw rebuild it at the
        // new width and height.
        overlayBitmap = null
    }

    // Dims the whole view, then cuts a transparent circle out of its centre
    private fun createOverlay() {
        overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val overlayCanvas = Canvas(overlayBitmap!!)
        val outerRectangle = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.argb(200, 0, 0, 0)
        overlayCanvas.drawRect(outerRectangle, paint)
        // SRC_OUT sets alpha inside the circle to Sa×(1−Da), so with both alphas at 200/255 it
        // falls to about 43; outside the circle the dim layer is untouched, and a view shorter
        // than it is wide clips the circle top and bottom.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        overlayCanvas.drawCircle(width / 2f, height / 2f, width / 2f, paint)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (overlayBitmap == null) {
            createOverlay()
        }
        canvas.drawBitmap(overlayBitmap!!, 0f, 0f, null)
    }
}
