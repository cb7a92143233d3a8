/*
 * Turns each text message the camera pushes over the WebSocket into app state and EventBus events.
 * dispatchEvent parses the message into a BaseCameraResponse and switches on its cmd string. For
 * many commands it stops early unless code equals the success value, and only then reads the
 * result payload. Parsed values are cached in CameraInfoManager or kept here in cameraRegister,
 * wifiListResponse and uploadProgressMap, then posted as events; a few commands also send
 * follow-up requests through WebSocketManager. A register message must arrive before
 * checkNotSameTeamRecord and isDevStateActive can see anything but null.
 */
package com.callevex.trac.camera.websocket

import android.text.TextUtils
import android.util.LongSparseArray
import androidx.fragment.app.FragmentActivity
import com.callevex.trac.camera.manager.CameraInfoManager
import com.callevex.common.utils.JsonUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CameraVideoInfoBean
import com.callevex.trac.camera.bean.FileUploadProgressChangeBean
import com.callevex.trac.camera.bean.camera.CameraCurrentVersionInfo
import com.callevex.trac.camera.bean.camera.CameraNetworkStatusBean
import com.callevex.trac.camera.bean.camera.CameraPowerInfoBean
import com.callevex.trac.camera.bean.camera.CameraRegisterBean
import com.callevex.trac.camera.bean.camera.CameraSimNetworkStatusBean
import com.callevex.trac.camera.bean.camera.CameraStorageInfoBean
import com.callevex.trac.camera.bean.camera.CameraTemperatureBean
import com.callevex.trac.camera.bean.camera.OtaProgressBean
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.websocket.request.ChangeViewModelRequest
import com.callevex.trac.camera.websocket.request.EndLiveRequestBean
import com.callevex.trac.camera.websocket.request.UpdateGraphicPackaging
import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest
import com.callevex.trac.camera.websocket.response.CameraWifiListResponse
import com.callevex.trac.camera.websocket.response.base.BaseCameraResponse
import app.event.CameraChargingEvent
import app.event.CameraNetworkStatusEvent
import app.event.CameraPowerChangeEvent
import app.event.CameraSimNetworkStatusEvent
import app.event.CameraStartConnectWifiEvent
import app.event.CameraStorageInfoEvent
import app.event.CameraTemperatureChangeEvent
import app.event.CameraVideoListEvent
import app.event.CameraVideoUpdateEvent
import app.event.CameraVideoUploadResultEvent
import app.event.CameraWifiNetworkStatus
import app.event.CancelUploadSuccessEvent
import app.event.CheckLiveUrlEffectiveEvent
import app.event.ConnectWifiResultEvent
import app.event.DeleteTvResultEvent
import app.event.CameraRegisteredEvent
import app.event.EndTvEvent
import app.event.FactoryResetResultEvent
import app.event.VideoListChangedEvent
import app.event.FormatResultEvent
import app.event.GetCameraVersionInfoEvent
import app.event.LivePullStreamErrorEvent
import app.event.LivePullStreamStateEvent
import app.event.OtaErrorEvent
import app.event.OtaProgressEvent
import app.event.StartLiveResultEvent
import app.event.ResourceNoEnoughEvent
import app.event.UpdateVideoTitleSuccessEvent
import app.event.VideoListRefreshEvent
import app.event.VideoUploadStatusEvent
import app.event.WifiDeleteEvent
import app.event.WifiListEvent
import app.event.WifiSwitchChangeEvent
import org.greenrobot.eventbus.EventBus
import app.imageutil.ActivityStack
import com.google.gson.reflect.TypeToken
import com.callevex.common.utils.Logger
import org.json.JSONObject
import com.callevex.trac.camera.manager.UserManager

object DispatchWebSocketMessageManager {
    /**
     * Response codes are compared against this value with !=, so a null code is treated as a
     * failure just like any non-zero code.
     */
    private const val ERROR_CODE_SUCCESS = 0

    // Camera Websocket cmd 字符串
    private const val CMD_REGISTER = "regist"
    /**
     * The when in dispatchEvent matches these strings exactly, spaces and case included; a cmd not
     * listed here reaches no branch and the message is ignored.
     */
    private const val CMD_POWER_CHANGE = "obtain power information"
    private const val CMD_EXIT_VIDEO_PLAYING = "end tv"
    private const val CMD_START_PLAY_VIDEO = "start tv"
    private const val CMD_BACK_GET_WIFI_AROUND = "back get wifi around"
    private const val CMD_SCAN_WIFI_QR_CODE = "connect wifi"
    private const val CMD_BACK_CONNECT_WIFI = "back connect wifi"
    private const val CMD_GET_VIDEO_LIST = "get tv list"
    private const val CMD_DELETE_TV_BY_ID = "delete tv byId"
    private const val CMD_UPDATE_TV_INFO = "update tv info"
    private const val CMD_GET_CAMERA_VERSION = "get firmware version information"
    private const val CMD_CHANGE_WIFI_SWITCH = "change wifi enable"
    private const val CMD_DELETE_WIFI_LIST = "delete wifi"
    private const val CMD_GET_CAMERA_NETWORK_STATUS = "obtain network status"
    private const val CMD_GET_CAMERA_WIFI_NETWORK_STATUS = "get wireless network status"
    private const val CMD_FACTORY_RESET = "factory reset"
    private const val CMD_FORMAT = "format"
    private const val CMD_GET_MOBILE_RSSI_LEVEL = "get mobile RssiLevel"
    private const val CMD_GET_TEMP_INFO = "obtain temperature information"
    private const val CMD_GET_STORAGE_INFO = "obtain storage status"
    private const val CMD_GET_CHARGING_INFO = "obtain charging status"
    private const val CMD_LIVE_STATUS = "live stream status"
    private const val CMD_CHECK_LIVE_URL_EFFECTIVE = "live streaming detection"
    private const val CMD_GET_UPLOADING_STATUS = "get uploading status"
    private const val CMD_INSUFFICIENT_DEVICE_RESOURCES = "insufficient device resources"
    private const val CMD_UPLOAD_ERROR_REPORT = "upload error report"
    private const val CMD_UPLOAD_CANCELED_REPORT = "upload canceled report"
    private const val CMD_UPLOAD_VIDEO_OSS = "upload video oss"
    private const val CMD_UPLOAD_VIDEO_PERCENT_REPORT = "upload percent report"
    private const val CMD_CREATE_LIVE_ERROR_REPORT = "live error report"
    private const val CMD_OTA_PROGRESS = "upgrade ota"

    /**
     * sourceID values from an insufficient-resources report that also trigger
     * WebSocketManager.sendInfoMsg(); any other sourceID only posts the event.
     */
    private const val INSUFFICIENT_DEVICE_RESOURCES_NO_STORAGE = 1
    private const val INSUFFICIENT_DEVICE_RESOURCES_NO_BATTERY = 3

    /**
     * Camera处于活跃状态且正在为其他联赛或球队录制/直播时弹窗提示，确认后断开连接。
     * 弹窗时返回true。
     */
    fun checkNotSameTeamRecord(): Boolean {
        //获取当前activity
        val currentAct = ActivityStack.getInstance()?.currentActivity()
        // A non-null authLeagueGameId selects the league check; when it is null, the team check
        // against the current team is used instead.
        val authLeagueGameId = cameraRegister?.videoInfo?.getExtraInfoBean()?.authLeagueGameId
        // Example: authLeagueGameId 7 while the current league's leagueGameId is 9 gives a
        // mismatch, but the dialog still shows only if devState is 1 or 2 and the top activity is
        // a FragmentActivity. When authLeagueGameId is null and both team ids are null, they
        // compare equal and no dialog is shown.
        if (((authLeagueGameId != null && authLeagueGameId != LeaguePermissions.currentLeague?.leagueGameId)
                    || (authLeagueGameId == null && cameraRegister?.videoInfo?.ourTeamId != UserManager.getCurrentTeam()?.teamId))
            && isDevStateActive() && currentAct is FragmentActivity
        ) {
            // videoType 2 picks the live wording; any other value, including null, picks the
            // record wording.
            val recordType = currentAct.getString(
                if (cameraRegister?.videoInfo?.videoType == 2) R.string.common_live else R.string.common_record
            )
            // The league text takes only the record type, while the team text also fills in
            // ourTeamName, which may format as "null" if it is missing.
            val contentText = if (authLeagueGameId != null) {
                String.format(
                    currentAct.getString(R.string.live_recording_have_league_now_recording_place_holder),
                    recordType
                )
            } else {
                String.format(
                    currentAct.getString(R.string.live_recording_have_team_now_recording_place_holder),
                    cameraRegister?.videoInfo?.ourTeamName,
                    recordType
                )
            }
            // The dialog cannot be cancelled, so it is closed through its close icon or the right
            // button.
            val dialog = NormalDisplayDialog.Builder().setContent(contentText).setCancelable(false)
                .setCloseIcon(true)
                .setRightContent(currentAct.getString(R.string.common_i_know)).builder()
            // Confirming both dismisses the dialog and closes the camera WebSocket, ending the
            // session with a camera that is busy for someone else.
            dialog.setRightCallback {
                dialog.dismiss()
                WebSocketManager.close()
            }
            dialog.show(currentAct.supportFragmentManager)
            // A true result tells the register branch to skip CameraRegisteredEvent and the
            // storage request.
            return true
        }
        return false
    }

    /**
     * Replaced on every register message, and set to null if that message's result fails to parse.
     * The league and team check and isDevStateActive read it.
     */
    var cameraRegister: CameraRegisterBean? = null

    /**
     * cameraRegister中devState为1或2时Camera处于活跃状态
     */
    fun isDevStateActive(): Boolean {
        // Any other devState, or no registration at all, counts as inactive.
        return cameraRegister?.devState == 2 || cameraRegister?.devState == 1
    }

    /**
     * Upload progress keyed by video id. Each percent report replaces the entry for its id, and
     * nothing in this object removes entries.
     */
    val uploadProgressMap = LongSparseArray<FileUploadProgressChangeBean>()


    /**
     * 摄像机主动发送给apk的消息需要统一分发器进行处理。
     */
    fun dispatchEvent(message: String) {
        // A message that fails to parse yields null and is dropped after logging.
        val baseCameraResponse =
            JsonUtils.fromJson(message, BaseCameraResponse::class.java)
        // Logged before the null check, so an unparsable message logs a null cmd.
        Logger.log("DispatchWebSocketMessageManager dispatchEvent ${baseCameraResponse?.cmd}")
        if (baseCameraResponse == null) return
        // Each return inside a branch leaves dispatchEvent entirely. Nothing follows the when, so
        // this has the same effect as skipping the rest of the branch.
        when (baseCameraResponse.cmd) {
            // Posted whatever the code, carrying the camera's code and description through
            // unchanged.
            CMD_CREATE_LIVE_ERROR_REPORT -> {
                EventBus.getDefault().post(
                    LivePullStreamErrorEvent(
                        baseCameraResponse.code,
                        baseCameraResponse.description
                    )
                )
            }
            // Posted for every upload error report, with only the code and no payload parsing.
            CMD_UPLOAD_ERROR_REPORT -> {
                EventBus.getDefault().post(
                    VideoListRefreshEvent(
                        baseCameraResponse.code
                    )
                )
            }
            CMD_UPLOAD_CANCELED_REPORT -> {
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS) return
                EventBus.getDefault().post(
                    CancelUploadSuccessEvent(
                        JSONObject(baseCameraResponse.result).getLong("id")
                    )
                )
            }
            CMD_UPLOAD_VIDEO_PERCENT_REPORT -> {
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS) return
                // A result that fails to parse yields null, and the report is dropped without an
                // event or a map update.
                val data = JsonUtils
                    .fromJson(baseCameraResponse.result, FileUploadProgressChangeBean::class.java)
                if (data != null) {
                    // The event is posted before the map is updated, so a subscriber called
                    // synchronously on this thread still reads the previous entry for that id.
                    EventBus.getDefault().post(VideoListChangedEvent(data))
                    uploadProgressMap.put(data.id, data)
                }
            }
            // Success is derived from the code alone; the description is passed along in both
            // cases.
            CMD_UPLOAD_VIDEO_OSS -> {
                EventBus.getDefault().post(
                    CameraVideoUploadResultEvent(
                        baseCameraResponse.code == ERROR_CODE_SUCCESS,
                        baseCameraResponse.description
                    )
                )
            }
            CMD_INSUFFICIENT_DEVICE_RESOURCES -> {
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS) return
                // Example: sourceID 1 or 3 sends sendInfoMsg() and then posts the event, while
                // sourceID 2 only posts ResourceNoEnoughEvent(2).
                val errorCode =
                    JSONObject(baseCameraResponse.result).getInt("sourceID")
                if (errorCode == INSUFFICIENT_DEVICE_RESOURCES_NO_STORAGE || errorCode == INSUFFICIENT_DEVICE_RESOURCES_NO_BATTERY) {
                    WebSocketManager.sendInfoMsg()
                }
                EventBus.getDefault().post(ResourceNoEnoughEvent(errorCode))
            }
            CMD_GET_UPLOADING_STATUS -> {
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS) return
                val isUploading =
                    JSONObject(baseCameraResponse.result).getBoolean("isUploading")
                // Each of the next three branches reads a single boolean key from the result
                // object, and any failure code posts nothing.
                EventBus.getDefault().post(VideoUploadStatusEvent(isUploading = isUploading))
            }
            CMD_CHECK_LIVE_URL_EFFECTIVE -> {
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS) return
                val isValid = JSONObject(baseCameraResponse.result).getBoolean("valid")
                EventBus.getDefault().post(CheckLiveUrlEffectiveEvent(isValid))
            }
            CMD_LIVE_STATUS -> {
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS) return
                val isLivePullingStream =
                    JSONObject(baseCameraResponse.result).getBoolean("result")
                EventBus.getDefault().post(LivePullStreamStateEvent(isLivePullingStream))
            }
            CMD_REGISTER -> {
                // Cleared first so a new registration never exposes the Wi-Fi list from an earlier
                // session.
                wifiListResponse = null
                cameraRegister =
                    JsonUtils.fromJson(baseCameraResponse.result, CameraRegisterBean::class.java)
                // cameraRegister must be assigned before this check reads it. On a mismatch
                // neither CameraRegisteredEvent nor the storage request is sent.
                if (checkNotSameTeamRecord()) return
                // Reached only when the registration belongs to the current league or team, or the
                // camera is not busy.
                EventBus.getDefault().post(CameraRegisteredEvent)
                //注册后获取存储状态
                val baseCameraRequest = BaseCameraRequest(CMD_GET_STORAGE_INFO)
                WebSocketManager.sendMessage(
                    baseCameraRequest.tDataEncryptToJsonString()
                )
            }
            CMD_OTA_PROGRESS -> {
                // A failure with a null code posts no OtaErrorEvent at all, because the let body
                // only runs for a non-null code.
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS) {
                    baseCameraResponse.code?.let {
                        EventBus.getDefault()
                            .post(
                                OtaErrorEvent(
                                    it,
                                    baseCameraResponse.description
                                )
                            )
                    }
                    return
                }
                // A result that fails to parse posts nothing.
                JsonUtils
                    .fromJson(baseCameraResponse.result, OtaProgressBean::class.java)
                    ?.let { EventBus.getDefault().post(OtaProgressEvent(it)) }
            }
            // Both reset and format post on every reply, with a boolean that is true only for the
            // success code.
            CMD_FACTORY_RESET -> {
                EventBus.getDefault()
                    .post(
                        FactoryResetResultEvent(
                            state = baseCameraResponse.code == ERROR_CODE_SUCCESS
                        )
                    )
            }
            CMD_FORMAT -> {
                EventBus.getDefault()
                    .post(
                        FormatResultEvent(
                            result = baseCameraResponse.code == ERROR_CODE_SUCCESS
                        )
                    )
            }
            // On success two events are posted, first UpdateVideoTitleSuccessEvent and then the
            // CameraVideoUpdateEvent object.
            CMD_UPDATE_TV_INFO -> {
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS) return
                EventBus.getDefault()
                    .post(
                        UpdateVideoTitleSuccessEvent()
                    )
                EventBus.getDefault().post(CameraVideoUpdateEvent)
            }
            CMD_GET_TEMP_INFO -> {
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS) return
                // The parsed value goes into CameraInfoManager even when it is null, so a bad
                // payload clears the cached temperature; the event is posted only for a non-null
                // value. The power, network and storage branches follow the same pattern.
                JsonUtils
                    .fromJson(baseCameraResponse.result, CameraTemperatureBean::class.java)
                    .let { temperature ->
                        CameraInfoManager.setTemperature(temperature)
                        temperature?.let { EventBus.getDefault().post(CameraTemperatureChangeEvent(it)) }
                    }
            }
            CMD_GET_CAMERA_VERSION -> {
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS) return
                // Unlike the cached values, a version result that fails to parse is neither stored
                // nor posted.
                JsonUtils.fromJson(
                    baseCameraResponse.result,
                    CameraCurrentVersionInfo::class.java
                )
                    ?.let {
                        EventBus.getDefault().post(GetCameraVersionInfoEvent(it))
                    }
            }
            CMD_POWER_CHANGE -> {
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS) return
                JsonUtils.fromJson(baseCameraResponse.result, CameraPowerInfoBean::class.java)
                    .let { powerInfo ->
                        CameraInfoManager.setPowerInfo(powerInfo)
                        powerInfo?.let { EventBus.getDefault().post(CameraPowerChangeEvent(it)) }
                    }
            }
            CMD_EXIT_VIDEO_PLAYING -> {
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS) return
                // The TV state is cleared before the event is posted, so subscribers already see
                // it as stopped. EndTvEvent is always tagged abnormalEnd, since this branch
                // handles an end the camera reported on its own.
                CameraInfoManager.setTvStarted(false)
                EventBus.getDefault().post(
                    EndTvEvent(
                        JSONObject(baseCameraResponse.result).getLong("id"),
                        EndLiveRequestBean.abnormalEnd
                    )
                )
                //重新发送回显控制
                val data = ChangeViewModelRequest(0)
                // Sent after every successful end-tv report, carrying the fixed argument 0.
                WebSocketManager.sendMessage(
                    data.tDataEncryptToJsonString()
                )
            }
            CMD_START_PLAY_VIDEO -> {
                // Only a success marks TV as started, but the result event and the graphic
                // packaging request are sent for failures too.
                if (baseCameraResponse.code == ERROR_CODE_SUCCESS) CameraInfoManager.setTvStarted(true)
                EventBus.getDefault()
                    .post(
                        StartLiveResultEvent(
                            baseCameraResponse.code == ERROR_CODE_SUCCESS,
                            baseCameraResponse.description
                        )
                    )
                sendGraphicPackaging()
            }
            CMD_BACK_GET_WIFI_AROUND -> {
                // The stored list becomes null on any failure or parse error, and the same value
                // is posted with the raw code.
                wifiListResponse =
                    if (baseCameraResponse.code == ERROR_CODE_SUCCESS) {
                        JsonUtils
                            .fromJson(baseCameraResponse.result, CameraWifiListResponse::class.java)
                    } else null
                EventBus.getDefault().post(
                    WifiListEvent(
                        baseCameraResponse.code,
                        wifiListResponse
                    )
                )
            }
            CMD_SCAN_WIFI_QR_CODE -> {
                EventBus.getDefault().post(
                    CameraStartConnectWifiEvent(
                        baseCameraResponse.code == ERROR_CODE_SUCCESS
                    )
                )
            }
            CMD_GET_CAMERA_NETWORK_STATUS -> {
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS) return
                JsonUtils
                    .fromJson(baseCameraResponse.result, CameraNetworkStatusBean::class.java)
                    .let { networkStatus ->
                        CameraInfoManager.setNetworkStatus(networkStatus)
                        networkStatus?.let { EventBus.getDefault().post(CameraNetworkStatusEvent(it)) }
                    }
            }
            CMD_GET_STORAGE_INFO -> {
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS) return
                JsonUtils
                    .fromJson(baseCameraResponse.result, CameraStorageInfoBean::class.java)
                    .let { storageInfo ->
                        CameraInfoManager.setStorageInfo(storageInfo)
                        storageInfo?.let { EventBus.getDefault().post(CameraStorageInfoEvent(it)) }
                    }
            }
            CMD_GET_VIDEO_LIST -> {
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS) return
                // A missing or unparsable result gives a null list, which is posted as null rather
                // than as an empty list.
                val recordList = JsonUtils
                    .fromJsonByType(
                        baseCameraResponse.result,
                        VideoInfoListType().getType()
                    ) as ArrayList<CameraVideoInfoBean>?
                EventBus.getDefault()
                    .post(
                        CameraVideoListEvent(
                            if (recordList != null) {
                                // Sorted in place with the newest recordDate first. Example: dates
                                // comparing as 5, 9 and 7 come out as 9, 7, 5.
                                if (recordList.size > 1) {
                                    recordList.sortWith(RecordDateComparator())
                                }
                                recordList
                            } else null
                        )
                    )
            }
            CMD_DELETE_WIFI_LIST -> {
                // A success with an empty result also gives a null list; the event carries only a
                // success boolean. The connect branch below posts the raw code instead.
                val wifiList =
                    if (baseCameraResponse.code == ERROR_CODE_SUCCESS && !TextUtils.isEmpty(
                            baseCameraResponse.result
                        )
                    )
                        JsonUtils
                            .fromJson(baseCameraResponse.result, CameraWifiListResponse::class.java)
                    else null
                EventBus.getDefault().post(
                    WifiDeleteEvent(
                        baseCameraResponse.code == ERROR_CODE_SUCCESS,
                        wifiList
                    )
                )
            }
            CMD_BACK_CONNECT_WIFI -> {
                val wifiList =
                    if (baseCameraResponse.code == ERROR_CODE_SUCCESS && !TextUtils.isEmpty(
                            baseCameraResponse.result
                        )
                    )
                        JsonUtils
                            .fromJson(baseCameraResponse.result, CameraWifiListResponse::class.java)
                    else null
                EventBus.getDefault().post(
                    ConnectWifiResultEvent(
                        baseCameraResponse.code,
                        wifiList
                    )
                )
            }
            CMD_GET_CHARGING_INFO -> {
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS) return
                // The same boolean goes to both the CameraInfoManager cache and the event.
                JSONObject(baseCameraResponse.result)
                    .getBoolean("isCharging")
                    .let {
                        CameraInfoManager.setCharging(it)
                        EventBus.getDefault().post(CameraChargingEvent(isCharging = it))
                    }

            }
            CMD_CHANGE_WIFI_SWITCH -> {
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS) return
                // The switch-change reply and the wireless-status reply both read "wifiEnable",
                // but post different event types.
                EventBus.getDefault().post(
                    WifiSwitchChangeEvent(
                        wifiEnable = JSONObject(baseCameraResponse.result).getBoolean("wifiEnable")
                    )
                )
            }
            CMD_GET_CAMERA_WIFI_NETWORK_STATUS -> {
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS) return
                EventBus.getDefault().post(
                    CameraWifiNetworkStatus(
                        wifiEnable = JSONObject(baseCameraResponse.result).getBoolean("wifiEnable")
                    )
                )
            }
            CMD_GET_MOBILE_RSSI_LEVEL -> {
                // An empty result is dropped here, but a result that fails to parse still posts
                // the event with a null bean.
                if (baseCameraResponse.code != ERROR_CODE_SUCCESS || TextUtils.isEmpty(baseCameraResponse.result)) return
                EventBus.getDefault().post(
                    CameraSimNetworkStatusEvent(
                        JsonUtils
                            .fromJson(baseCameraResponse.result, CameraSimNetworkStatusBean::class.java)
                    )
                )
            }
            CMD_DELETE_TV_BY_ID -> {
                // Posted for every delete reply, with success taken from the code.
                EventBus.getDefault().post(
                    DeleteTvResultEvent(
                        baseCameraResponse.code == ERROR_CODE_SUCCESS,
                        baseCameraResponse.description
                    )
                )

            }
        }
    }

    /**
     * A named TypeToken subclass keeps the ArrayList<CameraVideoInfoBean> type argument at
     * runtime, so the video list can be deserialized.
     */
    class VideoInfoListType : TypeToken<ArrayList<CameraVideoInfoBean>>()

    /** 按录制时间倒序 */
    class RecordDateComparator : Comparator<CameraVideoInfoBean> {
        /**
         * The arguments are swapped, so the order is descending. compareValues ranks null below
         * any value, which puts items with a null recordDate last.
         */
        override fun compare(o1: CameraVideoInfoBean, o2: CameraVideoInfoBean): Int {
            return compareValues(o2.recordDate, o1.recordDate)
        }
    }

    /**
     * Written only by this object: the register branch resets it and the Wi-Fi scan reply sets it.
     * Other code can read it but cannot replace it.
     */
    var wifiListResponse: CameraWifiListResponse? = null
        private set

    /**
     * cmd:updateGraphicPackaging
     */
    fun sendGraphicPackaging() {
        // Called after every start-tv reply. A new request with the same fixed arguments is built
        // and encrypted on each call.
        val cameraInfoRequest = UpdateGraphicPackaging(
            "", 0, 0, 0, 0, 0
        )
        WebSocketManager.sendMessage(cameraInfoRequest.tDataEncryptToJsonString())
    }

}
