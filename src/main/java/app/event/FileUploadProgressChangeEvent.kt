package app.event

import com.callevex.trac.camera.bean.FileUploadProgressChangeBean

/**
 * 相机上传视频进度
 */
data class FileUploadProgressChangeEvent(val progressBean: FileUploadProgressChangeBean) : CameraEvent()
