/*
 * Draws the image view's drawable clipped to a rounded rectangle whose radius comes from the
 * common_rounder attribute. onDraw saves an offscreen layer and fills a rounded rectangle. It then
 * draws the drawable as a bitmap with SRC_IN, so only pixels inside the rectangle survive. Before
 * that, scaleDrawable sizes the drawable to cover the view, and toBitmap turns it into a bitmap.
 * The shared paint holds the transfer mode only during that one draw.
 */
package com.callevex.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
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
import kotlin.math.max

class RoundImageView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context!!, attrs, defStyleAttr) {

    //默认为 10
    private var roundRadius = 10
    /**
     * Shared by both draws in onDraw; anti-aliasing is set once, in init.
     */
    private val paint = Paint()
    private val xfermode: Xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    init {
        paint.isAntiAlias = true
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.common_roundImage)
        // The radius is read in pixels, so without the attribute it is 10 px, not 10dp.
        roundRadius = typedArray?.getDimensionPixelOffset(
            R.styleable.common_roundImage_common_rounder,
            10
        ) ?: 10
        typedArray?.recycle()
    }


    /**
     * A BitmapDrawable returns its own bitmap at its native size and ignores the bounds set by
     * scaleDrawable. Other drawables are drawn into a new ARGB_8888 bitmap, which uses the view's
     * size when they report no intrinsic size (a ColorDrawable reports -1).
     */
    private fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val width = if (drawable.intrinsicWidth <= 0)
            width
        else
            drawable.intrinsicWidth
        val height = if (drawable.intrinsicHeight <= 0)
            height
        else
            drawable.intrinsicHeight
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }


    /**
     * Uses the larger ratio so the drawable covers the view from its top-left corner. Example: a
     * 100x50 drawable in a 200x200 view gives scaleX 2 and scaleY 4, so the bounds become 400x200
     * and the layer cuts off the right half.
     */
    private fun scaleDrawable(drawable: Drawable): Drawable {
        val scaleX = width * 1.0f / drawable.intrinsicWidth
        val scaleY = height * 1.0f / drawable.intrinsicHeight
        val max = max(scaleX, scaleY)
        drawable.setBounds(
            0,
            0,
            (drawable.intrinsicWidth * max).toInt(),
            (drawable.intrinsicHeight * max).toInt()
        )
        return drawable
    }

    override fun onDraw(canvas: Canvas) {
        if (drawable == null) return
        // The offscreen layer makes SRC_IN combine the bitmap only with the rounded rectangle, not
        // with what is already on the canvas.
        val saveCount = canvas.saveLayer(
            0F,
            0F,
            width.toFloat(),
            height.toFloat(),
            null,
            Canvas.ALL_SAVE_FLAG
        )
        val rectF =
            RectF(0F, 0F, width.toFloat(), height.toFloat())
        //先画一个圆角矩形
        canvas.drawRoundRect(rectF, roundRadius.toFloat(), roundRadius.toFloat(), paint)
        //根据Mode.SRC_IN，取上下层的交集部分，之后显示上层内容
        paint.xfermode = xfermode
        val scaled = scaleDrawable(drawable)
        // Drawables without an intrinsic size keep dst null, so the bitmap is drawn at its own
        // size instead.
        val dst = if (scaled.intrinsicWidth > 0 && scaled.intrinsicHeight > 0)
            RectF(scaled.bounds)
        else
            null
        val bitmap = toBitmap(scaled)
        canvas.drawBitmap(
            bitmap,
            null,
            dst ?: RectF(0F, 0F, bitmap.width.toFloat(), bitmap.height.toFloat()),
            paint
        )
        // Cleared so the next frame's rounded rectangle is drawn without the mode before it is set
        // again.
        paint.xfermode = null
        canvas.restoreToCount(saveCount)
    }
}
