/*
 * Handles GetUserOrder intents by calling listUserOrders with the given page request, but only
 * while UserManager reports a login. A reply whose success flag is true becomes
 * GetUserOrderSuccess carrying the page list, which may be null. A false flag or a transport
 * failure becomes GetUserOrderFailed plus a toast with the error message.
 */
package com.callevex.trac.camera.activity.order

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.OrderInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.MyOrderRequest
import com.callevex.trac.camera.manager.UserManager

/**
 * 我的订单 ViewModel
 */
class MyOrderViewModel : BaseViewModel<MyOrderViewModel.MyOrderIntent, MyOrderViewModel.MyOrderState>() {
    sealed class MyOrderIntent {
        data class GetUserOrder(val request: MyOrderRequest) : MyOrderIntent()
    }

    sealed class MyOrderState {
        /**
         * The list is nullable; the activity handles null the same way as an empty page.
         */
        data class GetUserOrderSuccess(val orderInfoBeanList: ArrayList<OrderInfoBean>?) : MyOrderState()
        object GetUserOrderFailed : MyOrderState()
    }

    override fun handleIntents(intent: MyOrderIntent) {
        when (intent) {
            is MyOrderIntent.GetUserOrder -> {
                // When not logged in, no request is made and no state is emitted.
                if (UserManager.isLogin()) {
                    requestData(requestBody = { getApi().listUserOrders(intent.request) },
                        success = { response ->
                            if (true == response.success) {
                                sendStateEvent(MyOrderState.GetUserOrderSuccess(response.data?.pageList))
                            } else {
                                // Both failure paths emit the same state, so the activity rolls
                                // back its page counter either way.
                                sendStateEvent(MyOrderState.GetUserOrderFailed)
                                showToast(response.errorMessage)
                            }
                        }, fail = {
                            sendStateEvent(MyOrderState.GetUserOrderFailed)
                            showToast(it?.localizedMessage)
                        })
                }
            }
        }
    }
}
