/*
 * Declares an MVI view model whose state and intent classes have no subclasses, so handleIntents
 * has nothing to dispatch.
 */
package com.callevex.trac.camera.activity.cloudvideo.detail.fragment.detail

import com.callevex.common.base.mvi.BaseViewModel

class CloudVideoDetailViewModel :
    BaseViewModel<CloudVideoDetailViewModel.CloudVideoDetailIntent, CloudVideoDetailViewModel.State>() {

    sealed class State {

    }

    sealed class CloudVideoDetailIntent {

    }


    override fun handleIntents(intent: CloudVideoDetailIntent) {

    }
}
