/*
 * Collects the canvas drawing helpers for tactic actions, plus point-string conversion and default
 * member lists. drawAction is the entry point: it picks a colour, then dispatches on the action
 * type to the wave, dashed, shoot and arrow helpers, so drawing and point-list shape stay in one
 * place. Every helper writes the caller's shared Paint (colour and style) and leaves it in that
 * state afterwards. The line and arrow helpers take direction as the absolute atan of one
 * coordinate difference over the other, plus two ±1 sign flags. The members named yFlag follow the
 * sign of dx and the members named xFlag follow the sign of dy.
 */
package com.callevex.trac.camera.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.ViewGroup
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TacticsMemberActionBean
import com.callevex.trac.camera.bean.TacticsMemberBean
import com.callevex.trac.camera.constant.CommonConstant.TacticsPathType
import app.config.AppContextProvider
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * 战术步骤工具类
 */
object TacticsStepUtils {
    /**
     * Builds a filled equilateral triangle, side 30 px, whose tip sits on the last entry of
     * pointList and which points away from the entry before it. Returns null when pointList has
     * fewer than two entries. Example: from (0,0) to (0,100), the corners are (15,74.02) and
     * (-15,74.02).
     */
    fun createArrowPath(bean: TacticsMemberActionBean): Path? {
        val endPoint = bean.pointList.getOrNull(bean.pointList.size - 1)
        val secondEndPoint =
            bean.pointList.getOrNull(bean.pointList.size - 2)
        if (endPoint == null || secondEndPoint == null) return null

        return Path().apply {
            moveTo(endPoint.x, endPoint.y)
            val arrowHeadLength = 30
            val arrowHeadAngle = Math.PI / 3
            // Height of an equilateral triangle with side 30, so about 25.98 px from the tip back
            // to the base.
            var stepY = arrowHeadLength * sin(arrowHeadAngle)
            // Angle between the last segment and the vertical axis. When dy is 0, the float
            // division gives ±Infinity, atan returns π/2, and a horizontal segment still works.
            val yStepRadian =
                abs(atan(((endPoint.x - secondEndPoint.x) / (endPoint.y - secondEndPoint.y)).toDouble()).toFloat())
                    .toDouble()
            // Sign of dx. When dx is 0 the value is -1, but it is then multiplied by sin(0), so it
            // has no effect.
            val yFlag = if (endPoint.x > secondEndPoint.x) 1 else -1
            val xFlag = if (endPoint.y > secondEndPoint.y) 1 else -1
            val xStep = arrowHeadLength * cos(yStepRadian).toFloat()

            val yStep = arrowHeadLength * sin(yStepRadian).toFloat()

            // 箭头底边中点
            val baseX = endPoint.x - stepY * sin(yStepRadian).toFloat() * yFlag
            val baseY = endPoint.y - cos(yStepRadian).toFloat() * stepY * xFlag

            // Offsets ±15 px perpendicular to the segment. yFlag / xFlag is an integer division of
            // ±1 by ±1, so it is exactly ±1 and keeps the offset at a right angle.
            lineTo((baseX + xStep / 2).toFloat(), (baseY - (yStep / 2) * (yFlag / xFlag)).toFloat())
            lineTo((baseX - xStep / 2).toFloat(), (baseY + (yStep / 2) * (yFlag / xFlag)).toFloat())
            close()
        }
    }

    /**
     * Uses the same geometry as createArrowPath, but here the base of the triangle is centred on
     * the last point and the apex sits about 25.98 px back along the segment. The head therefore
     * points back along the path, and SHIELD draws it that way.
     */
    fun createArrowHead(bean: TacticsMemberActionBean): Path? {
        val endPoint = bean.pointList.getOrNull(bean.pointList.size - 1)
        val secondEndPoint =
            bean.pointList.getOrNull(bean.pointList.size - 2)
        if (endPoint == null || secondEndPoint == null) return null

        return Path().apply {
            val arrowHeadLength = 30
            val arrowHeadAngle = Math.PI / 3
            var stepY = arrowHeadLength * sin(arrowHeadAngle)
            val yStepRadian =
                abs(atan(((endPoint.x - secondEndPoint.x) / (endPoint.y - secondEndPoint.y)).toDouble()).toFloat())
                    .toDouble()
            val yFlag = if (endPoint.x > secondEndPoint.x) 1 else -1
            val xFlag = if (endPoint.y > secondEndPoint.y) 1 else -1
            val xStep = arrowHeadLength * cos(yStepRadian).toFloat()

            val yStep = arrowHeadLength * sin(yStepRadian).toFloat()

            // The apex is the base midpoint that createArrowPath computes. Both corners are offset
            // from the end point itself.
            moveTo(
                (endPoint.x - stepY * sin(yStepRadian).toFloat() * yFlag).toFloat(),
                (endPoint.y - cos(yStepRadian).toFloat() * stepY * xFlag).toFloat()
            )
            lineTo(endPoint.x + (xStep / 2).toFloat(), (endPoint.y - (yStep / 2) * (yFlag / xFlag)).toFloat())
            lineTo(endPoint.x - (xStep / 2).toFloat(), (endPoint.y + (yStep / 2) * (yFlag/ xFlag)).toFloat())
            close()
        }
    }
    /**
     * 绘制波浪线。
     * 此方法在给定的画布上，从起始点到结束点绘制一条按正弦曲线振荡的波浪线。
     *
     * @param beginPoint 波浪线的起始点（PointF）。此点标记波浪线的开始。
     * @param endPoint 波浪线的结束点（PointF）。此点标记波浪线的终点。
     * @param canvas 用于绘制波浪线的Canvas对象。
     * @param paint 用于绘制的Paint对象。此对象定义了波浪线的样式、颜色和宽度。
     * @param orientation 波浪线初始振荡方向的标志。正数表示向上移动，负数表示向下移动。这决定了波浪线的初始形状。
     */
    fun drawWave(beginPoint: PointF, endPoint: PointF, canvas: Canvas, paint: Paint, orientation: Int) {
        // Draws a single dot at the start, so a zero-length segment still leaves a mark.
        canvas.drawPoint(beginPoint.x.toFloat(), beginPoint.y.toFloat(), paint)

        // For a vertical segment, dy/0 gives ±Infinity and so ±90°. When endPoint.x < beginPoint.x
        // the rotation below adds 180°, so the local +x axis always points at endPoint.
        val degrees = atan((endPoint.y - beginPoint.y) / (endPoint.x - beginPoint.x)) * 180f / Math.PI

        canvas.apply {
            // The save here is paired with restore at the end, so the translate and rotate do not
            // affect later drawing on this canvas.
            save()

            // 画布平移
            translate(beginPoint.x, beginPoint.y)

            // 旋转画布
            rotate((if (endPoint.x < beginPoint.x) degrees + 180 else degrees).toFloat())
            // 计算
            val drawLength =
                hypot((endPoint.x - beginPoint.x).toDouble(), (endPoint.y - beginPoint.y).toDouble()).toFloat()

            // 绘制
            val drawWavePath = Path()
            // Works in the rotated frame, where the segment runs along +x from the origin to
            // drawLength.
            drawWavePath.moveTo(0f, 0f)

            val waveLength = 180
            // 线段长度
            val quotient = drawLength.toInt()
            // 线段跳度
            var step = 10f
            // The wave covers quotient·step/180 half-periods. With the default step of 10, that
            // count is rounded to an integer of at least 1, so the wave ends back on the line.
            // Example: for length 100, 1000/180 rounds to 6 and step becomes 10.8. When quotient
            // is 0, changeStep is 0 and step stays at 10, which avoids a division by zero.
            val changeStep = quotient * 10f
            if (changeStep % 180f != 0f) step = (max(
                (changeStep / 180f).roundToInt(), 1
            ) * 180f) / quotient
            // 绘制
            for (x in 0..quotient) {
                // Takes one sample per pixel, with an amplitude of 10 px. The sign of orientation
                // decides which side the first lobe falls on.
                drawWavePath.lineTo(
                    x.toFloat(),
                    orientation * (sin(Math.PI * x / waveLength * step) * 10).toFloat()
                )
            }

            // 绘制波浪
            canvas.drawPath(drawWavePath, paint)

            // Must stay paired with the save above. A missing restore would leave later draws
            // translated and rotated.
            restore()
        }
    }


    /**
     * 绘制虚线。
     *
     * 本方法通过在画布上绘制小段线段来模拟虚线的效果。虚线的段长和间隔可以通过代码内的常量调整。
     * 这是一个工具方法，用于在图形绘制过程中生成虚线效果。
     *
     * @param beginPoint 虚线起始点的坐标。
     * @param endPoint 虚线结束点的坐标。
     * @param canvas 用于绘制虚线的画布对象。
     * @param paint 用于绘制虚线的画笔对象。
     */
    fun drawDashedLine(canvas: Canvas, paint: Paint, endPoint: PointF, beginPoint: PointF) {
        // Note the parameter order, which is endPoint before beginPoint.
        paint.style = Paint.Style.STROKE
        // 获取角度
        val angle = abs(
            atan(((endPoint.y - beginPoint.y) / (endPoint.x - beginPoint.x)).toDouble())
        ).toFloat()

        // 判断
        val yFlag = if (endPoint.x > beginPoint.x) 1 else -1
        // Sign of dy. Together with the absolute angle, it rebuilds the direction in any quadrant.
        val xFlag = if (endPoint.y > beginPoint.y) 1 else -1

        // 线段长度
        val length = hypot((endPoint.y - beginPoint.y).toDouble(),(endPoint.x - beginPoint.x).toDouble()).toFloat()
        // Each 15 px period holds a 10 px dash followed by a 5 px gap.
        val dashedWidth = 15
        // A fractional count is allowed. The while loop runs ceil(loopCount) times, so for length
        // 95 the count is 6.33 and the loop draws 7 dashes, the last from 90 to 100 px. A zero
        // length gives a count of 0 and draws nothing.
        val loopCount = length / dashedWidth
        var beginX = beginPoint.x
        var beginY = beginPoint.y
        var index = 0
        while (index < loopCount) {
            // 画布绘制
            canvas.drawLine(beginX, beginY,
                beginX + (10 * cos(angle.toDouble()).toFloat() )* yFlag,
                beginY + (10 * sin(angle.toDouble()).toFloat())* xFlag,
                paint
            )
            // Advances one full period along the line, whatever dash was drawn.
            beginX += dashedWidth * cos(angle.toDouble()).toFloat()* yFlag
            beginY += dashedWidth * sin(angle.toDouble()).toFloat()* xFlag
            index++
        }
    }

    /**
     * 绘制射门路线。
     * 此方法在起点与终点之间绘制一条虚线，并在虚线中段绘制两条横线。
     *
     * @param paint 用于绘制线条的画笔对象。
     * @param bean 一个包含射门动作信息的对象，提供起点和终点。
     * @param canvas 用于绘制线条的画布对象。
     */
    fun drawShootLine(paint: Paint, bean: TacticsMemberActionBean, canvas: Canvas) {
        // Uses startPoint and endPoint, not pointList. The arrow that drawAction adds afterwards
        // uses the last two pointList entries instead.
        paint.style = Paint.Style.STROKE
        val endPoint = bean.endPoint
        val beginPoint = bean.startPoint

        // 获取角度
        val angle = abs(
            atan(((endPoint.y - beginPoint.y) / (endPoint.x - beginPoint.x)).toDouble())
        ).toFloat()

        // 判断
        val yFlag = if (endPoint.x > beginPoint.x) 1 else -1
        val xFlag = if (endPoint.y > beginPoint.y) 1 else -1

        // 线段长度
        val length = hypot((endPoint.y - beginPoint.y).toDouble(),(endPoint.x - beginPoint.x).toDouble()).toFloat()
        val dashedWidth = 15
        // Rounded to the nearest whole number, unlike drawDashedLine. A line shorter than 7.5 px
        // gives 0 and draws nothing.
        val loopCount = (length / dashedWidth).roundToInt()
        var beginX = beginPoint.x
        var beginY = beginPoint.y
        for (index in 0 until loopCount) {
            // Replaces one dash just before the middle with two cross bars. Example: for length
            // 150, loopCount is 10, so index 4 draws bars at 60 and 75 px. Integer division sends
            // 1 or 2 dashes to index 0.
            if (index == max(loopCount / 2 - 1, 0)) {
                // Each bar is 30 px long, centred on the line, and runs along (-sinθ·sign dx,
                // cosθ·sign dy), which is perpendicular to the line.
                val barLength = 30
                // 画布绘制
                canvas.drawLine(beginX - ((barLength * sin(angle.toDouble()).toFloat()) / 2)* yFlag,
                    beginY + (barLength * cos(angle.toDouble()).toFloat()) / 2 * xFlag,

                    beginX + (barLength * sin(angle.toDouble()).toFloat()) / 2* yFlag,
                    beginY - (barLength * cos(angle.toDouble()).toFloat()) / 2* xFlag,
                    paint
                )

                // The second bar sits one period (15 px) further along than the first.
                canvas.drawLine(beginX +
                        dashedWidth * cos(angle.toDouble()).toFloat() * yFlag -
                        (barLength * sin(angle.toDouble()).toFloat()) / 2 * yFlag,
                    beginY + dashedWidth * sin(angle.toDouble()).toFloat() * xFlag +
                            (barLength * cos(angle.toDouble()).toFloat()) / 2 * xFlag,

                    beginX +
                            dashedWidth * cos(angle.toDouble()).toFloat() * yFlag +
                            (barLength * sin(angle.toDouble()).toFloat()) / 2 * yFlag,
                    beginY +
                            dashedWidth * sin(angle.toDouble()).toFloat() * xFlag -
                            (barLength * cos(angle.toDouble()).toFloat()) / 2 * xFlag,
                    paint
                )
            } else {

                canvas.drawLine(beginX,
                    beginY,
                    beginX + (10 * cos(angle.toDouble()).toFloat()) * yFlag,
                    beginY + (10 * sin(angle.toDouble()).toFloat()) * xFlag,

                    paint
                )
            }
            // Steps forward in both branches, so the bars take exactly one dash slot.
            beginX += dashedWidth * cos(angle.toDouble()).toFloat() * yFlag
            beginY += dashedWidth * sin(angle.toDouble()).toFloat() * xFlag
        }
    }

    /**
     * Sets the paint colour and then draws the route for the action type. Each branch sets its own
     * paint style before it draws. NULL returns before the colour is touched, and unknown types
     * change only the colour.
     */
    fun drawAction(canvas: Canvas, paint: Paint, bean: TacticsMemberActionBean) {
        if (bean.type == TacticsPathType.NULL) return

        // 设置颜色
        paint.color = AppContextProvider.getContext().getColor(if (!bean.isGuest) {
            // Guest actions always use the guest colour, even when isFootBall is true.
            if (bean.isFootBall) R.color.common_color_f5cd47 else R.color.common_color_1d7afc
        } else R.color.common_color_2E3244)

        when (bean.type) {
            TacticsPathType.DRIBBLE -> {
                // 带球路线
                TacticsStepUtils.drawDribble(canvas, paint, bean)

                // 终点箭头
                TacticsStepUtils.createArrowPath(bean)?.let { path ->
                    paint.style = Paint.Style.FILL
                    canvas.drawPath(path, paint)
                }
            }
            TacticsPathType.PASS -> {
                // 传球路线
                TacticsStepUtils.drawDashedLine(canvas, paint, bean.endPoint, bean.startPoint)

                // 终点圆点
                paint.style = Paint.Style.FILL
                // Radius 8 px. The end dot is drawn after the dashed line, so it sits on top.
                val spotSize = 8f
                canvas.drawOval(
                    RectF(
                        bean.endPoint.x - spotSize,
                        bean.endPoint.y - spotSize,
                        bean.endPoint.x + spotSize,
                        bean.endPoint.y + spotSize,
                    ), paint
                )
            }
            TacticsPathType.MOVE -> {
                // 无球跑动路线
                paint.style = Paint.Style.STROKE
                // bean.path is drawn as given. Only the head is derived from pointList.
                canvas.drawPath(bean.path, paint)

                TacticsStepUtils.createArrowPath(bean)?.let { path ->
                    paint.style = Paint.Style.FILL
                    canvas.drawPath(path, paint)
                }
            }
            TacticsPathType.SHOOT -> {
                // 射门路线
                TacticsStepUtils.drawShootLine(paint,bean ,canvas)

                // Shares the tip-forward head with DRIBBLE and MOVE.
                TacticsStepUtils.createArrowPath(bean)?.let { path ->
                    paint.style = Paint.Style.FILL
                    canvas.drawPath(path, paint)
                }
            }
            TacticsPathType.SHIELD -> {
                // 掩护路线
                paint.style = Paint.Style.STROKE
                canvas.drawPath(bean.path, paint)
                // Only SHIELD uses the reversed head from createArrowHead.
                TacticsStepUtils.createArrowHead(bean)?.let { path ->
                    paint.style = Paint.Style.FILL
                    canvas.drawPath(path, paint)
                }
            }
            else -> {}
        }
    }

    /**
     * 绘制带球跑动路线的方法。
     * 此方法负责在给定的Canvas对象上绘制一系列的波浪线，模拟带球跑动的路线。
     * 根据球员动作的节点数量和位置，交替调整波浪的方向；最后一段以直线连接到终点。
     *
     * @param canvas 用于绘制的Canvas对象。方法将在这个对象上绘制波浪线。
     * @param paint 用于绘制的Paint对象。这个对象定义了绘制波浪线时的样式（如颜色、粗细等）。
     * @param bean 包含球员动作信息的 TacticsMemberActionBean 对象。这个对象包含了所有需要绘制的节点的位置信息。
     */
    fun drawDribble(canvas: Canvas, paint: Paint, bean: TacticsMemberActionBean) {
        // Draws waves for every segment except the last, alternating their orientation. The last
        // segment is drawn as a straight line. With two points the loop only hits its skip case,
        // so only the straight line is drawn. With fewer than two points nothing is drawn.
        paint.style = Paint.Style.STROKE
        for (index in 0..bean.pointList.size - 2) {
            // The final segment is skipped here because it is drawn straight below.
            if (index != bean.pointList.size - 2) {
                TacticsStepUtils.drawWave(
                    bean.pointList[index],
                    bean.pointList[index + 1],
                    canvas,
                    paint,
                    if (index % 2 == 0) 1 else -1
                )
            }
        }

        // The straight segment ends at bean.endPoint rather than at the last list entry.
        val endPoint = bean.endPoint
        val secondEndPoint =
            bean.pointList.getOrNull(bean.pointList.size - 2)
        // Null when pointList has fewer than two entries, and in that case no line is drawn.
        if (secondEndPoint != null) {
            canvas.drawLine(
                secondEndPoint.x, secondEndPoint.y,
                endPoint.x, endPoint.y,
                paint
            )
        }
    }

    /**
     * 将点序列化字符串转换为画布上的点坐标列表
     * 
     * @param view 用于绘制点的视图参考，用于基于其尺寸计算点的相对位置
     * @param pointSerial 点序列化字符串，格式为"x,y|x,y|..."，坐标为相对视图尺寸的千分比
     * @return 返回一个包含计算出的点坐标的列表，如果输入字符串为null，则返回null
     */
    fun parsePointSerial(view: ViewGroup, pointSerial: String?): List<PointF>? {
        // Values are thousandths of the measured size, so the view must be laid out first:
        // "500,250" on 1080×1920 gives (540, 480). A non-number becomes 0 and an empty entry is
        // skipped, but any other entry without a comma throws IndexOutOfBoundsException.
        return pointSerial?.split("|")?.filter { it.isNotEmpty() }?.map {
            val localString = it.split(",")
            // 解析坐标字符串，若转换失败则使用默认值0，然后根据视图尺寸计算实际坐标
            val xAxis = (localString[0].toIntOrNull() ?: 0) / 1000f*view.measuredWidth
            val yAxis = (localString[1].toIntOrNull() ?: 0) / 1000f*view.measuredHeight
            PointF(xAxis, yAxis)
        }
    }


    /**
     * Inverse of parsePointSerial. Each coordinate becomes thousandths of the measured view size,
     * truncated toward zero, and the pairs are joined with "|". Example: (540, 480) on 1080×1920
     * gives "500,250". An empty pointList gives "".
     */
    fun toPercentPointSerial(
        view: ViewGroup,
        bean: TacticsMemberActionBean
    ): String {
        // Truncating with toInt can lower a value by one unit on a round trip through
        // parsePointSerial.
        return bean.pointList.joinToString("|") {
            // 基于视图尺寸计算点的相对位置
            String.format(
                "%d,%d", (1000 * it.x / view.measuredWidth).toInt(),
                (1000 * it.y / view.measuredHeight).toInt()
            )
        }
    }

    /**
     * 创建先发成员列表
     *
     * 本函数用于生成一个包含五个TacticsMemberBean对象的列表，分别代表篮球比赛中的五个主要位置：
     * 主控（1号）、得分后卫（2号）、小前锋（3号）、大前锋（4号）、中锋（5号）。
     *
     * @param isGuest 是否为客队球员。该参数默认为false，表示不需要创建客队球员。
     * @return 返回一个包含五个位置球员的列表，包含每个球员的id、位置和是否为客队等信息。
     */
    fun createStarterMembers(isGuest: Boolean = false): MutableList<TacticsMemberBean> {
        // Creates five members. The first argument is 1–5, negated for guests, so home and guest
        // lists never share it. The second is always the plain 1–5. Guests get null where home
        // members get the position labels.
        return arrayListOf(
            TacticsMemberBean(
                if (isGuest) -1 else 1,
                1,
                if (isGuest) null else "PG",
                isGuest
            ), // 主控
            TacticsMemberBean(
                if (isGuest) -2 else 2,
                2,
                if (isGuest) null else "SG",
                isGuest
            ), // 得分后卫
            TacticsMemberBean(
                if (isGuest) -3 else 3,
                3,
                if (isGuest) null else "SF",
                isGuest
            ), // 小前锋
            TacticsMemberBean(
                if (isGuest) -4 else 4,
                4,
                if (isGuest) null else "PF",
                isGuest
            ), // 大前锋
            TacticsMemberBean(
                if (isGuest) -5 else 5,
                5,
                if (isGuest) null else "C",
                isGuest
            ) // 中锋
        )
    }

    /**
     * 创建一个包含11名球员的球队成员列表。
     * 每个球员都由一个TacticsMemberBean对象表示，该对象包含了球员的ID、是否为客队等信息。
     *
     * @param isGuest 是否为客队球员。默认为false，即创建主队球员。
     * @return 返回一个包含11名球员的列表，其中每个球员的信息都封装在TacticsMemberBean对象中。
     */
    fun createTeamMembers(isGuest: Boolean = false): MutableList<TacticsMemberBean> {
        // Creates eleven members with the same negate-for-guests first argument and the plain 1–11
        // second argument. The third constructor parameter is left at its default.
        return arrayListOf(
            TacticsMemberBean(
                if (isGuest) -1 else 1,
                1,
                isGuest = isGuest
            ),
            TacticsMemberBean(
                if (isGuest) -2 else 2,
                2,
                isGuest = isGuest
            ),
            TacticsMemberBean(
                if (isGuest) -3 else 3,
                3,
                isGuest = isGuest
            ),
            TacticsMemberBean(
                if (isGuest) -4 else 4,
                4,
                isGuest = isGuest
            ),
            TacticsMemberBean(
                if (isGuest) -5 else 5,
                5,
                isGuest = isGuest
            ),
            TacticsMemberBean(
                if (isGuest) -6 else 6,
                6,
                isGuest = isGuest
            ),
            TacticsMemberBean(
                if (isGuest) -7 else 7,
                7,
                isGuest = isGuest
            ),
            TacticsMemberBean(
                if (isGuest) -8 else 8,
                8,
                isGuest = isGuest
            ),
            TacticsMemberBean(
                if (isGuest) -9 else 9,
                9,
                isGuest = isGuest
            ),
            TacticsMemberBean(
                if (isGuest) -10 else 10, 10, isGuest = isGuest
            ),
            TacticsMemberBean(
                if (isGuest) -11 else 11,
                11,
                isGuest = isGuest
            )
        )
    }
}
