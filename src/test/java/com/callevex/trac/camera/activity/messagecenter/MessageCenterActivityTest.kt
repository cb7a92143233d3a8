/*
 * Tests the message centre reached through ARouter. payAnOrder creates an organisation and an
 * order, then marks the order paid on the rule's server, which produces one subscription message.
 * startedAs takes the next intent Robolectric recorded, checks its target class and builds that
 * activity from it. That is how the centre and the per-type screen are opened in turn. The first
 * test follows a row to its messages and polls the server until the row reads as read. The second
 * signs out first and expects the sign-in prompt and an empty list.
 */
package com.callevex.trac.camera.activity.messagecenter

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.messagetype.MessageTypeActivity
import com.callevex.trac.camera.activity.messagetype.MessageTypeAdapter
import com.callevex.trac.camera.constant.CommonConstant.MessageState
import com.callevex.trac.camera.http.request.CreateOrderRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.manager.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Billing

/**
 * The message centre of a signed-in user: one row per message type, opened to the messages of
 * that type, which are then marked read on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageCenterActivityTest {

    /**
     * Supplies api, server and waitUntil.
     */
    @get:Rule
    val app = SignedInApp()
    /**
     * A getter, so the current Robolectric application is read on each use.
     */
    private val application get() = RuntimeEnvironment.getApplication()

    /** A paid subscription order, which the server answers with a message to its buyer. */
    private fun payAnOrder(): String {
        val orderNo = runBlocking {
            app.api.createOrg(CreateOrganizeRequest("Riverside FC"))
            // The order can only be created once the organisation exists; each non-null assertion
            // fails the test if the order is not returned.
            app.api.createOrder(CreateOrderRequest(serviceIds = arrayListOf(1)))!!.data!!.orderNo!!
        }
        // The message is produced only when the order is marked paid on the rule's server.
        Billing.markOrderPaid(app.server, orderNo)
        return orderNo
    }

    /**
     * The assertion confirms which screen was opened, and the activity is then built from the
     * recorded intent so it receives the same extras.
     */
    private fun <T : android.app.Activity> startedAs(type: Class<T>): T {
        // Navigation may only be recorded after posted work runs, so the test waits rather than
        // reading at once.
        waitUntil { shadowOf(application).peekNextStartedActivity() != null }
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun opensATypeAndMarksItsMessagesRead() {
        val orderNo = payAnOrder()

        ARouter.getInstance().build("/message/message_center_activity").navigation()
        // The first started intent must target the message centre.
        val center = startedAs(MessageCenterActivity::class.java)
        val rows = center.findViewById<RecyclerView>(R.id.rv_check)
        waitUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        // single fails unless exactly one message type is listed.
        val row = (rows.adapter as MessageCenterAdapter).data.single()
        assertEquals("Subscription", row.title)
        assertEquals(MessageState.NO_READ.type, row.state)

        val adapter = rows.adapter as MessageCenterAdapter
        // A click on row 0 goes through the adapter's own listener.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, rows, 0)
        val typeScreen = startedAs(MessageTypeActivity::class.java)
        val messages = typeScreen.findViewById<RecyclerView>(R.id.rv_check)
        waitUntil { (messages.adapter?.itemCount ?: 0) > 0 }
        // The message text must contain the paid order's number.
        assertTrue((messages.adapter as MessageTypeAdapter).data.single().content!!.contains(orderNo))

        waitUntil {
            // Marking read happens on the server after the type screen loads, so the list is
            // fetched again on each poll until the state changes.
            runBlocking { app.api.getMessageCenterList(BaseCommonRequest()) }!!.data!!.single().state == MessageState.HAVE_READ.type
        }
    }

    @Test
    fun signedOutShowsTheSignInPromptAndAsksNothing() {
        // A message already exists on the server, so an empty list after logout shows that nothing
        // was loaded.
        payAnOrder()
        UserManager.logout()
        ARouter.getInstance().build("/message/message_center_activity").navigation()
        val center = startedAs(MessageCenterActivity::class.java)
        // Posted work is allowed to run, so the visibility and the count checked below are final.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, center.findViewById<View>(R.id.ll_no_login).visibility)
        // The adapter is attached but holds no rows.
        assertEquals(0, center.findViewById<RecyclerView>(R.id.rv_check).adapter!!.itemCount)
        center.findViewById<View>(R.id.btn_go_login).performClick()
        waitUntil { shadowOf(application).peekNextStartedActivity() != null }
        // The expected sign-in screen is named by its class name as a string.
        assertEquals("com.callevex.trac.camera.activity.login.sms.LoginSmsActivity",
            shadowOf(application).nextStartedActivity.component?.className)
    }
}
