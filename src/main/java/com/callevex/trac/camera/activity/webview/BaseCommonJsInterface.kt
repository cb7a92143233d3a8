/*
 * Bridges JavaScript in a CommonWebView to native actions through @JavascriptInterface methods
 * that read cache, token and user data or act on the host activity. Methods given a
 * CallbackHandler answer asynchronously with a {"result": ...} JSON string from buildResultJson,
 * while the rest return their value directly. WebView calls these methods off the main thread, so
 * the UI actions (finish, reload, toasts, WeChat) are launched on the activity's lifecycleScope,
 * which runs on the main thread and is cancelled when the activity is destroyed. Messages of an
 * unexpected type (not JSONObject or String) are ignored.
 */
package com.callevex.trac.camera.activity.webview

import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.callevex.common.dsbridge.CallbackHandler
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.SpUtils
import com.callevex.common.utils.ToastUtils
import com.callevex.common.view.CommonWebView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.manager.WechatManager
import app.config.AppConfig
import com.callevex.trac.camera.manager.UserManager
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 通用的Js与Native交互接口
 */
open class BaseCommonJsInterface(
    val activity: AppCompatActivity,
    val webView: CommonWebView
) {

    //构建响应给JS的数据，格式为 {"result": ...}
    fun buildResultJson(result: String?): String {
        // org.json drops a key whose value is null, so a null result gives "{}" and "abc" gives
        // {"result":"abc"}.
        val jsonObject = JSONObject()
        jsonObject.put("result", result)
        return jsonObject.toString()
    }

    //按operation读取(GET)或写入(SET)本地缓存数据
    @JavascriptInterface
    fun cacheDataOperation(msg: Any, handler: CallbackHandler<String>) {
        // Returning here means the handler is never completed, so the JS callback gets no reply.
        if (msg !is JSONObject) {
            return
        }
        val key = if (msg.has("key")) msg.getString("key") else null
        val operation =
            if (msg.has("operation")) msg.getString("operation") else null
        val data =
            if (msg.has("data")) msg.getString("data") else null
        // Only "GET" and "SET" are handled, and any other or missing operation completes nothing.
        when (operation) {
            "GET" -> {
                // A missing key, or a key with nothing stored, answers {"result":""}.
                handler.complete(buildResultJson(if (key != null) SpUtils.getString(key) ?: "" else ""))
            }

            "SET" -> {
                // SET without a key stores nothing but still replies with an empty result, and
                // data may be stored as null.
                key?.let { SpUtils.putString(it, data) }
                handler.complete(buildResultJson(""))
            }
        }
    }

    @JavascriptInterface
    fun checkAppIsLogin(msg: Any): Boolean = UserManager.isLogin()

    @JavascriptInterface
    fun closeAppWindow(msg: Any) {
        // finish runs on the main thread through lifecycleScope rather than on the bridge thread.
        activity.lifecycleScope.launch {
            activity.finish()
        }
    }

    @JavascriptInterface
    fun getAppInfo(msg: Any): String? = JsonUtils.toJson(BaseCommonRequest())

    @JavascriptInterface
    fun getAppUserToken(msg: Any): String? {
        // The stored token wins, then the AppConfig token, and the result is null if neither
        // exists.
        return SpUtils.getString("org_team_token_key") ?: AppConfig.tokenBean?.tokenValue
    }

    @JavascriptInterface
    fun getUserInfo(msg: Any): String? = JsonUtils.toJson(UserManager.getUserInfo())

    /**
     * Js 调这个方法，可以把一个URL对应到手机浏览器上
     */
    @JavascriptInterface
    fun openUrl(msg: Any) {
        // Only a String message is used, and it is parsed and handed to the system's ACTION_VIEW
        // handler without checks.
        if (msg is String) {
            val intent = Intent(Intent.ACTION_VIEW)
            val content_url = Uri.parse(msg)
            intent.data = content_url
            activity.startActivity(intent)
        }
    }

    @JavascriptInterface
    fun openWechat(msg: Any) {
        activity.lifecycleScope.launch {
            // If getWechatManager returns null, the comparison is false and the install prompt
            // toast is shown.
            if (WechatManager.getWechatManager()?.isWechatInstalled() == true) {
                WechatManager.getWechatManager()?.openWechat(activity)
            } else {
                ToastUtils.showShortToast(R.string.please_install_wechat)
            }
        }
    }

    @JavascriptInterface
    fun refreshPage(msg: Any) {
        activity.lifecycleScope.launch {
            webView.reload()
        }
    }

    @JavascriptInterface
    fun showToast(msg: Any) {
        if (msg !is JSONObject) return
        activity.lifecycleScope.launch {
            // A missing type becomes null and falls to the plain toast, so {"type":2,"text":"x"}
            // shows an error toast while {"text":"x"} shows a short toast.
            val type = if (msg.has("type")) msg.getInt("type") else null
            val text = if (msg.has("text")) msg.getString("text") else null
            text?.let {
                // Empty or missing text shows no toast at all.
                if (it.isNotEmpty()) {
                    when (type) {
                        1 -> {
                            CustomToastUtil.showToast(it, CustomToastUtil.Type.SUCCEED)
                        }

                        2 -> {
                            CustomToastUtil.showToast(it, CustomToastUtil.Type.ERROR)
                        }

                        3 -> {
                            CustomToastUtil.showToast(it, CustomToastUtil.Type.QUESTION)
                        }

                        else -> {
                            ToastUtils.showShortToast(it)
                        }
                    }
                }
            }
        }
    }
}
