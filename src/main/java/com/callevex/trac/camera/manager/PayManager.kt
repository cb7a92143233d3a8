/*
 * Starts a payment with WeChat (payType 0) or Alipay (payType 1), dropping any request that comes
 * within one second of the last accepted one. The WeChat path turns the JSON pay data into a
 * PayReq, attaches payResultInfo as extData and sends it through the WeChat API. The Alipay path
 * runs payV2 synchronously, then on the UI thread shows a toast and posts a ThirdPayResultEvent on
 * EventBus. A missing app produces a toast posted to the main looper.
 */
package com.callevex.trac.camera.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.callevex.common.utils.AliPayUtil
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.common.utils.ToastUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.eventbus.ThirdPayResultEvent
import com.tencent.mm.opensdk.modelpay.PayReq
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmStatic
import com.callevex.common.utils.Logger

object PayManager {

    /**
     * Starts at 0, so the first call always passes the frequency check.
     */
    private var lastPayTime = 0L

    /**
     * With the last pay at 10000 ms, a call at 10600 ms is dropped (600 < 1000) and a call at
     * 11000 ms proceeds.
     */
    private fun isPayTooFrequent() = TimeUtil.currentTimeMillis() - lastPayTime < 1000

    //0 微信支付  1 ali支付
    @JvmStatic
    fun pay(context: Activity, payType: Int, payDataInfo: String, payResultInfo: String?) {
        if (isPayTooFrequent()) return
        // Any other payType neither pays nor updates lastPayTime.
        when (payType) {
            0 -> {
                lastPayTime = TimeUtil.currentTimeMillis()
                payWithWechat(payDataInfo, payResultInfo)
            }
            1 -> {
                lastPayTime = TimeUtil.currentTimeMillis()
                payWithAliPay(context, payType, payDataInfo, payResultInfo)
            }
        }
    }

    private fun payWithWechat(payExtraInfo: String, payResultInfo: String?) {
        val wechatApi = WechatManager.getWechatManager()!!.api
        if (WechatManager.getWechatManager()?.isWechatInstalled() == false) {
            // This runs on a background thread, so the toast is posted to the main thread.
            Handler(Looper.getMainLooper()).post { ToastUtils.showShortToast(R.string.please_install_wechat) }
            return
        }
        val req = JsonUtils.gsonUtilInstance
            .fromJson(payExtraInfo, PayReq::class.java)
        // extData carries payResultInfo along with the request.
        if (req != null) {
            req.extData = payResultInfo
        }
        wechatApi.sendReq(req)
    }

    private fun payWithAliPay(activity: Activity, payType: Int, payExtraInfo: String, payResultInfo: String?) {
        if (!AliPayUtil.isInstalled(activity)) {
            Handler(Looper.getMainLooper()).post { ToastUtils.showShortToast(R.string.please_install_alipay) }
            return
        }
        val payTask = PayTask(activity)
        // payV2 blocks until the user finishes in Alipay, so this path must run off the main
        // thread.
        val result = payTask.payV2(payExtraInfo, true)
        Logger.log("PayManager payAliPay $result")
        val resultStatus = result["resultStatus"]
        // Toasts and the EventBus post happen on the UI thread.
        activity.runOnUiThread {
            handleAliPayResult(resultStatus, payType, payResultInfo)
        }
        Logger.log("PayManager resultStatus $resultStatus")
    }

    private fun handleAliPayResult(resultStatus: String?, payType: Int, payResultInfo: String?) {
        val success: Boolean
        // 判断resultStatus 为9000则代表支付成功
        if (resultStatus == "9000") {
            success = true
            ToastUtils.showShortToast(R.string.pay_state_success)
        } else {
            success = false
            if (resultStatus == "6001") {
                ToastUtils.showShortToast(R.string.pay_state_cancel)
            } else {
                ToastUtils.showShortToast(R.string.pay_state_fail)
            }
        }
        //resultStatus == 6001 则是全被取消
        EventBus.getDefault().post(
            ThirdPayResultEvent(
                payType, success,
                if (resultStatus == "6001" || success) null else resultStatus, payResultInfo
            )
        )
    }

}
