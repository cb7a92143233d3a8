package com.callevex.common.extension

import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.EditText

import com.callevex.common.utils.ViewClickUtil

import com.callevex.common.R

import net.center.blurview.ShapeBlurView

fun View.isVisible() = visibility == View.VISIBLE

/**
 * x and y are screen coordinates; right and bottom edges count as inside.
 */
fun View.isPointInView(x: Int, y: Int): Boolean {
    val viewLocation = IntArray(2)
    this.getLocationOnScreen(viewLocation)
    val viewX = viewLocation[0]
    val viewY = viewLocation[1]

    // 检查触摸点是否在视图范围内
    return x >= viewX && x <= viewX + width && y >= viewY && y <= viewY + height
}

fun View.setScaleClickArea(scaleSize: Int = context.getDimensionOffset(R.dimen.dp20)) {
    try {
        val delegateArea = Rect()
        // Posting waits for layout so getHitRect sees real bounds; exceptions thrown inside the
        // posted block escape this try.
        post {
            applyTouchDelegate(delegateArea, scaleSize)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// Applies blur settings built from this view's context
fun ShapeBlurView.applyBlur() {
    refreshView(
        ShapeBlurView.build(context)
            .setOverlayColor(Color.TRANSPARENT)
            .setBorder(
                Color.TRANSPARENT,
                10f
            )
    )
}

/**
 * Extension function to set the visibility of the view to GONE.
 */
fun View.setGone() {
    // Skipping the write when unchanged avoids a redundant setVisibility call.
    if (visibility != View.GONE) visibility = View.GONE
}

/**
 * Extension function to set the visibility of the view to VISIBLE.
 */
fun View.setVisible() {
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

/**
 * Extension function to set the visibility of the view to INVISIBLE.
 */
fun View.setInvisible() {
    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
}

/**
 * Extension function to set the visibility of the view to VISIBLE or GONE
 * based on the given Boolean parameter.
 *
 * @param isShow if true, the view is set to VISIBLE, otherwise it is set to GONE
 */
fun View.setVisibleIf(isShow: Boolean) {
    if (isShow && visibility != View.VISIBLE) visibility = View.VISIBLE else if (!isShow && visibility != View.GONE) visibility = View.GONE
}

fun View.setVisibleOrInvisibleIf(isShow: Boolean) {
    if (isShow && visibility != View.VISIBLE) visibility = View.VISIBLE else if (!isShow && visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.isTouchInView(ev: MotionEvent, pointerId: Int): Boolean {
    val viewLocation = IntArray(2)
    this.getLocationOnScreen(viewLocation)
    val viewX = viewLocation[0]
    val viewY = viewLocation[1]

    // getRawX(int) exists only from API 29; earlier versions shift view-relative coordinates
    // by the event's raw offset.
    val x =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ev.getRawX(pointerId) else ev.getX(
            pointerId
        ) + ev.rawX - ev.x
    val y =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ev.getRawY(pointerId) else ev.getY(
            pointerId
        ) + ev.rawY - ev.y

    // Edges are inclusive, as in isPointInView.
    return !(x < viewX || x > viewX + width || y < viewY || y > viewY + height)
}

// Set EditText input number range
fun EditText.setNumberRange(min: Int, max: Int) {
    // Set input type to number only
    this.inputType = InputType.TYPE_CLASS_NUMBER

    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Empty implementation, no handling needed
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Empty implementation, no handling needed
        }

        override fun afterTextChanged(s: Editable) {
            val inputText = s.toString()
            if (inputText.isNotEmpty()) {
                try {
                    // Input too long for Int fails here and is clamped to max.
                    val number = inputText.toInt()
                    if ((number < min && inputText.length >= min.toString().length) || number > max) {
                        // Restrict the range
                        val validNumber = minOf(max, number).coerceAtLeast(min)
                        this@setNumberRange.setText(validNumber.toString())
                        this@setNumberRange.setSelection(text.length) // Move the cursor to the end
                    }
                } catch (e: NumberFormatException) {
                    // Digits-only text too long for Int is above max
                    this@setNumberRange.setText(max.toString())
                    this@setNumberRange.setSelection(text.length) // Move the cursor to the end
                }
            }
        }
    })
}

/**
 * Check whether the top edge of the target view is at or above the top edge of the current view,
 * in window coordinates
 */
fun View.isAboveView(targetView: View): Boolean {
    val targetRect = IntArray(2)
    targetView.getLocationInWindow(targetRect)
    // Location of the current view
    val currentRect = IntArray(2)
    getLocationInWindow(currentRect)
    // Only top y positions are compared; equal tops count as above.
    return targetRect[1] <= currentRect[1]
}

/**
 * 检查给定的点是否在视图的全局可见区域内
 */
fun View.isPointInGlobalRect(x: Int, y: Int): Boolean {
    val rect = Rect()
    this.getGlobalVisibleRect(rect) // 获取当前视图的全局可见区域

    return rect.contains(x, y) // 检查触摸点是否在视图的矩形范围内
}

// Set click event for View with debounce
fun View.setDebouncedClickListener(wait: Long = 1500, block: (View) -> Unit) {
    setOnClickListener(ViewClickUtil.createDebouncedListener(wait, block))
}

fun View.setRoundCornerOutline(radius: Float) {
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Adding radius to the right edge pushes the right corners outside the view, so only
            // the left corners appear rounded.
            outline.setRoundRect(0, 0, (view.width + radius).toInt(), view.height, radius)
        }
    }
    this.clipToOutline = true
}

fun View.setRoundCornerOutlineFit(radius: Float) {
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    this.clipToOutline = true
}


/**
 * A parent holds one TouchDelegate, so enlarging a sibling under the same parent replaces this
 * one.
 */
private fun View.applyTouchDelegate(delegateArea: Rect, scaleSize: Int) {
    getHitRect(delegateArea)
    // The hit rect is in parent coordinates; scaleSize 20 turns a 40x40 view into an 80x80 touch
    // area.
    delegateArea.top -= scaleSize
    delegateArea.bottom += scaleSize
    delegateArea.left -= scaleSize
    delegateArea.right += scaleSize
    val touchDelegate = TouchDelegate(delegateArea, this)
    //important  the parent need be the View
    (parent as? View)?.touchDelegate = touchDelegate
}
