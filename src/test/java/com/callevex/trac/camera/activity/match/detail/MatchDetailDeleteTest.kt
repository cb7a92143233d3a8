/*
 * Seeds a match with app.match, makes its home team current and loads that team's powers so the
 * detail shows its edit icon. The edit screen, CreateMatchActivity, is then built from the intent
 * the detail started. Delete sits in the title bar's right text and both paths go through a
 * NormalDisplayDialog, with the backend's game page counted after each. Confirming must finish the
 * edit screen and the detail beneath it.
 */
package com.callevex.trac.camera.activity.match.detail

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import app.imageutil.ActivityStack
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.match.create.CreateMatchActivity
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.GetGamePageRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.manager.UserPowersManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A match deleted from its detail (edit, then delete): cancelling keeps it; confirming removes it and closes the detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchDetailDeleteTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    @After
    fun clear() {
        // ActivityStack is a singleton, so it is emptied to keep screens from reaching the next
        // test.
        ActivityStack.getInstance().clear()
    }

    /**
     * Only one match is ever seeded, so the first page of ten shows every match.
     */
    private fun games() = runBlocking { api.getGamePage(GetGamePageRequest(pageNum = 1, pageSize = 10)) }.data!!.gameDtoList!!

    @Test
    fun deletedMatchIsGoneAndTheDetailCloses() {
        val gameId = runBlocking {
            // app.match returns the game id and the home team id.
            val (gameId, home) = app.match(sportType = 2)
            app.paid()
            UserManager.setTeamInfoDto(TeamBean(home, "Hawks"))
            // The powers are fetched for the home team alone, with no organisation id set in the
            // request.
            UserPowersManager.updatePowerInfo(api.getOrgTeamPowers(OrgIdTeamIdRequest(teamId = home)).data)
            gameId
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity::class.java).putExtra("id_key", gameId)
        val detail = Robolectric.buildActivity(MatchDetailActivity::class.java, intent).setup()
        // The safe call and polling cover the time before the edit icon is found or made visible.
        waitUntil { detail.get().findViewById<View>(R.id.iv_edit)?.visibility == View.VISIBLE }
        detail.get().findViewById<View>(R.id.iv_edit).performClick()
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val edit = Robolectric.buildActivity(CreateMatchActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val delete = edit.get().findViewById<View>(R.id.title_view).findViewById<View>(R.id.tv_right)
        // last picks the dialog just shown, in case an earlier one is still listed.
        fun sure() = edit.get().supportFragmentManager.fragments.last { it is NormalDisplayDialog } as NormalDisplayDialog

        // Tapped by mistake: cancelled, the match stays.
        delete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sure().getBinding().btnLeft.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling sent no delete: the match is still listed.
        assertEquals(1, games().size)

        delete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sure().getBinding().btnRight.performClick()
        waitUntil { edit.get().isFinishing }
        // The detail's finish follows the edit screen's, so queued work is run before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(detail.get().isFinishing)
        assertEquals(0, games().size)
        // Both controllers are destroyed by hand, since neither test path ends them.
        edit.destroy()
        detail.destroy()
    }
}
