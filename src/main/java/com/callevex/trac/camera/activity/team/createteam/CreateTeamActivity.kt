package com.callevex.trac.camera.activity.team.createteam

import android.text.TextUtils
import android.widget.RadioButton
import app.event.SwitchTeamEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setGone
import com.callevex.common.extension.showToastResource
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.databinding.ActivityCreateTeamBinding
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.manager.UserManager
import org.greenrobot.eventbus.EventBus

@Route(path = "/team/create_team_activity")
class CreateTeamActivity : BaseViewModelActivity<ActivityCreateTeamBinding, CreateTeamViewModel, CreateTeamViewModel.CreateTeamEvent>() {

    /**
     * Given when the team is created to sign up for this league; its sport is then chosen.
     */
    private val leagueBean: LeagueBean? by lazy { intent.extras?.get("league_bean") as? LeagueBean }

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        requireBinding().btnCreate.setDebouncedClickListener {
            createTeam()
        }
    }

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.main_team_create_team)
        // The organisation name is asked for only when the user has none yet; the server then
        // creates it with the team.
        if (UserManager.getCurrentOrganize() != null) {
            requireBinding().inputOrganizeName.setGone()
        }
        // Sports are the group's buttons in order: 1 football, 2 basketball.
        val sport = requireBinding().gpChooseSport.getChildAt((leagueBean?.gameSportType ?: 1) - 1) as? RadioButton
        sport?.isChecked = true
    }

    private fun createTeam() {
        val binding = requireBinding()
        val teamName = binding.inputTeamName.getContent()
        if (TextUtils.isEmpty(teamName)) {
            showToastResource(R.string.create_temp_member_team_name_not_empty)
            return
        }
        val sportGroup = binding.gpChooseSport
        val request = CreateTeamRequest().apply {
            this.orgId = UserManager.getCurrentOrganize()?.orgId
            this.orgName = binding.inputOrganizeName.getContent()
            this.teamName = teamName
            this.gameSportType = sportGroup.indexOfChild(sportGroup.findViewById(sportGroup.checkedRadioButtonId)) + 1
        }
        viewModel.sendIntentEvent(this, CreateTeamViewModel.CreateTeamIntent.CrateTeam(request))
    }

    override fun onViewModelState(state: CreateTeamViewModel.CreateTeamEvent) {
        when (state) {
            is CreateTeamViewModel.CreateTeamEvent.CreateTeamSuccess -> {
                // The team tab (and a league sign-up below this screen) switch to the new team.
                EventBus.getDefault().post(SwitchTeamEvent(state.teamBean.orgId!!, state.teamBean.teamId))
                finish()
            }
        }
    }
}
