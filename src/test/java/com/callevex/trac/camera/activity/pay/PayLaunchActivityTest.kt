/*
 * Creates an organisation through the rule's api, then opens the pay screen with a package bean as
 * its intent extra. It waits for the organisation name to show before anything is tapped. The test
 * checks the summed price, sends a back key and answers the dialog, and marks Alipay as installed
 * in the package manager. It then taps pay and expects the next started activity to be the result
 * screen with an unsuccessful result. Last, it reads the orders back from the api.
 */
package com.callevex.trac.camera.activity.pay

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.pay.launch.PayLaunchActivity
import com.callevex.trac.camera.activity.pay.result.PayResultActivity
import com.callevex.trac.camera.bean.SubscribeNowPackageInfoBean
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.eventbus.ThirdPayResultEvent
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.MyOrderRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Paying for a package the subscription page hands on: a back tap by mistake only asks; the
 * order is created on the backend stand-in, the Alipay stand-in answers unpaid, and the result
 * screen says so; the order stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayLaunchActivityTest {

    @get:Rule
    val app = SignedInApp()

    /**
     * Each caller gets a screen whose organisation line already holds the name, so later checks do
     * not race the screen's first load.
     */
    private fun payScreen(): PayLaunchActivity {
        runBlocking { app.api.createOrg(CreateOrganizeRequest("Riverside FC")) }
        // As SubscribeWebViewActivity hands on the web page's choice.
        val intent = Intent(RuntimeEnvironment.getApplication(), PayLaunchActivity::class.java)
            .putExtra("package_info_bean", SubscribeNowPackageInfoBean(1, arrayListOf(1, 4)))
        val activity = Robolectric.buildActivity(PayLaunchActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<TextView>(R.id.tv_organize_info).text.contains("Riverside FC") }
        return activity
    }

    @Test
    fun unpaidAlipayOrderShowsTheFailedResult() {
        val activity = payScreen()
        // For the bean built with 1 and [1, 4], the expected total is 9900 + 4900 = 14800,
        // formatted with the screen's own placeholder string.
        assertEquals(
            activity.getString(R.string.pay_launch_pay_total_money_placeholder, (9900 + 4900).toString()),
            activity.findViewById<TextView>(R.id.tv_pay_money).text.toString()
        )
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())

        // Back by mistake: the screen asks, and "continue paying" keeps it open.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // The dialog is shown as a fragment, and its transaction only runs when the main looper is
        // idled. Without the idle, findFragmentByTag would return null and the cast would fail.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("NormalDisplayDialog") as NormalDisplayDialog
        // btn_right is the continue-paying choice. After another idle, the activity must still not
        // be finishing.
        dialog.requireView().findViewById<android.view.View>(R.id.btn_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        // The phone has Alipay; its stand-in answers unpaid.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        // A PackageInfo registered under Alipay's package name makes the package manager report
        // the app as installed before pay is tapped.
        activity.findViewById<android.view.View>(R.id.btn_pay).performClick()
        waitUntil { shadowApp.peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent from the shadow's queue, so it is read once into
        // a local and asserted on from there.
        val next = shadowApp.nextStartedActivity
        assertEquals(PayResultActivity::class.java.name, next.component?.className)
        // The result is read as a parcelable ThirdPayResultEvent; a missing extra fails at the !!.
        assertFalse(next.getParcelableExtra<ThirdPayResultEvent>("pay_result_bean")!!.paySuccess)
        // The pay screen stays open under the result screen.
        assertFalse(activity.isFinishing)

        // Page 1 with 10 per page. Exactly one order in state UNPAID shows that the order was
        // created although the payment did not go through.
        val orders = runBlocking { app.api.listUserOrders(MyOrderRequest(1, 10)) }.data!!.pageList!!
        assertEquals(listOf("UNPAID"), orders.map { it.orderState })
    }
}
