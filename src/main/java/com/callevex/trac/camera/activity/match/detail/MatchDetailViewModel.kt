/*
 * Runs a match detail screen by mapping each intent to one request sent through requestData on the
 * getApi() service, then reporting the outcome as a State event, a toast, or new LiveData values.
 * Loading a match is the entry point. A successful GetMatchInfo stores the detail in
 * detailLiveData and then dispatches two follow-up intents, for the record type list and for the
 * record list, reusing the same request. The record list step reads detailLiveData to mark
 * home-team events, so it relies on the detail having been stored first. Most callbacks end by
 * hiding the loading indicator, whether or not their intent showed it.
 */
package com.callevex.trac.camera.activity.match.detail

import androidx.lifecycle.MutableLiveData
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.bean.MatchScoreRecordBean
import com.callevex.trac.camera.bean.MatchScoreRecordTypeBean
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.OrgSubscriptionStatus
import com.callevex.trac.camera.bean.PackageServerInfoBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.EndGameRequest
import com.callevex.trac.camera.http.request.GameListByGameIdListRequest
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.GenerateScoreSheetRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.callevex.trac.camera.http.request.OpenAIRequest
import com.callevex.trac.camera.http.request.ServiceInfoRequest
import com.callevex.trac.camera.http.response.GameEndResponse

/**
 * handleIntents is the single entry point for every Intent2. Results leave either through
 * sendStateEvent as State objects or through the LiveData fields below.
 */
class MatchDetailViewModel : BaseViewModel<MatchDetailViewModel.Intent2, MatchDetailViewModel.State>() {


    /**
     * Each subclass selects one branch of handleIntents. The subclasses that carry only a gameId
     * have their request object built inside that branch.
     */
    sealed class Intent2 {
        data class GetMatchInfo(val request: MatchInfoRequest) : Intent2()
        data class EndGame(val request: EndGameRequest) : Intent2()
        data class GetMatchScoreRecordTypeList(val request: MatchInfoRequest) : Intent2()
        data class GetMatchScoreRecordList(val request: MatchInfoRequest) : Intent2()
        data class GetAiSubscribeInfo(val request: ServiceInfoRequest) : Intent2()
        data class OpenAiAnalysis(val request: OpenAIRequest) : Intent2()
        data class GetScoringSettingData(val gameId: Long) : Intent2()
        data class GetAIChooseMemberData(val gameId: Long) : Intent2()
        data class ListGameScore(val request: GameListByGameIdListRequest) : Intent2()
        data class GenerateScoreSheet(val gameId: Long) : Intent2()
    }


    /**
     * Holds the match events after isHomeEvent has been set on each one. An unsuccessful or failed
     * request sets an empty list, so observers get no stale events.
     */
    var recordListLiveData: MutableLiveData<List<MatchScoreRecordBean>?> = MutableLiveData()
    /**
     * Holds the event options. As with the record list, an unsuccessful or failed request sets an
     * empty list.
     */
    var recordTypeListLiveData: MutableLiveData<List<MatchScoreRecordTypeBean>?> = MutableLiveData()
    /**
     * Set only by a successful GetMatchInfo. The record list branch reads homeTeamId from it.
     */
    var detailLiveData: MutableLiveData<MathDetailBean?> = MutableLiveData()

    val memberStatisticServiceStatusLiveData = MutableLiveData<OrgSubscriptionStatus>()
    val teamStatisticServiceStatusLiveData = MutableLiveData<OrgSubscriptionStatus>()
    val statisticServiceStatusLiveData = MutableLiveData<OrgSubscriptionStatus>()
    var scrollToLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Error is sent only by GetMatchInfo, and EmptyRecords only by the record list branch. Other
     * failures surface as toasts, or produce no event at all.
     */
    sealed class State {
        data class GetMatchInfo(val infoBean: MathDetailBean?) : State()
        data class EndGameSuccess(val info: GameEndResponse?) : State()
        data class GetMatchScoreRecordList(val videoList: List<MatchScoreRecordBean>?) : State()
        data class GetMatchScoreRecordTypeList(val typeList: List<MatchScoreRecordTypeBean>?) : State()
        object Error : State()
        object EmptyRecords : State()
        data class GetAiSubscribeInfo(val serverInfoBean: PackageServerInfoBean?) : State()
        object OpenAiSucceeded : State()
        data class GetScoringSettingDataSuccess(val response: PregameSetUpTeamBean?) : State()
        data class GetAIChooseMemberDataSuccess(val response: PregameSetUpTeamBean?) : State()
        data class ListGameScore(val gameTimeBean: GameTimeBean?) : State()
    }

    /**
     * A type-checked if/else chain in which exactly one branch runs per intent. ListGameScore and
     * GenerateScoreSheet show no loading indicator and pass no fail handler.
     */
    override fun handleIntents(intent: Intent2) {
        if (intent is Intent2.GetMatchInfo) {
            showLoading()
            requestData(
                requestBody = { getApi().getGameInfo(intent.request)!! },
                success = {
                    if (it.success == true) {
                        // The detail is stored before the follow-ups are dispatched, so the record
                        // list callback can read homeTeamId from detailLiveData.
                        detailLiveData.setValue(it.data)
                        sendStateEvent(State.GetMatchInfo(it.data))
                        // Both follow-ups reuse this request and call hideLoading in their own
                        // callbacks without showing the indicator. One successful match load
                        // therefore leads to three hideLoading calls: this one plus one from each
                        // follow-up.
                        handleIntents(Intent2.GetMatchScoreRecordTypeList(intent.request))
                        handleIntents(Intent2.GetMatchScoreRecordList(intent.request))
                    } else {
                        // An unsuccessful response sends Error and also shows the server's
                        // errorMessage.
                        sendStateEvent(State.Error)
                        showToast(it.errorMessage)
                    }
                    hideLoading()
                },
                fail = {
                    sendStateEvent(State.Error)
                    hideLoading()
                }
            )
        } else if (intent is Intent2.EndGame) {
            // If the server response is unsuccessful, only a toast is shown and no State is sent.
            showLoading(true)
            requestData(
                requestBody = { getApi().endGameV2(intent.request)!! },
                success = {
                    if (it.success == true) {
                        sendStateEvent(State.EndGameSuccess(it.data))
                    } else {
                        showToast(it.errorMessage)
                    }
                    hideLoading()
                },
                fail = {
                    showToast(it?.localizedMessage)
                    hideLoading()
                }
            )

        } else if (intent is Intent2.GetMatchScoreRecordList) {
            requestData(
                requestBody = { getApi().listGameEvents(intent.request)!! },
                success = {
                    if (it.success == true) {
                        // An event is marked as home only when its teamId equals the stored
                        // homeTeamId. For example, with homeTeamId 7, an event with teamId 7 gets
                        // true and one with teamId 9 gets false. If no detail is stored, the left
                        // side of the comparison is null.
                        it.data?.forEach { bean ->
                            bean.isHomeEvent = detailLiveData.value?.homeTeamId == bean.teamId
                        }
                        recordListLiveData.setValue(it.data)
                        sendStateEvent(State.GetMatchScoreRecordList(it.data))
                    } else {
                        // An unsuccessful response is handled exactly like a transport failure: an
                        // empty list plus EmptyRecords.
                        recordListLiveData.setValue(emptyList())
                        sendStateEvent(State.EmptyRecords)
                    }
                    hideLoading()
                },
                fail = {
                    recordListLiveData.setValue(emptyList())
                    sendStateEvent(State.EmptyRecords)
                    hideLoading()
                }
            )
        } else if (intent is Intent2.GetMatchScoreRecordTypeList) {
            requestData(
                requestBody = { getApi().listGameEventOptions(intent.request)!! },
                success = {
                    if (it.success == true) {
                        // A State is sent only on success. The else branch and the fail handler
                        // clear the list without notifying through sendStateEvent.
                        recordTypeListLiveData.setValue(it.data)
                        sendStateEvent(State.GetMatchScoreRecordTypeList(it.data))
                    } else {
                        recordTypeListLiveData.setValue(emptyList())
                    }
                    hideLoading()
                },
                fail = {
                    recordTypeListLiveData.setValue(emptyList())
                    hideLoading()
                }
            )
        } else if (intent is Intent2.GetAiSubscribeInfo) {
            // The subscription info is passed on as-is in GetAiSubscribeInfo, and any checks on it
            // are left to the observer.
            showLoading()
            requestData(
                requestBody = { getApi().getServiceInfo(intent.request)!! },
                success = {
                    if (it.success == true) {
                        sendStateEvent(State.GetAiSubscribeInfo(it.data))
                    } else {
                        showToast(it.errorMessage)
                    }
                    hideLoading()
                },
                fail = {
                    showToast(it?.localizedMessage)
                    hideLoading()
                }
            )
        } else if (intent is Intent2.OpenAiAnalysis) {
            showLoading()
            requestData(
                requestBody = { getApi().openAiService(intent.request)!! },
                success = {
                    if (it.success == true && it.data == true) {
                        sendStateEvent(State.OpenAiSucceeded)
                    } else {
                        showToast(it.errorMessage)
                    }
                    hideLoading()
                },
                fail = {
                    showToast(it?.localizedMessage)
                    hideLoading()
                }
            )
        } else if (intent is Intent2.GetScoringSettingData) {
            // The indicator is hidden before the result is checked. An unsuccessful response sends
            // nothing and shows no toast; only a transport failure shows a message.
            showLoading(true)
            requestData(
                requestBody = { getApi().getGamePreData(GamePreDataRequest(intent.gameId))!! },
                success = {
                    hideLoading()
                    if (it.success == true) {
                        sendStateEvent(State.GetScoringSettingDataSuccess(it.data))
                    }
                },
                fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                }
            )
        } else if (intent is Intent2.GetAIChooseMemberData) {
            // Same shape as GetScoringSettingData, but it calls a different endpoint and reports
            // through GetAIChooseMemberDataSuccess.
            showLoading(true)
            requestData(
                requestBody = { getApi().getAiGameInfoForPregame(GamePreDataRequest(intent.gameId))!! },
                success = {
                    hideLoading()
                    if (it.success == true) {
                        sendStateEvent(State.GetAIChooseMemberDataSuccess(it.data))
                    }
                },
                fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                }
            )
        } else if (intent is Intent2.ListGameScore) {
            requestData(
                requestBody = { getApi().listGameScore(intent.request)!! },
                success = {
                    if (it.success == true) {
                        // Only the first entry of the returned list is reported. An empty or null
                        // list produces ListGameScore(null). An unsuccessful response sends
                        // nothing.
                        sendStateEvent(State.ListGameScore(it.data?.firstOrNull()))
                    }
                }
            )
        }else if (intent is Intent2.GenerateScoreSheet) {
            // No success or fail callback is passed, so the outcome of generating the score sheet
            // never reaches the screen through State or a toast.
            requestData(
                requestBody = { getApi().generateScoreSheet(GenerateScoreSheetRequest(intent.gameId))!! }
            )
        }
    }

}
