/*
 * Drives the mobile-number entry screen by turning each incoming intent into a network call and
 * reporting the outcome as a state event or a toast. handleIntents branches on the sealed intent
 * type. Each branch calls requestData with three things: a lambda that builds the API call, a
 * success callback and a failure callback. The callbacks hide any loading indicator before
 * emitting a state or showing an error. Only the area-list request can run silently, without a
 * loading indicator or error toasts.
 */
package com.callevex.trac.camera.activity.login.sms.fragment.inputmobile

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.bean.PhoneAreaBean
import com.callevex.trac.camera.bean.UserInfoBean
import com.callevex.trac.camera.bean.UserLoginBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.LoginInfoRequest
import com.callevex.trac.camera.http.request.WechatLoginRequest

/**
 * 输入手机号界面的 ViewModel
 */
class InputMobileViewModel : BaseViewModel<InputMobileViewModel.InputMobileIntent, InputMobileViewModel.InputMobileState>() {

    override fun handleIntents(intent: InputMobileIntent) {
        when (intent) {
            is InputMobileIntent.Login -> {
                showLoading()
                requestData({
                    getApi().sendSmsCode(
                            LoginInfoRequest(intent.mobile, intent.bizCode, intent.areaCode)
                    )
                }, false, {
                    hideLoading()
                    // Both the success flag and non-null data are required, so a successful
                    // response with no data still ends in the toast branch; the !! on the next
                    // line depends on this check.
                    if (it.success == true && it.data != null) {
                        sendStateEvent(InputMobileState.SendCodeSuccess(it.data!!))
                    } else {
                        showToast(it.errorMessage)
                    }
                }, {
                    hideLoading()
                    // The throwable may be null, and in that case the toast gets a null message.
                    showToast(it?.localizedMessage)
                })
            }

            is InputMobileIntent.WechatLogin -> {
                showLoading()
                requestData({
                    getApi().loginByThirdAccount(intent.request)
                }, false, {
                    hideLoading()
                    // Unlike the SMS branch, only the success flag is checked, so a null data
                    // value is passed on and the state holds a nullable bean.
                    if (it.success == true) {
                        sendStateEvent(InputMobileState.WechatLogin(it.data))
                    } else {
                        showToast(it.errorMessage)
                    }
                }, {
                    hideLoading()
                    showToast(it?.localizedMessage)
                })
            }

            is InputMobileIntent.RequestAreaList -> {
                //显示加载loadding
                if (intent.showLoading) {
                    showLoading()
                }
                //请求业务代码
                requestData({
                    getApi().getSmsAreaCode(BaseCommonRequest())
                }, false, {
                    if (intent.showLoading) {
                        hideLoading()
                    }
                    if (it.success == true) {
                        sendStateEvent(InputMobileState.RequestAreaListSuccess(it.data))
                    } else {
                        // In a silent request, a failed response emits no state and shows no
                        // toast, so the screen keeps its previous list.
                        if (intent.showLoading) {
                            showToast(it.errorMessage)
                        }
                    }
                }, {
                    if (intent.showLoading) {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    }
                })
            }
        }
    }

    // 输入手机号界面 Intent，多个Intent以子类的形式继承之
    sealed class InputMobileIntent {
        /**
         * A false value fetches the area codes in the background without any visible feedback.
         */
        data class RequestAreaList(val showLoading: Boolean) : InputMobileIntent()
        data class Login(
            val mobile: String,
            var bizCode: Int,
            var areaCode: Int,
        ) : InputMobileIntent()

        data class WechatLogin(val request: WechatLoginRequest) : InputMobileIntent()
    }

    // 输入手机号界面 State，多个State以子类的形式继承之
    sealed class InputMobileState {
        data class SendCodeSuccess(val userLoginBean: UserLoginBean) : InputMobileState()

        data class WechatLogin(val userInfoBean: UserInfoBean?) : InputMobileState()

        /**
         * The list is nullable because the success branch forwards the response data without
         * checking it for null.
         */
        data class RequestAreaListSuccess(val list: List<PhoneAreaBean>?) :
                InputMobileState()
    }
}
