/*
 * Hosts its first child as content that can be dragged, flung and, when enabled, pinch-scaled
 * inside this view. Children sit at the origin with their measured size; movement comes from
 * scrolling this view, and scaling sets the child's scaleX and scaleY. onInterceptTouchEvent takes
 * over once the finger passes the touch slop, and onTouchEvent feeds events to the drag/fling
 * detector and, if zoom is on, the scale detector. The computed min and max scroll values bound
 * both drags and flings.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.children
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FlingAnimation
import com.callevex.trac.camera.R
import kotlin.math.abs
import kotlin.math.max

/**
 * 缩放和拖动图层
 *
 */
class ZoomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ViewGroup(context, attrs, defStyleAttr) {


    /**
     * Below scale 1 this is the unscaled child's overflow, or 0 if it fits. At 1 or above the
     * child grows about its centre, so its right edge sits at w/2*(scale+1). Example: child 1000,
     * view 800, scale 2 gives 500*3-800 = 700.
     */
    private val maxScrollX: Int
        get() = if (contentView != null) {
            if (scale < 1f) {
                max(
                    contentView!!.measuredWidth - measuredWidth,
                    0
                )
            } else {
                max(
                    ((contentView!!.measuredWidth / 2) * (scale + 1)).toInt() - measuredWidth,
                    0
                )
            }
        } else 0
    private val maxScrollY: Int
        get() = if (contentView != null) {
            if (scale < 1f) max(contentView!!.measuredHeight - measuredHeight, 0) else max(
                ((contentView!!.measuredHeight / 2) * (scale + 1)).toInt() - measuredHeight, 0
            )
        } else 0
    /**
     * At scale 1 or above the scaled child starts w/2*(scale-1) left of the origin, so scrolling
     * may go negative. In the example above that is -500, making the range -500..700.
     */
    private val minScrollX: Int
        get() = if (contentView != null && scale >= 1f) {
            -((contentView!!.measuredWidth / 2) * (scale - 1)).toInt()
        } else 0
    private val minScrollY: Int
        get() = if (contentView != null && scale >= 1f) {
            -((contentView!!.measuredHeight / 2) * (scale - 1)).toInt()
        } else 0

    //初始触摸坐标
    private var lastTouchX: Float = 0f
    private var lastTouchY: Float = 0f
    private var isScrolling: Boolean = false

    private var flingAnimator: FlingAnimation? = null

    /**
     * Set only in onFinishInflate from the first child; while null every scroll bound is 0 and
     * applyScale does nothing.
     */
    private var contentView: View? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val gestureDetector: GestureDetector
    private var scaleDetector: ScaleGestureDetector

    //刷新时需要的参数
    private var previousScale: Float = 1f
    /**
     * scale is the live zoom; previousScale is the zoom when the current pinch began and is the
     * base each onScale multiplies.
     */
    private var scale: Float = 1f

    //是否使用wrap_content的宽度
    private var unspecifiedWidth: Boolean = true

    //是否可以缩放
    private var canZoom: Boolean = true


    //设置是否可以缩放
    fun setCanZoom(enable: Boolean) {
        canZoom = enable
        // Disabling also resets zoom and scroll, so the next pinch starts from 1.
        if (!enable) {
            applyScale(1f)
            scale = 1f
            previousScale = 1f
            scrollTo(0, 0)
        }
    }

    fun setUnspecifiedWidth(unspecified: Boolean) {
        unspecifiedWidth = unspecified
        requestLayout()
    }

    init {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float,
            ): Boolean {
                Log.i("ZoomLayout", "distanceX=$distanceX;distanceY=$distanceY")
                // isScrolling is cleared on each down, up and cancel, so this is the first scroll
                // of a gesture. If it already exceeds the slop it is dropped rather than applied,
                // so the content does not jump.
                if (!isScrolling) {
                    isScrolling = true
                    // 首次滑动距离超过touchSlop时忽略本次滚动
                    if (abs(distanceX) > touchSlop || abs(distanceY) > touchSlop) {
                        return true
                    }
                }
                // A drag stops any running fling so the two do not fight over the scroll offset.
                flingAnimator?.cancel()

                val scrollX = scrollX + distanceX.toInt()
                val scrollY = scrollY + distanceY.toInt()

                // 保持范围在 minScroll 与 maxScroll 之间
                val clampX: Int = Math.max(Math.min(maxScrollX, scrollX), minScrollX)
                val clampY: Int = Math.max(Math.min(maxScrollY, scrollY), minScrollY)

                scrollTo(clampX, clampY)
                return true
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float,
            ): Boolean {
                if (abs(velocityX) > abs(velocityY)) {
                    flingAnimator = FlingAnimation(this@ZoomLayout, DynamicAnimation.SCROLL_X)
                    flingAnimator?.apply {
                        // Velocity is negated because the scroll offset moves opposite to the
                        // finger. The bounds are widened to include the current offset so the
                        // start value lies inside the animation's range.
                        setStartVelocity(-velocityX)
                        setMinValue(minOf(minScrollX, scrollX).toFloat())
                        setMaxValue(maxOf(maxScrollX, scrollX).toFloat())
                        setFriction(1.1f)
                    }
                } else {
                    flingAnimator = FlingAnimation(this@ZoomLayout, DynamicAnimation.SCROLL_Y)
                    flingAnimator?.apply {
                        setStartVelocity(-velocityY)
                        setMinValue(minOf(minScrollY, scrollY).toFloat())
                        setMaxValue(maxOf(maxScrollY, scrollY).toFloat())
                        setFriction(1.1f)
                    }
                }
                flingAnimator?.start()
                return super.onFling(e1, e2, velocityX, velocityY)
            }
        })
        scaleDetector =
            ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // Returning false below keeps the detector measuring from the gesture start,
                    // so scaleFactor is cumulative. Example: previousScale 1.5 and factor 1.6 give
                    // 2.4. A factor of 2.2 would give 3.3, outside 0.3..3, so the last in-range
                    // scale stays.
                    val newScale = previousScale * detector.scaleFactor
                    if (newScale in 0.3f..3f) {
                        scale = newScale
                        applyScale(scale)
                    }
                    return false
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    return true
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    previousScale = scale
                }
            })

        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ZoomLayout)
        // Index 1 sets unspecifiedWidth and index 0 sets canZoom, both defaulting to false, which
        // overrides the true field defaults.
        unspecifiedWidth = array.getBoolean(1, false)
        canZoom = array.getBoolean(0, false)
        array.recycle()
    }


    private fun applyScale(scale: Float) {
        contentView?.scaleX = scale
        contentView?.scaleY = scale
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        contentView = getChildAt(0)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // 按下事件发生时，重置状态
                isScrolling = false
                lastTouchX = event.x
                lastTouchY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                // 如果滑动超过touchSlop，则拦截事件
                if (abs(event.x - lastTouchX) > touchSlop || abs(event.y - lastTouchY) > touchSlop) {
                    // Returning true cancels the child's gesture and routes the rest of it to
                    // onTouchEvent.
                    return true
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                isScrolling = false
            }

            MotionEvent.ACTION_UP -> {
                // 当松开事件发生时，重置状态
                isScrolling = false
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        children.forEach {
            it.layout(0, 0, it.measuredWidth, it.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always measured unspecified, so a tall child keeps its full size and can be
        // scrolled. Width is unspecified only when unspecifiedWidth is set; otherwise the parent's
        // width spec passes through.
        if (unspecifiedWidth) {
            measureChildren(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        } else {
            measureChildren(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        }

        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        if (canZoom) {
            scaleDetector.onTouchEvent(event)
        }
        // Claiming every event, including the down, lets both detectors see the whole gesture.
        return true
    }

    companion object
}
