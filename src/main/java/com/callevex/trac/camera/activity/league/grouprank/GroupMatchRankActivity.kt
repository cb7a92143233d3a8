/*
 * Loads a league group's rankings, shows them in a list the user can drag, and sends the resulting
 * order back as the group's confirmed ranking. The group id and name come from a GameEndResponse
 * passed in the launching intent. initData asks the view model for rankings, and onViewModelState
 * either fills the list or, once confirmation succeeds, closes the screen and posts two events for
 * other screens.
 */
package com.callevex.trac.camera.activity.league.grouprank

import app.event.LeagueGroupRankConfirmedEvent
import app.event.RefreshLeagueGroupPartListEvent

import com.callevex.common.extension.setDebouncedClickListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setRoundCornerOutlineFit
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityGroupMatchRankBinding
import com.callevex.trac.camera.http.request.ConfirmLeagueGroupRankRequest
import com.callevex.trac.camera.http.response.GameEndResponse

import org.greenrobot.eventbus.EventBus

@Route(path = "/league/group_match_rank_activity")
class GroupMatchRankActivity : BaseViewModelActivity<ActivityGroupMatchRankBinding, GroupMatchRankViewModel, GroupMatchRankViewModel.State>() {

    /**
     * Read once on first use. It is null if the extras lack "info_key" or hold another type, and
     * then a null group id goes into both the rankings request and the confirm request.
     */
    private val gameEndInfo: GameEndResponse? by lazy {
        intent.extras?.get("info_key") as? GameEndResponse
    }

    override fun isTitleBarEnabled() = false

    override fun initView() {
        val binding = requireBinding()
        binding.ivBack.setDebouncedClickListener { finish() }
        //圆角裁剪
        binding.clContent.setRoundCornerOutlineFit(getDimension(R.dimen.dp20))
        binding.tvRankTitle.text = getString(R.string.league_group_rank_finish_title_format)
            .format(gameEndInfo?.leagueGameGroupName)
        binding.ivCloseTip.setDebouncedClickListener { binding.llTip.setGone() }
        // The order that listData holds when OK is tapped is what gets submitted as the group's
        // ranking.
        binding.viewMatchRank.setCanDrag(true)


        // Only the group id and the list's current order are sent; the reply arrives as
        // State.Completed in onViewModelState.
        binding.btnOk.setDebouncedClickListener {
            confirmGroupRank(
                ConfirmLeagueGroupRankRequest(
                    gameEndInfo?.leagueGameGroupId,
                    binding.viewMatchRank.listData
                )
            )
        }

    }

    override fun initData() {
        // Pushes the back button below the status bar, because createImmersionBar makes that bar
        // transparent.
        ImmersionBar.setTitleBar(this, requireBinding().ivBack)
        requestRankings()
    }

    private fun confirmGroupRank(request: ConfirmLeagueGroupRankRequest) {
        viewModel.sendIntentEvent(this, GroupMatchRankViewModel.GroupMatchRankIntent.ConfirmGroupRank(request))
    }

    override fun onViewModelState(state: GroupMatchRankViewModel.State) {
        when (state) {
            is GroupMatchRankViewModel.State.RequestRankingsSuccess -> {
                // A null list from the server is passed through as null; otherwise the view gets a
                // mutable copy of it.
                requireBinding().viewMatchRank.setData(state.list?.toMutableList())
            }
            GroupMatchRankViewModel.State.Completed -> {
                // finish() only schedules teardown, so the two posts below still run after it.
                finish()
                // These events tell listeners that the group's part list is stale and that the
                // ranking was confirmed.
                EventBus.getDefault().post(RefreshLeagueGroupPartListEvent)
                EventBus.getDefault().post(LeagueGroupRankConfirmedEvent)
            }

        }
    }

    fun requestRankings() {
        viewModel.sendIntentEvent(this, GroupMatchRankViewModel.GroupMatchRankIntent.RequestRankings(gameEndInfo?.leagueGameGroupId))
    }

    override fun createImmersionBar(): ImmersionBar = ImmersionBar.with(this)
        .autoDarkModeEnable(true, 0.2f)
        .transparentBar()


}
