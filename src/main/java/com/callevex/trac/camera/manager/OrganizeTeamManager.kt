package com.callevex.trac.camera.manager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.OrgSubscription

object OrganizeTeamManager {
    /**
     * 创建球队管理
     */
    fun createTeam(context: FragmentActivity, leagueBean: LeagueBean? = null) {
        //判断是否有权限
        val userPowersManager = UserPowersManager
        // The check runs in the activity's lifecycleScope; navigation happens only from onNext,
        // once the TEAM_MANAGE subscription is confirmed.
        userPowersManager.checkNewSubscribeStatus(
            OrgSubscription.TEAM_MANAGE,
            context.lifecycleScope,
            onNext = {
                val router = RouteNavigator
                if (leagueBean != null) {
                    // The league is passed under "league_bean" only when one is given.
                    router.navigate("/team/create_team_activity", "league_bean", leagueBean)
                } else {
                    router.navigate("/team/create_team_activity")
                }
            })
    }
}
