package com.callevex.trac.camera.activity.accountloginsetting

import android.app.Application
import android.view.View
import android.widget.TextView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.SelectUseridRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.wxapi.WeChatApp
import com.tencent.mm.opensdk.modelbase.BaseResp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Binding a WeChat account from the account settings: WeChat answers the app's sign-in request
 * through WXEntryActivity, whose token calls go to the stand-in, and the account is bound; unbound
 * again, the screen says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountLoginSettingActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val application get() = RuntimeEnvironment.getApplication()

    private fun serverUser() = runBlocking { app.api.getUserInfo(SelectUseridRequest()) }.data!!

    @Test
    fun bindsTheWeChatAccountTheUserGrantsAndUnbindsIt() {
        UserManager.saveUserInfo(serverUser())
        // The main screen lies under the settings, as after the app's start.
        Robolectric.buildActivity(MainContainerActivity::class.java).setup()
        val screen = Robolectric.buildActivity(AccountLoginSettingActivity::class.java).setup().get()
        val state = screen.findViewById<TextView>(R.id.tv_bind_state)
        assertEquals(screen.getString(R.string.common_bind), state.text.toString())
        screen.findViewById<View>(R.id.ll_arrow_right).performClick()

        // mistake: the user cancels in WeChat, so nothing is bound
        WeChatApp.answerSignIn(null, BaseResp.ErrCode.ERR_USER_CANCEL)
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(serverUser().outAccList?.firstOrNull())

        WeChatApp.answerSignIn("alice")
        waitUntil { state.text.contains("WeChat alice") }
        val bound = serverUser().outAccList!!.single()
        assertEquals("un_alice", bound.outAccId)
        assertTrue(UserManager.getUserInfo()!!.outAccList!!.any { it.outAccId == "un_alice" })

        Thread.sleep(1600) // the row takes one tap per 1.5 s
        screen.findViewById<View>(R.id.ll_arrow_right).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        screen.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().last().requireView()
            .findViewById<View>(R.id.btn_left).performClick()
        waitUntil { state.text.toString() == screen.getString(R.string.common_bind) }
        assertNull(serverUser().outAccList?.firstOrNull())
    }
}
