/*
 * Handles two login-screen intents by launching network calls on viewModelScope and turning their
 * responses into view states. A Login intent sends the mobile number, biz code and area code as
 * one login request and emits SendCodeSuccess only when the response reports success with data;
 * any other outcome becomes a toast. A RequestAreaList intent fetches the area list with a
 * BaseCommonRequest. Its showLoading flag decides both whether a loading indicator appears and
 * whether errors are toasted. Results reach the UI only through _state via emitStates, while
 * loading and toasts go through the base class helpers.
 */
package com.callevex.trac.camera.activity.login.fragment.inputmobile

import androidx.lifecycle.viewModelScope
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.extension.emitStates
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.bean.PhoneAreaBean
import com.callevex.trac.camera.bean.UserLoginBean
import com.callevex.trac.camera.extension.httpRequest
import com.callevex.trac.camera.extension.memberApi
import com.callevex.trac.camera.http.request.LoginInfoRequest
import kotlinx.coroutines.launch

class InputMobileViewModel : BaseViewModel<InputMobileViewModel.Intent, InputMobileViewModel.ViewState>() {

    sealed class Intent {
        /**
         * The three values are copied unchanged into LoginInfoRequest.
         */
        data class Login(private val mobile: String, private var bizCode: Int, private var areaCode: Int) : Intent() {
            fun getMobile(): String {
                return mobile
            }

            fun getBizCode(): Int {
                return bizCode
            }

            fun getAreaCode(): Int {
                return areaCode
            }
        }
        /**
         * Passing false makes a silent fetch with no loading indicator and no error toasts.
         */
        data class RequestAreaList(private val showLoading: Boolean) : Intent() {
            fun getShowLoading(): Boolean {
                return showLoading
            }
        }
    }

    sealed class ViewState {
        data class SendCodeSuccess(private val userLoginBean: UserLoginBean) : ViewState() {
            fun getUserLoginBean(): UserLoginBean {
                return userLoginBean
            }
        }
        /**
         * The list can be null because it is taken straight from the response data.
         */
        data class RequestAreaListSuccess(private val list: List<PhoneAreaBean>?) : ViewState() {
            fun getList(): List<PhoneAreaBean>? {
                return list
            }
        }
    }

    override fun handleIntents(intent: Intent) {
        viewModelScope.launch {
            // Each intent runs in its own coroutine, so two intents sent close together can
            // overlap and emit states in either order.
            when (intent) {
                is Intent.Login -> {
                    showLoading()
                    httpRequest(
                        api = {
                            val request = LoginInfoRequest(
                                mobile = intent.getMobile(), bizCode = intent.getBizCode(), areaCode = intent.getAreaCode()
                            )
                            memberApi().login(request)
                        },
                        doOnSuccess = {
                            hideLoading()
                            if (it.success == true && it.data != null) {
                                // Emitting needs both conditions: success must equal true, so a
                                // null flag counts as failure, and data must be non-null, which
                                // makes the !! below hold.
                                _state.emitStates(
                                    ViewState.SendCodeSuccess(it.data!!),
                                    scope = viewModelScope
                                )
                            } else {
                                // This is also reached when success is true but data is null.
                                showToast(it.errorMessage)
                            }
                        },
                        doOnFail = {
                            hideLoading()
                            showToast(it.localizedMessage)
                        }
                    )
                }
                is Intent.RequestAreaList -> {
                    // Showing and hiding are guarded by the same flag, so they stay paired in both
                    // callbacks.
                    if(intent.getShowLoading()) { showLoading() }
                    httpRequest(
                        api = {
                            val request = BaseCommonRequest()
                            memberApi().getAreaList(request)
                        },
                        doOnSuccess = {
                            if(intent.getShowLoading()) { hideLoading() }
                            if(it.success == true) {
                                // Unlike login, this emits even when data is null, so the UI must
                                // handle a null list.
                                _state.emitStates(
                                    ViewState.RequestAreaListSuccess(it.data),
                                    scope = viewModelScope
                                )
                            } else {
                                // errors are only shown when the request was started visibly
                                if(intent.getShowLoading()) {
                                    showToast(it.errorMessage)
                                }
                            }
                        },
                        doOnFail = {
                            if(intent.getShowLoading()) {
                                // When showLoading is false, a failed fetch produces no visible
                                // feedback.
                                hideLoading()
                                showToast(it.localizedMessage)
                            }
                        }
                    )
                }
            }
        }
    }
}
