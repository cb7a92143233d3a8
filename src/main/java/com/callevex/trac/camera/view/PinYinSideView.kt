/*
 * Draws a vertical strip of A–Z plus "#" and turns touches on it into letter picks. The 27 rows
 * are each letterHeight tall and are centred vertically by getSpace. onDraw and onTouchEvent use
 * that same row geometry, so a touch maps to the row the user sees. A pick sets selectedIndex,
 * calls onLetterSelectListener and redraws with the picked letter inside a filled circle. After
 * lockSelection, dragging can no longer change the pick, but a new ACTION_DOWN still can.
 */
package com.callevex.trac.camera.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.trac.camera.R

@SuppressLint("ClickableViewAccessibility")
class PinYinSideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        private val letters = arrayOf(
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z",
            "#"
        )
    }

    private val letterHeight: Float
    private val paint: Paint
    /**
     * -1 matches no row, so no letter is highlighted.
     */
    private var selectedIndex: Int = -1
    private var fontMetrics = Paint.FontMetrics()

    /**
     * Top margin that centres the rows; for example, height 1200 with letterHeight 40 gives (1200
     * - 27*40)/2 = 60. It goes negative when the view is shorter than the rows, which shifts them
     * upward.
     */
    private fun getSpace(): Float {
        return (height.toFloat() - letters.size * letterHeight) / 2
    }

    init {
        paint = Paint()
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER
        letterHeight = context.getDimension(R.dimen.dp16)
        paint.textSize = context.getDimension(R.dimen.sp11)
        // Read once because textSize is fixed here; onDraw uses these metrics to centre every
        // letter vertically.
        fontMetrics = paint.fontMetrics
    }

    /**
     * Only resets the state; the highlight disappears on the next draw.
     */
    fun clearSelection() {
        selectedIndex = -1
    }

    /**
     * Once set, every event except ACTION_DOWN is passed to super, so dragging can't change the
     * pick.
     */
    private var selectionLocked = false

    var onLetterSelectListener: ((String) -> Unit)? = null

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val space = getSpace()
        for (i in letters.indices) {
            val top = i * letterHeight + space
            val bottom = top + letterHeight
            if (i == selectedIndex) {
                // Draws a circle of diameter letterHeight, centred horizontally behind the picked
                // letter, in the colour that unpicked letters use.
                paint.color = context.getColorRes(R.color.common_color_626D94)
                canvas.drawOval(
                    (width - letterHeight) / 2f,
                    top,
                    (width + letterHeight) / 2f,
                    bottom,
                    paint
                )
            }
            paint.color = context.getColorRes(
                if (i == selectedIndex) R.color.common_color_ffffff else R.color.common_color_626D94
            )
            // The baseline is the row centre minus the midpoint of fontMetrics top and bottom,
            // which places the glyph box in the middle of the row.
            canvas.drawText(
                letters[i],
                width / 2f,
                (top + bottom) / 2 - (fontMetrics.top + fontMetrics.bottom) / 2,
                paint
            )
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Any mode other than an exact height wraps to the full height of all rows; the width
        // always takes the spec size.
        val measuredHeight = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
            MeasureSpec.getSize(heightMeasureSpec)
        else
            (letters.size * letterHeight).toInt()
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measuredHeight)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (selectionLocked && event.action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                // Fractional row under the finger; with the numbers above, y=145 gives (145-60)/40
                // = 2.125, which is row 2, "C". The float is checked before toInt so that -0.5 is
                // not truncated into row 0.
                val index = (event.y - getSpace()) / letterHeight
                if (index >= 0 && index < letters.size) {
                    val indexInt = index.toInt()
                    // With no listener the selection never changes, and repeated events on the
                    // same row don't notify again.
                    onLetterSelectListener?.let {
                        if (selectedIndex != indexInt) {
                            selectedIndex = indexInt
                            it.invoke(letters[indexInt])
                            invalidate()
                        }
                    }
                }
                // Consuming DOWN keeps the MOVE events coming to this view.
                return true
            }

            else -> {
                return super.onTouchEvent(event)
            }
        }
    }

    fun lockSelection() {
        selectionLocked = true
    }
}
