/*
 * Receives WeChat payment results through the SDK's handleIntent. onResp acts only on responses of
 * type COMMAND_PAY_BY_WX. It maps the error code to a success flag and a toast, posts a
 * ThirdPayResultEvent carrying the error code and the intent's ext data, and then finishes.
 */
package com.callevex.trac.camera.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.callevex.common.utils.ToastUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.eventbus.ThirdPayResultEvent
import com.callevex.trac.camera.manager.WechatManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import org.greenrobot.eventbus.EventBus

import com.callevex.common.utils.Logger

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatManager.getWechatManager()!!.api.handleIntent(intent, this)
        Logger.log("WXPayEntryActivity onCreate")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        WechatManager.getWechatManager()!!.api.handleIntent(intent, this)
        Logger.log("WXPayEntryActivity onCreate")
    }

    override fun onReq(req: BaseReq?) {
        Logger.log("WXPayEntryActivity onReq")
    }

    override fun onResp(resp: BaseResp?) {
        Logger.log("WXPayEntryActivity onResp")
        if (resp != null) {
            // Other response types are only logged.
            if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                // Each when branch assigns success exactly once, as Kotlin's definite assignment
                // for a val requires.
                val success: Boolean
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        success = true
                        ToastUtils.showShortToast(getString(R.string.pay_state_success))

                    }

                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        success = false
                        ToastUtils.showShortToast(getString(R.string.pay_state_cancel))


                    }

                    BaseResp.ErrCode.ERR_COMM -> {
                        success = false
                        ToastUtils.showShortToast(getString(R.string.pay_state_fail))
                    }

                    else -> {
                        success = false
                        ToastUtils.showShortToast(getString(R.string.pay_state_fail))
                        setResult(Activity.RESULT_OK)
                    }
                }
                // Read from the activity's intent under the _wxapi_payresp_extdata extra and
                // passed through unchanged.
                val extData = intent.getStringExtra("_wxapi_payresp_extdata")
                // The error field is null on success and for -2, the SDK's ERR_USER_CANCEL, so a
                // cancel looks like success there; for example, ERR_COMM (-1) yields success false
                // and "-1".
                EventBus.getDefault().post(ThirdPayResultEvent(
                        0
                        , success
                        , if (success || resp.errCode == -2) null else resp.errCode.toString()
                        , extData))
                finish()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Passing zero for both animations closes the activity without a transition.
        overridePendingTransition(0, 0)
    }

}
