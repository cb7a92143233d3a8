/*
 * Runs the professional basketball live-scoring screen on top of a recording camera session. Taps
 * on the team, player-number and event views become ActionEventBean records that go out through
 * the view model, and the ScoringState replies update the event list, the score and the section
 * state. The pregame bean from the base class holds the scores, rosters, quarter and start state,
 * and changes to it are written back with savePregameSetUpBean. Calls follow a set order: the game
 * starts, the loose-ball dialog sends a quarter-start event (109), scoring is open while
 * sectionStarted is true, and a section-end event (304) moves quarter on and reopens that dialog.
 * Deleted events stay in a short revoke list so they can be sent again.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.callevex.common.utils.ContextUtils
import com.callevex.common.utils.ViewUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.isFullScreen
import com.callevex.common.utils.CustomToastUtil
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
import com.callevex.trac.camera.databinding.ActivityCameraLiveScroingProfessionBinding
import com.callevex.trac.camera.dialog.ChooseLooserBallDialog
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.LiveScoringEventListDialog
import com.callevex.trac.camera.dialog.LiveScoringUpdateScoreDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.RecordEndChooseDialog
import com.callevex.trac.camera.http.request.GameStartRequest
import com.callevex.trac.camera.http.request.RemoveEventRequest
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.player.CameraLiveScoringPlayerView
import com.callevex.trac.camera.util.LiveScoringEventHelper
import com.callevex.trac.camera.util.QuarterFormatter
import com.callevex.trac.camera.view.ChooseNewTeamNumView
import com.callevex.trac.camera.view.LiveScoringNormalEventView
import com.callevex.trac.camera.websocket.WebSocketManager

import com.callevex.common.utils.ArouterHelper
import com.callevex.common.utils.DateUtils
import helper.ParamSerializer

import app.event.CameraDeviceEvent
import app.event.CameraEvent
import app.event.CameraStateEvent
import app.event.RecordStatusEvent

import com.callevex.trac.camera.manager.TeamDataManager
import com.callevex.common.utils.ViewClickUtil
import kotlinx.coroutines.launch

/**
 * 专业记分 - 直播录像
 */
@Route(path = "/camera/camera_live_scoring_profession_activity")
class CameraLiveScoringProfessionActivity :
    BaseRecordCameraActivity<ActivityCameraLiveScroingProfessionBinding, ScoringCameraViewModel, ScoringCameraViewModel.ScoringState>() {

    companion object

    //区分队伍队员操作界面状态
    private enum class ContainViewType(var type: Int) {
        /**
         * Team views stay active and the event list is dimmed and locked; used at rest and right
         * after a section starts.
         */
        KEEP_SQUAD_NUM(0),
        /**
         * Used after a team or number tap; the event list unlocks only if one team view is
         * expanded.
         */
        CLICK_SQUAD_NUM(1),
        /**
         * Dims and locks team views and events alike, for example after a secondLevel 308 event or
         * a scoring-model switch.
         */
        NO_ALL(2)
    }

    /**
     * Root width read once the layout has been measured in initParam; until then it and the two
     * content sizes below are 0.
     */
    private var screenWidth = 0
    private var contentWidth = 0            //顶部播放器的宽度
    private var contentHeight = 0           //播放器内容区总高度
    /**
     * Rebuilt by every initShootEventListView call, so any choice held in the old adapter is lost
     * on relayout or on a model switch.
     */
    private lateinit var shootEventAdapter: ShootEventAdapter
    /**
     * Set only through updateSectionStarted, which also pushes the state to the player view and
     * the base class.
     */
    private var sectionStarted = false //当前小节是否已经开始，false表示小节末尾
    /**
     * Set when a remove request goes out and cleared on RevokeDoneState, so a second delete is
     * ignored until the first one is answered.
     */
    private var deleting = false //是否正在删除
    /**
     * Set by revokeLastEvent and cleared only by an EventState flagged isRevoke.
     */
    private var revoking = false //是否正在撤销操作

    /**
     * Kept sorted newest first by natureStartTime, so its first element is the latest event; in
     * initParam it becomes the same list object as the pregame bean's gameEvents.
     */
    private var gameEvents: ArrayList<ActionEventBean>? = null //记分事件列表
    /**
     * One-based; incremented only when a section-end event (304) comes back from the view model.
     */
    private var quarter = 1  //当前小节数

    //撤销事件
    private val revokedEvents = ArrayList<ActionEventBean>() //最新的3条数据才可以回退

    private var lastEvent: ActionEventBean? = null //当前最新的事件
    /**
     * Copy of the event whose removal is pending, read when RevokeDoneState arrives to update the
     * revoke list and the score.
     */
    private var deletingEvent: ActionEventBean? = null
    private var looserBallDialog: ChooseLooserBallDialog? = null //选择球权弹窗
    private var eventListDialog: LiveScoringEventListDialog? = null //事件列表弹窗

    /**
     * The audio-explain button shows only when the game has started, scoring is being recorded and
     * the websocket is connected; updateCameraStatusViews re-checks this as camera state changes.
     */
    private fun updateAudioExplainVisibility() {
        if ((getPregameSetUpBean()?.scoringState == 1) && (getPregameSetUpBean()?.isRecordScoring == true) && WebSocketManager.isConnected()) {
            ViewUtils.show(mViewBinding.tvStartAudioExplain)
        } else {
            ViewUtils.hide(mViewBinding.tvStartAudioExplain)

        }
    }


    /**
     * Wires every click path on the screen; each one leads to a dialog, an intent to the view
     * model or a change of touch state through updateViewsByType.
     */
    override fun initBind() {
        //回退按钮
        ViewClickUtil.click(mViewBinding.ivBack) { closePage() }
        // A tap on empty space collapses both team views, clears both event choices and resets the
        // touch state.
        ViewClickUtil.click(mViewBinding.root) {
            //隐藏掉所有的点击事件
            updateActiveViews()
        }
        mViewBinding.playerView.setOnClickMenuListener(object : CameraLiveScoringPlayerView.PlayerMenuListener {
            override fun onClickRevoke() {
                //点击了撤销操作
                revokeLastEvent()
            }

            // Blocked before the game starts and in the first quarter before its section starts;
            // for example quarter 1 not started shows a toast, while quarter 2 between sections is
            // let through to the subscription check.
            override fun onClickRealTime() {
                //点击了实时统计
                if (!isGameStarted() || (quarter <= 1 && !sectionStarted)) {
                    showGameNotStartedToast()
                    return
                } else {
                    UserPowersManager.checkPower(
                        OrgSubscription.STATISTICS_BASIC,
                        lifecycleScope,
                        false,
                        onClick = { openRealTimeStatistics() },
                        onDenied = {},
                        onCancelled = {}
                    )
                }
            }

            override fun onClickPlayer() {
                updateActiveViews()
            }

            // Does nothing while a section is running; otherwise it offers the loose-ball choice
            // to start the next section, or the start-game dialog if the game has not started.
            override fun onClickSectionState() {
                //点击了开始小节/结束小节
                if (sectionStarted) {
                    return
                } else {
                    if (isGameStarted()) {
                        showChooseLooserBallDialog()
                    } else {
                        showStartGameDialog()
                    }
                }
            }

            override fun onClickUpdateScore() {
                //点击了修改分数
                if (!sectionStarted) {
                    showGameNotStartedToast()
                    return
                }
                getPregameSetUpBean()?.let { pregame ->
                    val dialog = LiveScoringUpdateScoreDialog.newInstance(pregame)
                    dialog.setOnUpdateScore { homeScore, awayScore ->
                        updateScore(pregame, homeScore, awayScore)
                    }
                    dialog.show(supportFragmentManager)
                }
            }

            // The dialog receives the live gameEvents list and whether a revoke is possible; it is
            // kept in eventListDialog so updateEventListDialog can refresh it as events arrive or
            // are removed.
            override fun onClickEventList() {
                //点击了事件列表
                getPregameSetUpBean()?.let { pregame ->
                    pregame.gameId?.toLong()?.let {
                        val dialog = LiveScoringEventListDialog.newInstance(gameEvents, revokedEvents.size > 0, getPregameSetUpBean())
                        dialog.setOnEventClick(object : LiveScoringEventListDialog.OnEventClickListener {
                            override fun onDelete(eventBean: ActionEventBean?) {
                                deleteEvent(eventBean)
                            }

                            override fun onRevoke() {
                                revokeLastEvent()
                            }
                        })
                        eventListDialog = dialog
                        eventListDialog?.show(supportFragmentManager)
                    }
                }

            }

            override fun onClickNextSection() {
                //点击下一节的选择
                if (sectionStarted) {
                    showNextSection()
                } else {
                    showGameNotStartedToast()
                }
            }

            // Passes a copy of the latest event; the later list removal matches by gameEventId,
            // not by object.
            override fun onClickDelete() {
                //点击了删除最新的记录
                deleteEvent(lastEvent?.copy())
            }

            // Stamps the current section and game clock times on the pregame bean before opening
            // substitution; the result returns to onActivityResult under request code 101.
            override fun onClickSubstitution() {
                getPregameSetUpBean()?.let {
                    it.natureStartTime = getSectionStartTime()
                    it.gameEventStartTime = getGameEventStartTime()
                    ArouterHelper.navigateForResult(
                        this@CameraLiveScoringProfessionActivity,
                        "/camera/live_substitution_activity",
                        101,
                        "live_record_substitution_info",
                        it,
                        "bool_key", true
                    )
                }
            }

            override fun onPlayerViewExpand(playerViewExpand: Boolean) {
                relayoutPlayerView(playerViewExpand)
            }

            override fun onClickReconnect() {
                //点击了重新连接
                reconnectLive()
            }
        })
        //左侧队伍点击：
        mViewBinding.chooseTeamNumLeft.setOnTeamClickListener(object : ChooseNewTeamNumView.TeamClickListener {
            override fun onClick(isTeam: Boolean) {
                onTeamClick(true, isTeam)
            }
        })

        //右侧队伍点击，true是点击队伍名；false点击的数字
        mViewBinding.chooseTeamNumRight.setOnTeamClickListener(object : ChooseNewTeamNumView.TeamClickListener {
            override fun onClick(isTeam: Boolean) {
                onTeamClick(false, isTeam)
            }
        })

        //结束比赛
        ViewUtils.debounceClick(mViewBinding.llEnd) {
            val dialog = RecordEndChooseDialog.newInstance(getPregameSetUpBean()?.playType, isRecording())
            dialog.setOnClickMenuListener(object : RecordEndChooseDialog.OnClickMenuListener {
                override fun onEndGame() {
                    executeEndGame()
                }
            })
            dialog.show(supportFragmentManager)
        }

        // When the player view is collapsed, pause sends the paused event and stops the section
        // clock through setSectionStart(false); when it is expanded during a running section, it
        // re-enables the event views and restarts the section clock.
        mViewBinding.normalEventView.setOnViewClickListener(object : LiveScoringNormalEventView.NormalEventClickListener {
            override fun onClickPause() {
                if (!isPlayerExpanded()) {
                    refreshEventSelection(true)
                    setSectionStart(false)
                } else if (sectionStarted) {
                    resetEventViews()
                    updateNormalEventEnable()
                    setSectionStart(true)
                }
            }

            // A normal-event tap clears any shoot-list choice first, so getChosenEvent returns the
            // normal event.
            override fun onClickEvent() {
                shootEventAdapter.clearChoose()
                refreshEventSelection()
            }
        })

        //切换记分模式
        ViewClickUtil.click(mViewBinding.flSwitchScoreModel) { showChooseVersionDialog() }
        //重新链接摄像头
        ViewClickUtil.click(mViewBinding.llRepeatConnectCamera) { reconnectCamera() }

        // The view model reports the explain state; each change shows a toast and restyles the
        // button, warning colour while on and the primary gradient while off.
        mViewModel.monitorAudioExplainState { isEnable ->
            val builder = DrawableCreator.Builder()
                .setCornersRadius(ContextUtils.getDimen(this@CameraLiveScoringProfessionActivity, R.dimen.corner_2))
            if (isEnable) {
                CustomToastUtil.showToast(R.string.opened_audio_explain, CustomToastUtil.Type.QUESTION)
                builder.setSolidColor(ContextUtils.getColor(this@CameraLiveScoringProfessionActivity, R.color.text_warning))
                mViewBinding.tvStartAudioExplain.setText(R.string.stop_audio_explain)
            } else {
                CustomToastUtil.showToast(R.string.closed_audio_explain, CustomToastUtil.Type.QUESTION)
                builder.setGradientColor(
                    ContextUtils.getGradientColor(this@CameraLiveScoringProfessionActivity, R.color.primary),
                    ContextUtils.getColor(this@CameraLiveScoringProfessionActivity, R.color.gradient_color_primary)
                )
                mViewBinding.tvStartAudioExplain.setText(R.string.start_audio_explain)
            }
            mViewBinding.tvStartAudioExplain.background = builder.build()
        }
        updateSwitchScoreModel()
        //解说开关
        ViewClickUtil.click(mViewBinding.tvStartAudioExplain) { switchAudioExplain(mViewModel.audioExplainSwitchState != true) }
    }

    /**
     * The reconnect button is shown only for recorded scoring and only while the websocket is
     * disconnected; when scoring is not recorded the visibility is left as it is.
     */
    private fun updateReconnectVisibility() {
        getPregameSetUpBean()?.let {
            if (it.isRecordScoring) {
                ViewUtils.setVisible(mViewBinding.llRepeatConnectCamera, !WebSocketManager.isConnected())
            }
        }

    }

    /**
     * The order matters: initParam loads and sorts gameEvents and the rosters, the event views are
     * built next, initQuarterState then restores section state, and updateLastEvent reads the
     * sorted list last.
     */
    override fun initData() {
        super.initData()
        initParam()
        initImmersionBar()
        refreshNormalEventView(true)
        initQuarterState()
        updateLastEvent()
    }


    /**
     * Type 3 is professional and 2 is normal; any other value, null included, shows the simple
     * label.
     */
    private fun updateScoreModelText() {
        when (getPregameSetUpBean()?.scoringModelType) {
            3 -> mViewBinding.tvScoreModel.setText(R.string.professional_score_model)
            2 -> mViewBinding.tvScoreModel.setText(R.string.normal_score_model)
            else -> {
                mViewBinding.tvScoreModel.setText(R.string.simple_score_model)
            }
        }
    }

    /**
     * After the game starts (scoringState 1) the model switch is made invisible and unclickable,
     * and its tag mirrors the clickable flag.
     */
    private fun updateSwitchScoreModel() {
        mViewBinding.flSwitchScoreModel.apply {
            val clickable = !(getPregameSetUpBean()?.scoringState == 1)
            this.isClickable = clickable
            this.tag = clickable
        }
        if (getPregameSetUpBean()?.scoringState == 1) {
            ViewUtils.invisible(mViewBinding.flSwitchScoreModel)
        } else {
            ViewUtils.show(mViewBinding.flSwitchScoreModel)
        }
        updateAudioExplainVisibility()
    }

    /**
     * 更新一下playerView和排序事件的布局
     */
    private fun relayoutPlayerView(playerViewExpand: Boolean) {
        val set = ConstraintSet()
        set.clone(mViewBinding.root)
        if (playerViewExpand) {
            // Expanded: the player takes the full measured content area, and the shoot list bottom
            // is pinned to the player bottom.
            set.constrainWidth(mViewBinding.playerView.id, contentWidth)
            set.constrainHeight(mViewBinding.playerView.id, contentHeight)
            set.connect(mViewBinding.llBottom.id, ConstraintSet.RIGHT, mViewBinding.llShootEvent.id, ConstraintSet.RIGHT)
            set.connect(mViewBinding.llShootEvent.id, ConstraintSet.BOTTOM, mViewBinding.playerView.id, ConstraintSet.BOTTOM)
        } else {
            set.constrainWidth(mViewBinding.playerView.id, contentWidth)
            // Collapsed height is this fraction of the content height; for contentHeight 1000 it
            // gives (1000 × 0.47244096).toInt() = 472.
            val playerHeight = (contentHeight * 0.47244096f).toInt()
            set.constrainHeight(mViewBinding.playerView.id, playerHeight)
            set.connect(mViewBinding.llBottom.id, ConstraintSet.RIGHT, mViewBinding.playerView.id, ConstraintSet.RIGHT)
            set.connect(mViewBinding.llShootEvent.id, ConstraintSet.BOTTOM, mViewBinding.llBottom.id, ConstraintSet.BOTTOM)
        }
        set.applyTo(mViewBinding.root)
        initShootEventListView(false)
        mViewBinding.normalEventView.updateLayout(playerViewExpand, sectionStarted, isPlayerExpanded())
    }

    /**
     * Sent when a team is picked in the loose-ball dialog; natureStartTime is 0 because the
     * section clock starts from zero, and the confirmed reply arrives as EventState 109.
     */
    private fun sendQuarterStartEvent(teamId: Long?) {
        val event = ActionEventBean(
            topLevel = 1,
            secondLevel = 109,
            gameId = getPregameSetUpBean()?.gameId,
            occurTime = getGameEventStartTime(),
            quarter = quarter,
            teamId = teamId,
            natureStartTime = 0L
        )
        sendEventIntent(event)
    }


    /**
     * Builds the text "quarter  time  team  #number  event"; the number part is left out when
     * squadNumber is null. With isChooseEvent the time comes from the live section counter,
     * otherwise from the stored natureStartTime.
     */
    private fun updatePlayerEventInfo(isChooseEvent: Boolean = true) {
        lastEvent?.let { info ->
            val times = if (isChooseEvent) {
                // The counter runs in 100 ms ticks, so 650 ticks / 10 gives 65 s, the same value
                // that a natureStartTime of 65000 gives through / 1000.
                mViewBinding.playerView.getSectionStartTimes() / 10
            } else {
                ((info.natureStartTime ?: 0L) / 1000).toInt()
            }
            val eventString = buildString {
                append("${QuarterFormatter.format(info.quarter ?: 0, false)}")
                append("  ")
                append("${DateUtils.formatSeconds(times)}")
                append("  ")
                append("${info.teamName}")
                append("  ")
                info.squadNumber?.let {
                    append("#$it")
                    append("  ")
                }
                append("${info.eventName}")
            }
            mViewBinding.playerView.setEventInfo(eventString)
        } ?: let {
            mViewBinding.playerView.setEventInfo("")
        }
    }

    //发送小节结束事件
    private fun sendSectionEndEvent() {
        // Carries the current section clock as natureStartTime; the confirmed reply (304) moves
        // quarter forward in onViewStateChanged.
        val event = ActionEventBean(
            topLevel = 3,
            secondLevel = 304,
            gameId = getPregameSetUpBean()?.gameId,
            occurTime = getGameEventStartTime(),
            quarter = quarter,
            natureStartTime = getSectionStartTime()
        )
        sendEventIntent(event)
    }

    /**
     * 发送记分事件
     *
     * @param chooseEventBean LiveScoringEventBean
     * @param chooseMemberBean MemberBean?
     * @param currentChooseTeamView ChooseNewTeamNumView
     */
    private fun sendChooseEvent(
        chooseEventBean: LiveScoringEventBean,
        chooseMemberBean: MemberBean?,
        currentChooseTeamView: ChooseNewTeamNumView
    ) {
        //优先使用队员所属的球队
        val teamId = chooseMemberBean?.teamId ?: currentChooseTeamView.getTeamId()
        val event = ActionEventBean(
            gameId = getPregameSetUpBean()?.gameId,
            topLevel = chooseEventBean.topLevel,
            secondLevel = chooseEventBean.secondLevel,
            thirdLevel = chooseEventBean.thirdLevel,
            optionName = chooseEventBean.result.toString(),
            occurTime = getGameEventStartTime(),
            natureStartTime = getSectionStartTime(),
            teamUserId = chooseMemberBean?.teamUserId,
            quarter = quarter,
            eventName = chooseEventBean.eventName,
            teamName = currentChooseTeamView.getTeamName(),
            userName = chooseMemberBean?.userName,
            squadNumber = chooseMemberBean?.squadNumber,
            teamId = teamId,
        )
        sendEventIntent(event)
    }

    /**
     * Shows the latest event in the normal event view, but only when one team view is expanded and
     * both the event and that team's id are non-null.
     */
    private fun refreshChosenEvent() {
        if (getChosenTeamView() != null) {
            val teamId = getChosenTeamView()?.getTeamId()
            lastEvent?.let {
                teamId?.let { id ->
                    mViewBinding.normalEventView.showLastEvent(it, id)
                }
            }

        }
    }


    /**
     * 初始化小节的状态
     */
    private fun initQuarterState() {
        // A stored quarter of 0 or null is treated as quarter 1.
        val quarter = getPregameSetUpBean()?.quarter ?: 0
        //这里需要判断一下当前状态
        updateSectionStarted(getPregameSetUpBean()?.isQuarterStart == true)
        this@CameraLiveScoringProfessionActivity.quarter = if (quarter == 0) 1 else quarter
        if (sectionStarted) {
            // The view model's saved counter wins; otherwise the stored natureStartTime in ms is
            // turned into 100 ms ticks, for example 65000 / 100 = 650.
            if (mViewModel.sectionStartTimes != 0) {
                mViewBinding.playerView.setSectionStartTimes(mViewModel.sectionStartTimes)
            } else {
                getPregameSetUpBean()?.natureStartTime?.toLong()?.let {
                    mViewBinding.playerView.setSectionStartTimes((it / 100).toInt())
                }
            }
            resetEventViews()
        }
        updateStartGameViews()
        updateViewsByType(ContainViewType.KEEP_SQUAD_NUM)
        updatePlayerQuarter()
    }


    /**
     * Runs when no event is chosen yet, or always when called with false; events are enabled if a
     * team view is expanded, or if the section is running with the player expanded.
     */
    private fun updateNormalEventEnable(isChooseTeamTouch: Boolean = true) {
        if ((isChooseTeamTouch && getChosenEvent() == null) || !isChooseTeamTouch) {
            val chosenTeam = getChosenTeamView()
            mViewBinding.normalEventView.setEventEnable(chosenTeam != null || sectionStarted && isPlayerExpanded())
        }
    }

    /**
     * Needs a running section, an expanded team view and a chosen event, or the paused event when
     * isPause is true; if any is missing nothing is sent.
     */
    private fun refreshEventSelection(isPause: Boolean = false) {
        if (!sectionStarted) {
            showGameNotStartedToast()
            return
        }
        updatePlayerQuarter()
        val chosenEvent = if (isPause) {
            LiveScoringEventHelper.getPausedEvent()
        } else {
            getChosenEvent()
        }
        val chosenTeam = getChosenTeamView()
        if (chosenTeam != null && chosenEvent != null) {
            val chooseMemberBean = chosenTeam.getChooseMemberBean()
            sendChooseEvent(chosenEvent, chooseMemberBean, chosenTeam)
            updatePlayerEventInfo()
        }
    }


    /**
     * Revoke is offered whenever at least one deleted event is held.
     */
    private fun updateRevokeEnabled() {
        mViewBinding.playerView.setRevokeEnable(revokedEvents.size > 0)
    }

    /**
     * 小节开始之后重置界面
     */
    private fun resetSectionStart() {
        //重置比赛小节开始时间
        mViewBinding.playerView.setSectionStartTimes(0)
        updatePlayerQuarter()
        resetEventViews()
        //还原比赛结束（开始）的按钮
        ViewUtils.hide(mViewBinding.ivBack)
        ViewUtils.show(mViewBinding.llEnd)
    }

    /**
     * Negative scores are clamped to 0, so an away score of 1 lowered by 2 is saved as 0. The bean
     * is saved before the player view reads the score.
     */
    private fun updateScore(bean: PregameSetUpTeamBean, homeScore: Int, awayScore: Int) {
        bean.updateHomeScore(if (homeScore >= 0) homeScore else 0)
        bean.updateAwayScore(if (awayScore >= 0) awayScore else 0)
        savePregameSetUpBean(bean)
        mViewBinding.playerView.refreshScore()
    }


    /**
     * Collapses both teams and clears both event choices; called with false so the enabled state
     * is always recomputed.
     */
    private fun resetChooseTeamViews() {
        mViewBinding.chooseTeamNumLeft.setExpand(false)
        mViewBinding.chooseTeamNumRight.setExpand(false)
        shootEventAdapter.clearChoose()
        mViewBinding.normalEventView.clearChoose()
        updateNormalEventEnable(false)
    }

    private fun updatePlayerQuarter() {
        mViewBinding.playerView.updateQuarter(quarter)
    }

    /**
     * With the section running and the player expanded everything stays locked (NO_ALL); otherwise
     * team views stay active.
     */
    private fun updateActiveViews() {
        resetChooseTeamViews()
        if (sectionStarted && isPlayerExpanded()) {
            updateViewsByType(ContainViewType.NO_ALL)
        } else {
            updateViewsByType(ContainViewType.KEEP_SQUAD_NUM)
        }
    }

    /**
     * Keeps the flag, the player view, the base class clock state and the "section not started"
     * indicator in step; change sectionStarted only through here.
     */
    private fun updateSectionStarted(isStartSectionGame: Boolean) {
        sectionStarted = isStartSectionGame //小节开始
        mViewBinding.playerView.updateSectionStart(isStartSectionGame)
        setSectionStart(isStartSectionGame)
        updateSectionNoStartView()
    }


    /**
     * A missing gameId is sent as 0; the callback reconnects the camera once the base endGame
     * reports back.
     */
    private fun executeEndGame() {
        getPregameSetUpBean()?.let { pregame ->
            endGame(
                pregame.gameId?.toLong() ?: 0,
                pregame.homeScore,
                pregame.awayScore,
                quarter,
                getSectionStartTime(),
                getGameEventStartTime()
            ) {
                reconnectCamera()
            }
        }

    }

    /**
     * The indicator shows only in the gap between sections of a game that has started.
     */
    private fun updateSectionNoStartView() {
        ViewUtils.setVisible(mViewBinding.ivSectionNoStartDisplay, !sectionStarted && isGameStarted())
    }

    /**
     * Once the game starts, Back is hidden, which also makes onKeyDown swallow the back key; the
     * view model gets the same started flag.
     */
    private fun updateStartGameViews() {
        if (isGameStarted()) {
            ViewUtils.show(mViewBinding.llEnd)
            ViewUtils.hide(mViewBinding.ivBack)
        } else {
            ViewUtils.hide(mViewBinding.llEnd)
            ViewUtils.show(mViewBinding.ivBack)
        }
        mViewModel.updateStartGameState(isGameStarted())
    }


    //录制比赛每秒更新一次时间
    private fun recordTimerSecondCallBack(millTime: Long) {
        //比赛总时长到达时结束比赛
        if ((millTime / 1000 - getGameTotalTime()) == 0L) {
            showGameEndDialog {
                executeEndGame()
            }
        }
    }

    /**
     * Descending order puts the latest natureStartTime first, which updateLastEvent relies on.
     */
    private fun sortGameEvents() {
        gameEvents?.sortByDescending { it.natureStartTime }
    }

    /**
     * A choice in the shoot-event list takes precedence over one in the normal event view.
     */
    private fun getChosenEvent(): LiveScoringEventBean? {
        return if (shootEventAdapter.getChooseEvent() != null) {
            shootEventAdapter.getChooseEvent()
        } else {
            mViewBinding.normalEventView.getChooseEventBean()
        }
    }

    /**
     * At most one team view is treated as chosen; the left side is checked first.
     */
    private fun getChosenTeamView(): ChooseNewTeamNumView? {
        return if (mViewBinding.chooseTeamNumLeft.isExpand()) {
            mViewBinding.chooseTeamNumLeft
        } else if (mViewBinding.chooseTeamNumRight.isExpand()) {
            mViewBinding.chooseTeamNumRight
        } else {
            null
        }
    }

    /**
     * Converts the player's 100 ms tick counter to milliseconds; 650 ticks give 65000.
     */
    override fun getSectionStartTime(): Long {
        return mViewBinding.playerView.getSectionStartTimes().toLong() * 100
    }

    private fun updateLastEvent() {
        lastEvent = gameEvents?.firstOrNull()
        updatePlayerEventInfo(false)
    }

    private fun refreshNormalEventView(isFirstInit: Boolean) {
        //这里需要初始化一下记分事件
        initShootEventListView(isFirstInit)
        //初始化一下普通投篮事件
        mViewBinding.normalEventView.initEventType(getPregameSetUpBean()?.scoringModelType == 3)
        updateScoreModelText()
    }

    /**
     * When the pregame bean has no event list, an empty one is used so later add and remove calls
     * have a target.
     */
    private fun initParam() {
        getPregameSetUpBean()?.gameEvents?.let {
            gameEvents = it
            sortGameEvents()
        } ?: let {
            gameEvents = ArrayList()
            sortGameEvents()
        }
        showRecordTimeView()
        updateReconnectVisibility()
        //这里等player加载完成，需要延迟加载尺寸
        mViewBinding.playerView.post {
            lifecycleScope.launch {
                screenWidth = mViewBinding.root.width
                contentWidth = screenWidth
                contentHeight = mViewBinding.root.height
                refreshTeamInfo()
            }
        }
        getPregameSetUpBean()?.let { pregame ->
            //重新设置一下球队成员
            val localMembers =
                TeamDataManager.getMemberList()?.filter { it.identityId == "2" }?.toMutableList() ?: ArrayList()
            if (pregame.homeTeamId == TeamDataManager.getCurrentTeam()?.teamId) {
                if (pregame.homeTeamMemberList.size == 0) {
                    pregame.homeTeamMemberList = localMembers
                }
            } else {
                if (pregame.awayTeamMemberList.size == 0) {
                    pregame.awayTeamMemberList = localMembers
                }
            }
            //保存请求的设置数据
            savePregameSetUpBean(pregame)
        }
    }

    /**
     * The item decoration is added only on the first call, because each addItemDecoration call
     * stacks one more decoration on the list.
     */
    private fun initShootEventListView(isFirstInit: Boolean) {
        //投篮事件
        shootEventAdapter = ShootEventAdapter()
        mViewBinding.rvShootEvent.adapter = shootEventAdapter
        mViewBinding.rvShootEvent.post {
            lifecycleScope.launch {
                if (isFirstInit) {
                    relayoutPlayerView(isPlayerExpanded())
                }
            }
        }
        if (isFirstInit) {
            mViewBinding.rvShootEvent.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Even positions get a right gap and odd positions a left gap, so positions 0
                    // and 1 are 10 dp apart in total.
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        outRect.right = ContextUtils.getDimenPixel(this@CameraLiveScoringProfessionActivity, R.dimen.dp_5)
                    } else {
                        outRect.left = ContextUtils.getDimenPixel(this@CameraLiveScoringProfessionActivity, R.dimen.dp_5)
                    }
                }
            })
        }
    }

    /**
     * 1、刷新球队信息
     * 2、刷新球队上场队员
     */
    private fun refreshTeamInfo() {
        getPregameSetUpBean()?.let { pregame ->
            val leftMembers = pregame.homeTeamMemberList.filter { it.goUp }.toMutableList()
            leftMembers.sortBy { it.squadNumber?.toIntOrNull() }
            val rightMembers = pregame.awayTeamMemberList.filter { it.goUp }.toMutableList()
            rightMembers.sortBy { it.squadNumber?.toIntOrNull() }

            mViewBinding.chooseTeamNumLeft.setTeamData(
                pregame.homeTeamId,
                pregame.homeTeamName ?: "",
                leftMembers, pregame.homeColor
            )
            mViewBinding.chooseTeamNumRight.setTeamData(
                pregame.awayTeamId,
                pregame.awayTeamName ?: "",
                rightMembers, pregame.awayColor
            )
            mViewBinding.playerView.setTeamInfo(pregame)
        }
    }

    /**
     * The system bars are hidden only when the activity reports full screen.
     */
    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .apply {
                if (isFullScreen(this@CameraLiveScoringProfessionActivity)) {
                    hideBar(BarHide.FLAG_HIDE_BAR)
                }
            }
            .init()
    }

    /**
     * 1、球队展开
     * 2、队员展开
     */
    private fun onTeamClick(isLeft: Boolean, isTeam: Boolean) {
        if (isTeam) {
            if (isLeft) {
                updateLeftTeamView(true)
            } else {
                updateRightTeamView(true)
            }
        } else {
            if (isLeft) {
                mViewBinding.chooseTeamNumRight.setExpand(false)
            } else {
                mViewBinding.chooseTeamNumLeft.setExpand(false)
            }
        }
        updateNormalEventEnable()
        //点击队员号码展开的时候
        if (sectionStarted) {
            updateViewsByType(ContainViewType.CLICK_SQUAD_NUM)
        } else {
            showGameNotStartedToast()
            updateViewsByType(ContainViewType.KEEP_SQUAD_NUM)
            //这里表示没有开始，所有的view都不能点，需要收起能收起的View
            resetChooseTeamViews()
        }
        refreshChosenEvent()
    }

    private fun isGameStarted(): Boolean {
        return getPregameSetUpBean()?.scoringState == 1
    }

    private fun isPlayerExpanded(): Boolean {
        return mViewBinding.playerView.isPlayerExpand()
    }

    /**
     * VIEW状态变更
     */
    override fun onViewStateChanged(state: ScoringCameraViewModel.ScoringState) {
        when (state) {
            is ScoringCameraViewModel.ScoringState.VideoReadyState -> {
                // scoringState 1 is what isGameStarted checks, so this marks the game as started
                // before the views refresh.
                getPregameSetUpBean()?.scoringState = 1
                getPregameSetUpBean()?.videoIndex = state.videoIndex
                updateStartGameViews()
                updateSectionNoStartView()
                updateSwitchScoreModel()
                showChooseLooserBallDialog()
                onGameStart()
            }

            is ScoringCameraViewModel.ScoringState.EventState -> {
                // A revoke reply releases the revoke lock whatever event it carries.
                if (state.isRevoke) {
                    revoking = false
                    mViewBinding.playerView.setRevokeAlpha(1f)
                }
                if (state.event != null) {
                    when (state.event!!.secondLevel) {
                        304 -> {
                            //结束
                            quarter += 1
                            updateSectionStarted(false)
                            mViewBinding.normalEventView.disableEvents()
                            mViewBinding.playerView.onSectionEnd()
                            showChooseLooserBallDialog()
                        }

                        109 -> {
                            //开始
                            looserBallDialog?.dismiss()
                            updateSectionStarted(true)
                            updateViewsByType(ContainViewType.KEEP_SQUAD_NUM)
                            resetSectionStart()
                            getPregameSetUpBean()?.let { pregame ->
                                savePregameSetUpBean(pregame)
                            }
                        }

                        else -> {
                            // A normal event, or a revoked one coming back, is added, re-sorted
                            // and removed from the revoke list by gameEventId before the score is
                            // recomputed.
                            gameEvents?.add(state.event!!)
                            sortGameEvents()
                            revokedEvents.removeIf { it.gameEventId == state.event?.gameEventId }
                            updateRevokeEnabled()
                            updateLastEvent()
                            updateScoreOnEvent(true, state.event)
                            //更新事件弹窗
                            updateEventListDialog()
                        }
                    }
                    //记分成功之后重置操作
                    mViewBinding.normalEventView.resetChoose()
                    resetChooseTeamViews()
                }
            }

            is ScoringCameraViewModel.ScoringState.RevokeDoneState -> {
                // The delete lock is released even when removal fails; the lists and the score
                // change only on success.
                if (deleting) {
                    deleting = false
                    mViewBinding.playerView.setDeleteAlpha(1f)
                }
                if (state.isSuccess == true) {
                    deletingEvent?.let {
                        // Keeps the revoke list at 3: with 3 already held the oldest goes before
                        // the new one is added.
                        if (revokedEvents.size >= 3) {
                            revokedEvents.removeFirst()
                        }
                        revokedEvents.add(it)
                        gameEvents?.removeIf { event -> event.gameEventId == it.gameEventId }
                        updateRevokeEnabled()
                    }
                    updateScoreOnEvent(false, deletingEvent)
                    updateLastEvent()
                    //更新事件弹窗
                    updateEventListDialog()
                    mViewBinding.normalEventView.resetChoose()
                    resetChooseTeamViews()
                }
            }

            is ScoringCameraViewModel.ScoringState.ScoreUpdateState -> {
                getPregameSetUpBean()?.let {
                    updateScore(it, state.homeScore, state.awayScore)
                }
            }

            else -> {}
        }
    }


    /**
     * Used when a secondLevel 308 event is added: events are disabled, the player locks its event
     * state and all views are dimmed.
     */
    private fun resetRecordingState() {
        mViewBinding.normalEventView.disableEvents()
        mViewBinding.playerView.lockEventState()
        updateViewsByType(ContainViewType.NO_ALL)
    }

    private fun updateEventListDialog() {
        eventListDialog?.let {
            if (it.isShowing()) {
                it.updateEvents(gameEvents, revokedEvents.size > 0)
            }
        }
    }

    /**
     * Every outgoing event carries the video index stored when the video became ready;
     * isRevokeDelete marks a resend from the revoke list.
     */
    private fun sendEventIntent(eventBean: ActionEventBean, isRevokeDelete: Boolean = false) {
        eventBean.videoIndex = getPregameSetUpBean()?.videoIndex
        mViewModel.sendIntentEvent(
            this@CameraLiveScoringProfessionActivity,
            ScoringCameraViewModel.ScoringIntent.SendEventIntent(eventBean, isRevokeDelete)
        )
    }

    /**
     * Only one removal is pending at a time; the chosen event is stored for RevokeDoneState before
     * the request goes out.
     */
    private fun deleteEvent(deleteEventBean: ActionEventBean?) {
        if (deleting) {
            return
        }
        deletingEvent = deleteEventBean
        mViewModel.sendIntentEvent(
            this@CameraLiveScoringProfessionActivity,
            ScoringCameraViewModel.ScoringIntent.RemoveEventIntent(RemoveEventRequest(deleteEventBean?.gameEventId))
        )
        deleting = true
    }

    /**
     * Nothing is sent without a gameId; the reply arrives as VideoReadyState.
     */
    private fun sendGameStart() {
        getPregameSetUpBean()?.gameId?.let {
            mViewModel.sendIntentEvent(
                this@CameraLiveScoringProfessionActivity,
                ScoringCameraViewModel.ScoringIntent.GameStartIntent(
                    GameStartRequest(it.toLong(), getPregameSetUpBean()?.scoringModelType),
                    getPregameSetUpBean()?.isRecordScoring == true
                )
            )
        }
    }

    /**
     * A tap on the name of a collapsed team expands it; otherwise the left view's expanded state
     * is toggled. The right view is always collapsed.
     */
    private fun updateLeftTeamView(isTeam: Boolean) {
        val isTeamSelect = if (isTeam && mViewBinding.chooseTeamNumLeft.isTeamExpand() == false) {
            false
        } else {
            mViewBinding.chooseTeamNumLeft.isExpand()
        }
        mViewBinding.chooseTeamNumLeft.setExpand(!isTeamSelect)
        mViewBinding.chooseTeamNumRight.setExpand(false)
    }

    /**
     * Mirrors updateLeftTeamView with the sides swapped.
     */
    private fun updateRightTeamView(isTeam: Boolean) {
        val isTeamSelect = if (isTeam && mViewBinding.chooseTeamNumRight.isTeamExpand() == false) {
            false
        } else {
            mViewBinding.chooseTeamNumRight.isExpand()
        }
        mViewBinding.chooseTeamNumRight.setExpand(!isTeamSelect)
        mViewBinding.chooseTeamNumLeft.setExpand(false)
    }

    /**
     * Request code 101 matches the substitution screen started in onClickSubstitution; both
     * rosters are replaced and the team views are rebuilt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == RESULT_OK) {
            val homeTeamData = (data?.getParcelableExtra<PregameSetUpTeamBean>("live_record_substitution_info"))
            getPregameSetUpBean()?.homeTeamMemberList = homeTeamData?.homeTeamMemberList!!
            getPregameSetUpBean()?.awayTeamMemberList = homeTeamData!!.awayTeamMemberList
            refreshTeamInfo()
        }
    }

    /**
     * requestWindowFeature must run before any content view is set, so it and the full-screen
     * flags come before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE) //隐藏标题
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * While the back icon is hidden, meaning a game is running, the back key is consumed and the
     * page stays open.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //返回按钮隐藏时屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!ViewUtils.isShown(mViewBinding.ivBack)) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Player preview pauses and resumes only during recording.
     */
    override fun onPause() {
        super.onPause()
        if (isRecording()) {
            mViewBinding.playerView.pausePlay()
        }
    }

    /**
     * Device and camera state changes re-check the explain and reconnect buttons; a recording
     * status shows the record timer.
     */
    override fun onReceiverCameraEvent(event: CameraEvent) {
        super.onReceiverCameraEvent(event)
        when (event) {
            is CameraDeviceEvent -> {
                updateCameraStatusViews()
            }

            is CameraStateEvent -> {
                updateCameraStatusViews()
            }

            is RecordStatusEvent -> {
                if (event.isRecording() == true) {
                    showRecordTimeView()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isRecording()) {
            mViewBinding.playerView.startPlay(0)
        }
    }

    /**
     * Resends the most recently deleted event; the lock is set even when nothing is held, and it
     * is cleared by the next EventState flagged isRevoke.
     */
    private fun revokeLastEvent() {
        if (revoking) {
            return
        }
        revokedEvents.lastOrNull()?.let {
            sendEventIntent(it, true)
        }
        revoking = true
    }

    /**
     * Starts from the defaults of active team views and locked, dimmed events, then changes only
     * what each mode needs before applying it to all the views.
     */
    private fun updateViewsByType(activeType: ContainViewType) {
        var shootEventAlpha = 0.2f
        var teamViewAlpha = 1f
        var containViewClick = false
        var shootEventClick = false
        var isTeamClick = true
        when (activeType) {
            ContainViewType.NO_ALL -> {
                teamViewAlpha = 0.2f
                containViewClick = false
                shootEventClick = false
                isTeamClick = false
            }

            ContainViewType.KEEP_SQUAD_NUM -> {
                shootEventAlpha = 0.2f
                teamViewAlpha = 1f
                containViewClick = false
                shootEventClick = false
            }

            ContainViewType.CLICK_SQUAD_NUM -> {
                val chosenTeam = (getChosenTeamView() != null)
                shootEventAlpha = if (chosenTeam) 1f else 0.2f
                teamViewAlpha = 1f
                containViewClick = chosenTeam
                shootEventClick = chosenTeam
            }
        }
        mViewBinding.chooseTeamNumLeft.alpha = teamViewAlpha
        mViewBinding.chooseTeamNumLeft.setEnableTouch(isTeamClick)
        mViewBinding.chooseTeamNumRight.alpha = teamViewAlpha
        mViewBinding.chooseTeamNumRight.setEnableTouch(isTeamClick)

        mViewBinding.normalEventView.setActiveEventAndTeamView(containViewClick)
        mViewBinding.llShootEvent.alpha = shootEventAlpha
        mViewBinding.rvShootEvent.setEnableTouch(shootEventClick)
    }

    //录制之后的状态显示
    private fun updateCameraStatusViews() {
        updateAudioExplainVisibility()
        updateReconnectVisibility()
    }

    /**
     * The current quarter is written to the bean first so the dialog shows it; any older dialog is
     * closed so only one stays open.
     */
    private fun showChooseLooserBallDialog() {
        getPregameSetUpBean()?.quarter = quarter
        looserBallDialog?.dismiss()
        looserBallDialog = ChooseLooserBallDialog.newInstance(getPregameSetUpBean())
        looserBallDialog?.setOnLooserSelected { teamId ->
            sendQuarterStartEvent(teamId)
        }
        // Closing the dialog by any path restarts player preview.
        looserBallDialog?.setOnDismiss {
            mViewBinding.playerView.startPlay(0)
        }
        looserBallDialog?.show(supportFragmentManager)
    }

    /**
     * Type 1 moves to the simple scoring screen with the same bean and request and closes this
     * one; types 2 and 3 rebuild the event views here and lock all views.
     */
    private fun showChooseVersionDialog() {
        val dataList = ArrayList<CopyWriteTypeBean>()
        dataList.add(CopyWriteTypeBean(R.string.professional_score_model, 3))
        dataList.add(CopyWriteTypeBean(R.string.normal_score_model, 2))
        dataList.add(CopyWriteTypeBean(R.string.simple_score_model, 1))
        val dialog = ChooseSingleTypeDialog.newInstance(getString(R.string.live_scoring_switch_version_title), dataList)
        dialog.setCurrentType(getPregameSetUpBean()?.scoringModelType)
        dialog.setOnTypeSelected {
            getPregameSetUpBean()?.scoringModelType = it?.type
            if (it?.type == 1) {
                //退出专业记分，去往简单记分
                ArouterHelper.navigate(
                    "/camera/camera_live_recording_simple_activity",
                    "live_pregame_setup_info",
                    getPregameSetUpBean(),
                    "string_key",
                    ParamSerializer.serialize(getStartLiveRequestBean())
                )
                closePage()
            } else {
                refreshNormalEventView(false)
                updateViewsByType(ContainViewType.NO_ALL)
            }
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * A started game reports that the section has not started; otherwise it reports that the game
     * has not started.
     */
    private fun showGameNotStartedToast() {
        if (isGameStarted()) {
            showToast(getString(R.string.live_recording_activity_section_no_start), CustomToastUtil.Type.ERROR)
        } else {
            showToast(getString(R.string.live_recording_activity_game_no_start), CustomToastUtil.Type.ERROR)
        }
    }

    /**
     * Asks to go on to quarter + 1; confirming sends the section-end event, and quarter moves on
     * only when that event is confirmed.
     */
    private fun showNextSection() {
        val content = String.format(
            getString(R.string.live_recording_activity_next_section_placeholder),
            QuarterFormatter.format(quarter + 1, false)
        )
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(content)
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.common_ok))
            .setCloseIcon(true)
            .setGravity(1)
            .builder()
        dialog.setOnLeftClick {
            dialog.dismiss()
        }
        dialog.setOnRightClick {
            dialog.dismiss()
            sendSectionEndEvent()
        }
        dialog.show(supportFragmentManager)
    }

    //更新记录时间的方法
    private fun showRecordTimeView() {
        if (isRecording()) {
            val playType = getPregameSetUpBean()?.playType
            val recordStartTime = getPregameSetUpBean()?.recordStartTime
            if (playType != null && recordStartTime != null) {
                mViewBinding.cameraDeviceView.showRecordTime(playType, recordStartTime) {
                    recordTimerSecondCallBack(it)
                }
            }
        } else {
            ViewUtils.invisible(mViewBinding.cameraDeviceView)
        }
    }

    /**
     * Confirming sends the game-start intent; cancelling only closes the dialog.
     */
    private fun showStartGameDialog() {
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.live_recording_activity_is_start_game))
            .setContent(getString(R.string.live_recording_start_game_dialog_content))
            .setLeftContent(getString(R.string.live_recording_activity_no_start))
            .setRightContent(getString(R.string.common_start))
            .setCloseIcon(true)
            .setGravity(1)
            .builder()
        dialog.setOnLeftClick {
            dialog.dismiss()
        }
        dialog.setOnRightClick {
            dialog.dismiss()
            sendGameStart()
        }
        dialog.show(supportFragmentManager)
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    /**
     * Re-enables events and resets the player event state, then returns to the team-active layout.
     */
    private fun resetEventViews() {
        mViewBinding.normalEventView.enableEvents()
        mViewBinding.playerView.resetEventState()
        updateViewsByType(ContainViewType.KEEP_SQUAD_NUM)
    }

    /**
     * A secondLevel 308 event locks the views when added and unlocks them when removed; any other
     * event returns to the team-active layout. Score events are then added or removed for the
     * matching side.
     */
    private fun updateScoreOnEvent(isAddEvent: Boolean, eventBean: ActionEventBean?) {
        eventBean?.let { event ->
            when (event.secondLevel) {
                308 -> {
                    if (isAddEvent) {
                        resetRecordingState()
                    } else {
                        resetEventViews()
                    }
                }

                else -> {
                    updateViewsByType(ContainViewType.KEEP_SQUAD_NUM)
                }
            }
            if (LiveScoringEventHelper.isScoreEvent(event.secondLevel)) {
                getPregameSetUpBean()?.let { pregame ->
                    val score = LiveScoringEventHelper.getScoreValue(event)
                    var homeScore = pregame.homeScore
                    var awayScore = pregame.awayScore
                    // A teamId other than the home team's, null included, is booked to the away
                    // side; for example home 10 with a 3-point event gives 13, and deleting it
                    // gives 10 again.
                    if (event.teamId == pregame.homeTeamId) {
                        if (isAddEvent) {
                            homeScore += score
                        } else {
                            homeScore -= score
                        }
                    } else {
                        if (isAddEvent) {
                            awayScore += score
                        } else {
                            awayScore -= score
                        }
                    }
                    updateScore(pregame, homeScore, awayScore)
                }
            }
        }
    }
}
