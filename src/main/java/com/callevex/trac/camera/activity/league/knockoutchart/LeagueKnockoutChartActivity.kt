/*
 * Shows a league's knockout bracket, lets the user place teams into its slots, and either saves
 * the chart, generates the knockout matches, or resets it. Intent extras feed lazy fields, and the
 * first access to chartFragment picks the bracket size and records it in builtChartType. initData
 * adds that fragment, wires slot taps to a team picker and asks the view model for the team list.
 * View model states then fill the picker groups, close the screen after generation, or clear local
 * state after a server-side reset.
 */
package com.callevex.trac.camera.activity.league.knockoutchart

import androidx.core.os.bundleOf
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.LeagueGroupBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.constant.CommonConstant.MatchChartPosition
import com.callevex.trac.camera.databinding.ActivityLeagueKnockoutChartBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.ResetKnockoutChartDialog
import com.callevex.trac.camera.dialog.SelectLeagueTeamDialog
import com.callevex.trac.camera.http.request.LeagueReviewInfoRequest
import com.callevex.trac.camera.http.request.PreCreateKnockoutMatchRequest
import com.callevex.trac.camera.view.MatchChartView
import app.event.KnockoutMatchChartResetEvent
import app.event.KnockoutMatchChartCreateEvent
import app.event.MatchListChangeEvent
import org.greenrobot.eventbus.EventBus

@Route(path = "/league/knockout_chart_activity")
class LeagueKnockoutChartActivity : BaseViewModelActivity<ActivityLeagueKnockoutChartBinding, LeagueKnockoutChartViewModel, LeagueKnockoutChartViewModel.State>() {

    /**
     * Nullable; its leagueGameId is sent with every request and navigation below.
     */
    private val leagueBean: LeagueBean? by lazy { intent.extras?.get("league_bean") as? LeagueBean }

    /**
     * Falls back to 3, the 16-enter-8 chart, when the extra is missing or not an Int.
     */
    private val chartType: Int by lazy { intent.extras?.get("int_key") as? Int ?: 3 }

    /**
     * Unchecked cast of the extra; a reset that succeeds on the server clears this list, which
     * changes what hasGameTimes() returns afterwards.
     */
    private val gameTimes: MutableList<GameTimeBean>? by lazy { intent.extras?.get("list_key") as? MutableList<GameTimeBean> }

    /**
     * Written only inside the chartFragment initializer, so it stays 0 until that fragment is
     * first touched.
     */
    private var builtChartType = 0

    private val chartFragment: MatchChartFragment by lazy {

        // Chart size comes from the highest schedule category already generated, otherwise from the intent
        val type = if (hasGameTimes()) {
            // Keeps the element with the highest category id, with null counted as 0, and keeps
            // the earlier one on ties; ids 1, 3, 2 give 3. reduce throws on an empty list, which
            // is why this sits behind hasGameTimes().
            gameTimes?.reduce { acc, gameTimeBean ->
                if ((acc.gameScheduleCategoryId ?: 0) < (gameTimeBean.gameScheduleCategoryId ?: 0)) gameTimeBean else acc
            }?.gameScheduleCategoryId ?: 0
        } else {
            chartType
        }
        builtChartType = type

        // Any other value, including 0 from null ids, falls through to the 2-enter-1 chart.
        when (type) {
            1 -> MatchChart4Enter2Fragment()
            2 -> MatchChart8Enter4Fragment()
            3 -> MatchChart16Enter8Fragment()
            else -> MatchChart2Enter1Fragment()
        }
    }

    /**
     * Null until RequestTeamListSuccess arrives, so a picker opened earlier receives null groups.
     */
    private var groups: List<LeagueGroupBean>? = null

    /**
     * Set only by a server-side reset; finish() uses it to post a list-change event.
     */
    private var hasReset = false

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        requireBinding().run {
            tvSave.setDebouncedClickListener {
                // The success toast follows as soon as captureChart returns; no result is checked.
                chartFragment.captureChart()
                showTypedToastResource(R.string.match_chart_save_success, CustomToastUtil.Type.SUCCEED)
            }
            tvGenerate.setDebouncedClickListener {
                // The request carries the confirmed slot teams as values of getConfirmTeamData().
                if (chartFragment.getChartView().hasAddableTeam()) {
                    // The request uses the type the fragment was built with, so it matches the
                    // chart size shown.
                    val request = PreCreateKnockoutMatchRequest(
                        builtChartType,
                        leagueBean?.leagueGameId,
                        chartFragment.getChartView().getConfirmTeamData().values.toMutableList()
                    )
                    sendGenerateIntent(request)
                } else {
                    showTypedToastResource(R.string.match_chart_add_tip, CustomToastUtil.Type.ERROR)
                }
            }
            // Starts disabled; onTeamCountChange is what turns it on.
            tvGenerate.setEnabled(false)
        }
    }

    override fun initData() {
        getTitleView()?.run {
            setTitleRes(R.string.league_knockout_title)
            setRightTitleRes(R.string.common_reset)
            rightTitleView?.setTextColor(getColor(R.color.common_color_b0b5ca))
            binding?.tvRight?.setDebouncedClickListener(500L) {
                // With a generated schedule the reset goes to the server; without one only the
                // local chart is cleared.
                if (hasGameTimes()) {
                    // The dialog only triggers the request; the chart itself is cleared in
                    // onViewModelState on ResetKnockoutMatchSuccess.
                    ResetKnockoutChartDialog().also { dialog ->
                        dialog.onResetListener = {
                            sendReviewIntent()
                        }
                    }.show(supportFragmentManager)
                } else {
                    // When nothing is placed, the reset tap does nothing.
                    if (chartFragment.getChartView().hasAnyTeamOrRanking()) {
                        NormalDisplayDialog.Builder()
                            .setTitle(getString(R.string.league_knockout_reset_title))
                            .setLeftContent(getString(R.string.common_ok))
                            .setRightContent(getString(R.string.common_cancel))
                            .setGravity(1)
                            .setCloseIcon(true)
                            .builder().also {
                                it.setLeftCallback {
                                    it.dismiss()
                                    // Local reset only: no request is sent and hasReset stays
                                    // unchanged.
                                    chartFragment.resetChart()
                                    it.showTypedToastRes(
                                        R.string.match_chart_reset_success,
                                        CustomToastUtil.Type.SUCCEED
                                    )
                                }
                                it.setRightCallback {
                                    it.dismiss()
                                }
                            }.show(supportFragmentManager)
                    }
                }
            }
        }
        // This is the first access to chartFragment, so the chart size and builtChartType are
        // fixed here, before the fragment is added.
        chartFragment.arguments = bundleOf("league_bean" to leagueBean, "list_key" to gameTimes)

        // commitNow attaches the fragment synchronously, so its chart view is ready for the
        // listener and getChartView() calls that follow.
        supportFragmentManager.beginTransaction().add(R.id.fl_container, chartFragment).commitNow()

        chartFragment.setOnChartItemClick(object : MatchChartView.OnChartItemClickListener {
            override fun onTeamItemClick(position: MatchChartPosition, isHome: Boolean, currentTeamId: Long?) {
                // The slot's own team is taken out of the excluded ids so it stays selectable for
                // that slot.
                val allTeamIds = chartFragment.getChartView().getAllPutTeamIds().toMutableList()
                allTeamIds.remove(currentTeamId)
                SelectLeagueTeamDialog.newInstance(
                    groups,
                    currentTeamId,
                    allTeamIds,
                    getString(if (isHome) R.string.create_match_choose_home_team else R.string.create_match_choose_guest),
                    true,
                    true,
                    true
                ).also {
                    // Tapping a team row in the picker opens that team's member info for this
                    // league.
                    it.onTeamItemClicked = { item ->
                        RouteNavigator.navigate(
                            "/league/league_team_member_info_activity",
                            "single_object_key",
                            item,
                            "long_key",
                            leagueBean?.leagueGameId
                        )
                    }
                    // The chosen team is written into the tapped slot on the home or guest side.
                    it.onTeamChosen = { team ->
                        chartFragment.setChartTeam(position, team, isHome)
                    }
                }.show(supportFragmentManager)
            }

            override fun onTeamCountChange() {
                // Generate is enabled only before any schedule exists and once at least one team
                // is placed.
                requireBinding().tvGenerate.setEnabled(hasGameTimes() == false && (chartFragment.getChartView().getAllPutTeamIds().isNotEmpty() == true))
                // The reset title is drawn dark only when there is something to reset.
                getTitleView()?.rightTitleView?.setTextColor(
                    getColor(
                        if (chartFragment.getChartView().hasAnyTeamOrRanking()) R.color.common_1c1f2a else R.color.common_color_b0b5ca
                    )
                )
            }
        })
        loadKnockoutData()

    }

    /**
     * Groups teams by leagueGameGroupId in first-seen order; teams A(g1), B(null), C(g1) give [g1:
     * A, C] and [null: B]. With containsNoGroup false, teams without a group are skipped.
     */
    private fun groupTeams(teamList: List<TeamBean>?, containsNoGroup: Boolean = true): List<LeagueGroupBean> {
        val result = arrayListOf<LeagueGroupBean>()
        teamList?.forEach { team ->
            if (containsNoGroup == false && team.leagueGameGroupId == null) {
                return@forEach
            }
            result.find { it.leagueGameGroupId == team.leagueGameGroupId }?.also {
                // A new list is built with plus instead of mutating the existing one.
                it.leagueGameTeamList = it.leagueGameTeamList.orEmpty() + team
            } ?: LeagueGroupBean().also {
                it.leagueGameGroupId = team.leagueGameGroupId
                it.leagueGameGroupName = team.leagueGameGroupName
                it.leagueGameId = leagueBean?.leagueGameId
                it.leagueGameTeamList = arrayListOf(team)
                result.add(it)
            }
        }
        return result
    }

    override fun finish() {
        // An enabled Generate button means placements that have not been generated, so leaving
        // asks for confirmation first.
        if (hasGameTimes() == false && requireBinding().tvGenerate.isEnabled) {
            NormalDisplayDialog.Builder().setCloseIcon(true).setTitle(getString(R.string.league_knockout_chart_tip_back)).setLeftContent(getString(R.string.common_ok))
                .setRightContent(getString(R.string.common_cancel)).setGravity(1).builder().also {
                it.setLeftCallback {
                    it.dismiss()
                    // Calling super.finish() skips this override, so the prompt does not open
                    // again.
                    super.finish()
                    if (hasReset) EventBus.getDefault().post(MatchListChangeEvent(false, 2))
                }
                it.setRightCallback {
                    it.dismiss()
                }
            }.show(supportFragmentManager)
        } else {
            super.finish()
            if (hasReset) EventBus.getDefault().post(MatchListChangeEvent(false, 2))
        }
    }

    private fun hasGameTimes() = gameTimes.isNotEmpty()

    override fun onViewModelState(state: LeagueKnockoutChartViewModel.State) {
        when (state) {
            is LeagueKnockoutChartViewModel.State.RequestTeamListSuccess -> groups = groupTeams(state.list)
            is LeagueKnockoutChartViewModel.State.PreCreateKnockoutMatchSuccess -> {
                showTypedToastResource(R.string.match_chart_generate_success, CustomToastUtil.Type.SUCCEED)
                // The create event carries the request's eliminationGameType; super.finish()
                // avoids the leave prompt, since Generate is still enabled at this point.
                EventBus.getDefault().post(KnockoutMatchChartCreateEvent(state.req.eliminationGameType))
                super.finish()
                EventBus.getDefault().post(MatchListChangeEvent(false, 2))
            }
            is LeagueKnockoutChartViewModel.State.ResetKnockoutMatchSuccess -> {
                // After clearing, hasGameTimes() turns false: later resets stay local and Generate
                // can be enabled again, while the chart keeps its built size.
                gameTimes?.clear()
                EventBus.getDefault().post(KnockoutMatchChartResetEvent)
                chartFragment.resetChart()
                showTypedToastResource(R.string.match_chart_reset_success, CustomToastUtil.Type.SUCCEED)
                hasReset = true
            }
        }
    }

    private fun loadKnockoutData() {
        // The team list is requested once, during initData.
        viewModel.sendIntentEvent(this, LeagueKnockoutChartViewModel.LeagueKnockoutChartIntent.RequestTeamList(leagueBean?.leagueGameId))
    }

    private fun sendGenerateIntent(request: PreCreateKnockoutMatchRequest) {
        viewModel.sendIntentEvent(this, LeagueKnockoutChartViewModel.LeagueKnockoutChartIntent.PreCreateKnockoutMatch(request))
    }

    private fun sendReviewIntent() {
        viewModel.sendIntentEvent(
            this, LeagueKnockoutChartViewModel.LeagueKnockoutChartIntent.ResetKnockoutMatch(
                LeagueReviewInfoRequest(leagueGameId = leagueBean?.leagueGameId)
            )
        )
    }
}
