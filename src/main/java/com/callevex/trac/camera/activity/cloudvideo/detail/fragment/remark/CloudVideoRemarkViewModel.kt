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
    BaseViewModel<CloudVideoRemarkViewModel.Intent2, CloudVideoRemarkViewModel.State>() {

    override fun handleIntents(intent: Intent2) {
        // Each branch sends a state only on success; a rejected response or a thrown error shows a
        // toast instead.
        when (intent) {
            is Intent2.GetCloudVideoRemarkList -> {
                requestData(
                    requestBody = {
                        getApi().getVideoComment(CloudVideoRemarkListRequest(intent.videoId))
                    },
                    success = { data: BaseHttpResponse<ArrayList<CloudVideoRemarkBean>> ->
                        if (data.success == true) {
                            // data.data is passed on even when null; the state field is nullable
                            // to allow it.
                            sendStateEvent(State.GetCloudVideoRemarkList(data.data))
                        } else {
                            // A null success counts as failure, so a response missing the flag
                            // also ends in this toast.
                            showToast(data.errorMessage)
                        }
                    },
                    fail = {
                        showToast(it?.message)
                    }
                )
            }

            is Intent2.SaveVideoRemark -> {
                requestData(
                    requestBody = {
                        getApi().saveVideoComment(intent.request)
                    },
                    success = { data: BaseHttpResponse<CloudVideoRemarkBean> ->
                        if (data.success == true) {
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

            is Intent2.DeleteVideoComment -> {
                requestData(
                    requestBody = {
                        getApi().deleteVideoComment(intent.request)
                    },
                    success = { data: BaseHttpResponse<Boolean> ->
                        if (data.success == true) {
                            // The Boolean in data.data is never read; only the success flag
                            // decides whether RemarkDeleted is sent.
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
         * Carries no id, so observers cannot tell which remark was removed.
         */
        object RemarkDeleted : State()
    }

    sealed class Intent2 {
        data class GetCloudVideoRemarkList(val videoId: Long) : Intent2()

        data class SaveVideoRemark(val request: SaveVideoRemarkRequest) : Intent2()

        data class DeleteVideoComment(val request: DeleteVideoCommentRequest) : Intent2()
    }
}
