package com.callevex.trac.camera.activity.camera.startlive.record.scoring.football.profession

import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.startlive.record.BaseRecordCameraActivity
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.ScoringCameraViewModel
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.ScoringCameraViewModel.ScoringIntent
import com.callevex.trac.camera.databinding.ActivityCameraFootballScroingProfessionBinding
import com.callevex.trac.camera.http.request.GameStartRequest
import com.callevex.trac.camera.http.request.RemoveEventRequest
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.dialog.LiveScoringEventListDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.RecordEndChooseDialog
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.dialog.RealTimeDataDialog
import com.callevex.trac.camera.http.request.UpdateScoreRequest
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.websocket.WebSocketManager

@Route(path = "/camera/camera_football_scoring_profession_activity")
class CameraFootballScoringProfessionActivity :
    BaseRecordCameraActivity<ActivityCameraFootballScroingProfessionBinding, ScoringCameraViewModel, ScoringCameraViewModel.ScoringState>() {
    private var curricularViewParam = 0
    private var mCurricularViewHeight = 0
    private var mQuarter: Int? = null
    private var mGameEventStartTime: Long? = null

    override fun isTitleBarEnabled(): Boolean = false

    override fun onViewModelState(state: ScoringCameraViewModel.ScoringState) {
        if (state is ScoringCameraViewModel.ScoringState.StartGame) {
            setUpTeamBean?.scoringState = 1
            setUpTeamBean?.videoIndex = state.videoIndex
            mQuarter = 1
            mGameEventStartTime = getRecordElapsedTime()
            sendStartLiveRequest()
        }
    }

    private fun getNatureTimeMillis(): Long? = getRecordElapsedTime()

    private fun submitActionEvent(eventBean: ActionEventBean, type: Int) {
        eventBean.gameId = setUpTeamBean?.gameId
        eventBean.videoIndex = setUpTeamBean?.videoIndex
        viewModel.sendIntentEvent(this, ScoringIntent.AddEvent(eventBean, false))
    }

    private fun removeEvent(eventBean: ActionEventBean) {
        viewModel.sendIntentEvent(this, ScoringIntent.RemoveEvent(RemoveEventRequest(eventBean.gameEventId)))
    }

    private fun requestGameStart() {
        val bean = setUpTeamBean ?: return
        val gameId = bean.gameId ?: return
        viewModel.sendIntentEvent(this, ScoringIntent.StartGame(GameStartRequest(gameId, bean.scoringModelType), bean.isRecordScoring))
    }

    private fun sendNextQuarterEvent() {
        mQuarter = (mQuarter ?: 1) + 1
        mGameEventStartTime = getRecordElapsedTime()
    }

    private fun executeEndGame() {
        val bean = setUpTeamBean ?: return
        val gameId = bean.gameId ?: return
        showEndGameDialog(gameId, bean.getHomeScore(), bean.getAwayScore(), mQuarter, getNatureTimeMillis(), mGameEventStartTime) {
            connectCamera()
        }
    }

    private fun confirmEndChoice() = sendEndLiveRequest()

    private fun endRecord() = finishActivity()

    private fun recordTimerSecondCallBack(milliseconds: Long) {
        if (milliseconds / 1000 - getMaxRecordSeconds() == 0L) {
            showLongRecordDisplayDialog { executeEndGame() }
        }
    }

    private fun loadOpponentLineup() {
        mViewBinding.playerView.setTeamInfo(setUpTeamBean)
    }

    private fun rollbackDeleteEvent() {
        mViewBinding.playerView.setRevokeDeleteVisible(false)
    }

    private fun startInitParam() {
        // Size is captured only while curricularViewParam is still 0, so later calls keep the
        // first measurement. If playerView has not been laid out yet its width is 0 and the next
        // call measures again.
        if (this.curricularViewParam == 0) {
            this.curricularViewParam = this.mViewBinding.playerView.width
            this.mCurricularViewHeight = this.mViewBinding.playerView.height
        }

        this.loadOpponentLineup()
    }

    private class EventListenerImpl(private val activity: CameraFootballScoringProfessionActivity) : LiveScoringEventListDialog.EventListener {
        override fun onDelete(eventBean: ActionEventBean) {
            // The copy is handed to removeEvent, not the dialog's own list item.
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
            // Arguments are swapped so events sort newest first by gmtCreate. compareValues ranks
            // null below any value, so events without gmtCreate end up last.
            return compareValues(o2.gmtCreate, o1.gmtCreate)
        }
    }

    private class MenuClickListener(private val activity: CameraFootballScoringProfessionActivity) : RecordEndChooseDialog.OnClickMenuListener {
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
            // The dialog closes before the next-quarter event is sent.
            dialog.dismissDialog()
            this.activity.sendNextQuarterEvent()
        }
    }

    private class PowerBasicToast : (UserPowersManager.SubscribeCheckResult) -> Unit {
        override fun invoke(it: UserPowersManager.SubscribeCheckResult) {
            var resid = R.string.subscription_guide_sub_basic_score
            // A league-reported subscription whose current org is not the league org gets the
            // league-specific message. Every other case keeps the basic one.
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
            var resid = R.string.subscription_guide_renew_basic_score
            // As above, a league-reported subscription outside the league org gets the league
            // expiry message.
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
            RealTimeDataDialog.newInstance(activity.setUpTeamBean).showDialog(activity.supportFragmentManager)
        }
    }

    private class RecordTimeCallback(private val activity: CameraFootballScoringProfessionActivity) : (Long) -> Unit {
        override fun invoke(l: Long) {
            activity.recordTimerSecondCallBack(l)
        }
    }

    private class ResultCallback(private val activity: CameraFootballScoringProfessionActivity) : (ActionEventBean) -> Unit {
        override fun invoke(eventBean: ActionEventBean) {
            // Each event from the picker is stamped with the current game start time, natural time
            // and quarter just before it is submitted.
            eventBean.gameEventStartTime = activity.mGameEventStartTime
            eventBean.natureStartTime = activity.getNatureTimeMillis()
            eventBean.quarter = activity.mQuarter
            activity.submitActionEvent(eventBean, type = 1)
        }
    }

    private class SquadNumberComparator<T> : Comparator<MemberBean> {
        override fun compare(o1: MemberBean, o2: MemberBean): Int {
            // Sorts members by squad number ascending. A null number counts as smallest, so
            // members without one come first.
            return compareValues(o1.uploadPlayersSquadNumber?.toInt(), o2.uploadPlayersSquadNumber?.toInt())
        }
    }

    private class SquadNumberComparator2<T> : Comparator<MemberBean> {
        override fun compare(o1: MemberBean, o2: MemberBean): Int {
            return compareValues(o1.uploadPlayersSquadNumber?.toInt(), o2.uploadPlayersSquadNumber?.toInt())
        }
    }

    /**
     * 点击开始比赛按钮
     */
    private class StartGameCheck(private val dialog: NormalDisplayDialog, private val activity: CameraFootballScoringProfessionActivity) : () -> Unit {
        override fun invoke() {
            dialog.dismissDialog()

            val bean = activity.setUpTeamBean
            // Start is refused only when this is a record-scoring game and the camera socket is
            // down. A null pregameBean lets the game start.
            if (bean != null && bean.isRecordScoring && !WebSocketManager.isConnect()) {
                dialog.showTypedToastRes(R.string.common_no_connect_camera, CustomToastUtil.Type.ERROR)
            } else {
                activity.requestGameStart()
            }
        }
    }

    private class StartGameDismiss(private val dialog: NormalDisplayDialog) : () -> Unit {
        override fun invoke() {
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
