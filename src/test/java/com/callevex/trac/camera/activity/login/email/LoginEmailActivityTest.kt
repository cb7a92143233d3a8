package com.callevex.trac.camera.activity.login.email

import android.app.Application
import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.login.email.fragment.LoginEmailFragment
import com.callevex.trac.camera.http.request.EmailLoginRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.util.Md5Util
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config

/** E-mail sign-in of a registered account, after a mistyped address is caught on the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginEmailActivityTest {

    @get:Rule
    val app = SignedInApp(signedIn = false)
    private val application get() = RuntimeEnvironment.getApplication()

    @Test
    fun signsInWithTheRegisteredAddressAndPassword() {
        runBlocking { app.api.emailRegister(EmailLoginRequest("dana@club.test", Md5Util.getShortMD5("kickoff2024"), "Dana")) }
        ARouter.getInstance().build("/login/login_email_activity").navigation(application)
        waitUntil { shadowOf(application).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(LoginEmailActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.ll_user_agree).performClick()
        val form = (screen.supportFragmentManager.fragments.first { it is LoginEmailFragment } as LoginEmailFragment).mViewBinding

        // mistake: the address lacks its domain's ending, so nothing is sent
        form.edtEmail.setText("dana@club")
        form.edtPwd.setText("kickoff2024")
        form.btnLogin.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(UserManager.isLogin())

        Thread.sleep(1600) // the button ignores taps within 1.5 s of the last
        form.edtEmail.setText("dana@club.test")
        form.btnLogin.performClick()
        waitUntil { UserManager.isLogin() }
        assertEquals("dana@club.test", UserManager.getUserInfo()?.email)
        assertTrue(screen.isFinishing)
    }
}
