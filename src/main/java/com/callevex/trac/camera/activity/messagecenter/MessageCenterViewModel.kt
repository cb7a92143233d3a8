package com.callevex.trac.camera.activity.messagecenter

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.bean.MessageBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData

class MessageCenterViewModel : BaseViewModel<MessageCenterViewModel.Intent2, MessageCenterViewModel.State>() {

    sealed class Intent2 {
        object LoadMessages : Intent2()
    }

    sealed class State {
        /**
         * The list may be null. The activity treats null as an empty list.
         */
        data class GetMessageCenter(val list: ArrayList<MessageBean>?) : State()
    }

    override fun handleIntents(intent: Intent2) {
        when (intent) {
            Intent2.LoadMessages -> {
                requestData({
                    getApi().getMessageCenterList(BaseCommonRequest())
                }, success = {
                    if (it?.success == true) {
                        sendStateEvent(State.GetMessageCenter(it?.data))
                    }
                }, fail = {
                    sendStateEvent(State.GetMessageCenter(null))
                })
            }
        }

    }
}
