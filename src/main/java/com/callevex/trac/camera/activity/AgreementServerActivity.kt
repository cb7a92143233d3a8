/*
 * Shows a screen with two entries that open the privacy agreement and the user agreement in the
 * web view activity. Both clicks go through RouteNavigator to the same route and differ only in
 * the URL passed under the "loadUrl" key. The title bar is enabled, and initData sets its title
 * text.
 */
package com.callevex.trac.camera.activity

import app.settings.H5Urls
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityAgreeServerBinding
import com.callevex.common.extension.setDebouncedClickListener

@Route(path = "/agree/agree_server_activity")
class AgreementServerActivity : BaseActivity<ActivityAgreeServerBinding>() {

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {

        requireBinding().settingAgree.setDebouncedClickListener {
            RouteNavigator.navigate(
                "/webview/webview_activity",
                "loadUrl", H5Urls.getPrivacyAgreementUrl()
            )
        }
        requireBinding().settingServer.setDebouncedClickListener {
            RouteNavigator.navigate(
                "/webview/webview_activity",
                "loadUrl", H5Urls.getUserAgreementUrl()
            )
        }
    }

    override fun initData() {
        // If getTitleView returns null, no title is set.
        getTitleView()?.setTitleRes(R.string.main_mine_privacy_agreement)
    }


}
