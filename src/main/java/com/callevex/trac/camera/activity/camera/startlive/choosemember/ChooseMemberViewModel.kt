/*
 * Handles the screen's save intent by sending the preselected team users request to the camera
 * API, with a loading indicator shown while it runs. A response whose success flag is true emits a
 * saved event. A failure hides loading and shows the error text as a toast.
 */
package com.callevex.trac.camera.activity.camera.startlive.choosemember

import api2.CameraApiService
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.PreSelectTeamUsersRequest

/**
 * 选择会员页保存预选用户
 */
class ChooseMemberViewModel : BaseViewModel<ChooseMemberViewModel.ChooseMemberIntent, ChooseMemberViewModel.ChooseMemberEvent>() {

    sealed class ChooseMemberIntent {
        data class SavePreSelectTeamUsers(val req: PreSelectTeamUsersRequest) : ChooseMemberIntent()
    }

    sealed class ChooseMemberEvent {
        object SavedEvent : ChooseMemberEvent()
    }

    override fun handleIntents(intent: ChooseMemberIntent) {
        when (intent) {
            is ChooseMemberIntent.SavePreSelectTeamUsers -> {
                showLoading(true)
                // The boolean option is left at its default value
                requestData({ getApi().preSelectTeamUsers(intent.req) }, success = {
                    hideLoading()
                    if (it.success == true) {
                        // Only a success flag equal to true reaches this line. A false or null
                        // flag ends quietly once loading is hidden.
                        sendStateEvent(ChooseMemberEvent.SavedEvent)
                    }
                }) { throwable ->
                    hideLoading()
                    // The throwable is nullable, so the toast text can be null.
                    showToast(throwable?.localizedMessage)
                }
            }
        }
    }
}
