/*
 * Pairs an OTA status code with a progress value, both required Ints.
 */
package com.callevex.trac.camera.bean.camera

data class OtaProgressBean(
    var status: Int,
    var progress: Int,
)
