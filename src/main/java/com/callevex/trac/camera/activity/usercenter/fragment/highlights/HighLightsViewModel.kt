/*
 * Turns highlight-screen intents into network calls and reports each outcome as a state event.
 * handleIntents maps every intent subtype to one API call through requestData, and that call's
 * success or fail callback emits the matching HighLightsState, or a toast for some failures.
 * Values carried on an intent, such as refresh, firstRequest or videoId, are copied into the
 * resulting state so the observer can tell which request a result answers.
 */
package com.callevex.trac.camera.activity.usercenter.fragment.highlights

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.bean.GetUserVideoInfoBean
import com.callevex.trac.camera.bean.HighLightVideoOptionBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CollectVideoRequest
import com.callevex.trac.camera.http.request.GetVideoInfoRequest
import com.callevex.trac.camera.http.request.HighLightTabRequest
import com.callevex.trac.camera.http.response.UserHighLightsVideoListResponse

class HighLightsViewModel :
    BaseViewModel<HighLightsViewModel.HighLightsIntent, HighLightsViewModel.HighLightsState>() {

    /**
     * The when covers all four intent subtypes of the sealed class, so adding a new intent needs a
     * branch here.
     */
    override fun handleIntents(intent: HighLightsIntent) {
        when (intent) {
            is HighLightsIntent.GetVideoTabOptionList -> {
                // On failure the state is still sent with a null list, so the observer must treat
                // null as "no tabs" and not wait for another event.
                requestData({
                    getApi().listVideoOptions(HighLightTabRequest(intent.gameMode))
                }, success = { it: BaseHttpResponse<List<HighLightVideoOptionBean>>? ->
                    sendStateEvent(HighLightsState.GetVideoTabOptionList(it?.data))
                }, fail = {
                    sendStateEvent(HighLightsState.GetVideoTabOptionList(null))
                })
            }

            is HighLightsIntent.GetUserVideoInfo -> {

                // Both success and fail send a GetUserVideoInfo state carrying the intent's
                // refresh and firstRequest flags. A fail sends null data and a null errorCode,
                // which lets the observer still decide whether to reset or append the list.
                requestData({
                    getApi().listUserHighLights(intent.info)
                }, success = { it: BaseHttpResponse<UserHighLightsVideoListResponse> ->
                    sendStateEvent(
                        HighLightsState.GetUserVideoInfo(
                            it.data,
                            intent.refresh,
                            intent.firstRequest,
                            it.errorCode
                        )
                    )
                }, fail = {
                    sendStateEvent(
                        HighLightsState.GetUserVideoInfo(
                            null,
                            intent.refresh,
                            intent.firstRequest,
                            null
                        )
                    )
                })
            }

            is HighLightsIntent.CollectVideo -> {
                // The loading indicator opened here is closed in both the success and the fail
                // callback, so every path hides it again.
                showLoading()
                requestData({
                    getApi().collectVideo(CollectVideoRequest(intent.videoId, intent.isCollect))
                }, success = { it: BaseHttpResponse<Boolean> ->
                    hideLoading()
                    if (it.success == true) {
                        // The Int flag is turned into a Boolean only here: isCollect 1 becomes
                        // true, and 0 or any other value becomes false.
                        sendStateEvent(
                            HighLightsState.CollectVideo(
                                intent.videoId,
                                intent.isCollect == 1
                            )
                        )
                    } else {
                        // A rejected collect emits no state, so the screen keeps its current
                        // collect mark and only shows the server message.
                        showToast(it.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.message)
                })
            }

            is HighLightsIntent.GetVideoInfoByVideoId -> {
                requestData({
                    getApi().getVideoInfo(GetVideoInfoRequest(intent.videoId))
                }, success = { it: BaseHttpResponse<CloudVideoInfoBean> ->
                    hideLoading()
                    if (it.success == true) {
                        sendStateEvent(HighLightsState.GetVideoInfoByVideoId(it.data))
                    } else {
                        // An unsuccessful server answer becomes a separate fail state with the
                        // code and message, instead of a toast, so the observer can react to
                        // specific error codes.
                        sendStateEvent(
                            HighLightsState.GetVideoInfoByVideoIdFail(
                                it.errorCode,
                                it.errorMessage
                            )
                        )
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.message)
                })
            }
        }
    }

    /**
     * Requests the view sends into handleIntents; each subtype triggers exactly one API call.
     */
    sealed class HighLightsIntent {

        data class GetVideoTabOptionList(val gameMode: Int) : HighLightsIntent()

        data class GetUserVideoInfo(
            val info: GetUserVideoInfoBean,
            val refresh: Boolean,
            val firstRequest: Boolean
        ) : HighLightsIntent()

        data class CollectVideo(val videoId: Long, val isCollect: Int) : HighLightsIntent()

        data class GetVideoInfoByVideoId(val videoId: Long) : HighLightsIntent()
    }

    /**
     * Results pushed back to the view through sendStateEvent, one subtype per outcome.
     */
    sealed class HighLightsState {

        data class GetVideoTabOptionList(val list: List<HighLightVideoOptionBean>?) : HighLightsState()

        /**
         * errorCode is only taken from a server response, and stays null when the request itself
         * failed.
         */
        data class GetUserVideoInfo(
            var videoInfoBean: UserHighLightsVideoListResponse?,
            val refresh: Boolean,
            val firstRequest: Boolean,
            val errorCode: String?
        ) : HighLightsState()

        /**
         * isCollect is the collected state the server accepted, not a toggle, so the view should
         * set it directly.
         */
        data class CollectVideo(val videoId: Long, val isCollect: Boolean) : HighLightsState()

        data class GetVideoInfoByVideoId(val videoInfoBean: CloudVideoInfoBean?) : HighLightsState()

        data class GetVideoInfoByVideoIdFail(val errorCode: String?, val errorMessage: String?) : HighLightsState()

    }
}
