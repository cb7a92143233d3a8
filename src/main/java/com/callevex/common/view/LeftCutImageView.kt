/*
 * Draws the drawable's bitmap clipped to a rounded rectangle whose corner radius comes from
 * common_rounder, 10 px by default. onDraw opens an offscreen layer and paints the rounded
 * rectangle as a mask. It then draws a square crop of the bitmap with SRC_IN, so only pixels over
 * the mask remain, and restores the layer onto the canvas. cropToSquare builds a new bitmap on
 * every draw.
 */
package com.callevex.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Xfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.callevex.common.R

class LeftCutImageView@JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0

) : AppCompatImageView(context!!, attrs, defStyleAttr) {


    private val xfermode: Xfermode
    private val paint: Paint = Paint()
    private var roundRadius = 10

    init {
        paint.isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)


        val array = context!!.obtainStyledAttributes(attrs, R.styleable.common_roundImage)
        roundRadius = array?.getDimensionPixelOffset(R.styleable.common_roundImage_common_rounder, 10)

            ?: 10
        array?.recycle()
    }

    /**
     * Takes the square at (0, 0) whose side is the bitmap's shorter edge, scaled so that side
     * matches the view's height for wide bitmaps or its width for tall ones. For example, a
     * 400×200 bitmap in a view 100 high yields a 100×100 bitmap from its left 200×200 region. A
     * drawable that is not a BitmapDrawable gives null, and any exception returns the uncropped
     * bitmap.
     */
    private fun cropToSquare(drawable: Drawable): Bitmap? {
        try {
            var target: Bitmap? = null
            if (drawable is BitmapDrawable) {
                target = drawable.bitmap
            }
            if (target == null) return null
            val bitmapWidth = target.width
            val bitmapHeight = target.height
            val matrix = Matrix()
            return if (bitmapWidth >= bitmapHeight) {
                val scale = height * 1.0f / bitmapHeight
                matrix.preScale(scale, scale)
                Bitmap.createBitmap(
                    target!!,
                    0,
                    0,
                    bitmapHeight,
                    bitmapHeight,
                    matrix,
                    false
                )
            } else {
                val scale = width * 1.0f / bitmapWidth
                matrix.preScale(scale, scale)
                Bitmap.createBitmap(
                    target!!,
                    0,
                    0,
                    bitmapWidth,
                    bitmapWidth,
                    matrix,
                    false
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return if (drawable is BitmapDrawable) {
                drawable.bitmap
            } else null
        }
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = this.drawable ?: return
        val saved = canvas.saveLayer(
            0f,
            0f,
            this.width.toFloat(),
            this.height.toFloat(),
            null,
            Canvas.ALL_SAVE_FLAG
        )
        val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(bounds, roundRadius.toFloat(), roundRadius.toFloat(), paint)
        paint.xfermode = xfermode
        val bitmap = cropToSquare(drawable)
        // With no bitmap, only the mask is drawn, in the paint's default black.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
        }
        // This is reset so the next onDraw paints its mask normally; a mask drawn with SRC_IN into
        // the empty layer would leave nothing for the bitmap to show through.
        paint.xfermode = null
        canvas.restoreToCount(saved)
    }

}
