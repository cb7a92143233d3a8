/*
 * Turns a CreateOrganize intent into an organization-creation request and reports the outcome as
 * state. Loading is shown before the request and hidden on each outcome. Only a response with
 * success true and non-null data yields CreateOrganizeSuccess. A rejected response or a failed
 * call shows a toast and emits ResetState, so the screen stays open for another attempt.
 */
package com.callevex.trac.camera.activity.createorganize

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.OrganizeBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CreateOrganizeRequest

class CreateOrganizeViewModel :
    BaseViewModel<CreateOrganizeViewModel.CreateOrganizeIntent, CreateOrganizeViewModel.CreateOrganizeState>() {

    sealed class CreateOrganizeIntent {
        data class CreateOrganize(val organizeName: String) : CreateOrganizeIntent()
    }

    sealed class CreateOrganizeState {
        data class CreateOrganizeSuccess(val organizeBean: OrganizeBean) : CreateOrganizeState()
        object ResetState : CreateOrganizeState()
    }

    override fun handleIntents(intent: CreateOrganizeIntent) {
        when (intent) {
            is CreateOrganizeIntent.CreateOrganize -> {
                showLoading()

                requestData(requestBody = {
                    getApi().createOrg(CreateOrganizeRequest(intent.organizeName))
                },
                    success = {
                        hideLoading()
                        if (it.success == true && it.data != null) {
                            // requireNotNull repeats the null check above because it.data is read
                            // again and is not smart-cast.
                            sendStateEvent(CreateOrganizeState.CreateOrganizeSuccess(requireNotNull(it.data)))
                        } else {
                            // This branch covers success false, success null, and missing data
                            // alike.
                            showToast(it.errorMessage)
                            sendStateEvent(CreateOrganizeState.ResetState)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                        sendStateEvent(CreateOrganizeState.ResetState)
                    })
            }
        }
    }
}
