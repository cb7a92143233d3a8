package com.callevex.trac.camera.activity.userinfo

import android.app.Application
import android.view.View
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.http.request.SelectUseridRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.view.InputTeamInfoView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile screen: a new nickname and introduction are saved on the server and kept locally. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserInfoActivityTest {

    @get:Rule
    val app = SignedInApp()

    private fun serverUser() = runBlocking { app.api.getUserInfo(SelectUseridRequest()) }.data!!

    @Test
    fun savesTheNewNameAndIntroduction() {
        UserManager.saveUserInfo(serverUser())
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        val nick = screen.findViewById<InputTeamInfoView>(R.id.input_user_nick).getEditText()
        val save = screen.findViewById<View>(R.id.btn_save)
        assertEquals("User 8000", nick.text.toString())

        // mistake: an empty nickname cannot be saved
        nick.setText("")
        assertFalse(save.isEnabled)

        nick.setText("Coach Lee")
        screen.findViewById<InputTeamInfoView>(R.id.input_user_info).getEditText().setText("Under-12 coach")
        save.performClick()
        waitUntil { screen.isFinishing }
        assertEquals("Coach Lee", serverUser().userName)
        assertEquals("Under-12 coach", serverUser().personalInfo)
        assertEquals("Coach Lee", UserManager.getUserInfo()?.userName)
    }
}
