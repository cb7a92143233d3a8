/*
 * Shows a league game's teams as a checkable list and lets the user name a new group and create it
 * from the checked teams. On start, the screen asks the view model for the team list. The view
 * model replies with states that either fill the adapter or, after a successful create, broadcast
 * a refresh event and close the screen. The create button's enabled state is recomputed whenever
 * the name text or the set of checked teams changes.
 */
package com.callevex.trac.camera.activity.league.creategroup

import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.view.NormalTitleView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.databinding.ActivityLeagueCreateGroupBinding
import com.callevex.trac.camera.http.request.AddLeagueGameGroupRequest
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import app.event.RefreshLeagueGroupPartListEvent
import org.greenrobot.eventbus.EventBus

@Route(path = "/league/create_group_activity")
class LeagueCreateGroupActivity : BaseViewModelActivity<ActivityLeagueCreateGroupBinding, LeagueCreateGroupViewModel, LeagueCreateGroupViewModel.LeagueCreateGroupState>() {

    /**
     * Reads the "league_bean" extra once, on first use; it is null when the extra is missing or is
     * not a LeagueBean, and every request then carries a null leagueGameId.
     */
    private val leagueBeanLazy = lazy {
        intent.extras?.get("league_bean") as? LeagueBean
    }

    private val mAdapter = LeagueGroupChooseTeamAdapter()

    override fun isTitleBarEnabled(): Boolean = true

    override fun initView() {
        mViewBinding.rvList.adapter = mAdapter

        // Only taps on the info icon are handled; the tapped team and the league game id go to the
        // member info screen as key/value pairs.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_info -> {
                    val team = mAdapter.getItem(position)
                    RouteNavigator.navigate(
                        "/league/league_team_member_info_activity",
                        "single_object_key", team,
                        "long_key", getLeagueBean()?.leagueGameId
                    )
                }

                else -> {}
            }
        }

        mViewBinding.inputGroupName.textChangeCallBack = {
            updateButtonState()
        }
        // The button label shows the checked count, so checking three teams formats the string
        // with 3.
        mAdapter.checkChangedListener = {
            mViewBinding.btnCreate.text = getString(R.string.league_create_group_team_format).format(mAdapter.checkMap.size)
            updateButtonState()
        }

        // Debouncing keeps a quick double tap from sending two create requests.
        mViewBinding.btnCreate.setDebouncedClickListener {
            submitCreateGroup()
        }
    }

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.league_create_group_title)
        // Despite its name, this loads the team list for the current league game through the
        // GetTeamList intent.
        sendCreateLeague()
        // Sets the button's starting state before any text or check change fires a callback.
        updateButtonState()
    }

    override fun onViewModelState(state: LeagueCreateGroupViewModel.LeagueCreateGroupState) {
        when (state) {
            is LeagueCreateGroupViewModel.LeagueCreateGroupState.GetTeamList -> {
                mAdapter.setList(state.teamBeanList)
            }

            // Posts the refresh event before finishing, so the screen that lists groups can reload
            // and show the new one.
            LeagueCreateGroupViewModel.LeagueCreateGroupState.SuccessState -> {
                EventBus.getDefault().post(RefreshLeagueGroupPartListEvent)
                showTypedToastResource(R.string.league_create_group_success, CustomToastUtil.Type.SUCCEED)
                finish()
            }
        }
    }

    private fun submitCreateGroup() {
        viewModel.sendIntentEvent(
            this,
            LeagueCreateGroupViewModel.LeagueCreateGroupIntent.CreateGroup(
                AddLeagueGameGroupRequest(
                    getLeagueBean()?.leagueGameId,
                    mViewBinding.inputGroupName.getContent(),
                    mAdapter.checkMap.keys.toList()
                )
            )
        )
    }

    private fun sendCreateLeague() {
        viewModel.sendIntentEvent(
            this,
            LeagueCreateGroupViewModel.LeagueCreateGroupIntent.GetTeamList(
                CreateLeagueRequest(getLeagueBean()?.leagueGameId)
            )
        )
    }

    // A group needs a name and at least two teams.
    private fun updateButtonState() {
        // For example, a typed name with one checked team leaves the button disabled, and checking
        // a second team enables it.
        mViewBinding.btnCreate.isEnabled = mViewBinding.inputGroupName.getContent().isNotEmpty() && mAdapter.checkMap.size > 1
    }

    private fun getLeagueBean(): LeagueBean? = leagueBeanLazy.value
}
