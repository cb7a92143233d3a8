/*
 * Holds Wi-Fi network fields; every one is nullable and defaults to null.
 */
package com.callevex.trac.camera.bean

data class ServerWifiInfoBean(
    var userWifiId: Long? = null,
    var ssid: String? = null,
    var bssid: String? = null,
    var password: String? = null,
    var encType: Int? = null,
    var authMode: Int? = null
)
