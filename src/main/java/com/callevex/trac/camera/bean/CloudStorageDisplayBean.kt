/*
 * Holds four nullable values for a prompt window, each null until a caller assigns it.
 */
package com.callevex.trac.camera.bean

/**
 *
 * @Description 是否展示提示
 *
 */
class CloudStorageDisplayBean {
    var isShowWindow: Boolean? = null
    var buttonText: String? = null
    var windowContent: String? = null
    var canJump: Boolean? = null
}
