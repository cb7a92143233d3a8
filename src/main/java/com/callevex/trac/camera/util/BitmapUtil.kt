/*
 * Builds small ARGB_8888 bitmaps: a drawable rendered at a given size, rounded label badges with
 * white centred text on a coloured fill, and a scaled copy of a bitmap. The two badge builders
 * share one layout: the badge is as wide as the measured text plus a dp16 margin and a fixed dp14
 * tall. One Paint is reused, first for the fill and then for the text.
 */
package com.callevex.trac.camera.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.trac.camera.R

object BitmapUtil {

    fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds cover the whole bitmap, so the drawable is stretched to width by height.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    fun createResubmitBitmap(context: Context): Bitmap {
        val paint = Paint()
        paint.textSize = context.getDimension(R.dimen.sp8)
        paint.color = context.getColorRes(R.color.common_color_f18d13)

        val text = context.getString(R.string.common_resubmit)

        // The width follows the text, so a longer translation gives a wider badge, while the
        // height does not depend on the text size.
        val width = paint.measureText(text).toInt() + (context.getDimensionOffset(R.dimen.dp16))
        val height = context.getDimensionOffset(R.dimen.dp14)

        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)

        canvas.drawRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            context.getDimension(R.dimen.dp4),
            context.getDimension(R.dimen.dp4),
            paint
        )

        // Paint keeps its default FILL style, so the round rect above is solid. It is now
        // recoloured for the text, and CENTER alignment makes x the text's midpoint.
        paint.color = context.getColorRes(R.color.common_color_ffffff)
        paint.textAlign = Paint.Align.CENTER

        // 计算文字的中心位置，使其在bitmap的中心
        val x = width / 2f
        // 计算基线位置，使文字垂直居中
        val y = (height / 2f) + (paint.fontMetrics.descent - paint.fontMetrics.ascent) / 3

        // The baseline sits a third of the text height below the middle; for example, with height
        // 20 and descent minus ascent 12, y = 10 + 4 = 14.
        canvas.drawText(text, x, y, paint)

        return bitmap
    }

    fun createShareBitmap(context: Context, isShare: Boolean): Bitmap {
        val paint = Paint()
        paint.textSize = context.getDimension(R.dimen.sp8)
        if (isShare) {
            paint.color = context.getColorRes(R.color.common_color_37B4C3)
        } else {
            paint.color = context.getColorRes(R.color.common_color_f18d13)
        }

        // isShare picks both the fill colour and the label; otherwise drawing matches
        // createResubmitBitmap.
        val text = context.getString(if (isShare) R.string.common_share else R.string.common_be_share)

        val width = paint.measureText(text).toInt() + (context.getDimensionOffset(R.dimen.dp16))
        val height = context.getDimensionOffset(R.dimen.dp14)

        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)

        canvas.drawRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            context.getDimension(R.dimen.dp4),
            context.getDimension(R.dimen.dp4),
            paint
        )

        paint.color = context.getColorRes(R.color.common_color_ffffff)
        paint.textAlign = Paint.Align.CENTER

        // 计算文字的中心位置，使其在bitmap的中心
        val x = width / 2f
        // 计算基线位置，使文字垂直居中
        val y = (height / 2f) + (paint.fontMetrics.descent - paint.fontMetrics.ascent) / 3

        canvas.drawText(text, x, y, paint)

        return bitmap
    }

    fun scaleBitmap(originalBitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // Passing false for filter picks nearest-pixel sampling rather than smoothing.
        val scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, false)
        // The input is recycled unless it is returned as is, so callers must not use originalBitmap afterwards.
        if (scaledBitmap !== originalBitmap) {
            originalBitmap.recycle()
        }
        return scaledBitmap
    }
}
