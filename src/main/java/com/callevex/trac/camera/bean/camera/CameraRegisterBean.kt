/*
 * Camera registration data: token, MAC, state, start time, video info and integer capability
 * codes, each nullable and defaulting to null.
 */
package com.callevex.trac.camera.bean.camera

import com.callevex.trac.camera.bean.CameraVideoInfoBean
import java.util.ArrayList

data class CameraRegisterBean(
    var devToken: String? = null,
    var devMac: String? = null,
    var devState: Int? = null,
    var startTime: Long? = null,
    var videoInfo: CameraVideoInfoBean? = null,
    var capability: ArrayList<Int>? = null,
)
