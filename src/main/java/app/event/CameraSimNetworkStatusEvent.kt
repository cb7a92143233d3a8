package app.event

import com.callevex.trac.camera.bean.camera.CameraSimNetworkStatusBean

/**
 * 摄像头SIM卡网络状态事件
 */
data class CameraSimNetworkStatusEvent(var bean: CameraSimNetworkStatusBean?) : CameraEvent()
