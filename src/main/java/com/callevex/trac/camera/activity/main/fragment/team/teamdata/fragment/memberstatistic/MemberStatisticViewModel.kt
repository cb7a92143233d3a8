/*
 * MVI view model with an empty Intent hierarchy, a no-op handler and Any as state type.
 */
package com.callevex.trac.camera.activity.main.fragment.team.teamdata.fragment.memberstatistic

import com.callevex.common.base.mvi.BaseViewModel

class MemberStatisticViewModel : BaseViewModel<MemberStatisticViewModel.Intent, Any>() {
    override fun handleIntents(intent: Intent) {

    }

    sealed class Intent {
    }
}
