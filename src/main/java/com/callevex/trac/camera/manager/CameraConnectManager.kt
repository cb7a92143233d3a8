package com.callevex.trac.camera.manager

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.callevex.common.extension.navigateTo
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 连接相机的入口：先取得蓝牙扫描所需的权限，再打开设备搜索页。
 */
object CameraConnectManager {

    /** What a Bluetooth scan for the camera needs on this Android version. */
    fun getPermissions(): List<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayListOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } else {
            arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    /**
     * Runs [onGranted] once every permission is granted; by default that opens the device search.
     * A denied permission opens nothing.
     */
    fun startConnectDevice(activity: FragmentActivity, onGranted: () -> Unit = { openDeviceSearch(activity) }) {
        XXPermissions.with(activity).permission(getPermissions()).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    onGranted()
                }
            }
        })
    }

    /** The search lists the cameras bound to [orgId], or to the current organization when null. */
    fun openDeviceSearch(activity: Activity, orgId: Long? = null) {
        activity.navigateTo("/camera/device_search_activity", "long_key", orgId)
    }
}
