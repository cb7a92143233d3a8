/*
 * Wraps the dsbridge DWebView, turns on JavaScript and DOM storage, and installs its own
 * WebViewClient and WebChromeClient whose callbacks forward to one optional listener. A listener
 * set later gets events only from then on. Assigning webViewClient or webChromeClient from outside
 * would replace these clients and stop the forwarding. Objects are exposed to page scripts through
 * addJsInterface.
 */
package com.callevex.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.callevex.common.dsbridge.DWebView

/**
 * WebView with JavaScript on, reporting page start/finish, main-frame errors and titles to one
 * [WebViewListener].
 */
@SuppressLint("SetJavaScriptEnabled")
class CommonWebView : DWebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    interface WebViewListener {
        fun onPageStarted()
        fun onPageFinished()
        fun onReceivedError(errorCode: Int)
        fun onReceivedTitle(title: String?)
    }

    /**
     * Null until setWebViewListener is called; events before that are dropped.
     */
    private var listener: WebViewListener? = null

    /**
     * True on the first page of the history (nothing to go back to).
     */
    val isAtHistoryStart: Boolean
        get() = copyBackForwardList().currentIndex <= 0

    /**
     * Runs after whichever super constructor was used, so every constructor ends up with the same
     * settings and clients.
     */
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                listener?.onPageStarted()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                listener?.onPageFinished()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures are reported, so a broken image or script inside a
                // loaded page does not count as a page error.
                if (request?.isForMainFrame == true) {
                    // A null error falls back to WebViewClient.ERROR_UNKNOWN.
                    listener?.onReceivedError(error?.errorCode ?: ERROR_UNKNOWN)
                }
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                listener?.onReceivedTitle(title)
            }
        }
    }

    /**
     * Passing null stops the forwarding, e.g. before the host screen goes away.
     */
    fun setWebViewListener(listener: WebViewListener?) {
        this.listener = listener
    }

    /**
     * Pages call the object's methods through the bridge as "name.method".
     */
    fun addJsInterface(jsInterface: Any, name: String) {
        addJavascriptObject(jsInterface, name)
    }
}
