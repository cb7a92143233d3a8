/*
 * Holds the metadata for one recorded match video, which has a lens stream and a panoramic stream,
 * each with its own size and upload state. The sizes are read as KB. getNoUploadVideoSize checks
 * both upload states, picks the size to show and passes it to getVideoSizeUnit for formatting. The
 * @Transient fields hold UI state and are left out of Java serialization.
 */
package com.callevex.trac.camera.bean

import com.callevex.common.utils.JsonUtils
import com.callevex.trac.camera.bean.camera.CameraExtraInfoBean
import java.io.Serializable
import java.text.DecimalFormat
import kotlin.math.roundToInt

data class CameraVideoInfoBean(
    val id: Long,
    var videoId: Long? = null,
    var gmtCreate: Long? = null,
    var ourTeamId: Long? = null,
    var ourTeamName: String? = null,
    var ourOrgId: Long? = null,
    var ourOrgName: String? = null,
    var videoTitle: String? = null,
    var videoType: Int? = null,
    var videoUrl: String? = null,
    var matchDate: Long? = null,
    var videoDescribe: String? = null,
    var matchPlace: String? = null,
    var otherOrgName: String? = null,
    var otherTeamName: String? = null,
    var ourTeamType: Int? = null,//1.主场 2.客场
    var recordUserId: Long? = null,
    var recordUserName: String? = null,
    var recordDate: Long? = null,
    var videoDuration: Long? = null,
    var videoSize: Int? = null,//镜头视频
    var panoramicVideoDuration: Long? = null,
    var panoramicVideoSize: Int? = null,//全景视频
    var isUploading: Boolean? = null,//是否正在上传
    var extraInfo: String? = null,//本地配置信息
    @Transient
    var isEditModel: Boolean = false,
    @Transient
    var isChoose: Boolean = false,
    @Transient
    var uploadProgress: Int? = null,
    @Transient
    var matchDetailBean: MathDetailBean? = null,//比赛信息
    var uploadPriority: Int? = null,
    var panoramaUploadState: Int? = null,//null.还未解析状态状态 1.等待上传 2.正在上传 3.上传成功 4.上传失败
    var mirrorUploadState: Int? = null,//3.上传成功
) : Serializable {
    // 解析本地配置信息
    fun getExtraInfoBean(): CameraExtraInfoBean? {
        // A null or empty string returns null without calling the JSON parser.
        return if (!extraInfo.isNullOrEmpty()) {
            JsonUtils.fromJson<CameraExtraInfoBean>(extraInfo, CameraExtraInfoBean::class.java)
        } else {
            null
        }
    }

    // 直接将文件大小转换为合适单位的字符串
    fun getVideoSizeUnit(targetVideoSize: Int? = null): String {
        // A null argument falls back to the sum of both stream sizes, with missing sizes counted
        // as 0.
        val realVideoSize = if (targetVideoSize != null) targetVideoSize else (videoSize ?: 0) + (panoramicVideoSize ?: 0)
        // Sizes above 1024*1024 KB show as GB with two decimals, e.g. 1572864 becomes 1.5 and
        // prints "1.50GB".
        if (realVideoSize > 1024 * 1024) {
            return DecimalFormat("#.00").format(realVideoSize / 1024f / 1024f) + "GB"
        } else if (realVideoSize > 1024) {
            // The value is rounded to a whole MB, e.g. 1536 KB gives 1.5, which rounds to "2MB".
            return (realVideoSize / 1024.0).roundToInt().toString() + "MB"
        } else {
            // Any total up to 1024, including 0, prints unchanged as KB.
            return realVideoSize.toString() + "KB"
        }
    }

    //没上传成功的视频大小
    fun getNoUploadVideoSize(): String {
        //如果全景或者镜头都没有上传成功 需要显示两个视频大小
        return if (panoramaUploadState != 3 && mirrorUploadState != 3) {
            // State 3 means uploaded, so when neither stream has state 3 (null states included)
            // the combined size is shown.
            getVideoSizeUnit()
        } else {
            //哪个没有上传成功 显示哪个视频的大小
            if (panoramaUploadState != 3) {
                // The lens stream succeeded here, so only the panoramic size counts.
                getVideoSizeUnit(panoramicVideoSize)
            } else if (mirrorUploadState != 3) {
                // Only the panoramic stream succeeded, so only the lens size counts.
                getVideoSizeUnit(videoSize)
            } else {
                ""
            }
        }
    }

}
