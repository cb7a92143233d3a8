/*
 * Turns bind and unbind intents into network calls. Each call shows loading and hides it in both
 * the success and the fail callbacks. A successful result is emitted as a ViewState for the
 * activity. A rejected response or a thrown error becomes a toast.
 */
package com.callevex.trac.camera.activity.accountloginsetting

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.UserInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.BindThirdAccountRequest
import com.callevex.trac.camera.http.request.UnBindThirdAccountRequest

class AccountLoginSettingViewModel: BaseViewModel<AccountLoginSettingViewModel.ViewIntent, AccountLoginSettingViewModel.ViewState>() {
    /*********************State*******************/
    sealed class ViewState {
        //已经绑定微信账号
        data class BindWechat(val userInfoBean: UserInfoBean): ViewState()

        //已经解绑的状态
        object UnboundState: ViewState()
    }

    /*****************intent**********************/
    sealed class ViewIntent {
        /**
         * The activity builds this from a LoginInfoEvent, with outAccType fixed at 0.
         */
        data class BindWechat(val request: BindThirdAccountRequest): ViewIntent()

        data class UnBindWechat(val request: UnBindThirdAccountRequest): ViewIntent()
    }

    /****************Handle Intent******************/
    override fun handleIntents(intent: ViewIntent) {
        when (intent) {
            //绑定微信三方
            is ViewIntent.BindWechat -> {
                showLoading()

                // A bind counts as a success only when success is exactly true and data is
                // non-null. A true flag with null data still falls through to the errorMessage
                // toast. The fail path toasts the error's localized message.
                requestData({getApi().bindThirdAccount(intent.request)}
                    , success = {
                        hideLoading()
                        val data = it.data
                        if (it.success == true &&  data != null ) {
                            //绑定成功，保存用户信息
                            sendStateEvent(ViewState.BindWechat(data))
                        } else {
                            //进行toast提示
                            showToast(it.errorMessage)
                        }
                    }, fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    })
            }
            //解绑微信三方
            is ViewIntent.UnBindWechat -> {
                showLoading()

                // Unbind checks only the success flag and never reads any response data. After
                // UnboundState, the activity posts RefreshUserInfoEvent.
                requestData({getApi().unbindThirdAccount(intent.request)}
                    , success = {
                        hideLoading()
                        if (it.success == true){
                            //解绑成功
                            sendStateEvent(ViewState.UnboundState)
                        } else {
                            //进行toast提示
                            showToast(it.errorMessage)
                        }
                    }, fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    })
            }
        }
    }

}
