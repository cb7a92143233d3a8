/*
 * Draws a single dashed stroke from this view's top-left corner to its bottom-right corner, using
 * the size recorded in onSizeChanged. The paint is configured once during construction, and only
 * outside the layout editor.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.trac.camera.R

/**
 * 绘制虚线的视图
 */
class VerticalDashLineView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var width = 0
    private var height = 0
    private var paint = Paint()

    constructor(context: Context) : this(context, null)

    init {
        // In edit mode the paint keeps its defaults and setWillNotDraw(false) is not called.
        if (!this.isInEditMode) {
            clipChildren = false
            initPaint()
        }
    }

    private fun initPaint() {
        // FrameLayout skips onDraw by default; without this call the line is not drawn unless the
        // view has a background.
        setWillNotDraw(false)
        paint.apply {
            color = context.getColorRes(R.color.common_color_cacedc)
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
        // 第一个Float表示虚线的长度，第二个参数表示间隔
        paint.pathEffect = DashPathEffect(floatArrayOf(20f, 5f), 5f)
        paint.strokeWidth = context.getDimension(R.dimen.dp2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制虚线
        canvas.drawLine(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
    }
}
