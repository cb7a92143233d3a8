/*
 * Shows a web page whose address comes from the launching intent's "loadUrl" extra, inside a
 * pull-to-refresh layout under a title bar. The web view listener set in initView drives the
 * screen state: a page start shows loading and clears the error flag, an error sets it, and page
 * finish shows content only when no error was recorded. Pull-to-refresh and a content click with
 * status 4 reload the page. The back key and the title bar's left button share goBackOrFinish,
 * which steps back through web history before closing the activity.
 */
package com.callevex.trac.camera.activity.webview

import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.view.CommonWebView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityWebViewBinding

@Route(path = "/webview/webview_activity")
class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    /**
     * Read once, on first access; if the extra is absent it stays null and loadInitialUrl loads
     * nothing.
     */
    val loadUrl by lazy{ intent.getStringExtra("loadUrl") }
    /**
     * Shared by the listener callbacks; onPageStarted resets it on each load, so an earlier error
     * does not keep a later successful page hidden.
     */
    private var loadFailed = false

    override fun isTitleBarEnabled() = true

    override fun initView() {
        requireBinding().apply {
            refreshLayout.setOnRefreshListener { requireBinding().webView.reload() }
            webView.setWebViewListener(object : CommonWebView.WebViewListener {
                override fun onPageFinished() {
                    // The spinner and loading dialog are left alone once the activity is
                    // destroyed, but the content state below is still decided.
                    if (!isDestroyed) {
                        requireBinding().refreshLayout.isRefreshing = false
                        dismissLoading()
                    }
                    // onReceivedError sets loadFailed before the page finishes, so a page that
                    // errored keeps the loading state instead of showing content.
                    if (!loadFailed) {
                        showContentState()
                    }
                }

                override fun onReceivedError(errorCode: Int) {
                    showLoadingState()
                    loadFailed = true
                }

                override fun onReceivedTitle(title: String?) {
                    // Titles that are just URLs are not shown
                    if (title != null && !title.contains("http") && !title.contains("https")) {
                        getTitleView()?.setTitleText(title)
                    } else {
                        getTitleView()?.setTitleText("")
                    }
                }

                override fun onPageStarted() {
                    showLoading(true)
                    loadFailed = false
                }
            })
        }

        getTitleView()?.setLeftOnClickListener {
            goBackOrFinish()
        }
    }

    override fun initData() {
        requireBinding().apply {
            refreshLayout.setColorSchemeResources(R.color.common_colorPrimary)
            loadInitialUrl()
        }
    }

    override fun onContentClick(status: Int, view: View) {
        super.onContentClick(status, view)
        // The base handling always runs first, and only a status of 4 also reloads.
        if (status == 4) {
            requireBinding().webView.reload()
        }
    }

    fun loadInitialUrl() {
        loadUrl?.let { requireBinding().webView.loadUrl(it) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun goBackOrFinish() {
        if (requireBinding().webView.isAtHistoryStart) {
            finish()
        } else {
            requireBinding().webView.goBack()
        }
    }

    companion object
}
