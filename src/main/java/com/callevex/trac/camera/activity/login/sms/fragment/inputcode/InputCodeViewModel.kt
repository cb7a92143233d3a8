/*
 * Drives the SMS verification-code screen by turning two user intents into network calls and
 * reporting outcomes as one-shot state events. Login requests a code, while CheckCode verifies it,
 * either logging in directly or binding the mobile with WeChat identity attached. Each branch
 * shows loading before the call and hides it in both callbacks. Errors surface as toasts, and only
 * CheckCode also resets to Idle.
 */
package com.callevex.trac.camera.activity.login.sms.fragment.inputcode

import androidx.lifecycle.viewModelScope
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.UserInfoBean
import com.callevex.trac.camera.bean.UserLoginBean
import com.callevex.trac.camera.bean.WechatLoginInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CheckCodeRequest
import com.callevex.trac.camera.http.request.LoginInfoRequest
import kotlinx.coroutines.launch

class InputCodeViewModel : BaseViewModel<InputCodeViewModel.InputCodeIntent, InputCodeViewModel.InputCodeState>() {
    sealed class InputCodeIntent {
        /**
         * Login only requests an SMS code; mobile, bizCode and areaCode are passed unchanged into
         * LoginInfoRequest.
         */
        data class Login(val mobile: String, var bizCode: Int, var areaCode: Int) : InputCodeIntent()
        data class CheckCode(
            val mobile: String,
            var smsCode: String,
            var areaCode: Int,
            val isBindMobile: Boolean,
            var wechatLoginInfoBean: WechatLoginInfoBean?
        ) : InputCodeIntent()
    }

    sealed class InputCodeState {
        data class SendCodeSuccess(val userLoginBean: UserLoginBean) : InputCodeState()
        data class LoginSuccess(val userInfoBean: UserInfoBean) : InputCodeState()
        /**
         * Idle carries no data and is sent only after a failed code check.
         */
        object Idle : InputCodeState()
    }

    override fun handleIntents(intent: InputCodeIntent) {
        // Each intent runs in its own viewModelScope coroutine, so two intents can be in flight at
        // once and both stop when the ViewModel is cleared.
        viewModelScope.launch {
            when (intent) {
                is InputCodeIntent.Login -> {
                    showLoading()
                    requestData(
                        requestBody = {
                            getApi().sendSmsCode(
                                LoginInfoRequest(intent.mobile, intent.bizCode, intent.areaCode)
                            )
                        },
                        success = { response ->
                            hideLoading()
                            if (response.success == true && response.data != null) {
                                // A response counts as success only when success is exactly true
                                // and data is non-null, so a null success flag takes the toast
                                // path.
                                sendStateEvent(InputCodeState.SendCodeSuccess(response.data!!))
                            } else {
                                showToast(response.errorMessage)
                            }
                        },
                        fail = {
                            hideLoading()
                            showToast(it?.localizedMessage)
                        })
                }

                is InputCodeIntent.CheckCode -> {
                    showLoading()

                    val request =
                        CheckCodeRequest(
                            intent.mobile,
                            intent.smsCode,
                            intent.areaCode
                        )

                    requestData(
                        requestBody = {
                            if (intent.isBindMobile) {
                                // The WeChat fields are set on the request just before the bind
                                // call; with a null bean the bind goes out without outAccName and
                                // outAccId.
                                intent.wechatLoginInfoBean?.let {
                                    request.outAccName = it.nickname
                                    request.outAccId = it.unionid
                                }
                                getApi().bindMobileAndLogin(request)
                            } else {
                                getApi().loginBySmsCode(request)
                            }
                        },
                        success = { response ->
                            hideLoading()
                            if (response.success == true && response.data != null) {
                                sendStateEvent(InputCodeState.LoginSuccess(response.data!!))
                            } else {
                                // Idle lets the screen leave its waiting state after a rejected
                                // code, whereas a failed send emits no state.
                                sendStateEvent(InputCodeState.Idle)
                                showToast(response.errorMessage)
                            }
                        },
                        fail = {
                            hideLoading()
                            sendStateEvent(InputCodeState.Idle)
                            showToast(it?.localizedMessage)
                        })
                }
            }
        }
    }
}
