/*
 * Turns a match-list intent into one API call and reports the result as a single GetMatchList
 * state. On success it passes the list and the server's error code. On failure the list is null
 * and the exception message fills errorCode, so the fragment treats it as an empty result unless
 * that message equals "0008".
 */
package com.callevex.trac.camera.activity.usercenter.fragment.match

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.GetCloudVideoRequest

class MatchViewModel : BaseViewModel<MatchViewModel.MatchIntent, MatchViewModel.ViewState>() {
    sealed class ViewState {
        data class GetMatchList(
            val matchDetailBeanList: ArrayList<GameTimeBean>?,
            val errorCode: String?
        ) : ViewState()
    }

    sealed class MatchIntent {
        data class GetMatchList(val request: GetCloudVideoRequest) : MatchIntent()
    }

    /**
     * The null-safe chain means a response with no data still sends a state, with a null list.
     */
    override fun handleIntents(intent: MatchIntent) {
        when (intent) {
            is MatchIntent.GetMatchList ->
                requestData({ getApi().getUserGamePage(intent.request) }, success = {
                    sendStateEvent(ViewState.GetMatchList(it?.data?.gameDtoList, it?.errorCode))
                }, fail = { sendStateEvent(ViewState.GetMatchList(null, it?.localizedMessage)) }
                )
        }
    }
}
