/*
 * Turns a request for a page of cloud videos into a call to the API's getVideoPage through
 * requestData, then publishes the outcome as a state. Callers send a CloudVideoIntent and observe
 * CloudVideoState; the view model keeps no state of its own between requests.
 */
package com.callevex.trac.camera.activity.main.fragment.video.fragment

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.GetCloudVideoRequest

class CloudVideoViewModel :
    BaseViewModel<CloudVideoViewModel.CloudVideoIntent, CloudVideoViewModel.CloudVideoState>() {
    override fun handleIntents(intent: CloudVideoIntent) {
        when (intent) {
            is CloudVideoIntent.GetCloudVideo -> {
                // On success the state carries the response's error code and its video list; the
                // list is null when the response has no data.
                requestData(
                    requestBody = {
                        getApi().getVideoPage(intent.cloudVideoRequest)
                    },
                    success = {
                        sendStateEvent(
                            CloudVideoState.GetCloudVideo(
                                it.errorCode,
                                it.data?.videoList
                            )
                        )
                    }
                )
            }
        }
    }

    sealed class CloudVideoIntent {
        data class GetCloudVideo(val cloudVideoRequest: GetCloudVideoRequest) : CloudVideoIntent()
    }

    /**
     * Each state mirrors the intent that produced it, so observers can match results to requests.
     */
    sealed class CloudVideoState {
        data class GetCloudVideo(
            val errorCode: String?,
            val cloudVideoList: ArrayList<CloudVideoInfoBean>?
        ) : CloudVideoState()
    }
}
