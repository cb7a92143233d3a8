/*
 * Turns league group intents into server calls and reports the outcome as State events.
 * handleIntents sends each of the five intents to one API call through requestData, which takes a
 * request lambda plus success and fail callbacks. The group list loads without a loading
 * indicator. The other four calls show one first and hide it in both callbacks. Results reach the
 * screen through sendStateEvent. Failures either show a toast or, for deletion, become a
 * DeleteGroupError state.
 */
package com.callevex.trac.camera.activity.league.grouplist

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.LeagueGroupBean
import com.callevex.trac.camera.bean.LeagueGroupRankBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.AddLeagueGameGroupRequest
import com.callevex.trac.camera.http.request.ConfirmLeagueGroupRankRequest
import com.callevex.trac.camera.http.request.QueryLeagueGameGroupRequest
import com.callevex.trac.camera.http.request.UpdateLeagueGameGroupRequest

class LeagueGroupPartViewModel : BaseViewModel<LeagueGroupPartViewModel.Intent, LeagueGroupPartViewModel.State>() {

    /**
     * 用户意图
     */
    sealed class Intent {

        data class RequestGroupList(val leagueGameId: Long?) : Intent()

        data class DeleteGroup(val req: QueryLeagueGameGroupRequest) : Intent()

        data class EditGroupName(val req: UpdateLeagueGameGroupRequest) : Intent()

        data class RequestGroupRank(val req: QueryLeagueGameGroupRequest) : Intent()

        data class ConfirmGroupRank(val req: ConfirmLeagueGroupRankRequest) : Intent()

    }

    /**
     * Chooses a branch with a chain of type checks. Each of the five Intent subclasses has its own
     * branch, and each call starts exactly one request.
     */
    override fun handleIntents(intent: Intent) {
        if (intent is Intent.RequestGroupList) {
            // This branch does not check the response's success flag, so any response that arrives
            // emits its data as is. On failure it still emits RequestGroupListSuccess, with a null
            // list, so the screen always gets a state to render, and also shows a toast.
            requestData(
                requestBody = {
                    getApi().listLeagueGameGroup(
                        AddLeagueGameGroupRequest(
                            leagueGameId = intent.leagueGameId
                        )
                    )!!
                },
                success = {
                    sendStateEvent(
                        State.RequestGroupListSuccess(
                            list = it.data
                        )
                    )
                },
                fail = {
                    sendStateEvent(
                        State.RequestGroupListSuccess(
                            list = null
                        )
                    )
                    showToast(it?.localizedMessage)
                }
            )
        }

        else if (intent is Intent.EditGroupName) {
            // Pairs with the hideLoading calls in both callbacks below. If either callback skipped
            // hideLoading, the indicator would stay up after that outcome.
            showLoading()
            requestData(
                requestBody = { getApi().updateLeagueGameGroup(intent.req)!! },
                success = {
                    hideLoading()
                    if (it.success == true) {
                        sendStateEvent(State.EditGroupNameSuccess)
                    } else {
                        showToast(it.errorMessage)
                    }
                },
                fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                }
            )
        }

        else if (intent is Intent.DeleteGroup) {
            // Unlike the other write calls, deletion reports errors as state rather than a toast,
            // so the screen can react to the server's errorCode.
            showLoading()
            requestData(
                requestBody = { getApi().deleteLeagueGameGroup(intent.req)!! },
                success = {
                    hideLoading()
                    if (it.success == true) {
                        sendStateEvent(State.DeleteGroupSuccess)
                    } else {
                        sendStateEvent(
                            State.DeleteGroupError(
                                errorCode = it.errorCode,
                                errorMessage = it.errorMessage
                            )
                        )
                    }
                },
                fail = {
                    hideLoading()
                    sendStateEvent(
                        State.DeleteGroupError(
                            errorCode = null,
                            errorMessage = it?.localizedMessage
                        )
                    )
                }
            )
        }
        
        else if (intent is Intent.RequestGroupRank) {
            showLoading()
            requestData(
                requestBody = { getApi().listGroupRankings(intent.req)!! },
                success = {
                    hideLoading()
                    if (it.success == true) {
                        sendStateEvent(
                            State.RequestGroupRankSuccess(
                                groupId = intent.req.leagueGameGroupId,
                                list = it.data
                            )
                        )
                    } else {
                        showToast(it.errorMessage)
                    }
                },
                fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                }
            )
        }
        
        else if (intent is Intent.ConfirmGroupRank) {
            showLoading()
            requestData(
                requestBody = { getApi().confirmGroupRankings(intent.req)!! },
                success = {
                    hideLoading()
                    if (it.success == true) {
                        sendStateEvent(State.ConfirmGroupRankSuccess)
                    } else {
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

    /**
     * 状态
     */
    sealed class State {

        /**
         * A null list means either that the request failed or that the server returned no data.
         */
        data class RequestGroupListSuccess(val list: List<LeagueGroupBean>?) : State()

        object DeleteGroupSuccess : State()

        /**
         * errorCode is non-null only when the server answered with success not true.
         */
        data class DeleteGroupError(val errorCode: String?, val errorMessage: String?) : State()

        object EditGroupNameSuccess : State()

        /**
         * groupId echoes the request's leagueGameGroupId and is null if the request left it unset.
         */
        data class RequestGroupRankSuccess(val groupId: Int?, val list: List<LeagueGroupRankBean>?) : State()

        object ConfirmGroupRankSuccess : State()

    }

}
