package com.callevex.trac.camera.wifi

import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import app.config.AppConfig

/**
 * The phone's current Wi-Fi connection, read from the system's WifiManager.
 */
class WifiUtilInstance private constructor() {

    /** The SSID without its quotes, or null when the phone is on no Wi-Fi network. */
    fun getCurrentSsid(context: Context = AppConfig.getApplication()): String? {
        val ssid = wifiManager(context).connectionInfo?.ssid ?: return null
        if (ssid == WifiManager.UNKNOWN_SSID) return null
        return ssid.removeSurrounding("\"")
    }

    fun getConnectState(): SupplicantState? {
        return wifiManager(AppConfig.getApplication()).connectionInfo?.supplicantState
    }

    private fun wifiManager(context: Context): WifiManager {
        return context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    companion object {
        private val instance = WifiUtilInstance()

        @JvmStatic
        fun getInstance(): WifiUtilInstance = instance
    }
}
