package diff

import androidx.recyclerview.widget.DiffUtil
import com.callevex.trac.camera.bean.CameraVideoInfoBean
import com.callevex.trac.camera.bean.FileUploadProgressChangeBean

/**
 * 相机视频列表的差异：同一 id 为同一条视频；只有上传进度变化时按局部刷新处理。
 */
class VideoDiffCallback(
    private val oldList: List<CameraVideoInfoBean>,
    private val newList: List<CameraVideoInfoBean>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    /** A change of the upload progress alone rebinds only the progress views. */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return if (old.copy(uploadProgress = new.uploadProgress) == new) new.uploadProgress else null
    }

    object VideoDiffHelper {
        /**
         * The list with [addList]'s videos in place of those with the same id, and the camera's
         * [progress] report on the video it names. Videos the list does not hold yet go first, and
         * [onNewVideos] is told so the screen can load what they need.
         */
        fun mergeAddList(
            addList: List<CameraVideoInfoBean>?,
            current: List<CameraVideoInfoBean>,
            progress: FileUploadProgressChangeBean? = null,
            onNewVideos: () -> Unit
        ): MutableList<CameraVideoInfoBean> {
            val merged = current.map { video -> addList?.firstOrNull { it.id == video.id } ?: video.withProgress(progress) }.toMutableList()
            val added = addList.orEmpty().filter { video -> current.none { it.id == video.id } }
            if (added.isNotEmpty()) {
                merged.addAll(0, added)
                onNewVideos()
            }
            return merged
        }

        private fun CameraVideoInfoBean.withProgress(p: FileUploadProgressChangeBean?) = if (p == null || p.id != id) this else
            copy(uploadProgress = p.percent, isUploading = p.percent != 100, uploadPriority = p.uploadPriority,
                panoramaUploadState = p.panoramaUploadState, mirrorUploadState = p.mirrorUploadState)

        /** The list without the video whose upload was cancelled. */
        fun removeUpload(uploadId: Long?, current: List<CameraVideoInfoBean>): MutableList<CameraVideoInfoBean> {
            return current.filterNot { it.id == uploadId }.toMutableList()
        }
    }
}
