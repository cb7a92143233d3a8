/*
 * Draws a red circular arc that grows clockwise from the top as progress nears maxProgress.
 * onSizeChanged records the size that onDraw uses to place the arc, inset by the stroke width.
 * setProgress redraws at once, while setMaxProgress only takes effect at the next draw.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.callevex.common.extension.getDimension
import com.callevex.trac.camera.R

/**
 * 圆形进度条
 */
class CircleProgressBar : View {
    constructor(context: Context?) : super(context) {
        initPaint()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaint()
    }

    private var progress = 0 // 进度
    private var viewWidth = 0 // view的宽
    private var viewHeight = 0 // view的高
    /**
     * Replaced by initPaint in every constructor, and its color is reset to red on each draw, so
     * setting the color from outside does not change the arc.
     */
    var paint = Paint()
    private var maxProgress = 100 // 最大进度值

    private fun initPaint() {
        paint = Paint()

        // 指定抗锯齿
        paint.isAntiAlias = true

        // 指定画笔类型（画线或是填充）
        paint.style = Paint.Style.STROKE

        // 线宽
        paint.strokeWidth = context.getDimension(R.dimen.dp2)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = paint.strokeWidth // 获取线的宽度

        // 表示进度条的圆弧
        val oval = RectF(
            0f + width,
            0f + width,
            viewWidth - width,
            viewHeight - width
        )
        paint.color = Color.RED // 设置画笔颜色
        // The sweep uses integer division before the float conversion: progress 37 of 100 gives
        // 13320/100 = 133 degrees. A maxProgress of 0 throws ArithmeticException, and progress
        // above maxProgress gives a sweep of 360 or more, which draws the full circle.
        canvas.drawArc(oval, -90f, (progress * 360 / maxProgress).toFloat(), false, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w // 获取宽
        viewHeight = h // 获取高
    }



    /**
     * @param maxProgress the max to set
     */
    fun setMaxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress
    }

    /**
     * @param progress the progress to set
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }
}
