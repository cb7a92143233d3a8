package com.callevex.common.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps a text within [maxBytes], counting a character above U+00FF (e.g. a Chinese one) as two
 * bytes and any other as one; input that would pass the limit is cut where it still fits.
 */
class ByteLengthFilter(private val maxBytes: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        var room = maxBytes - byteLength(dest.subSequence(0, dstart)) - byteLength(dest.subSequence(dend, dest.length))
        var keep = start
        while (keep < end) {
            room -= byteLength(source[keep].toString())
            if (room < 0) break
            keep++
        }
        if (keep < end && keep > start && source[keep - 1].isHighSurrogate()) keep--
        return if (keep == end) null else source.subSequence(start, keep)
    }

    companion object {
        fun byteLength(text: CharSequence?): Int = text?.sumOf { if (it.code > 0xFF) 2 else 1 as Int } ?: 0
    }
}
