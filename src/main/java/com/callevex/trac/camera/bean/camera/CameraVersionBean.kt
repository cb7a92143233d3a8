/*
 * Carries a firmware version string that must be passed but may be null.
 */
package com.callevex.trac.camera.bean.camera

data class CameraVersionBean(
    var firmwareVersion: String?
)
