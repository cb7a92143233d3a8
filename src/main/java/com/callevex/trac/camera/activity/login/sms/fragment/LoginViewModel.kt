/*
 * Holds login data: the WeChat bean set by the hosting activity and a LiveData of the last
 * code-send time; intents are accepted but ignored.
 */
package com.callevex.trac.camera.activity.login.sms.fragment

import androidx.lifecycle.MutableLiveData
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.WechatLoginInfoBean

class LoginViewModel : BaseViewModel<LoginViewModel.LoginIntent, LoginViewModel.LoginState>() {

    sealed class LoginIntent

    sealed class LoginState

    // 微信登录的信息
    var wechatLoginInfoBean:WechatLoginInfoBean? = null

    override fun handleIntents(intent: LoginIntent) {

    }

    var sendLoginCodeTimeData : MutableLiveData<Long> = MutableLiveData<Long>()

    /**
     * Assigns value directly, so callers must be on the main thread.
     */
    fun updateLoginCodeTime(sendTime : Long){
        sendLoginCodeTimeData.value = sendTime
    }
}
