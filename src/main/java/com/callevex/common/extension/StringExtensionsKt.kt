/*
 * Helpers that shorten text with a trailing ellipsis, strip punctuation, and rewrite Chinese time
 * text with colon and dot separators.
 */
package com.callevex.common.extension

fun String.ellipsize(keepLength: Int): String {
    return if (length > keepLength) {
        "${substring(0, keepLength)}..."
    } else {
        this
    }
}

fun String.removePunctuation(): String {
    return replace(Regex("[\\p{Punct}]"), "")
}

fun String.cleanTimeText(): String {
    return replace(Regex("[时分秒]"), ":").let { result ->
        result.replace(Regex("[\\u4e00-\\u9fa5]"), ".")
    }.let { result ->
        if (result.last() != '.' && result.last() != ':') {
            result
        } else {
            // Drops one trailing dot or colon, so "12时30分" becomes "12:30:" and then "12:30".
            result.substring(0, result.length - 1)
        }
    }
}
