/*
 * Sends an update-user-info request through requestData and shows a loading indicator until one of
 * the callbacks runs. It emits UpdateUserInfoSuccess only when the response reports success and
 * carries data, and otherwise shows a toast with the error.
 */
package com.callevex.trac.camera.activity.userinfo

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.UserInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.UpdateUserInfoRequest

class UserInfoViewModel : BaseViewModel<UserInfoViewModel.UserInfoIntent, UserInfoViewModel.UserInfoState>() {

    sealed class UserInfoIntent {
        data class UpdateUserInfo(val updateUserInfoRequest: UpdateUserInfoRequest) : UserInfoIntent()
    }

    sealed class UserInfoState {
        data class UpdateUserInfoSuccess(val userInfoBean: UserInfoBean) : UserInfoState()
    }

    override fun handleIntents(intent: UserInfoIntent) {
        when (intent) {
            is UserInfoIntent.UpdateUserInfo -> {
                // Both the success and fail callbacks call hideLoading, so the indicator is
                // cleared whichever way the request ends.
                showLoading()
                requestData(
                    requestBody = { getApi().updateUserInfo(intent.updateUserInfoRequest) },
                    success = { response: BaseHttpResponse<UserInfoBean> ->
                        hideLoading()
                        val userInfoBean = response.data
                        if (response.success == true && userInfoBean != null) {
                            // This state event is sent only after hideLoading has run, so
                            // observers see the loading indicator already dismissed.
                            sendStateEvent(UserInfoState.UpdateUserInfoSuccess(userInfoBean))
                        } else {
                            // A response whose success flag is false or null lands here. So does
                            // one that reports success but has null data.
                            showToast(response.errorMessage)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.message)
                    }
                )
            }
        }
    }
}
