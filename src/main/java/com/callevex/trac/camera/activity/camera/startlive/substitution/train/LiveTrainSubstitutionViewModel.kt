/*
 * Turns each substitution intent into one network call and reports the result as a state event or
 * a toast. handleIntents picks a branch by intent type. Each branch shows loading, then passes
 * requestData an API lambda, a success callback and a failure callback, and each callback hides
 * loading first. A response whose success flag is exactly true becomes a SubstitutionState.
 * Otherwise its errorMessage is shown as a toast.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution.train

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.PregameSettingRequest
import com.callevex.trac.camera.http.request.UpdateMemberRequest
import com.callevex.trac.camera.http.response.BatchAddTeamUserResponse
import com.callevex.trac.camera.http.response.PregameSettingResponse

class LiveTrainSubstitutionViewModel : BaseViewModel<LiveTrainSubstitutionViewModel.SubstitutionIntent, LiveTrainSubstitutionViewModel.SubstitutionState>() {
    sealed class SubstitutionIntent {
        data class GamePreSetting(val req: PregameSettingRequest) : SubstitutionIntent()
        data class SubstituteInGame(val req: PregameSettingRequest) : SubstitutionIntent()
        data class CreateMember(val info: BatchAddTeamUserRequest) : SubstitutionIntent()
        /**
         * homeTeam is never sent to the API. It is only copied into the success state as inField,
         * so the screen knows which side the edited member belongs to.
         */
        data class ModifyMember(
            val info: UpdateMemberRequest,
            val homeTeam: Boolean?
        ) : SubstitutionIntent()
    }

    sealed class SubstitutionState {
        /**
         * Emitted by both GamePreSetting and SubstituteInGame, so an observer cannot tell which
         * call produced it from the state alone.
         */
        data class SubstitutionSettingSuccess(val resp: PregameSettingResponse?) : SubstitutionState()
        data class CreateMember(val response: BatchAddTeamUserResponse?) : SubstitutionState()
        /**
         * Carries the request that was sent, not any server data, so the UI can apply the edit
         * locally.
         */
        data class ModifyMember(
            val request: UpdateMemberRequest,
            val inField: Boolean?
        ) : SubstitutionState()
    }

    override fun handleIntents(intent: SubstitutionIntent) {
        when (intent) {
            is SubstitutionIntent.GamePreSetting -> {
                showLoading()
                // The response is read null-safely here. For a null response, it?.success == true
                // is false, so the else branch runs and the toast gets a null message.
                requestData({ getApi().preSetting(intent.req) }, success = {
                    hideLoading()
                    if (it?.success == true) {
                        sendStateEvent(SubstitutionState.SubstitutionSettingSuccess(it?.data))
                    } else {
                        showToast(it?.errorMessage)
                    }
                }) {
                    // The failure path also hides loading, so the indicator is cleared whether the
                    // call succeeds or throws.
                    hideLoading()
                    showToast(it?.message)
                }
            }

            is SubstitutionIntent.SubstituteInGame -> {
                showLoading()
                requestData({ getApi().substituteInGame(intent.req) }, success = {
                    hideLoading()
                    if (it.success == true) {
                        sendStateEvent(SubstitutionState.SubstitutionSettingSuccess(it.data))
                    } else {
                        showToast(it.errorMessage)
                    }
                }) {
                    hideLoading()
                    showToast(it?.message)
                }
            }

            is SubstitutionIntent.CreateMember -> {
                showLoading()
                requestData({ getApi().batchAddTeamUsers(intent.info) }, success = {
                    hideLoading()
                    if (it.success == true) {
                        // The state event is sent before the success toast, and the toast uses the
                        // shared formation-save string.
                        sendStateEvent(SubstitutionState.CreateMember(it.data))
                        CustomToastUtil
                            .showResToast(
                                R.string.football_formation_save_success,
                                CustomToastUtil.Type.SUCCEED
                            )
                    } else {
                        showToast(it.errorMessage)
                    }
                }) {
                    hideLoading()
                    showToast(it?.localizedMessage)
                }
            }

            is SubstitutionIntent.ModifyMember -> {
                showLoading()
                requestData({ getApi().modifyTeamUser(intent.info) }, success = {
                    hideLoading()
                    if (it.success == true) {
                        // The state echoes intent.info and intent.homeTeam; the response body is
                        // ignored.
                        sendStateEvent(SubstitutionState.ModifyMember(
                            intent.info,
                            intent.homeTeam
                        ))
                        CustomToastUtil
                            .showResToast(
                                R.string.football_formation_save_success,
                                CustomToastUtil.Type.SUCCEED
                            )
                    } else {
                        showToast(it.errorMessage)
                    }
                }) {
                    hideLoading()
                    // Unlike the first two branches, the create and modify failures toast
                    // localizedMessage rather than message.
                    showToast(it?.localizedMessage)
                }

            }
        }
    }
}
