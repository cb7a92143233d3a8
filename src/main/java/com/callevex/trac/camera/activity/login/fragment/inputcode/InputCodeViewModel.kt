/*
 * Runs two network steps behind a login screen and reports them as view states. A Login intent
 * calls memberApi.login and emits SendCodeSuccess with the returned UserLoginBean. A CheckCode
 * intent calls memberApi.checkCode and emits LoginSuccess with a UserInfoBean. Each request runs
 * in viewModelScope, shows loading first and hides it in every callback. Failures surface as
 * toasts.
 */
package com.callevex.trac.camera.activity.login.fragment.inputcode

import androidx.lifecycle.viewModelScope
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.extension.emitStates
import com.callevex.trac.camera.bean.UserInfoBean
import com.callevex.trac.camera.bean.UserLoginBean
import com.callevex.trac.camera.extension.launchHttp
import com.callevex.trac.camera.extension.memberApi
import com.callevex.trac.camera.http.request.CheckCodeRequest
import com.callevex.trac.camera.http.request.LoginInfoRequest
import kotlinx.coroutines.launch

class InputCodeViewModel :  BaseViewModel<InputCodeViewModel.Intent, InputCodeViewModel.ViewState>() {

    /**
     * Each subclass carries the fields copied into one request body: LoginInfoRequest for Login,
     * CheckCodeRequest for CheckCode.
     */
    sealed class Intent {
        data class Login(val mobile: String, var bizCode: Int, var areaCode: Int) : Intent()
        data class CheckCode(
            val mobile: String,
            var smsCode: String,
            var areaCode: Int,
        ) : Intent()
    }

    sealed class ViewState {
        /**
         * CheckCode emits Idle after any failure, which replaces a previous state held in _state.
         */
        object Idle : ViewState()
        data class SendCodeSuccess(val userLoginBean: UserLoginBean) : ViewState()
        data class LoginSuccess(val userInfoBean: UserInfoBean) : ViewState()
    }

    override fun handleIntents(intent: Intent) {
        viewModelScope.launch {
            when (intent) {
                is Intent.Login -> {
                    // Every branch of both callbacks below calls hideLoading, so the indicator
                    // clears on a rejected response and on a thrown error alike.
                    showLoading()
                    launchHttp(
                        block = {
                            memberApi.login(LoginInfoRequest(intent.mobile, intent.bizCode, intent.areaCode))
                        },
                        success = {
                            hideLoading()
                            if (it.success == true && it.data != null) {
                                // A response counts only when success is exactly true, since null
                                // is treated as failure, and data is non-null. Otherwise
                                // errorMessage is toasted and no state is emitted for Login.
                                _state.emitStates(ViewState.SendCodeSuccess(it.data!!), scope = viewModelScope)
                            } else showToast(it.errorMessage)
                        },
                        error = {
                            hideLoading()
                            showToast(it.localizedMessage)
                        }
                    )
                }

                is Intent.CheckCode -> {
                    showLoading()
                    launchHttp(
                        block = {
                            memberApi.checkCode(CheckCodeRequest(intent.mobile, intent.smsCode, intent.areaCode))
                        },
                        success = {
                            hideLoading()
                            if (it.success == true && it.data != null) {
                                _state.emitStates(ViewState.LoginSuccess(it.data!!), scope = viewModelScope)
                            } else {
                                // Unlike Login, a rejected code resets state to Idle before the
                                // toast, and the error callback does the same.
                                _state.emitStates(ViewState.Idle, scope = viewModelScope)
                                showToast(it.errorMessage)
                            }
                        },
                        error = {
                            hideLoading()
                            _state.emitStates(ViewState.Idle, scope = viewModelScope)
                            showToast(it.localizedMessage)
                        }
                    )
                }
            }
        }
    }

}
