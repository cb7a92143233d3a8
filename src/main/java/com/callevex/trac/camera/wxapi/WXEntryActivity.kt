/*
 * Handles the WeChat SDK's callbacks for login authorization and sharing. Each launching or new
 * intent is passed to the SDK's handleIntent, which calls back into onResp. onResp branches on the
 * error code and the response type. Share outcomes are posted at once as ShareResultEvent on
 * EventBus. A successful login starts a two-step asynchronous HTTP chain: requestAccessToken
 * exchanges the code for access_token and openid, fetchUserInfo uses them to request the profile,
 * and UserInfoCallback posts a LoginInfoEvent. The activity finishes in every onResp branch, so
 * login results arrive after it has closed.
 */
package com.callevex.trac.camera.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import app.event.LoginInfoEvent
import app.event.ShareResultEvent

import com.callevex.trac.camera.bean.WechatLoginInfoBean
import com.callevex.trac.camera.constant.CommonConstant.ThirdResultType
import com.callevex.trac.camera.manager.WechatManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import org.greenrobot.eventbus.EventBus
import net.renladex.RetrofitManager

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent reads the SDK result carried by the intent and calls onReq or onResp on
        // this handler; the !! throws if the manager instance is null.
        WechatManager.getWechatManager()!!.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, a result delivered to an already running instance would not be parsed.
        WechatManager.getWechatManager()!!.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    /**
     * Example: a cancelled share arrives as ERR_USER_CANCEL with a SendMessageToWX.Resp and posts
     * ShareResultEvent(0, CANCEL); a cancelled or denied login calls buildResult, which posts no
     * event.
     */
    override fun onResp(wresp: BaseResp) {
        when (wresp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                if (wresp is SendAuth.Resp) {
                    // 微信联合登录获取用户的基本信息
                    val code = wresp.code //获取code值
                    // The code cannot read user data by itself; it must first be exchanged for a
                    // token.
                    requestAccessToken(code)
                } else if (wresp is SendMessageToWX.Resp) {
                    EventBus.getDefault().post(ShareResultEvent(0, ThirdResultType.SUCCESS))
                }
                // This runs right after the request is enqueued, so the OkHttp callbacks complete
                // after the activity has finished.
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                finish()
                if (wresp is SendAuth.Resp) {
                    buildResult()
                } else if (wresp is SendMessageToWX.Resp) {
                    finish()
                    EventBus.getDefault().post(ShareResultEvent(0, ThirdResultType.CANCEL))
                }
            }
            BaseResp.ErrCode.ERR_SENT_FAILED -> {
                finish()
                if (wresp is SendMessageToWX.Resp) {
                    EventBus.getDefault().post(ShareResultEvent(0, ThirdResultType.FAIL))
                }
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                finish()
                if (wresp is SendAuth.Resp) {
                    buildResult()
                }
            }
            else -> finish()
        }
    }

    /**
     * Sends an authorization_code request to RetrofitManager.baseUrl. If access_token or openid is
     * missing, getString throws a JSONException, which is caught and printed, so fetchUserInfo is
     * not called and no login event follows.
     */
    fun requestAccessToken(code: String) {
        val secret = "YOUR_WECHAT_APP_SECRET"
        // The token exchange goes to the app's own server (the base URL setting)
        val url = "${RetrofitManager.baseUrl}sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=$secret&code=$code&grant_type=authorization_code"
        val request = Request.Builder().url(url).get().build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onResponse(call: Call, response: Response) {
                // string() consumes the whole body, and it can be read only once.
                response.body?.let { body ->
                    body.string()?.let { json ->
                        try {
                            val jsonObject = JSONObject(json)
                            val accessToken = jsonObject.getString("access_token")
                            val openId = jsonObject.getString("openid")
                            fetchUserInfo(accessToken, openId)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

        })
    }

    /**
     * Second step of the chain; UserInfoCallback handles the reply off the main thread.
     */
    fun fetchUserInfo(access: String, openid: String) {
        val url = "${RetrofitManager.baseUrl}sns/userinfo?access_token=$access&openid=$openid"
        val request = Request.Builder().url(url).get().build()
        OkHttpClient().newCall(request).enqueue(UserInfoCallback())
    }

    fun buildResult() {
        val result = HashMap<String, String>()
        result["result"] = "1"
    }

    /**
     * A nested, not inner, class, so it holds no reference to the activity that has already
     * finished.
     */
    class UserInfoCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {

        }

        override fun onResponse(call: Call, response: Response) {
            try {
                // A null body, bad JSON or a missing unionid throws, and the broad catch means no
                // LoginInfoEvent is posted.
                val bodyText = response.body?.string()
                val jsonObject = JSONObject(bodyText)
                // The value named openId is taken from the "unionid" key, not from "openid".
                val openId = jsonObject.getString("unionid")
                // Nickname is optional: name stays null when the key is absent.
                var name: String? = null
                if (jsonObject.has("nickname")) {
                    name = jsonObject.getString("nickname")
                }
                EventBus.getDefault().post(LoginInfoEvent(WechatLoginInfoBean(openId, name)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Removes the closing animation for every finish call in this class.
        overridePendingTransition(0, 0)
    }
}
