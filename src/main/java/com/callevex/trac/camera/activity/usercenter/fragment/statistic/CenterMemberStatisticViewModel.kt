/*
 * The view model declares a bodiless sealed Intent and uses Any as its state type, and
 * handleIntents ignores every intent.
 */
package com.callevex.trac.camera.activity.usercenter.fragment.statistic

import com.callevex.common.base.mvi.BaseViewModel

class CenterMemberStatisticViewModel :
    BaseViewModel<CenterMemberStatisticViewModel.Intent, Any>() {

    sealed class Intent

    override fun handleIntents(intent: Intent) {
    }
}
