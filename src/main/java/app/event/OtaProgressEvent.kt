package app.event

import com.callevex.trac.camera.bean.camera.OtaProgressBean

/**
 * OTA 下载/升级进度
 */
data class OtaProgressEvent(val otaProgressBean: OtaProgressBean) : CameraEvent()
