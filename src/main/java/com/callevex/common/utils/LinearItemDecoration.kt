/*
 * Adds spacing between items of a RecyclerView with a LinearLayoutManager and can paint that
 * spacing in a solid color. getItemOffsets reserves the gap after each item (below it in a
 * vertical list, to its right in a horizontal one), plus optional gaps before the first and after
 * the last item. onDraw then paints bars into those gaps from the positions of the attached child
 * views, using the lazily built paint. A transparent color keeps the gaps but draws nothing.
 */
package com.callevex.common.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

class LinearItemDecoration(val color: Int = Color.TRANSPARENT,
                           val space: Int = 0,
                           val showFirstLine: Boolean = false,
                           val showLastLine: Boolean = false,
                           val paddingStart: Int = 0,
                           val paddingEnd: Int = 0,
) : RecyclerView.ItemDecoration() {

    /**
     * Built on first use without synchronization, so only the first onDraw with a non-transparent
     * color creates it.
     */
    val mPaint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = this@LinearItemDecoration.color
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val mItemCount = parent.adapter?.itemCount ?: 0
        val currentPos = parent.getChildAdapterPosition(view)
        val first = currentPos == 0
        // first and last come from adapter positions, so only the real first and last items get
        // the optional edge gaps, not the first or last visible child.
        val last = currentPos == mItemCount - 1
        //垂直方向留出底部间距，水平方向留出右边间距
        if (isVertical(parent)) {
            if (first) {
                // A lone item is both first and last: with space = 10, showFirstLine = true and
                // showLastLine = false it gets top 10 and bottom 0.
                outRect.set(0, if (showFirstLine) space else 0, 0, if (last && !showLastLine) 0 else space)
            } else if (last) {
                outRect.set(0, 0, 0, if (showLastLine) space else 0)
            } else {
                outRect.set(0, 0, 0, space)
            }
        } else {
            if (first) {
                outRect.set(if (showFirstLine) space else 0, 0, if (last && !showLastLine) 0 else space, 0)
            } else if (last) {
                outRect.set(0, 0, if (showLastLine) space else 0, 0)
            } else {
                outRect.set(0, 0, space, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Offsets were already reserved in getItemOffsets, so transparent just leaves empty gaps.
        if (color == Color.TRANSPARENT) {
            return
        }
        if (isVertical(parent)) {
            // A vertical list needs horizontal bars between rows, and a horizontal list needs
            // vertical bars between columns.
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /**
     * 绘制垂直间距
     */
    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        val childSize = parent.childCount
        for (i in 0 until childSize) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            // The bar starts just past the child's right margin and follows its translation, so it
            // moves with items during animations.
            val left = child.right + layoutParams.rightMargin + child.translationX.roundToInt()
            val right = left + space
            // i counts attached children, so the last visible child gets a trailing bar only when
            // showLastLine is set.
            if (showLastLine || i < childSize - 1) {
                c.drawRect(left.toFloat(),
                    top.toFloat() + paddingStart, right.toFloat(), bottom.toFloat() - paddingEnd, mPaint)
            }
            if (showFirstLine && i == 0) {
                // The leading bar is drawn in the space width just before the first attached
                // child.
                val startLeft = child.left - layoutParams.leftMargin + child.translationX.roundToInt()
                c.drawRect((startLeft - space).toFloat(),
                    top.toFloat() + paddingStart, startLeft.toFloat(), bottom.toFloat() - paddingEnd, mPaint)
            }
        }
    }

    /**
     * 绘制横向间距
     */
    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childSize = parent.childCount
        for (i in 0 until childSize) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            // Mirrors drawVertical on the y axis: the bar spans from the child's bottom margin
            // down by space.
            val top = child.bottom + layoutParams.bottomMargin + child.translationY.roundToInt()
            val bottom = top + space
            if (showLastLine || i < childSize - 1) {
                c.drawRect(left.toFloat() + paddingStart, top.toFloat(), right.toFloat() - paddingEnd, bottom.toFloat(), mPaint)
            }
            if (showFirstLine && i == 0) {
                val startTop = child.top - layoutParams.topMargin + child.translationY.roundToInt()
                val startBottom = startTop - space
                c.drawRect(left.toFloat() + paddingStart, startBottom.toFloat(), right.toFloat() - paddingEnd, startTop.toFloat(), mPaint)
            }
        }
    }

    private fun isVertical(parent: RecyclerView): Boolean {
        val linearLayoutManager = (parent.layoutManager as LinearLayoutManager?)
        // A null layout manager gives -1, which falls through to the horizontal handling.
        val layoutState = linearLayoutManager?.orientation ?: -1
        if (layoutState == LinearLayoutManager.VERTICAL) {
            return true
        }
        return false
    }
}
