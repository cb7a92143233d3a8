/*
 * Records one member's drawn action as a polyline, held both as a point list and as an android
 * Path that are kept in step. Construction seeds both with the start point. addNextPoint,
 * injectPoint and setStartAndEnd extend or replace them, and clearAction returns to the start
 * point alone.
 */
package com.callevex.trac.camera.bean

import android.graphics.Path
import android.graphics.PointF
import com.callevex.trac.camera.constant.CommonConstant.TacticsPathType
import kotlin.math.hypot

data class TacticsMemberActionBean (
    val memberId: Int,
    val isGuest: Boolean,
    var startX: Float,
    var startY: Float,
    var type: TacticsPathType = TacticsPathType.MOVE,
    var isFootBall: Boolean = false
) {
    companion object {
        // 投篮的篮筐选择：左侧 1，右侧 2
        const val BASKET_RECT_LEFT=1
        const val BASKET_RECT_RIGHT=2
    }

    // 记录连续的路径坐标集合，方便绘制黑板
    val pointList: ArrayList<PointF> = ArrayList()

    // 由路径坐标组成的路径，方便绘制
    val path: Path = Path()

    // 接球人的id
    var receiveBallMemberId: Int? = null

    // 投篮时看向哪个方向的篮筐，左侧 1，右侧 2
    var shootBasketRectPosition: Int? = null

    // 可选：战术动画id
    var tacticActionId: Int? = null

    private fun areVectorsInSameDirection(p1: PointF, p2: PointF): Boolean {
        val pF1 = toVector(PointF(p1.x, p1.y))
        val pF2 = toVector(PointF(p2.x, p2.y))
        return pF1.x == pF2.x && pF1.y == pF2.y
    }

    private fun toVector(pointF: PointF): PointF {
        if (pointF.x > 0) {
            pointF.x = 1F
        } else if (pointF.x < 0) {
            pointF.x = -1F
        }
        if (pointF.y > 0) {
            pointF.y = 1F
        } else if (pointF.y < 0) {
            pointF.y = -1F
        }
        return pointF
    }

    /**
     * Must stay below the pointList and path declarations, because initialisation runs in order
     * and setStart needs both to exist.
     */
    init {
        setStart()
    }

    private fun getVector(start: PointF, end: PointF): PointF {
        return PointF(end.x - start.x, end.y - start.y)
    }

    // 与上一个点距离不足 12 时不添加
    fun addNextPoint(x: Float, y: Float): Boolean {
        // With no previous point nothing is added and false is returned.
        val last = pointList.lastOrNull() ?: return false
        // From (0,0), a move to (6,8) is 10 away and rejected, while (9,12) is 15 away and added.
        if (hypot(x - last.x, y - last.y) < 12F) {
            return false
        }
        val pointF = PointF(x, y)
        path.lineTo(x, y)
        pointList.add(pointF)
        return true
    }

    private fun setStart() {
        path.reset()
        path.moveTo(startX, startY)
        pointList.clear()
        pointList.add(PointF(startX, startY))
    }

    fun clearAction() {
        setStart()
        // Uses NULL rather than the constructor default MOVE, so a cleared action carries no path
        // type.
        type = TacticsPathType.NULL
        receiveBallMemberId = null
        shootBasketRectPosition = null
        tacticActionId = null
    }

    /**
     * Returns the stored point itself and throws if pointList is empty.
     */
    val endPoint: PointF
        get() = pointList.last()

    val startPoint: PointF
        get() = PointF(startX, startY)

    fun injectPoint(list: List<PointF>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        for (i in list.indices) {
            // Skips index 0 because the list is taken to begin at the start point already stored;
            // no 12 distance filter applies here.
            if (i == 0) {
                continue
            }
            pointList.add(list[i])
            path.lineTo(list[i].x, list[i].y)
        }
    }

    fun setStartAndEnd(newStartX: Float, newStartY: Float, endX: Float, endY: Float) {
        startX = newStartX
        startY = newStartY
        // Discards all earlier points and leaves a straight two-point line, while type and the
        // other fields stay unchanged.
        path.reset()
        path.moveTo(startX, startY)
        path.lineTo(endX, endY)
        pointList.clear()
        pointList.add(PointF(startX, startY))
        pointList.add(PointF(endX, endY))
    }
}
