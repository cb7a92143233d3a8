/*
 * Registers the shared loading, empty, error, no-network and two custom state layouts with the
 * MultiStateBuilder singleton in a background startup task after XLogStartup.
 */
package com.callevex.trac.camera.startup.async

import android.content.Context
import com.callevex.trac.camera.R
import com.callevex.trac.camera.startup.base.BaseAsyncStartup
import com.rousetime.android_startup.Startup
import com.callevex.common.utils.MultiStateBuilder
import com.callevex.common.utils.Logger

class MultiStateLayoutStartup : BaseAsyncStartup<Boolean>() {

    override fun dependencies(): List<Class<out Startup<*>>>? {
        return listOf(XLogStartup::class.java)
    }

    override fun create(context: Context): Boolean? {
        val builder = MultiStateBuilder.getInstance()
            .loadingLayout(layoutId = R.layout.common_state_view_loading)
            .emptyLayout(layoutId = R.layout.common_state_view_empty, retryId = R.id.tvEmpty)
            .errorLayout(
                layoutId = R.layout.common_state_view_error,
                retryId = R.id.btnError,
                onClickId = *intArrayOf(R.id.btnError)
            )
            .noNetworkLayout(
                layoutId = R.layout.common_state_view_no_network,
                retryId = R.id.btnNoNetwork,
                onClickId = *intArrayOf(R.id.btnNoNetwork, R.id.ivNoNetwork)
            )
        // The two custom layouts are keyed by the numbers 100 and 200, and only the first is given
        // a button id, R.id.btnLogin.
        builder.customLayout(100, R.layout.common_state_view_need_login, R.id.btnLogin)
            .customLayout(200, R.layout.common_state_view_no_coupon)
        Logger.d("MultiStateLayoutInitializer init success")
        return true
    }
}
