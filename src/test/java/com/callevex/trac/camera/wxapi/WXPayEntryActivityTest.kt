package com.callevex.trac.camera.wxapi

import android.app.Application
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.pay.launch.PayLaunchActivity
import com.callevex.trac.camera.activity.pay.result.PayResultActivity
import com.callevex.trac.camera.bean.OrderInfoBean
import com.callevex.trac.camera.bean.SubscribeNowPackageInfoBean
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.MyOrderRequest
import com.callevex.trac.camera.manager.WechatManager
import com.tencent.mm.opensdk.modelbase.BaseResp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.server.Billing

/**
 * Paying by WeChat: the order's pay request goes to the WeChat app, whose answer reaches
 * WXPayEntryActivity, whose result event makes the pay screen show the result. A cancelled payment
 * fails and is retried from the result screen with a new order; once that is paid (the test's own
 * call on the billing side) WeChat's OK shows success.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WXPayEntryActivityTest {

    @get:Rule
    val app = SignedInApp()

    // WechatManager keeps the first test's application: start it afresh, as a new process would.
    private fun forgetWechat() = WechatManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun tearDown() {
        opened.forEach { it.destroy() }
        forgetWechat()
    }

    private fun result(): PayResultActivity {
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { shadowApp.peekNextStartedActivity() != null }
        return Robolectric.buildActivity(PayResultActivity::class.java, shadowApp.nextStartedActivity).setup().also { opened.add(it) }.get()
    }

    @Test
    fun cancelledThenPaidWeChatPayment() {
        forgetWechat()
        WeChatApp.install()
        runBlocking { app.api.createOrg(CreateOrganizeRequest("Riverside FC")) }
        ARouter.getInstance().build("/pay/pay_launch_activity")
            .withParcelable("package_info_bean", SubscribeNowPackageInfoBean(1, arrayListOf(4))).navigation()
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { shadowApp.peekNextStartedActivity() != null }
        val launch = Robolectric.buildActivity(PayLaunchActivity::class.java, shadowApp.nextStartedActivity).setup().also { opened.add(it) }
        val pay = launch.get()
        waitUntil { pay.findViewById<TextView>(R.id.tv_organize_info).text.contains("Riverside FC") }
        pay.findViewById<android.view.View>(R.id.ll_wechat_pay).performClick()
        pay.findViewById<android.view.View>(R.id.btn_pay).performClick()
        fun orders() = runBlocking { app.api.listUserOrders(MyOrderRequest(1, 10)) }.data!!.pageList!!
        /** The order whose pay request went to WeChat's pay screen. */
        fun sentToWeChat(): OrderInfoBean {
            waitUntil { shadowApp.peekNextStartedActivity() != null }
            val request = shadowApp.nextStartedActivity
            assertEquals(WeChatApp.PAY_ENTRY, request.component?.className)
            return orders().single { "wx" + it.orderNo == request.getStringExtra("_wxapi_payreq_prepayid") }
        }
        sentToWeChat()

        // The user backs out in WeChat: the result screen says the payment failed.
        WeChatApp.answerPay(BaseResp.ErrCode.ERR_USER_CANCEL)
        val failed = result()
        assertEquals(failed.getString(R.string.pay_result_pay_fail), failed.findViewById<TextView>(R.id.tv_title).text.toString())
        assertFalse(pay.isFinishing)
        assertEquals(listOf("UNPAID"), orders().map { it.orderState })

        // Retrying from the result screen places a new order and sends it to WeChat.
        Thread.sleep(1000) // the pay call takes one request per second
        failed.findViewById<android.view.View>(R.id.btn_right).performClick()
        assertTrue(failed.isFinishing)
        val order = sentToWeChat()
        assertEquals(2, orders().size)

        Billing.markOrderPaid(app.server, order.orderNo)
        WeChatApp.answerPay(BaseResp.ErrCode.ERR_OK)
        val paid = result()
        assertEquals(paid.getString(R.string.pay_result_pay_success), paid.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(pay.isFinishing)
    }
}
