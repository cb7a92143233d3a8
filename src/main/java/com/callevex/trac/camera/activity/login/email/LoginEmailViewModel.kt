/*
 * Email sign-in, sign-up, verification-code sending and password change for the email login
 * screens. Each intent sent to the view model is handled in its own coroutine. Each one except
 * Idle shows a loader, makes one API call through requestData, hides the loader, and then sends a
 * StateEvent, shows a toast, or both. The mutable fields below live as long as the view model and
 * can hold screen state across uses, but this class never reads them.
 */
package com.callevex.trac.camera.activity.login.email

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.UserInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.EmailLoginRequest
import com.callevex.trac.camera.http.request.SendEmailCodeRequest
import com.callevex.trac.camera.http.request.UpdateEmailPwdRequest
import kotlinx.coroutines.launch

class LoginEmailViewModel :
    BaseViewModel<LoginEmailViewModel.LoginEmailIntent, LoginEmailViewModel.StateEvent>() {


    /**
     * Starts at 0 and is never changed in this class, so any countdown based on it depends on
     * callers writing it.
     */
    var sendLoginCodeTimeData = 0L

    /**
     * Stays null until a caller sets it; nothing here reads it.
     */
    var registerEmail: String? = null

    var isAgreeTerm = false

    /**
     * Nothing in this class posts to it, so observers only see values that callers set.
     */
    var switchFragmentLiveData: MutableLiveData<String> = MutableLiveData()


    /**
     * Each data variant passes its request unchanged to exactly one API call; Idle makes no
     * request.
     */
    sealed class LoginEmailIntent {
        data class Login(val emailLoginRequest: EmailLoginRequest) : LoginEmailIntent()

        data class CreateAccount(val emailLoginRequest: EmailLoginRequest) : LoginEmailIntent()

        data class SendEmailCode(val request: SendEmailCodeRequest) : LoginEmailIntent()

        data class UpdateEmailPwd(val request: UpdateEmailPwdRequest) : LoginEmailIntent()

        object Idle : LoginEmailIntent()
    }

    /**
     * Only Login and CreateAccount have failure events; a failed SendEmailCode or UpdateEmailPwd
     * shows only a toast.
     */
    sealed class StateEvent {
        object Dismiss : StateEvent()

        data class LoginSuccess(val userInfoBean: UserInfoBean) : StateEvent()

        object LoginFailure : StateEvent()

        object CreateAccountSuccess : StateEvent()

        object CreateAccountFailure : StateEvent()

        object SendEmailCodeSuccess : StateEvent()

        object UpdateEmailPwdSuccess : StateEvent()
    }


    /**
     * Each intent gets its own launch in viewModelScope, so the work stops when the view model is
     * cleared and two quick taps can run two requests at once.
     */
    override fun handleIntents(intent: LoginEmailIntent) {
        viewModelScope.launch {
            when (intent) {
                is LoginEmailIntent.Login -> {

                    // Both the success and fail callbacks call hideLoading first, so the loader
                    // closes on either path.
                    showLoading()

                    requestData(requestBody = {
                        getApi().loginByEmail(intent.emailLoginRequest)
                    }, success = {

                        hideLoading()

                        val data = it.data

                        if (it.success == true && data != null) {

                            sendStateEvent(StateEvent.LoginSuccess(data))

                        } else {

                            // The failure event is sent before the toast, and the toast text comes
                            // from the server's errorMessage.
                            sendStateEvent(StateEvent.LoginFailure)

                            showToast(it.errorMessage)

                        }


                    }, fail = {

                        hideLoading()

                        sendStateEvent(StateEvent.LoginFailure)

                        showToast(it?.localizedMessage)

                    })

                }

                is LoginEmailIntent.CreateAccount -> {

                    showLoading()

                    requestData(requestBody = {
                        getApi().emailRegister(intent.emailLoginRequest)
                    }, success = {

                        hideLoading()
                        if (it.success == true && it.data == true) {

                            sendStateEvent(StateEvent.CreateAccountSuccess)

                        } else {

                            sendStateEvent(StateEvent.CreateAccountFailure)
                            showToast(it.errorMessage)

                        }

                    }, fail = {

                        hideLoading()

                        sendStateEvent(StateEvent.CreateAccountFailure)

                        showToast(it?.localizedMessage)

                    })

                }

                is LoginEmailIntent.SendEmailCode -> {

                    showLoading()

                    requestData(requestBody = {
                        getApi().sendEmailCode(intent.request)
                    }, success = {

                        hideLoading()
                        if (it.success == true && it.data == true) {

                            // When the result is not true, only a toast appears, so a screen
                            // waiting for this event receives nothing.
                            sendStateEvent(StateEvent.SendEmailCodeSuccess)

                        } else {

                            showToast(it.errorMessage)

                        }

                    }, fail = {

                        hideLoading()

                        showToast(it?.localizedMessage)

                    })

                }

                is LoginEmailIntent.UpdateEmailPwd -> {

                    showLoading()

                    requestData(requestBody = {
                        getApi().changePassword(intent.request)
                    }, success = {

                        hideLoading()
                        if (it.success == true && it.data == true) {

                            sendStateEvent(StateEvent.UpdateEmailPwdSuccess)

                        } else {

                            showToast(it.errorMessage)

                        }

                    }, fail = {

                        hideLoading()

                        showToast(it?.localizedMessage)

                    })

                }

                // Dismiss is sent at once, with no loader and no network call.
                LoginEmailIntent.Idle -> {
                    sendStateEvent(StateEvent.Dismiss)
                }
            }
        }
    }


}
