package com.callevex.trac.camera.activity.cloudvideo.detail.fragment.detail

import com.callevex.common.base.mvi.BaseViewModel

/**
 * Neither sealed class has subclasses, so no intent can reach handleIntents.
 */
class CloudVideoDetailViewModel :
    BaseViewModel<CloudVideoDetailViewModel.Intent2, CloudVideoDetailViewModel.State>() {

    sealed class State {

    }

    sealed class Intent2 {

    }


    override fun handleIntents(intent: Intent2) {

    }
}
