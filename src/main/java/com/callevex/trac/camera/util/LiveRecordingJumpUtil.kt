/*
 * Routes the camera app from a game or a camera registration into the matching recording screen,
 * and keeps the chosen pregame setup bean in the shared currentSetUpBean field.
 * navigateToPregameSetUp is the central path: it stamps the game id, may copy the registered
 * camera's video state into the bean, stores the bean, splits pre-selected members into home and
 * away lists, and picks a route from scoring mode and sport type. A game whose scoring state is 2
 * leads instead to a dialog that sends an end-live message over the web socket and finishes the
 * top activity. navigateVideoTypeDetail and handleCameraRegisterResult both feed into that path.
 */
package com.callevex.trac.camera.util

import android.app.Activity
import android.text.TextUtils
import app.imageutil.ActivityStack
import com.callevex.common.base.dialog.ActivityCallback
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.showToastRes
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.startlive.record.BaseRecordCameraActivity
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.bean.camera.CameraRegisterBean
import com.callevex.trac.camera.constant.RoutePath
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.websocket.DispatchWebSocketMessageManager
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.EndLiveRequestBean
import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest
import com.callevex.trac.camera.manager.CameraInfoManager

/**
 * 录制页面跳转
 */
object LiveRecordingJumpUtil {

    /**
     * 当前赛前设置信息
     */
    var currentSetUpBean: PregameSetUpTeamBean? = null
        set

    /**
     * 根据计分模式和比赛类型获取录制页路由
     * @param scoringModelType 1简易计分 2、3专业计分 4无计分
     * @param gameSportType 1足球
     */
    fun getRecordActivityRoute(scoringModelType: Int?, gameSportType: Int?): String {
        // Example: mode 3 with sport 1 gives the football professional route, and mode 2 with
        // sport 2 gives the generic professional route. A null or unlisted mode such as 5 yields
        // an empty string, which navigateToPregameSetUp sends to the no-scoring screen.
        return when {
            scoringModelType == 1 -> {
                if (gameSportType == 1) {
                    "/camera/camera_football_scoring_simple_activity"
                } else {
                    "/camera/camera_live_recording_simple_activity"
                }
            }

            scoringModelType == 2 || scoringModelType == 3 -> {
                if (gameSportType == 1) {
                    "/camera/camera_football_scoring_profession_activity"
                } else {
                    "/camera/camera_live_scoring_profession_activity"
                }
            }
            scoringModelType == 4 -> {
              return "/camera/live_no_scoring_activity"
            }
            else -> ""
        }
    }

    /**
     * 获取球队成员预选人数上限
     */
    fun getPreSelectedCountLimit(): Int {
        // Falls back to 30 when the app config is not loaded or the field is null.
        return AppConfigManager
            .appConfigBean?.teamUserPreSelectedCountLimit ?: 30
    }

    /**
     * 跳转到赛前设置或录制应用页
     */
    fun navigateToPregameSetUp(
        gameId: Long,
        response: PregameSetUpTeamBean,
        isRecordScoring: Boolean = true
    ) {
        response.gameId = gameId

        // Camera fields are copied only for recording with scoring and only if a registration
        // exists; otherwise the bean keeps its own values.
        if (isRecordScoring) {
            val cameraRegister = DispatchWebSocketMessageManager.cameraRegister
            cameraRegister?.let {
                response.videoIndex = it.videoInfo?.getExtraInfoBean()?.videoIndex
                response.playType = it.devState
                response.recordStartTime = it.startTime
                response.halfCourtSelection = it.videoInfo?.getExtraInfoBean()?.halfCourtSelection
            }
        }
        // Stored before the scoring-state check, so a game that has already ended still becomes
        // the current bean.
        currentSetUpBean = response
        if (response.scoringState != 2) {
            // Must run before navigating, so the home and away lists carried in the bean are
            // filled from the pre-selected members.
            translateTempListHomeAwayList(response)
            val recordRoute = getRecordActivityRoute(
                response.scoringModelType,
                response.gameSportType,
            )
            // An empty route means an unknown or no-scoring mode, and both land on the no-scoring
            // screen.
            if (!TextUtils.isEmpty(recordRoute)) {
                RouteNavigator.navigate(recordRoute, "live_pregame_setup_info", response)
            }else{
                //无计分
                RouteNavigator.navigate("/camera/live_no_scoring_activity", "live_pregame_setup_info", response)
            }
        } else {
            //已结束
            if (isRecordScoring) {
                // With isRecordScoring false, an ended game does nothing at all.
                showRecordErrorDialog()
            }
        }
    }

    /**
     * 由比赛详情生成赛前设置信息
     */
    fun createPregameSetUpBean(gameId: Long, detail: MathDetailBean): PregameSetUpTeamBean {
        // Fields of the same name carry over (teams, org, training type, scoring state, ...).
        val bean = JsonUtils.fromJson(JsonUtils.toJson(detail), PregameSetUpTeamBean::class.java) ?: PregameSetUpTeamBean()
        // The given id overrides any id copied by the JSON round trip; if parsing fails, a blank
        // bean with only this id is returned.
        bean.gameId = gameId
        return bean
    }

    /**
     * 详情页视频按钮：未连接相机先去连接相机，已连接则进入录制
     */
    fun navigateVideoTypeDetail(activity: Activity, setUpBean: PregameSetUpTeamBean, canUploadVideo: () -> Boolean) {
        // The permission check comes first, so a refused user leaves currentSetUpBean unchanged.
        if (!canUploadVideo()) {
            activity.showToastRes(R.string.match_detail_video_no_power)
            return
        }
        // Kept for the detail screen: once the camera registers, it goes on with this bean.
        currentSetUpBean = setUpBean
        if (WebSocketManager.isConnect()) {
            // A null game id returns silently here, after the bean has already been stored.
            navigateToPregameSetUp(setUpBean.gameId ?: return, setUpBean)
        } else {
            activity.navigateTo(RoutePath.PATH_CAMERA_CONNECT_CAMERA_ACTIVITY, RoutePath.BUNDLE_KEY_WEBSOCKET_GAME_ID, setUpBean.gameId)
        }
    }

    fun handleCameraRegisterResult(
        cameraTokeBean: CameraRegisterBean,
        response: PregameSetUpTeamBean
    ) {

        // 如果是当前 activity 是 BaseRecordCameraActivity 子类，跳过
        val topActivity = ActivityStack.getInstance()?.currentActivity()
        // Only the immediate superclass name is compared, so the check matches direct subclasses
        // of BaseRecordCameraActivity, where recording is already open.
        if (topActivity?.javaClass?.superclass?.simpleName == BaseRecordCameraActivity::class.simpleName) {
            return
        }
        // The game id used comes from the camera's extra info, not from the response, and
        // navigateToPregameSetUp writes it into the response.
        if (DispatchWebSocketMessageManager.isDevStateActive()) {
            CameraInfoManager.setDevStateActive(true)
            CameraInfoManager.updateDevState(cameraTokeBean.devState)
            cameraTokeBean.videoInfo?.getExtraInfoBean()?.gameId?.let { gameId ->
                navigateToPregameSetUp(gameId, response)
            }
        }
    }

    fun isTeamPreSelectLimitReached(setUpTeamBean: PregameSetUpTeamBean): Boolean {
        // Once hasPreSelected is true, or the sport type is 1, the limit is never reported as
        // reached.
        if (setUpTeamBean.hasPreSelected != true) {
            val gameSportType = setUpTeamBean.gameSportType
            if (gameSportType == 1) {
                return false
            } else {
                // Counts every temp member of the team, whatever its isPreSelected flag. With the
                // default limit of 30, a home team with 30 members returns true before the away
                // team is counted.
                val homeSelectedCount =
                    filterMembersByTeamId(setUpTeamBean.tempTeamUserInfos, setUpTeamBean.homeTeamId).size
                if (homeSelectedCount >= getPreSelectedCountLimit()) {
                    //已达到预选人数上限
                    return true
                }
                val awaySelectedCount =
                    filterMembersByTeamId(setUpTeamBean.tempTeamUserInfos, setUpTeamBean.awayTeamId).size
                if (awaySelectedCount >= getPreSelectedCountLimit()) {
                    //已达到预选人数上限
                    return true
                }
            }
        }
        return false
    }

    fun showRecordErrorDialog() {
        // No dialog is shown unless the top activity is a BaseActivity.
        val topActivity = ActivityStack.getInstance()?.currentActivity() as? BaseActivity<*> ?: return
        NormalDisplayDialog.Builder()
            .setTitle(topActivity.getString(R.string.live_current_game_end_please_end_record))
            .setRightContent(topActivity.getString(R.string.common_ok))
            .setCloseIcon(true)
            .setGravity(1)
            .builder()
            .also { dialog ->
                dialog.setLeftCallback {
                    dialog.dismiss()
                }
                // Only the right button ends the live session, and it does so before finishing the
                // activity; the left button just dismisses.
                dialog.setRightCallback {
                    dialog.dismiss()
                    //结束录制
                    EndLiveRequestBean().let { endBean ->
                        WebSocketManager.sendMessage(endBean.tDataEncryptToJsonString())
                    }
                    //关闭当前页面
                    topActivity.finish()
                }
                dialog.show(topActivity.supportFragmentManager)
            }
    }

    fun filterMembersByTeamId(
        list: List<MemberBean>?,
        teamId: Long?,
        block: ((MemberBean) -> Unit)? = null
    ): ArrayList<MemberBean> {
        //根据teamId过滤
        val result = ArrayList<MemberBean>()
        // A null list gives an empty result, and a null teamId matches members whose teamId is
        // also null. The block runs for each match before it is added.
        list?.forEach { member ->
            if (member.teamId == teamId) {
                block?.invoke(member)
                result.add(member)
            }
        }
        return result
    }


    fun translateTempListHomeAwayList(
        setUpTeamBean: PregameSetUpTeamBean,
        filter: (MemberBean) -> Boolean = { bean -> bean.isPreSelected == 1 }
    ) {
        val homeList = ArrayList<MemberBean>()
        val awayList = ArrayList<MemberBean>()
        setUpTeamBean.tempTeamUserInfos?.forEach { memberBean ->
            if (filter(memberBean)) {
                // A null member team id becomes 0, so it lands in a list only when a team's id is
                // 0; members on neither team are dropped.
                val teamId = memberBean.teamId ?: 0L
                if (teamId == setUpTeamBean.homeTeamId) {
                    homeList.add(memberBean)
                } else if (teamId == setUpTeamBean.awayTeamId) {
                    awayList.add(memberBean)
                }
            }
        }

        // The lists are replaced rather than appended to, so calling this again does not duplicate
        // members.
        setUpTeamBean.homeTeamMemberList = homeList
        setUpTeamBean.awayTeamMemberList = awayList
    }

}
