package com.callevex.trac.camera.activity.main.fragment.mine

import android.app.Application
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.http.request.SelectUseridRequest
import com.callevex.trac.camera.http.request.UpdateUserInfoRequest
import com.callevex.trac.camera.manager.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The mine tab of the main screen shows the signed-in user's name and masked phone number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainMineFragmentTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun showsTheSignedInUsersName() {
        runBlocking {
            app.api.updateUserInfo(UpdateUserInfoRequest().apply { userName = "Lena Ross" })
            UserManager.saveUserInfo(app.api.getUserInfo(SelectUseridRequest()).data!!)
        }
        val main = Robolectric.buildActivity(MainContainerActivity::class.java).setup().get()
        main.findViewById<RadioButton>(R.id.rb_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Lena Ross", main.findViewById<TextView>(R.id.tv_nick_name).text.toString())
        assertEquals(main.getString(R.string.main_mine_mobile_placeholder, "*******8000"), main.findViewById<TextView>(R.id.tv_mobile).text.toString())
    }
}
