/*
 * Lets the user move a cloud video to another team member, or send it with no member at all. On
 * opening and on every pull-to-refresh, it asks the view model for the game's pre-game data. It
 * then sorts the returned members by team id, marks the video's current member as chosen and gives
 * the list to an adapter. The bottom button sends the chosen member's id, while the title's right
 * action confirms in a dialog and sends a null id. When the view model reports success, the screen
 * closes and posts two EventBus events.
 */
package com.callevex.trac.camera.activity.cloudvideo.updatebelong

import android.view.Gravity
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.activity
import com.callevex.common.extension.setGone
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.databinding.ActivityUpdateVideoBelongPersonBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.UpdateTeamGameEventRequest
import com.callevex.trac.camera.view.smartrefresh.MatchRefreshHeader
import app.event.UpdateVideoBelongPersonEvent
import app.event.CloudVideoContentChangeEvent
import org.greenrobot.eventbus.EventBus

@Route(path = "/cloud/update_video_belong_person_activity")
class UpdateVideoBelongPersonActivity :
    BaseViewModelActivity<ActivityUpdateVideoBelongPersonBinding, UpdateVideoBelongPersonViewModel, UpdateVideoBelongPersonViewModel.UpdateViewState>() {

    /**
     * Read once from the intent extras; it is null when the extra is missing or has another type,
     * and then both requests carry a null game id or video id.
     */
    private val videoInfoBean: CloudVideoInfoBean? by lazy {
        intent.extras?.get("video_info_bean") as? CloudVideoInfoBean
    }

    /**
     * Stays null until the first successful load with members, so tapping the bottom button before
     * then sends nothing.
     */
    private var teamInfoAdapter: UpdateBelongTeamInfoAdapter? = null

    override fun isTitleBarEnabled(): Boolean = true

    override fun initView() {
        // A refresh rebuilds the list from fresh data; the spinner is stopped in onViewModelState
        // when the result arrives.
        requireBinding().smartRefreshLayout.setOnRefreshListener {
            requestPreGameData()
        }
        requireBinding().flBottom.setDebouncedClickListener {
            val bean = teamInfoAdapter?.findChosenMember()
            // Nothing is sent while no member is chosen.
            if (bean != null) sendUpdateTeamRequest(bean.teamUserId)
        }
    }

    override fun initData() {
        getTitleView()?.run {
            setTitleRes(R.string.update_belong_person_activity_title)
            setRightTitleRes(R.string.update_belong_person_lose)
            setRightOnClickListener {
                showLoseVideoDialog()
            }
        }
        setupRefreshHeader()
        requestPreGameData()
    }

    private fun setupRefreshHeader() {
        requireBinding().smartRefreshLayout.setRefreshHeader(
            MatchRefreshHeader(
                this.activity
            )
        )
    }

    override fun onViewModelState(state: UpdateVideoBelongPersonViewModel.UpdateViewState) {
        when (state) {
            is UpdateVideoBelongPersonViewModel.UpdateViewState.GetScoringSettingDataResult -> {
                // The refresh is finished on failure too, so the spinner always stops; a failed
                // reload leaves the list as it was.
                requireBinding().smartRefreshLayout.finishRefresh(state.isSuccess)
                if (state.isSuccess) {
                    val preGameDataBean = state.response
                    if (preGameDataBean?.tempTeamUserInfos.isNotEmpty()) {
                        requireBinding().run {
                            tvEmptyData.setGone()
                            rvTeamList.setVisible()
                        }
                        // Missing ids become 0. For example, home 7 and away 4 sorts descending,
                        // while home 4 and away 7, or equal ids, sorts ascending; either way the
                        // members whose team id equals the home id come before those with the away
                        // id.
                        val homeTeamId = preGameDataBean?.homeTeamId ?: 0L
                        val awayTeamId = preGameDataBean?.awayTeamId ?: 0L
                        preGameDataBean?.tempTeamUserInfos?.run {
                            // Members are ordered by team id, descending when the home team id is the larger one
                            if (homeTeamId > awayTeamId) {
                                if (size > 1) sortWith(TeamIdDescComparator())
                            } else {
                                if (size > 1) sortWith(TeamIdAscComparator())
                            }
                            // The list has just been sorted in place. Only the first member
                            // matching the video's current owner is flagged, and with no match
                            // nothing is chosen until the user picks one.
                            firstOrNull { it.teamUserId == videoInfoBean?.belongTeamUserId }
                                ?.isChoose = true
                            teamInfoAdapter =
                                UpdateBelongTeamInfoAdapter(preGameDataBean, this)
                            requireBinding().rvTeamList.adapter = teamInfoAdapter
                        }
                    } else {
                        requireBinding().run {
                            tvEmptyData.setVisible()
                            rvTeamList.setGone()
                        }
                    }
                }
            }

            is UpdateVideoBelongPersonViewModel.UpdateViewState.UpdateSucceeded -> {
                // finish only schedules the close, so the two posts below still run.
                finish()
                EventBus.getDefault().post(UpdateVideoBelongPersonEvent)
                EventBus.getDefault()
                    .post(
                        CloudVideoContentChangeEvent(
                            true
                        )
                    )
            }
        }
    }

    /**
     * @param teamUserId 丢失传null
     */
    private fun sendUpdateTeamRequest(teamUserId: Long? = null) {
        // teamUserId is null when it comes from the confirm dialog.
        viewModel.sendIntentEvent(
            this,
            UpdateVideoBelongPersonViewModel.UpdateIntent.MatchTeamUserGameEvent(
                UpdateTeamGameEventRequest(
                    teamUserId,
                    videoInfoBean?.videoId
                )
            )
        )
    }

    private fun requestPreGameData() {
        viewModel.sendIntentEvent(
            this,
            UpdateVideoBelongPersonViewModel.UpdateIntent.GetScoringSettingData(
                GamePreDataRequest(videoInfoBean?.gameId, false)
            )
        )
    }

    private fun showLoseVideoDialog() {
        // The left OK button sends the request with a null member, and the right Cancel button
        // only closes the dialog.
        val loseVideoDialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.update_belong_person_lose_dialog_title))
            .setContent(getString(R.string.update_belong_person_lose_dialog_content))
            .setLeftBtnCountTime(5)
            .setLeftContent(getString(R.string.common_ok))
            .setRightContent(getString(R.string.common_cancel))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
        loseVideoDialog.setLeftCallback {
            loseVideoDialog.dismissDialog()
            sendUpdateTeamRequest()
        }
        loseVideoDialog.setRightCallback {
            loseVideoDialog.dismissDialog()
        }
        loseVideoDialog.show(supportFragmentManager)
    }

    /**
     * compareValues orders a null teamId before any value, so with the arguments swapped here,
     * members without a team id end up last.
     */
    class TeamIdDescComparator : Comparator<MemberBean> {
        override fun compare(o1: MemberBean, o2: MemberBean): Int {
            return compareValues(o2.teamId, o1.teamId)
        }
    }

    /**
     * Natural order by teamId, so members with a null teamId come first.
     */
    class TeamIdAscComparator : Comparator<MemberBean> {
        override fun compare(o1: MemberBean, o2: MemberBean): Int {
            return compareValues(o1.teamId, o2.teamId)
        }
    }
}
