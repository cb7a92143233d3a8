/*
 * Runs a live-scoring screen for football games: the camera feed plays in a player view between
 * home and away score panels, and taps become scoring intents sent to ScoringCameraViewModel. Game
 * progress lives in the inherited setUpTeamBean, where a scoringState of 1 means the game has
 * started; the local isGameStarted flag mirrors it once setStartGameState runs. Actions go out
 * through viewModel.sendIntentEvent and come back through onViewModelState, which updates the bean
 * before it redraws scores and graphics. Camera connect, state and live-start events arrive
 * through onReceiverCameraEvent and show or hide the reconnect and audio commentary controls. The
 * player size used for layout switching is only captured in a callback posted after the first
 * layout pass, so it is zero before then.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.football.simple

import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import app.event.CameraConnectedEvent
import app.event.CameraEvent
import app.event.CameraStateEvent
import app.event.StartLiveResultEvent
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.isLandscape
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.startlive.record.BaseRecordCameraActivity
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.ScoringCameraViewModel
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.ScoringCameraViewModel.ScoringIntent
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.ScoringCameraViewModel.ScoringState
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.databinding.ActivityCameraFootballScroingSimpleBinding
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.LiveScoringUpdateScoreDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.RecordEndChooseDialog
import com.callevex.trac.camera.http.request.GameStartRequest
import com.callevex.trac.camera.http.request.UpdateScoreRequest
import com.callevex.trac.camera.player.CameraLiveScoringPlayerView
import com.callevex.trac.camera.websocket.WebSocketManager

/**
 * Screen reached by its route path; it plugs ScoringCameraViewModel and ScoringState into the
 * record base activity and turns the base title bar off through isTitleBarEnabled.
 */
@Route(path = "/camera/camera_football_scoring_simple_activity")
class CameraFootballScoringSimpleActivity :
    BaseRecordCameraActivity<ActivityCameraFootballScroingSimpleBinding, ScoringCameraViewModel, ScoringState>() {
    /**
     * Measured size of playerView, written once in the callback posted by initImmersionBar; both
     * stay 0 until then, and ConstraintSet treats a 0 dimension as match-constraint rather than as
     * a fixed size.
     */
    private var playerViewWidth: Int = 0
    private var playerViewHeight: Int = 0
    /**
     * Only setStartGameState writes this flag; the score panels, the update-score dialog and the
     * substitution action all check it before sending anything.
     */
    private var isGameStarted: Boolean = false
    override fun isTitleBarEnabled(): Boolean = false

    /**
     * Wires every click and callback on the screen; each game action is gated on isGameStarted,
     * and the audio commentary observer restyles its button on every switch state the view model
     * reports.
     */
    override fun initView() {
        // Leaves the screen; this button is only visible while the game has not started.
        mViewBinding.ivBack.setDebouncedClickListener {
            finishActivity()

        }
        // The end dialog gets the play type, the record-scoring flag and the training flag, and
        // each of its three choices leads to a different teardown path.
        mViewBinding.llEnd.setDebouncedClickListener {
            RecordEndChooseDialog.newInstance(
                setUpTeamBean?.playType,
                isRecordScoring(),
                setUpTeamBean?.isTrainType
            ).apply {
                // onConfirm ends the live stream through the base class, onEndRecord only closes
                // the screen, and onEndGame goes through executeEndGame, which does nothing
                // without a game id.
                onClickMenuListener = object : RecordEndChooseDialog.OnClickMenuListener {
                    override fun onConfirm() {
                        sendEndLiveRequest()
                    }

                    override fun onEndRecord() {
                        finishActivity()
                    }

                    override fun onEndGame() {
                        executeEndGame()
                    }
                }
            }.show(supportFragmentManager)
        }
        // Opens the scoring-mode picker; updateSwitchScoreModelState hides this control once the
        // game has started.
        mViewBinding.flSwitchScoreModel.setDebouncedClickListener {
            showChooseVersionDialog()
        }
        // Manual reconnect; updateRepeatConnectVisibility shows this row only in record-scoring
        // mode while the WebSocket is disconnected.
        mViewBinding.llRepeatConnectCamera.setDebouncedClickListener {
            connectCamera()
        }
        // Syncs the mode switch and the audio button with the bean's current scoringState.
        updateSwitchScoreModelState()
        mViewBinding.playerView.onClickMenuListener =
            object : CameraLiveScoringPlayerView.OnClickMenuListener {
                override fun onPlayerViewExpandChanged(playerViewExpand: Boolean) {
                    // Rebuilds the constraints so the score panels sit beside the player when it
                    // is expanded and below it when collapsed.
                    applyPlayerViewLayout(playerViewExpand)
                }

                override fun onUpdateScore() {
                    if (!isGameStarted) {
                        showGameNotStartedToast()
                        return
                    }
                    // Nothing opens if the bean is null. The dialog returns four scores: the two
                    // regular ones become homeScore and awayScore of the request, the overtime
                    // ones go in as they are, and a null gameId is sent as 0.
                    setUpTeamBean?.let {
                        LiveScoringUpdateScoreDialog.newInstance(it).apply {
                            scoreListener = { halfHomeScore, halfAwayScore, overtimeHomeScore, overtimeAwayScore ->
                                val request = UpdateScoreRequest(
                                    gameId = it.gameId ?: 0,
                                    homeScore = halfHomeScore,
                                    awayScore = halfAwayScore,
                                    homeOvertimeScore = overtimeHomeScore,
                                    awayOvertimeScore = overtimeAwayScore
                                )
                                viewModel.sendIntentEvent(
                                    this@CameraFootballScoringSimpleActivity,
                                    ScoringIntent.UpdateScore(request)
                                )
                            }
                        }.show(supportFragmentManager)
                    }
                }

                override fun onSubstitution() {
                    if (!isGameStarted) {
                        showGameNotStartedToast()
                        return
                    }
                    // Only a confirmed dialog sends the change-sides event.
                    showRechargePositionDialog()
                }

                override fun onLookBack() {
                    startLookBack()
                }
                // Ending a section before the game has started offers to start it; once the game
                // is running this callback does nothing here.
                override fun onEndSection() {
                    if (!isGameStarted) {
                        showStartGameDialog()
                    }
                }
            }
        // Each tap carries the tapped value and the panel's teamId; onViewModelState later
        // compares that teamId with both panels to decide which side gains the points.
        mViewBinding.homeScoreView.onItemScoreClickListener = { score ->
            if (isGameStarted) {
                sendScoreEvent(score, mViewBinding.homeScoreView.teamId)
            } else {
                showGameNotStartedToast()
            }
        }
        mViewBinding.awayScoreView.onItemScoreClickListener = { score ->
            if (isGameStarted) {
                sendScoreEvent(score, mViewBinding.awayScoreView.teamId)
            } else {
                showGameNotStartedToast()
            }
        }
        // A null or false switch state counts as off, so the first tap asks for commentary to be
        // enabled.
        mViewBinding.tvStartAudioExplain.setDebouncedClickListener {
            val enabled = viewModel.audioExplainSwitchState != true
            startRecordingIfReady(enabled)
        }
        // Runs on every reported switch state: true shows the open toast, a solid background and
        // the recording label; false shows the close toast, a two-color gradient and the start
        // label. Both cases share the 4dp corner radius.
        viewModel.monitorAudioExplainState {
            val backgroundBuilder =
                DrawableCreator.Builder().setCornersRadius(getDimension(R.dimen.dp4))
            if (it) {
                CustomToastUtil.showResToast(
                    R.string.live_recording_audio_explain_open,
                    CustomToastUtil.Type.QUESTION
                )
                backgroundBuilder.setSolidColor(getColorRes(R.color.common_color_1d7afc))
                mViewBinding.tvStartAudioExplain.setText(R.string.live_recording_now_recording)
            } else {
                CustomToastUtil.showResToast(
                    R.string.live_recording_audio_explain_close,
                    CustomToastUtil.Type.QUESTION
                )
                backgroundBuilder.setGradientColor(
                    getColorRes(R.color.common_color_3f465f),
                    getColorRes(R.color.common_1c1f2a)
                )
                mViewBinding.tvStartAudioExplain.setText(R.string.live_recording_start_record)
            }
            mViewBinding.tvStartAudioExplain.background = backgroundBuilder.build()
        }
    }

    /**
     * Order matters: initImmersionBar schedules the player size capture and the team drawing, the
     * panels are bound according to the bean's record-scoring flag, and only then is the started
     * state applied, which sets the end and back buttons and informs the player view and the view
     * model.
     */
    override fun initData() {
        super.initData()
        initImmersionBar()
        mViewBinding.cameraDeviceView.setOrientation(1)
        updateScoreViewsExpand(setUpTeamBean?.isRecordScoring == true)

        initStartGameState()
        // Both label calls map scoringModelType 3 to the pro label, 2 to standard, and anything
        // else, including null, to simple, so the second call sets the same text again.
        updateScoreModelLabel()
        showScoreModelLabel()
    }

    /**
     * getDimension already returns pixels, so the size is set in px units and is not scaled a
     * second time.
     */
    override fun onSetupComplete() {
        super.onSetupComplete()
        mViewBinding.tvStartAudioExplain.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getDimension(R.dimen.sp10)
        )
    }

    /**
     * Rewrites the score panels' constraints, starting from a clone of the current root layout.
     * Both panels are cleared first, so every constraint they need must be set again below,
     * starting with the side margins shared by both branches. Expanded: the team header rows are
     * 42dp tall, the player gets its full measured size, and the panels fill the spaces left and
     * right of it with matching vertical extents. Collapsed: the header rows grow to 93dp, the
     * player is made shorter, and the panels sit side by side beneath it.
     */
    private fun applyPlayerViewLayout(playerViewExpand: Boolean) {
        val binding = mViewBinding
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        // clear drops every constraint of the view, its size and margins included, which is why
        // the margins are set again right after.
        constraintSet.clear(binding.homeScoreView.id)
        constraintSet.clear(binding.awayScoreView.id)
        constraintSet.setMargin(
            binding.homeScoreView.id,
            ConstraintSet.BOTTOM,
            getDimensionOffset(R.dimen.dp14)
        )
        constraintSet.setMargin(
            binding.homeScoreView.id,
            ConstraintSet.LEFT,
            getDimensionOffset(R.dimen.dp20)
        )
        constraintSet.setMargin(
            binding.homeScoreView.id,
            ConstraintSet.RIGHT,
            getDimensionOffset(R.dimen.dp8)
        )
        constraintSet.setMargin(
            binding.awayScoreView.id,
            ConstraintSet.RIGHT,
            getDimensionOffset(R.dimen.dp20)
        )
        constraintSet.setMargin(
            binding.awayScoreView.id,
            ConstraintSet.LEFT,
            getDimensionOffset(R.dimen.dp8)
        )
        if (playerViewExpand) {
            constraintSet.constrainHeight(
                binding.llHomeLine.id,
                getDimensionOffset(R.dimen.dp42)
            )
            constraintSet.constrainHeight(
                binding.llAwayLine.id,
                getDimensionOffset(R.dimen.dp42)
            )
            // Restores the full measured size, undoing the reduced height that the collapsed
            // branch sets.
            constraintSet.constrainWidth(binding.playerView.id, playerViewWidth)
            constraintSet.constrainHeight(binding.playerView.id, playerViewHeight)
            // The home panel spans from the parent's left edge to the player's left edge and hangs
            // under the home header row; the away panel mirrors it on the right, and its top and
            // bottom are tied to the home panel so both get the same height.
            constraintSet.connect(
                binding.homeScoreView.id,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT
            )
            constraintSet.connect(
                binding.homeScoreView.id,
                ConstraintSet.RIGHT,
                binding.playerView.id,
                ConstraintSet.LEFT
            )
            constraintSet.connect(
                binding.homeScoreView.id,
                ConstraintSet.TOP,
                binding.llHomeLine.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                binding.homeScoreView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                binding.awayScoreView.id,
                ConstraintSet.LEFT,
                binding.playerView.id,
                ConstraintSet.RIGHT
            )
            constraintSet.connect(
                binding.awayScoreView.id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT
            )
            constraintSet.connect(
                binding.awayScoreView.id,
                ConstraintSet.TOP,
                binding.homeScoreView.id,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                binding.awayScoreView.id,
                ConstraintSet.BOTTOM,
                binding.homeScoreView.id,
                ConstraintSet.BOTTOM
            )

        } else {
            constraintSet.constrainHeight(
                binding.llHomeLine.id,
                getDimensionOffset(R.dimen.dp93)
            )
            constraintSet.constrainHeight(
                binding.llAwayLine.id,
                getDimensionOffset(R.dimen.dp93)
            )
            // collapsed player keeps a fixed fraction of the measured height
            val videoHeight = (playerViewHeight * 0.47244096f).toInt()
            // Example: a measured height of 1000 px gives a collapsed player height of 472 px,
            // while the width stays at the measured width.
            constraintSet.constrainWidth(binding.playerView.id, playerViewWidth)
            constraintSet.constrainHeight(binding.playerView.id, videoHeight)
            constraintSet.connect(
                binding.homeScoreView.id,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT
            )
            // The home panel now hangs under the player, with the 8dp top margin set just below
            // keeping it clear of the video.
            constraintSet.connect(
                binding.homeScoreView.id,
                ConstraintSet.TOP,
                binding.playerView.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.setMargin(
                binding.homeScoreView.id,
                ConstraintSet.TOP,
                getDimensionOffset(R.dimen.dp8)
            )
            // Linking home right to away left and away left back to home right is what forms the
            // chain; the 100dp margins on both sides of that link leave a gap between the panels.
            constraintSet.connect(
                binding.homeScoreView.id,
                ConstraintSet.RIGHT,
                binding.awayScoreView.id,
                ConstraintSet.LEFT
            )
            constraintSet.setMargin(
                binding.homeScoreView.id,
                ConstraintSet.RIGHT,
                getDimensionOffset(R.dimen.dp100)
            )
            constraintSet.connect(
                binding.homeScoreView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                binding.awayScoreView.id,
                ConstraintSet.LEFT,
                binding.homeScoreView.id,
                ConstraintSet.RIGHT
            )
            constraintSet.setMargin(
                binding.awayScoreView.id,
                ConstraintSet.LEFT,
                getDimensionOffset(R.dimen.dp100)
            )
            constraintSet.connect(
                binding.awayScoreView.id,
                ConstraintSet.TOP,
                binding.homeScoreView.id,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                binding.awayScoreView.id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT
            )
            constraintSet.connect(
                binding.awayScoreView.id,
                ConstraintSet.BOTTOM,
                binding.homeScoreView.id,
                ConstraintSet.BOTTOM
            )
            // The two views now form a chain. A cleared view's weight is 0 in this ConstraintSet,
            // which would leave both with no width, so they share the row equally.
            constraintSet.setHorizontalWeight(binding.homeScoreView.id, 1f)
            constraintSet.setHorizontalWeight(binding.awayScoreView.id, 1f)
        }
        // Applying the set replaces the root's current constraints; the panels are then bound
        // again with the expand flag so their content follows the new layout.
        constraintSet.applyTo(mViewBinding.root)
        updateScoreViewsExpand(playerViewExpand)
    }

    // while the game is running the end button replaces the back button
    private fun updateEndButtonVisibility() {
        // This reads setUpTeamBean.scoringState, not the isGameStarted field. Callers must set
        // scoringState before calling, or the end and back buttons will show the old state.
        val isGameStarted = setUpTeamBean?.scoringState == 1
        // The back button becomes invisible rather than gone, and onKeyDown swallows the back key
        // whenever it is not visible.
        if (isGameStarted) {
            mViewBinding.llEnd.setVisible()
            mViewBinding.ivBack.setInvisible()
        } else {
            mViewBinding.llEnd.setGone()
            mViewBinding.ivBack.setVisible()
        }
    }

    /**
     * Moves the screen into or out of the started state: it sets the local flag, the end and back
     * buttons (from the bean), the player view's section control and the view model's copy, in
     * that order.
     */
    private fun setStartGameState(startGame: Boolean) {
        isGameStarted = startGame
        updateEndButtonVisibility()
        mViewBinding.playerView.updateSectionStartGame(startGame, true)
        viewModel.updateStartGameState(isGameStarted)
    }

    /**
     * Binds each panel to its team id; a null bean passes null ids to both.
     */
    private fun updateScoreViewsExpand(isRecordScoring: Boolean) {
        mViewBinding.homeScoreView.bindScores(setUpTeamBean?.homeTeamId, isRecordScoring)
        mViewBinding.awayScoreView.bindScores(setUpTeamBean?.awayTeamId, isRecordScoring)
    }

    /**
     * Stamps the bean's current videoIndex on every event, then picks the intent: a null score
     * sends AddEvent with false, and any score, 0 included, sends AddEventScore, whose result
     * comes back through onViewModelState.
     */
    private fun sendActionEvent(actionEventBean: ActionEventBean, score: Int? = null) {
        actionEventBean.videoIndex = setUpTeamBean?.videoIndex
        if (score == null) {
            viewModel.sendIntentEvent(this, ScoringIntent.AddEvent(actionEventBean, false))
        } else {
            viewModel.sendIntentEvent(
                this,
                ScoringIntent.AddEventScore(result = actionEventBean, score = score)
            )
        }
    }

    /**
     * Sent without a score, so it goes out as AddEvent; both time fields take the current record
     * elapsed time, and onViewModelState recognises the result by secondLevel 310.
     */
    private fun sendChangeSidesEvent() {
        sendActionEvent(
            ActionEventBean(
            topLevel = 3,
            secondLevel = 310,
            gameId = setUpTeamBean?.gameId,
            gameEventStartTime = getRecordElapsedTime(),
            natureStartTime = getRecordElapsedTime()
        )
        )
    }

    /**
     * Builds a shot event for the given team. A positive score keeps secondLevel 101 and sets
     * result to "1"; a score of 0 or less switches it to 108 and leaves result unset. Example:
     * tapping 3 on the home panel sends AddEventScore with score 3 and the home teamId.
     */
    private fun sendScoreEvent(score: Int, teamId: Long?) {
        val actionEventBean = ActionEventBean(
            topLevel = 1,
            secondLevel = 101,
            shootType = 0,
            shootResult = 1,
            gameId = setUpTeamBean?.gameId,
            gameEventStartTime = getRecordElapsedTime(),
            teamId = teamId,
            natureStartTime = getRecordElapsedTime()
        )
        if (score > 0) {
            actionEventBean.secondLevel = 101
            actionEventBean.result = "1"
        } else {
            actionEventBean.secondLevel = 108
        }
        sendActionEvent(actionEventBean, score)
    }

    /**
     * Reopening a game that is already in progress (scoringState 1) therefore shows the end button
     * and enables scoring straight away.
     */
    private fun initStartGameState() {
        val isGameStarted = setUpTeamBean?.scoringState == 1
        setStartGameState(isGameStarted)
    }

    /**
     * Negative totals are stored as 0, then the scoreboard graphic and the player's score text are
     * redrawn from the bean. Example: an update that would leave home at -1 stores 0.
     */
    private fun applyScores(info: PregameSetUpTeamBean, homeScore: Int, awayScore: Int) {
        info.updateHomeScore(if (homeScore < 0) 0 else homeScore)
        info.updateAwayScore(if (awayScore < 0) 0 else awayScore)
        updateScoreGraphicPackaging(info)
        mViewBinding.playerView.updateScoreText()
    }

    /**
     * Does nothing without a bean or a game id. The end-game dialog gets the bean's current
     * scores, and both of its time arguments carry the record elapsed time, since
     * getCurrentRecordId returns that value; connectCamera is passed as the dialog's trailing
     * callback.
     */
    private fun executeEndGame() {
        val info = setUpTeamBean ?: return
        val gameId = info.gameId ?: return
        showEndGameDialog(
            gameId = gameId,
            homeScore = info.getHomeScore(),
            awayScore = info.getAwayScore(),
            natureStartTime = getCurrentRecordId(),
            gameEventStartTime = getRecordElapsedTime()
        ) {
            connectCamera()
        }
    }

    /**
     * Paints both team color swatches as 4dp rounded rectangles and hands the bean to the player
     * view; it runs in the posted callback, after the player has been measured.
     */
    private fun updateTeamInfo() {
        val info = setUpTeamBean ?: return
        val homeDrawable = DrawableCreator.Builder()
            .setCornersRadius(getDimension(R.dimen.dp4))
            .setSolidColor(info.homeColor)
            .build()
        mViewBinding.viewLeftHomeColor.background = homeDrawable
        val awayDrawable = DrawableCreator.Builder()
            .setCornersRadius(getDimension(R.dimen.dp4))
            .setSolidColor(info.awayColor)
            .build()
        mViewBinding.viewRightAwayColor.background = awayDrawable
        mViewBinding.playerView.setTeamInfo(info)

    }

    /**
     * requestWindowFeature must be called before the content view is installed, so both window
     * calls come before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 隐藏状态栏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
    }

    /**
     * In record-scoring mode playback restarts with play model 0 on every resume and stops again
     * on pause.
     */
    override fun onResume() {
        super.onResume()
        if (isRecordScoring()) {
            mViewBinding.playerView.applyPlayModel(0)
        }
    }

    override fun onPause() {
        super.onPause()
        if (isRecordScoring()) {
            mViewBinding.playerView.stopPlayback()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Base handling runs first. A successful live start starts the record timer and turns
     * mirroring on; connect and state events refresh the controls that depend on the WebSocket
     * connection, and other events are ignored here.
     */
    override fun onReceiverCameraEvent(cameraEvent: CameraEvent) {
        super.onReceiverCameraEvent(cameraEvent)
        when (cameraEvent) {
            is StartLiveResultEvent -> {
                if (cameraEvent.isSuccess == true) {
                    showRecordTimeView()
                    //打开镜像操作
                    switchMirrorOperation(true)
                }
            }

            is CameraConnectedEvent -> {
                refreshCameraState()
            }

            is CameraStateEvent -> {
                refreshCameraState()
            }

        }
    }

    private fun refreshCameraState() {
        updateAudioExplainVisibility()
        updateRepeatConnectVisibility()
    }

    private fun updateScoreModelLabel() {
        when (setUpTeamBean?.scoringModelType) {
            3 -> {
                mViewBinding.tvScoreModel.setText(R.string.live_start_recording_switch_pro)
            }

            2 -> {
                mViewBinding.tvScoreModel.setText(R.string.live_start_recording_switch_standard)
            }

            else -> mViewBinding.tvScoreModel.setText(R.string.live_start_recording_switch_simple)
        }
    }

    private fun showScoreModelLabel() {
        when (setUpTeamBean?.scoringModelType) {
            3 -> {
                mViewBinding.tvScoreModel.setText(R.string.live_start_recording_switch_pro)
            }

            2 -> {
                mViewBinding.tvScoreModel.setText(R.string.live_start_recording_switch_standard)
            }

            else -> mViewBinding.tvScoreModel.setText(R.string.live_start_recording_switch_simple)
        }
    }

    /**
     * Once scoringState is 1 the switch is made unclickable, its tag is set to false and it
     * becomes invisible; otherwise it is clickable, tagged true and visible. The audio button is
     * then re-evaluated as well.
     */
    private fun updateSwitchScoreModelState() {
        val isScoring = setUpTeamBean?.scoringState == 1   //已开始比赛
        val enabled = !isScoring
        mViewBinding.flSwitchScoreModel.isClickable = enabled
        mViewBinding.flSwitchScoreModel.tag = enabled
        // 比赛中版本切换不可用
        if (setUpTeamBean?.scoringState == 1) {
            mViewBinding.flSwitchScoreModel.setInvisible()
        } else {
            mViewBinding.flSwitchScoreModel.setVisible()
        }
        updateAudioExplainVisibility()
    }

    /**
     * The audio commentary button shows only when the game has started, the bean is in
     * record-scoring mode and the WebSocket is connected; a null bean hides it.
     */
    private fun updateAudioExplainVisibility() {

        val isScoring = setUpTeamBean?.scoringState == 1
        if (!isScoring || setUpTeamBean?.isRecordScoring != true
            || !WebSocketManager.isConnect()
        ) {
            mViewBinding.tvStartAudioExplain.setGone()
            return
        }
        mViewBinding.tvStartAudioExplain.setVisible()
    }

    /**
     * In record-scoring mode the timer starts only when both playType and recordStartTime are set,
     * with recordTimerSecondCallBack as its callback; in any other mode the whole camera device
     * view is hidden.
     */
    private fun showRecordTimeView() {
        if (isRecordScoring()) {
            val playType = setUpTeamBean?.playType
            val recordStartTime = setUpTeamBean?.recordStartTime
            if (playType != null && recordStartTime != null) {
                mViewBinding.cameraDeviceView.startRecordTimer(
                    playType,
                    recordStartTime,
                    ::recordTimerSecondCallBack
                )
            }
        } else {
            mViewBinding.cameraDeviceView.setInvisible()
        }
    }

    /**
     * Integer division drops the leftover milliseconds, so the dialog opens only on a tick whose
     * whole seconds equal getMaxRecordSeconds exactly. Example: with a limit of 3600, a tick at
     * any value from 3600000 to 3600999 ms matches. The dialog's callback ends the game through
     * executeEndGame.
     */
    private fun recordTimerSecondCallBack(milliseconds: Long){
        if (milliseconds / 1000 - getMaxRecordSeconds() == 0L) {
            showLongRecordDisplayDialog {
                executeEndGame()
            }
        }
    }

    /**
     * Only touches the reconnect row in record-scoring mode, where it shows while the socket is
     * disconnected; in other modes its visibility is left as it was.
     */
    private fun updateRepeatConnectVisibility() {
        if (setUpTeamBean?.isRecordScoring == true) {
            mViewBinding.llRepeatConnectCamera.setVisibleIf(!WebSocketManager.isConnect())
        }
    }


    /**
     * In landscape the system bars are hidden before init. The posted block runs after playerView
     * has been laid out, so width and height hold real sizes there, and the team info is drawn at
     * the same point.
     */
    private fun initImmersionBar() {
        val bar = ImmersionBar.with(this)
        if (isLandscape()) {
            bar.hideBar(BarHide.FLAG_HIDE_BAR)
        }
        // 设置标题栏沉浸
        bar.init()
        showRecordTimeView()
        updateRepeatConnectVisibility()
        setUpTeamBean?.let {
            updateScoreGraphicPackaging(it)
        }
        mViewBinding.playerView.post {
            playerViewWidth = mViewBinding.playerView.width
            playerViewHeight = mViewBinding.playerView.height
            updateTeamInfo()
        }
    }

    /**
     * While the game runs the back button is invisible, so returning true consumes the key and the
     * screen can only be left through the end button; when the button is visible the key falls
     * through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // the back key is swallowed while the back button is hidden
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mViewBinding.ivBack.isVisible()) {
            } else {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun getCurrentRecordId(): Long? {
        return getRecordElapsedTime()
    }

    /**
     * The right button dismisses and then sends the change-sides event; the left one only
     * dismisses.
     */
    private fun showRechargePositionDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.live_start_recording_change_position_sure))
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.common_ok))
            .setCloseIcon(true)
            .setGravity(1)
            .builder()
            .apply {
                setLeftCallback {
                    dismiss()
                }
                setRightCallback {
                    dismiss()
                    sendChangeSidesEvent()
                }
            }
            .show(supportFragmentManager)

    }

    private fun showGameNotStartedToast() {
        val message = getString(R.string.live_start_recording_activity_game_no_start)
        showToast(message, CustomToastUtil.Type.ERROR)
    }

    /**
     * Nothing is sent without a gameId. The request carries the bean's current scoringModelType
     * and the intent carries the record-scoring flag; success comes back as
     * ScoringState.StartGame.
     */
    private fun sendStartGameRequest() {
        setUpTeamBean?.gameId?.let {
            val setUpRequest = GameStartRequest(
                gameId = it,
                scoringModelType = setUpTeamBean?.scoringModelType
            )
            viewModel.sendIntentEvent(
                this,
                ScoringIntent.StartGame(setUpRequest, setUpTeamBean?.isRecordScoring == true)
            )
        }
    }

    /**
     * Offers modes 3, 2 and 1 with the current type preselected. Picking 1 does nothing; picking 2
     * or 3 writes the type into the bean, opens the profession route with the bean and the
     * start-live request as JSON, and then closes this screen.
     */
    private fun showChooseVersionDialog() {
        val infoList = ArrayList<CopyWriteTypeBean>().apply {
            add(CopyWriteTypeBean(R.string.live_start_recording_switch_pro_full, 3))
            add(CopyWriteTypeBean(R.string.live_start_recording_switch_standard_full, 2))
            add(CopyWriteTypeBean(R.string.live_start_recording_switch_simple_full, 1))
        }
        val chooseTitle = getString(R.string.live_start_recording_switch_version_title)
        ChooseSingleTypeDialog.newInstance(chooseTitle, infoList).apply {
            selectedId = setUpTeamBean?.scoringModelType
            onItemSelected = {
                if (it.type != 1) {
                    setUpTeamBean?.scoringModelType = it.type
                    RouteNavigator.navigate(
                        "/camera/camera_football_scoring_profession_activity",
                        "live_pregame_setup_info",
                        setUpTeamBean,
                        "string_key",
                        JsonUtils.toJson(getStartLiveRequest())
                    )
                    finishActivity()
                }
            }
        }.show(supportFragmentManager)
    }

    /**
     * Confirming in record-scoring mode without a WebSocket connection shows a no-camera error
     * instead of sending; in every other case the start request is sent.
     */
    private fun showStartGameDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.live_start_recording_activity_is_start_game))
            .setContent(getString(R.string.live_start_recording_activity_start_game_dialog_content))
            .setLeftContent(getString(R.string.live_start_recording_activity_no_start))
            .setRightContent(getString(R.string.common_start))
            .setCloseIcon(true)
            .setGravity(1)
            .builder()
            .apply {
                setLeftCallback {
                    dismiss()
                }
                setRightCallback {
                    dismiss()

                    if (setUpTeamBean?.isRecordScoring == true && !WebSocketManager.isConnect()
                    ) {
                        showTypedToastRes(
                            R.string.common_no_connect_camera,
                            CustomToastUtil.Type.ERROR
                        )
                    } else {
                        sendStartGameRequest()
                    }
                }
            }
            .show(supportFragmentManager)
    }

    /**
     * Applies each view model result to the bean first and to the UI second; states not listed are
     * ignored.
     */
    override fun onViewModelState(state: ScoringState) {
        when (state) {
            is ScoringState.StartGame -> {
                // scoringState must be 1 before setStartGameState runs, since the end and back
                // buttons read the bean, not the local flag; the stored videoIndex is then stamped
                // on every later event. The mode switch is hidden, the live stream requested and
                // the scoreboard redrawn after that.
                setUpTeamBean?.scoringState = 1
                setUpTeamBean?.videoIndex = state.videoIndex
                setStartGameState(true)
                updateSwitchScoreModelState()
                sendStartLiveRequest()
                setUpTeamBean?.let {
                    updateScoreGraphicPackaging(it)
                }
            }

            is ScoringState.AddEvent -> {
                // Only the change-sides result (310) is handled: the bean's counter goes up by
                // one, with a null count treated as 0, and a success toast appears.
                val eventType = state.eventBean?.secondLevel
                if (eventType == 310) {
                    val count = setUpTeamBean?.changeSidesCount ?: 0
                    setUpTeamBean?.changeSidesCount = count + 1
                    showTypedToastResource(
                        R.string.live_start_recording_change_position_success,
                        CustomToastUtil.Type.SUCCEED
                    )

                }
            }

            is ScoringState.UpdateScore -> {
                // Overtime scores are stored only when present, while the regular scores always
                // pass through applyScores and its clamp to 0.
                setUpTeamBean?.let {
                    state.homeOvertimeScore?.let { homeScore ->
                        it.updateOverTimeHomeScore(homeScore)
                    }
                    state.awayOvertimeScore?.let { awayScore ->
                        it.updateOverTimeAwayScore(awayScore)
                    }
                    applyScores(it, state.homeScore, state.awayScore)
                }
            }

            is ScoringState.AddEventScore -> {
                // Adds the returned score to the side whose panel teamId matches the event's
                // teamId. Example: home 7, away 3 and a 3-point event for the away team give 7 and
                // 6. If the id matches neither panel, the totals are applied again unchanged.
                setUpTeamBean?.let {
                    var homeScore = it.getHomeScore()
                    var awayScore = it.getAwayScore()
                    if (state.result?.teamId == mViewBinding.homeScoreView.teamId) {
                        homeScore += state.score
                    }
                    if (state.result?.teamId == mViewBinding.awayScoreView.teamId) {
                        awayScore += state.score
                    }
                    applyScores(it, homeScore, awayScore)
                }
            }

            else -> {}

        }
    }

}
