/*
 * Holds one formation slot's pixel box, its term label and an optional member, and reports the
 * slot's center and whether a rectangle overlaps it.
 */
package com.callevex.trac.camera.bean

import android.graphics.Rect

//阵型每个点位的信息bean
class FormationGroundPosition(
        val leftMargin: Int,
        val topMargin: Int,
        val width: Int,
        val height: Int,
        val term: String,
        var member: MemberBean? = null)
{
    fun centerX():Int
    {
        return leftMargin + width/2
    }

    fun centerY():Int
    {
        return topMargin + height/2
    }
    //判断输入的矩形是否与点位区域相交
    fun checkIntersect(rect: Rect):Boolean
    {
        // The overlap test builds a fresh Rect, so the caller's rect is left unchanged; edges that
        // only touch do not count, e.g. a slot at left 0 width 10 against a rect starting at x 10
        // gives false.
        return Rect(leftMargin, topMargin, leftMargin + width, topMargin + height).intersect(rect)
    }
}
