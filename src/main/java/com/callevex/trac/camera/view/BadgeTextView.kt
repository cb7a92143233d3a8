/*
 * Draws the view's text followed by a smaller superscript string in the same color. onDraw does
 * not call super, so these two drawText calls replace the normal TextView drawing. onMeasure makes
 * room for both strings. badgePaint's size and line height are set in init and by
 * setBadgeTextSize, which then re-measures and redraws.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class BadgeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val gap: Float = dpToPx(1f)
    private val badgePaint = Paint()

    private var badgeTextSize: Float = 12f
    private var badgeText: String = ""
    /**
     * This is the full font height of badgePaint (bottom − top). It must change whenever
     * badgePaint.textSize changes, and onMeasure adds half of it to the height.
     */
    private var badgeTextHeight = 0F

    init {
        badgePaint.apply {
            isAntiAlias = true
            textSize = dpToPx(badgeTextSize)
            badgeTextHeight = fontMetrics.bottom - fontMetrics.top
        }
    }

    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    override fun onDraw(canvas: Canvas) {
        // 绘制原始文字
        val originalText = text.toString()
        val originalPaint = paint
        // The baseline sits above the bottom edge by the font's bottom minus leading, so
        // descenders stay inside the measured height.
        canvas.drawText(
            originalText,
            0f,
            measuredHeight - (originalPaint.fontMetrics.bottom - originalPaint.fontMetrics.leading),
            originalPaint
        )
        // The color is copied on every draw, so changing the text color also recolors the badge.
        badgePaint.color = originalPaint.color
        // 绘制上标
        canvas.drawText(
            badgeText,
            originalPaint.measureText(text.toString()) + gap,
            badgePaint.fontMetrics.bottom - badgePaint.fontMetrics.top,
            badgePaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width from super is replaced by the one-line text width plus the 1dp gap plus the
        // badge width, so padding and wrapping are not counted. For example, 40px + 2px at density
        // 2 + 10px gives 52px.
        val badgeWidth = badgePaint.measureText(badgeText)
        val totalWidth = paint.measureText(text.toString()) + gap + badgeWidth
        val height = measuredHeight + badgeTextHeight / 2
        setMeasuredDimension(totalWidth.toInt(), height.toInt())
    }

    /**
     * Converts the value with dpToPx and recomputes the line height. requestLayout is needed
     * because onMeasure depends on both values.
     */
    fun setBadgeTextSize(sp: Float) {
        badgeTextSize = sp
        badgePaint.apply {
            textSize = dpToPx(sp)
            badgeTextHeight = fontMetrics.bottom - fontMetrics.top
        }
        requestLayout()
        invalidate()
    }
}
