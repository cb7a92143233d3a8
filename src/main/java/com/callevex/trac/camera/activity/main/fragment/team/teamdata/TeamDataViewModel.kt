/*
 * Turns two user intents into member-API calls and publishes the outcome as states. Each intent
 * goes through httpRequest with a success callback and a failure callback, and both callbacks end
 * by sending a TeamDataState. The organization-list path falls back to HideLoadingState on
 * failure, while the team-power path falls back to ErrorState.
 */
package com.callevex.trac.camera.activity.main.fragment.team.teamdata

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.bean.OrganizeBean
import com.callevex.trac.camera.bean.OrganizeTeamPowerInfoBean
import com.callevex.trac.camera.extension.httpRequest
import com.callevex.trac.camera.extension.memberApi
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest

class TeamDataViewModel:BaseViewModel<TeamDataViewModel.TeamDataIntent,TeamDataViewModel.TeamDataState>(){

    sealed class TeamDataIntent{
            object LoadOrgListIntent:TeamDataIntent()
            /**
             * Both ids default to null and are passed unchanged into OrgIdTeamIdRequest, so the
             * request can go out with either id missing.
             */
            data class GetOrganizeTeamPower(val orgId:Long?=null,val teamId:Long?=null):TeamDataIntent()
    }

    sealed class TeamDataState{
        data class GetOrgListInfo( val orgList:List<OrganizeBean>?):TeamDataState()
        object HideLoadingState:TeamDataState()
        object ErrorState:TeamDataState()
        data class GetOrganizeTeamPower(val organizeTeamPowerInfoBean:OrganizeTeamPowerInfoBean?= null):TeamDataState()
    }

    override fun handleIntents(intent: TeamDataIntent) {
        when(intent){
            is TeamDataIntent.LoadOrgListIntent->{
                httpRequest({ memberApi().getOrgList(BaseCommonRequest())},false,{
                    // Comparing with true means a null success flag counts as failure.
                    if (it.success == true){
                        sendStateEvent(TeamDataState.GetOrgListInfo(it.data))
                    }else{
                        // A rejected response only hides loading and shows no message, unlike the
                        // team-power branch.
                        sendStateEvent(TeamDataState.HideLoadingState)
                    }
                },{
                    // This callback handles a thrown error rather than a rejected response, so it
                    // shows the exception's own message.
                    showToast(it.localizedMessage)
                    sendStateEvent(TeamDataState.HideLoadingState)
                })
            }
            is TeamDataIntent.GetOrganizeTeamPower->{
                httpRequest({ memberApi().getTeamPower(OrgIdTeamIdRequest(intent.orgId,intent.teamId))}
                    ,false,{
                        if (it.success==true){
                            sendStateEvent(TeamDataState.GetOrganizeTeamPower(it.data))
                        }else{
                            // ErrorState is sent before the server's errorMessage is toasted.
                            sendStateEvent(TeamDataState.ErrorState)
                            showToast(it.errorMessage)
                        }
                    },{
                        showToast(it.localizedMessage)
                        sendStateEvent(TeamDataState.ErrorState)
                    })
            }
        }
    }


}
