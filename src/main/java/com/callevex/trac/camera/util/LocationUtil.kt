/*
 * Helps the app check whether the device's location service is on, and sends the user to the
 * system screen that turns it on.
 */
package com.callevex.trac.camera.util

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity

object LocationUtil {
    // 跳转定位设置页面
    fun openLocationSettings(context: FragmentActivity) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // The outcome comes back to this activity's onActivityResult under request code 100.
        context.startActivityForResult(intent, 100) // 定位服务代码
    }

    // 检查是否开启了定位服务
    fun isLocationEnabled(activity: FragmentActivity?): Boolean {
        // 获取定位系统服务
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        // 判断定位服务是否启用（GPS 或 网络定位）
        val isGpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        // A null activity or a missing LocationManager counts as disabled.
        val isNetworkEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false

        // 如果任一定位提供者开启了，就认为定位服务可用
        return isGpsEnabled || isNetworkEnabled
    }

}
