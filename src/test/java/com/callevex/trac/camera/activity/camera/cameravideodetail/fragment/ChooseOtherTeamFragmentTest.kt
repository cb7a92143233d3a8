/*
 * A Robolectric test hosts ChooseOtherTeamFragment, fetched from ARouter by its path, inside a
 * bare FragmentActivity. It checks three effects of saving together: what saveCallback receives,
 * what the Room table keeps, and what the history list hands back. The dao getter asks MyDataBase
 * for the database on every access, so each check reads the table as it stands at that moment.
 */
package com.callevex.trac.camera.activity.camera.cameravideodetail.fragment

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.room.MyDataBase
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

/**
 * The other team of a camera video: its club and team names are kept on this phone, a team saved
 * again takes the new club, and the history lists it for picking next time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseOtherTeamFragmentTest {

    @get:Rule
    val app = SignedInApp()

    private val dao get() = MyDataBase.getDatabase(RuntimeEnvironment.getApplication()).orgTeamInfoDao()

    /**
     * It runs everything queued on the main looper, so the work posted by each tap finishes before
     * the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun otherTeamIsKeptAndPickedFromTheHistory() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The content view is a FrameLayout given the id fl_container, which is the container the
        // fragment is added into below.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fl_container })
        // The fragment comes from navigation on its ARouter path rather than from a constructor
        // call.
        val fragment = ARouter.getInstance().build("/cameravideo/choose_other_team_frgment").navigation() as ChooseOtherTeamFragment
        val saved = mutableListOf<Pair<String?, String?>>()
        // Each save is recorded as an (org, team) pair, so the two saves can be compared in order.
        fragment.saveCallback = { org, team -> saved += org to team }
        // commitNow attaches the fragment at once, so mViewBinding can be read on the very next
        // line.
        activity.supportFragmentManager.beginTransaction().add(R.id.fl_container, fragment).commitNow()
        val view = fragment.mViewBinding

        // No team name typed yet: nothing can be saved.
        view.inputOtherOrganize.getEditText().setText("Hillside FC")
        // A club name alone leaves save disabled, and typing a team name enables it.
        assertFalse(view.btnSave.isEnabled)
        view.inputOtherTeam.getEditText().setText("Hillside U12")
        assertTrue(view.btnSave.isEnabled)
        view.btnSave.performClick()
        idle()
        // Saved again under another club (past the button's 1.5 s debounce, which reads the
        // wall clock): the team's one row takes the new club.
        Thread.sleep(1600)
        view.inputOtherOrganize.getEditText().setText("Hillside Academy")
        view.btnSave.performClick()
        idle()
        // The callback saw both saves, but the table keeps a single row for Hillside U12, now
        // holding the second club.
        assertEquals(listOf("Hillside FC" to "Hillside U12", "Hillside Academy" to "Hillside U12"), saved)
        assertEquals(listOf("Hillside Academy"), dao.queryByTeamName("Hillside U12").map { it.orgName })

        // Both inputs are emptied so that only the history pick below can fill them again.
        view.inputOtherOrganize.getEditText().setText("")
        view.inputOtherTeam.getEditText().setText("")
        view.llHistory.performClick()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_team_history)
        // The list is measured and laid out at 1080 by 1920 by hand so its view holders exist in
        // the test.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The row's position is taken from the team's index in dao.getAll(), which treats the
        // history as listed in that order.
        val row = list.findViewHolderForAdapterPosition(dao.getAll().indexOfFirst { it.teamName == "Hillside U12" })!!.itemView
        assertEquals("Hillside U12", row.findViewById<android.widget.TextView>(R.id.tv_team_name).text.toString())
        row.performClick()
        idle()
        // Picking the history row restores both the latest club and the team name.
        assertEquals("Hillside Academy", view.inputOtherOrganize.getContent())
        assertEquals("Hillside U12", view.inputOtherTeam.getContent())
    }
}
