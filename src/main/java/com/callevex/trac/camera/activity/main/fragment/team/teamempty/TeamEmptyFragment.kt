/*
 * Shows a placeholder page on the team tab with a message and a button. If the user is not logged
 * in, it shows a login prompt. If haveOrganize is false, its button opens the create-organize
 * screen. The check runs on loadData and again on each RefreshUserInfoEvent delivered on the main
 * thread. When the user is logged in and haveOrganize is true or null, nothing is shown.
 */
package com.callevex.trac.camera.activity.main.fragment.team.teamempty

import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.BaseMainFragment
import com.callevex.trac.camera.databinding.FragmentEmptyTeamBinding
import com.callevex.common.utils.ArouterHelper
import com.callevex.trac.camera.manager.UserManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event.RefreshUserInfoEvent

@Route(path = "/main/fragment_empty_team")
class TeamEmptyFragment :
    BaseMainFragment<FragmentEmptyTeamBinding, TeamEmptyViewModel, TeamEmptyViewModel.TeamEmptyState>() {

    override fun renderState(state: TeamEmptyViewModel.TeamEmptyState) {

    }

    override fun onLazyInit() {
    }

    override fun loadData() {
        refreshContent()
    }

    fun refreshContent() {
        // The login check comes first, so a logged-out user sees the login prompt whatever
        // haveOrganize holds.
        if (!UserManager.isLogin()) {
            showEmptyPage(
                stubView = mViewBinding.clContentRoot,
                content = R.string.main_team_no_login_info,
                btn = R.string.main_team_go_login
            )
            return
        }

        // Only an explicit false shows this page; null falls through and shows nothing.
        if (haveOrganize == false) {
            showEmptyPage(
                stubView = mViewBinding.clContentRoot,
                content = R.string.main_team_no_append_organize_display,
                btn = R.string.main_team_create_organize_or_team,
                onClick = {
                    ArouterHelper.navigate(this, "/create/create_organize_activity")
                }
            )
            return
        }
    }

    /**
     * Read once on first access and then cached. It is null when the fragment has no arguments,
     * and false when the key is absent.
     */
    val haveOrganize: Boolean? by lazy {
        arguments?.getBoolean("have_organize")
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(refreshUserInfoEvent: RefreshUserInfoEvent) {
        refreshContent()
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
