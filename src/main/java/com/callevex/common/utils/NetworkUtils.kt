/*
 * Answers questions about the device's current default network by reading its NetworkCapabilities
 * from ConnectivityManager anew on each call; ping instead probes a host directly.
 */
package com.callevex.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.config.AppConfig

/**
 * The state of the device's active network.
 */
object NetworkUtils {

    /**
     * Null when there is no active network, which the callers turn into false through == true.
     */
    private fun capabilities(): NetworkCapabilities? {
        val cm = AppConfig.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkCapabilities(cm.activeNetwork)
    }

    fun isConnected(): Boolean =
        capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /** Whether the host answers within 3 s. */
    fun ping(host: String): Boolean = try {
        java.net.InetAddress.getByName(host).isReachable(3000)
    } catch (e: java.io.IOException) {
        // An unknown host fails the lookup with UnknownHostException, an IOException, so it also
        // gives false.
        false
    }

    fun isWifi(): Boolean = capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    fun isMobile(): Boolean = capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
}
