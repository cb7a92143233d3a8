/*
 * Reports whether the string holds at least one character in the range U+4E00 to U+9FA5.
 */
package com.callevex.trac.camera.util

import java.util.regex.Pattern

object ChineseCharUtil {
    fun containsChinese(str: String?): Boolean {
        val regex = "[\\u4e00-\\u9fa5]"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(str)
        return matcher.find()
    }
}
