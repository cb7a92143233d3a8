/*
 * Runs live scoring for a basketball game in its simple mode while a camera records, on top of
 * BaseRecordCameraActivity and ScoringCameraViewModel. User actions on the player view, the two
 * team score panels and several dialogs become intents sent to the view model. onViewModelState
 * then writes the returned states back into the shared setUpTeamBean and refreshes the views. The
 * isStartGame flag, taken from scoringState == 1, gates scoring and side changes, and it switches
 * the screen between a back button and an end menu. Camera events and the WebSocket connection
 * decide whether the audio-explain and reconnect buttons show. applyLayout rebuilds ConstraintSet
 * constraints when the player view expands or collapses, using the player size measured after the
 * first layout.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.simple

import android.os.Bundle
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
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
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.isLandscape
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.extension.setVisible

import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.activity.camera.startlive.record.BaseRecordCameraActivity
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.ScoringCameraViewModel
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.databinding.ActivityCameraLiveScroingSimpleBinding
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.LiveScoringUpdateScoreDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.RecordEndChooseDialog
import com.callevex.trac.camera.http.request.GameStartRequest
import com.callevex.trac.camera.http.request.UpdateScoreRequest
import com.callevex.trac.camera.player.CameraLiveScoringPlayerView
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.R

@Route(path = "/camera/camera_live_recording_simple_activity")
class CameraBasketBallScoringSimpleActivity :
    BaseRecordCameraActivity<ActivityCameraLiveScroingSimpleBinding, ScoringCameraViewModel, ScoringCameraViewModel.ScoringState>() {

    /**
     * playerWidth and playerHeight hold the player view's full size, captured once in
     * initImmersionAndViews after the first layout. applyLayout uses them for the expanded size
     * and scales playerHeight for the collapsed one, so both stay 0 until that posted runnable
     * runs.
     */
    private var playerWidth = 0
    private var playerHeight = 0
    /**
     * Follows setUpTeamBean.scoringState == 1. While it is false, score taps, score edits and side
     * changes only show the not-started toast, and the end-section action opens the start dialog
     * instead.
     */
    private var isStartGame: Boolean = false

    override fun isTitleBarEnabled(): Boolean = false

    /**
     * 更新语音讲解开关按钮可见性
     */
    private fun updateAudioExplainVisibility() {
        // The button shows only when all three conditions hold: the game has started (scoringState
        // 1), this session records scoring, and the WebSocket is connected. Any other combination,
        // including a null setUpTeamBean, falls through to setGone.
        if (setUpTeamBean?.scoringState == 1) {
            if (setUpTeamBean?.isRecordScoring == true && WebSocketManager.isConnect()) {
                mViewBinding.tvStartAudioExplain.setVisible()
                return
            }
        }
        mViewBinding.tvStartAudioExplain.setGone()
    }

    override fun initView() {
        // Back is visible only before the game starts (see updateEndButtons). Once the game has
        // started, leaving goes through the end menu below.
        mViewBinding.ivBack.setDebouncedClickListener {
            finishActivity()
        }
        mViewBinding.llEnd.setDebouncedClickListener {
            // The end menu has three outcomes: confirm sends the end-live request, end game opens
            // the end-game dialog with the current scores, and end record just closes the screen.
            RecordEndChooseDialog.newInstance(
                playType = setUpTeamBean?.playType,
                isRecordScoring = isRecordScoring(),
                isTrainingType = setUpTeamBean?.isTrainType
            ).apply {
                onClickMenuListener = (object : RecordEndChooseDialog.OnClickMenuListener {
                    override fun onConfirm() {
                        sendEndLiveRequest()
                    }

                    override fun onEndGame() {
                        executeEndGame()
                    }

                    override fun onEndRecord() {
                        finishActivity()
                    }

                })
            }.show(supportFragmentManager)
        }

        mViewBinding.flSwitchScoreModel.setDebouncedClickListener {
            showChooseVersionDialog()
        }

        mViewBinding.llRepeatConnectCamera.setDebouncedClickListener {
            connectCamera()
        }

        // Disables and hides the model switch when the game has already started, and refreshes the
        // audio button in the same call.
        updateSwitchScoreModel()
        mViewBinding.playerView.onClickMenuListener = (object :
            CameraLiveScoringPlayerView.OnClickMenuListener {
            override fun onEndSection() {
                // Before the game starts, this action is the way to start it; after the start it
                // does nothing here.
                if (!isStartGame) {
                    showStartGameDialog()
                }
            }

            override fun onUpdateScore() {
                if (!isStartGame) {
                    showGameNotStartedToast()
                    return
                }
                // The dialog's result is not applied directly. It is sent as an UpdateScore
                // intent, and the view model's UpdateScore state later calls applyScore. Only the
                // home and away totals go into the request, and a null gameId is sent as 0.
                val team = setUpTeamBean
                team?.let {
                    LiveScoringUpdateScoreDialog.newInstance(it)
                        .apply {
                            scoreListener = { homeScore, awayScore, homeExtraScore, awayExtraScore ->
                                this@CameraBasketBallScoringSimpleActivity.viewModel.sendIntentEvent(
                                    this@CameraBasketBallScoringSimpleActivity,
                                    ScoringCameraViewModel.ScoringIntent.UpdateScore(
                                        request = UpdateScoreRequest(
                                            gameId = it.gameId ?: 0L,
                                            homeScore = homeScore,
                                            awayScore = awayScore
                                        )
                                    )
                                )
                            }
                        }
                        .show(this@CameraBasketBallScoringSimpleActivity.supportFragmentManager)
                }

            }

            override fun onSubstitution() {
                if (!isStartGame) {
                    showGameNotStartedToast()
                    return
                }
                // Substitution here means a side change: the confirm dialog leads to
                // sendChangeSides.
                showRechargePositionDialog()
            }

            override fun onPlayerViewExpandChanged(playerViewExpand: Boolean) {
                // Expanding or collapsing the player rebuilds the constraints and rebinds the
                // score panels with the new expand flag.
                applyLayout(playerViewExpand)

            }

            override fun onLookBack() {
                startLookBack()
            }

        })
        // Each panel reports the tapped score value together with its own teamId. The
        // AddEventScore state later matches that teamId to decide which side's total changes.
        mViewBinding.homeScoreView.onItemScoreClickListener = {
            if (isStartGame) {
                addScoreEvent(it, mViewBinding.homeScoreView.teamId)
            } else {
                showGameNotStartedToast()
            }
        }

        mViewBinding.awayScoreView.onItemScoreClickListener = {
            if (isStartGame) {
                addScoreEvent(it, mViewBinding.awayScoreView.teamId)
            } else {
                showGameNotStartedToast()
            }
        }

        mViewBinding.tvStartAudioExplain.setDebouncedClickListener {
            // Requests the opposite of the view model's current switch state. A null state counts
            // as off, so the first tap asks to turn it on.
            switchMirrorOperation(viewModel.audioExplainSwitchState != true)
        }

        // The button's look follows the state the view model reports, not the tap itself. On shows
        // the open toast, a solid background and the now-recording text; off shows the close
        // toast, a gradient and the start text. Both backgrounds share the 4dp corner radius set
        // on the builder.
        viewModel.monitorAudioExplainState { enable ->
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(getDimension(R.dimen.dp4))
            if (enable) {
                CustomToastUtil.showResToast(
                    R.string.live_recording_audio_explain_open,
                    CustomToastUtil.Type.QUESTION
                )
                drawable.setSolidColor(getColorRes(R.color.common_color_1d7afc))
                mViewBinding.tvStartAudioExplain.setText(R.string.live_recording_now_recording)
            } else {
                CustomToastUtil.showResToast(
                    R.string.live_recording_audio_explain_close,
                    CustomToastUtil.Type.QUESTION
                )
                drawable.setGradientColor(
                    getColorRes(R.color.common_color_3f465f),
                    getColorRes(R.color.common_1c1f2a)
                )
                mViewBinding.tvStartAudioExplain.setText(R.string.live_recording_start_record)
            }
            mViewBinding.tvStartAudioExplain.background = drawable.build()
        }
    }

    /**
     * 更新重连按钮可见性
     */
    private fun updateRepeatConnectVisibility() {
        // This only runs when the session records scoring; otherwise the button keeps whatever
        // visibility it already has. When recording, the button shows exactly while the WebSocket
        // is disconnected.
        if (setUpTeamBean?.isRecordScoring == true) {
            mViewBinding.llRepeatConnectCamera.setVisibleIf(!WebSocketManager.isConnect())
        }
    }

    override fun initData() {
        super.initData()


        // Sets up the bars, the record timer and the player size capture first. Then it sets the
        // camera view orientation and binds the score panels. The started state comes last, which
        // also sets the end and back buttons.
        initImmersionAndViews()
        mViewBinding.cameraDeviceView.showDisconnectDisplay = true
        // Large screens stack the camera device view vertically and others lay it out
        // horizontally; on small screens applyLayout changes this again when the player is
        // toggled.
        mViewBinding.cameraDeviceView.setOrientation(if (isLargeScreen()) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL)
        // The panels start expanded only when the session records scoring.
        bindTeamScores(isExpand = setUpTeamBean?.isRecordScoring == true)
        initStartGameState()

        updateScoreModelText()
        refreshScoreModelText()
    }

    private fun updateScoreModelText() {
        // Maps the model type to its short label. Types 3 and 2 have their own labels, and 1, null
        // or any other value falls back to the simple label.
        when (setUpTeamBean?.scoringModelType) {
            3 -> {
                mViewBinding.tvScoreModel.setText(R.string.live_start_recording_switch_pro)
            }

            2 -> {
                mViewBinding.tvScoreModel.setText(R.string.live_start_recording_switch_standard)
            }

            else -> {
                mViewBinding.tvScoreModel.setText(R.string.live_start_recording_switch_simple)
            }
        }
    }

    private fun refreshScoreModelText() {
        // Applies the same type-to-label mapping as updateScoreModelText to the same text view.
        when (setUpTeamBean?.scoringModelType) {
            3 -> {
                mViewBinding.tvScoreModel.setText(R.string.live_start_recording_switch_pro)
            }

            2 -> {
                mViewBinding.tvScoreModel.setText(R.string.live_start_recording_switch_standard)
            }

            else -> {
                mViewBinding.tvScoreModel.setText(R.string.live_start_recording_switch_simple)
            }
        }
    }

    private fun applyLayout(playerViewExpand: Boolean) {
        val binding = mViewBinding
        // Starts from the root's current constraints so that views not handled here keep theirs.
        // Both score panels are then cleared completely before their new connections are added.
        val set = ConstraintSet()
        set.clone(mViewBinding.root)
        set.clear(mViewBinding.homeScoreView.id)
        set.clear(mViewBinding.awayScoreView.id)
        // On a large screen only the player size is set here: full captured size when expanded,
        // scaled height when collapsed.
        if (isLargeScreen()) {
            if (playerViewExpand) {
                set.constrainWidth(mViewBinding.playerView.id, playerWidth)
                set.constrainHeight(mViewBinding.playerView.id, playerHeight)
            } else {
                // 收起时播放器按比例缩小高度
                val targetHeight = (playerHeight * 0.47244096f).toInt()
                // The collapsed height is playerHeight times the fixed factor, truncated; a
                // measured height of 1000 px gives 472 px, while the width stays at the full
                // captured width.
                set.constrainWidth(mViewBinding.playerView.id, playerWidth)
                set.constrainHeight(mViewBinding.playerView.id, targetHeight)
            }

        } else {
            // On small screens the panel margins are set the same way in both states, before the
            // state-specific connections.
            set.setMargin(
                mViewBinding.homeScoreView.id,
                ConstraintSet.BOTTOM,
                getDimensionOffset(R.dimen.dp14)
            )
            set.setMargin(
                mViewBinding.homeScoreView.id,
                ConstraintSet.LEFT,
                getDimensionOffset(R.dimen.dp20)
            )
            set.setMargin(
                mViewBinding.homeScoreView.id,
                ConstraintSet.RIGHT,
                getDimensionOffset(R.dimen.dp8)
            )
            set.setMargin(
                mViewBinding.awayScoreView.id,
                ConstraintSet.RIGHT,
                getDimensionOffset(R.dimen.dp20)
            )
            set.setMargin(
                mViewBinding.awayScoreView.id,
                ConstraintSet.LEFT,
                getDimensionOffset(R.dimen.dp8)
            )
            if (playerViewExpand) {
                // Expanded: the camera view turns horizontal and sits 12dp below the player, and
                // the team header rows shrink to 42dp. The home and away panels sit left and right
                // of the player, starting under the home header row and ending at the bottom of
                // the parent.
                mViewBinding.cameraDeviceView.setOrientation(LinearLayout.HORIZONTAL)
                set.constrainHeight(mViewBinding.llHomeLine.id, getDimensionOffset(R.dimen.dp42))
                set.constrainHeight(mViewBinding.llAwayLine.id, getDimensionOffset(R.dimen.dp42))
                set.constrainWidth(mViewBinding.playerView.id, playerWidth)
                set.constrainHeight(mViewBinding.playerView.id, playerHeight)
                set.clear(
                    mViewBinding.cameraDeviceView.id,
                    ConstraintSet.BOTTOM
                )
                set.connect(
                    mViewBinding.cameraDeviceView.id,
                    ConstraintSet.TOP,
                    mViewBinding.playerView.id,
                    ConstraintSet.BOTTOM
                )
                set.setMargin(
                    mViewBinding.cameraDeviceView.id,
                    ConstraintSet.TOP,
                    getDimensionOffset(R.dimen.dp12)
                )

                // The home panel spans from the parent's left edge to the player's left edge; the
                // away panel mirrors this on the right side.
                set.connect(
                    mViewBinding.homeScoreView.id,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT
                )
                set.connect(
                    mViewBinding.homeScoreView.id,
                    ConstraintSet.RIGHT,
                    mViewBinding.playerView.id,
                    ConstraintSet.LEFT
                )
                set.connect(
                    mViewBinding.homeScoreView.id,
                    ConstraintSet.TOP,
                    mViewBinding.llHomeLine.id,
                    ConstraintSet.BOTTOM
                )
                set.connect(
                    mViewBinding.homeScoreView.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )

                set.connect(
                    mViewBinding.awayScoreView.id,
                    ConstraintSet.LEFT,
                    mViewBinding.playerView.id,
                    ConstraintSet.RIGHT
                )
                set.connect(
                    mViewBinding.awayScoreView.id,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT
                )
                // Tying the away panel's top and bottom to the home panel's keeps both panels at
                // the same height and vertical position.
                set.connect(
                    mViewBinding.awayScoreView.id,
                    ConstraintSet.TOP,
                    mViewBinding.homeScoreView.id,
                    ConstraintSet.TOP
                )

                set.connect(
                    mViewBinding.awayScoreView.id,
                    ConstraintSet.BOTTOM,
                    mViewBinding.homeScoreView.id,
                    ConstraintSet.BOTTOM
                )
            } else {
                // Collapsed: the header rows grow to 93dp and the player shrinks to the scaled
                // height. The camera view turns vertical and fills the space under the player
                // between the player's left and right edges. The two panels sit on either side of
                // the camera view, 8dp under the player.
                set.constrainHeight(mViewBinding.llHomeLine.id, getDimensionOffset(R.dimen.dp93))
                set.constrainHeight(mViewBinding.llAwayLine.id, getDimensionOffset(R.dimen.dp93))
                mViewBinding.cameraDeviceView.setOrientation(LinearLayout.VERTICAL)
                // Uses the same factor as the large-screen branch, so 1000 px again becomes 472
                // px.
                val targetHeight = (playerHeight * 0.47244096f).toInt()
                set.constrainWidth(mViewBinding.playerView.id, playerWidth)
                set.constrainHeight(mViewBinding.playerView.id, targetHeight)
                set.connect(
                    mViewBinding.cameraDeviceView.id,
                    ConstraintSet.TOP,
                    mViewBinding.playerView.id,
                    ConstraintSet.BOTTOM
                )
                set.connect(
                    mViewBinding.cameraDeviceView.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                set.connect(
                    mViewBinding.cameraDeviceView.id,
                    ConstraintSet.LEFT,
                    mViewBinding.playerView.id,
                    ConstraintSet.LEFT
                )
                set.connect(
                    mViewBinding.cameraDeviceView.id,
                    ConstraintSet.RIGHT,
                    mViewBinding.playerView.id,
                    ConstraintSet.RIGHT
                )

                set.connect(
                    mViewBinding.homeScoreView.id,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT
                )
                set.connect(
                    mViewBinding.homeScoreView.id,
                    ConstraintSet.TOP,
                    mViewBinding.playerView.id,
                    ConstraintSet.BOTTOM
                )
                set.setMargin(
                    mViewBinding.homeScoreView.id,
                    ConstraintSet.TOP,
                    getDimensionOffset(R.dimen.dp8)
                )
                set.connect(
                    mViewBinding.homeScoreView.id,
                    ConstraintSet.RIGHT,
                    mViewBinding.cameraDeviceView.id,
                    ConstraintSet.LEFT
                )
                set.connect(
                    mViewBinding.homeScoreView.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                set.connect(
                    mViewBinding.awayScoreView.id,
                    ConstraintSet.LEFT,
                    mViewBinding.cameraDeviceView.id,
                    ConstraintSet.RIGHT
                )
                set.connect(
                    mViewBinding.awayScoreView.id,
                    ConstraintSet.TOP,
                    mViewBinding.homeScoreView.id,
                    ConstraintSet.TOP
                )

                set.connect(
                    mViewBinding.awayScoreView.id,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT
                )
                set.connect(
                    mViewBinding.awayScoreView.id,
                    ConstraintSet.BOTTOM,
                    mViewBinding.homeScoreView.id,
                    ConstraintSet.BOTTOM
                )
            }
        }
        // The constraints only take effect here. The panels are then rebound with the same expand
        // flag so that their content matches the new state.
        set.applyTo(mViewBinding.root)
        bindTeamScores(isExpand = playerViewExpand)
    }

    /**
     * 更新结束按钮显示状态
     */
    private fun updateEndButtons() {
        // A started game (scoringState 1) shows the end menu and hides back; any other value,
        // including null, shows back. onKeyDown relies on this to block the system back key during
        // a game.
        when (setUpTeamBean?.scoringState) {
            1 -> {
                //显示
                mViewBinding.llEnd.setVisible()
                mViewBinding.ivBack.setGone()
            }

            else -> {
                mViewBinding.llEnd.setGone()
                mViewBinding.ivBack.setVisible()
            }
        }
    }

    private fun applyScore(team: PregameSetUpTeamBean, homeScore: Int, awayScore: Int) {
        // Totals are clamped at 0 before they are stored, so a home total of -1 is stored as 0.
        // The graphic packaging and the player's score text are then refreshed from the bean.
        team.updateHomeScore(if (homeScore < 0) 0 else homeScore)
        team.updateAwayScore(if (awayScore < 0) 0 else awayScore)
        updateScoreGraphicPackaging(team)
        mViewBinding.playerView.updateScoreText()
    }

    private fun setStartGame(isStartGame: Boolean) {
        // Updates the local gate, then the end and back buttons (which read scoringState, not this
        // flag), then the player's section state and the view model's copy.
        this.isStartGame = isStartGame
        updateEndButtons()
        mViewBinding.playerView.updateSectionStartGame(isStartGame, true)
        viewModel.updateStartGameState(this.isStartGame)
    }

    private fun updateSwitchScoreModel() {
        // The switch can be used only while the game has not started. setInvisible is used rather
        // than setGone so the switch keeps its space in the layout. The enable flag is also stored
        // as the view's tag.
        val enable = setUpTeamBean?.scoringState != 1
        mViewBinding.flSwitchScoreModel.isClickable = enable
        mViewBinding.flSwitchScoreModel.tag = enable
        if (setUpTeamBean?.scoringState == 1) {
            mViewBinding.flSwitchScoreModel.setInvisible()
        } else {
            mViewBinding.flSwitchScoreModel.setVisible()
        }
        updateAudioExplainVisibility()
    }

    /**
     * 换边
     */
    private fun sendChangeSides() {
        // Both event times come from the record's elapsed time. The event is sent without a score,
        // so it travels as an AddEvent intent and returns as an AddEvent state, where secondLevel
        // 310 increments changeSidesCount.
        val videoRecordStartTime = getRecordElapsedTime()
        val systemTime = getRecordElapsedTime()
        sendEventIntent(
            ActionEventBean(
                topLevel = 3,
                secondLevel = 310,
                gameId = setUpTeamBean?.gameId,
                gameEventStartTime = videoRecordStartTime,
                natureStartTime = systemTime
            )
        )
    }

    /**
     * 添加比分事件
     * @param score 0比分减少 1 2 3 普通分数事件
     * @param teamId 队伍id
     */
    private fun addScoreEvent(score: Int, teamId: Long?) {
        val videoRecordStartTime = getRecordElapsedTime()
        val systemTime = getRecordElapsedTime()
        val eventBean = ActionEventBean(
            topLevel = 1,
            gameId = setUpTeamBean?.gameId,
            gameEventStartTime = videoRecordStartTime,
            teamId = teamId,
            natureStartTime = systemTime
        )

        // Positive values use secondLevel 101, with the third level chosen by value: 2 gives
        // 10102, 3 gives 10103, and 1 or any other positive value gives 10101; all of these carry
        // result "1". Zero or negative values use secondLevel 108 and carry the value itself as
        // the result, so 0 becomes "0".
        if (score > 0) {
            eventBean.secondLevel = 101
            eventBean.thirdLevel = when (score) {
                2 -> 10102
                3 -> 10103
                else -> 10101
            }
            eventBean.result = "1"
        } else {
            eventBean.secondLevel = 108
            eventBean.result = score.toString()
        }
        // Passing the score routes the event as AddEventScore, whose returned state adds this same
        // score to the matching team's total.
        sendEventIntent(eventBean, score)
    }

    private fun sendEventIntent(eventBean: ActionEventBean, score: Int? = null) {
        // videoIndex is stored on the bean by the StartGame state, so every event carries the
        // value the bean holds at send time.
        eventBean.videoIndex =
            setUpTeamBean?.videoIndex
        // A null score means a plain event, sent as AddEvent with isRevokeDelete false. Any
        // non-null score, including 0, goes as AddEventScore.
        if (score == null) {
            viewModel.sendIntentEvent(
                this,
                ScoringCameraViewModel.ScoringIntent.AddEvent(request = eventBean, isRevokeDelete = false)
            )
        } else {
            viewModel.sendIntentEvent(
                this,
                ScoringCameraViewModel.ScoringIntent.AddEventScore(result = eventBean, score = score)
            )
        }
    }

    private fun initStartGameState() {
        // Restores the started state from the setup bean, so reopening the screen for a game
        // already in progress skips the start dialog.
        isStartGame = setUpTeamBean?.scoringState == 1
        setStartGame(isStartGame)
    }

    private fun startGame() {
        // Nothing is sent when gameId is null. The request carries the bean's scoring model type.
        // On success, the view model's StartGame state marks the bean as started and triggers the
        // start-live request.
        setUpTeamBean?.gameId?.let {
            viewModel.sendIntentEvent(
                this@CameraBasketBallScoringSimpleActivity,
                ScoringCameraViewModel.ScoringIntent.StartGame(
                    startRequest = GameStartRequest(
                        gameId = it,
                        scoringModelType = setUpTeamBean?.scoringModelType,
                    ),
                    isRecordScoring = setUpTeamBean?.isRecordScoring == true
                )
            )
        }
    }

    private fun executeEndGame() {
        val team = setUpTeamBean
        // Returns without a dialog when the bean or its gameId is null. The dialog receives the
        // current totals and the record's elapsed time for both start times, and its callback
        // reconnects the camera.
        team?.let { setUp ->
            val gameId = setUp.gameId
            if (gameId == null) {
                return@let
            }
            showEndGameDialog(
                gameId,
                setUp.getHomeScore(),
                setUp.getAwayScore(),
                natureStartTime = currentRecordId(),
                gameEventStartTime = getRecordElapsedTime()
            ) {
                connectCamera()
            }
        }
    }

    private fun initImmersionAndViews() {
        with(ImmersionBar.with(this)) {
            // System bars are hidden only in landscape, and init applies the configuration in both
            // cases.
            if (this@CameraBasketBallScoringSimpleActivity.isLandscape()) {
                hideBar(BarHide.FLAG_HIDE_BAR)
            }
            init()
        }
        showRecordTimeView()
        updateRepeatConnectVisibility()
        //同步一次textview
        setUpTeamBean?.let { updateScoreGraphicPackaging(it) }

        // The view's width and height are 0 before the first layout pass, so they are read in a
        // posted runnable. The team colours wait for the same pass.
        mViewBinding.playerView.post {
            playerWidth = mViewBinding.playerView.width
            playerHeight = mViewBinding.playerView.height
            updateTeamColors()
        }
    }

    private fun currentRecordId(): Long? {
        return getRecordElapsedTime()
    }

    private fun bindTeamScores(isExpand: Boolean) {
        // Each panel takes its team id so that taps can report it, plus the expand and
        // large-screen flags that choose its form.
        mViewBinding.homeScoreView.bindScores(setUpTeamBean?.homeTeamId, isExpand, isLargeScreen())
        mViewBinding.awayScoreView.bindScores(setUpTeamBean?.awayTeamId, isExpand, isLargeScreen())
    }

    private fun updateTeamColors() {
        // Fills the two colour strips with the team colours using 4dp corners and passes the whole
        // bean to the player view. Does nothing when the bean is null.
        setUpTeamBean?.let { team ->
            val homeDrawable = DrawableCreator.Builder()
                .setCornersRadius(getDimension(R.dimen.dp4))
                .setSolidColor(team.homeColor).build()
            mViewBinding.viewLeftHomeColor.background = homeDrawable

            val awayDrawable = DrawableCreator.Builder()
                .setCornersRadius(getDimension(R.dimen.dp4))
                .setSolidColor(team.awayColor).build()
            mViewBinding.viewRightAwayColor.background = awayDrawable

            mViewBinding.playerView.setTeamInfo(team)
        }
    }

    /**
     * Large-screen layouts are recognised by the root view's tag equalling "large"; any other tag,
     * or no tag, counts as a normal screen.
     */
    private fun isLargeScreen() = mViewBinding.root.tag == "large"

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content is added to the window, so both window
        // calls come before super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the back icon is hidden, which means a game is in progress, the back key is
        // consumed and ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && !mViewBinding.ivBack.isVisible()) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Playback is stopped here, and restarted with play model 0 in onResume, only when the
        // session records scoring. Other sessions leave the player untouched across pause and
        // resume.
        if (isRecordScoring()) {
            mViewBinding.playerView.stopPlayback()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isRecordScoring()) {
            mViewBinding.playerView.applyPlayModel(0)
        }
    }

    /**
     * 录制时长达到上限时提示并结束比赛
     */
    private fun recordTimerSecondCallBack(millTime: Long) {
        // Seconds come from integer division, so the check matches only while the whole elapsed
        // seconds equal the limit. With a limit of 3600, values from 3600000 to 3600999 ms match
        // and 3601000 does not. Confirming the dialog ends the game through executeEndGame.
        if (((millTime / 1000) - getMaxRecordSeconds()) == 0L) {
            showLongRecordDisplayDialog {
                executeEndGame()
            }
        }
    }

    private fun showRecordTimeView() {
        // Sessions that do not record scoring hide the timer view but keep its space. The timer
        // starts only when both playType and recordStartTime are set, and it passes each tick to
        // recordTimerSecondCallBack.
        if (!isRecordScoring()) {
            mViewBinding.cameraDeviceView.setInvisible()
            return
        }
        val type = setUpTeamBean?.playType
        val duration = setUpTeamBean?.recordStartTime
        if (type != null && duration != null) {
            mViewBinding.cameraDeviceView.startRecordTimer(type, duration, this::recordTimerSecondCallBack)

        }
    }

    override fun onReceiverCameraEvent(event: CameraEvent) {
        super.onReceiverCameraEvent(event)
        when (event) {
            is StartLiveResultEvent -> {
                // After a successful start-live result, the timer view is refreshed and recording
                // starts. A failed or null result does nothing here.
                if (event.isSuccess == true) {
                    showRecordTimeView()
                    startRecordingIfReady(true)
                }
            }

            is CameraConnectedEvent -> {
                // Connection and state changes re-check both the audio-explain button and the
                // reconnect button.
                refreshStatus()
            }

            is CameraStateEvent -> {
                refreshStatus()
            }

            else -> {}
        }
    }

    private fun refreshStatus() {
        updateAudioExplainVisibility()
        updateRepeatConnectVisibility()
    }

    private fun showChooseVersionDialog() {
        // Types 3, 2 and 1 use the same values as the labels in updateScoreModelText, and the
        // bean's current type is preselected.
        val list = arrayListOf<CopyWriteTypeBean>().apply {
            add(CopyWriteTypeBean(R.string.live_start_recording_switch_pro_full, type = 3))
            add(CopyWriteTypeBean(R.string.live_start_recording_switch_standard_full, type = 2))
            add(CopyWriteTypeBean(R.string.live_start_recording_switch_simple_full, type = 1))
        }
        val title = getString(R.string.live_start_recording_switch_version_title)
        ChooseSingleTypeDialog.newInstance(
            title,
            list
        ).apply {
            selectedId = setUpTeamBean?.scoringModelType

            onItemSelected = onItemSelected@{
                //选中
                if (it.type == 1) return@onItemSelected
                setUpTeamBean?.scoringModelType = it.type
                RouteNavigator.navigate(
                    "/camera/camera_live_scoring_profession_activity",
                    "live_pregame_setup_info",
                    setUpTeamBean,
                    "string_key",
                    JsonUtils.toJson(getStartLiveRequest())
                )
                finishActivity()
            }
        }.show(supportFragmentManager)
    }

    private fun showGameNotStartedToast() {
        val message = getString(R.string.live_start_recording_activity_game_no_start)
        showToast(message, CustomToastUtil.Type.ERROR)
    }

    override fun onViewModelState(state: ScoringCameraViewModel.ScoringState) {
        when (state) {
            is ScoringCameraViewModel.ScoringState.StartGame -> {
                // scoringState must be 1 before setStartGame and updateSwitchScoreModel, because
                // updateEndButtons, the model switch and the audio button all read it. The
                // videoIndex stored here is attached to every later event.
                setUpTeamBean?.scoringState = 1
                setUpTeamBean?.videoIndex = state.videoIndex
                setStartGame(true)
                updateSwitchScoreModel()
                sendStartLiveRequest()
                setUpTeamBean?.let { updateScoreGraphicPackaging(it) }
            }

            is ScoringCameraViewModel.ScoringState.AddEvent -> {
                // Only events with secondLevel 310, as sent by sendChangeSides, are counted here.
                // A missing count starts at 0, so the first success sets it to 1.
                if (state.eventBean?.secondLevel == 310) {
                    val times = setUpTeamBean?.changeSidesCount ?: 0
                    setUpTeamBean?.changeSidesCount = times + 1
                    showTypedToastResource(
                        R.string.live_start_recording_change_position_success,
                        CustomToastUtil.Type.SUCCEED
                    )
                }
            }

            is ScoringCameraViewModel.ScoringState.UpdateScore -> {
                setUpTeamBean?.let {
                    applyScore(it, state.homeScore, state.awayScore)
                }
            }

            is ScoringCameraViewModel.ScoringState.AddEventScore -> {
                // Adds the event's score to whichever panel's teamId matches the event's team, so
                // a home total of 10 plus a 3 for the home team gives 13. If neither panel
                // matches, both totals are reapplied unchanged, and applyScore clamps any negative
                // result.
                setUpTeamBean?.let { team ->
                    var homeScore = team.getHomeScore()
                    var awayScore = team.getAwayScore()
                    if (state.result?.teamId == mViewBinding.homeScoreView.teamId) {
                        homeScore += state.score
                    }
                    if (state.result?.teamId == mViewBinding.awayScoreView.teamId) {
                        awayScore += state.score
                    }
                    applyScore(team, homeScore, awayScore)
                }
            }

            else -> {

            }
        }
    }

    /**
     * 显示比赛要开始了，是否确定开始比赛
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
                // The right button starts the game. When the session records scoring and the
                // WebSocket is disconnected, it shows an error toast instead and the game stays
                // unstarted.
                setRightCallback {
                    dismiss()
                    //校验是否已经连接了相机
                    if (setUpTeamBean?.isRecordScoring == true && !WebSocketManager.isConnect()) {
                        showTypedToastRes(
                            R.string.common_no_connect_camera,
                            CustomToastUtil.Type.ERROR
                        )
                        return@setRightCallback
                    }
                    startGame()
                }
            }
            .show(supportFragmentManager)
    }

    /**
     * 显示确定换边dialog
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
                    // Confirming dismisses the dialog first and then sends the side-change event.
                    // The count and the success toast come later from the AddEvent state.
                    dismiss()
                    sendChangeSides()
                }
            }
            .show(supportFragmentManager)
    }

}
