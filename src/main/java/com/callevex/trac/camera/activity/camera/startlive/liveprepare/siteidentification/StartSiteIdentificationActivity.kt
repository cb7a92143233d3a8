/*
 * Lets the user mark the court on a live video frame and then starts a live session over the
 * camera WebSocket. Confirming the dialog saves the drawn site shape into the start-live request,
 * then fetches scoring settings, asks to start the game, or opens scoring-mode selection,
 * depending on the match flags. View-model states chain the steps: scoring data leads to a
 * video-list request, and the CreateVideo result stores videoIndex and sends the start-live
 * message. A StartLiveResultEvent from EventBus ends the flow: the activity moves to the recording
 * screen if the start succeeded and it is not paused, and finishes either way. While a site shape
 * is dragged, a cropped and scaled frame appears in a round preview.
 */
package com.callevex.trac.camera.activity.camera.startlive.liveprepare.siteidentification

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setRoundCornerOutlineFit
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.ScreenUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.bean.camera.CameraExtraInfoBean
import com.callevex.trac.camera.databinding.ActivitySiteIdentificationBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.GameStartRequest
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.util.LiveRecordingJumpUtil
import com.callevex.trac.camera.view.SiteIdentificationView
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.StartLiveRequestBean
import com.callevex.trac.camera.manager.CameraInfoManager
import app.event.StartLiveResultEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 比赛开始之前，需要进行场地确定
 */
@Route(path = "/camera/start_site_identification_activity")
class StartSiteIdentificationActivity :
    BaseViewModelActivity<ActivitySiteIdentificationBinding, StartSiteIdentificationViewModel, StartSiteIdentificationViewModel.State>() {
    /**
     * Parsed from the JSON string passed under "single_object_key". Its siteAnnotation is
     * rewritten on confirm, and its extraInfo and recordDate are filled just before it is sent.
     */
    private var startLiveRequest: StartLiveRequestBean? = null
    /**
     * Lazy, so the extras are read on first use. It stays null if the extra is missing or is not a
     * MathDetailBean.
     */
    private val matchDetailBean: MathDetailBean? by lazy {
        intent?.extras?.get("match_detail_bean") as? MathDetailBean
    }
    /**
     * Scoring setup returned by the view model. It is used for navigation only when startPending
     * is false.
     */
    private var pregameSetupBean: PregameSetUpTeamBean? = null
    /**
     * Id from the CreateVideo state. It is copied into both the extra info and the bean passed to
     * the recording screen.
     */
    private var videoIndex: Int? = null
    /**
     * Set in onPause and cleared in onResume. It blocks navigation when the result event arrives
     * in the background.
     */
    private var isPaused = false
    /**
     * Set only by the Idle state. It makes the result handler build the setup bean from the match
     * details, not from pregameSetupBean.
     */
    private var startPending = false

    companion object {}

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun initView() {
        requireBinding().tvStart.setDebouncedClickListener {
            showSureDialog()
        }
        requireBinding().siteIdentificationView.onSiteTouchListener = (object :
            SiteIdentificationView.SiteTouchListener {
            override fun onSiteRectChanged(left: Int, right: Int, top: Int, bottom: Int) {
                // Cropping and scaling run off the main thread. Only setting the image goes back
                // to Main.
                lifecycleScope.launch(Dispatchers.IO) {
                    val bitmap = captureBitmap(left, top, right, bottom)
                    withContext(Dispatchers.Main) {
                        // The touch action is read after the crop finishes, so it reflects the
                        // finger state at that moment, not when the callback fired.
                        val motionEvent =
                            requireBinding().siteIdentificationView.eventAction
                        val action = motionEvent?.action
                        // The preview shows only while the finger is down or moving. On up or
                        // cancel, or if cropping failed, it is cleared.
                        if (bitmap != null
                            && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)
                        ) {
                            requireBinding().ivVideoTouch.setImageBitmap(bitmap)
                        } else {
                            requireBinding().ivVideoTouch.setImageBitmap(null)
                        }
                    }
                }
                // Runs at once, without waiting for the coroutine, so the white ring appears
                // before the preview image does.
                updateTouchBackground(true)
            }

            override fun onAllSitesRemoved() {
                requireBinding().ivVideoTouch.setImageDrawable(null)
                updateTouchBackground(false)
            }
        })
        requireBinding().ivBack.setDebouncedClickListener {
            finish()
        }
    }

    override fun initData() {
        readIntentData()
        setupSportTitle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //全屏，活动显示全屏背景
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // requestWindowFeature has to run before any content view is set, so the window setup
        // comes ahead of super.onCreate.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }

    /**
     * Enabled because onStartLiveRequestSuccess depends on EventBus delivering
     * StartLiveResultEvent.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // Releasing the player here means captureBitmap cannot get frames until onResume restarts
        // playback.
        requireBinding().videoPlayer.stopAndRelease()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        requireBinding().videoPlayer.startPlayModel(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartLiveRequestSuccess(event: StartLiveResultEvent) {
        // Navigation happens only on success and while in the foreground. Loading is dismissed and
        // the activity finishes in every case, including failure.
        if (event.isSuccess == true) {
            if (!isPaused) {
                val bean: PregameSetUpTeamBean? = if (startPending) {
                    // A JSON round-trip copies the match-detail fields whose names match into a
                    // new PregameSetUpTeamBean. It is then forced to scoring model 4, with the
                    // half-court choice taken from the request.
                    JsonUtils.fromJson(
                        JsonUtils.toJson(matchDetailBean),
                        PregameSetUpTeamBean::class.java
                    )!!.apply {
                        scoringModelType = 4
                        halfCourtSelection = startLiveRequest?.halfCourtSelection
                    }
                } else {
                    pregameSetupBean
                }
                if (bean != null) {
                    // The bean is stored in LiveRecordingJumpUtil before its fields are filled.
                    // Both the stored bean and the one passed along are the same object, so they
                    // carry the same values.
                    LiveRecordingJumpUtil.currentSetUpBean = bean
                    bean.playType = startLiveRequest?.videoType
                    bean.gameId = startLiveRequest?.gameId
                    bean.videoIndex = videoIndex
                    // recordDate was stamped in sendStartLiveRequest, so the recording screen
                    // starts from the time the message was sent.
                    bean.recordStartTime = startLiveRequest?.recordDate
                    navigateTo(
                        LiveRecordingJumpUtil.getRecordActivityRoute(
                            bean.scoringModelType,
                            matchDetailBean?.gameSportType
                        ),
                        "live_pregame_setup_info",
                        bean
                    )
                }
            }
        }
        dismissLoading()
        finish()
    }

    override fun onSetupComplete() {
        super.onSetupComplete()
        // The text size is in pixels from dimension resources: sp8 on small screens, otherwise
        // sp13.
        requireBinding().tvStart.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            if (ScreenUtils.isSmallScreen(this)) getDimension(R.dimen.sp8) else getDimension(
                R.dimen.sp13
            )
        )
    }

    override fun onViewModelState(state: StartSiteIdentificationViewModel.State) {
        when (state) {
            is StartSiteIdentificationViewModel.State.GetScoringSettingDataSuccess -> {
                // The half-court choice from the start-live request is copied onto the scoring
                // setup before the video list is requested.
                pregameSetupBean = state.response
                pregameSetupBean?.halfCourtSelection =
                    startLiveRequest?.halfCourtSelection
                requestVideoList()
            }

            is StartSiteIdentificationViewModel.State.CreateVideo -> {
                // Receiving a video index is what triggers the actual start-live message.
                videoIndex = state.id
                sendStartLiveRequest()
            }

            StartSiteIdentificationViewModel.State.Idle -> {
                // app发起获取赛程视频列表
                startPending = true
                requestVideoList()
            }
        }
    }

    private fun captureBitmap(left: Int, top: Int, right: Int, bottom: Int): Bitmap? {
        // Returns null if there is no frame or the rectangle goes past its edges. Rectangle
        // coordinates are treated as frame pixels.
        val playerBitmap = requireBinding().videoPlayer.getCurrentBitmap()
        // 参数校验
        if (playerBitmap == null ||
            left < 0 || right > playerBitmap.width ||
            top < 0 || bottom > playerBitmap.height
        )
            return null

        // 1. 裁剪出原始框选区域
        val croppedBitmap = Bitmap.createBitmap(
            playerBitmap,
            left,
            top,
            right - left,
            bottom - top
        )

        // 2. 计算目标尺寸（根据宽度自适应）
        val imageViewWidth = requireBinding().clVideoTouch.width
        val imageViewHeight = requireBinding().clVideoTouch.height

        // 3. 按宽高中较大的比例缩放，保证覆盖ImageView（保持宽高比）
        val scaleFactor = maxOf(
            imageViewWidth.toFloat() / croppedBitmap.width,
            imageViewHeight.toFloat() / croppedBitmap.height
        )
        // Example: a 200x100 crop for a 120x120 box gives scale max(0.6, 1.2) = 1.2, so the scaled
        // size is 240x120. coerceAtLeast stops toInt truncation from dropping below the box size.
        val scaledWidth = (croppedBitmap.width * scaleFactor).toInt().coerceAtLeast(imageViewWidth)
        val scaledHeight = (croppedBitmap.height * scaleFactor).toInt().coerceAtLeast(imageViewHeight)
        // 4. 生成自适应宽度的位图
        val scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, scaledWidth, scaledHeight, true)

        // 计算水平和垂直居中偏移量
        val startX = (scaledBitmap.width - imageViewWidth) / 2
        // For the 240x120 example, startX = 60 and startY = 0. The centred 120x120 cut then fills
        // the box exactly.
        val startY = (scaledBitmap.height - imageViewHeight) / 2

        // 6. 强制匹配ImageView尺寸（居中裁剪）
        val finalBitmap = Bitmap.createBitmap(
            scaledBitmap,
            startX, // X轴居中位置
            startY, // Y轴居中位置
            imageViewWidth, // 宽度
            imageViewHeight // 高度
        )
        // 7. 资源释放
        croppedBitmap.recycle()
        // The player frame is recycled too. Only finalBitmap is passed back to the caller.
        playerBitmap.recycle()
        scaledBitmap.recycle()
        return finalBitmap
    }

    private fun readIntentData() {
        intent.getStringExtra("single_object_key")?.let {
            // Empty strings are skipped, so startLiveRequest stays null and the confirm and send
            // steps do nothing.
            if (!TextUtils.isEmpty(it)) {
                startLiveRequest =
                    JsonUtils.fromJson(it, StartLiveRequestBean::class.java)
            }
        }

        // 隐藏状态栏和导航栏
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
        requireBinding().videoPlayer.setRoundCornerOutlineFit(getDimension(R.dimen.dp12))
        requireBinding().siteIdentificationView.setRoundCornerOutlineFit(
            getDimension(
                R.dimen.dp12
            )
        )
        requireBinding().clVideoTouch.setRoundCornerOutlineFit(getDimension(R.dimen.dp10))
        // The site view is positioned relative to the video player, so shapes drawn on it line up
        // with the video's area.
        requireBinding().siteIdentificationView.updateSiteTitles(matchDetailBean)
        requireBinding().siteIdentificationView.setSiteRelativePlayerViewPosition(
            requireBinding().videoPlayer
        )
    }

    /**
     * 是否开启计分
     */
    private fun isScoringEnabled(): Boolean = matchDetailBean?.scoringState == 1

    /**
     * 需要保存确定的场地点位信息
     */
    private fun confirmSiteAnnotation() {
        startLiveRequest?.apply {
            // Only the shape is rebuilt, scaled to the player's current pixel size. courtType and
            // viewMode are kept from the existing annotation.
            siteAnnotation =
                requireBinding().siteIdentificationView.buildSiteAnnotation(
                    requireBinding().videoPlayer.width,
                    requireBinding().videoPlayer.height,
                    siteAnnotation.courtType,
                    siteAnnotation.viewMode
                )
        }

        // With no WebSocket connection, only an error toast is shown. The annotation is still
        // saved on the request.
        if (WebSocketManager.isConnect()) {
            if (isScoringEnabled()) {
                // With no game id, the method returns silently and sends no request.
                val gameId = matchDetailBean?.gameId ?: return
                viewModel.sendIntentEvent(
                    this,
                    StartSiteIdentificationViewModel.StartSiteIdentificationIntent.GetScoringSettingData(
                        GamePreDataRequest(gameId)
                    )
                )
            } else {
                // AI-enabled matches always start directly. Otherwise, gameMode 1 starts directly
                // unless trainingType is 3.
                val startGameDirectly: Boolean =
                    if (matchDetailBean?.isOpenAi == 1)
                        true // 开启ai
                    else
                        matchDetailBean?.gameMode == 1 && matchDetailBean?.trainingType != 3
                if (startGameDirectly) {
                    //不计分的情况更新比赛状态 发起比赛开始请求
                    requestGameStart()
                } else { // 展示计分方式选择
                    // If startLiveRequest is null, the elvis return stops the method before
                    // navigation.
                    navigateTo(
                        "/camera/choose_scoring_version_activity",
                        "single_object_key",
                        JsonUtils.toJson(startLiveRequest ?: return),
                        "match_detail_bean",
                        matchDetailBean
                    )
                }
            }
        } else {
            CustomToastUtil.showResToast(R.string.common_no_connect_camera, CustomToastUtil.Type.ERROR)
        }
    }

    private fun requestVideoList() {
        // Uses the match's gameId. requestGameStart uses the request's gameId instead.
        val gameId = matchDetailBean?.gameId ?: return
        viewModel.sendIntentEvent(
            this,
            StartSiteIdentificationViewModel.StartSiteIdentificationIntent.CreateVideo(
                GetVideoListByIdRequest(gameId)
            )
        )
    }

    private fun requestGameStart() {
        val gameId = startLiveRequest?.gameId ?: return
        viewModel.sendIntentEvent(
            this,
            StartSiteIdentificationViewModel.StartSiteIdentificationIntent.StartGame(
                GameStartRequest(gameId, 4)
            )
        )
    }

    private fun setupSportTitle() {
        // gameSportType 1 swaps the second label text. Any other value keeps the layout's own
        // text.
        matchDetailBean?.gameSportType.also {
            if (it == 1) {
                requireBinding().tvSiteSecondDisplay.setText(R.string.site_identification_football_goals)
            }
        }

    }

    private fun showSureDialog() {
        val dialog = NormalDisplayDialog.Builder().apply {
            setTitle(getString(R.string.site_identification_sure_display))
            setLeftContent(getString(R.string.common_back))
            setRightContent(getString(R.string.common_continue))
            setCloseIcon(true)
            setGravity(Gravity.CENTER_HORIZONTAL)
        }.builder()
        // Back only closes the dialog. Continue closes it and then saves the site and starts the
        // flow.
        dialog.setLeftCallback {
            dialog.dismiss()
        }
        dialog.setRightCallback {
            dialog.dismiss()
            confirmSiteAnnotation()
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * 发送开启直播请求
     */
    private fun sendStartLiveRequest() {
        // With a null request, no loading is shown and nothing is sent.
        startLiveRequest?.let { requestData ->
            showLoading(false)
            // 构建扩展信息
            val extraInfo = CameraExtraInfoBean().apply {
                gameId = matchDetailBean?.gameId
                videoIndex = this@StartSiteIdentificationActivity.videoIndex
                authLeagueGameId = LeaguePermissions.currentLeague?.leagueGameId
                // The annotation is stored twice: on the request and as a JSON string inside
                // extraInfo.
                courtAnnotation = JsonUtils.toJson(requestData.siteAnnotation)
                firmwareVersion = CameraInfoManager.getCurrentVersionInfo()?.firmwareVersion
                serialNumber = CameraInfoManager.getDeviceInfo()?.serialNumber
                halfCourtSelection = startLiveRequest?.halfCourtSelection
            }
            // 构建最终请求数据
            requestData.extraInfo = JsonUtils.toJson(extraInfo)
            requestData.recordDate = TimeUtil.currentTimeMillis()

            WebSocketManager.sendMessage(
                requestData.tDataEncryptToJsonString()
            )
        }
    }

    /**
     * 刷新场地确认的框的背景
     */
    private fun updateTouchBackground(isShow: Boolean) {
        val drawableCreator =
            DrawableCreator
                .Builder()
                .setShape(DrawableCreator.Shape.Oval)
                .setStrokeWidth(getDimension(R.dimen.dp2))
        // A bright white ring marks an active selection. The 20% white ring shows once all sites
        // are removed.
        if (isShow) {
            drawableCreator.setStrokeColor(getColorRes(R.color.common_color_ffffff))
        } else {
            drawableCreator.setStrokeColor(getColorRes(R.color.common_alpha_20_color_ffffff))
        }
        requireBinding().clVideoTouch.background = drawableCreator.build()
    }
}
