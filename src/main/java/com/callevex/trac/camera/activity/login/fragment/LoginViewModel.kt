/*
 * Holds the time a login code was last sent as LiveData. The code-input fragment shares it at
 * activity scope and writes it on each send.
 */
package com.callevex.trac.camera.activity.login.fragment

import androidx.lifecycle.MutableLiveData
import com.callevex.common.base.mvi.BaseViewModel

class LoginViewModel : BaseViewModel<LoginViewModel.LoginIntent, Any>() {

    //发送验证码倒计时
    var sendLoginCodeTimeData = MutableLiveData<Long>()

    abstract class LoginIntent {

    }

    override fun handleIntents(intent: LoginIntent) {

    }

    fun updateLoginCodeTime(sendTime: Long) {
        sendLoginCodeTimeData.value = sendTime
    }
}
