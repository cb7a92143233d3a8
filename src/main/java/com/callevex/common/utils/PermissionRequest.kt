/*
 * Collects permissions on a builder tied to one Activity and hands them to the
 * PermissionInterceptor the companion holds at request time. The interceptor and the debug flag
 * are shared by the whole process, so setInterceptor changes every later request.
 */
package com.callevex.common.utils

import android.app.Activity
import android.content.Context
import com.hjq.permissions.XXPermissions

/**
 * Asks for runtime permissions through the app-wide [PermissionInterceptor]:
 * `PermissionRequest.with(activity).permissions(list).request(callback)`.
 */
class PermissionRequest private constructor(private val activity: Activity) {
    private val permissions = ArrayList<String>()

    /**
     * Adds to what earlier calls gave, so repeated calls accumulate and duplicates are kept.
     */
    fun permissions(permissions: List<String>) = apply {
        this.permissions.addAll(permissions)
    }

    fun request(callback: PermissionCallback?) {
        if (debugMode) {
            Logger.d("PermissionRequest ${activity.javaClass.simpleName} $permissions")
        }
        interceptor.launchPermissionRequest(activity, permissions, callback)
    }

    companion object {
        /**
         * The default keeps the interface's own steps unchanged.
         */
        private var interceptor: PermissionInterceptor = object : PermissionInterceptor {}
        private var debugMode = false

        fun with(activity: Activity) = PermissionRequest(activity)

        fun hasPermission(context: Context, vararg permissions: String): Boolean =
            XXPermissions.isGranted(context, *permissions)

        fun setInterceptor(interceptor: PermissionInterceptor) {
            this.interceptor = interceptor
        }

        fun setDebugMode(debugMode: Boolean) {
            this.debugMode = debugMode
        }
    }
}
