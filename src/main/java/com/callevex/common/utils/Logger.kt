package com.callevex.common.utils

import android.util.Log

/**
 * One logger for the whole app; every call writes one message under the "xlog" tag.
 */
object Logger {

    private const val TAG = "xlog"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun debug(msg: String) = d(msg)

    fun log(msg: String) = d(msg)

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun info(msg: String) = i(msg)

    fun warn(msg: String) {
        Log.w(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun error(msg: String) = e(msg)
}
