/*
 * Base screen for a live or recorded camera session whose work is shared by its subclasses. It
 * turns the intent's pregame setup and JSON start request into WebSocket messages to the camera:
 * start and end live, half-court mirror, score-bar image and commentary audio. initData must run
 * first: it hands the setup to the view model, parses startLiveRequest and only then enables the
 * mirror, which reads both. Ending a game goes showEndGameDialog, optionally the knockout score
 * dialog, then requestEndGame. When recording-scoring, that sends the end-live request, and the
 * EndTvEvent later received through EventBus finishes the screen and opens the title page.
 * playType, gameEnded, startLiveRequest and the lazily read setup bean are shared by all these
 * paths.
 */
package com.callevex.trac.camera.activity.camera.startlive.record

import android.Manifest
import android.util.Base64
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.activity
import com.callevex.common.extension.navigate
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.requestData
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.showToastMessage
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.SpUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.common.utils.ViewSnapshotUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.camera.CameraExtraInfoBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.dialog.CustomLoadingDialog
import com.callevex.trac.camera.dialog.KnockoutRankConfirmScoreDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.ScoringAllFunctionGuideDialog
import com.callevex.trac.camera.dialog.ScoringFirstEnterGuideDialog
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.http.request.EndGameRequest
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.manager.AudioRecorder
import com.callevex.trac.camera.manager.CameraConnectManager
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.util.BitmapCodec
import com.callevex.trac.camera.util.CameraVersionUtil
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.view.FloatButton
import com.callevex.trac.camera.view.ScoreBarLayoutView
import com.callevex.trac.camera.websocket.DispatchWebSocketMessageManager
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.ChangeViewModelRequest
import com.callevex.trac.camera.websocket.request.EndLiveRequestBean
import com.callevex.trac.camera.websocket.request.PutAudioBufferRequest
import com.callevex.trac.camera.websocket.request.StartLiveRequestBean
import com.callevex.trac.camera.websocket.request.SwitchAudioBufferRequest
import com.callevex.trac.camera.websocket.request.UpdateGraphicPackaging
import com.callevex.trac.camera.wifi.WifiConnectUtil
import com.callevex.trac.camera.manager.CameraInfoManager
import app.event.CameraConnectedEvent
import app.event.CameraEvent
import app.event.EndGameEvent
import app.event.EndTvEvent
import app.event.CameraRegisteredEvent
import app.event.ResourceNoEnoughEvent
import app.event.StartLiveResultEvent
import app.event.SwitchAudioRecordEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.callevex.common.utils.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callevex.common.utils.PermissionRequest

abstract class BaseRecordCameraActivity<VB : ViewBinding, VM : BaseRecordCameraViewModel<*, *>, State> :
    BaseViewModelActivity<VB, VM, State>() {

    companion object

    /**
     * Created once by initScoreBarLayout and only for record-scoring sessions; stays null
     * otherwise, which makes updateScoreGraphicPackaging do nothing.
     */
    var scoreBarLayout: ScoreBarLayoutView? = null

    /**
     * Set only after the end-game API reports success; passed under "bool_key" when navigating to
     * the video title screen.
     */
    var gameEnded = false

    private val audioRecordManager by lazy { AudioRecorder() }

    /**
     * Only 2 selects the live wording in the dialogs; every other value uses the record wording.
     * Filled from the setup bean by loadPlayType and from the start request on a successful
     * StartLiveResultEvent.
     */
    protected var playType = 0

    /**
     * Held so showEndRecordDialog can dismiss an earlier copy before showing a new one, keeping at
     * most one on screen.
     */
    private var endLiveDialog: NormalDisplayDialog? = null

    private var disconnectDialog: NormalDisplayDialog? = null

    /**
     * Created lazily and reused, so later reconnects show the same instance; dismissed on
     * CameraConnectedEvent or CameraRegisteredEvent.
     */
    private val reConnectLoadingDialog by lazy { CustomLoadingDialog.newInstance(getString(R.string.dialog_device_connecting), true) }

    /**
     * Read from the extras once, on first access; a missing extra or a value of another type gives
     * null for the whole activity lifetime.
     */
    private val setUpTeamBeanLazy: PregameSetUpTeamBean? by lazy { intent.extras?.get("live_pregame_setup_info") as? PregameSetUpTeamBean }

    protected val setUpTeamBean: PregameSetUpTeamBean?
        get() {
            return setUpTeamBeanLazy
        }

    private var startLiveRequest: StartLiveRequestBean? = null

    /**
     * Exposes the parsed start request, which is null when the "string_key" extra was empty or
     * absent.
     */
    protected fun getStartLiveRequest() = startLiveRequest

    override fun initView() {
    }

    override fun initData() {
        // Must come before autoEnableMirrorForScoring, which reads the setup bean through the view
        // model rather than through this activity.
        viewModel.setUpTeamBean = setUpTeamBean

        val tempData = intent.getStringExtra("string_key")
        if (!tempData.isNullOrEmpty()) {
            // Parsed before the mirror step because switchMirrorOperation prefers this request's
            // halfCourtSelection over the setup bean's.
            startLiveRequest = JsonUtils.fromJson(tempData, StartLiveRequestBean::class.java)
        }

        initScoreBarLayout()

        loadPlayType()

        autoEnableMirrorForScoring()
        showFirstEnterGuideDialog()
        showGuideFloatButton()
    }

    fun startLookBack() {
        viewModel.startLookBack()
    }

    /**
     * 显示直播和录像中操作引导
     */
    fun showFirstEnterGuideDialog() {
        setUpTeamBean?.apply {
            // Only scoring models 2 and 3 with sport types 1 or 2 get the guide. The preference
            // key differs per case: sport 1 appends just "1", while sport 2 with model 3 appends
            // "23", so each such pair has its own flag.
            if ((scoringModelType == 3 || scoringModelType == 2) && (gameSportType == 1 || gameSportType == 2)) {
                val key = if (gameSportType == 1) {
                    "show_scoring_first_enter_guide_time_key" + "${gameSportType}"
                } else {
                    "show_scoring_first_enter_guide_time_key" + "${gameSportType}${scoringModelType}"
                }
                // This method only reads the flag; a missing or false value shows the dialog.
                val isFirstShowGuide = SpUtils.getBoolean(key)
                // 第一次显示
                if (isFirstShowGuide != true) {
                    ScoringFirstEnterGuideDialog.newInstance(this).showDialog(supportFragmentManager)
                }
            }
        }
    }

    fun showGuideFloatButton() {
        // The guide button shows while the stored count is below 10 and the scoring model is not
        // 4; this method reads the count but never changes it.
        val showTime = SpUtils.getInt("show_scoring_float_btn_guide_time_key", 0) ?: 0
        val isRecordScoring = setUpTeamBean?.scoringModelType == 4
        if (!isRecordScoring && showTime < 10) {
            val decorView = activity?.window?.decorView

            // The button is laid over the whole window, so it is added only when the decor view is
            // a FrameLayout; otherwise nothing is shown.
            if (decorView is FrameLayout) {
                val containerView = activity?.window?.decorView as FrameLayout
                val floatButton = FloatButton(containerView.context)
                containerView.addView(floatButton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                // The first callback opens the full function guide; the second removes the button
                // from the decor view.
                floatButton.setCallbacks({
                    ScoringAllFunctionGuideDialog.newInstance(setUpTeamBean).showDialog(supportFragmentManager)
                }, {
                    containerView.removeView(floatButton)
                })
            }
        }
    }

    protected fun autoEnableMirrorForScoring() {
        // Scoring models 1 and 4 start with the mirror on. switchMirrorOperation still sends
        // nothing unless the session is record scoring.
        if (viewModel.setUpTeamBean?.scoringModelType == 1 || viewModel.setUpTeamBean?.scoringModelType == 4) {
            switchMirrorOperation(true)
        }
    }

    protected fun isRecordScoring(): Boolean = setUpTeamBean?.isRecordScoring == true

    protected fun connectCamera() {
        // After the connect flow succeeds and the stored device info exists, the loading dialog is
        // shown, Wi-Fi joined, and only on a Wi-Fi connection is the WebSocket opened. No device
        // info means no dialog and no connection attempt.
        CameraConnectManager.startConnectDevice(this, {
            val cameraInfo = CameraInfoManager.getDeviceInfo()
            if (cameraInfo != null) {
                reConnectLoadingDialog.showDialog(supportFragmentManager)
                WifiConnectUtil.connect(this, cameraInfo, object : WifiConnectUtil.ConnectStateListener {
                    override fun onConnected(ssid: String) {
                        WebSocketManager.connect()
                    }

                    override fun onFailed() {

                    }
                })
            }
        })
    }

    /***
     * 初始化积分放
     */
    fun initScoreBarLayout() {
        // The null check keeps repeat calls from adding a second bar. setUpTeamBean!! cannot fail
        // here because isRecordScoring == true already needs a non-null bean.
        if (setUpTeamBean?.isRecordScoring == true && scoreBarLayout == null) {
            scoreBarLayout = ScoreBarLayoutView(this)
            // The bar is added to the window but kept invisible; its drawing is captured as a
            // bitmap and sent to the camera rather than shown in the app.
            scoreBarLayout!!.setInvisible()
            (window.decorView as FrameLayout).addView(scoreBarLayout)
            scoreBarLayout?.setTeamAvatars(setUpTeamBean!!)
        }
    }

    /**
     * 更新比分栏并把截图发送给设备
     */
    fun updateScoreGraphicPackaging(
        setUpTeamBean: PregameSetUpTeamBean,
        sectionLeftTimeSecond: Int? = null,
        sectionRoundTimeSecond: Int? = null
    ) {
        // The parameter shadows the setUpTeamBean property, so the score data and the
        // record-scoring check both come from the caller's bean.
        if (setUpTeamBean.isRecordScoring) {
            scoreBarLayout?.apply {
                lifecycleScope.launch(Dispatchers.Main) {
                    bindMatchInfo(setUpTeamBean, sectionLeftTimeSecond, sectionRoundTimeSecond)
                    // Links the snapshot job, which runs later, to the sending coroutine, which
                    // may be delaying meanwhile; await suspends until the IO job completes it.
                    val sendScoreGraphicPackaging = CompletableDeferred<UpdateGraphicPackaging>()
                    // Posting lets the view lay out the newly bound match info before it is
                    // captured.
                    post {
                        // Drawn here, on the main thread: a view drawn from another thread races
                        // the window's own drawing. Only the encoding runs in the background.
                        val bitmap = ViewSnapshotUtils.captureView(scoreBarLayout!!)
                        lifecycleScope.launch(Dispatchers.IO) {
                            val base64Image = BitmapCodec.encodeBase64(bitmap)
                            val width = bitmap.width
                            val height = bitmap.height
                            val scale = 8192f
                            // 以 1920x1080 为基准换算到 8192 坐标系
                            val x = (8192 - (width * 1.0f / 1920 * scale).toInt()) / 2
                            // A 108-high bitmap maps to 819.2, so y = 8192 − 819.2 − 872.2963 =
                            // 6500.5037, truncated to 6500.
                            val y = (scale - height * 1.0f / 1080 * scale - 872.2963f).toInt()
                            sendScoreGraphicPackaging.complete(UpdateGraphicPackaging(base64Image, width, height, x, y, 0))
                            // Recycled only after its width, height and Base64 have been read
                            // above, since the bitmap cannot be used once recycled.
                            bitmap.recycle()
                        }
                    }
                    if (CameraVersionUtil.supportsVideoCacheFrames()) {
                        delay(3000L)
                    }
                    // The message is sent once the posted snapshot job has completed this
                    // value. The 3000 ms delay is applied when cache frames are supported.
                    sendScoreGraphicPackaging.await().let {
                        WebSocketManager.sendMessage(it.tDataEncryptToJsonString())
                    }
                }
            }
        }
    }

    /**
     * 切换
     */
    fun switchAudioCommentary(enable: Boolean) {
        val switchAudioBufferRequest: SwitchAudioBufferRequest
        if (enable) {
            // Host volume and the other channel always add to 100; a configured weight of 70 sends
            // (true, 70, 30), and a missing config sends (true, 100, 0).
            val hostVolume: Int? = AppConfigManager.appConfigBean?.mixVolumeWeight ?: 100
            switchAudioBufferRequest = SwitchAudioBufferRequest(true, hostVolume!!, 100 - hostVolume)
            // The first lambda runs once recording has started and marks commentary as on in the
            // view model. The trailing lambda runs for each captured audio chunk.
            audioRecordManager.startWithPermission(this, {
                viewModel.updateAudioExplainSwitch(true)
            }) { audioData ->
                val base64AudioByte = Base64.encodeToString(audioData, Base64.NO_WRAP)
                // Both the raw byte count and the encoded length are sent; 3 bytes of audio encode
                // to 4 Base64 characters with NO_WRAP, which adds no line breaks.
                val putAudioBufferRequest = PutAudioBufferRequest(base64AudioByte, audioData.size, base64AudioByte.length)
                WebSocketManager.sendMessage(putAudioBufferRequest.tDataEncryptToJsonString())
            }
        } else {
            viewModel.updateAudioExplainSwitch(false)
            // Turning commentary off sends (false, 0, 100), handing the full mix to the other
            // channel.
            switchAudioBufferRequest = SwitchAudioBufferRequest(false, 0, 100)
            audioRecordManager.stopRecording()
        }
        // Sent in both branches straight after startWithPermission or stopRecording returns; it
        // does not wait for the recording-started callback.
        WebSocketManager.sendMessage(switchAudioBufferRequest.tDataEncryptToJsonString())
    }

    fun stopAudioCommentary() {
        // Only acts while audio is being recorded, so calling it from onDestroy or on reconnect
        // without commentary running sends nothing to the camera.
        if (audioRecordManager.isRecording) {
            audioRecordManager.stopRecording()
            // Also tells the view model and the camera that commentary is off;
            // switchAudioCommentary(false) calls stopRecording a second time.
            switchAudioCommentary(false)
        }
    }

    override fun useEventBus(): Boolean = true

    fun getRecordElapsedTime(): Long? {
        // A missing start time counts as 0, and the elapsed time is then the whole server clock
        // value. recordStartTime is set from the start request's recordDate on a successful
        // StartLiveResultEvent.
        val recordingStartTime: Long = setUpTeamBean?.recordStartTime ?: 0
        return if (setUpTeamBean?.isRecordScoring == true) {
            val currentServerTime = TimeUtil.currentTimeMillis()
            var currentClientTime: Long? = currentServerTime - recordingStartTime
            // When cache frames are supported, the elapsed time is shifted by the same 3000 offset
            // used in the score overlay delay. For example, 10000 elapsed gives 7000, and 2000
            // elapsed gives 0 rather than a negative value.
            currentClientTime = if (CameraVersionUtil.supportsVideoCacheFrames()) {
                if (currentClientTime!! - 3000L < 0L) {
                    0
                } else {
                    currentClientTime - 3000L
                }
            } else {
                currentClientTime
            }
            currentClientTime
        } else {
            // Null tells callers the session is not record scoring, so no elapsed time applies.
            null
        }
    }

    fun getMaxRecordSeconds(): Long {
        // 7200 seconds is two hours, the span named in the long-recording dialog's text.
        return 7200L
    }

    fun switchMirrorOperation(isEnable: Boolean) {
        var halfCourtSelection = 0
        if (setUpTeamBean?.isRecordScoring == true) {
            // When enabled, the start request's halfCourtSelection is used first, then the setup
            // bean's, then 1. Disabling always sends 0.
            halfCourtSelection = if (isEnable) {
                if (startLiveRequest?.halfCourtSelection != null) {
                    startLiveRequest!!.halfCourtSelection!!
                } else {
                    if (setUpTeamBean?.halfCourtSelection != null) {
                        setUpTeamBean?.halfCourtSelection!!
                    } else {
                        1
                    }
                }
            } else {
                0
            }
            val changeViewModelRequest = ChangeViewModelRequest(halfCourtSelection)
            WebSocketManager.sendMessage(changeViewModelRequest.tDataEncryptToJsonString())
            Logger.d("BaseStartLiveCameraActivity switchMirrorOperation $isEnable $halfCourtSelection")
        }
    }

    fun loadPlayType() {
        setUpTeamBean?.let {
            // A null playType on the bean keeps the current value, which starts at 0.
            playType = it.playType ?: playType
        }
    }

    fun sendEndLiveRequest() {
        if (WebSocketManager.isConnect()) {
            // The loading dialog opened here is dismissed when the EndTvEvent arrives.
            showLoading(false)
            // The graphic packaging is sent before the end-live message, so the camera gets it
            // first.
            DispatchWebSocketMessageManager.sendGraphicPackaging()
            WebSocketManager.sendMessage(EndLiveRequestBean().tDataEncryptToJsonString())
        } else {
            // With no socket, only a toast is shown and nothing is queued for later.
            CustomToastUtil.showResToast(R.string.common_no_connect_camera, CustomToastUtil.Type.ERROR)
        }
    }

    /**
     * 发送开始请求
     */
    protected fun sendStartLiveRequest() {
        // Nothing happens when the intent carried no start request.
        if (startLiveRequest != null) {
            showLoading(false)

            val cameraExtraInfoBean = CameraExtraInfoBean()
            cameraExtraInfoBean.gameId = setUpTeamBean?.gameId
            cameraExtraInfoBean.videoIndex = setUpTeamBean?.videoIndex
            cameraExtraInfoBean.authLeagueGameId = LeaguePermissions.currentLeague?.leagueGameId
            cameraExtraInfoBean.courtAnnotation = JsonUtils.toJson(startLiveRequest?.siteAnnotation)
            cameraExtraInfoBean.firmwareVersion = CameraInfoManager.getCurrentVersionInfo()?.firmwareVersion
            cameraExtraInfoBean.serialNumber = CameraInfoManager.getDeviceInfo()?.serialNumber
            cameraExtraInfoBean.halfCourtSelection = startLiveRequest?.halfCourtSelection
            // The extra info is written into the request as a JSON string. Each call rebuilds it
            // from the current game, league, firmware and device values.
            startLiveRequest?.extraInfo = JsonUtils.toJson(cameraExtraInfoBean)
            // This timestamp is copied into the setup bean's recordStartTime when the camera
            // reports a successful start, and getRecordElapsedTime counts from it.
            startLiveRequest?.recordDate = TimeUtil.currentTimeMillis()
            WebSocketManager.sendMessage(startLiveRequest?.tDataEncryptToJsonString())
        }
    }

    protected fun requestEndGame(
        gameId: Long,
        homeScore: Int,
        awayScore: Int,
        quarter: Int?,
        natureStartTime: Long?,
        gameEventStartTime: Long?,
        homeOverTimeScore: Int? = null,
        awayOverTimeScore: Int? = null
    ) {
        requestData({
            val endGame = EndGameRequest(
                gameId,
                homeScore,
                awayScore,
                quarter,
                natureStartTime,
                gameEventStartTime,
                setUpTeamBean?.videoIndex,
                homeOverTimeScore,
                awayOverTimeScore
            )
            // The video index comes from the setup bean, not from the arguments.
            viewModel.getApi().endGameV2(endGame)
        }, success = {
            dismissLoading()
            if (it.success == true) {
                // The local bean gets the submitted scores only after the server confirms success,
                // including null overtime scores when none were given.
                setUpTeamBean?.updateHomeScore(homeScore)
                setUpTeamBean?.updateAwayScore(awayScore)
                setUpTeamBean?.updateOverTimeHomeScore(homeOverTimeScore)
                setUpTeamBean?.updateOverTimeAwayScore(awayOverTimeScore)
                EventBus.getDefault().post(EndGameEvent)
                gameEnded = true
                // 录像计分中，需要关闭录像
                if (isRecordScoring()) {
                    // Record scoring must stop the camera first; navigation then happens in the
                    // EndTvEvent handler, with gameEnded already true.
                    sendEndLiveRequest()
                } else {
                    dismissLoading()
                    finishActivity()
                    // Without record scoring there is no recording to end, so the screen closes at
                    // once and passes the response data under "info_key".
                    navigateTo("/camera/set_video_title_activity", "live_pregame_setup_info", setUpTeamBean, "bool_key", gameEnded, "info_key", it.data)
                }
            } else {
                // A failed response with no error message shows no toast.
                it.errorMessage?.apply {
                    showToastMessage(this)
                }
            }
        }, fail = { throwable ->
            dismissLoading()
            throwable.message?.apply {
                showToastMessage(this)
            }
        })
    }

    protected fun finishActivity() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops commentary after the base teardown, so no audio chunks keep being sent once the
        // screen is gone.
        stopAudioCommentary()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onReceiverCameraEvent(event: CameraEvent) {
        when (event) {
            is EndTvEvent -> {
                dismissLoading()
                finishActivity()
                // Unlike the direct path in requestEndGame, this passes the event's id under
                // "id_key" rather than response data.
                navigateTo("/camera/set_video_title_activity", "live_pregame_setup_info", setUpTeamBean, "bool_key", gameEnded, "id_key", event.id)
            }
            // 处理展示资源不足的逻辑  主动结束
            is ResourceNoEnoughEvent -> {
                // A low-resource warning from the camera only shows a dialog; ending the session
                // is left to the user's choice there.
                showResourceNoEnoughDialog(event.sourceID)
            }

            is StartLiveResultEvent -> {
                if (event.isSuccess == true) {
                    setUpTeamBean?.apply {
                        // Only a successful start copies the request's video type and record date
                        // into the setup bean; a failed start leaves both untouched.
                        playType = startLiveRequest?.videoType
                        recordStartTime = startLiveRequest?.recordDate
                    }
                }
            }

            is CameraConnectedEvent -> {
                reConnectLoadingDialog.dismissDialog()
                // A reconnect stops any commentary that was still running, so the camera does not
                // receive audio from a session it no longer tracks.
                stopAudioCommentary()
            }

            is CameraRegisteredEvent -> {
                reConnectLoadingDialog.dismissDialog()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchAudioRecordEvent(event: SwitchAudioRecordEvent) {
        // Lets other components turn commentary on or off by posting an event instead of holding
        // this activity.
        switchAudioCommentary(event.enable)
    }

    protected fun showConnectCameraDialog(clickConnectCallBack: () -> Unit) {
        // Shown by showEndGameDialog when a record-scoring game is ended without a socket; the
        // right button closes the dialog and runs the caller's connect action.
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.live_recording_please_connect_camera_then_end_game))
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.live_recording_connect_camera))
            .setCloseIcon(true)
            .setGravity(1).builder()
        dialog.setLeftCallback { dialog.dismissDialog() }
        dialog.setRightCallback {
            dialog.dismissDialog()
            clickConnectCallBack()
        }
        dialog.show(supportFragmentManager)
    }


    protected fun showDisconnectDialog() {
        // playType 2 picks the live wording; every other value gets the recording wording.
        val disconnectTitle = if (playType == 2) R.string.dialog_close_live_title else R.string.dialog_close_record_title
        val disconnectContent = if (playType == 2) R.string.dialog_close_live_content else R.string.dialog_close_record_content
        disconnectDialog?.dismissDialog()
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(disconnectTitle))
            .setContent(getString(disconnectContent))
            .setCloseIcon(true)
            .setLeftContent(getString(R.string.common_think))
            .setRightContent(getString(R.string.common_disconnect))
            .setGravity(1).builder()
        dialog.setLeftCallback { dialog.dismissDialog() }
        dialog.setRightCallback {
            dialog.dismissDialog()
            // Confirming closes the camera socket before finishing, so the session does not
            // outlive the screen.
            WebSocketManager.close()
            finishActivity()
        }
        disconnectDialog = dialog
        disconnectDialog?.show(supportFragmentManager)
    }

    protected fun showEndGameDialog(
        gameId: Long,
        homeScore: Int,
        awayScore: Int,
        quarter: Int? = null,
        natureStartTime: Long? = null,
        gameEventStartTime: Long? = null,
        clickConnectCallBack: () -> Unit
    ) {
        // 需要连接设备  结束比赛
        if (WebSocketManager.isConnect().not() && isRecordScoring()) {
            showConnectCameraDialog(clickConnectCallBack)
            return
        }
        var title = R.string.live_start_recording_activity_end_dialog_content
        var leftBtn = R.string.live_start_recording_activity_end_game
        // Training sessions swap in training wording; the end logic that follows is the same.
        val isTrainingGame = setUpTeamBean?.isTrainType == true
        if (isTrainingGame) {
            title = R.string.live_start_recording_activity_end_train_dialog_content
            leftBtn = R.string.train_detail_end_train
        }
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(title))
            .setLeftContent(getString(leftBtn))
            .setRightContent(getString(R.string.common_think))
            .setCloseIcon(true)
            .setGravity(1).builder()
        dialog.setLeftCallback {
            dialog.dismissDialog()
            // Knockout-ranking games let the user confirm final scores first, so homeScore and
            // awayScore passed in here are not used on that path.
            if (setUpTeamBean?.isKnockOutRank == true) {
                showUpdateScoreDialog(gameId, quarter, natureStartTime, gameEventStartTime)
            } else {
                requestEndGame(
                    gameId, homeScore, awayScore, quarter,
                    natureStartTime, gameEventStartTime
                )
            }
        }
        // The right button only closes the dialog; the left button is the ending action.
        dialog.setRightCallback { dialog.dismissDialog() }
        dialog.show(supportFragmentManager)
    }

    protected fun showEndRecordDialog() {
        // playType 2 selects live wording for both the title and the end button.
        val endLive = if (playType == 2) R.string.dialog_end_live_btn_end_live else R.string.dialog_end_live_btn_end_record
        val endLiveTitle = if (playType == 2) R.string.dialog_end_live_title else R.string.dialog_end_record_title
        endLiveDialog?.dismissDialog()
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(endLiveTitle))
            .setCloseIcon(true)
            .setLeftContent(getString(endLive))
            .setRightContent(getString(R.string.common_think))
            .setGravity(1).builder()
        dialog.setLeftCallback {
            // The end request is sent before the dialog closes; with no socket, sendEndLiveRequest
            // only shows a toast.
            sendEndLiveRequest()
            dialog.dismissDialog()
        }
        dialog.setRightCallback {
            dialog.dismissDialog()
        }
        endLiveDialog = dialog
        endLiveDialog?.show(supportFragmentManager)
    }

    /**
     * 展示设备电量或存储空间不足的提示
     */
    private fun showResourceNoEnoughDialog(sourceId: Int) {
        // Only ids 1 and 2 have texts; any other id shows no dialog at all.
        if (sourceId == 1 || sourceId == 2) {
            val resourceName = if (playType == 2) R.string.dialog_end_live_btn_continue_live else R.string.dialog_end_live_btn_continue_record
            val typeString = getString(if (playType == 2) R.string.common_live else R.string.common_record)
            var title: String? = null
            var content: String? = null
            var endBtnString: String? = null
            when (sourceId) {
                1 -> {
                    title = getString(R.string.dialog_no_enough_low_power_title)
                    // The threshold shown comes from the camera config's recordingLowPower value.
                    content = String.format(getString(R.string.dialog_no_enough_low_power_content_placeholder), CameraInfoManager.config.recordingLowPower.toString())
                    endBtnString = if (playType == 2) {
                        getString(R.string.dialog_end_live_btn_end_live)
                    } else {
                        getString(R.string.dialog_end_live_btn_end_record)
                    }
                }

                2 -> {
                    title = getString(R.string.dialog_no_enough_low_storage_title)
                    content = String.format(
                        getString(R.string.dialog_no_enough_low_storage_content_placeholder),
                        FormatUtils.formatKbToMb(CameraInfoManager.config.recordingLowStorage), typeString
                    )
                    endBtnString = getString(R.string.dialog_no_enough_low_storage_manager_file)
                }
            }

            NormalDisplayDialog.Builder().apply {
                setTitle(title ?: "")
                setContent(content ?: "")
                setLeftContent(getString(resourceName))
                setRightContent(endBtnString ?: "")
                setCloseIcon(true)
                setGravity(1)
            }.builder().let { dialog ->
                dialog.setLeftCallback {
                    dialog.dismissDialog()
                }
                dialog.setRightCallback {
                    dialog.dismissDialog()
                    // For id 2 the right button opens the video file list; for id 1 it ends the
                    // session.
                    if (sourceId == 2) {
                        dialog.navigate("/camera/camera_video_list_activity")
                    } else if (sourceId == 1) {
                        sendEndLiveRequest()
                    }
                }
                dialog.show(supportFragmentManager)
            }
        }
    }

    private fun showUpdateScoreDialog(
        gameId: Long,
        quarter: Int?,
        natureStartTime: Long?,
        gameEventStartTime: Long?
    ) {
        val knockoutRankConfirmScoreDialog = KnockoutRankConfirmScoreDialog.newInstance(setUpTeamBean)
        // Runs with the user's confirmed scores, including overtime, and reuses the original game
        // id, quarter and start times.
        knockoutRankConfirmScoreDialog.scoreListener = { homeScore, awayScore, homeOverTimeScore, awayOverTimeScore ->
            requestEndGame(
                gameId,
                homeScore,
                awayScore,
                quarter,
                natureStartTime,
                gameEventStartTime,
                homeOverTimeScore,
                awayOverTimeScore
            )
        }
        knockoutRankConfirmScoreDialog.showDialog(supportFragmentManager)
    }

    protected fun showLongRecordDisplayDialog(onClickSure: () -> Unit) {
        NormalDisplayDialog.Builder().setContent(getString(R.string.live_recording_have_record_two_hour_display))
            .setLeftContent(getString(R.string.dialog_pull_stream_go_record))
            .setRightContent(getString(R.string.dialog_pull_stream_end_record))
            .setCloseIcon(true)
            .setGravity(1).builder().apply {
                setLeftCallback {
                    dismissDialog()
                }
                // The right button ends the recording through the caller's action; the left button
                // only closes the dialog.
                setRightCallback {
                    dismissDialog()
                    onClickSure()
                }
                show(supportFragmentManager)
            }
    }

    protected fun startRecordingIfReady(enable: Boolean) {
        // Scoring models 4 and 1 start automatically. Otherwise the game must have scoringState 1,
        // or a "game not started" toast is shown.
        val autoStartRecording = setUpTeamBean?.scoringModelType == 4 || setUpTeamBean?.scoringModelType == 1
        val checkScoreStart = setUpTeamBean?.scoringState == 1
        if (autoStartRecording || checkScoreStart) {
            // Commentary needs firmware above 5105; older firmware gets an upgrade prompt instead.
            if (CameraVersionUtil.isFirmwareAbove5105()) {
                if (PermissionRequest.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                    switchAudioCommentary(enable)
                } else {
                    switchAudioCommentary(enable)
                }
            } else {
                CustomToastUtil.showResToast(R.string.live_recording_please_upgrade_firmware, CustomToastUtil.Type.QUESTION)
            }
        } else {
            CustomToastUtil.showResToast(R.string.live_start_recording_activity_game_no_start, CustomToastUtil.Type.QUESTION, 0)
        }
    }
}
