/*
 * Declares no intents or states and ignores every intent, giving TeamEmptyFragment the view model
 * type it is declared with.
 */
package com.callevex.trac.camera.activity.main.fragment.team.teamempty

import com.callevex.common.base.mvi.BaseViewModel

class TeamEmptyViewModel : BaseViewModel<TeamEmptyViewModel.TeamEmptyIntent, TeamEmptyViewModel.TeamEmptyState>() {

    sealed class TeamEmptyIntent

    sealed class TeamEmptyState

    override fun handleIntents(intent: TeamEmptyIntent) {

    }
}
