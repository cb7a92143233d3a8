/*
 * Turns two user intents into network calls and state events for a screen that lists the devices
 * bound to the current organization. handleIntents dispatches each intent: loading the list posts
 * GetBindList with the server's data, and unbinding goes through requestUnBind and posts an
 * UnBindDevice result. Both paths show a loading indicator before the request and hide it in both
 * the success and fail callbacks, so every request started here clears it again. Errors reach the
 * user as toasts.
 */
package com.callevex.trac.camera.activity.camera.camerabindlist

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.bean.OrgDeviceInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.http.request.UnBindDeviceRequest

class CameraBindViewModel : BaseViewModel<CameraBindViewModel.CameraBindIntent, CameraBindViewModel.CameraBindState>() {
    sealed class CameraBindIntent {
        object LoadBindList : CameraBindIntent()
        data class UnBindDevice(val request: UnBindDeviceRequest) : CameraBindIntent()
    }

    sealed class CameraBindState {
        data class GetBindList(val bindList: ArrayList<OrgDeviceInfoBean>?) : CameraBindState()
        data class UnBindDevice(val result: Boolean) : CameraBindState()
    }

    override fun handleIntents(intent: CameraBindIntent) {
        when (intent) {
            is CameraBindIntent.LoadBindList -> {
                showLoading()
                val organizeBean = UserManager.getCurrentOrganize()
                // orgId is null when no current organization is set, and the request is still sent
                // with that null value.
                val request = OrgIdTeamIdRequest(organizeBean?.orgId)
                requestData({ getApi().getBindDeviceList(request) }, success = {
                    hideLoading()
                    if (it.success == true) {
                        // The data may be null and is passed on unchanged.
                        sendStateEvent(CameraBindState.GetBindList(it.data))
                    } else {
                        // Reached when success is false or null, so the list is not updated in
                        // either case.
                        showToast(it.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                })
            }

            is CameraBindIntent.UnBindDevice -> {
                showLoading()
                requestUnBind(intent)
            }
        }
    }

    /**
     * Only an explicit false counts as failure here, so a success flag of null or true posts
     * UnBindDevice(true).
     */
    private fun requestUnBind(intent: CameraBindIntent.UnBindDevice) {
        // The event carries false when the server reports failure, and a toast shows its
        // message. False is also sent when the request itself fails.
        requestData({ getApi().unbindDevice(intent.request) }, success = {
            hideLoading()
            sendStateEvent(CameraBindState.UnBindDevice(it.success != false))
            if (it.success == false) {
                showToast(it.errorMessage)
            }
        }, fail = {
            hideLoading()
            sendStateEvent(CameraBindState.UnBindDevice(false))
            showToast(it?.localizedMessage)
        })
    }
}
