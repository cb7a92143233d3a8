package com.callevex.trac.camera.util

import android.icu.text.Transliterator

/**
 * 汉字转拼音（用于成员按首字母分组）
 */
object PinYinUtil {

    private val transliterator by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

    /**
     * Han characters become their pinyin without tones, other text stays as it is. A null or empty
     * name gives "#", so it falls into the catch-all group.
     */
    fun toPinYin(text: String?): String {
        if (text.isNullOrEmpty()) return "#"
        return transliterator.transliterate(text)
    }
}
