/*
 * Opens CreateOrganizeActivity with no extras, types a name and taps create, then, once the
 * activity finishes, reads the organisation list back through the signed-in api.
 */
package com.callevex.trac.camera.activity.createorganize

import android.app.Application
import android.widget.EditText
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A signed-in user creates an organisation on the screen, against the backend stand-in, and then
 * finds it in the organisation list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateOrganizeActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    @Test
    fun createdOrganisationIsListed() {
        // setup drives the activity through create, start and resume so its views and listeners
        // exist.
        val activity = Robolectric.buildActivity(CreateOrganizeActivity::class.java).setup().get()
        val name = activity.findViewById<EditText>(R.id.edt_organize_name)
        val create = activity.findViewById<android.view.View>(R.id.btn_create)

        // An empty name keeps the button off.
        assertFalse(create.isEnabled)

        name.setText("Riverside FC")
        create.performClick()
        // The list is read only after finishing, which the test takes as the creation call having
        // returned.
        waitUntil { activity.isFinishing }

        val orgs = runBlocking { api.getOrgList(BaseCommonRequest()) }.data!!
        // Exactly one name is expected, so any organisation the user already had would fail this.
        assertEquals(listOf("Riverside FC"), orgs.map { it.orgName })
    }
}
