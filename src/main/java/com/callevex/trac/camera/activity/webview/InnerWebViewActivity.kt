/*
 * Shows one web page, whose address comes from the launching intent, in an embedded WebView,
 * adding the current token, a debug flag and the language code to the address as query parameters.
 * initView connects pull-to-refresh to reload and applies the settings in initWebSettings. It also
 * installs a client that, after each load finishes, stops the refresh spinner, dismisses the
 * loading dialog and copies the page title into the title bar. initData then shows the loading
 * dialog and starts the load through loadWebUrl. The title bar back button and the hardware back
 * key both step back through WebView history before closing the activity.
 */
package com.callevex.trac.camera.activity.webview

import android.content.Context
import android.net.http.SslError
import android.view.KeyEvent
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.showToastResource
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityInnerWebViewBinding
import com.callevex.trac.camera.manager.ChannelChecker
import app.config.AppConfig

@Route(path = "/webview/inner_webview_activity")
class InnerWebViewActivity : BaseActivity<ActivityInnerWebViewBinding>() {

    companion object {
        /**
         * 需要加载的webview的URL地址
         */
        const val LOAD_URL_KEY = "loadUrl"

        /**
         * Query parameter name for the token value that loadWebUrl appends.
         */
        const val GET_TOKEN_KEY = "token"

        /**
         * Query parameter name for the result of AppConfig.isDebug().
         */
        const val GET_DEBUG_KEY = "debug"
    }

    /**
     * Read once, on first access; a missing extra or a value that is not a String gives null, and
     * loadWebUrl then loads nothing.
     */
    val loadUrl: String? by lazy {
        intent.extras?.get(LOAD_URL_KEY) as? String
    }

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        requireBinding().apply {
            refreshLayout.setOnRefreshListener {
                webView.reload()
            }
            initWebSettings()

            webView.setScrollContainer(false)
            webView.isVerticalScrollBarEnabled = false
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // Only the view and dialog updates are skipped once the activity is destroyed;
                    // the title update below is not covered by this check.
                    if (!this@InnerWebViewActivity.isDestroyed()) {
                        requireBinding().refreshLayout.isRefreshing = false
                        dismissLoading()
                    }
                    this@InnerWebViewActivity.getTitleView()?.setTitleText(view.title?.let {
                        if (it.contains("http") || it.contains("https")) "" else it
                    } ?: "")
                }

                // Every SSL error cancels the load; the Google channel also shows a toast.
                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                    if (ChannelChecker.isGoogleChannel()) {
                        handler.cancel()
                        showToastResource(R.string.ssl_auth_fail_can_continue)
                    } else {
                        handler.cancel()
                    }
                }
            }
        }

        getTitleView()?.setLeftOnClickListener {
            goBackOrFinish()
        }
    }

    override fun initData() {
        requireBinding().refreshLayout.setColorSchemeResources(R.color.common_colorPrimary)
        showLoading(true)
        loadWebUrl()
    }

    /**
     * With no WebView history left, the activity closes instead.
     */
    fun goBackOrFinish() {
        if (requireBinding().webView.canGoBack()) {
            requireBinding().webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * 初始化WebSettings
     */
    fun initWebSettings() {
        val webSettings = requireBinding().webView.settings
        webSettings.run {
            // 缓存模式如下：
            // LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
            // LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
            // LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
            // LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据
            cacheMode = WebSettings.LOAD_NO_CACHE
            // 关闭 database storage API 功能
            databaseEnabled = false
            //将图片调整到适合webview的大小
            loadWithOverviewMode = true
            //禁止访问文件
            allowFileAccess = false
            //设置支持缩放
            setSupportZoom(true)
            // With loadWithOverviewMode set above, pages follow their viewport width and open
            // zoomed out to fit the screen.
            useWideViewPort = true
            // Page scripts do not run here, while DOM storage below stays on.
            javaScriptEnabled = false
            setAllowUniversalAccessFromFileURLs(false)
            setAllowFileAccessFromFileURLs(false)
            //不允许https和http混合加载
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            domStorageEnabled = true
            //禁用地理定位
            setGeolocationEnabled(false)
            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)

        }
        // getDir creates these app-private directories if they do not exist; the 0 passed for
        // geolocation is the value of MODE_PRIVATE.
        val dir: String = getDir("databases", Context.MODE_PRIVATE).path
        webSettings.databasePath = dir
        webSettings.setGeolocationDatabasePath(getDir("geolocation", 0).path)
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND)
    }

    fun loadWebUrl() {
        loadUrl?.let {
            val languageCode = LanguageUtil.getLanguageCode()
            if (it.lastIndexOf("?") > 0) {
                requireBinding().webView.loadUrl("$it&$GET_TOKEN_KEY=${AppConfig.tokenBean?.tokenValue}&$GET_DEBUG_KEY=${AppConfig.isDebug()}&language=${languageCode}")
            } else {
                requireBinding().webView.loadUrl("$it?$GET_TOKEN_KEY=${AppConfig.tokenBean?.tokenValue}&$GET_DEBUG_KEY=${AppConfig.isDebug()}&language=${languageCode}")
            }
        }
    }

    /**
     * The back key is always consumed here, and every other key goes to the base handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                goBackOrFinish()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

}
