/*
 * Holds a camera's firmware version, which is required, and an optional build date.
 */
package com.callevex.trac.camera.bean.camera

data class CameraCurrentVersionInfo(
    var buildDate: String? = null,
    val firmwareVersion: String
)
