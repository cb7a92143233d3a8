/*
 * Robolectric tests of phone sign-in, run with no user signed in. Before each test the startup
 * library's cache is cleared and its provider set up. The first test starts at SplashActivity,
 * accepts the privacy dialog, and follows the recorded intent into LoginSmsActivity. The other two
 * enter through LoginNavigator.navigateToLogin. Every move to another activity is made by reading
 * the intent Robolectric recorded and building that activity from it. Codes are read back with
 * `app.server.lastCode`. The tests cover a wrong SMS code, binding a mobile on a first WeChat
 * sign-in and signing straight in the next time, and sending under a chosen area code.
 */
package com.callevex.trac.camera.activity.login.sms

import android.app.Application
import android.os.Looper
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.activity.SplashActivity
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.activity.login.sms.fragment.inputcode.InputCodeFragment
import com.callevex.trac.camera.activity.login.sms.fragment.inputmobile.InputMobileFragment
import com.callevex.trac.camera.dialog.PrivacyAgreementDialog
import com.callevex.trac.camera.manager.LoginNavigator
import com.callevex.trac.camera.dialog.ChoosePhoneAreaDialog
import com.callevex.trac.camera.bean.PhoneAreaBean
import com.callevex.trac.camera.R
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.wxapi.WeChatApp
import com.rousetime.android_startup.manager.StartupCacheManager
import com.rousetime.android_startup.provider.StartupProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Phone sign-in from the app's start: the splash screen's agreement leads to the SMS sign-in
 * screen, which asks the backend stand-in for a code; a wrong code is refused, the right one signs
 * the user in and asks for the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // AppApplication.attachBaseContext reads SpUtils before AppConfig is set
class LoginSmsActivityTest {

    @get:Rule
    val app = SignedInApp(signedIn = false)

    @Before
    fun startApp() {
        // Clearing first makes the provider set up next start from an empty StartupCacheManager in
        // every test.
        StartupCacheManager.getInstance().clear()
        // Robolectric creates no manifest provider by itself; this is the start a device makes.
        Robolectric.setupContentProvider(StartupProvider::class.java)
    }

    @Test
    fun signsInWithTheTextedCodeAfterAWrongOne() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The splash screen shows its agreement as a dialog fragment, found here by its tag after
        // the first idle.
        val privacy = splash.supportFragmentManager.findFragmentByTag(PrivacyAgreementDialog.TAG) as PrivacyAgreementDialog
        privacy.getBinding().tvAgree.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Agreeing leads to a recorded start of the sign-in screen; nextStartedActivity below
        // takes that intent off the queue.
        SignedInApp.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginSmsActivity::class.java.name, next.component?.className)

        val activity = Robolectric.buildActivity(LoginSmsActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val mobile = activity.supportFragmentManager.fragments.first { it is InputMobileFragment } as InputMobileFragment
        val mb = mobile.mViewBinding
        mb.edtMobile.setText("13800138000")
        // The field groups the typed digits 3-4-4, so its text carries two spaces.
        assertEquals("138 0013 8000", mb.edtMobile.text.toString())

        // mistake: the agreement is not ticked, so no code is asked for
        mb.btnGetCode.performClick()
        // A short real-time wait and an idle give a request time to go out if one were sent; the
        // server must still hold no code for the number.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(app.server.lastCode("13800138000"))

        mb.llUserAgree.performClick()
        Thread.sleep(600) // the button ignores taps within 500 ms of the last
        mb.btnGetCode.performClick()
        // Waits for the code page to be resumed, not just added, before its views are read.
        SignedInApp.waitUntil { activity.supportFragmentManager.fragments.any { it is InputCodeFragment && it.isResumed } }
        val codeFragment = activity.supportFragmentManager.fragments.first { it is InputCodeFragment } as InputCodeFragment
        val code = app.server.lastCode("13800138000")!!
        // With no area chosen, the number is shown under the +86 prefix.
        assertTrue(codeFragment.mViewBinding.tvMobileInfo.text.contains("+86 "))

        // mistake: a wrong code leaves the user signed out and empties the field
        val phoneCode = codeFragment.mViewBinding.phoneCode
        // The wrong code always differs from the real one: if the real code is "000000", "111111"
        // is typed instead.
        phoneCode.setText(if (code == "000000") "111111" else "000000")
        // Typing a full code submits it; the refused attempt is seen when the field empties.
        SignedInApp.waitUntil { phoneCode.text.isNullOrEmpty() }
        assertFalse(UserManager.isLogin())

        phoneCode.setText(code)
        SignedInApp.waitUntil { UserManager.isLogin() }
        assertEquals("13800138000", UserManager.getUserInfo()?.mobile)
        // `== true` makes a null token fail the check as well as an empty one.
        assertTrue(UserManager.token()?.tokenValue?.isNotEmpty() == true)
        SignedInApp.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // The last started activity after sign-in must be the main screen.
        assertEquals(MainContainerActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun weChatSignInBindsAMobileFirstThenSignsStraightIn() {
        LoginNavigator.navigateToLogin()
        SignedInApp.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        Robolectric.buildActivity(LoginSmsActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // No user holds this WeChat account yet: the app asks for a mobile to bind it to.
        WeChatApp.answerSignIn("carol")
        SignedInApp.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val bindIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The bind screen is the same LoginSmsActivity, started with `is_bind_mobile` set to true.
        assertTrue(bindIntent.getBooleanExtra("is_bind_mobile", false))
        val bind = Robolectric.buildActivity(LoginSmsActivity::class.java, bindIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val mb = (bind.supportFragmentManager.fragments.first { it is InputMobileFragment } as InputMobileFragment).mViewBinding
        mb.edtMobile.setText("13900139000")
        mb.btnGetCode.performClick()
        SignedInApp.waitUntil { bind.supportFragmentManager.fragments.any { it is InputCodeFragment && it.isResumed } }
        val codeFragment = bind.supportFragmentManager.fragments.first { it is InputCodeFragment } as InputCodeFragment
        // The code sent to the mobile being bound completes both the binding and the sign-in.
        codeFragment.mViewBinding.phoneCode.setText(app.server.lastCode("13900139000")!!)
        SignedInApp.waitUntil { UserManager.isLogin() }
        // single() fails unless the user now holds exactly one outside account, and its id is
        // checked.
        assertEquals("un_carol", UserManager.getUserInfo()!!.outAccList!!.single().outAccId)

        // Next time the same WeChat account signs straight in.
        UserManager.logout()
        WeChatApp.answerSignIn("carol")
        // After logout, the same account signs in with no bind screen, and the user is the mobile
        // bound above.
        SignedInApp.waitUntil { UserManager.isLogin() }
        assertEquals("13900139000", UserManager.getUserInfo()?.mobile)
    }

    @Test
    fun sendsTheCodeUnderTheChosenAreaCode() {
        LoginNavigator.navigateToLogin()
        SignedInApp.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val login = Robolectric.buildActivity(LoginSmsActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val mobile = login.supportFragmentManager.fragments.first { it is InputMobileFragment } as InputMobileFragment
        // Until the area list has arrived, a tap on the prefix only asks for it again.
        SignedInApp.waitUntil { mobile.mViewBinding.tvMobilePrefix.performClick(); mobile.childFragmentManager.fragments.any { it is ChoosePhoneAreaDialog } }
        val dialog = mobile.childFragmentManager.fragments.first { it is ChoosePhoneAreaDialog } as ChoosePhoneAreaDialog
        val areas = dialog.requireView().findViewById<RecyclerView>(R.id.rv_area)
        // Unchecked cast; only the data list and the click listener are used.
        val adapter = areas.adapter as BaseQuickAdapter<PhoneAreaBean, *>
        // Calls the item click listener directly at the index of area code 852; indexOfFirst gives
        // -1 if the list lacks it.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, areas, adapter.data.indexOfFirst { it.areaCode == 852 })
        assertEquals("+852", mobile.mViewBinding.tvMobilePrefix.text.toString())

        mobile.mViewBinding.edtMobile.setText("91234567")
        mobile.mViewBinding.llUserAgree.performClick()
        // The agreement is ticked before the tap, so the code request goes out.
        mobile.mViewBinding.btnGetCode.performClick()
        SignedInApp.waitUntil { login.supportFragmentManager.fragments.any { it is InputCodeFragment && it.isResumed } }
        val codeFragment = login.supportFragmentManager.fragments.first { it is InputCodeFragment } as InputCodeFragment
        // The chosen area code replaces +86 on the code page.
        assertTrue(codeFragment.mViewBinding.tvMobileInfo.text.contains("+852 "))
        // The server holds the code under the local number alone, without the area code.
        assertTrue(app.server.lastCode("91234567") != null)
    }
}
