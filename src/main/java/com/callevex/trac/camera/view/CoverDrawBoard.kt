/*
 * A ConstraintLayout that lets the user draw freehand strokes over its own children. While canDraw
 * is on, touches that no child consumes become strokes in mPathList, and dispatchDraw paints them
 * above the children in the chosen color. Toolbar children pick the color, undo the last stroke,
 * clear all strokes after a confirmation dialog, and toggle drawing mode. Each stroke keeps its
 * points and the board size it was drawn at, so rescalePaths can rebuild it for another size, and
 * OnCoverDrawListener reports when a stroke starts, ends and when drawing mode changes.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.activity
import com.callevex.common.extension.setGone
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CoverDrawPathBean
import com.callevex.trac.camera.databinding.ViewCoverDrawBoardBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import kotlin.math.hypot

class CoverDrawBoard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Colors are packed ARGB ints, assigned straight to Paint.color when each stroke is drawn.
     */
    enum class PaintColorStyle(val color: Int) {
        RED(0xffE34935.toInt()), BLACK(0xff000000.toInt()), WHITE(0xffFFFFFF.toInt());
    }

    private val binding: ViewCoverDrawBoardBinding =
        ViewCoverDrawBoardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * One Paint is shared by every stroke; dispatchDraw reassigns its color per stroke, so only
     * the style, join and width set here stay fixed.
     */
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeWidth = resources.getDimension(R.dimen.dp3)
    }

    private var paintColorStyle = PaintColorStyle.RED

    /**
     * Filled in onLayout with the area from the red swatch's top-left corner to the trash icon's
     * bottom-right corner.
     */
    private val rect = RectF()

    /**是否可以画图**/
    var canDraw = false
        set(value) {
            // Each assignment shows or hides the swatches, undo and trash controls, retints the
            // edit icon and notifies the listener, even when the value is unchanged.
            field = value
            binding.viewChooseRed.isVisible = canDraw
            binding.viewChooseRedChild.isVisible = canDraw
            binding.viewChooseBlack.isVisible = canDraw
            binding.viewChooseBlackChild.isVisible = canDraw
            binding.viewChooseWhite.isVisible = canDraw
            binding.viewChooseWhiteChild.isVisible = canDraw
            binding.ivTurn.isVisible = canDraw
            binding.ivTrash.isVisible = canDraw
            if (canDraw) {
                binding.ivEdit.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.common_color_1d7afc))
            } else {
                binding.ivEdit.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.common_color_ffffff))
            }
            if (canDraw) {
                // Clicking the red swatch runs chooseRed, so every switch into drawing mode resets
                // the color to red.
                binding.viewChooseRedChild.performClick()
            }
            onCoverDrawListener?.onDrawStateChanged(canDraw)
        }

    /**
     * Strokes are kept in drawing order; the last one is what undo removes and what ACTION_MOVE
     * extends.
     */
    var mPathList = ArrayList<CoverDrawPathBean>()

    private var dialog: NormalDisplayDialog? = null

    init {
        // setWillNotDraw(false) clears the ViewGroup default that marks the layout as having no
        // content of its own.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        setWillNotDraw(false)
        binding.viewChooseRedChild.setOnClickListener {
            chooseRed(binding, this@CoverDrawBoard, it)
        }
        binding.viewChooseBlackChild.setOnClickListener {
            chooseBlack(binding, this@CoverDrawBoard, it)
        }
        binding.viewChooseWhiteChild.setOnClickListener {
            chooseWhite(binding, this@CoverDrawBoard, it)
        }
        binding.ivEdit.setOnClickListener {
            toggleCanDraw(this@CoverDrawBoard, it)
        }
        binding.ivTurn.setDebouncedClickListener {
            // Undo drops only the newest stroke, then redraws.
            if (mPathList.isEmpty()) return@setDebouncedClickListener
            mPathList.removeLastOrNull()
            invalidate()
        }
        binding.ivTrash.setDebouncedClickListener {
            // Clearing needs a FragmentActivity to host the dialog, and without one nothing
            // happens. The dialog is kept in a field so onConfigurationChanged can dismiss it.
            if (mPathList.isEmpty()) return@setDebouncedClickListener
            (context.activity as? FragmentActivity)?.let { currentAc ->
                dialog =
                    NormalDisplayDialog.Builder().setCloseIcon(true).setTitle(context.getString(R.string.cover_draw_board_clear_tip))
                        .setLeftContent(context.getString(R.string.common_cancel)).setRightContent(context.getString(R.string.common_clear))
                        .setGravity(Gravity.CENTER_HORIZONTAL).builder()
                dialog?.setLeftCallback {
                    dialog?.dismiss()
                }
                dialog?.setRightCallback {
                    dialog?.dismiss()
                    // Strokes are cleared only from the right-hand button; the left button and the
                    // close icon leave them intact.
                    mPathList.clear()
                    invalidate()
                }
                dialog?.show(currentAc.supportFragmentManager)
            }
        }
    }

    /**
     * Hides children in index order except the last one, then turns drawing off through the
     * setter. With no children, the count is -1 and repeat does nothing.
     */
    fun resetBoard() {
        // 隐藏除最后一个子控件外的所有子控件
        repeat(childCount - 1) {
            getChildAt(it).setGone()
        }
        canDraw = false
    }


    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Strokes are painted after super, so they sit above every child view.
        mPathList.forEach {
            paint.color = it.style.color
            canvas.drawPath(it.path, paint)
        }
        // The undo and trash enabled state follows the stroke list on every draw pass, so it
        // catches up once invalidate runs after a list change.
        if (mPathList.isEmpty()) {
            binding.ivTrash.isEnabled = false
            binding.ivTrash.alpha = 0.5F
            binding.ivTurn.isEnabled = false
            binding.ivTurn.alpha = 0.5F
        } else {
            binding.ivTrash.isEnabled = true
            binding.ivTrash.alpha = 1F
            binding.ivTurn.isEnabled = true
            binding.ivTurn.alpha = 1F
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 先分发给child，child未处理时再绘制
        val dispatchResult = super.dispatchTouchEvent(ev)
        if (canDraw.not()) return dispatchResult
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // onDrawStart fires for every down in drawing mode, including one that a child
                // consumed.
                onCoverDrawListener?.onDrawStart()
                if (dispatchResult) return true
                // A new stroke captures the current color, its first point and the board's current
                // width and height, which rescalePaths later uses as the reference size.
                mPathList.add(
                    CoverDrawPathBean(
                        paintColorStyle, Path().apply {
                            moveTo(ev.x, ev.y)
                        }, arrayListOf(PointF(ev.x, ev.y)), width, height
                    )
                )
            }

            MotionEvent.ACTION_MOVE -> {
                if (dispatchResult) return true
                mPathList.lastOrNull()?.let {
                    val lastPoint = it.pointList.lastOrNull()
                    // A point is kept only if it is at least 5px from the last kept point. From
                    // (10,10), a move to (13,13) is about 4.24 away and is skipped, while a move
                    // to (14,13) is exactly 5 away and is added.
                    if (lastPoint != null && hypot(
                            (lastPoint.x - ev.x).toDouble(), (lastPoint.y - ev.y).toDouble()
                        ).toFloat() >= 5F
                    ) {
                        it.pointList.add(PointF(ev.x, ev.y))
                        it.path.lineTo(ev.x, ev.y)
                        invalidate()
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // onDrawEnd fires on up or cancel whether or not a stroke was recorded.
                onCoverDrawListener?.onDrawEnd()
            }
        }
        // Returning true in drawing mode keeps the rest of the gesture coming to this view.
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Dismisses the clear dialog when the configuration changes.
        dialog?.dismiss()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        rect.set(
            binding.viewChooseRed.left.toFloat(),
            binding.viewChooseRed.top.toFloat(),
            binding.ivTrash.right.toFloat(),
            binding.ivTrash.bottom.toFloat()
        )
    }

    companion object {

        private fun toggleCanDraw(root: CoverDrawBoard, view: View) {
            root.canDraw = root.canDraw.not()
        }

        private fun chooseRed(
            binding: ViewCoverDrawBoardBinding,
            root: CoverDrawBoard,
            view: View,
        ) {
            // isInvisible hides a swatch ring but keeps its layout space, so the swatches do not
            // shift when the selection changes.
            binding.viewChooseRed.isInvisible = false
            binding.viewChooseBlack.isInvisible = true
            binding.viewChooseWhite.isInvisible = true
            root.paintColorStyle = PaintColorStyle.RED
        }

        private fun chooseBlack(
            binding: ViewCoverDrawBoardBinding,
            root: CoverDrawBoard,
            view: View,
        ) {
            binding.viewChooseRed.isInvisible = true
            binding.viewChooseBlack.isInvisible = false
            binding.viewChooseWhite.isInvisible = true
            root.paintColorStyle = PaintColorStyle.BLACK
        }

        private fun chooseWhite(
            binding: ViewCoverDrawBoardBinding,
            root: CoverDrawBoard,
            view: View,
        ) {
            binding.viewChooseRed.isInvisible = true
            binding.viewChooseBlack.isInvisible = true
            binding.viewChooseWhite.isInvisible = false
            root.paintColorStyle = PaintColorStyle.WHITE
        }


        /**
         * 根据旧的宽高重新计算
         */
        fun rescalePaths(
            mPathList: ArrayList<CoverDrawPathBean>,
            nowBoardWidth: Int,
            nowBoardHeight: Int,
        ): ArrayList<CoverDrawPathBean> {
            // Each point is scaled per axis by the ratio of new size to stored size. For example,
            // (100,50) drawn on a 200x100 board and rescaled to 400x300 becomes (200,150). A
            // stored size of 0 makes the double ratio infinite. The input list is left unchanged,
            // and the new beans store the new size, so a later rescale starts from it.
            val res = ArrayList<CoverDrawPathBean>()
            mPathList.forEach {
                val path = Path()
                val pointList = ArrayList<PointF>()
                it.pointList.forEachIndexed { index, oldPoint ->
                    val nowWidth =
                        (oldPoint.x * (nowBoardWidth * 1.0 / it.boardWidth)).toFloat()
                    val nowHeight =
                        (oldPoint.y * (nowBoardHeight * 1.0 / it.boardHeight)).toFloat()
                    pointList.add(PointF(nowWidth, nowHeight))
                    // The Path is rebuilt from the scaled points the same way touch input built
                    // it: moveTo for the first point, then lineTo for each later one.
                    if (index == 0) {
                        path.moveTo(nowWidth, nowHeight)
                    } else {
                        path.lineTo(nowWidth, nowHeight)
                    }
                }
                res.add(
                    CoverDrawPathBean(
                        it.style,
                        path,
                        pointList,
                        nowBoardWidth,
                        nowBoardHeight,
                    )
                )
            }
            return res
        }
    }


    /**
     * Receives the draw start, draw end and mode-change callbacks sent from the touch handling and
     * the canDraw setter.
     */
    var onCoverDrawListener: OnCoverDrawListener? = null

    interface OnCoverDrawListener {
        fun onDrawStart()
        fun onDrawEnd()
        fun onDrawStateChanged(startDraw: Boolean)
    }

    /**
     * The star, more and divider views are always shown or hidden together.
     */
    fun setStarMoreViewVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.ivStar.isVisible = true
            binding.ivMore.isVisible = true
            binding.viewDivider.isVisible = true
        } else {
            binding.ivStar.isVisible = false
            binding.ivMore.isVisible = false
            binding.viewDivider.isVisible = false
        }
    }

    fun setStarViewCollect(collect: Boolean) {
        if (collect) {
            // A collected item shows the light star drawable; otherwise the plain star is shown.
            binding.ivStar.setImageResource(R.drawable.vector_star_light)
        } else {
            binding.ivStar.setImageResource(R.drawable.vector_star)
        }
    }

    var onStartViewClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            // The listener is forwarded straight to the star icon, so assigning it replaces any
            // earlier click handler on that view.
            binding.ivStar.setOnClickListener(value)
        }

    var onMoreViewClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            // The listener is forwarded straight to the more icon on every assignment.
            binding.ivMore.setOnClickListener(value)
        }
}
