/*
 * Turns formation-screen intents into network calls and reports each outcome as a state event or a
 * toast. Every branch follows one pattern: show loading, run the request, hide loading in both the
 * success and failure callbacks, then emit a state only when the response reports success. Loading
 * display, toasts and state delivery go through the inherited base view model. A successful save
 * also posts a global update event.
 */
package com.callevex.trac.camera.activity.football.formation

import app.event.FootballFormationUpdateEvent
import org.greenrobot.eventbus.EventBus
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.extension.requestSerialData
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.FootballFormationRequest
import com.callevex.trac.camera.http.request.GetMemberListRequest
import com.callevex.trac.camera.http.request.UpdateMemberRequest
import com.callevex.trac.camera.http.response.BatchAddTeamUserResponse
import com.callevex.trac.camera.http.response.FootballFormationResponse

/**
 * The generic arguments tie this view model to the intent and state hierarchies declared inside
 * it.
 */
class FootballFormationViewModel :
    BaseViewModel<FootballFormationViewModel.FormationIntent, FootballFormationViewModel.FootballFormationState>() {

    /**
     * Each intent type starts its own independent request; nothing here stops a second intent from
     * starting while an earlier one is still loading.
     */
    override fun handleIntents(intent: FormationIntent) {
        when (intent) {

            is FormationIntent.GetFormationData -> {
                showLoading()
                // Fetches the member list and the formation together and hands both results to one
                // success callback; a missing team id is sent as 0L.
                requestSerialData(
                    { getApi().getTeamUserList(GetMemberListRequest(intent.info.teamId ?: 0L)) },
                        { getApi().getGameFormation(intent.info) },
                    success = {
                        hideLoading()
                        // The member list is whichever response carries a List; the other one is the formation
                        sendStateEvent(
                            FootballFormationState.GetFormationData(
                                if (it[0].data !is FootballFormationResponse) {
                                    // Because `as?` is used here, the formation becomes null when
                                    // neither response holds one.
                                    it[1].data as? FootballFormationResponse
                                } else {
                                    it[0].data as FootballFormationResponse
                                },
                                if (it[0].data is List<*>) {
                                    // The check covers only the outer List type; if it[0] is a
                                    // List, the members come from it[0] and the formation from
                                    // it[1].
                                    it[0].data as List<MemberBean>
                                } else {
                                    it[1].data as? List<MemberBean>
                                }
                            )
                        )
                    },
                    fail = {
                        hideLoading()
                        sendStateEvent(FootballFormationState.ResetState)
                        showToast(it?.localizedMessage)
                    }
                )
            }

            is FormationIntent.SaveFormationData -> {
                showLoading()
                requestData(
                    { getApi().saveGameFormation(intent.info)!! },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            // The ids come from the request just saved, not from the response;
                            // mapNotNull drops positions without a team user, so eleven positions
                            // with two empty slots give nine ids, and a null arrangement gives a
                            // null list.
                            sendStateEvent(FootballFormationState.SaveFormationData(intent.info.gameFormationArrangement?.mapNotNull { position -> position.teamUserId }))
                            CustomToastUtil.showResToast(
                                R.string.football_formation_save_success,
                                CustomToastUtil.Type.SUCCEED
                            )
                            // The event is posted only after the state and the toast, and only on
                            // a successful save, so other EventBus subscribers can refresh.
                            EventBus.getDefault().post(FootballFormationUpdateEvent)
                        } else {
                            // When the server reports failure, only its error message is shown and
                            // no state is emitted.
                            showToast(it.errorMessage)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    }
                )
            }

            is FormationIntent.CreateMember -> {
                showLoading()
                requestData(
                    { getApi().batchAddTeamUsers(intent.info ) },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            // The response data may be null, and that null is passed straight
                            // through to the state.
                            sendStateEvent(FootballFormationState.CreateMember(it.data))
                            CustomToastUtil.showResToast(
                                R.string.football_formation_save_success,
                                CustomToastUtil.Type.SUCCEED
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

            is FormationIntent.ModifyMember -> {
                showLoading()
                requestData(
                    {
                        // Only the id, squad number and name are copied into the update request;
                        // other MemberBean fields are not sent.
                        getApi().modifyTeamUser(
                            UpdateMemberRequest().apply {
                                this.teamUserId = intent.info.teamUserId
                                this.squadNumber = intent.info.squadNumber
                                this.userName = intent.info.userName
                            }
                        )
                    },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            // The state carries the locally edited bean rather than server data,
                            // because the response body is not read beyond its success flag.
                            sendStateEvent(FootballFormationState.ModifyMember(intent.info))
                            CustomToastUtil.showResToast(
                                R.string.football_formation_save_success,
                                CustomToastUtil.Type.SUCCEED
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

        }
    }

    /**
     * Each intent wraps the request or bean that its handler sends to the API.
     */
    sealed class FormationIntent {

        data class GetFormationData(val info: FootballFormationRequest) : FormationIntent()

        data class SaveFormationData(val info: FootballFormationRequest) : FormationIntent()

        data class CreateMember(val info: BatchAddTeamUserRequest) : FormationIntent()

        data class ModifyMember(val info: MemberBean) : FormationIntent()
    }

    /**
     * Each state is emitted by exactly one intent branch; ResetState is the only one emitted on a
     * failure path.
     */
    sealed class FootballFormationState {

        data class GetFormationData(val formation: FootballFormationResponse?, val memberList: List<MemberBean>?) : FootballFormationState()

        /**
         * A null list means the saved formation had no arrangement.
         */
        data class SaveFormationData(val teamUserIdList: List<Long>?) : FootballFormationState()

        object ResetState : FootballFormationState()

        data class CreateMember(val resp: BatchAddTeamUserResponse?) : FootballFormationState()

        data class ModifyMember(val req: MemberBean) : FootballFormationState()
    }

}
