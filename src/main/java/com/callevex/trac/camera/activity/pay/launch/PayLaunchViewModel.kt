/*
 * Turns two payment intents into network calls and publishes each outcome as a state event. Each
 * intent shows a loading indicator and runs its API call through requestData. On both success and
 * failure the loader is hidden. The code then either emits a State carrying the response data or
 * shows a toast with the server's error message or the exception message. Listing services and
 * creating an order differ only in the showLoading argument and the non-null assertion on the
 * order call.
 */
package com.callevex.trac.camera.activity.pay.launch

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.OrderInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CreateOrderRequest
import com.callevex.trac.camera.http.request.LookPackageServerRequest
import com.callevex.trac.camera.http.response.SubscribePackageResponse

class PayLaunchViewModel : BaseViewModel<PayLaunchViewModel.Intent2, PayLaunchViewModel.State>() {

    override fun handleIntents(intent: Intent2) {
        when (intent) {
            is PayLaunchViewModel.Intent2.LookServerInfo -> {
                showLoading()
                // The success flag is compared with true, so a null flag takes the toast branch
                // just like false.
                requestData({
                    getApi().listServices(intent.request)
                }, success = {
                    hideLoading()
                    if (it.success == true) {
                        sendStateEvent(State.LookServerInfo(it.data))
                    } else {
                        showToast(it.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                })
            }

            is PayLaunchViewModel.Intent2.CreateOrder -> {
                showLoading(true)
                requestData({
                    // The !! makes a null result from createOrder throw a NullPointerException
                    // inside the request block.
                    getApi().createOrder(intent.request)!!
                }, success = {
                    hideLoading()
                    if (it.success == true) {
                        sendStateEvent(State.CreateOrder(it.data))
                    } else {
                        showToast(it.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                })
            }
        }
    }

    sealed class State {
        /**
         * Both payloads are nullable, so a response reporting success can still deliver null data
         * to observers.
         */
        data class LookServerInfo(val payInfoBean: SubscribePackageResponse?) : State()
        data class CreateOrder(val payInfoBean: OrderInfoBean?) : State()
    }

    /**
     * Each intent wraps the request body that handleIntents passes unchanged to the matching API
     * call.
     */
    sealed class Intent2 {

        data class LookServerInfo(val request: LookPackageServerRequest) : Intent2()
        data class CreateOrder(val request: CreateOrderRequest) : Intent2()
    }
}
