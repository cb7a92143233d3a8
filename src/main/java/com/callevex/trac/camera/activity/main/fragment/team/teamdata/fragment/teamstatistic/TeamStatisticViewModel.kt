/*
 * Builds the data for the team statistic screen from one request. It starts the basic and advance
 * statistic calls and turns each response body into at most one list item, tagged as basic or
 * advance. Both lists are then sent together in a single state event. The loading indicator is
 * shown before the calls and hidden on success or failure. A failure shows a toast with the error
 * message and sends no state.
 */
package com.callevex.trac.camera.activity.main.fragment.team.teamdata.fragment.teamstatistic

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.CloudVideoStatisticMultipleItem
import com.callevex.trac.camera.extension.launchRequests
import com.callevex.trac.camera.extension.memberApi
import com.callevex.trac.camera.http.request.TeamStatisticRequest

class TeamStatisticViewModel :
    BaseViewModel<TeamStatisticViewModel.TeamStatisticIntent, TeamStatisticViewModel.TeamStatisticState>() {

    /**
     * Only one intent exists, and its request object goes unchanged to both statistic calls.
     */
    sealed class TeamStatisticIntent {
        data class GetAllStatisticData(val req: TeamStatisticRequest) : TeamStatisticIntent()
    }

    sealed class TeamStatisticState {
        /**
         * Each list holds zero or one item. An empty list means that call returned no body, or a
         * body whose type was null.
         */
        data class GetAllStatisticData(
            val basicData: List<CloudVideoStatisticMultipleItem>,
            val advanceData: List<CloudVideoStatisticMultipleItem>
        ) : TeamStatisticState()
    }

    override fun handleIntents(intent: TeamStatisticIntent) {
        when (intent) {
            is TeamStatisticIntent.GetAllStatisticData -> {

                // hideLoading runs in both onSuccess and onFailure, so the indicator is cleared
                // however the requests end.
                showLoading()

                // Both requests run together; onSuccess receives the responses in request order
                launchRequests(
                    requests = arrayOf(
                        { memberApi.getBasicStatistic(intent.req) },
                        { memberApi.getAdvanceStatistic(intent.req) }
                    ),
                    onSuccess = {
                        hideLoading()
                        val basicDataList = ArrayList<CloudVideoStatisticMultipleItem>()
                        val advanceDataList = ArrayList<CloudVideoStatisticMultipleItem>()

                        val basicData = it[0].data
                        val advanceData = it[1].data

                        basicData?.let {
                            // The body's type becomes the item's itemType, so a body with a null
                            // type is dropped instead of added.
                            if (basicData.type != null) {
                                basicDataList.add(
                                    CloudVideoStatisticMultipleItem(
                                        t = basicData,
                                        itemType = basicData.type!!,
                                        isBasicData = true,
                                    )
                                )
                            }
                        }

                        advanceData?.let {
                            // Same rule as the basic branch. Here isBasicData is false, which sets
                            // these items apart from the basic ones.
                            if (advanceData.type != null) {
                                advanceDataList.add(
                                    CloudVideoStatisticMultipleItem(
                                        t = advanceData,
                                        itemType = advanceData.type!!,
                                        isBasicData = false,
                                    )
                                )
                            }
                        }

                        sendStateEvent(TeamStatisticState.GetAllStatisticData(basicDataList, advanceDataList))
                    },
                    onFailure = {
                        hideLoading()
                        showToast(it.localizedMessage)
                    }
                )
            }
        }
    }
}
