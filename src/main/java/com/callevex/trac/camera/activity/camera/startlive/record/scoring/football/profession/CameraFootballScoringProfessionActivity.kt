package com.callevex.trac.camera.activity.camera.startlive.record.scoring.football.profession

import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.ScoringCameraViewModel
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

class CameraFootballScoringProfessionActivity {
    private fun startInitParam() {
        // Size is captured only while curricularViewParam is still 0, so later calls keep the
        // first measurement. If playerView has not been laid out yet its width is 0 and the next
        // call measures again.
        if (this.curricularViewParam == 0) {
            this.curricularViewParam = this.binding.playerView.width
            this.mCurricularViewHeight = this.binding.playerView.height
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
            if (it.reportLeague) {
                val iss: Boolean = LeaguePermissions.isCurrentLeagueOrg()
                if (!iss) {
                    resid = R.string.subscription_guide_league_sub_basic_score
                }
            }
            CustomToastUtil.showToast(resid)
        }
    }

    private class PowerExpireToast : (UserPowersManager.SubscribeCheckResult) -> Unit {
        override fun invoke(it: UserPowersManager.SubscribeCheckResult) {
            var resid = R.string.subscription_guide_renew_basic_score
            // As above, a league-reported subscription outside the league org gets the league
            // expiry message.
            if (it.reportLeague) {
                val iss: Boolean = LeaguePermissions.isCurrentLeagueOrg()
                if (!iss) {
                    resid = R.string.league_report_power_expire_create_match
                }
            }
            CustomToastUtil.showToast(resid)
        }
    }

    private class RealTimeDialogAction(private val activity: CameraFootballScoringProfessionActivity) : () -> Unit {
        override fun invoke() {
            RealTimeDataDialog.newInstance(activity.pregameBean).showDialog(activity.supportFragmentManager)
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

            val bean = activity.pregameBean
            // Start is refused only when this is a record-scoring game and the camera socket is
            // down. A null pregameBean lets the game start.
            if (bean != null && bean.isRecordScoring && !WebSocketManager.isConnected()) {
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
            activity.scoringViewModel.sendIntentEvent(activity, ScoringCameraViewModel.ScoringIntent.UpdateScore(request))
        }
    }
}
