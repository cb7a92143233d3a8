/*
 * Reads the birth date and a gender code from an 18-character ID number. Other lengths, non-digit
 * dates or invalid dates give null.
 */
package com.callevex.trac.camera.util

import android.text.TextUtils
import java.text.SimpleDateFormat

object IdCardUtil {
    fun getBirthdayMillis(idNumber: String?): Long? = try {
        if (!idNumber.isNullOrEmpty() && idNumber.length == 18) {
            val birthday = idNumber.substring(6, 14)
            val fmt = SimpleDateFormat("yyyyMMdd").apply { isLenient = false }
            if (TextUtils.isDigitsOnly(birthday)) fmt.parse(birthday)!!.time else null
        } else null
    } catch (e: Exception) {
        null
    }

    /** 第 17 位为偶数返回 2，否则返回 1 */
    fun getGenderCode(idNumber: String?): Int? {
        if (idNumber.isNullOrEmpty() || idNumber.length != 18) return null
        // Digit character codes share the digit's parity, so '3' (code 51) gives 1.
        return if (idNumber[16].code % 2 == 0) 2 else 1
    }
}
