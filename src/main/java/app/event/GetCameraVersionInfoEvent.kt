package app.event

import com.callevex.trac.camera.bean.camera.CameraCurrentVersionInfo

/**
 * 获取摄像头版本的回调事件
 */
data class GetCameraVersionInfoEvent(var cameraVersionInfo: CameraCurrentVersionInfo): CameraEvent()
