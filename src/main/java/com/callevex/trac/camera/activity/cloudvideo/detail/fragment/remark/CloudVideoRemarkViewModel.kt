/*
 * Turns each of three remark intents into one API call through requestData, with a success and a
 * fail callback. A response whose success flag is true becomes a matching State sent through
 * sendStateEvent. A response with any other flag value shows its errorMessage as a toast. A call
 * that fails shows the failure's message instead.
 */
package com.callevex.trac.camera.activity.cloudvideo.detail.fragment.remark

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.CloudVideoRemarkBean
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.http.request.CloudVideoRemarkListRequest
import com.callevex.trac.camera.http.request.DeleteVideoCommentRequest
import com.callevex.trac.camera.http.request.SaveVideoRemarkRequest

class CloudVideoRemarkViewModel :
    BaseViewModel<CloudVideoRemarkViewModel.CloudVideoRemarkIntent, CloudVideoRemarkViewModel.State>() {

    override fun handleIntents(intent: CloudVideoRemarkIntent) {
        // Each intent subclass has its own branch below, so a new intent needs a new branch here
        // or nothing handles it.
        when (intent) {
            is CloudVideoRemarkIntent.GetCloudVideoRemarkList -> {
                requestData(
                    requestBody = {
                        getApi().getVideoComment(CloudVideoRemarkListRequest(intent.videoId))
                    },
                    success = { data: BaseHttpResponse<ArrayList<CloudVideoRemarkBean>> ->
                        if (data.success == true) {
                            // Only an explicit success of true gets here; false or null falls to
                            // the toast branch. The list in data.data may still be null, which the
                            // state's nullable field accepts.
                            sendStateEvent(State.GetCloudVideoRemarkList(data.data))
                        } else {
                            // This covers a response that arrived but reports no success. A call
                            // that throws goes to fail instead, where the message may be null.
                            showToast(data.errorMessage)
                        }
                    },
                    fail = {
                        showToast(it?.message)
                    }
                )
            }

            is CloudVideoRemarkIntent.SaveVideoRemark -> {
                requestData(
                    requestBody = {
                        getApi().saveVideoComment(intent.request)
                    },
                    success = { data: BaseHttpResponse<CloudVideoRemarkBean> ->
                        if (data.success == true) {
                            // Carries the saved remark as the server returned it, which may be
                            // null.
                            sendStateEvent(State.SaveVideoRemark(data.data))
                        } else {
                            showToast(data.errorMessage)
                        }
                    },
                    fail = {
                        showToast(it?.message)
                    }
                )
            }

            is CloudVideoRemarkIntent.DeleteVideoComment -> {
                requestData(
                    requestBody = {
                        getApi().deleteVideoComment(intent.request)
                    },
                    success = { data: BaseHttpResponse<Boolean> ->
                        if (data.success == true) {
                            // This event carries no payload, so it does not say which comment was
                            // removed.
                            sendStateEvent(State.RemarkDeleted)
                        } else {
                            showToast(data.errorMessage)
                        }
                    },
                    fail = {
                        showToast(it?.message)
                    }
                )
            }
        }
    }

    sealed class State {
        data class GetCloudVideoRemarkList(
            val remarkList: ArrayList<CloudVideoRemarkBean>?,
        ) : State()

        data class SaveVideoRemark(val cloudVideoRemarkBean: CloudVideoRemarkBean?) : State()

        /**
         * A single shared object, so every successful deletion emits the same instance.
         */
        object RemarkDeleted : State()
    }

    sealed class CloudVideoRemarkIntent {
        /**
         * Only this intent builds its request here, by wrapping the id in a
         * CloudVideoRemarkListRequest. The other two pass their ready-made request objects
         * straight to the API.
         */
        data class GetCloudVideoRemarkList(val videoId: Long) : CloudVideoRemarkIntent()

        data class SaveVideoRemark(val request: SaveVideoRemarkRequest) : CloudVideoRemarkIntent()

        data class DeleteVideoComment(val request: DeleteVideoCommentRequest) : CloudVideoRemarkIntent()
    }
}
