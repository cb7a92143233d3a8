package com.callevex.trac.camera.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import com.callevex.trac.camera.R
import android.view.View
import android.widget.TextView

/**
 * Builds a TextView's text piece by piece: append() starts a piece, setClickSpan() styles the last
 * piece, create() writes the whole text into the view given to with().
 */
class SpanUtils private constructor(private val textView: TextView) {

    private val builder = SpannableStringBuilder()
    private var pieceStart = 0

    fun append(text: CharSequence): SpanUtils {
        pieceStart = builder.length
        builder.append(text)
        return this
    }

    /** Makes the last appended piece tappable, drawn in [color], underlined when [underline]. */
    fun setClickSpan(color: Int, underline: Boolean, onClick: (View) -> Unit): SpanUtils {
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(widget)

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        }, pieceStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /** Appends [bitmap] as an image, aligned by [align] (a DynamicDrawableSpan alignment). */
    fun appendImage(bitmap: Bitmap, align: Int): SpanUtils {
        pieceStart = builder.length
        builder.append(" ")
        builder.setSpan(ImageSpan(textView.context, bitmap, align), pieceStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /** Draws the last appended piece in the app's highlight colour. */
    fun highlight(): SpanUtils {
        builder.setSpan(ForegroundColorSpan(textView.context.getColor(R.color.common_color_1d7afc)), pieceStart, builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /** Draws the last appended piece in bold. */
    fun setBold(): SpanUtils {
        builder.setSpan(StyleSpan(Typeface.BOLD), pieceStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /** Draws the last appended piece [px] pixels high. */
    fun setFontSize(px: Int): SpanUtils {
        builder.setSpan(AbsoluteSizeSpan(px), pieceStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /** Puts [px] of blank space before the next piece. */
    fun setMarginStart(px: Int): SpanUtils {
        val start = builder.length
        builder.append(" ")
        builder.setSpan(object : ReplacementSpan() {
            override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?) = px

            override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun create(): SpannableStringBuilder {
        textView.text = builder
        return builder
    }

    companion object {
        @JvmStatic
        fun with(textView: TextView): SpanUtils = SpanUtils(textView)
    }
}
