package com.callevex.trac.camera.websocket.request

import android.os.Parcel
import android.os.Parcelable
import com.callevex.common.utils.JsonUtils
import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest
import app.config.AppConfig
import net.renladex.RetrofitManager
import oss.OssConfig

/**
 * Action "upload video oss"; implements Parcelable so it can travel in Android Intents and
 * Bundles.
 */
class CameraVideoUploadRequest() : BaseCameraRequest("upload video oss"), Parcelable {
    var ossAccessKeyId: String = "YOUR_OSS_ACCESS_KEY_ID" // oss accessKeyId
    var ossAccessKeySecret: String = "YOUR_OSS_ACCESS_KEY_SECRET" // oss accessKeySecret
    var ossEndPoint: String
    var ossBucketName: String
    var tokenName: String? = null // 云服务 tokenName
    var tokenValue: String? = null // 云服务 tokenValue
    var saveVideoUrl: String // 保存视频到云服务;

    var panoramicVideoUrl: String? = null; // 全景视频文件名称;
    var panoramicVideoSize: Int? = null; // 全景视频大小;
    var panoramicVideoDuration: Int? = null; // 全景流视频时长;
    var isPanoramicColdStorage: Int? = null; // 是否上传全景冷存储
    var videoUrl: String? = null; // 原视频文件名称;
    var videoDuration: Int? = null; // 原视频视频时长;
    var videoSize: Int? = null; // 原视频大小;

    var videoTitle: String? = null; // 视频标题;
    var ourTeamId: Long? = null; // 我方球队id;
    var ourTeamName: String? = null; // 我方球队名;
    var ourTeamType: Int? = null; // 我方球队类型;
    var otherTeamName: String? = null; // 敌方名字;
    var ourOrgId: Long? = null; // 我方组织id
    var ourOrgName: String? = null; // 我方组织名
    var otherOrgName: String? = null; // 敌方组织名
    var videoType: Int? = null; // 视频分类;
    var videoDescribe: String? = null; // 视频描述;
    var matchPlace: String? = null; // 比赛地点;
    var id: Long? = null; // 比赛id;
    var recordDate: Long? = null; // 视频拍摄日期;
    var recordUserId: Long? = null; // 视频录制人员;
    var uploadPriority: Int? = null; // 上传优先级;
    var extraInfo: String? = null; // 额外信息json
    /**
     * Endpoint, bucket, tokens and save URL are read once here, so later config or token changes
     * never reach an existing request; tokens stay null without a tokenBean.
     */
    init{
        ossEndPoint = OssConfig.endPoint()
        ossBucketName = OssConfig.bucketName()
        tokenName = AppConfig.tokenBean?.tokenName
        tokenValue = AppConfig.tokenBean?.tokenValue
        // The "/video/saveVideo" path is appended directly to whatever baseUrl returns.
        saveVideoUrl = RetrofitManager.baseUrl + "/video/saveVideo" // 保存视频
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // The request's fields are stored in the parcel as one JSON string.
        parcel.writeString(JsonUtils.gsonUtilInstance.toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<CameraVideoUploadRequest> {
        override fun createFromParcel(parcel: Parcel): CameraVideoUploadRequest {
            parcel.run {
                // Reads the JSON string from writeToParcel back into a request with the same
                // fields.
                return JsonUtils.gsonUtilInstance.fromJson(readString(), CameraVideoUploadRequest::class.java)
            }
        }
        override fun newArray(size: Int): Array<CameraVideoUploadRequest?> = arrayOfNulls(size)
    }

}
