/*
 * Joins the text inside each pair of round parentheses with a full-width comma, matching lazily,
 * so "a(b(c)d)" yields "b(c".
 */
package com.callevex.common.utils

import java.util.regex.Pattern

object ParenthesesExtractor {
    fun extractParentheses(content: String): String {
        val pattern = Pattern.compile("\\((.*?)\\)")
        val matcher = pattern.matcher(content)
        val parts = mutableListOf<String>()
        while (matcher.find()) {
            parts.add(matcher.group(1))
        }
        return parts.joinToString("，")
    }
}
