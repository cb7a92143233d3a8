/*
 * Loads a team's member list through one MVI intent, which the base view model passes to
 * handleIntents. Without a league id it calls the team user list endpoint; with one it calls the
 * league review endpoint and uses the league's sign-up records. Success emits one state, failures
 * show a toast, and loading is hidden on both paths.
 */
package com.callevex.trac.camera.activity.league.teamdetail

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.GetMemberListRequest
import com.callevex.trac.camera.http.request.LeagueReviewInfoRequest

class LeagueTeamMemberInfoViewModel :
    BaseViewModel<LeagueTeamMemberInfoViewModel.MemberInfoIntent, LeagueTeamMemberInfoViewModel.MemberInfoState>() {

    // 定义所有用户意图（Intent）
    sealed class MemberInfoIntent {

        /**
         * A null leagueId selects the team-only request; any non-null value selects the league
         * review request.
         */
        data class GetMemberInfo(val teamId: Long, val leagueId: Long?) : MemberInfoIntent()

    }

    sealed class MemberInfoState {

        /**
         * datas is nullable, so observers must handle a missing list.
         */
        data class GetMemberInfoSuccess(val datas: ArrayList<MemberBean>?) : MemberInfoState()
    }

    override fun handleIntents(intent: MemberInfoIntent) {
        when (intent) {

            is MemberInfoIntent.GetMemberInfo -> {
                showLoading()
                requestData({
                    if (intent.leagueId == null) {
                        getApi().getTeamUserList(GetMemberListRequest(intent.teamId))
                    } else {
                        getApi().getLeagueGameReviewInfo(LeagueReviewInfoRequest(intent.teamId, intent.leagueId))!!
                    }
                }, success = { response ->
                    hideLoading()
                    if (response.success == true) {
                        // The two endpoints return differently shaped data, so the branch is
                        // chosen by runtime type; data that is neither a List nor a LeagueBean
                        // emits no state.
                        if (response.data is List<*>) {
                            sendStateEvent(MemberInfoState.GetMemberInfoSuccess(response.data as ArrayList<MemberBean>))
                        } else if (response.data is LeagueBean) {
                            val data = response.data as LeagueBean
                            sendStateEvent(MemberInfoState.GetMemberInfoSuccess(data.teamUserSignUpRecords))
                        }
                    } else {
                        // A success flag of false or null shows the server's error message instead
                        // of emitting a state.
                        showToast(response.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                })

            }
        }
    }
}
