/*
 * Turns each screen intent into one network call through requestData and getApi, then reports the
 * outcome as a State event or a toast. Every success callback emits state only when the response's
 * success flag is exactly true; otherwise it toasts the server's errorMessage. A failed request
 * toasts the throwable's message instead. Only the video-info path calls showLoading here.
 */
package com.callevex.trac.camera.activity.messagetype

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.bean.MessageBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.GetMessageListRequest
import com.callevex.trac.camera.http.request.GetVideoInfoRequest
import com.callevex.trac.camera.http.request.HandleMessageRequest
import com.callevex.trac.camera.http.response.MessageDetailListResponse

/**
 * Intents come in through handleIntents, and results leave only through sendStateEvent or
 * showToast.
 */
class MessageTypeViewModel: BaseViewModel<MessageTypeViewModel.MessageTypeIntent, MessageTypeViewModel.State>() {
    sealed class MessageTypeIntent {
        data class GetMessageListIntent(val request: GetMessageListRequest): MessageTypeIntent()
        data class GetVideoInfoIntent(val videoId: Long): MessageTypeIntent()
        /**
         * The messageIds string goes into HandleMessageRequest unchanged.
         */
        data class HandleMessageIntent(val messageIds: String): MessageTypeIntent()
    }

    sealed class State {
        /**
         * Null when the response has no data or no messageDtoList, because the value comes from
         * it.data?.messageDtoList.
         */
        data class MessageListLoaded(val list: ArrayList<MessageBean>?): State()
        data class VideoInfoLoaded(var videoInfo: CloudVideoInfoBean?): State()
        object MessageHandled: State()
    }

    override fun handleIntents(intent: MessageTypeIntent) {
        when (intent) {
            is MessageTypeIntent.GetMessageListIntent -> {
                // This path neither shows nor hides the loading indicator, so a list refresh gives
                // no loading feedback.
                requestData(
                    requestBody = {
                        getApi().getMessagePage(intent.request)
                    },
                    success = {
                        if (it.success == true) {
                            // A successful response with null data still emits
                            // MessageListLoaded(null) rather than a toast, so observers must
                            // accept a null list.
                            sendStateEvent(State.MessageListLoaded(it.data?.messageDtoList))
                        } else {
                            showToast(it.errorMessage)
                        }
                    },
                    fail = {
                        showToast(it?.message)
                    }
                )
            }

            is MessageTypeIntent.HandleMessageIntent -> {
                // hideLoading runs on both success and failure, before the outcome is handled.
                requestData(
                    requestBody = {
                        getApi().handleMessage(HandleMessageRequest(intent.messageIds))
                    },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            // Only a success of exactly true emits MessageHandled; false or null
                            // shows the server's error message instead.
                            sendStateEvent(State.MessageHandled)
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

            is MessageTypeIntent.GetVideoInfoIntent -> {
                showLoading()
                // Loading is shown before the request, and each callback hides it before emitting
                // state or a toast.
                requestData(
                    requestBody = {
                        getApi().getVideoInfo(GetVideoInfoRequest(intent.videoId))
                    },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            // Even on success, it.data may be null and is passed on as is.
                            sendStateEvent(State.VideoInfoLoaded(it.data))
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
        }
    }
}
