package app.event

import com.callevex.trac.camera.bean.camera.CameraPowerInfoBean

/**
 * 摄像头电量变化事件
 */
data class CameraPowerChangeEvent(val cameraPowerTempBean: CameraPowerInfoBean): CameraEvent()
