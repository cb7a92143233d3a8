/*
 * Carries total and free storage as required Long values with no defaults.
 */
package com.callevex.trac.camera.bean.camera

data class CameraStorageInfoBean(
    var total: Long,
    var free:Long
)
