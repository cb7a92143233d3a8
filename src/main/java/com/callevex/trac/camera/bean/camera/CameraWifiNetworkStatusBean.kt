/*
 * Reports whether Wi-Fi is enabled and its strength; both fields may be null.
 */
package com.callevex.trac.camera.bean.camera

data class CameraWifiNetworkStatusBean(
    var enable: Boolean? = null,
    var strength: Int? = null
)
