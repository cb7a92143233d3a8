/*
 * Null-tolerant emptiness check: returns false for null or an empty list, and true otherwise.
 */
package com.callevex.common.extension

fun List<*>?.isNotEmpty(): Boolean {
    if (this == null) return false
    if (this.size > 0) return true
    return false
}
