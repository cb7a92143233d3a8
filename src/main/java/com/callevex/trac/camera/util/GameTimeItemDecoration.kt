/*
 * Draws day-group headers for a RecyclerView of game-time items. The tag listener decides where a
 * group starts and what its label says, getItemOffsets reserves header-height space above each
 * group start, and onDrawOver paints label bands over the children so the topmost group's band
 * stays pinned. When pullDisplayText is non-empty, that band also shows the hint with an icon, and
 * a touch listener added at construction swallows single taps on the header area.
 */
package com.callevex.trac.camera.util

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.GameTimeBean
import androidx.core.view.GestureDetectorCompat
import com.chad.library.adapter.base.BaseQuickAdapter

class GameTimeItemDecoration(
    recyclerView: RecyclerView,
    private val pullDisplayText: String?,
    private val tagListener: GroupTagListener
) : RecyclerView.ItemDecoration() {

    interface GroupTagListener {
        fun isGroupStart(position: Int): Boolean
        fun getTagText(position: Int): String?
    }

    companion object GroupTagListenerFactory {

        /**
         * Builds the default listener, which starts a new group when the calendar day of gameTime
         * changes.
         */
        fun createTagListener(adapter: BaseQuickAdapter<GameTimeBean, *>): GroupTagListener{
            return GameTimeTagListener(adapter)
        }

        class GameTimeTagListener(private val adapter: BaseQuickAdapter<GameTimeBean, *>) : GroupTagListener {
            override fun isGroupStart(position: Int): Boolean {
                val items = adapter.data
                val count = items.size
                // Out-of-range positions, including RecyclerView's NO_POSITION of -1, are never
                // group starts.
                if (position < 0 || position > count - 1) return false

                val prevGameTime = if (position > 0) items[position - 1].gameTime else null
                val currentGameTime = items[position].gameTime
                // An item starts a group when it has a gameTime and either it is first, the
                // previous item has none, or the two fall on different days.
                return currentGameTime != null && (prevGameTime == null || !DateUtil.isSameDay(
                    currentGameTime,
                    prevGameTime
                ))
            }

            override fun getTagText(position: Int): String? {
                val items = adapter.data
                return if (position >= 0 && position < items.size) items[position].gameTime?.let {
                    DateUtil.formatterMatchDateTime(
                        it
                    )
                } else null
            }
        }
    }

    private val context: Context = recyclerView.context
    private val headerHeight: Int = context.getDimensionOffset(R.dimen.dp32)
    private val bgPaint = Paint().apply {
        isAntiAlias = true
        color = context.getColorRes(R.color.color_e5e6ed)
    }
    private val textPaint = Paint().apply {
        isAntiAlias = true
        color = context.getColorRes(R.color.common_color_3f465f)
        textSize = context.getDimension(R.dimen.sp12)
    }
    private var currentTag: String? = null
    /**
     * Item count seen at the previous draw. A change clears currentTag so the hint is anchored
     * again.
     */
    private var lastItemCount = 0

    init {
        // The touch listener finds this decoration through getItemDecorationAt(0), so it must be
        // the RecyclerView's first decoration for taps to be intercepted.
        recyclerView.addOnItemTouchListener(
            TagTouchListener(context, recyclerView,pullDisplayText)
        )
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        // Reserves header space above each group start. The header itself is painted in onDrawOver.
        if (tagListener.isGroupStart(position)) {
            outRect.top = headerHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        if (lastItemCount != state.itemCount) {
            currentTag = null
        }
        lastItemCount = state.itemCount

        val childCount = parent.childCount
        val left = parent.left + parent.paddingLeft
        val right = parent.right - parent.paddingRight

        var lastDrawTag: String? = null

        // Visits children in order and draws a band only where the tag text differs from the last
        // one drawn, so each visible group gets one band.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val childLeft = child.left + child.paddingLeft
            val position = parent.getChildAdapterPosition(child)
            val currentTagText = tagListener.getTagText(position)

            if (!TextUtils.equals(lastDrawTag, currentTagText)) {
                lastDrawTag = tagListener.getTagText(position)
                if (lastDrawTag == null) continue
                var bottom = child.bottom
                // top is clamped to headerHeight so the pinned band sits at 0..headerHeight while
                // its group is partly scrolled away.
                val top = headerHeight.coerceAtLeast(child.top)

                // 下一项属于同一分组或已到末尾时，标签吸顶
                if (position + 1 >= lastItemCount ||
                    TextUtils.equals(lastDrawTag, tagListener.getTagText(position + 1)) ||
                    bottom >= top) {
                    // With headerHeight 96, a child at 200..300 gives top 200, and the band is
                    // drawn at 104..200 in the reserved gap. A child at -50..40 followed by a
                    // different group keeps bottom 40, so its band is drawn at -56..40, pushed up
                    // by the next group.
                    bottom = top
                }

                canvas.drawRect(left.toFloat(), (bottom - headerHeight).toFloat(),
                    right.toFloat(), bottom.toFloat(), bgPaint)

                val fontMetrics = textPaint.fontMetrics
                // Centres the text vertically in the band using the font's top-to-bottom height.
                val baseline = bottom - (headerHeight - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.bottom

                canvas.drawText(lastDrawTag!!, (childLeft + context.getDimensionOffset(R.dimen.dp16)).toFloat(), baseline, textPaint)

                // Remembers the first item's tag, so the hint stays on that group's band after
                // position 0 scrolls off.
                if (position == 0) currentTag = lastDrawTag

                if (!pullDisplayText.isNullOrEmpty() && (position == 0 || currentTag == lastDrawTag)) {
                    val hintWidth = textPaint.measureText(pullDisplayText)
                    val lookUpIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_horn_up_new_black)
                    val iconWidth = lookUpIcon.width
                    val iconLeft = parent.width - context.getDimension(R.dimen.dp16) - iconWidth

                    // The icon is right-aligned with a dp16 margin, and the hint text sits dp4 to
                    // its left on the label's baseline.
                    canvas.drawBitmap(lookUpIcon, iconLeft.toFloat(),
                        (bottom - (headerHeight - iconWidth) / 2.0f - iconWidth).toFloat(), null)
                    canvas.drawText(pullDisplayText, iconLeft - hintWidth - context.getDimension(R.dimen.dp4), baseline, textPaint)
                }
            }
        }
    }

    fun getHeaderHeight(): Int = headerHeight

    class TagTouchListener(context: Context, val recyclerView: RecyclerView, var pullDisplayText: String?)
        : RecyclerView.SimpleOnItemTouchListener() {

        private val gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val x = e.x.toInt()
                val y = e.y.toInt()

                // Intercepts a tap when a hint is shown and the tap lies in the top headerHeight
                // pixels or below the child found under it. Returning true from onSingleTapUp
                // makes onTouchEvent return true for the up event, which onInterceptTouchEvent
                // passes on.
                val child = recyclerView.findChildViewUnder(x.toFloat(), y.toFloat())
                val decor = recyclerView.getItemDecorationAt(0)

                // 点击位于吸顶标签区域或点中项下方时拦截
                return child != null && !pullDisplayText.isNullOrEmpty() && decor is GameTimeItemDecoration &&
                        (y <= decor.getHeaderHeight() || y > child.y.toInt() + child.height)
            }
        })

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(e)
        }
    }
}
