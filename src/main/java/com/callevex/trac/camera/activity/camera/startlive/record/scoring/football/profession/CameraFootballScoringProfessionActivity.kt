/*
 * Runs a live football scoring screen on top of a recording camera activity. Team and number
 * pickers, the event buttons and voice recognition each build an ActionEventBean; ResultCallback
 * stamps it with the current quarter and times, and it goes to ScoringCameraViewModel as an
 * intent. Results come back through onViewModelState, which updates gameEvents, the goal score and
 * the foul cards. The state shared by these steps is setUpTeamBean (scoringState 1 means started),
 * mQuarter, mGameEventStartTime, gameEvents and deleteEvent. Line-ups are bound once the player
 * view has been laid out, and again when the substitution screen returns under request code 101.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.football.profession

import android.content.Intent
import android.text.SpannableString
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import app.event.CameraEvent
import app.event.StartLiveResultEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.ViewSnapshotUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.startlive.record.BaseRecordCameraActivity
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.ScoringCameraViewModel
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.ScoringCameraViewModel.ScoringIntent
import com.callevex.trac.camera.databinding.ActivityCameraFootballScroingProfessionBinding
import com.callevex.trac.camera.http.request.GameStartRequest
import com.callevex.trac.camera.http.request.RemoveEventRequest
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.LiveScoringEventBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.dialog.LiveScoringEventListDialog
import com.callevex.trac.camera.dialog.LiveScoringUpdateScoreDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.RecordEndChooseDialog
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.dialog.RealTimeDataDialog
import com.callevex.trac.camera.http.request.UpdateScoreRequest
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.player.CameraLiveScoringPlayerView
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.ScoringVoiceFbAnalysisUtil
import com.callevex.trac.camera.view.ChooseFootBallTeamNumView
import com.callevex.trac.camera.view.LiveScoringFootballEventView
import com.callevex.trac.camera.websocket.WebSocketManager

@Route(path = "/camera/camera_football_scoring_profession_activity")
class CameraFootballScoringProfessionActivity :
    BaseRecordCameraActivity<ActivityCameraFootballScroingProfessionBinding, ScoringCameraViewModel, ScoringCameraViewModel.ScoringState>() {
    /**
     * Player view width, captured on the first startInitParam; 0 means not yet captured, and later
     * calls keep the first value.
     */
    private var curricularViewParam = 0
    private var mCurricularViewHeight = 0
    /**
     * Stays null until the game has started, then holds the current section: 1 at start, or
     * restored from the bean, and raised by sendNextQuarterEvent.
     */
    private var mQuarter: Int? = null
    /**
     * Recording elapsed time at the start of the game or of the current section; it is copied onto
     * every new event and into the substitution bean.
     */
    private var mGameEventStartTime: Long? = null

    /**
     * After initData this may be the very list the bean holds, so adds, removals and sorting here
     * also change setUpTeamBean.gameEvents.
     */
    private var gameEvents: ArrayList<ActionEventBean> = arrayListOf()
    /**
     * Set by removeEvent before the request goes out, because the RemoveEvent state carries only a
     * success flag and not the event.
     */
    private var deleteEvent: ActionEventBean? = null

    override fun isTitleBarEnabled(): Boolean = false

    override fun initView() {
        mViewBinding.ivBack.setDebouncedClickListener { finishActivity() }
        mViewBinding.llRepeatConnectCamera.setDebouncedClickListener { connectCamera() }
        mViewBinding.llEnd.setDebouncedClickListener {
            // The end menu is shaped by play type, record-scoring mode and training type; its
            // three choices are routed through MenuClickListener.
            RecordEndChooseDialog.newInstance(setUpTeamBean?.playType, isRecordScoring(), setUpTeamBean?.isTrainType).apply {
                onClickMenuListener = MenuClickListener(this@CameraFootballScoringProfessionActivity)
            }.show(supportFragmentManager)
        }
        mViewBinding.playerView.onClickMenuListener = object : CameraLiveScoringPlayerView.OnClickMenuListener {
            override fun onEndSection() {
                // Before the game starts, this button offers to start it; afterwards it does
                // nothing.
                if (!isGameStarted()) showStartGameDialog()
            }

            override fun onChooseSection() {
                // Moving to the next section is only offered once the game is running.
                if (isGameStarted()) showNextSectionDialog() else showGameNotStartedToast()
            }

            override fun onClickAllEvent() {
                // Sorts gameEvents in place, newest first, so the order persists after the dialog
                // closes.
                gameEvents.sortWith(GmtCreateComparator<ActionEventBean>())
                LiveScoringEventListDialog.newInstance(gameEvents, false, setUpTeamBean).apply {
                    listener = EventListenerImpl(this@CameraFootballScoringProfessionActivity)
                }.show(supportFragmentManager)
            }

            override fun onClickRealTime() {
                // The real-time dialog needs the basic statistics subscription; an expired plan
                // and no plan each show their own toast instead.
                UserPowersManager.checkNewSubscribeStatus(OrgSubscription.STATISTICS_BASIC, lifecycleScope, autoDialog = false,
                    onNext = RealTimeDialogAction(this@CameraFootballScoringProfessionActivity), onExpire = PowerExpireToast(), onNoSubscribe = PowerBasicToast())
            }

            override fun onUpdateScore() {
                val bean = setUpTeamBean ?: return
                // Scores can only be corrected once the game has started; the dialog's values go
                // out through UpdateScoreHandler.
                if (!isGameStarted()) return showGameNotStartedToast()
                LiveScoringUpdateScoreDialog.newInstance(bean).apply {
                    scoreListener = UpdateScoreHandler(bean, this@CameraFootballScoringProfessionActivity)
                }.show(supportFragmentManager)
            }

            override fun onSubstitution() {
                // The line-up in its in-game mode (as on the basketball screen); its result comes back under 101.
                val bean = setUpTeamBean ?: return
                // Stamps the current recording time and section start so the line-up screen
                // records changes at the right moment.
                bean.natureStartTime = getNatureTimeMillis()
                bean.gameEventStartTime = mGameEventStartTime
                // gameMode 1 picks the training line-up route, any other value picks the match
                // route; both receive the bean and true under "bool_key".
                RouteNavigator.navigateForResult(this@CameraFootballScoringProfessionActivity,
                    if (bean.gameMode == 1) "/camera/live_train_substitution_activity" else "/camera/live_match_substitution_activity",
                    101, "live_record_substitution_info", bean, "bool_key", true)
            }

            override fun onPlayerViewExpandChanged(playerViewExpand: Boolean) {
                mViewBinding.normalEventView.updateExpandState(playerViewExpand, false, false)
                // The expand change moves the voice cell, so the voice overlay is placed again.
                updateVoiceScoreFloatViewPosition()
            }

            override fun onLookBack() = startLookBack()
        }
        // Wires one picker so that a tap on it clears the other; calling it for both sides keeps
        // at most one side chosen.
        fun pickSide(side: ChooseFootBallTeamNumView, other: ChooseFootBallTeamNumView) {
            side.onTeamClickListener = object : ChooseFootBallTeamNumView.OnTeamClickListener {
                override fun onTeamClick(isTeam: Boolean) {
                    // A tapped number has chosen its player already; a tapped team chooses the team.
                    if (isTeam) side.updateChooseState(true)
                    other.updateChooseState(false)
                }
            }
        }
        pickSide(mViewBinding.chooseTeamNumLeft, mViewBinding.chooseTeamNumRight)
        pickSide(mViewBinding.chooseTeamNumRight, mViewBinding.chooseTeamNumLeft)
        mViewBinding.normalEventView.onViewClickListener = object : LiveScoringFootballEventView.OnViewClickListener {
            // Pausing has no effect on this screen.
            override fun onPauseClicked() {}

            override fun onEventClicked(eventBean: LiveScoringEventBean?) {
                val event = eventBean ?: return
                if (!isGameStarted()) return showGameNotStartedToast()
                // An event counts only for a chosen team or player.
                val side = listOf(mViewBinding.chooseTeamNumLeft, mViewBinding.chooseTeamNumRight).firstOrNull { it.isChoose } ?: return
                // A null member means a team-level event, so the player fields on the bean stay
                // null.
                val member = side.getChooseMemberBean()
                // result is stored as a string, which countGoal later compares with "1".
                ResultCallback(this@CameraFootballScoringProfessionActivity).invoke(ActionEventBean(
                    topLevel = event.topLevel, secondLevel = event.secondLevel, thirdLevel = event.thirdLevel, eventName = event.eventName,
                    result = event.result?.toString(), shootType = event.shootType, shootResult = event.shootResult, teamId = side.teamId,
                    teamName = side.teamName, teamUserId = member?.teamUserId, userName = member?.userName, squadNumber = member?.uploadPlayersSquadNumber))
            }
        }
        // Returns isGameStarted() after filling the overlay, so the answer is false before
        // kick-off.
        mViewBinding.speechScoreEventView.onLongClickCallBack = {
            // Voice scoring listens only once the game has started; the overlay lists the numbers and events that may be said.
            if (!isGameStarted()) showGameNotStartedToast() else with(mViewBinding) {
                speechScoreEventView.setEventList(speechEventNames())
                speechScoreEventView.setSquadInfo(speechSquadNumbers())
            }
            isGameStarted()
        }
        // The analyser is given both pickers and the expanded event list and submits what it
        // recognises through ResultCallback; a result that is not a SpannableString becomes null.
        mViewBinding.speechScoreEventView.onRecognizerResultCallBack = { text ->
            ScoringVoiceFbAnalysisUtil.analyzeVoiceResult(text, setUpTeamBean, mViewBinding.chooseTeamNumLeft, mViewBinding.chooseTeamNumRight,
                ScoringVoiceFbAnalysisUtil.expandEventList(isPro(), speechEvents()), ResultCallback(this)) as? SpannableString
        }
    }

    override fun initData() {
        super.initData()
        // A missing bean or list starts an empty local list.
        gameEvents = setUpTeamBean?.gameEvents ?: arrayListOf()
        // A game that was already running resumes at the bean's quarter if it is positive,
        // otherwise at 1; quarter 3 gives 3, while 0 or null gives 1. If the game has not started,
        // mQuarter stays null.
        if (isGameStarted()) mQuarter = setUpTeamBean?.quarter?.takeIf { it > 0 } ?: 1
        // The root view's tag "large" selects the large layout of the event grid.
        mViewBinding.normalEventView.updateLayoutMode(isPro(), mViewBinding.root.tag == "large")
        updateVoiceScoreFloatViewPosition()
        showGameState()
        showRecordTimeView()
        // Posted so the player view has its measured size before startInitParam reads it and binds
        // the line-ups.
        mViewBinding.playerView.post { startInitParam() }
    }

    override fun onResume() {
        super.onResume()
        // Playback is only driven in record-scoring mode, so it starts on resume and stops on
        // pause.
        if (isRecordScoring()) mViewBinding.playerView.applyPlayModel(0)
    }

    override fun onPause() {
        super.onPause()
        if (isRecordScoring()) mViewBinding.playerView.stopPlayback()
    }

    override fun onReceiverCameraEvent(event: CameraEvent) {
        super.onReceiverCameraEvent(event)
        // After the live stream has started successfully, the record timer is shown again.
        if (event is StartLiveResultEvent && event.isSuccess == true) showRecordTimeView()
    }

    /**
     * A missing bean counts as not started.
     */
    private fun isGameStarted() = setUpTeamBean?.scoringState == 1

    private fun isPro() = setUpTeamBean?.scoringModelType == 3

    /**
     * Rebuilt on every call from the event view, so it follows the pro mode and penalty-shootout
     * flags at the moment it is read.
     */
    private fun speechEvents() = mViewBinding.normalEventView.buildEventList(isPro(), setUpTeamBean?.isPenaltyShootOut)

    private fun speechEventNames() = ScoringVoiceFbAnalysisUtil.getSpeechEventDisplayStr(isPro(), speechEvents(), setUpTeamBean?.isPenaltyShootOut)

    private fun speechSquadNumbers() =
        ScoringVoiceFbAnalysisUtil.getSpeechAllSquadNumberDisplayStr(mViewBinding.chooseTeamNumLeft.allMemberBean, mViewBinding.chooseTeamNumRight.allMemberBean)

    /** The overlay's press target takes the voice cell's place and look once the event view has laid it out (as on the basketball screen). */
    private fun updateVoiceScoreFloatViewPosition() {
        // The overlay takes a snapshot of the voice cell, together with the current event names
        // and squad numbers.
        val voiceView = mViewBinding.normalEventView.getVoiceView()
        // Posted after the event view's own posted lists, which speechEvents reads.
        voiceView.post {
            mViewBinding.speechScoreEventView.showSpeechBubble(ViewSnapshotUtils.captureView(voiceView), voiceView, speechEventNames(), speechSquadNumbers())
        }
    }

    private fun showGameNotStartedToast() =
        showToast(getString(R.string.live_start_recording_activity_game_no_start), CustomToastUtil.Type.ERROR)

    /**
     * When the game has started, the end button is shown and the back button is hidden; the
     * section label only changes once mQuarter is known.
     */
    private fun showGameState() {
        mViewBinding.llEnd.setVisibleIf(isGameStarted())
        mViewBinding.ivBack.setVisibleIf(!isGameStarted())
        mViewBinding.normalEventView.setActiveEventAndTeamView(isGameStarted())
        mQuarter?.let { mViewBinding.playerView.updateSectionLabel(it) }
        viewModel.updateStartGameState(isGameStarted())
    }

    private fun showRecordTimeView() {
        val playType = setUpTeamBean?.playType
        val recordStartTime = setUpTeamBean?.recordStartTime
        // Outside record-scoring mode the device view is hidden. In record mode the timer starts
        // only when both play type and record start time exist; otherwise nothing changes.
        if (!isRecordScoring()) {
            mViewBinding.cameraDeviceView.setInvisible()
        } else if (playType != null && recordStartTime != null) {
            mViewBinding.cameraDeviceView.startRecordTimer(playType, recordStartTime, RecordTimeCallback(this))
        }
    }

    /**
     * The left button only closes the dialog; the right one runs StartGameCheck, which may refuse
     * to start while the camera is disconnected.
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
                setLeftCallback(StartGameDismiss(this))
                setRightCallback(StartGameCheck(this, this@CameraFootballScoringProfessionActivity))
            }.show(supportFragmentManager)
    }

    private fun showNextSectionDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(String.format(getString(R.string.live_start_recording_activity_next_section_placeholder), FormatUtils.getSectionName((mQuarter ?: 1) + 1, true)))
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.common_ok))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder().apply {
                setLeftCallback(NextSectionDismiss(this))
                setRightCallback(NextSectionDismissAndNext(this, this@CameraFootballScoringProfessionActivity))
            }.show(supportFragmentManager)
    }

    /** A goal (shot 101 with result 1) moves its team's score by [change]. */
    private fun countGoal(eventBean: ActionEventBean, change: Int) {
        val bean = setUpTeamBean ?: return
        // Only events with secondLevel 101 and result "1" change the score; every other event is
        // ignored.
        if (eventBean.secondLevel != 101 || eventBean.result != "1") return
        // Any teamId other than homeTeamId, including null, is counted for the away team.
        if (eventBean.teamId == bean.homeTeamId) bean.updateHomeScore(bean.getHomeScore() + change)
        else bean.updateAwayScore(bean.getAwayScore() + change)
        mViewBinding.playerView.updateScoreText()
    }

    override fun onViewModelState(state: ScoringCameraViewModel.ScoringState) {
        when (state) {
            is ScoringCameraViewModel.ScoringState.StartGame -> {
                // The game counts as started only once the view model confirms it, not when the
                // dialog is tapped.
                setUpTeamBean?.scoringState = 1
                setUpTeamBean?.videoIndex = state.videoIndex
                mQuarter = 1
                // The first section is timed from the recording's elapsed time at this moment.
                mGameEventStartTime = getRecordElapsedTime()
                showGameState()
                sendStartLiveRequest()
            }

            is ScoringCameraViewModel.ScoringState.AddEvent -> state.eventBean?.let { added ->
                gameEvents.add(added)
                // The event enters the local list and the score only after the view model reports
                // it as added.
                countGoal(added, 1)
                // Both pickers are cleared, so the next event needs a fresh choice, and the foul
                // cards are worked out again from the whole list.
                listOf(mViewBinding.chooseTeamNumLeft, mViewBinding.chooseTeamNumRight).forEach {
                    it.updateChooseState(false)
                    it.updateFoulCards(gameEvents)
                }
            }

            is ScoringCameraViewModel.ScoringState.RemoveEvent -> deleteEvent?.takeIf { state.result == true }?.let { removed ->
                gameEvents.removeIf { it.gameEventId == removed.gameEventId }
                // The goal is taken off even if removeIf found no event with a matching id.
                countGoal(removed, -1)
                listOf(mViewBinding.chooseTeamNumLeft, mViewBinding.chooseTeamNumRight).forEach { it.updateFoulCards(gameEvents) }
            }

            is ScoringCameraViewModel.ScoringState.UpdateScore -> setUpTeamBean?.let {
                // The scores the server sends back replace the local values outright.
                it.updateHomeScore(state.homeScore)
                it.updateAwayScore(state.awayScore)
                mViewBinding.playerView.updateScoreText()
            }

            else -> {}
        }
    }

    /**
     * The "nature" time used on events and substitutions is the recording's elapsed time.
     */
    private fun getNatureTimeMillis(): Long? = getRecordElapsedTime()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101: the line-up opened by onSubstitution; the players it sent on are the ones to pick from.
        val changed = data?.getParcelableExtra<PregameSetUpTeamBean>("live_record_substitution_info")
        // Only an OK result for request 101 that carries a bean replaces the home, away and
        // temporary member lists.
        if (requestCode == 101 && resultCode == RESULT_OK && changed != null) {
            setUpTeamBean?.homeTeamMemberList = changed.homeTeamMemberList
            setUpTeamBean?.awayTeamMemberList = changed.awayTeamMemberList
            setUpTeamBean?.tempTeamUserInfos = changed.tempTeamUserInfos
            // The pickers are bound again so that they offer the players now on the pitch.
            loadOpponentLineup()
        }
    }

    private fun submitActionEvent(eventBean: ActionEventBean, type: Int) {
        // Game id and video index are added here; the event joins gameEvents only when the
        // AddEvent state comes back.
        eventBean.gameId = setUpTeamBean?.gameId
        eventBean.videoIndex = setUpTeamBean?.videoIndex
        viewModel.sendIntentEvent(this, ScoringIntent.AddEvent(eventBean, false))
    }

    private fun removeEvent(eventBean: ActionEventBean) {
        deleteEvent = eventBean
        // The request carries only the event id; the RemoveEvent state then looks up the event by
        // that id through deleteEvent.
        viewModel.sendIntentEvent(this, ScoringIntent.RemoveEvent(RemoveEventRequest(eventBean.gameEventId)))
    }

    private fun requestGameStart() {
        val bean = setUpTeamBean ?: return
        val gameId = bean.gameId ?: return
        // Without a bean or a game id no start request is sent, and the game stays not started.
        viewModel.sendIntentEvent(this, ScoringIntent.StartGame(GameStartRequest(gameId, bean.scoringModelType), bean.isRecordScoring))
    }

    private fun sendNextQuarterEvent() {
        // The section advances only on this screen: 1 becomes 2, and a null mQuarter also becomes
        // 2.
        mQuarter = (mQuarter ?: 1) + 1
        mGameEventStartTime = getRecordElapsedTime()
        setUpTeamBean?.quarter = mQuarter
        // mQuarter was assigned two lines above, so it is not null here.
        mViewBinding.playerView.updateSectionLabel(mQuarter!!)
    }

    private fun executeEndGame() {
        val bean = setUpTeamBean ?: return
        val gameId = bean.gameId ?: return
        // The end dialog receives the current scores, section and times; its completion callback
        // reconnects the camera.
        showEndGameDialog(gameId, bean.getHomeScore(), bean.getAwayScore(), mQuarter, getNatureTimeMillis(), mGameEventStartTime) {
            connectCamera()
        }
    }

    private fun confirmEndChoice() = sendEndLiveRequest()

    private fun endRecord() = finishActivity()

    private fun recordTimerSecondCallBack(milliseconds: Long) {
        // Integer division makes this true for one whole second of ticks; with a limit of 7200 s,
        // any tick from 7,200,000 to 7,200,999 ms prompts the long-record dialog.
        if (milliseconds / 1000 - getMaxRecordSeconds() == 0L) {
            showLongRecordDisplayDialog { executeEndGame() }
        }
    }

    private fun loadOpponentLineup() {
        val bean = setUpTeamBean ?: return
        // Only the players on the pitch can be picked.
        mViewBinding.chooseTeamNumLeft.bindTeam(bean.homeTeamId, bean.homeTeamName.orEmpty(),
            bean.homeTeamMemberList.filter { it.isGoUp }.sortedWith(SquadNumberComparator<MemberBean>()), bean.homeColor, gameEvents)
        mViewBinding.chooseTeamNumRight.bindTeam(bean.awayTeamId, bean.awayTeamName.orEmpty(),
            bean.awayTeamMemberList.filter { it.isGoUp }.sortedWith(SquadNumberComparator2<MemberBean>()), bean.awayColor, gameEvents)
        mViewBinding.playerView.setTeamInfo(bean)
    }

    private fun rollbackDeleteEvent() {
        // Undoing a delete only hides the revoke control; gameEvents and the score are left as
        // they are.
        mViewBinding.playerView.setRevokeDeleteVisible(false)
    }

    private fun startInitParam() {
        // Size is captured once; later calls still rebind the line-ups.
        if (this.curricularViewParam == 0) {
            this.curricularViewParam = this.mViewBinding.playerView.width
            this.mCurricularViewHeight = this.mViewBinding.playerView.height
        }

        this.loadOpponentLineup()
    }

    /**
     * Connects the event list dialog to the screen. Delete requests removal and rollback hides the
     * revoke control, while edit does nothing.
     */
    private class EventListenerImpl(private val activity: CameraFootballScoringProfessionActivity) : LiveScoringEventListDialog.EventListener {
        override fun onDelete(eventBean: ActionEventBean) {
            // A copy is sent, and removal later matches events by gameEventId, not by object
            // identity.
            activity.removeEvent(eventBean.copy())
        }

        override fun onEdit(eventBean: ActionEventBean) {
        }

        /**
         * 回溯删除
         */
        override fun onRollbackDelete() {
            activity.rollbackDeleteEvent()
        }
    }

    private class GmtCreateComparator<T> : Comparator<ActionEventBean> {
        override fun compare(o1: ActionEventBean, o2: ActionEventBean): Int {
            // Arguments are swapped, so larger gmtCreate values come first; a null gmtCreate sorts
            // last. With values 5 and 9, the 9 comes first.
            return compareValues(o2.gmtCreate, o1.gmtCreate)
        }
    }

    private class MenuClickListener(private val activity: CameraFootballScoringProfessionActivity) : RecordEndChooseDialog.OnClickMenuListener {
        /**
         * Confirm sends the end-live request, end game opens the end dialog, and end record closes
         * the screen.
         */
        override fun onConfirm() {
            activity.confirmEndChoice()
        }

        override fun onEndGame() {
            activity.executeEndGame()
        }

        override fun onEndRecord() {
            activity.endRecord()
        }
    }

    private class NextSectionDismiss(private val dialog: NormalDisplayDialog) : () -> Unit {
        override fun invoke() {
            dialog.dismissDialog()
        }
    }

    private class NextSectionDismissAndNext(private val dialog: NormalDisplayDialog, private val activity: CameraFootballScoringProfessionActivity) : () -> Unit {
        override fun invoke() {
            // The dialog is closed before the section moves on, and no server request is made
            // here.
            dialog.dismissDialog()
            this.activity.sendNextQuarterEvent()
        }
    }

    private class PowerBasicToast : (UserPowersManager.SubscribeCheckResult) -> Unit {
        override fun invoke(it: UserPowersManager.SubscribeCheckResult) {
            // Without a subscription, the basic guide is shown, unless the check reports a league
            // and the current organisation is not that league's, in which case the league guide is
            // shown.
            var resid = R.string.subscription_guide_sub_basic_score
            if (it.isReportLeague) {
                val iss: Boolean = LeaguePermissions.isCurrentLeagueOrg()
                if (!iss) {
                    resid = R.string.subscription_guide_league_sub_basic_score
                }
            }
            CustomToastUtil.showResToast(resid)
        }
    }

    private class PowerExpireToast : (UserPowersManager.SubscribeCheckResult) -> Unit {
        override fun invoke(it: UserPowersManager.SubscribeCheckResult) {
            // Same choice as PowerBasicToast for an expired plan: the renew message, or the league
            // expiry message for a report league outside its own organisation.
            var resid = R.string.subscription_guide_renew_basic_score
            if (it.isReportLeague) {
                val iss: Boolean = LeaguePermissions.isCurrentLeagueOrg()
                if (!iss) {
                    resid = R.string.league_report_power_expire_create_match
                }
            }
            CustomToastUtil.showResToast(resid)
        }
    }

    private class RealTimeDialogAction(private val activity: CameraFootballScoringProfessionActivity) : () -> Unit {
        override fun invoke() {
            // The dialog reads setUpTeamBean at the moment it is opened.
            RealTimeDataDialog.newInstance(activity.setUpTeamBean).showDialog(activity.supportFragmentManager)
        }
    }

    private class RecordTimeCallback(private val activity: CameraFootballScoringProfessionActivity) : (Long) -> Unit {
        override fun invoke(milliseconds: Long) {
            // Each record-timer tick goes to recordTimerSecondCallBack for the time-limit check.
            activity.recordTimerSecondCallBack(milliseconds)
        }
    }

    private class ResultCallback(private val activity: CameraFootballScoringProfessionActivity) : (ActionEventBean) -> Unit {
        override fun invoke(eventBean: ActionEventBean) {
            // Both tapped and spoken events pass through here, so every event gets the same
            // section and timing fields before it is submitted.
            eventBean.gameEventStartTime = activity.mGameEventStartTime
            eventBean.natureStartTime = activity.getNatureTimeMillis()
            eventBean.quarter = activity.mQuarter
            activity.submitActionEvent(eventBean, type = 1)
        }
    }

    private class SquadNumberComparator<T> : Comparator<MemberBean> {
        override fun compare(o1: MemberBean, o2: MemberBean): Int {
            // Squad numbers are compared as integers, and missing or non-numeric ones become null
            // and sort first; "10", "7" and "A" come out as "A", "7", "10".
            return compareValues(o1.uploadPlayersSquadNumber?.toIntOrNull(), o2.uploadPlayersSquadNumber?.toIntOrNull())
        }
    }

    private class SquadNumberComparator2<T> : Comparator<MemberBean> {
        override fun compare(o1: MemberBean, o2: MemberBean): Int {
            // Orders the away line-up with the same rule as SquadNumberComparator.
            return compareValues(o1.uploadPlayersSquadNumber?.toIntOrNull(), o2.uploadPlayersSquadNumber?.toIntOrNull())
        }
    }

    /**
     * 点击开始比赛按钮
     */
    private class StartGameCheck(private val dialog: NormalDisplayDialog, private val activity: CameraFootballScoringProfessionActivity) : () -> Unit {
        override fun invoke() {
            dialog.dismissDialog()

            val bean = activity.setUpTeamBean
            // In record-scoring mode the game cannot start while the WebSocket is disconnected; an
            // error toast shows instead. A null bean goes on to requestGameStart, which then
            // returns without a request.
            if (bean != null && bean.isRecordScoring && !WebSocketManager.isConnect()) {
                dialog.showTypedToastRes(R.string.common_no_connect_camera, CustomToastUtil.Type.ERROR)
            } else {
                activity.requestGameStart()
            }
        }
    }

    private class StartGameDismiss(private val dialog: NormalDisplayDialog) : () -> Unit {
        override fun invoke() {
            // Closes the start dialog and leaves the game not started.
            dialog.dismissDialog()
        }
    }

    private class UpdateScoreHandler(private val bean: PregameSetUpTeamBean, private val activity: CameraFootballScoringProfessionActivity) : (Int, Int, Int, Int) -> Unit {
        override fun invoke(home: Int, away: Int, homeShoot: Int, awayShoot: Int) {
            // 请求更新分数
            val request = UpdateScoreRequest(bean.gameId ?: 0L, home, away, homeShoot, awayShoot)
            activity.viewModel.sendIntentEvent(activity, ScoringCameraViewModel.ScoringIntent.UpdateScore(request))
        }
    }
}
