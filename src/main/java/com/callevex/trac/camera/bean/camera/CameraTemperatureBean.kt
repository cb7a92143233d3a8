/*
 * Wraps one required Int temperature reading in a value-equal data class.
 */
package com.callevex.trac.camera.bean.camera

data class CameraTemperatureBean(
    val temperature: Int,
)
