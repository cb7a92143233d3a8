/*
 * Passes the data of a successful team-list response to the caller, then hides the activity's
 * loading indicator.
 */
package com.callevex.trac.camera.activity.league.creatematch

import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.TeamBean

internal class TeamListSuccessCallback(
    private val callback: (List<TeamBean>) -> Unit,
    private val activity: CreateLeagueMatchActivity
) : (BaseHttpResponse<ArrayList<TeamBean>>) -> Unit {
    override fun invoke(it: BaseHttpResponse<ArrayList<TeamBean>>) {
        // A response whose data is null gives an empty list, the same result as the failure path.
        callback.invoke(it.data ?: emptyList())
        activity.dismissLoading()
    }
}
