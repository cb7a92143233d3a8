/*
 * Draws a view's background bitmap clipped to a circle, to a rectangle with per-corner radii, or
 * to a rectangle with one uniform radius, with an optional blurred border painted underneath. The
 * background drawable is turned into a bitmap, wrapped in a clamped BitmapShader, scaled by
 * shaderMatrix to cover drawRect, and painted through bitmapPaint. onBoundsChanged must run once
 * the view has a size, because it recomputes the rectangles, then the shader matrix, then the
 * border paint. The same three shapes are mirrored in an outline provider used for view clipping.
 */
package app.shape

import android.annotation.TargetApi
import android.content.Context
import android.graphics.BitmapShader
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.graphics.ColorUtils

class RoundedShapeDelegate(
    view: View,
    context: Context,
    attributeSet: AttributeSet?,
    attrs: IntArray,
    attrIndex: IntArray
) : ShapeDelegate(view, context, attributeSet, attrs, attrIndex) {
    private var shader: BitmapShader? = null
    private var bitmapWidth = 0
    private var bitmapHeight = 0
    /**
     * Rectangle the blurred border is drawn in: drawRect trimmed on one side per axis by the
     * shadow offsets (see updateRects).
     */
    private val contentRect = RectF()
    private val clipPath = Path()
    /**
     * Area the bitmap fills: the view bounds inset by borderWidth on every side.
     */
    private var drawRect: RectF
    private var bitmapPaint: Paint
    private var shaderMatrix: Matrix
    private var borderPaint: Paint

    init {
        // Views flagged as not drawing skip their own drawing pass; clearing the flag lets this
        // delegate paint, even when the host is a ViewGroup.
        view.setWillNotDraw(false)
        drawRect = RectF()
        bitmapPaint = Paint()
        shaderMatrix = Matrix()
        borderPaint = Paint()
    }

    /**
     * Rebuilds the bitmap and shader for a new drawable and requests a redraw. The matrix uses
     * whatever drawRect the last updateRects produced, which is empty before the first layout.
     */
    fun updateBackground(drawable: Drawable?) {
        background = drawable
        bitmap = toBitmap(background)
        updateShader()
        view.invalidate()
    }

    private fun updateShader() {
        // With no bitmap, for example after toBitmap failed, the previous shader and paint stay as
        // they were.
        if (background == null || bitmap == null) {
            return
        }
        bitmapWidth = bitmap!!.width
        bitmapHeight = bitmap!!.height
        shader = BitmapShader(bitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // A bitmap 2 pixels wide, which toBitmap produces for a ColorDrawable, skips scaling.
        // CLAMP tiling spreads its edge pixels over the shape, and a uniform colour looks the same
        // either way.
        if (bitmap!!.width != 2) {
            updateShaderMatrix()
        }
        bitmapPaint.isAntiAlias = true
        bitmapPaint.shader = shader
    }

    /**
     * Example: with a 100x100 view and borderWidth 4, drawRect is (4,4,96,96). With shadowDx 3 the
     * left edge moves to 7; with shadowDy -2 the bottom moves to 94, so contentRect is
     * (7,4,96,94).
     */
    fun updateRects() {
        val bounds = getViewBounds()
        var left = bounds.left + borderWidth
        var top = bounds.top + borderWidth
        var right = bounds.right - borderWidth
        var bottom = bounds.bottom - borderWidth
        drawRect[left, top, right] = bottom
        // A zero offset falls into the else branch and adds 0, so the rectangle stays unchanged on
        // that axis.
        if (shadowDx > 0) {
            left += shadowDx.toFloat()
        } else {
            right += shadowDx.toFloat()
        }
        if (shadowDy > 0) {
            top += shadowDy.toFloat()
        } else {
            bottom += shadowDy.toFloat()
        }
        contentRect[left, top, right] = bottom
    }

    fun updateBorderPaint() {
        // The stroke width is borderWidth/4 in integer division, and the blur radius is
        // borderWidth/1.2. For example, 8 px gives a 2 px stroke and a 6.67 px blur.
        // BlurMaskFilter needs a positive radius, which the borderWidth > 0 check guarantees.
        if (borderWidth > 0) {
            borderPaint.color = Color.TRANSPARENT
            borderPaint.style = Paint.Style.STROKE
            borderPaint.strokeWidth = (borderWidth / 4).toFloat()
            // A fully opaque border colour gets alpha 254, and the changed value is written back
            // to borderColor.
            if (ColorUtils.setAlphaComponent(borderColor, 255) == borderColor) {
                borderColor = ColorUtils.setAlphaComponent(borderColor, 254)
            }
            borderPaint.color = borderColor
            borderPaint.maskFilter = BlurMaskFilter(borderWidth / 1.2f, BlurMaskFilter.Blur.NORMAL)
        } else {
            borderPaint.clearShadowLayer()
        }
    }

    /**
     * Center-crop scaling: the bitmap is scaled to cover drawRect on both axes, and the overflow
     * is split evenly. Example: a 100x50 bitmap in a 200x200 rect gives 20000 > 10000, so scale =
     * 200/50 = 4 and dx = (200 - 400) * 0.5 = -100.
     */
    private fun updateShaderMatrix() {
        var scale: Float
        var dx = 0f
        var dy = 0f
        shaderMatrix.set(null)
        if (bitmapWidth * drawRect.height() > drawRect.width() * bitmapHeight) {
            scale = drawRect.height() / bitmapHeight.toFloat()
            dx = (drawRect.width() - bitmapWidth * scale) * 0.5f
        } else {
            scale = drawRect.width() / bitmapWidth.toFloat()
            dy = (drawRect.height() - bitmapHeight * scale) * 0.5f
        }
        shaderMatrix.setScale(scale, scale)
        // Offsets are rounded to whole pixels by adding 0.5 and truncating; -100 becomes -99. When
        // not centered, the scaled bitmap stays anchored at the canvas origin.
        if (isCentered) {
            shaderMatrix.postTranslate(
                drawRect.left + (dx + 0.5f).toInt(), drawRect.top + (dy + 0.5f).toInt()
            )
        }
        if (shader != null) {
            shader!!.setLocalMatrix(shaderMatrix)
        }
    }

    /**
     * In every branch the border is painted first, so the bitmap covers all of it except the blur
     * spill. The circle's radius is half the shorter side of drawRect.
     */
    override fun draw(canvas: Canvas?): Boolean {
        if (isCircle) {
            if (borderWidth > 0 && canvas != null) {
                canvas.drawOval(contentRect, borderPaint)
            }
            canvas?.drawCircle(
                drawRect.centerX(),
                drawRect.centerY(),
                Math.min(
                    drawRect.height() / 2.0f, drawRect.width() / 2.0f
                ), bitmapPaint
            )
        } else if (topLeft > 0 || topRight > 0 || bottomLeft > 0 || bottomRight > 0) {
            if (borderWidth > 0) {
                clipPath.reset()
                // Radii come in x,y pairs, in the corner order that Path.addRoundRect expects:
                // top-left, top-right, bottom-right, bottom-left.
                clipPath.addRoundRect(
                    contentRect, floatArrayOf(
                        topLeft,
                        topLeft,
                        topRight,
                        topRight,
                        bottomRight,
                        bottomRight,
                        bottomLeft,
                        bottomLeft
                    ), Path.Direction.CW
                )
                canvas?.drawPath(clipPath, borderPaint)
            }

            val clipPath = Path()
            clipPath.addRoundRect(
                drawRect, floatArrayOf(
                    topLeft,
                    topLeft,
                    topRight,
                    topRight,
                    bottomRight,
                    bottomRight,
                    bottomLeft,
                    bottomLeft
                ), Path.Direction.CW
            )
            canvas?.drawPath(clipPath, bitmapPaint)
        } else {
            if (borderWidth > 0 && canvas != null) {
                canvas.drawRoundRect(contentRect, radius, radius, borderPaint)
            }
            canvas?.drawRoundRect(drawRect, radius, radius, bitmapPaint)
        }
        return true
    }

    @TargetApi(21)
    override fun clipToOutline(canvas: Canvas?) {
        // Clipping follows the outline installed by applyOutlineProvider.
        view.setClipToOutline(true)
    }

    @TargetApi(21)
    override fun applyOutlineProvider(canvas: Canvas?) {
        view.setOutlineProvider(object : ViewOutlineProvider() {
            override fun getOutline(outlineView: View, outline: Outline) {
                // The outline uses the full view bounds, not the border-inset drawRect. The circle
                // case uses half the width as the corner radius.
                if (isCircle) {
                    val rect = Rect()
                    getViewBounds().roundOut(rect)
                    outline.setRoundRect(rect, rect.width() / 2.0f)
                } else if (topLeft > 0 || topRight > 0 || bottomLeft > 0 || bottomRight > 0) {
                    val convexPath = Path()
                    convexPath.addRoundRect(
                        getViewBounds(), floatArrayOf(
                            topLeft,
                            topLeft,
                            topRight,
                            topRight,
                            bottomRight,
                            bottomRight,
                            this@RoundedShapeDelegate.bottomLeft,
                            this@RoundedShapeDelegate.bottomLeft
                        ), Path.Direction.CCW
                    )
                    // setConvexPath accepts only convex paths; a rounded rectangle is one.
                    outline.setConvexPath(convexPath)
                } else {
                    outline.setRoundRect(
                        0, 0, view.getWidth(), view.getHeight(), radius
                    )
                }
            }
        })
    }

    /**
     * The rectangles are rebuilt before the shader because updateShaderMatrix reads drawRect. The
     * bounds arguments are ignored in favour of the view's current size.
     */
    override fun onBoundsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        updateRects()
        updateShader()
        updateBorderPaint()
    }

    /**
     * Routes background changes through updateBackground, so the shader and the redraw stay in
     * step.
     */
    override fun setBackgroundDrawable(background: Drawable?) {
        updateBackground(background)
    }
}
