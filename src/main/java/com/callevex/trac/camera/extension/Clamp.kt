/*
 * Bounds a Float or an Int to an inclusive range, returning the nearer bound when the value lies
 * outside it.
 */
package com.callevex.trac.camera.extension

/**
 * Clamps a number to a range
 */
fun Float.clampFloat(minNumber: Float, maxNumber: Float): Float {
    return when {
        this < minNumber -> {
            minNumber
        }
        this > maxNumber -> {
            maxNumber
        }
        else -> {
            this
        }
    }
}

fun Int.clampInt(minNumber: Int, maxNumber: Int): Int {
    // For example, 7.clampInt(0, 3) returns 3 and 1.clampInt(0, 3) returns 1.
    return when {
        this < minNumber -> {
            minNumber
        }
        this > maxNumber -> {
            maxNumber
        }
        else -> {
            this
        }
    }
}
