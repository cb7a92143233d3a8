/*
 * A serializable record describing one cloud video, with helpers that prefer a downloaded local
 * copy of the video and format its size for display. getLocalVideoUrl strips query parameters from
 * the URL through getRemoveAllParamUrl and uses the result as the key for a download lookup in the
 * app database. It returns the stored local path only when that file still exists on disk.
 * getVideoSizeUnit adds the regular and panoramic sizes and picks a unit label.
 */
package com.callevex.trac.camera.bean

import android.text.TextUtils
import com.callevex.trac.camera.room.MyDataBase
import app.config.AppContextProvider
import java.io.File
import java.io.Serializable
import java.text.DecimalFormat
import kotlin.math.roundToInt

data class CloudVideoInfoBean(
    var videoId: Long,
    var gameId: Long,
    var gmtCreate: Long ?= null,
    var teamId: Long ?= null,
    var videoTitle: String ?= null,
    var videoLabel: String ?= null,
    var videoType: Int ?= null,
    var videoUrl: String ?= null,
    var coverUrl: String ?= null,//封面Url
    var panoramicVideoUrl: String ?= null,
    var gameTime: Long ?= null,
    var videoDescribe: String ?= null,
    var matchPlace: String ?= null,
    var recordUserId: Long ?= null,
    var recordUserName: String ?= null,//录像用户username
    var recordDate: Long ?= null,//最新录像时间
    var videoDuration: Long ?= null,//视频时长分钟
    var videoSize: Int ?= null,//视频大小
    var collectionState: Int ?= null,//0:未收藏 1:收藏
    var permissionType: Int ?= null,//0:有权限 非0:无权限
    var homeTeamName: String ?= null,//home球队名称
    var homeTeamId: Long ?= null,//home球队id
    var awayTeamName: String ?= null,//away球队名称
    var homeOrgName: String ?= null,//home球队所属机构名称
    var awayOrgName: String ?= null,//away球队所属机构名称
    var homeTeamAvatarUrl: String ?= null,
    var awayTeamAvatarUrl: String ?= null,
    var panoramicVideoDuration: Int ?= null,/** 全景视频时长 秒*/
    var panoramicVideoSize: Int ?= null,/** 全景视频大小 */

    var homeScore: Int ?= null, //主队得分
    var awayScore: Int ?= null, //客队得分
    var gameType: Int ?= null, /** 比赛类型 1 教练员录入 2统计规则 */
    var scoringModelType: Int ?= null,/** 0:未选择记分模式 1传统记分模式  2专业记分模式*/
    var videoCategory: Int ?= null, /**  /1：录制的比赛视频，2：语音识别的视频，3：我的那些云视频中,4:训练视频 */
    var belongTeamUserId: Long ?= null,/** 云视频归属人 */
    var belongTeamId: Long ?= null,/** 云视频归属人所在的团队 */
    var secondLevel: Int ?= null,/** 100:所有视频列表 101:云录制视频列表 102:三角龙视频列表 103:个人专属视频 */
    var thirdLevel: Int ?= null,/** 2:团队视频列表 3:个人专属视频列表 */
    var gameTeamType: Int ?= null,  //1:主队 2:客队
    var showAnalyzeButton: Boolean ?= null,  //AI分析按钮
    var isOpenAi: Int ?= null, //是否开通智能检测 0:未开通 1:已开通
    var gameMode: Int ?= null,  // 0:未选择模式 1传统记分模式  2专业记分模式
    var trainingType: Int ?= null,// 2:科研训练
    var showChangeBelongingButton: Boolean ?= null,// 显示更换归属人按钮
    var showShootingAnalysisButton: Boolean ?= null,//显示投篮分析按钮

    var releaseSpeed: String ?= null,
    var releaseAngle: String ?= null,
    var elbowUpAngle: String ?= null,
    var kneeFlexionAngle: String ?= null,

    @Transient
    var isShowCollectIcon: Boolean = true, //显示收藏按钮  true:显示收藏 false：不显示收藏
) : Serializable {

    companion object {

        fun getLocalVideoUrl(videoUrl: String): String {

            // Using the parameterless URL as the key lets URLs that differ only in their query
            // string match the same download record.
            val urlVar = getRemoveAllParamUrl(videoUrl)
            val videoInfoCacheBean = MyDataBase.getDatabase(AppContextProvider.getContext()).getVideoDownloadDao().findByUrlAndStatus(
                urlVar, -3)
            val videoLocalUrl = videoInfoCacheBean?.localFilePath
            // The record can outlive its file, so the path is used only if the file is still
            // there. Otherwise the original URL is returned with its parameters kept.
            if (!TextUtils.isEmpty(videoLocalUrl) && File(videoLocalUrl!!).exists()){
                return videoLocalUrl
            }
            return videoUrl

        }

        /** 去除URL 的所有请求参数*/
        fun getRemoveAllParamUrl(url: String): String{

            var varUrl = url
            if (varUrl.contains("?")){
                // Cuts at the first "?", so "a?b?c" becomes "a". A URL with no "?" is returned
                // unchanged.
                val index = varUrl.indexOf("?")
                varUrl = varUrl.substring(0, index)
            }

            return varUrl
        }
    }


    // Sizes are treated as kilobytes, and null sizes count as 0, giving "0KB".
    fun getVideoSizeUnit(): String {
        val formatVideoSize: Int = (videoSize?:0) + (panoramicVideoSize?:0)
        // Both thresholds are strict, so 1024 gives "1024KB" and 1048576 gives "1024MB". For
        // example, 1500 gives 1500/1024 ≈ 1.46, which rounds to "1MB". 2000000 gives ≈1.907, which
        // formats as "1.91GB".
        return if (formatVideoSize>1024*1024){
            DecimalFormat("#.00").format(
                formatVideoSize / 1024f / 1024f) + "GB"
        }else if (formatVideoSize>1024){
            "${(formatVideoSize / 1024.0).roundToInt()}MB"
        }else{
            "${formatVideoSize}KB"
        }
    }

}
