/*
 * Turns lineup and roster intents from a live-game screen into member API calls and reports the
 * results back as state events. Each event shows a loading indicator, launches one request through
 * launchHttp, and hides the indicator in both the success and error callbacks before handling the
 * outcome. A response counts as successful only when its success flag is exactly true. Otherwise
 * its error message is shown as a toast. Member creation and update also show a save-success toast
 * and copy the event's homeTeam flag into the resulting state.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.extension.launchHttp
import com.callevex.trac.camera.extension.memberApi
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.PregameSettingRequest
import com.callevex.trac.camera.http.request.UpdateMemberRequest
import com.callevex.trac.camera.http.response.BatchAddTeamUserResponse
import com.callevex.trac.camera.http.response.PregameSettingResponse

class LiveSubstitutionViewModel : BaseViewModel<LiveSubstitutionViewModel.Event, LiveSubstitutionViewModel.State>() {

    /**
     * Dispatches with an if/else chain on the event type, so any Event subclass without a branch
     * here does nothing.
     */
    override fun handleIntents(intent: Event) {
        if (intent is Event.GamePreSetting) {
            showLoading()
            launchHttp({ memberApi().pregameSetting(intent.req) },
                success = { it: BaseHttpResponse<PregameSettingResponse> ->
                    hideLoading()
                    if (it.success == true) {
                        // The data field can be null even when success is true, which is why the
                        // state's response field is nullable.
                        sendStateEvent(State.SubstitutionSettingSuccess(it.data))
                    } else {
                        showToast(it.errorMessage)
                    }
                }, error = {
                    hideLoading()
                    showToast(it.message)
                })
        } else if (intent is Event.SubstituteInGame) {
            showLoading()
            // This call takes the same request type and ends in the same
            // SubstitutionSettingSuccess state as the pregame setting call, so an observer of the
            // state cannot tell which of the two produced it.
            launchHttp({ memberApi().substituteInGame(intent.req) },
                success = { it: BaseHttpResponse<PregameSettingResponse> ->
                    hideLoading()
                    if (it.success == true) {
                        sendStateEvent(State.SubstitutionSettingSuccess(it.data))
                    } else {
                        showToast(it.errorMessage)
                    }
                }, error = {
                    hideLoading()
                    showToast(it.message)
                })
        } else if (intent is Event.CreateMember) {
            showLoading()
            launchHttp({ memberApi().batchAddTeamUser(intent.info) },
                success = { it: BaseHttpResponse<BatchAddTeamUserResponse> ->
                    hideLoading()
                    if (it.success == true) {
                        // The created-member data comes from the response, but homeTeam comes from
                        // the originating event.
                        sendStateEvent(State.CreateMember(it.data, intent.homeTeam))
                        CustomToastUtil.show(
                            R.string.football_formation_save_success,
                            CustomToastUtil.Type.SUCCEED
                        )
                    } else {
                        showToast(it.errorMessage)
                    }
                }, error = {
                    hideLoading()
                    showToast(it.localizedMessage)
                })
        } else if (intent is Event.ModifyMember) {
            showLoading()
            launchHttp({ memberApi().updateMember(intent.info) },
                success = { it: BaseHttpResponse<Boolean> ->
                    hideLoading()
                    if (it.success == true) {
                        // The Boolean response body is not read. The state carries the submitted
                        // request instead, so observers receive the values that were sent.
                        sendStateEvent(State.ModifyMember(intent.info, intent.homeTeam))
                        CustomToastUtil.show(
                            R.string.football_formation_save_success,
                            CustomToastUtil.Type.SUCCEED
                        )
                    } else {
                        showToast(it.errorMessage)
                    }
                }, error = {
                    hideLoading()
                    showToast(it.localizedMessage)
                })
        }
    }

    /**
     * Each event maps to exactly one member API call in handleIntents.
     */
    sealed class Event {
        data class GamePreSetting(val req: PregameSettingRequest) : Event()
        data class SubstituteInGame(val req: PregameSettingRequest) : Event()
        data class CreateMember(val info: BatchAddTeamUserRequest, val homeTeam: Boolean) : Event()
        data class ModifyMember(val info: UpdateMemberRequest, val homeTeam: Boolean) : Event()
    }

    /**
     * Outcomes sent only after a response whose success flag is true.
     */
    sealed class State {
        data class SubstitutionSettingSuccess(val resp: PregameSettingResponse?) : State()
        data class CreateMember(val resp: BatchAddTeamUserResponse?, val homeTeam: Boolean) :
            State()

        data class ModifyMember(val req: UpdateMemberRequest, val homeTeam: Boolean) : State()
    }
}
