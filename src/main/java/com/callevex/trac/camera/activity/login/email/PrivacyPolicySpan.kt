/*
 * A clickable span for the privacy link. A tap opens the in-app web view route with the privacy
 * agreement URL as "loadUrl". The underline is turned off, and no other paint change is made.
 */
package com.callevex.trac.camera.activity.login.email

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import app.settings.H5Urls

import com.callevex.common.utils.RouteNavigator

class PrivacyPolicySpan : ClickableSpan() {
    override fun onClick(widget: View) {
        RouteNavigator.navigate("/webview/inner_webview_activity", "loadUrl", H5Urls.getPrivacyAgreementUrl())
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
