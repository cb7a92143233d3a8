/*
 * Turns the LoadMessages intent into a message-center list request and reports the outcome to the
 * activity as a GetMessageCenter state.
 */
package com.callevex.trac.camera.activity.messagecenter

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.bean.MessageBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData

class MessageCenterViewModel : BaseViewModel<MessageCenterViewModel.MessageCenterIntent, MessageCenterViewModel.State>() {

    sealed class MessageCenterIntent {
        object LoadMessages : MessageCenterIntent()
    }

    sealed class State {
        /**
         * The list is null after a failed request, and it can also be null when a successful
         * response carries no data.
         */
        data class GetMessageCenter(val list: ArrayList<MessageBean>?) : State()
    }

    override fun handleIntents(intent: MessageCenterIntent) {
        when (intent) {
            MessageCenterIntent.LoadMessages -> {
                requestData({
                    getApi().getMessageCenterList(BaseCommonRequest())
                }, success = {
                    if (it?.success == true) {
                        // A response whose success flag is not true sends no state, so the
                        // activity gets no callback for it.
                        sendStateEvent(State.GetMessageCenter(it?.data))
                    }
                }, fail = {
                    sendStateEvent(State.GetMessageCenter(null))
                })
            }
        }

    }
}
