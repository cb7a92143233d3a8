/*
 * RecyclerView that adds pinch zoom and panning by drawing its children through a
 * translate-then-scale transform rather than resizing them. Touches feed a ScaleGestureDetector
 * and a GestureDetector. The scale listener updates scale and clamps the translation, the pan
 * listener moves the translation while zoomed, and both invalidate to redraw.
 * ZoomableLinearLayoutManager asks computeScrollAmount whether list scrolling should wait until
 * the pan reaches a vertical edge.
 */
package com.callevex.common.pdf.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.recyclerview.widget.RecyclerView

import androidx.core.view.GestureDetectorCompat

internal class ZoomableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * True between onScaleBegin and onScaleEnd; it blocks panning during a pinch.
     */
    private var scaling: Boolean = false

    private var focusX: Float = 0f
    private var focusY: Float = 0f
    private var translateX = 0f
    private var translateY = 0f
    /**
     * How far the content overflows at the current scale; translations are kept within -maxOffset
     * to 0.
     */
    private var maxOffsetX: Float = 0f
    private var maxOffsetY: Float = 0f

    private val scaleDetectorLazy = lazy { ScaleGestureDetector(context, ScaleListener()) }
    private val scaleDetector by scaleDetectorLazy

    private val gestureDetectorLazy = lazy { GestureDetectorCompat(context, PanGestureListener()) }
    private val gestureDetector by gestureDetectorLazy

    var zoomEnabled = true
    var maxZoom = 3.0f
    var scale = 1.0f
        private set

    init {
        layoutManager = ZoomableLinearLayoutManager(context, VERTICAL, false)
    }

    @Suppress("ConvertTwoComparisonsToRangeCheck")
    fun computeScrollAmount(dy: Int): Int {
        return if (dy != 0) {
            if (dy > 0) {
                // Downward scrolling passes only once the view is panned to the bottom edge. For
                // example, at scale 2 with height 1000, maxOffsetY is 1000, so at translateY -1000
                // a dy of 30 yields 15.
                if (translateY <= -maxOffsetY) (dy / scale).toInt() else 0
            } else {
                // Upward scrolling passes only at the top edge, translateY 0. At scale 1 both
                // edges hold, so dy passes whole.
                if (translateY >= 0f) (dy / scale).toInt() else 0
            }
        } else {
            0
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Translating before scaling keeps translateX and translateY in screen pixels rather than
        // scaled units.
        canvas.translate(translateX, translateY) //current position on screen
        canvas.scale(scale, scale)
        super.dispatchDraw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!zoomEnabled) {
            return super.onTouchEvent(ev)
        }

        // evaluate the scale detector first
        val isScaleEvent = scaleDetector.onTouchEvent(ev)

        val isScrollEvent = gestureDetector.onTouchEvent(ev) || isScaleEvent
        // RecyclerView still receives every event, so list scrolling runs alongside zoom and pan.
        return super.onTouchEvent(ev) || isScrollEvent
    }

    inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener {

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val origin = scale
            scale *= detector.scaleFactor
            // The lower bound of 1 prevents zooming out below the original size.
            scale = scale.coerceIn(1.0f, maxZoom)

            maxOffsetX = width * scale - width
            maxOffsetY = height * scale - height

            // focus point of the pinch gesture
            focusX = detector.focusX
            focusY = detector.focusY

            // Shifting by focus times (old minus new) keeps the pinch point fixed on screen. For
            // example, with focusX 100 and scale going from 1 to 2 at translateX 0, the result is
            // -100, and content x 100 stays under the finger.
            translateX = (translateX + focusX * (origin - scale)).coerceIn(-maxOffsetX, 0f)
            translateY = (translateY + focusY * (origin - scale)).coerceIn(-maxOffsetY, 0f)

            // The overscroll effect is disabled while zoomed.
            overScrollMode = if (scale > 1.0f) OVER_SCROLL_NEVER else OVER_SCROLL_IF_CONTENT_SCROLLS
            invalidate()
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            scaling = true
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            scaling = false
        }
    }

    inner class PanGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float,
        ): Boolean {

            if (!scaling && scale > 1.0f) {
                // Scroll distances are the old position minus the new one, so subtracting them
                // moves the content with the finger.
                translateX = (translateX - distanceX).coerceIn(-maxOffsetX, 0f)
                translateY = (translateY - distanceY).coerceIn(-maxOffsetY, 0f)
                invalidate()
            }

            // The return value comes from the base listener, not from whether panning happened.
            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }
}
