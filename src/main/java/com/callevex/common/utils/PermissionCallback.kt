package com.callevex.common.utils

/**
 * Result of a [PermissionRequest]: the granted ones (all = every asked one), and the denied ones
 * (never = the system will not ask again).
 */
interface PermissionCallback {
    fun onGranted(permissions: List<String>, all: Boolean)

    fun onDenied(permissions: List<String>, never: Boolean) {}
}
