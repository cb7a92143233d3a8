package app.event

import com.callevex.trac.camera.bean.camera.CameraTemperatureBean

/**
 * 摄像头温度变化事件
 */
data class CameraTemperatureChangeEvent(val cameraTemperatureBean: CameraTemperatureBean) : CameraEvent()
