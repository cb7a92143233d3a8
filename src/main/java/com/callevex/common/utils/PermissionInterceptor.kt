package com.callevex.common.utils

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * The steps of a [PermissionRequest] that the app can replace (e.g. to explain a permission
 * before the system asks). The defaults ask the system and hand denials to
 * [deniedPermissionRequest], which tells the callback.
 */
interface PermissionInterceptor {

    fun launchPermissionRequest(activity: Activity, allPermissions: List<String>, callback: PermissionCallback?) {
        XXPermissions.with(activity).permission(allPermissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                callback?.onGranted(permissions, all)
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                deniedPermissionRequest(activity, allPermissions, permissions, never, callback)
            }
        })
    }

    fun deniedPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        never: Boolean,
        callback: PermissionCallback?,
    ) {
        callback?.onDenied(deniedPermissions, never)
    }
}
