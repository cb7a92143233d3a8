/*
 * Holds a SIM network's provider name and RSSI level; both fields default to null.
 */
package com.callevex.trac.camera.bean.camera

data class CameraSimNetworkStatusBean(
    var provider: String? = null,
    var rssi_level: Int? = null
)
