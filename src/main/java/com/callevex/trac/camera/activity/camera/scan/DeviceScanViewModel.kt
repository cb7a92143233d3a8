/*
 * Fetches the devices bound to an organization and hands them to the view as state events. A
 * GetOrgBindList intent reaches handleIntents, which resolves the organization id and calls the
 * device-list API through requestData. A response with a success flag of true emits a
 * GetOrgBindList state carrying the data. Any other response, or a failed request, shows a toast
 * instead. All three outcomes hide the loading indicator first.
 */
package com.callevex.trac.camera.activity.camera.scan

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.CameraDeviceInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.manager.UserManager

class DeviceScanViewModel : BaseViewModel<DeviceScanViewModel.DeviceScanIntent, DeviceScanViewModel.DeviceScanState>() {

    sealed class DeviceScanIntent {
        /**
         * Leaving orgId null triggers the fallback in handleIntents.
         */
        data class GetOrgBindList(val orgId: Long? = null) : DeviceScanIntent()
    }

    sealed class DeviceScanState {
        /**
         * The list can be null when the response carries no data.
         */
        data class GetOrgBindList(var bindList: java.util.ArrayList<CameraDeviceInfoBean>?) : DeviceScanState()
    }

    override fun handleIntents(intent: DeviceScanIntent) {
        when (intent) {
            is DeviceScanIntent.GetOrgBindList -> {
                // Falls back to the current organization when no id is given
                val org: Long? = intent.orgId ?: UserManager.getCurrentOrganize()?.orgId
                // Exactly one of success or fail runs per request.
                requestData(
                    requestBody = {
                        getApi().getOrgDeviceList(OrgIdTeamIdRequest(org))
                    },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            // A null data value is passed on unchanged, so observers must handle a
                            // null list.
                            sendStateEvent(DeviceScanState.GetOrgBindList(it.data))
                        } else {
                            showToast(it.errorMessage)
                        }

                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    }
                )
            }
        }
    }
}
