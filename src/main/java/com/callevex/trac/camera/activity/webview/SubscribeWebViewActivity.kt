/*
 * Hosts the in-app subscription page in a CommonWebView, under a custom dark title bar that holds
 * a back button and a customer service shortcut. Listener callbacks drive the screen state:
 * onPageStarted shows the loading dialog and clears errLoadFail, onReceivedError sets the flag and
 * calls showLoadingState, and onPageFinished dismisses the dialog and calls showContentState only
 * when no error was recorded. initData builds the title bar, registers a JavaScript bridge under
 * the name "playtrac" and loads the subscription address. Through that bridge, the page can flash
 * a contact image for five seconds or open the payment screen with a chosen package.
 */
package com.callevex.trac.camera.activity.webview

import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.inflater
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.JsonUtils
import com.callevex.common.view.CommonWebView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.SubscribeNowPackageInfoBean
import com.callevex.trac.camera.databinding.ActivitySubscribeWebviewBinding
import com.callevex.trac.camera.databinding.ImageTextLayoutBinding
import com.callevex.common.extension.setDebouncedClickListener
import app.settings.H5Urls
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * App订购主页
 */
@Route(path = "/webview/subscribe_webview_activity")
class SubscribeWebViewActivity : BaseActivity<ActivitySubscribeWebviewBinding>() {

    companion object {
        /**
         * Because it sits in the companion object, this flag is shared by every instance of the
         * activity in the process, so a recreated activity sees a tip that is still running.
         */
        var isRenewTipShowing = false
    }

    /**
     * Relies on onPageStarted clearing it before any error is reported, so the flag describes only
     * the current load when onPageFinished reads it.
     */
    private var errLoadFail = false

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun initView() {
        requireBinding().webView.setWebViewListener(object : CommonWebView.WebViewListener {

            override fun onPageFinished() {
                if (!this@SubscribeWebViewActivity.isDestroyed()) {
                    dismissLoading()
                }
                //加载失败
                if (errLoadFail) return
                this@SubscribeWebViewActivity.showContentState()
            }

            override fun onReceivedError(errorCode: Int) {
                errLoadFail = true
                this@SubscribeWebViewActivity.showLoadingState()
            }

            override fun onReceivedTitle(title: String?) {
                title?.let {
                    if (!this@SubscribeWebViewActivity.isDestroyed()) {
                        // The title is drawn in white against the dark bar set in initTitleBar.
                        requireBinding().titleView.setTitleText(it, getColor(R.color.common_color_ffffff))
                    }
                }
            }

            override fun onPageStarted() {
                showLoading(true)
                errLoadFail = false
            }
        })
    }

    override fun initData() {
        initTitleBar()
        requireBinding().webView.addJsInterface(ScreenProjectGuideJsInterface(), "playtrac")
        requireBinding().webView.loadUrl(H5Urls.getAppSubscribeUrl())
    }

    /**
     * Only status 4 reloads the page; every other status gets just the base handling.
     */
    override fun onContentClick(status: Int, view: View) {
        super.onContentClick(status, view)
        when (status) {
            4 -> {
                requireBinding().webView.reload()
            }
        }
    }

    override fun onSetupComplete() {
        super.onSetupComplete()
        // The type is checked before the cast, so a parent that is not a ConstraintLayout leaves
        // the image unchanged; the ratio makes its height follow its width at 591 to 228.
        if (requireBinding().ivContactCustomerService.layoutParams is ConstraintLayout.LayoutParams) {
            (requireBinding().ivContactCustomerService.layoutParams as ConstraintLayout.LayoutParams).apply {
                //591/228
                dimensionRatio = "591:228"
            }
        }
    }

    /**
     * 点击Title的返回键
     */
    fun goBackOrFinish() {
        // When CommonWebView reports being at the start of its history, the activity closes;
        // otherwise it goes back one page.
        if (requireBinding().webView.isAtHistoryStart) {
            finish()
        } else {
            requireBinding().webView.goBack()
        }
    }

    /**
     * 初始化标题栏
     */
    fun initTitleBar() {
        ImmersionBar.setTitleBar(this, requireBinding().titleView)
        // Builds the right-hand shortcut as a 16dp telephone icon with white text.
        val rightView = ImageTextLayoutBinding.inflate(inflater).apply {
            ivImage.setImageResource(R.drawable.ic_telephone)
            ivImage.layoutParams.apply {
                width = getDimensionOffset(R.dimen.dp16)
                height = getDimensionOffset(R.dimen.dp16)
            }
            tvContent.setTextColor(getColor(R.color.common_color_ffffff))
            tvContent.setText(R.string.subscribe_webview_customer)
        }.root
        // The debounced listener keeps rapid taps from opening the help screen more than once in
        // quick succession.
        rightView.setDebouncedClickListener {
            this@SubscribeWebViewActivity.navigateTo("/subscription/subscription_server_help_activity")
        }
        requireBinding().titleView.run {
            setLeftOnClickListener {
                goBackOrFinish()
            }
            setBackgroundColor(getColor(R.color.common_1c1f2a))
            setLeftImage(R.drawable.ic_horn_left_w).addRightView(rightView)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                goBackOrFinish()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    inner class ScreenProjectGuideJsInterface :
        BaseCommonJsInterface(this@SubscribeWebViewActivity, requireBinding().webView) {

        @JavascriptInterface
        fun showRenewTip(msg: Any) {
            // A second call while the tip is showing is ignored. The finally block clears the flag
            // even when the coroutine is cancelled during the 5000 ms delay, for example when the
            // lifecycle ends, so later tips are not blocked.
            if (isRenewTipShowing) return
            lifecycleScope.launch {
                isRenewTipShowing = true
                try {
                    requireBinding().ivContactCustomerService.setVisible()
                    delay(5000)
                    requireBinding().ivContactCustomerService.setGone()
                } finally {
                    isRenewTipShowing = false
                }
            }
        }

        @JavascriptInterface
        fun startSubscribe(msg: Any) {
            // Only a JSONObject argument is handled. It is converted to text, parsed by Gson into
            // the package bean and passed to the payment screen under the key "package_info_bean".
            if (msg is JSONObject) {
                val subscribeNowPackageInfoBean = JsonUtils.gsonUtilInstance.fromJson(msg.toString(), SubscribeNowPackageInfoBean::class.java)
                this@SubscribeWebViewActivity.navigateTo("/pay/pay_launch_activity", "package_info_bean", subscribeNowPackageInfoBean)
            }
        }
    }

    /**
     * The status bar takes the same colour as the title bar background set in initTitleBar.
     */
    override fun createImmersionBar(): ImmersionBar {
        return super.createImmersionBar().statusBarColor(R.color.common_1c1f2a)
    }
}
