package app.event

import com.callevex.trac.camera.bean.camera.CameraNetworkStatusBean

/**
 * 摄像头网络状态事件
 */
data class CameraNetworkStatusEvent(var networkStatusBean: CameraNetworkStatusBean):CameraEvent()
