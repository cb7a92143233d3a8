/*
 * Turns a shooting-analysis request into one state event. It shows loading, calls
 * getShootingAnalysisInfo through requestData and hides loading on either outcome. It then emits
 * State.GetShootingAnalysisInfo with the returned data and result true, or with result false and a
 * toast.
 */
package com.callevex.trac.camera.activity.actionanalysis

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.ActionAnalysisRequest

class VideoActionAnalysisViewModel :
    BaseViewModel<VideoActionAnalysisViewModel.VideoActionAnalysisIntent, VideoActionAnalysisViewModel.State>() {

    sealed class VideoActionAnalysisIntent {
        data class GetShootingAnalysisInfo(val actionAnalysisRequest: ActionAnalysisRequest) : VideoActionAnalysisIntent()
    }

    sealed class State {
        /**
         * videoInfoBean is set only when result is true, and failure states leave it null, so
         * observers should check result before reading it.
         */
        data class GetShootingAnalysisInfo(val videoInfoBean: CloudVideoInfoBean? = null, val result: Boolean) :
            State()
    }

    override fun handleIntents(intent: VideoActionAnalysisIntent) {
        when (intent) {
            is VideoActionAnalysisIntent.GetShootingAnalysisInfo -> {
                showLoading()
                requestData({
                    getApi().getShootingAnalysisInfo(intent.actionAnalysisRequest)
                }, success = {
                    hideLoading()
                    if (it.success == true && it.data != null) {
                        sendStateEvent(State.GetShootingAnalysisInfo(it.data!!, true))
                    } else {
                        sendStateEvent(State.GetShootingAnalysisInfo(result = false))
                        showToast(it.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                    sendStateEvent(State.GetShootingAnalysisInfo(result = false))
                })
            }
        }
    }
}
