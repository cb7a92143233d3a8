package app.event

import com.callevex.trac.camera.bean.CameraVideoInfoBean

/**
 * 摄像头视频列表回调事件
 */
class CameraVideoListEvent(val cameraVideoList: ArrayList<CameraVideoInfoBean>?) : CameraEvent()
