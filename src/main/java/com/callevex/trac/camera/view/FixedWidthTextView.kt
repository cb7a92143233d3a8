package com.callevex.trac.camera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One statistics row: each value is drawn centred in a column of the width given for it, so that
 * rows line up under a header measured the same way.
 */
class FixedWidthTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var values: List<String> = emptyList()
    private var widths: List<Int> = emptyList()

    /**
     * Values past the last width are not drawn; a null list clears the row.
     */
    fun setStatisticData(values: List<String>?, widths: List<Int>) {
        this.values = values ?: emptyList()
        this.widths = widths
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (widths.isNotEmpty()) {
            setMeasuredDimension(widths.sum() + paddingLeft + paddingRight, measuredHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (widths.isEmpty()) {
            super.onDraw(canvas)
            return
        }
        paint.color = currentTextColor
        paint.textAlign = Paint.Align.CENTER
        val baseline = (height - paint.descent() - paint.ascent()) / 2
        var left = paddingLeft.toFloat()
        for (i in 0 until Math.min(values.size, widths.size)) {
            canvas.drawText(values[i], left + widths[i] / 2f, baseline, paint)
            left += widths[i]
        }
    }
}
