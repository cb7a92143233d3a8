/*
 * Turns scoring-screen intents into backend calls and publishes each outcome as a ScoringState
 * through sendStateEvent, or as a toast. Every intent maps to one branch of handleIntents, and
 * each branch wraps one API call, or two in the case of StartGame, in requestData or
 * requestSerialData with a success and a fail callback. StartGame, UpdateScore and OpenAiAnalysis
 * show a loading indicator and hide it in both callbacks. A successful game start is also
 * broadcast app-wide by posting StartGameEvent on the default EventBus.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring

import app.event.StartGameEvent
import org.greenrobot.eventbus.EventBus
import com.callevex.trac.camera.activity.camera.startlive.record.BaseRecordCameraViewModel
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.extension.requestSerialData
import com.callevex.trac.camera.http.request.GameStartRequest
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
import com.callevex.trac.camera.http.request.OpenAIRequest
import com.callevex.trac.camera.http.request.RemoveEventRequest
import com.callevex.trac.camera.http.request.UpdateScoreRequest

class ScoringCameraViewModel :
    BaseRecordCameraViewModel<ScoringCameraViewModel.ScoringIntent, ScoringCameraViewModel.ScoringState>() {

    /**
     * Each subclass is handled by exactly one branch of handleIntents.
     */
    sealed class ScoringIntent {
        /**
         * isRecordScoring decides whether a video is created and whether a video index is read
         * from the result.
         */
        data class StartGame(
            val startRequest: GameStartRequest,
            val isRecordScoring: Boolean,
        ) : ScoringIntent()

        /**
         * isRevokeDelete is not sent to the server; it is copied unchanged into every AddEvent
         * state this intent produces.
         */
        data class AddEvent(
            val request: ActionEventBean,
            val isRevokeDelete: Boolean
        ) : ScoringIntent()

        data class ModifyEvent(val request: ActionEventBean) : ScoringIntent()

        /**
         * Only result is sent; score is carried through untouched to the AddEventScore state.
         */
        data class AddEventScore(
            val result: ActionEventBean,
            val score: Int,
        ) : ScoringIntent()

        data class RemoveEvent(val request: RemoveEventRequest) : ScoringIntent()

        data class UpdateScore(val request: UpdateScoreRequest) : ScoringIntent()

        data class OpenAiAnalysis(val request: OpenAIRequest) : ScoringIntent()
    }

    sealed class ScoringState {
        /**
         * videoIndex is null when scoring is not recorded, or when the second result's data is not
         * an Int.
         */
        data class StartGame(val videoIndex: Int?) : ScoringState()

        /**
         * Emitted for both AddEvent and ModifyEvent intents; ModifyEvent always passes
         * isRevokeDelete as false, and eventBean is null whenever result is false.
         */
        data class AddEvent(
            val eventBean: ActionEventBean?,
            val isRevokeDelete: Boolean,
            val result: Boolean
        ) : ScoringState()

        /**
         * Only emitted on success; rejections and failures produce just a toast.
         */
        data class AddEventScore(
            val result: ActionEventBean?,
            val score: Int,
        ) : ScoringState()

        /**
         * Holds the server's data on success, which may itself be null, and false on rejection or
         * request failure.
         */
        data class RemoveEvent(val result: Boolean?) : ScoringState()

        /**
         * Values come from the request that was sent, not from the server response.
         */
        data class UpdateScore(
            val homeScore: Int,
            val awayScore: Int,
            val homeOvertimeScore: Int?,
            val awayOvertimeScore: Int?,
        ) : ScoringState()

        /**
         * Emitted only when the response has success true and data true.
         */
        object AiAnalysisDone : ScoringState()
    }

    override fun handleIntents(intent: ScoringIntent) {
        when (intent) {
            is ScoringIntent.StartGame -> {
                showLoading()
                // Built from the game id even when it will not be used, because the video lambda
                // captures it.
                val videoIdRequest = GetVideoListByIdRequest(intent.startRequest.gameId)
                // The video request only runs when scoring is recorded; otherwise its slot yields null.
                requestSerialData(
                    { getApi().startGame(intent.startRequest) }, {
                        if (intent.isRecordScoring) getApi()
                            .createVideo(videoIdRequest) else null
                    },
                    success = {
                        hideLoading()
                        if (it[0]?.success == true) {
                            // Only the startGame result (index 0) decides success; the createVideo
                            // result is never checked for success, only its data is read below.
                            EventBus.getDefault().post(StartGameEvent)
                            val videoIndex = if (intent.isRecordScoring) {
                                // Safe cast: data 3 gives index 3, while a non-Int or null data,
                                // for example when createVideo failed, gives null instead of
                                // throwing.
                                it[1]?.data as? Int
                            } else null
                            sendStateEvent(ScoringState.StartGame(videoIndex))
                        } else {
                            // A rejected start emits no state, so observers only see the toast.
                            showToast(it[0]?.errorMessage)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.message)
                    }
                )
            }

            is ScoringIntent.AddEvent -> {
                // Every outcome here emits an AddEvent state, so the observer always gets a result
                // it can use to settle a pending add or revoke.
                requestData(
                    requestBody = { getApi().addGameEvent(intent.request)!! },
                    success = {
                        if (it.success == true) {
                            sendStateEvent(ScoringState.AddEvent(it.data, intent.isRevokeDelete,true))
                        } else {
                            sendStateEvent(ScoringState.AddEvent(null, intent.isRevokeDelete,false))
                            showToast(it.errorMessage)
                        }
                    },
                    fail = {
                        sendStateEvent(ScoringState.AddEvent(null, intent.isRevokeDelete,false))
                        showToast(it?.message)
                    }
                )
            }

            is ScoringIntent.ModifyEvent -> {
                // A server rejection only shows a toast, while a request failure also emits a
                // failed AddEvent state.
                requestData(
                    requestBody = { getApi().modifyGameEvent(intent.request) },
                    success = {
                        if (it.success == true) {
                            // Reuses the AddEvent state with isRevokeDelete false, so observers
                            // cannot tell a modify from a normal add by the state alone.
                            sendStateEvent(ScoringState.AddEvent(it.data, false,true))
                        } else {
                            showToast(it.errorMessage)
                        }
                    },
                    fail = {
                        sendStateEvent(ScoringState.AddEvent(null, false,false))
                        showToast(it?.message)
                    }
                )
            }

            is ScoringIntent.AddEventScore -> {
                // Uses the same addGameEvent endpoint as AddEvent but answers with AddEventScore
                // so the score travels with the saved event.
                requestData(
                    requestBody = { getApi().addGameEvent(intent.result)!! },
                    success = {
                        if (it.success == true) {
                            sendStateEvent(
                                ScoringState.AddEventScore(
                                    it.data,
                                    intent.score
                                )
                            )
                        } else {
                            showToast(it.errorMessage)
                        }
                    },
                    fail = {
                        showToast(it?.message)
                    }
                )
            }

            is ScoringIntent.RemoveEvent -> {
                // As with AddEvent, every outcome emits a RemoveEvent state.
                requestData(
                    requestBody = { getApi().removeGameEvent(intent.request) },
                    success = {
                        if (it.success == true) {
                            sendStateEvent(ScoringState.RemoveEvent(it.data))
                        } else {
                            sendStateEvent(ScoringState.RemoveEvent(false))
                            showToast(it.errorMessage)
                        }
                    },
                    fail = {
                        sendStateEvent(ScoringState.RemoveEvent(false))
                        showToast(it?.message)
                    }
                )
            }

            is ScoringIntent.UpdateScore -> {
                // The loading indicator is hidden first in both callbacks, before any state or
                // toast.
                showLoading()
                requestData(
                    requestBody = { getApi().modifyGameScore(intent.request) },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            // The new scores are echoed from the request, so overtime scores stay
                            // null if the request left them null.
                            sendStateEvent(
                                ScoringState.UpdateScore(
                                    intent.request.homeScore,
                                    intent.request.awayScore,
                                    intent.request.homeOvertimeScore,
                                    intent.request.awayOvertimeScore
                                )
                            )
                        } else {
                            showToast(it.errorMessage)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.message)
                    }
                )
            }

            is ScoringIntent.OpenAiAnalysis -> {
                showLoading()
                // Unlike UpdateScore, hideLoading runs after the state or toast in both callbacks,
                // and the fail path shows localizedMessage rather than message.
                requestData(
                    requestBody = {
                        getApi().openAiService(intent.request)!!
                    },
                    success = {
                        if (it.success == true && it.data == true) {
                            sendStateEvent(ScoringState.AiAnalysisDone)
                        } else {
                            // A response with success true but data other than true also ends
                            // here, showing whatever errorMessage it carries.
                            showToast(it.errorMessage)
                        }
                        hideLoading()
                    },
                    fail = {
                        showToast(it?.localizedMessage)
                        hideLoading()
                    }
                )
            }
        }
    }
}
