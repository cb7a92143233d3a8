/*
 * Gives the match-creation activity the chosen team, which may be null, as its home or away side,
 * then redraws only that side's view.
 */
package com.callevex.trac.camera.activity.league.creatematch

import com.callevex.trac.camera.bean.TeamBean

internal class TeamChosenListener(
    private val isHomeTeam: Boolean,
    private val activity: CreateLeagueMatchActivity
) : (TeamBean?) -> Unit {
    override fun invoke(bean: TeamBean?) {
        if (isHomeTeam) {
            // The team is stored before the refresh so that the redraw shows it.
            activity.setHomeTeam(bean)
            activity.refreshHomeTeamView()
        } else {
            activity.setAwayTeam(bean)
            activity.refreshAwayTeamView()
        }
    }
}
