/*
 * Holds the selected league and answers permission questions by checking whether a power id
 * appears in that league's comma-separated permissions string. Most checks read currentLeague; the
 * create checks accept a league and fall back to currentLeague when it is null. Every check
 * returns false when there is no league or no permissions string.
 */
package com.callevex.trac.camera.manager

import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.UserPowers
import com.callevex.trac.camera.manager.UserManager

/**
 * 联赛权限管理
 */
object LeaguePermissions {

    var currentLeague: LeagueBean? = null

    fun clearCurrentLeague() {
        currentLeague = null
    }

    /**
     * 获取权限列表
     */
    private fun getPermissionList(bean: LeagueBean? = null): List<String>? {
        // Splitting "1,3" gives "1" and "3"; contains then needs an exact match with a power id.
        return (bean ?: currentLeague)?.permissions?.split(",")
    }

    fun canDownloadMatch() =
        getPermissionList()?.contains(UserPowers.DOWNLOAD_MATCH.powerId) == true

    fun canManageDevice() =
        getPermissionList()?.contains(UserPowers.MANAGE_DEVICE.powerId) == true

    fun canModifyMatch() =
        getPermissionList()?.contains(UserPowers.MODIFY_MATCH.powerId) == true

    fun canCreateMatch(league: LeagueBean? = null): Boolean {
        return getPermissionList(league)?.contains(UserPowers.CREATE_MATCH.powerId) == true
    }

    fun canCreateLeague(league: LeagueBean?): Boolean {
        return getPermissionList(league)?.contains(UserPowers.CREATE_LEAGUE.powerId) == true
    }

    fun hasCurrentLeague() = currentLeague != null

    /**
     * 是否是联赛所在组织
     */
    fun isCurrentLeagueOrg() = UserManager.getCurrentOrganize()?.orgId == currentLeague?.orgId
}
