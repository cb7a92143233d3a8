/*
 * Three Robolectric tests of e-mail sign-in, run with no user signed in. openScreen opens the
 * screen by its ARouter route and builds LoginEmailActivity from the intent Robolectric recorded.
 * It also ticks the agreement. Fragments are then reached with page<T>(). Accounts are registered
 * through `app.api` with the password passed through Md5Util.getShortMD5. The screen's own sign-in
 * with the plain password must then match the stored value. Each test first makes one mistake that
 * the screen catches, then completes the flow and checks UserManager, the latest toast or the next
 * started activity.
 */
package com.callevex.trac.camera.activity.login.email

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.login.email.fragment.LoginEmailFragment
import com.callevex.trac.camera.activity.login.email.fragment.ResetEmailPwdFragment
import com.callevex.trac.camera.activity.login.sms.LoginSmsActivity
import com.callevex.trac.court.activity.login.email.fragment.CreateEmailAccountFragment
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
import org.robolectric.shadows.ShadowToast

/** E-mail sign-in, a new account and a password reset, each after a mistake caught on the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginEmailActivityTest {

    @get:Rule
    val app = SignedInApp(signedIn = false)
    /**
     * A getter, so the current application is fetched on every use.
     */
    private val application get() = RuntimeEnvironment.getApplication()

    /** The e-mail sign-in screen as its route opens it, the terms ticked. */
    private fun openScreen(): LoginEmailActivity {
        // Under Robolectric, starting from the route only records an intent; no activity is
        // created, so the screen is built from that intent below.
        ARouter.getInstance().build("/login/login_email_activity").navigation(application)
        waitUntil { shadowOf(application).peekNextStartedActivity() != null }
        // nextStartedActivity takes the recorded intent off the queue, so later waits see only
        // activities started after this.
        val screen = Robolectric.buildActivity(LoginEmailActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Ticks the terms once; the tests assume it stays ticked for every page of the screen.
        screen.findViewById<View>(R.id.ll_user_agree).performClick()
        return screen
    }

    private fun registerDana() = runBlocking { app.api.emailRegister(EmailLoginRequest("dana@club.test", Md5Util.getShortMD5("kickoff2024"), "Dana")) }

    /**
     * reified lets `is T` be checked at run time; first throws if no fragment of that type is
     * attached.
     */
    private inline fun <reified T> LoginEmailActivity.page() = supportFragmentManager.fragments.first { it is T } as T

    /**
     * Reads tv_message from the latest toast's custom view; the `!!` fails if the toast has no
     * view.
     */
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message).text.toString()

    @Test
    fun signsInWithTheRegisteredAddressAndPassword() {
        registerDana()
        val screen = openScreen()
        val form = screen.page<LoginEmailFragment>().mViewBinding

        // mistake: the address lacks its domain's ending, so nothing is sent
        form.edtEmail.setText("dana@club")
        form.edtPwd.setText("kickoff2024")
        form.btnLogin.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The bad address makes no sign-in happen, checked through UserManager rather than a
        // request count.
        assertFalse(UserManager.isLogin())

        Thread.sleep(1600) // the button ignores taps within 1.5 s of the last
        form.edtEmail.setText("dana@club.test")
        form.btnLogin.performClick()
        // Sign-in runs off the main looper, so this polls until UserManager reports a user.
        waitUntil { UserManager.isLogin() }
        assertEquals("dana@club.test", UserManager.getUserInfo()?.email)
        // A successful sign-in closes the e-mail screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun createsAnAccountThenSignsInWithIt() {
        val screen = openScreen()
        screen.page<LoginEmailFragment>().mViewBinding.tvCreateAccount.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = screen.page<CreateEmailAccountFragment>().mViewBinding
        form.edtFullName.setText("Erin Cole")
        form.edtEmail.setText("erin@club.test")

        // mistake: a password of fewer than 8 characters leaves the button off
        form.edtPwd.setText("erin1")
        // The check runs without a tap: the button's enabled state follows the password length as
        // typed.
        assertFalse(form.btnCreateAccount.isEnabled)

        form.edtPwd.setText("fullback88")
        form.btnCreateAccount.performClick()
        // On success the create-account page is removed; the toast is checked only after that.
        waitUntil { screen.supportFragmentManager.fragments.none { it is CreateEmailAccountFragment } }
        assertEquals(screen.getString(R.string.login_email_regist_success), toast())
        // Removing that page leaves the sign-in page, which takes the new address and password.
        val login = screen.page<LoginEmailFragment>().mViewBinding
        login.edtEmail.setText("erin@club.test")
        login.edtPwd.setText("fullback88")
        login.btnLogin.performClick()
        waitUntil { UserManager.isLogin() }
        assertEquals("Erin Cole", UserManager.getUserInfo()?.userName)
    }

    @Test
    fun resetsThePasswordWithTheMailedCodeThenSignsInWithTheNewOne() {
        registerDana()
        val screen = openScreen()
        screen.page<LoginEmailFragment>().mViewBinding.tvForgetPwd.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = screen.page<ResetEmailPwdFragment>().mViewBinding
        form.edtEmail.setText("dana@club.test")
        form.tvGetCode.performClick()
        // The get-code control turns off once the code request goes out; only then is a code ready
        // to read from the server by address.
        waitUntil { !form.tvGetCode.isEnabled }
        form.edtCode.setText(app.server.lastCode("dana@club.test"))

        // mistake: the two new passwords differ, so nothing is changed
        form.edtPwd.setText("freekick2025")
        form.edtConfirmPwd.setText("freekick2052")
        form.btnResetPwd.performClick()
        assertEquals(screen.getString(R.string.login_email_two_pwd_different), toast())

        Thread.sleep(1600) // the button ignores taps within 1.5 s of the last
        form.edtConfirmPwd.setText("freekick2025")
        form.btnResetPwd.performClick()
        // A successful reset finishes this screen and starts UpdateEmailPwdSuccessActivity.
        waitUntil { shadowOf(application).peekNextStartedActivity() != null }
        assertTrue(screen.isFinishing)
        val next = shadowOf(application).nextStartedActivity
        assertEquals(UpdateEmailPwdSuccessActivity::class.java.name, next.component?.className)
        val done = Robolectric.buildActivity(UpdateEmailPwdSuccessActivity::class.java, next).setup()
        // Back on the success screen starts LoginSmsActivity, checked through the next recorded
        // intent.
        done.get().findViewById<View>(R.id.iv_back).performClick()
        waitUntil { shadowOf(application).peekNextStartedActivity() != null }
        assertEquals(LoginSmsActivity::class.java.name, shadowOf(application).nextStartedActivity.component?.className)
        // The success screen was built by hand, so it is destroyed here.
        done.destroy()

        // Signs in through the API directly and returns only the success flag: the old password
        // must fail and the new one must succeed.
        val signIn = { pwd: String -> runBlocking { app.api.loginByEmail(EmailLoginRequest("dana@club.test", Md5Util.getShortMD5(pwd))) }.success }
        assertEquals(false, signIn("kickoff2024"))
        assertEquals(true, signIn("freekick2025"))
    }
}
