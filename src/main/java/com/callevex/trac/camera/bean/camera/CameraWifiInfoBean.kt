/*
 * Describes a Wi-Fi network and its connection state, with every field nullable and defaulting to
 * null so an empty instance can be built; implementing Serializable lets instances go through Java
 * serialization.
 */
package com.callevex.trac.camera.bean.camera

import java.io.Serializable

data class CameraWifiInfoBean(
    var ssid: String? = null,
    var bssid: String? = null,
    var password: String? = null,
    var connected: Int? = null,
    var rssiQuality: Int? = null,
    var encType: Int? = null,
    var authMode: Int? = null,
    var isConnecting: Boolean? = null
): Serializable
