/*
 * Base for shape-drawing view delegates. At construction it reads shape, background, border and
 * shadow settings from styled attributes, and it turns the background drawable into a bitmap that
 * subclasses paint. Subclasses get the view's size from getViewBounds and implement the drawing
 * and outline hooks; draw here paints nothing and returns true.
 */
package app.shape

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

abstract class ShapeDelegate(
    val view: View,
    context: Context,
    attributeSet: AttributeSet?,
    attrs: IntArray,
    attrIndex: IntArray
) : ShapeCallbacks {
    /**
     * These read-only settings are written only by readAttributes; background, bitmap and
     * borderColor stay writable.
     */
    var isCircle = false
        private set
    var radius = 0f
        private set
    var topLeft = 0f
        private set
    var topRight = 0f
        private set
    var bottomLeft = 0f
        private set
    var bottomRight = 0f
        private set
    var background: Drawable? = null
    var bitmap: Bitmap? = null
    var borderWidth = 0
        private set
    var borderColor = 0
    var shadowDx = 0
        private set
    var shadowDy = 0
        private set
    var isCentered = true
        private set

    init {
        // This runs inside the base constructor, before any subclass property initializers, so
        // readAttributes must not touch subclass state.
        readAttributes(context, attributeSet, attrs, attrIndex)
    }

    override fun draw(canvas: Canvas?): Boolean = true

    /**
     * Only swaps the drawable and bitmap; unlike updateBackground in the subclass, it neither
     * rebuilds a shader nor requests a redraw.
     */
    override fun setDrawable(drawable: Drawable) {
        background = drawable
        bitmap = toBitmap(background)
    }

    fun getViewBounds(): RectF = RectF(0f, 0f, view.getWidth().toFloat(), view.getHeight().toFloat())

    fun toBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        // A BitmapDrawable hands back its own bitmap. Any other drawable is rendered into a new
        // ARGB_8888 bitmap, and any exception yields null.
        return if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            try {
                val drawnBitmap: Bitmap = if (drawable is ColorDrawable) {
                    // A ColorDrawable has no intrinsic size, so a 2x2 bitmap holds its colour.
                    Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
                } else {
                    // Drawables without an intrinsic size report -1, which makes createBitmap
                    // throw; the catch then returns null.
                    Bitmap.createBitmap(
                        drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
                    )
                }
                val canvas = Canvas(drawnBitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                drawnBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }


    /**
     * attrIndexs maps positions to attributes: 0 circle, 1 radius, 2–5 top-left, top-right,
     * bottom-left and bottom-right radii, 6 colour, 7 drawable, 8 centered, 9 border width, 10
     * border colour, 11–12 shadow dx and dy. It must hold at least 13 entries.
     */
    fun readAttributes(context: Context, attributeSet: AttributeSet?, attrs: IntArray, attrIndexs: IntArray) {
        val array: TypedArray = context.obtainStyledAttributes(attributeSet, attrs)
        isCircle = array.getBoolean(attrIndexs[0], false)
        // getDimensionPixelOffset truncates to whole pixels, whereas the border and shadow values
        // use getDimensionPixelSize, which rounds.
        radius = array.getDimensionPixelOffset(attrIndexs[1], 0).toFloat()
        topLeft = array.getDimensionPixelOffset(attrIndexs[2], 0).toFloat()
        topRight = array.getDimensionPixelOffset(attrIndexs[3], 0).toFloat()
        bottomLeft = array.getDimensionPixelOffset(attrIndexs[4], 0).toFloat()
        bottomRight = array.getDimensionPixelOffset(attrIndexs[5], 0).toFloat()
        val color: Int = array.getColor(attrIndexs[6], 0)
        // The colour fill is always set, defaulting to transparent; a drawable attribute, when
        // present, replaces it.
        background = ColorDrawable(color)
        bitmap = toBitmap(background)
        if (array.hasValue(attrIndexs[7])) {
            background = array.getDrawable(attrIndexs[7])
            bitmap = toBitmap(background)
        }
        isCentered = array.getBoolean(attrIndexs[8], true)
        borderWidth = array.getDimensionPixelSize(attrIndexs[9], 0)
        borderColor = array.getColor(attrIndexs[10], 268435456)
        shadowDx = array.getDimensionPixelSize(attrIndexs[11], 0)
        shadowDy = array.getDimensionPixelSize(attrIndexs[12], 0)
        // TypedArray must be recycled after reading so the framework can reuse it.
        array.recycle()
    }
}
