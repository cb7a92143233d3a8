/*
 * Fills in the CreateTrainActivity form after an organization and a paid package exist, then reads
 * the training back from the server's game page. The date dialog is confirmed, the practice kind
 * picked and two group names typed; only then does save become enabled. Saving raises a
 * confirmation dialog, and its right button submits the training and finishes the activity.
 */
package com.callevex.trac.camera.activity.train.create

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.dialog.DateChooseDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.GetGamePageRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A signed-in user with a paid basic package creates a practice training split into two groups;
 * the training is then in the game list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateTrainActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    @Test
    fun createdTrainingIsListed() {
        runBlocking {
            // Both are in place before the activity is built, so the form starts with an
            // organization and a paid package.
            api.createOrg(CreateOrganizeRequest("Riverside"))
            app.paid()
        }
        val activity = Robolectric.buildActivity(CreateTrainActivity::class.java).setup().get()
        val save = activity.findViewById<View>(R.id.tv_save)
        // Each input is a compound row; its EditText is the edt_content view inside the row with
        // the given id.
        fun input(id: Int) = activity.findViewById<View>(id).findViewById<EditText>(R.id.edt_content)

        input(R.id.input_train_date).performClick()
        // Idling adds the date dialog fragment, so the lookup by DateChooseDialog.TAG finds it.
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag(DateChooseDialog.TAG) as DateChooseDialog).getBinding().tvFinish.performClick()
        // The kind of training is still missing: no saving yet.
        assertFalse(save.isEnabled)
        activity.findViewById<View>(R.id.rb_train_practice).performClick()
        input(R.id.input_group_a).setText("Reds")
        input(R.id.input_group_b).setText("Blues")
        assertTrue(save.isEnabled)

        save.performClick()
        // The confirmation dialog appears only after the save click has been handled
        // asynchronously, so the test polls for it.
        waitUntil { activity.supportFragmentManager.fragments.any { it is NormalDisplayDialog } }
        (activity.supportFragmentManager.fragments.first { it is NormalDisplayDialog } as NormalDisplayDialog).getBinding().btnRight.performClick()
        waitUntil { activity.isFinishing }

        val games = runBlocking { api.getGamePage(GetGamePageRequest(pageNum = 1, pageSize = 10)) }.data!!.gameDtoList!!
        // Exactly one game is expected, with training type 3 and the two groups as home and away
        // names, e.g. Triple(3, "Reds", "Blues").
        assertEquals(listOf(Triple(3, "Reds", "Blues")), games.map { Triple(it.trainingType, it.homeTeamName, it.awayTeamName) })
    }
}
