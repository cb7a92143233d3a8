/*
 * Turns the two team-screen intents into API calls through requestData and reports each outcome as
 * a TeamState event. Loading the organization list sends no ids, while fetching team powers sends
 * the intent's organization and team ids. A response whose success flag is not true, or a failed
 * call, ends in the matching Dismiss state instead of data.
 */
package com.callevex.trac.camera.activity.main.fragment.team

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.bean.OrganizeBean
import com.callevex.trac.camera.bean.OrganizeTeamPowerInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest

class MainTeamViewModel : BaseViewModel<MainTeamViewModel.TeamIntent, MainTeamViewModel.TeamState>() {

    /**
     * Holds team fragments of any binding, view model and state type; nothing in this class reads
     * or fills it.
     */
    var fragmentList = ArrayList<TeamBaseFragment<*, *, *>>()

    override fun handleIntents(intent: TeamIntent) {


        // An intent matching neither branch starts no request and sends no state.
        if (intent is TeamIntent.GetOrganizeTeamPower) {
            requestData(
                requestBody = {
                    getApi().getOrgTeamPowers(OrgIdTeamIdRequest(intent.orgId, intent.teamId))
                },
                success = {
                    if (it.success == true) {
                        sendStateEvent(TeamState.GetOrganizeTeamPower(it.data))
                    } else {
                        // A null success flag also lands here, so a dismiss is sent and then the
                        // server's error message is toasted.
                        sendStateEvent(TeamState.DismissTeamPowerState)
                        showToast(it.errorMessage)

                    }
                },
                fail = {
                    showToast(it?.localizedMessage)
                    sendStateEvent(TeamState.DismissTeamPowerState)
                })

        } else if (intent is TeamIntent.LoadOrgListIntent) {
            requestData(
                requestBody = { getApi().getOrgList(BaseCommonRequest()) },
                success = {
                    if (it.success == true) {
                        sendStateEvent(TeamState.GetOrgListInfo(it.data))
                    } else {
                        // Unlike the team-power branch, an unsuccessful org-list response is
                        // dismissed without a toast.
                        sendStateEvent(TeamState.DismissOrgListState)
                    }
                },
                fail = {
                    showToast(it?.localizedMessage)
                    sendStateEvent(TeamState.DismissOrgListState)
                })
        }
    }

    sealed class TeamIntent {

        object LoadOrgListIntent : TeamIntent()

        /**
         * Both ids default to null and are passed unchanged into OrgIdTeamIdRequest.
         */
        data class GetOrganizeTeamPower(val orgId: Long? = null, val teamId: Long? = null) : TeamIntent()
    }

    sealed class TeamState {

        object DismissOrgListState : TeamState()

        data class GetOrgListInfo(val orgList: List<OrganizeBean>?) : TeamState()

        data class GetOrganizeTeamPower(val organizeTeamPowerInfoBean: OrganizeTeamPowerInfoBean? = null) : TeamState()

        object DismissTeamPowerState : TeamState()
    }
}
