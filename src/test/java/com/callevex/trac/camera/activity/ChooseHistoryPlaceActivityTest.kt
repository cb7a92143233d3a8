package com.callevex.trac.camera.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.UserPrefKeys
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.util.MatchHistoryPlaceUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The place chooser lists the places of the user's earlier matches: a wrongly kept one is removed,
 * another is picked and handed back to the match form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseHistoryPlaceActivityTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun pickedPlaceIsHandedBack() {
        // Places kept by earlier matches; an empty place and a repeat are not kept twice.
        listOf("North Park", "Hall 2", "", "North Park").forEach { MatchHistoryPlaceUtils.saveGamePlace(it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChooseHistoryPlaceActivity::class.java).putExtra("string_key", "")
        val activity = Robolectric.buildActivity(ChooseHistoryPlaceActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_history_place)
        val adapter = list.adapter!!
        // The row the list shows at position i.
        fun row(i: Int) = adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        assertEquals(listOf("North Park", "Hall 2"), (0..1).map { row(it).findViewById<TextView>(R.id.tv_place_name).text.toString() })

        row(1).findViewById<android.view.View>(R.id.iv_delete).performClick()
        row(0).performClick()
        activity.findViewById<android.view.View>(R.id.tv_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("North Park", activity.findViewById<android.view.View>(R.id.input_match_place).findViewById<EditText>(R.id.edt_content).text.toString())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("North Park", shadowOf(activity).resultIntent.getStringExtra("string_key"))
        assertEquals("North Park", SpUtils.getString(UserPrefKeys.getHistoryPlaceKey()))
    }
}
