/*
 * Fetches the organization's subscription for MySubscribeActivity and reports the outcome as a
 * state. LoadSubscribeList does nothing when no user is logged in. Otherwise it shows loading and
 * calls listOrgSubscribes. When the call finishes, it hides loading and sends
 * GetSubscribeServiceList or SubscribeFailed.
 */
package com.callevex.trac.camera.activity.mysubscribe

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.bean.SubscribeServiceBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.manager.UserManager

class MySubscribeViewModel : BaseViewModel<MySubscribeViewModel.MySubscribeIntent, MySubscribeViewModel.MySubscribeState>() {
    sealed class MySubscribeIntent {
        object LoadSubscribeList : MySubscribeIntent()
    }

    sealed class MySubscribeState {
        data class GetSubscribeServiceList(
            val subscribeServiceList: ArrayList<SubscribeServiceBean>?
        ) : MySubscribeState()

        /**
         * This state carries no details; the error text goes to a toast instead.
         */
        object SubscribeFailed : MySubscribeState()
    }

    override fun handleIntents(intent: MySubscribeIntent) {
        when (intent) {
            is MySubscribeIntent.LoadSubscribeList -> {
                // Returning here skips showLoading, so a logged-out user gets no state at all.
                if (!UserManager.isLogin()) {
                    return
                }
                showLoading()
                requestData(requestBody = {
                    getApi().listOrgSubscribes(
                        BaseCommonRequest()
                    )
                },
                    success = {
                        hideLoading()
                        if (it.success==true) {
                            // The single bean is wrapped in a list for the adapter. If data is
                            // null, the list is empty, and the activity then shows its
                            // no-subscription panel.
                            val arrayList = arrayListOf<SubscribeServiceBean>()
                            it.data?.let {
                               arrayList.add(it)
                            }
                            val event = MySubscribeState.GetSubscribeServiceList(arrayList)
                            sendStateEvent(event)
                        } else {
                            // A null success also lands here, because the check compares with
                            // true.
                            val event = MySubscribeState.SubscribeFailed
                            sendStateEvent(event)
                            showToast(it.errorMessage)
                        }
                    },
                    fail = {
                        val event = MySubscribeState.SubscribeFailed

                        sendStateEvent(event)
                        hideLoading()
                        showToast(it?.localizedMessage)
                    }
                )
            }
        }
    }
}
