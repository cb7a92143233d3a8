/*
 * Loads a team's statistics by sending two API calls, one for basic and one for advanced game
 * data, both built from the same request carried by the single intent. The loading indicator is
 * shown before the calls and hidden on both success and failure. The result list is read by
 * position: index 0 fills the basic list and index 1 fills the advanced list. Both lists go out in
 * one success state, and a failure only shows its message as a toast.
 */
package com.callevex.trac.camera.activity.main.fragment.team.fragment.teamstatistic

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.activity.main.fragment.team.fragment.memberstatistic.MemberStatisticDataFragment
import com.callevex.trac.camera.bean.CloudVideoStatisticMultipleItem
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestSerialData
import com.callevex.trac.camera.http.request.TeamStatisticRequest
import com.callevex.trac.camera.http.response.MemberStatisticResponse

class TeamStatisticViewModel : BaseViewModel<TeamStatisticViewModel.TeamStatisticIntent,
        TeamStatisticViewModel.TeamStatisticState>() {

    var fragmentList: java.util.ArrayList<MemberStatisticDataFragment>? = null


    override fun handleIntents(intent: TeamStatisticIntent) {
        when (intent) {
            is TeamStatisticIntent.GetAllStatisticIntent -> {
                // Both the success and fail callbacks call hideLoading, so every path that shows
                // the indicator also hides it.
                showLoading()
                // The spread operator passes each suspend lambda as a separate vararg argument,
                // and both lambdas reuse intent.request unchanged.
                requestSerialData(*arrayOf<suspend () ->
                BaseHttpResponse<MemberStatisticResponse>>({
                    getApi().getTeamFormGameBasicData(intent.request)
                }, {
                    getApi().getTeamFormGameAdvancedData(intent.request)
                }),
                        success = {
                            hideLoading()

                            val listBasic :ArrayList<CloudVideoStatisticMultipleItem> = arrayListOf();
                            val listAdvance :ArrayList<CloudVideoStatisticMultipleItem> = arrayListOf();

                            if(it?.get(0)?.data?.type!=null){
                                // An item is added only when data.type is non-null, so each list
                                // holds zero or one entry; if the result list itself is null, both
                                // lists stay empty and the success state is still sent.
                                listBasic.add(CloudVideoStatisticMultipleItem(it[0].data,
                                    it[0].data?.type!!,true))
                            }

                            if(it?.get(1)?.data?.type!=null){
                                // The false flag marks this item as advanced data, where the basic
                                // item above passes true.
                                listAdvance.add(CloudVideoStatisticMultipleItem(
                                    it[1].data,it[1].data?.type!!,false))
                            }

                            sendStateEvent(
                                TeamStatisticState
                                    .GetAllStatisticSuccessState(listBasic,listAdvance)
                            )

                        },
                        fail = {
                            hideLoading()
                            showToast(it?.localizedMessage)
                        })
            }
        }


    }

    sealed class TeamStatisticIntent {
        data class GetAllStatisticIntent(
            val request : TeamStatisticRequest
        ): TeamStatisticIntent() {
            /**
             * The label says GetAllStatisticData rather than the class name, so logs show that
             * text.
             */
            override fun toString(): String = "GetAllStatisticData(req=$request)"
        }

    }

    sealed class TeamStatisticState {
        /**
         * Either list may be empty when the matching response had no type.
         */
        data class GetAllStatisticSuccessState(
            val basicData : List<CloudVideoStatisticMultipleItem>,
            val advanceData : List<CloudVideoStatisticMultipleItem>): TeamStatisticState() {
            override fun toString(): String =
                "GetAllStatisticData(basicData=$basicData, advanceData=$advanceData)"
        }

    }

}
