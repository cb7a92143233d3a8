/*
 * When a team-list request fails, passes the caller an empty list instead of an error, then hides
 * the activity's loading indicator.
 */
package com.callevex.trac.camera.activity.league.creatematch

import com.callevex.trac.camera.bean.TeamBean

internal class TeamListFailCallback(
    private val callback: (List<TeamBean>) -> Unit,
    private val activity: CreateLeagueMatchActivity
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        callback.invoke(emptyList())
        activity.dismissLoading()
    }
}
