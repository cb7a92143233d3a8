/*
 * Builds the "start tv" camera request, holding match details, court corner points, and battery
 * and storage warning thresholds. The thresholds are copied from CameraInfoManager.config when an
 * instance is created, so later config changes do not reach a request that is already built.
 */
package com.callevex.trac.camera.websocket.request

import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest

import java.io.Serializable

import com.callevex.trac.camera.manager.CameraInfoManager

class StartLiveRequestBean : BaseCameraRequest("start tv"), Serializable {
    class SiteAnnotation : Serializable{
        var leftTop: String? = "0,0"
        var leftBottom: String? = "0,0"
        var rightTop: String? = "0,0"
        var rightBottom: String? = "0,0"
        var leftBallPlate: String? = "0,0"
        var rightBallPlate: String? = "0,0"
        //以下是比赛过程中所需要的
        @Transient var leftFreeThrow: String? = "0,0"
        @Transient var rightFreeThrow: String? = "0,0"
        @Transient var leftEquinox: String? = "0,0"
        @Transient var rightEquinox: String? = "0,0"
        @Transient var centerLine: String? = "0,0"
        @Transient
        var courtType = 1
        //接口要求的，实际api不传，从这边获取
        @Transient
        var viewMode = 0
    }
    /**
     * Starts with a fresh annotation where every point is "0,0", so this field is never null.
     */
    var siteAnnotation: SiteAnnotation =SiteAnnotation()

    /**视频类型（1-本地 2-网络 3-离线）*/
    var videoType: Int? = null

    /**视频标题*/
    var videoTitle: String? = null

    /**调度接口返回的流url地址*/
    var streamingAddressUrl: String? = null

    /**录播人*/
    var recordUserName: String? = null

    /**录播人*/
    var recordUserId: Long? = null

    /**录播时间*/
    var recordDate: Long? = null

    /**视频质量*/
    var videoQuality: IntArray? = null

    /**我方队伍Id*/
    var ourTeamId: Long? = null

    /**我方队伍*/
    var ourTeamName: String? = null

    /**对方组织*/
    var otherOrgName: String? = null

    /**对方队伍*/
    var otherTeamName: String? = null

    /**我方组织Id*/
    var ourOrgId:Long?=null

    /**我方组织名字*/
    var ourOrgName:String? = null

    /**比赛id*/
    var gameId: Long? = null
    // 半场2
    var halfCourtSelection:Int? = null

    var extraInfo:String?=null

    //电量低于希望值
    var lowPower:Int = 0
    //电量极低值
    var veryLowPower = 0
    //剩余存储低于希望值
    var lowStorage = 0L
    //剩余存储极低值
    var veryLowStorage = 0L
    /**
     * Runs after the property initializers above, so the config values replace the zero defaults.
     */
    init {
        lowPower = CameraInfoManager.config.recordingLowPower
        lowStorage = CameraInfoManager.config.recordingLowStorage
        // The very low thresholds come from the recordingHighLow settings.
        veryLowPower = CameraInfoManager.config.recordingHighLowPower
        veryLowStorage = CameraInfoManager.config.recordingHighLowStorage
    }

}
