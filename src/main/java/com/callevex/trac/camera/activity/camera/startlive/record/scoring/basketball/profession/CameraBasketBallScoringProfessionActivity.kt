/*
 * Runs a full-screen basketball live-scoring screen on top of the recording camera base class. The
 * user picks a team or jersey number and an event, or speaks one. The screen builds an
 * ActionEventBean and sends it to ScoringCameraViewModel as an intent. Results come back through
 * onViewModelState, which updates the local event list, the score, the quarter, the section clock
 * and the list of recently deleted events that can be restored. Shared state lives in
 * setUpTeamBean (scores, scoring state, rosters), in the flags isStartSectionGame, isDeletePending
 * and isRevokePending, and in the quarter counter. The game must be started and a section opened
 * by the jump-ball event before ordinary events are sent, and a section-end event closes the
 * section and advances the quarter.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.isLandscape
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.dialog.RealTimeDataDialog
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.SpUtils
import com.callevex.common.utils.ViewSnapshotUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.startlive.record.BaseRecordCameraActivity
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.ScoringCameraViewModel
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession.adapter.ShootEventAdapter
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.bean.LiveScoringEventBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.constant.CommonConstant.BasketBallRoundType
import com.callevex.trac.camera.databinding.ActivityCameraBasketballScoringProfessionBinding
import com.callevex.trac.camera.dialog.ChooseLooserBallDialog
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.LiveScoringEventEditDialog
import com.callevex.trac.camera.dialog.LiveScoringEventListDialog
import com.callevex.trac.camera.dialog.LiveScoringUpdateScoreDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.RecordEndChooseDialog
import com.callevex.trac.camera.http.request.GameStartRequest
import com.callevex.trac.camera.http.request.RemoveEventRequest
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.player.CameraLiveScoringPlayerView
import com.callevex.trac.camera.util.BasketBallRoundCountDownUtil
import com.callevex.trac.camera.util.BasketballScoringEvents
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.ScoringVoiceBbAnalysisUtil
import com.callevex.trac.camera.view.ChooseNewTeamNumView
import com.callevex.trac.camera.view.LiveScoringNormalEventView
import com.callevex.trac.camera.websocket.WebSocketManager
import app.event.CameraConnectedEvent
import app.event.CameraEvent
import app.event.CameraStateEvent
import app.event.StartLiveResultEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.UserPrefKeys
import java.util.Timer
import java.util.TimerTask

/**
 * 实况计分-专业版，篮球
 */
@Route(path = "/camera/camera_live_scoring_profession_activity")
class CameraBasketBallScoringProfessionActivity : BaseRecordCameraActivity<ActivityCameraBasketballScoringProfessionBinding, ScoringCameraViewModel, ScoringCameraViewModel.ScoringState>() {

    companion object {
    }

    /**
     * Created lazily. onViewModelState feeds it every newly added event that is not a restore, and
     * it is paused on finish and on destroy.
     */
    private val roundCountDownUtil by lazy { BasketBallRoundCountDownUtil() }
    /**
     * Holds events removed on the server that can still be restored, oldest first. A successful
     * RemoveEvent appends here and drops the oldest once three are held. undoLastEvent resends the
     * last entry, and a matching AddEvent removes it by gameEventId. Whether the list is empty
     * drives the restore button and the list dialog's restore option.
     */
    private val recentRevokes = arrayListOf<ActionEventBean>()
    /**
     * Read once after the first layout pass in initParam. applyPlayerLayout uses the player sizes
     * as the base for both its expanded and collapsed shapes, so they are still 0 if it runs
     * before that post has executed.
     */
    private var screenWidth = 0
    private var playerViewWidth = 0
    private var playerViewHeight = 0
    /**
     * Replaced on every initShootEventListView call, so it must not be cached elsewhere. It is
     * lateinit, so calling clearChoose or findChosen before refreshEventView(true) in initData
     * would throw.
     */
    internal lateinit var shootEventAdapter: ShootEventAdapter
    internal var eventViewHeight = 0
    /**
     * True while a section is running, from the returned jump-ball event to the returned
     * section-end event. Change it only through setSectionStartGame, so the player view, voice
     * input and timers follow.
     */
    private var isStartSectionGame = false
    /**
     * Set once a remove request is sent and cleared when the RemoveEvent state arrives, so
     * repeated delete taps are dropped while a request is in flight.
     */
    private var isDeletePending = false
    /**
     * Set by undoLastEvent and cleared only by an AddEvent state flagged as a restore, which
     * blocks further restore taps in the meantime.
     */
    private var isRevokePending = false
    /**
     * Drives the once-per-second scoreboard refresh. Null means it is not running, which lets
     * start and stop be called repeatedly.
     */
    private var timer: Timer? = null
    /**
     * Starts at 1 and is incremented when the ViewModel confirms a section-end event. It stamps
     * every outgoing event and is copied into setUpTeamBean before the jump-ball dialog opens.
     */
    private var quarter = 1 //哪一节
    /**
     * Local copy of the game's events, kept sorted with the largest natureStartTime first so the
     * first element is shown as the latest. Events are added on AddEvent and removed on
     * RemoveEvent and on edit.
     */
    private var gameEvents: ArrayList<ActionEventBean>? = null
    private var selectedEvent: ActionEventBean? = null//最新的事件，或选中的事件
    /**
     * Kept so that a new jump-ball dialog replaces the previous one, and so it can be dismissed
     * when the jump-ball event comes back.
     */
    private var chooseLooserBallDialog: ChooseLooserBallDialog? = null
    /**
     * Remembered between the remove request and its RemoveEvent result, because the result handler
     * reads the event from here and not from the state.
     */
    private var deleteEvent: ActionEventBean? = null //需要删除的事件

    /**
     * Internal accessor equal to requireBinding(), so it fails before the binding exists.
     */
    internal val binding get() = requireBinding()

    /**
     * The screen uses its own ivBack and llEnd controls, so the base title bar is turned off.
     */
    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    private var eventListDialog: LiveScoringEventListDialog? = null
    /**
     * Wires listeners only. The handlers read setUpTeamBean, quarter and the section flags at the
     * moment they fire, so they always act on the latest state.
     */
    override fun initView() {
        requireBinding().ivBack.setDebouncedClickListener { finishActivity() }
        // A tap on the background clears every selection, the same as onTouchPlayerView does.
        requireBinding().root.setDebouncedClickListener { onRootClick() }
        requireBinding().playerView.onClickMenuListener = (object : CameraLiveScoringPlayerView.OnClickMenuListener {
            override fun onRevokeDelete() {
                //撤销
                undoLastEvent()
            }

            override fun onClickRealTime() {
                //实况统计
                if (isGameStarted() && (quarter > 1 || isStartSectionGame)) {
                    UserPowersManager.checkNewSubscribeStatus(
                        OrgSubscription.STATISTICS_BASIC, lifecycleScope, autoDialog = false,
                        onNext = {
                            RealTimeDataDialog.newInstance(setUpTeamBean).showDialog(supportFragmentManager)
                        }, onExpire = {}, onNoSubscribe = {})
                } else {
                    showScoringNotStartedToast()
                }
            }

            override fun onTouchPlayerView() {
                onRootClick()
            }

            override fun onEndSection() {
                // Acts only between sections. With the game started it asks which team won the
                // jump ball, which opens the next section; otherwise it offers to start the game.
                if (!isStartSectionGame) {
                    if (isGameStarted()) {
                        showChooseLooserBallDialog()
                    } else {
                        showStartGameDialog()
                    }
                }
            }

            // Manual score edits need a running section. The dialog's new totals overwrite both
            // scores directly instead of going through events.
            override fun onUpdateScore() {
                //比分
                if (!isStartSectionGame) {
                    showScoringNotStartedToast()
                    return
                }
                setUpTeamBean?.let { bean ->
                    LiveScoringUpdateScoreDialog.newInstance(bean).apply {
                        scoreListener = { homeScore, awayScore, _, _ ->
                            bean.updateHomeScore(homeScore)
                            bean.updateAwayScore(awayScore)
                            refreshTimerDisplay()
                        }
                    }.show(supportFragmentManager)
                }
            }

            override fun onClickAllEvent() {
                //事件列表
                setUpTeamBean?.gameId?.let {
                    // Stored in eventListDialog so that later add, remove and restore results can
                    // push fresh data into the open dialog through refreshEventListDialogState.
                    // The boolean tells the dialog whether any restorable event exists.
                    eventListDialog = LiveScoringEventListDialog.newInstance(gameEvents, recentRevokes.size > 0, setUpTeamBean).apply {
                        listener = (object : LiveScoringEventListDialog.EventListener {
                            override fun onRollbackDelete() {
                                //撤销功能
                                undoLastEvent()
                            }

                            override fun onDelete(deleteEventBean: ActionEventBean) {
                                requestDeleteEvent(deleteEventBean)
                            }

                            override fun onEdit(updateEventBean: ActionEventBean) {
                                showEditScoringEventDialog(updateEventBean)
                            }
                        })
                    }
                    eventListDialog?.show(supportFragmentManager)
                }
            }

            // Ending a section is offered only while one is running; confirming sends the
            // section-end event.
            override fun onChooseSection() {
                //下一节
                if (isStartSectionGame) {
                    showNextSectionDialog()
                } else {
                    showScoringNotStartedToast()
                }
            }

            // Deletes the event currently shown on the player view, which is the newest or the one
            // picked, passing a copy() of it.
            override fun onDeleteEvent() {
                //删除
                requestDeleteEvent(selectedEvent?.copy())
            }

            override fun onSubstitution() {
                //换人
                setUpTeamBean?.let { bean ->
                    bean.natureStartTime = getNatureStartTimeMillis()
                    // Stamps the current section clock and recording time onto the bean before it
                    // travels to the substitution screen. Request code 101 is what
                    // onActivityResult matches to read the updated rosters back.
                    bean.gameEventStartTime = getRecordElapsedTime()
                    //球队赛
                    var routePath: String = "/camera/live_match_substitution_activity"
                    //练习赛
                    if (bean.gameMode == 1) {
                        // gameMode 1 goes to the practice substitution route. Any other value,
                        // including null, keeps the team match route.
                        routePath = "/camera/live_train_substitution_activity"
                    }
                    RouteNavigator.navigateForResult(
                        this@CameraBasketBallScoringProfessionActivity,
                        routePath, 101, "live_record_substitution_info", bean, "bool_key", true
                    )
                }
            }

            override fun onPlayerViewExpandChanged(playerViewExpand: Boolean) {
                // Toggling the player size rebuilds the constraints, the shot grid and the voice
                // overlay.
                applyPlayerLayout(playerViewExpand)
            }

            override fun onLookBack() {
                //镜头回看
                startLookBack()
            }
        })
        requireBinding().chooseTeamNumLeft.onTeamClickListener = (object : ChooseNewTeamNumView.OnTeamClickListener {
            override fun onTeamClick(isTeam: Boolean) {
                //点击选择主队和球衣号
                onChooseTeamClick(true, isTeam)
            }
        })
        requireBinding().chooseTeamNumRight.onTeamClickListener = (object : ChooseNewTeamNumView.OnTeamClickListener {
            override fun onTeamClick(isTeam: Boolean) {
                //点击选择客队和球衣号
                onChooseTeamClick(false, isTeam)
            }
        })
        // In the end menu, onEndRecord calls connectCamera, onEndGame asks to end the game with
        // the current score, and onConfirm just closes the screen.
        requireBinding().llEnd.setDebouncedClickListener {
            //点击完赛
            RecordEndChooseDialog.newInstance(setUpTeamBean?.playType, isRecordScoring(), setUpTeamBean?.isTrainType).apply {
                onClickMenuListener = (object : RecordEndChooseDialog.OnClickMenuListener {
                    override fun onEndRecord() {
                        connectCamera()
                    }

                    override fun onEndGame() {
                        executeEndGame()
                    }

                    override fun onConfirm() {
                        finishActivity()
                    }
                })
                show(supportFragmentManager)
            }
        }
        //点击 投篮 犯规
        requireBinding().normalEventView.onViewClickListener = (object : LiveScoringNormalEventView.OnViewClickListener {
            // When not paused, the pause button sends the pause event for the chosen side and
            // turns voice scoring off. When paused inside a running section, resuming is local
            // only: it restarts the section clock and the pause control without sending any event.
            override fun onPauseClick() {
                //暂停/继续
                if (!isSectionPaused()) {
                    sendEventFromChoice(true)
                    requireBinding().speechScoreEventView.setEnabled(false)
                } else if (isStartSectionGame) {
                    resetForSectionStart()
                    updateEventViewState()
                    requireBinding().speechScoreEventView.setEnabled(true)
                }
            }

            override fun onEventClick() {
                // Clearing the grid choice first makes currentChooseEvent fall back to the event
                // picked in normalEventView, so this path sends that event and not a shot from the
                // grid.
                shootEventAdapter.clearChoose()
                sendEventFromChoice()
            }
        })
        //切换计分模式
        requireBinding().flSwitchScoreModel.setDebouncedClickListener {
            showChooseVersionDialog()
        }

        requireBinding().llRepeatConnectCamera.setDebouncedClickListener {
            //重连
            connectCamera()
        }
        // Follows the ViewModel's audio commentary state. On shows a toast, a solid rounded
        // background and the recording label; off shows a toast, a gradient rounded background and
        // the start label.
        viewModel.monitorAudioExplainState { on ->
            val builder = DrawableCreator.Builder().setCornersRadius(getDimension(R.dimen.dp4))
            if (on) {
                CustomToastUtil.showResToast(R.string.live_recording_audio_explain_open, CustomToastUtil.Type.QUESTION)
                builder.setSolidColor(getColorRes(R.color.common_color_1d7afc))
                requireBinding().tvStartAudioExplain.setText(R.string.live_recording_now_recording)
            } else {
                CustomToastUtil.showResToast(R.string.live_recording_audio_explain_close, CustomToastUtil.Type.QUESTION)
                builder.setGradientColor(getColorRes(R.color.common_color_3f465f), getColorRes(R.color.common_1c1f2a))
                requireBinding().tvStartAudioExplain.setText(R.string.live_recording_start_record)
            }
            requireBinding().tvStartAudioExplain.background = builder.build()
        }
        //调整比分模式状态
        updateSwitchScoreModelState()
        //开启音频说明
        requireBinding().tvStartAudioExplain.setDebouncedClickListener {
            // Requests the opposite of the current state. A null state counts as off, so the first
            // tap turns commentary on.
            switchAudioCommentary(viewModel.audioExplainSwitchState != true) // 切换音频说明
        }
        // Returns true only when every check passes, in this order: game started, section running,
        // section not paused, audio commentary not on. The first failing check shows its own toast
        // and the callback returns false.
        requireBinding().speechScoreEventView.onLongClickCallBack = setOnLongClickCallBack@{
            when {
                !isGameStarted() -> showToast(getString(R.string.live_start_recording_activity_game_no_start), CustomToastUtil.Type.QUESTION)
                !isStartSectionGame -> showToast(getString(R.string.live_start_recording_activity_section_no_start), CustomToastUtil.Type.QUESTION)
                isSectionPaused() -> showToast(getString(R.string.live_start_recording_activity_stage_is_pause), CustomToastUtil.Type.QUESTION)
                viewModel.audioExplainSwitchState == true ->
                    showToast(getString(R.string.live_start_recording_activity_start_voice_scoring_check_explain_audio), CustomToastUtil.Type.QUESTION)
                else -> return@setOnLongClickCallBack true
            }
            false
        }
        // Speech is parsed only while a section runs, and null is returned otherwise. Each event
        // the parser emits is stamped with the recording time, the section clock and the current
        // quarter before sendEvent.
        requireBinding().speechScoreEventView.onRecognizerResultCallBack = { stringBuilder ->
            var sbResult: SpannableString? = null
            if (isStartSectionGame) {
                sbResult = ScoringVoiceBbAnalysisUtil.parseVoiceResult(
                    stringBuilder, setUpTeamBean, requireBinding().chooseTeamNumLeft, requireBinding().chooseTeamNumRight,
                    requireBinding().normalEventView, shootEventAdapter
                ) {
                    sendEvent(it.apply { gameEventStartTime = getRecordElapsedTime(); natureStartTime = getNatureStartTimeMillis() }.also { event -> event.quarter = quarter })
                }
            }
            sbResult
        }
    }

    /**
     * Order matters. initParam loads and sorts gameEvents and schedules the size capture.
     * refreshEventView(true) creates the adapter that later steps rely on. applyPregameState
     * restores the quarter and section state, and refreshLastEvent then shows the newest loaded
     * event.
     */
    override fun initData() {
        super.initData()
        initParam()
        initImmersionBar()
        refreshEventView(true)
        applyPregameState()
        refreshLastEvent()
        updateVoiceScoreFloatViewPosition()
    }

    /**
     * On a phone the shot grid and the event strip keep their places in the portrait layout (the
     * grid between the number columns, the strip across the foot); only the panel's size changes.
     */
    private fun applyPlayerLayout(playerViewExpand: Boolean) {
        // Starts from the current constraints, so views not touched here keep their placement. On
        // a large screen both panels are cleared and reattached.
        val constraintSet = ConstraintSet()
        constraintSet.clone(requireBinding().root)
        val playerViewId = requireBinding().playerView.id
        if (playerViewExpand) {
            // Expanded restores the player to the size captured after the first layout.
            constraintSet.constrainWidth(playerViewId, playerViewWidth)
            constraintSet.constrainHeight(playerViewId, playerViewHeight)
            // 解绑所有控件
            if (isLargeScreen()) {
                // Large screen, expanded: the shot panel becomes a translucent dp135-wide column
                // at the player's right edge, spanning the bottom strip's height. The strip sits
                // to its left under the player, and the grid uses 3 columns.
                constraintSet.clear(requireBinding().llShootEvent.id)
                constraintSet.clear(requireBinding().llBottom.id)

                constraintSet.setAlpha(requireBinding().llShootEvent.id, 0.2F)
                constraintSet.constrainWidth(requireBinding().llShootEvent.id, getDimensionOffset(R.dimen.dp135))
                constraintSet.constrainHeight(requireBinding().llShootEvent.id, ConstraintSet.MATCH_CONSTRAINT)

                constraintSet.connect(requireBinding().llShootEvent.id, ConstraintSet.TOP, requireBinding().llBottom.id, ConstraintSet.TOP)
                constraintSet.setMargin(requireBinding().llShootEvent.id, ConstraintSet.TOP, getDimensionOffset(R.dimen.dp5))
                constraintSet.connect(requireBinding().llShootEvent.id, ConstraintSet.BOTTOM, requireBinding().llBottom.id, ConstraintSet.BOTTOM)
                constraintSet.connect(requireBinding().llShootEvent.id, ConstraintSet.RIGHT, requireBinding().playerView.id, ConstraintSet.RIGHT)

                constraintSet.connect(requireBinding().llBottom.id, ConstraintSet.LEFT, requireBinding().playerView.id, ConstraintSet.LEFT)
                constraintSet.connect(requireBinding().llBottom.id, ConstraintSet.RIGHT, requireBinding().llShootEvent.id, ConstraintSet.LEFT)
                constraintSet.setMargin(requireBinding().llBottom.id, ConstraintSet.RIGHT, getDimensionOffset(R.dimen.dp10))
                constraintSet.connect(requireBinding().llBottom.id, ConstraintSet.TOP, requireBinding().playerView.id, ConstraintSet.BOTTOM)
                constraintSet.connect(requireBinding().llBottom.id, ConstraintSet.BOTTOM, requireBinding().chooseTeamNumRight.id, ConstraintSet.BOTTOM)

                // 根据屏幕大小更新布局
                requireBinding().rvShootEvent.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
            }
        } else {
            constraintSet.constrainWidth(playerViewId, playerViewWidth)
            // Collapsed keeps the width and scales the captured height by this factor; for
            // example, a 1000 px player becomes 472 px tall.
            constraintSet.constrainHeight(playerViewId, (playerViewHeight * 0.47244096f).toInt())
            // Large screen, collapsed: the shot panel becomes a dp60-high strip under the player
            // across its full width, the bottom strip sits below it, and the grid widens to 6
            // columns.
            if (isLargeScreen()) {
                // 解绑底部
                constraintSet.clear(requireBinding().llShootEvent.id)
                constraintSet.clear(requireBinding().llBottom.id)

                constraintSet.setAlpha(requireBinding().llShootEvent.id, 0.2f)
                constraintSet.setMargin(requireBinding().llShootEvent.id, ConstraintSet.TOP, getDimensionOffset(R.dimen.dp10))
                constraintSet.constrainWidth(requireBinding().llShootEvent.id, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.constrainHeight(requireBinding().llShootEvent.id, getDimensionOffset(R.dimen.dp60))

                constraintSet.connect(requireBinding().llShootEvent.id, ConstraintSet.LEFT, requireBinding().playerView.id, ConstraintSet.LEFT)
                constraintSet.connect(requireBinding().llShootEvent.id, ConstraintSet.RIGHT, requireBinding().playerView.id, ConstraintSet.RIGHT)
                constraintSet.connect(requireBinding().llShootEvent.id, ConstraintSet.TOP, requireBinding().playerView.id, ConstraintSet.BOTTOM)

                constraintSet.connect(requireBinding().llBottom.id, ConstraintSet.TOP, requireBinding().llShootEvent.id, ConstraintSet.BOTTOM)
                constraintSet.connect(requireBinding().llBottom.id, ConstraintSet.LEFT, requireBinding().llShootEvent.id, ConstraintSet.LEFT)
                constraintSet.connect(requireBinding().llBottom.id, ConstraintSet.RIGHT, requireBinding().llShootEvent.id, ConstraintSet.RIGHT)
                constraintSet.connect(requireBinding().llBottom.id, ConstraintSet.BOTTOM, requireBinding().chooseTeamNumRight.id, ConstraintSet.BOTTOM)

                // 根据屏幕大小更新布局
                requireBinding().rvShootEvent.layoutManager = GridLayoutManager(this, 6, RecyclerView.VERTICAL, false)
            }
        }
        // Constraints are applied before the adapter is rebuilt, and initShootEventListView reads
        // the expand state from the player view when it creates the new adapter.
        constraintSet.applyTo(requireBinding().root)
        initShootEventListView(false)
        requireBinding().normalEventView.applyState(playerViewExpand, isStartSectionGame, isSectionPaused())
        updateVoiceScoreFloatViewPosition()
    }

    private fun requestDeleteEvent(deleteEventBean: ActionEventBean?) {
        // A request is dropped while another delete is pending. The event is remembered in
        // deleteEvent for the result handler.
        if (!isDeletePending) {
            deleteEvent = deleteEventBean
            viewModel.sendIntentEvent(this, ScoringCameraViewModel.ScoringIntent.RemoveEvent(RemoveEventRequest(deleteEventBean?.gameEventId)))
            isDeletePending = true
        }
    }

    private fun sendModifyEvent(eventBean: ActionEventBean) {
        // Stamps the current video index, as sendEvent does for new events.
        eventBean.videoIndex = setUpTeamBean?.videoIndex
        viewModel.sendIntentEvent(this, ScoringCameraViewModel.ScoringIntent.ModifyEvent(eventBean))
    }

    private fun startGame() {
        // Does nothing without a gameId. The StartGame state that comes back marks the game as
        // started.
        setUpTeamBean?.gameId?.let { gameId ->
            val request = GameStartRequest(gameId, setUpTeamBean?.scoringModelType)
            viewModel.sendIntentEvent(
                this, ScoringCameraViewModel.ScoringIntent.StartGame(request, setUpTeamBean?.isRecordScoring == true)
            )
        }
    }

    /**
     * 如果处于未开节状态，不允许选择球衣号
     */
    private fun onChooseTeamClick(itemLeft: Boolean, isTeam: Boolean) {
        // isTeam true means the team header was tapped, which toggles that side; a jersey number
        // tap only clears the other side. Without a running section, every choice is reset after
        // the toast, so numbers cannot stay selected.
        if (isTeam) {
            if (itemLeft) { //选中队伍
                updateTeamSelectionLeft(true)
            } else {
                updateTeamSelectionRight(true)
            }
        } else if (itemLeft) { //左队名选中
            requireBinding().chooseTeamNumRight.applyChoice(false)
        } else {
            requireBinding().chooseTeamNumLeft.applyChoice(false)
        }
        updateEventViewState()
        if (isStartSectionGame) {
            applyContainViewType(ContainViewType.CLICK_SQUAD_NUM)
        } else {
            showScoringNotStartedToast()
            applyContainViewType(ContainViewType.KEEP_SQUAD_NUM)
            resetEventSelections()
        }
        updateChooseEventVoiceTeam()
    }

    private fun updateTeamSelectionLeft(isTeam: Boolean) {
        // Tapping a header whose chooseTeam is false always selects the side (newState false, then
        // applyChoice(true)). Otherwise the side toggles, so an already chosen side is deselected.
        // The other side is always cleared, so at most one side is chosen.
        val newState = if (isTeam && requireBinding().chooseTeamNumLeft.chooseTeam == false) {
            false
        } else {
            requireBinding().chooseTeamNumLeft.choose
        }
        requireBinding().chooseTeamNumLeft.applyChoice(!newState)
        requireBinding().chooseTeamNumRight.applyChoice(false)
    }

    private fun updateTeamSelectionRight(isTeam: Boolean) {
        // Mirror of updateTeamSelectionLeft for the right-hand side.
        val newState = if (isTeam && requireBinding().chooseTeamNumRight.chooseTeam == false) {
            false
        } else {
            requireBinding().chooseTeamNumRight.choose
        }
        requireBinding().chooseTeamNumRight.applyChoice(!newState)
        requireBinding().chooseTeamNumLeft.applyChoice(false)
    }

    /**
     * 撤销上一事件
     */
    private fun undoLastEvent() {
        // Resends the most recently removed event as a restore. The flag blocks repeats until the
        // flagged AddEvent result returns.
        if (!isRevokePending) {
            recentRevokes.lastOrNull()?.let {
                sendEvent(it, true)
            }
            isRevokePending = true
        }
    }

    private fun applyContainViewType(activeType: ContainViewType) {
        // NO_ALL dims and locks both teams and all events. KEEP_SQUAD_NUM unlocks the team and
        // number pickers but keeps events locked. CLICK_SQUAD_NUM also unlocks events, but only
        // while a side is chosen.
        when (activeType) {
            ContainViewType.NO_ALL -> {
                //全部都不能点击
                requireBinding().chooseTeamNumLeft.alpha = 0.2f
                requireBinding().chooseTeamNumLeft.enableTouch = false
                requireBinding().chooseTeamNumRight.alpha = 0.2f
                requireBinding().chooseTeamNumRight.enableTouch = false
                requireBinding().normalEventView.setActiveEventAndTeamView(false)
                requireBinding().llShootEvent.alpha = 0.2f
                requireBinding().rvShootEvent.setEnableTouch(false)
            }

            ContainViewType.KEEP_SQUAD_NUM -> {
                requireBinding().chooseTeamNumLeft.alpha = 1f
                requireBinding().chooseTeamNumLeft.enableTouch = true
                requireBinding().chooseTeamNumRight.alpha = 1f
                requireBinding().chooseTeamNumRight.enableTouch = true
                //事件都不能点击
                requireBinding().normalEventView.setActiveEventAndTeamView(false)
                requireBinding().llShootEvent.alpha = 0.2f
                requireBinding().rvShootEvent.setEnableTouch(false)
            }

            ContainViewType.CLICK_SQUAD_NUM -> {
                requireBinding().chooseTeamNumLeft.alpha = 1f
                requireBinding().chooseTeamNumLeft.enableTouch = true
                requireBinding().chooseTeamNumRight.alpha = 1f
                requireBinding().chooseTeamNumRight.enableTouch = true
                // Events become tappable only while a side is chosen, so no event can be sent
                // without a team.
                val isChoose = currentChooseTeamView() != null
                val alpha = if (isChoose) 1f else 0.2f
                requireBinding().normalEventView.setActiveEventAndTeamView(isChoose)
                requireBinding().llShootEvent.alpha = alpha
                requireBinding().rvShootEvent.setEnableTouch(isChoose)
            }
        }
    }

    private fun refreshRecordState() {
        // 是否展示开启音频说明
        refreshStartAudioExplainVisibility()
        //是否需要重连
        refreshRepeatConnectVisibility()
    }

    private fun showChooseLooserBallDialog() {
        // The dialog is built from setUpTeamBean, so the current quarter is copied into it first.
        // Any dialog already showing is dismissed, so only one exists.
        setUpTeamBean?.quarter = quarter
        chooseLooserBallDialog?.dismissDialog()
        chooseLooserBallDialog = ChooseLooserBallDialog.newInstance(setUpTeamBean)
        chooseLooserBallDialog?.apply {
            // The chosen team is sent as the jump-ball event, which opens the section when it
            // comes back.
            onTeamSelected = { teamId ->
                addTeamEventFromSelection(teamId)
            }
        }
        chooseLooserBallDialog?.show(supportFragmentManager)
    }

    /**
     * 调整比分模式
     */
    private fun showChooseVersionDialog() {
        // The entries map labels to scoring model types 3, 2 and 1, the same numbers
        // updateScoreModelText reads.
        val model = arrayListOf<CopyWriteTypeBean>()
        model.add(CopyWriteTypeBean(R.string.live_start_recording_switch_pro_full, 3))
        model.add(CopyWriteTypeBean(R.string.live_start_recording_switch_standard_full, 2))
        model.add(CopyWriteTypeBean(R.string.live_start_recording_switch_simple_full, 1))
        ChooseSingleTypeDialog.newInstance(getString(R.string.live_start_recording_switch_version_title), model).apply {
            selectedId = setUpTeamBean?.scoringModelType
            // The choice is written to setUpTeamBean before branching. Type 1 passes the bean and
            // the start request to the simple scoring route and closes this screen. Types 2 and 3
            // stay here, rebuild the event views for the new type and lock all input with NO_ALL.
            onItemSelected = {
                setUpTeamBean?.scoringModelType = it.type
                when (it.type) {
                    1 -> {
                        // 基础版 计分逻辑
                        RouteNavigator.navigate(
                            "/camera/camera_live_recording_simple_activity", "live_pregame_setup_info",
                            setUpTeamBean, "string_key", JsonUtils.toJson(getStartLiveRequest()))
                        finishActivity()
                    }

                    else -> {
                        refreshEventView(false)
                        applyContainViewType(ContainViewType.NO_ALL)
                        updateVoiceScoreFloatViewPosition()
                    }
                }
            }
        }.show(supportFragmentManager)
    }

    /**
     * 下一节
     */
    private fun showNextSectionDialog() {
        // The title names the section after the current one, quarter + 1.
        NormalDisplayDialog.Builder()
            .setTitle(String.format(getString(R.string.live_start_recording_activity_next_section_placeholder), FormatUtils.getSectionName(quarter + 1, true)))
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.common_ok))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder().apply {
                setLeftCallback { dismissDialog() }
                setRightCallback {
                    dismissDialog()
                    sendSectionEndEvent()
                }
            }.show(supportFragmentManager)
    }

    /**
     * 发送节结束事件
     */
    private fun sendSectionEndEvent() {
        // onViewModelState treats secondLevel 304 as section end: it advances quarter, closes the
        // section and asks for the next jump ball.
        sendEvent(
            ActionEventBean(
                gameId = setUpTeamBean?.gameId,
                gameEventStartTime = getRecordElapsedTime(),
                natureStartTime = getNatureStartTimeMillis(),
                quarter = quarter,
                topLevel = 3,
                secondLevel = 304,
            )
        )
    }

    /**
     * 跳球选中球权队伍后发送事件
     */
    private fun addTeamEventFromSelection(teamId: Long?) {
        // onViewModelState treats secondLevel 109 as the section opener. natureStartTime 0 matches
        // the section clock, which publicRefreshTimer resets to 0 when this event returns.
        sendEvent(
            ActionEventBean(
                gameId = setUpTeamBean?.gameId,
                gameEventStartTime = getRecordElapsedTime(),
                quarter = quarter,
                topLevel = 1,
                secondLevel = 109,
                teamId = teamId,
                natureStartTime = 0L,
            )
        )
    }

    /**
     * 是否开赛
     */
    private fun showStartGameDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.live_start_recording_activity_is_start_game))
            .setContent(getString(R.string.live_start_recording_activity_start_game_dialog_content))
            .setLeftContent(getString(R.string.live_start_recording_activity_no_start))
            .setRightContent(getString(R.string.common_start))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder().apply {
                setLeftCallback { dismissDialog() }
                setRightCallback {
                    dismissDialog()
                    startGame() //开赛
                }
            }.show(supportFragmentManager)
    }

    /**
     * 触发事件   选中的事件类型 选中的球衣号 发送一个事件操作
     */
    private fun sendEventFromChoice(chooseEventBean: LiveScoringEventBean, chooseMemberBean: MemberBean?, currentChooseTeamView: ChooseNewTeamNumView) {
        // A chosen member's own teamId wins. With only the team chosen, the team view's id is used
        // and the member fields stay null.
        val teamId = chooseMemberBean?.teamId ?: currentChooseTeamView.teamId
        sendEvent(
            ActionEventBean(
                gameId = setUpTeamBean?.gameId,
                topLevel = chooseEventBean.topLevel,
                secondLevel = chooseEventBean.secondLevel,
                eventName = chooseEventBean.eventName,
                thirdLevel = chooseEventBean.thirdLevel,
                result = chooseEventBean.result.toString(),
                gameEventStartTime = getRecordElapsedTime(),
                natureStartTime = getNatureStartTimeMillis(),
                quarter = quarter,
                teamId = teamId,
                teamUserId = chooseMemberBean?.teamUserId,
                userName = chooseMemberBean?.userName,
                squadNumber = chooseMemberBean?.uploadPlayersSquadNumber,
                teamName = currentChooseTeamView.teamName
            )
        )
    }

    private fun sendEvent(eventBean: ActionEventBean, isRevokeDelete: Boolean = false, source: Int? = null) {
        // Every outgoing event gets the current video index and the given source, overwriting what
        // the bean held. isRevokeDelete marks a restore, so the result handler can clear
        // isRevokePending.
        val bean = setUpTeamBean
        eventBean.videoIndex = bean?.videoIndex
        eventBean.source = source
        viewModel.sendIntentEvent(this, ScoringCameraViewModel.ScoringIntent.AddEvent(eventBean, isRevokeDelete))
    }

    /**
     * The touch states applied by applyContainViewType.
     */
    enum class ContainViewType(var type: Int) {
        KEEP_SQUAD_NUM(0), //保持选队员
        CLICK_SQUAD_NUM(1), // 选中队员 点击过球衣号 可以点击事件
        NO_ALL(2), // 全部不可点击
    }

    private fun resetForSectionStart() {
        // Used both when a section opens and when it resumes. It reactivates the pause control,
        // restarts the section clock, unlocks the team pickers and restarts the round countdown's
        // tick count.
        requireBinding().normalEventView.resetPauseAndActivate()
        requireBinding().playerView.startSectionTimer()
        applyContainViewType(ContainViewType.KEEP_SQUAD_NUM)
        roundCountDownUtil.resetElapsedTicks()
    }

    private fun sortGameEvents() {
        if (gameEvents != null && gameEvents!!.size > 1) {
            // Sorts with the largest natureStartTime first. A list of 0 or 1 items is left as it
            // is.
            gameEvents!!.sortWith(compareByDescending<ActionEventBean> { it.natureStartTime })
        }
    }

    private fun applyPregameState() {
        // A stored quarter of 0 or null means the first quarter.
        val startQuarter = setUpTeamBean?.quarter ?: 0
        setSectionStartGame(setUpTeamBean?.isQuarterStart == true)
        quarter = if (startQuarter == 0) 1 else startQuarter
        if (isStartSectionGame) {
            // Restores the clock of a section that is already running. The ViewModel's value wins
            // when it is nonzero; otherwise the bean's natureStartTime in milliseconds is
            // converted to tenths of a second, so 65000 ms becomes 650.
            if (viewModel.sectionStartTimes != 0) {
                requireBinding().playerView.sectionStartTimes = viewModel.sectionStartTimes
            } else {
                setUpTeamBean?.natureStartTime?.let {
                    requireBinding().playerView.sectionStartTimes = (it / 100).toInt()
                }
            }
            resetForSectionStart()
        }
        updateNotStartedVisibility()
        applyContainViewType(ContainViewType.KEEP_SQUAD_NUM)
        updateQuarterDisplay()
    }

    private fun PregameSetUpTeamBean.applyScore(homeScore: Int, awayScore: Int) {
        // Negative totals are clamped to 0; for example, an away score of 1 minus a removed
        // 2-point shot shows 0. Both scores are written before the timer display and the player's
        // score text refresh.
        updateHomeScore(if (homeScore < 0) 0 else homeScore)
        updateAwayScore(if (awayScore < 0) 0 else awayScore)
        refreshTimerDisplay()
        requireBinding().playerView.updateScoreText()
    }

    internal fun recordTimerSecondCallBack(millTime: Long) {
        // Fires when the whole-second part equals the maximum. For example, with a 3600 s maximum,
        // any callback from 3600000 to 3600999 ms shows the dialog, whose callback then ends the
        // game.
        if (millTime / 1000 - getMaxRecordSeconds() == 0L) {
            showLongRecordDisplayDialog {
                executeEndGame()
            }
        }
    }

    private fun onRootClick() {
        // Tapping empty space clears all choices. Inside a paused section everything stays locked;
        // otherwise the team pickers are unlocked.
        resetEventSelections()
        if (isStartSectionGame && isSectionPaused()) {
            applyContainViewType(ContainViewType.NO_ALL)
        } else {
            applyContainViewType(ContainViewType.KEEP_SQUAD_NUM)
        }
    }

    private fun executeEndGame() {
        // Passes the current totals, the quarter and both clocks. A missing gameId is sent as 0,
        // and the dialog's callback reconnects the camera.
        setUpTeamBean?.let { bean ->
            showEndGameDialog(
                bean.gameId ?: 0L, bean.getHomeScore(), bean.getAwayScore(), quarter, getNatureStartTimeMillis(), getRecordElapsedTime()
            ) {
                connectCamera()
            }
        }
    }

    private fun refreshStartAudioExplainVisibility() {
        // Shown only when the game has started, the screen is in record scoring and the socket is
        // connected. In every other case it is hidden.
        if (setUpTeamBean?.scoringState == 1 && setUpTeamBean?.isRecordScoring == true && WebSocketManager.isConnect()) {
            requireBinding().tvStartAudioExplain.setVisible()
            return
        }
        requireBinding().tvStartAudioExplain.setGone()
    }

    private fun refreshRepeatConnectVisibility() {
        // Outside record scoring, the reconnect button is left as it is.
        if (setUpTeamBean?.isRecordScoring == true) {
            requireBinding().llRepeatConnectCamera.setVisibleIf(!WebSocketManager.isConnect())
        }
    }

    /**
     * 切换比分模式按钮状态，开赛后不可切换
     */
    private fun updateSwitchScoreModelState() {
        // Before the game starts, the mode switch is visible and clickable. Afterwards it is
        // invisible but keeps its space, and its tag mirrors the clickable flag.
        val isClickable = setUpTeamBean?.scoringState != 1
        requireBinding().flSwitchScoreModel.isClickable = isClickable
        requireBinding().flSwitchScoreModel.tag = isClickable
        if (setUpTeamBean?.scoringState == 1) {
            requireBinding().flSwitchScoreModel.setInvisible()
        } else {
            requireBinding().flSwitchScoreModel.setVisible()
        }
        refreshStartAudioExplainVisibility()
    }

    private fun showRecordTimeView() {
        // In record scoring, the record timer starts only when both playType and recordStartTime
        // exist. Each tick goes to recordTimerSecondCallBack.
        if (isRecordScoring()) {
            val playType = setUpTeamBean?.playType
            val recordStartTime = setUpTeamBean?.recordStartTime
            if (playType != null && recordStartTime != null) {
                requireBinding().cameraDeviceView.startRecordTimer(playType, recordStartTime) {
                    recordTimerSecondCallBack(it)
                }
            }
        } else {
            requireBinding().cameraDeviceView.setInvisible()
        }
    }

    /**
     * 开节后重置时间显示
     */
    private fun publicRefreshTimer() {
        // Called when the jump-ball event returns. It zeroes the section clock before
        // resetForSectionStart restarts it, and swaps the back button for the end button.
        requireBinding().playerView.sectionStartTimes = 0
        updateQuarterDisplay()
        resetForSectionStart()
        requireBinding().ivBack.setGone()
        requireBinding().llEnd.setVisible()
    }

    /**
     * 刷新正在进行显示
     */
    private fun refreshSectionNoStartVisibility() {
        // Visible only between sections of a game that has started.
        requireBinding().ivSectionNoStartDisplay.setVisibleIf(!isStartSectionGame && isGameStarted())
    }

    /**
     * 更新未开赛状态下的界面显示
     */
    private fun updateNotStartedVisibility() {
        // A hidden back button also makes onKeyDown swallow the hardware back key once the game
        // has started.
        if (isGameStarted()) {
            requireBinding().llEnd.setVisible()
            requireBinding().ivBack.setGone()
        } else {
            requireBinding().llEnd.setGone()
            requireBinding().ivBack.setVisible()
        }
        viewModel.updateStartGameState(isGameStarted())
    }

    /**
     * 刷新最后一条事件--选中回放区间事件
     */
    private fun refreshLastEvent() {
        // Shows the first element of the sorted list, which has the largest natureStartTime. An
        // empty list clears the info text.
        selectedEvent = gameEvents?.firstOrNull()
        updateEventInfo(false)
    }

    private fun refreshTimerDisplay(isUpdateSectionOrRoundTime: Boolean = false) {
        // Reads viewModel.setUpTeamBean and does nothing without it. The section time is included
        // only when the time switch preference is on (default on). The round time is included only
        // in pro mode, falling back to the full TWO_FOUR_SECOND value when the countdown has none.
        val setUpTeamBean = viewModel.setUpTeamBean ?: return
        var roundTime: Int? = null
        var sectionLeftTimeSecond: Int? = null
        val isTimeSwitchOn = SpUtils.getBoolean(UserPrefKeys.getTimeSwitchKey(), true) as Boolean
        val isProMode = isProScoringMode()
        if (isTimeSwitchOn) {
            sectionLeftTimeSecond = viewModel.sectionLeftTimeSecond
        }
        //重设24秒
        if (isProMode) {
            roundTime = roundCountDownUtil.getRemainingTime() ?: BasketBallRoundType.TWO_FOUR_SECOND.value
        }
        if (isUpdateSectionOrRoundTime) {
            updateScoreGraphicPackaging(setUpTeamBean, sectionLeftTimeSecond, roundTime)
        } else {
            updateScoreGraphicPackaging(setUpTeamBean, sectionLeftTimeSecond, roundTime)
        }
    }

    /**
     * 事件信息 时间 + 事件
     */
    private fun updateEventInfo(isChooseEvent: Boolean = true) {
        // With isChooseEvent, the time is the live section clock in tenths divided by 10 (1234
        // becomes 123 s). Otherwise it is the event's natureStartTime in ms divided by 1000 (65000
        // becomes 65 s). Parts are separated by two spaces, and the jersey part appears only when
        // squadNumber exists.
        val event = selectedEvent
        if (event != null) {
            val time = if (isChooseEvent) {
                requireBinding().playerView.sectionStartTimes / 10
            } else {
                ((event.natureStartTime ?: 0L) / 1000).toInt()
            }
            val buffer = StringBuffer()
            buffer.append(FormatUtils.getSectionName(event.quarter ?: 0) + "  ")
            buffer.append(DateUtil.formatTimeHms(time) + "  ")
            buffer.append(event.teamName + "  ")
            event.squadNumber?.let { buffer.append("#$it" + "  ") }
            buffer.append(event.eventName.toString())
            requireBinding().playerView.setEventInfo(buffer.toString())
        } else {
            requireBinding().playerView.setEventInfo("")
        }
    }

    /**
     * The section clock counts tenths of a second, so 1234 becomes 123400 ms. Every outgoing
     * event's natureStartTime comes from here, except the jump-ball event.
     */
    fun getNatureStartTimeMillis(): Long {
        return requireBinding().playerView.sectionStartTimes.toLong() * 100
    }

    private fun startRoundTimerIfNeeded() {
        // 启动24秒计时
        if (SpUtils.getBoolean(UserPrefKeys.getRoundSwitchKey(), true) as Boolean) {
            if (viewModel.setUpTeamBean?.isRecordScoring == true) {
                if (isStartSectionGame) {
                    roundCountDownUtil.startRound(BasketBallRoundType.TWO_FOUR_SECOND)
                } else {
                    // 取消24秒计时
                    roundCountDownUtil.pause()
                }
            }
        }
    }

    private fun updateSectionTimerState() {
        val isTimeSwitchOn = SpUtils.getBoolean(UserPrefKeys.getTimeSwitchKey(), true) as Boolean
        val isProMode = isProScoringMode()
        // The per-second refresh runs when the time switch or pro mode applies, a section is
        // running and the game is record scored. In every other case it is stopped.
        if ((isTimeSwitchOn || isProMode) && isStartSectionGame && viewModel.setUpTeamBean?.isRecordScoring == true) {
            startSectionUpdatePackageGraphicTimer()
            return
        }
        stopSectionUpdateTimer()
    }

    /**
     * 每秒更新
     */
    private fun startSectionUpdatePackageGraphicTimer() {
        // A timer that is already set is left running, so calls never stack two timers. Ticks
        // arrive on the Timer's background thread, are skipped while the section clock is stopped,
        // and hand the refresh to the main thread.
        if (timer == null) {
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    if (!requireBinding().playerView.isTimerStopped()) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            refreshTimerDisplay(true)
                        }
                    }
                }
            }, 0, 1000) // 每秒刷新一次数据
        }
    }

    private fun stopSectionUpdateTimer() {
        // A cancelled java.util.Timer cannot be scheduled again, so it is dropped and a new one is
        // made on the next start.
        timer?.cancel()
        timer = null
    }

    private fun updateVoiceScoreFloatViewPosition() {
        // Posting waits until the voice view has been laid out, so the snapshot handed to the
        // speech overlay has real size.
        lifecycleScope.launch {
            val voiceView = requireBinding().normalEventView.getVoiceView()
            voiceView.post {
                val bitmap = ViewSnapshotUtils.captureView(voiceView)
                voiceView.getLocationOnScreen(IntArray(2))
                requireBinding().speechScoreEventView.setupSpeechOverlay(bitmap, voiceView, requireBinding().playerView)
            }
        }
    }

    private fun updateEventViewState(isChooseTeamTouch: Boolean = true) {
        // Runs when called with false, or when called with true while no event is chosen. The
        // pause control is active when a side is chosen or the running section is paused, so a
        // paused section can always be resumed.
        if (isChooseTeamTouch && currentChooseEvent() == null || !isChooseTeamTouch) {
            val curr = currentChooseTeamView()
            requireBinding().normalEventView.setPauseControllerActive(curr != null || isStartSectionGame && isSectionPaused())
        }
    }

    private fun refreshEventListDialogState() {
        // Only an open dialog is updated. It receives the list and whether any restore is
        // possible.
        if (eventListDialog?.isDialogShowing() == true) {
            eventListDialog?.updateData(gameEvents, recentRevokes.size > 0)
        }
    }

    /**
     * 刷新两个球队事件  刷新布局
     */
    private fun refreshEventView(isFirstInit: Boolean) {
        // The normal event view is laid out for pro mode when scoringModelType is 3.
        initShootEventListView(isFirstInit)
        requireBinding().normalEventView.refreshLayout(setUpTeamBean?.scoringModelType == 3, isLargeScreen())
        updateScoreModelText()
    }

    private fun initShootEventListView(isFirstInit: Boolean) {
        val playerViewExpand = requireBinding().playerView.playerViewExpand
        // A new adapter on each call reflects the current screen size and expand state. The rest
        // of the list setup waits for the RecyclerView's post, so it runs after layout, and team
        // members are filled in only on the first init.
        shootEventAdapter = ShootEventAdapter(isLargeScreen(), playerViewExpand)
        requireBinding().rvShootEvent.adapter = shootEventAdapter
        requireBinding().rvShootEvent.post {
            lifecycleScope.launch {
                ShootEventListInitializer(this@CameraBasketBallScoringProfessionActivity, isFirstInit, playerViewExpand)(this)
                if (isFirstInit) {
                    refreshTeamMembers()
                }
            }
        }

        // 添加item间距
        if (isFirstInit && !isLargeScreen()) {
            // Added only on the first init of a non-large screen, because decorations accumulate
            // on a RecyclerView. Even positions get a dp2 right gap and odd ones a dp2 left gap,
            // spacing each pair evenly.
            requireBinding().rvShootEvent.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    if (position % 2 == 0) {
                        outRect.right = getDimensionOffset(R.dimen.dp2)
                    } else {
                        outRect.left = getDimensionOffset(R.dimen.dp2)
                    }
                }
            })
        }
    }

    private fun updateScoreModelText() {
        // 3 shows the pro label and 2 the standard label; any other value, or null, shows the
        // simple label.
        when (setUpTeamBean?.scoringModelType) {
            3 -> {
                requireBinding().tvScoreModel.setText(R.string.live_start_recording_switch_pro)
            }

            2 -> {
                requireBinding().tvScoreModel.setText(R.string.live_start_recording_switch_standard)
            }

            else -> {
                requireBinding().tvScoreModel.setText(R.string.live_start_recording_switch_simple)
            }
        }
    }

    /**
     * 重置比分按钮和队员
     */
    private fun resetEventSelections() {
        //重置选择队员状态
        requireBinding().chooseTeamNumLeft.applyChoice(false)
        requireBinding().chooseTeamNumRight.applyChoice(false)
        shootEventAdapter.clearChoose()
        //重置事件选择状态
        requireBinding().normalEventView.clearEventSelections()

        // Passes false, so the pause control state is recomputed whatever event was chosen.
        updateEventViewState(false)
    }

    private fun showScoringNotStartedToast() {
        // Picks the message by stage: once the game has started, only the section is missing.
        if (isGameStarted()) {
            // 提示 未开节
            showToast(getString(R.string.live_start_recording_activity_section_no_start), CustomToastUtil.Type.QUESTION)
        } else {
            // 提示 未开赛
            showToast(getString(R.string.live_start_recording_activity_game_no_start), CustomToastUtil.Type.QUESTION)
        }
    }

    private fun refreshTeamMembers() {
        val bean = setUpTeamBean
        if (bean != null) {
            // Only members with isGoUp are listed, sorted by numeric jersey number. A number that
            // does not parse becomes null and sorts first; for example, "12", "A", "7" becomes
            // "A", "7", "12".
            val homeMembers: MutableList<MemberBean> = bean.homeTeamMemberList.filter { member -> member.isGoUp }.toMutableList()
            if (homeMembers.size > 1) {
                homeMembers.sortWith(compareBy<MemberBean> { it.uploadPlayersSquadNumber?.toIntOrNull() })
            }
            val awayMembers: MutableList<MemberBean> = bean.awayTeamMemberList.filter { member -> member.isGoUp }.toMutableList()
            if (awayMembers.size > 1) {
                awayMembers.sortWith(compareBy<MemberBean> { it.uploadPlayersSquadNumber?.toIntOrNull() })
            }
            requireBinding().chooseTeamNumLeft.setTeam(bean.homeTeamId, bean.homeTeamName.orEmpty(), homeMembers, bean.homeColor)
            requireBinding().chooseTeamNumRight.setTeam(bean.awayTeamId, bean.awayTeamName.orEmpty(), awayMembers, bean.awayColor)
            requireBinding().playerView.setTeamInfo(bean)
        }
    }

    /**
     * 触发事件
     * 选了号码球衣 点中事件 触发
     */
    internal fun sendEventFromChoice(isPause: Boolean = false) {
        // Requires a running section, then both a chosen event (the pause event or the current
        // choice) and a chosen side; if either is missing, nothing is sent. The info line is
        // refreshed right after sending, before the server answers.
        if (!isStartSectionGame) {
            showScoringNotStartedToast()
            return
        }
        updateQuarterDisplay()
        val choseEvent = if (isPause) BasketballScoringEvents.getPauseEvent() else currentChooseEvent()
        val curTeamView = currentChooseTeamView()
        if (curTeamView != null && choseEvent != null) {
            sendEventFromChoice(choseEvent, curTeamView.getChooseMemberBean(), curTeamView)
            updateEventInfo()
        }
    }

    private fun setSectionStartGame(isStartSectionGame: Boolean) {
        // The flag is set first because the visibility, section timer and round countdown updates
        // below all read it.
        this.isStartSectionGame = isStartSectionGame //设置开节
        requireBinding().playerView.updateSectionStartGame(isStartSectionGame)
        requireBinding().speechScoreEventView.setEnabled(isStartSectionGame) //语音计分开启  根据节开赛设置是否打开识别
        refreshSectionNoStartVisibility()
        updateSectionTimerState()
        startRoundTimerIfNeeded()
    }

    private fun handleEventResult(isAddEvent: Boolean, eventBean: ActionEventBean?) {
        eventBean?.let {
            // secondLevel 308 is handled as a pause toggle: adding it pauses recording and
            // removing it resumes the section. Every other event unlocks the team pickers again.
            if (eventBean.secondLevel != 308) {
                //刷新Event View
                applyContainViewType(ContainViewType.KEEP_SQUAD_NUM)
            } else if (isAddEvent) {
                pauseEventRecording()
            } else {
                resetForSectionStart()
            }
            // For shooting events, the point value is added on add and subtracted on removal. It
            // goes to home when teamId matches homeTeamId; any other teamId counts as away. For
            // example, a home 3-pointer takes 50 to 53, and deleting it takes 53 back to 50.
            if (BasketballScoringEvents.isShootingLevel(eventBean.secondLevel)) {
                setUpTeamBean?.let { setupBean: PregameSetUpTeamBean ->
                    val point = BasketballScoringEvents.getPointValue(eventBean)
                    var homeScore = setupBean.getHomeScore()
                    var awayScore = setupBean.getAwayScore()
                    if (eventBean.teamId == setupBean.homeTeamId) {
                        if (isAddEvent) {
                            homeScore += point
                        } else {
                            homeScore -= point
                        }
                    } else {
                        if (isAddEvent) {
                            awayScore += point
                        } else {
                            awayScore -= point
                        }
                    }
                    setupBean.applyScore(homeScore, awayScore)
                }
            }
        }
    }

    private fun pauseEventRecording() {
        // Shows the paused control, stops the section clock, locks all input and pauses the round
        // countdown.
        requireBinding().normalEventView.showPauseState()
        requireBinding().playerView.stopSectionTimer()
        applyContainViewType(ContainViewType.NO_ALL)
        roundCountDownUtil.pause()
    }

    private fun isGameStarted(): Boolean {
        // scoringState 1 is the value the StartGame result writes.
        return setUpTeamBean?.scoringState == 1
    }

    private fun showEditScoringEventDialog(updateEventBean: ActionEventBean) {
        // The edit dialog gets a copy() of the event. On save, the old event leaves the local list
        // and its score effect is reversed before the edited event is sent as a modify request.
        LiveScoringEventEditDialog.newInstance(updateEventBean.copy(), setUpTeamBean).apply {
            onSave = { currEventBean ->
                gameEvents?.removeIf {
                    it.gameEventId == updateEventBean.gameEventId
                }
                handleEventResult(false, updateEventBean)
                sendModifyEvent(currEventBean)
            }
            showDialog(supportFragmentManager)
        }
    }

    private fun initParam() {
        // A missing list is replaced by an empty one, so later add and remove calls have a target.
        gameEvents = setUpTeamBean?.gameEvents
        if (gameEvents == null) {
            gameEvents = arrayListOf()
        }
        sortGameEvents()
        showRecordTimeView()
        refreshRepeatConnectVisibility()
        // Sizes are read after the player view has been laid out, since they are 0 before that.
        requireBinding().playerView.post {
            lifecycleScope.launch {
                screenWidth = requireBinding().root.width
                playerViewWidth = requireBinding().playerView.width
                playerViewHeight = requireBinding().playerView.height
            }
        }
        refreshTimerDisplay()
    }

    private fun initImmersionBar() {
        val bar = ImmersionBar.with(this)
        // In landscape the system bars are hidden.
        if (isLandscape()) {
            bar.hideBar(BarHide.FLAG_HIDE_BAR)
        }
        bar.init()
    }

    private fun updateChooseEventVoiceTeam() {
        // Highlights the shown event in the normal event view when a side is chosen and an event
        // is shown.
        if (currentChooseTeamView() != null) {
            val teamId = currentChooseTeamView()?.teamId
            val bean = selectedEvent
            if (bean != null && teamId != null) {
                requireBinding().normalEventView.applyChosenEvent(bean, teamId)
            }
        }
    }

    private fun currentChooseEvent(): LiveScoringEventBean? {
        // A shot chosen in the grid takes priority over an event chosen in the normal event view.
        return if (shootEventAdapter.findChosen() != null) {
            shootEventAdapter.findChosen()
        } else {
            requireBinding().normalEventView.getChooseEventBean()
        }
    }

    private fun currentChooseTeamView(): ChooseNewTeamNumView? {
        // Left wins if both sides were chosen, though the selection helpers keep at most one
        // chosen.
        return if (requireBinding().chooseTeamNumLeft.choose) {
            requireBinding().chooseTeamNumLeft
        } else if (requireBinding().chooseTeamNumRight.choose) {
            requireBinding().chooseTeamNumRight
        } else {
            null
        }
    }

    /**
     * The restore button shows only while restorable events exist.
     */
    private fun updateRevokeButtonState() {
        requireBinding().playerView.setRevokeDeleteVisible(recentRevokes.size > 0)
    }

    private fun updateQuarterDisplay() {
        requireBinding().playerView.updateSectionLabel(quarter)
    }

    private fun isProScoringMode(): Boolean {
        // Pro mode needs both the round switch preference (default on) and scoringModelType 3.
        if (SpUtils.getBoolean(UserPrefKeys.getRoundSwitchKey(), true) as Boolean) {
            if (setUpTeamBean?.scoringModelType == 3) {
                return true
            }
        }
        return false
    }

    internal fun isLargeScreen(): Boolean {
        // True only when the root view's tag equals "large"; any other tag, or none, means the
        // phone layout.
        val tag = requireBinding().root.tag
        return tag != null && tag == "large"
    }

    /**
     * Paused means the player view's section timer is stopped.
     */
    private fun isSectionPaused(): Boolean {
        return requireBinding().playerView.isTimerStopped()
    }

    override fun finish() {
        super.finish()
        stopSectionUpdateTimer()
        roundCountDownUtil.pause()
    }

    override fun onDestroy() {
        // Closed without finish() too (the system reclaiming it): the timers stop with the screen.
        stopSectionUpdateTimer()
        roundCountDownUtil.pause()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code sent by onSubstitution. The returned bean's rosters replace the
        // current ones before the member pickers are rebuilt.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            val parcelableExtra = data?.getParcelableExtra<PregameSetUpTeamBean>("live_record_substitution_info")
            setUpTeamBean?.homeTeamMemberList = parcelableExtra?.homeTeamMemberList!!
            setUpTeamBean?.awayTeamMemberList = parcelableExtra!!.awayTeamMemberList
            setUpTeamBean?.tempTeamUserInfos = parcelableExtra!!.tempTeamUserInfos
            refreshTeamMembers()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so these calls run ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the back button is hidden, the back key is consumed and nothing happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回按钮隐藏时屏蔽返回键
            if (!requireBinding().ivBack.isVisible()) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // In record scoring, playback stops while the screen is paused, and onResume calls
        // applyPlayModel(0) again.
        if (isRecordScoring()) {
            requireBinding().playerView.stopPlayback()
        }
    }

    override fun onReceiverCameraEvent(event: CameraEvent) {
        super.onReceiverCameraEvent(event)
        when (event) {
            is StartLiveResultEvent -> {
                // The record timer starts only after a successful start-live result. Connection
                // and camera state changes refresh the commentary and reconnect buttons.
                if (event.isSuccess == true) {
                    showRecordTimeView()
                }
            }

            is CameraConnectedEvent -> refreshRecordState()
            is CameraStateEvent -> refreshRecordState()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isRecordScoring()) {
            requireBinding().playerView.applyPlayModel(0)
        }
    }

    override fun onViewModelState(state: ScoringCameraViewModel.ScoringState) {
        when (state) {
            is ScoringCameraViewModel.ScoringState.StartGame -> {
                // Marks the game as started locally and stores the video index that is later
                // stamped on events. It then updates the controls and asks for the first jump
                // ball.
                setUpTeamBean?.scoringState = 1
                setUpTeamBean?.videoIndex = state.videoIndex
                updateNotStartedVisibility()
                refreshSectionNoStartVisibility()
                updateSwitchScoreModelState()
                showChooseLooserBallDialog()
                sendStartLiveRequest()
            }

            is ScoringCameraViewModel.ScoringState.AddEvent -> {
                // A restore result unlocks further restores and returns the button to full
                // opacity.
                if (state.isRevokeDelete) {
                    isRevokePending = false
                    requireBinding().playerView.setRevokeDeleteAlpha(1.0f)
                }
                val eventBean = state.eventBean
                if (eventBean != null) {
                    // Restored events do not feed the round countdown a second time.
                    if (!state.isRevokeDelete) {
                        roundCountDownUtil.onActionEvent(eventBean)
                    }
                    when (eventBean.secondLevel) {
                        // Jump ball: opens the section and resets the section clock. This event is
                        // not added to gameEvents.
                        109 -> {
                            chooseLooserBallDialog?.dismissDialog()
                            setSectionStartGame(true)
                            applyContainViewType(ContainViewType.KEEP_SQUAD_NUM)
                            publicRefreshTimer()
                            refreshTimerDisplay()
                        }

                        304 -> {
                            // Section end: advances quarter and closes the section. It resets the
                            // remaining time to the player view's duration for the new quarter and
                            // resets the round tick count. This event is not added to gameEvents
                            // either.
                            quarter++
                            setSectionStartGame(false)
                            requireBinding().normalEventView.showPauseState()
                            requireBinding().playerView.applyStartGameStyle()
                            updateQuarterDisplay()
                            showChooseLooserBallDialog()
                            viewModel.sectionLeftTimeSecond = requireBinding().playerView.getQuarterDurationSeconds(quarter)
                            roundCountDownUtil.resetElapsedTicks()
                            refreshTimerDisplay()
                        }

                        else -> {
                            // Any other event is stored and leaves the restore list if it was a
                            // restore. It then becomes the shown event and updates the score or
                            // pause state.
                            gameEvents?.add(eventBean)
                            sortGameEvents()
                            recentRevokes.removeIf { it.gameEventId == eventBean.gameEventId }
                            updateRevokeButtonState()
                            refreshLastEvent()
                            handleEventResult(true, eventBean)
                            refreshEventListDialogState()
                        }
                    }
                    // All selections are cleared after every returned event, so the next event
                    // starts from scratch.
                    requireBinding().normalEventView.resetEventAdapters()
                    resetEventSelections()
                }
            }

            is ScoringCameraViewModel.ScoringState.RemoveEvent -> {
                // Re-enables delete whatever the outcome; on failure nothing else changes.
                if (isDeletePending) {
                    isDeletePending = false
                    requireBinding().playerView.setDeleteEventAlpha(1.0f)
                }
                if (state.result == true) {
                    val bean = deleteEvent
                    if (bean != null) {
                        // Keeps at most three restorable events, dropping the oldest; for example,
                        // with A, B and C held, deleting D leaves B, C and D.
                        if (recentRevokes.size >= 3) {
                            recentRevokes.removeFirst()
                        }
                        recentRevokes.add(bean)
                        gameEvents?.removeIf { bean.gameEventId == it.gameEventId }
                        updateRevokeButtonState()
                    }
                    // Reverses the removed event's effect on the score or the pause state.
                    handleEventResult(false, deleteEvent)
                    refreshLastEvent()
                    refreshEventListDialogState()
                    requireBinding().normalEventView.resetEventAdapters()
                    resetEventSelections()
                }
            }

            is ScoringCameraViewModel.ScoringState.UpdateScore -> {
                // Server totals overwrite both scores, clamped at 0.
                setUpTeamBean?.applyScore(state.homeScore, state.awayScore)
            }

            else -> {}
        }
    }
}
