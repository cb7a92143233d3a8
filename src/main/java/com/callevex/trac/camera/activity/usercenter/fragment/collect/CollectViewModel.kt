/*
 * Turns two collection intents into API calls and publishes each reply as a matching state. A
 * video request yields GetCloudVideo with the page list and error code, and an option request
 * yields GetParagraphOptionList. Both calls go through requestData with empty fail handlers, so a
 * failed call sends no state.
 */
package com.callevex.trac.camera.activity.usercenter.fragment.collect

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.bean.HighLightVideoOptionBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.GetCollectOptionRequest
import com.callevex.trac.camera.http.request.GetCollectRequest

class CollectViewModel : BaseViewModel<CollectViewModel.CollectIntent, CollectViewModel.State>() {
    sealed class CollectIntent{
        data class GetCloudVideo(val cloudVideoRequest: GetCollectRequest) : CollectIntent()

        data class GetParagraphOptionList(val req: GetCollectOptionRequest) : CollectIntent()
    }
    sealed class State{
        /**
         * cloudVideoList is null when the reply carries no data, but errorCode is still passed
         * along in that case.
         */
        data class GetCloudVideo(val cloudVideoList: ArrayList<CloudVideoInfoBean>?, val errorCode: String?) : State()

        data class GetParagraphOptionList(val list: List<HighLightVideoOptionBean>?) : State()
    }

    override fun handleIntents(intent: CollectIntent) {
        when (intent) {
            is CollectIntent.GetCloudVideo -> {
                requestData(
                    requestBody = {
                        getApi().listVideoCollections( intent.cloudVideoRequest)
                    },
                    success = {
                        sendStateEvent(State.GetCloudVideo(it.data?.pageList, it.errorCode))
                    },
                    fail = { }
                )
            }
            is CollectIntent.GetParagraphOptionList -> {
                requestData(
                    requestBody = {
                        getApi().listVideoCollectOptions(intent.req)
                    },
                    success = {
                        sendStateEvent(State.GetParagraphOptionList(it?.data))
                    },
                    fail = { }
                )
            }
        }
    }
}
