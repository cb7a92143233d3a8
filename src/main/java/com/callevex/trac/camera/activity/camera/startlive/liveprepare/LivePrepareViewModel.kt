/*
 * Holds state shared by the live-prepare activity and its pages: the match details, one start-live
 * request that the activity fills, and two LiveData streams for page routing and camera-info
 * visibility.
 */
package com.callevex.trac.camera.activity.camera.startlive.liveprepare

import androidx.lifecycle.MutableLiveData
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.websocket.request.StartLiveRequestBean

class LivePrepareViewModel :
    BaseViewModel<LivePrepareViewModel.ViewIntent, LivePrepareViewModel.ViewState>() {
    var matchDetailBean: MathDetailBean? = null
    abstract class ViewState

    abstract class ViewIntent

    val chooseIndexFragment by lazy { MutableLiveData<String>() }
    fun showFragmentByPath(name: String) {
        // Uses setValue, so it must be called on the main thread, after which the activity's
        // observer replaces the shown page.
        chooseIndexFragment.value = name
    }

    val showCameraViewLiveData by lazy { MutableLiveData<Boolean>() }

    val startLiveRequest = StartLiveRequestBean()

    override fun handleIntents(intent: ViewIntent) {
    }
}
