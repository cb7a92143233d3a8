/*
 * Enumerates camera capabilities, each pairing a fixed integer type code with a readable
 * description.
 */
package com.callevex.trac.camera.constant

enum class CameraCapabilityConstant(val type: Int, val description: String) {

    PUSH_RETRY_CAPABILITY(type = 1, description = "直播重试功能"),
    VIDEO_CACHE_FRAMES(type = 2, description = "算法添加3秒缓存帧"),
    BASKETBALL_HALF_COURT(type = 3, description = "篮球半场功能");
}
