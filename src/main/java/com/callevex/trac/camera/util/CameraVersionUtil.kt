/*
 * Answers camera feature questions from two sources: the capability list in the websocket
 * registration record, checked for a constant's type, and the firmware version string, trimmed of
 * its last two characters and compared part by part against fixed thresholds. Every check returns
 * false when its source is null.
 */
package com.callevex.trac.camera.util

import com.callevex.trac.camera.constant.CameraCapabilityConstant
import com.callevex.trac.camera.websocket.DispatchWebSocketMessageManager
import com.callevex.trac.camera.manager.CameraInfoManager

/**
 * 相机固件版本与能力判断
 */
object CameraVersionUtil {

    /**
     * 获取固件版本的基础部分（去掉末尾两个字符）
     */
    fun getFirmwareVersionBase(): String? {
        val version = CameraInfoManager.getCurrentVersionInfo()?.firmwareVersion
        // The last two characters are dropped before any comparison, so the isFirmwareAbove checks
        // compare only what comes before them.
        return version?.substring(0, version.length - 2)
    }

    /**
     * 比较两个版本号的大小
     * @return 负数表示 v1 < v2，0 表示相等，正数表示 v1 > v2
     */
    fun compareVersion(v1: String, v2: String): Int {
        val parts1 = v1.split(".").dropLastWhile { it.isEmpty() }
        val parts2 = v2.split(".").dropLastWhile { it.isEmpty() }

        for (i in 0 until maxOf(parts1.size, parts2.size)) {
            val p1 = parts1.getOrNull(i)?.toInt() ?: 0
            val p2 = parts2.getOrNull(i)?.toInt() ?: 0
            if (p1 > p2) return 1
            if (p1 < p2) return -1
        }
        return 0
    }

    fun supportsBasketballHalfCourt(): Boolean {
        val capability =
            DispatchWebSocketMessageManager.cameraRegister?.capability
        return capability?.contains(CameraCapabilityConstant.BASKETBALL_HALF_COURT.type) == true
    }

    /**
     * 是否支持重传机制
     */
    fun supportsPushRetry(): Boolean {
        val capability =
            DispatchWebSocketMessageManager.cameraRegister?.capability
        return capability?.contains(CameraCapabilityConstant.PUSH_RETRY_CAPABILITY.type) == true
    }

    /**
     * 当前固件版本（去掉末尾两个字符后）是否大于 5.105.12.7
     */
    fun isFirmwareAbove5105(): Boolean {
        val currentVersion = getFirmwareVersionBase() ?: ""
        // Only a strictly greater version passes. An unknown version becomes "", which splits to
        // no parts, compares as all zeros, returns -1 and so gives false.
        return compareVersion(currentVersion, "5.105.12.7") == 1
    }

    /**
     * 是否支持视频缓存帧数
     */
    fun supportsVideoCacheFrames(): Boolean {
        val capability =
            DispatchWebSocketMessageManager.cameraRegister?.capability
        return capability?.contains(CameraCapabilityConstant.VIDEO_CACHE_FRAMES.type) == true
    }

    fun isFirmwareAbove5107(): Boolean {
        val currentVersion = getFirmwareVersionBase() ?: ""
        return compareVersion(currentVersion, "5.107.12.29") == 1
    }
}
