/*
 * Draws a dashed rounded-rectangle outline split into quadrants by one horizontal and one vertical
 * line through its centre. onSizeChanged caches the size that onDraw reads, and all three shapes
 * share one stroke paint.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.trac.camera.R

/**
 * @Description:横竖线
 */
class SiteVerticalHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    View(context, attrs) {

    var viewWidth: Int = 0
    var viewHeight: Int = 0

    var paint = Paint()

    init {
        initPaint()
    }

    private fun initPaint() {
        paint.color = context.getColorRes(R.color.common_color_ffffff)
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        // Dashes are 8 px on and 4 px off, and the pattern starts 5 px into its cycle.
        paint.pathEffect = DashPathEffect(floatArrayOf(8f, 4f), 5f);
        paint.strokeWidth = context.getDimension(R.dimen.dp1)
    }

    /**
     * 绘制
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val left = 0f
        val top = 0f
        val right = viewWidth.toFloat()
        val bottom = viewHeight.toFloat()
        // The outline runs along the view's own bounds, so the outer half of the stroke falls
        // outside the view and is clipped.
        val rx = context.getDimension(R.dimen.dp12)
        val ry = context.getDimension(R.dimen.dp12)
        // 绘制圆角矩形
        canvas.drawRoundRect(left, top, right, bottom, rx, ry, paint)

        val startX_horizontal = 0f
        // Integer division is used here, so a 101 px tall view puts the line at y 50. The vertical
        // line below uses float division and lands at exactly half the width, for example 50.5.
        val startY_horizontal = (viewHeight / 2).toFloat()
        val stopX_horizontal = viewWidth.toFloat()
        val stopY_horizontal = (viewHeight / 2).toFloat()
        // 绘制横线
        canvas.drawLine(startX_horizontal, startY_horizontal, stopX_horizontal, stopY_horizontal, paint)

        val startX_vertical = viewWidth / 2f
        val startY_vertical = 0f
        val stopX_vertical = viewWidth / 2f
        val stopY_vertical = viewHeight.toFloat()
        // 绘制竖线
        canvas.drawLine(startX_vertical, startY_vertical, stopX_vertical, stopY_vertical, paint)

    }

    /**
     * Stores the new size for onDraw, which reads only these fields.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }
}
