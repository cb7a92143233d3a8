/*
 * Drives the orders screen along the app's own path. The main container's mine tab opens it, and
 * the test takes the started intent and builds the screen from it. The test then creates an
 * organisation and an order through the rule's api and cycles the screen through pause and resume
 * so it loads again. Finally the single row is bound by hand and compared with the created order,
 * field by field.
 */
package com.callevex.trac.camera.activity.order

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.http.request.CreateOrderRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My orders, from the mine tab: empty before any order, then the new (unpaid) order on coming back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyOrderActivityTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun showsTheOrderPlacedMeanwhile() {
        val main = Robolectric.buildActivity(MainContainerActivity::class.java).setup()
        // The order entry is on the mine tab, so that tab is selected first. Idling the main
        // looper runs the tab switch's posted work before the entry is clicked.
        main.get().findViewById<RadioButton>(R.id.rb_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.get().findViewById<View>(R.id.iv_my_order).performClick()
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { shadowApp.peekNextStartedActivity() != null }
        // Robolectric only records started activities, so the intent taken from the shadow
        // application is fed to a new controller. The screen therefore receives the extras the
        // mine tab put in.
        val controller = Robolectric.buildActivity(MyOrderActivity::class.java, shadowApp.nextStartedActivity).setup()
        val screen = controller.get()
        // Opened before buying anything: the screen says there are no orders.
        waitUntil { screen.findViewById<View>(R.id.tv_empty_data).visibility == View.VISIBLE }

        // The organisation is created before the order, and the row is later expected to show its
        // name. The !! calls fail the test at once if a call returns no body or no data.
        val order = runBlocking {
            app.api.createOrg(CreateOrganizeRequest("Riverside FC"))
            app.api.createOrder(CreateOrderRequest(serviceIds = arrayListOf(1)))!!.data!!
        }
        // Pausing and resuming stands for leaving the screen and coming back. The list is only
        // expected to reach one item after this cycle.
        controller.pause().resume()
        val list = screen.findViewById<RecyclerView>(R.id.rv_order)
        waitUntil { list.adapter!!.itemCount == 1 }
        val adapter = list.adapter!!
        // Instead of depending on the list having laid out a child, the first row is created and
        // bound through the adapter directly, and its itemView is inspected.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
        assertEquals("Riverside FC", row.findViewById<TextView>(R.id.tv_order_organize).text.toString())
        assertEquals(order.orderNo, row.findViewById<TextView>(R.id.tv_order_number).text.toString())
        // The expected text uses the screen's own format string, so only realAmountStr has to
        // match, whatever the string's wording is.
        assertEquals(screen.getString(R.string.pay_launch_pay_money_placeholder, order.realAmountStr), row.findViewById<TextView>(R.id.tv_pay_money).text.toString())
        controller.destroy()
        main.destroy()
    }
}
