/*
 * Loads a team's member list for league member selection through a single intent. handleIntents
 * shows a loading indicator, calls getTeamUserList and hides the indicator on both the success and
 * failure paths. Data goes out as a GetMemberList state, and errors go out as toasts.
 */
package com.callevex.trac.camera.activity.league.choosemember

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.GetMemberListRequest

/**
 * 联赛成员选取ViewModel
 */
class LeagueChooseMemberViewModel :
    BaseViewModel<LeagueChooseMemberViewModel.Intent, LeagueChooseMemberViewModel.State>() {

    sealed class Intent {
        /**
         * leagueGameId is optional and is passed through to the request as given.
         */
        data class GetMemberList(
            val teamId: Long,
            val leagueGameId: Long?
        ) : Intent()
    }

    sealed class State {
        data class GetMemberList(val memberList: ArrayList<MemberBean>?) : State()
    }

    override fun handleIntents(intent: Intent) {
        when (intent) {
            is Intent.GetMemberList -> {
                showLoading()
                requestData(
                    { getApi().getTeamUserList(GetMemberListRequest(intent.teamId, leagueGameId = intent.leagueGameId)) },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            // The list may be null; the receiver must handle that case.
                            sendStateEvent(State.GetMemberList(it.data))
                        } else {
                            // Reached when success is false or null, even though the call itself
                            // completed.
                            showToast(it.errorMessage)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    }
                )
            }
        }
    }


}
