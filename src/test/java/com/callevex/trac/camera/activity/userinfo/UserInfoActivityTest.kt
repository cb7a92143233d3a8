package com.callevex.trac.camera.activity.userinfo

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.callevex.common.takephoto.model.TakeImage
import com.callevex.common.takephoto.model.TakeResult
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.http.request.SelectUseridRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.view.InputTeamInfoView
import kotlinx.coroutines.runBlocking
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The profile screen: a new nickname, introduction and avatar are saved on the server and kept locally. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserInfoActivityTest {

    @get:Rule
    val app = SignedInApp()

    /** A loaded picture, not the layout's or the placeholder's default avatar. */
    private fun ImageView.showsAPicture() =
        drawable is BitmapDrawable && shadowOf(drawable).createdFromResId != R.drawable.vector_default_avatar

    private fun serverUser() = runBlocking { app.api.getUserInfo(SelectUseridRequest()) }.data!!

    @Test
    fun savesTheNewNameIntroductionAndAvatar() {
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
        // A new picture, as the photo picker hands it over: uploaded at once and shown.
        val photo = File(screen.cacheDir, "face.png").also { ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", it) }
        screen.onTakeSuccess(TakeResult.of(TakeImage(photo.path)))
        waitUntil { screen.findViewById<ImageView>(R.id.iv_user_avatar).showsAPicture() }
        save.performClick()
        waitUntil { screen.isFinishing }
        assertEquals("Coach Lee", serverUser().userName)
        assertEquals("Under-12 coach", serverUser().personalInfo)
        assertEquals("Coach Lee", UserManager.getUserInfo()?.userName)
        // The picture is served at the address saved, and the profile shows it from there.
        assertArrayEquals(photo.readBytes(), URL(serverUser().avatarUrl).readBytes())
        val again = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        waitUntil { again.findViewById<ImageView>(R.id.iv_user_avatar).showsAPicture() }
    }
}
