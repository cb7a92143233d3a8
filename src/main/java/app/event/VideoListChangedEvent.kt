package app.event

import com.callevex.trac.camera.bean.CameraVideoInfoBean
import com.callevex.trac.camera.bean.FileUploadProgressChangeBean

/**
 * A camera video's upload progress changed (bean); addList holds videos that joined the list.
 */
data class VideoListChangedEvent(
    val bean: FileUploadProgressChangeBean,
    val addList: ArrayList<CameraVideoInfoBean>? = null
) : CameraEvent()
