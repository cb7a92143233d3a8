/*
 * Fragment base that forwards its lifecycle and visibility callbacks to ImmersionBar's
 * SimpleImmersionProxy, which decides when to call initImmersionBar on this owner. Subclasses
 * override initImmersionBar to style the bars, and immersionBarEnabled stays true here.
 */
package com.callevex.common.base.fragment

import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.components.SimpleImmersionOwner
import com.gyf.immersionbar.components.SimpleImmersionProxy

//Fragment基类
open class BaseLifecycleFragment : Fragment(), SimpleImmersionOwner {
    /**
     * The proxy is bound to this fragment at construction, and it receives each callback below
     * right after the super call.
     */
    val lifecycleDelegate = SimpleImmersionProxy(this)

    override fun initImmersionBar() {}
    override fun immersionBarEnabled(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleDelegate.onActivityCreated(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Any exception from the super call or from the proxy is printed and swallowed, unlike in
        // onActivityCreated, which lets failures propagate.
        try {
            super.onConfigurationChanged(newConfig)
            lifecycleDelegate.onConfigurationChanged(newConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        try {
            super.onDestroy()
            lifecycleDelegate.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        try {
            super.onHiddenChanged(hidden)
            lifecycleDelegate.onHiddenChanged(hidden)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        try {
            super.setUserVisibleHint(isVisibleToUser)
            lifecycleDelegate.setUserVisibleHint(isVisibleToUser)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
