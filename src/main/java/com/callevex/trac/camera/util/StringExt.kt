package com.callevex.trac.camera.util

/**
 * Drops leading and trailing blanks and folds each run of blanks into one space, so that
 * recognised English keeps the single spaces its event names and "number 7" need.
 */
fun String.removeSpace(): String {
    return trim().replace(Regex("\\s+"), " ")
}
