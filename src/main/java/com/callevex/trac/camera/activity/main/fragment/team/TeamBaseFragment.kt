/*
 * Abstract base for team pages: it fixes a light status-bar font and makes each subclass implement
 * refreshData and onScrollStopped.
 */
package com.callevex.trac.camera.activity.main.fragment.team

import androidx.viewbinding.ViewBinding
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.base.mvi.BaseViewModel

abstract class TeamBaseFragment<VB : ViewBinding, VM :BaseViewModel<*, *>,State> : BaseViewModelFragment<VB,VM,State>(){

    abstract fun refreshData()
    abstract fun onScrollStopped()

    override fun useDarkStatusBarFont(): Boolean {
        return false
    }
}
