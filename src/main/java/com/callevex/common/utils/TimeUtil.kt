package com.callevex.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The current time, as milliseconds or as a string for file names.
 */
object TimeUtil {

    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** The current time as yyyyMMddHHmmssSSS. */
    fun currentTimeString(): String = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(Date())
}
