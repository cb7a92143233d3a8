package com.callevex.trac.camera.wxapi

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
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
        send(answer, null)
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(application).nextStartedActivity).setup()
    }

    /** The WeChat app's answer to a payment, sent to the app's WXPayEntryActivity, which is started. */
    fun answerPay(errCode: Int) {
        val answer = Bundle()
        PayResp().apply { this.errCode = errCode }.toBundle(answer)
        send(answer, RuntimeEnvironment.getApplication().packageName + ".wxapi.WXPayEntryActivity")
        Robolectric.buildActivity(WXPayEntryActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            .setup().destroy()
    }

    private fun send(answer: Bundle, target: String?) {
        val application = RuntimeEnvironment.getApplication()
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(application, MMessageActV2.Args().apply {
            targetPkgName = application.packageName
            targetClassName = target
            content = "weixin://sendresp"
            bundle = answer
        })
    }

    /** The screen of the WeChat app that takes pay requests. */
    const val PAY_ENTRY = "com.tencent.mm.plugin.base.stub.WXPayEntryActivity"

    /** WeChat on the phone, signed as the SDK expects it to be, naming its pay screen as the SDK reads it. */
    fun install() {
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PAY_ENTRY) }
            }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(signature))
        })
    }
}
