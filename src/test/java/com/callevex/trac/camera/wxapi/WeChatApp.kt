package com.callevex.trac.camera.wxapi

import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the WeChat app does once its user answers the app's sign-in request: it opens the app's
 * WXEntryActivity with the answer, through the SDK's own channel. [code] names the grant; the
 * stand-in server turns it into the WeChat account "un_<code>" / "WeChat <code>".
 */
object WeChatApp {

    fun answerSignIn(code: String?, errCode: Int = BaseResp.ErrCode.ERR_OK) {
        val application = RuntimeEnvironment.getApplication()
        val answer = Bundle()
        SendAuth.Resp().apply { this.errCode = errCode; this.code = code }.toBundle(answer)
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(application, MMessageActV2.Args().apply {
            targetPkgName = application.packageName
            content = "weixin://sendresp"
            bundle = answer
        })
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(application).nextStartedActivity).setup()
    }
}
