/*
 * Loads a video's analysis events and their filter options through two API calls run one after the
 * other, then emits both in one state once they succeed. A loading indicator is shown when the
 * intent arrives and hidden just before the state is sent. The class also holds public mutable
 * fields for playback position, a time list, a drawing-edit flag and selections for each filter
 * category; none of its own methods read or write them.
 */
package com.callevex.trac.camera.activity.cloudvideo.analysis

import androidx.lifecycle.MutableLiveData
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.VideoFilterEventBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestSerialData
import com.callevex.trac.camera.http.request.GetVideoIdRequest
import com.callevex.trac.camera.http.response.VideoAnalysisOptionResponse

class CloudVideoAnalysisViewModel : BaseViewModel<CloudVideoAnalysisViewModel.CloudVideoAnalysisIntent, CloudVideoAnalysisViewModel.State>() {
    var eventDataLiveData = MutableLiveData<ArrayList<ActionEventBean>>()
    var videoAnalysisEventsResponseLiveData = MutableLiveData<VideoAnalysisOptionResponse>()
    override fun handleIntents(intent: CloudVideoAnalysisIntent) {
        when (intent) {
            is CloudVideoAnalysisIntent.GetGameEventList -> {//云视频分析 事件列表
                showLoading()
                // The success code reads index 0 as the event list and index 1 as the options,
                // which matches the order the two lambdas are passed in; both calls use the same
                // request object.
                requestSerialData({
                    getApi().listVideoEvents(intent.request)
                }, {
                    getApi().listVideoEventOptions(intent.request)
                }, smartWrapBizError = false, success = { responses ->
                    hideLoading()
                    sendStateEvent(
                        State.GetGameEventList(
                            responses[0].data as ArrayList<ActionEventBean>,
                            responses[1].data as VideoAnalysisOptionResponse
                        )
                    )
                })
            }
        }
    }

    sealed class CloudVideoAnalysisIntent {
        data class GetGameEventList(val request: GetVideoIdRequest) : CloudVideoAnalysisIntent()
    }

    sealed class State {
        /**
         * Both results arrive together in this one state, so a collector gets the events and
         * options in a single update rather than two.
         */
        data class GetGameEventList(
            val dataList: ArrayList<ActionEventBean>?,
            val analysisVideoEventResponse: VideoAnalysisOptionResponse?
        ) : State()


        object Empty : State()
    }

    var currentPlayTime: Long? = null
    var timeDataList: ArrayList<Long>? = null

    //事件类型筛选
    var chooseShootBeanList: ArrayList<VideoFilterEventBean>? = null
    var chooseOffenceRoundBeanList: ArrayList<VideoFilterEventBean>? = null
    var chooseSectionBeanList: ArrayList<VideoFilterEventBean>? = null
    var chooseDefendBeanList: ArrayList<VideoFilterEventBean>? = null

    //球员筛选和技术点
    var chooseTeamUserBeanList: ArrayList<VideoFilterEventBean>? = null
    var chooseFoulBeanList: ArrayList<VideoFilterEventBean>? = null
    var chooseAttachBeanList: ArrayList<VideoFilterEventBean>? = null

    var isDrawEdit = false

    //点击的战术打法
    var chooseTacticBeanList: ArrayList<VideoFilterEventBean>? = null
}
