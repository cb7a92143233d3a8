/*
 * Drives CreateMatchActivity under Robolectric against the backend the SignedInApp rule provides.
 * Each test seeds an organisation and teams through app.api before the screen is built, then fills
 * the form through taps, EventBus posts and dialog buttons. Dialogs are found in the activity's
 * supportFragmentManager after the main looper has been idled, since they are added by queued
 * transactions. The backend is read back with getGamePage and getGameInfo to check what the save
 * sent. The third test covers only how an open dialog survives a recreate.
 */
package com.callevex.trac.camera.activity.match.create

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.event.ChooseLeagueEvent
import app.event.ChooseTeamEvent
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.dialog.ChooseLeagueViewingPermissionDialog
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.DateChooseDialog
import com.callevex.trac.camera.dialog.MultipleChooseTeamDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.GetGamePageRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.callevex.trac.camera.manager.UserManager
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A signed-in user with a paid basic package creates a friendly match of the current team against
 * another of the organisation's teams, shared with a third; the match is then in the game list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateMatchActivityTest {

    /**
     * A fresh SignedInApp is applied around each test, so every test starts from its own seeded
     * state.
     */
    @get:Rule
    val app = SignedInApp()
    /**
     * A getter, so each use asks the rule again rather than keeping a value taken when the test
     * object was built.
     */
    private val api get() = app.api

    /**
     * Robolectric holds posted main-thread work until asked, so dialog commits and click results
     * only happen once this runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun createdMatchIsListed() {
        // runBlocking makes every suspend call finish before the activity is built; the Pair of
        // created teams is split into home and away.
        val (home, away) = runBlocking {
            val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            val team = { name: String -> CreateTeamRequest().apply { orgId = org.orgId; teamName = name; gameSportType = 2 } }
            // Called after the organisation exists and before its teams are made; later saves ask
            // the user to confirm using one of the package's games.
            app.paid()
            api.createTeam(team("Riverside A")).data!! to api.createTeam(team("Riverside B")).data!!
        }
        // Made in the home team's organisation; this is the team later ticked in the picker, so
        // its id is the one expected at the end.
        val third = runBlocking { api.createTeam(CreateTeamRequest().apply { orgId = home.orgId; teamName = "Riverside C"; gameSportType = 2 }).data!! }
        // single() fails if the backend holds anything but the one organisation, so this also
        // checks the seeding.
        UserManager.setOrgInfoDto(runBlocking { api.getOrgList(BaseCommonRequest()) }.data!!.single())
        // Home becomes the current team, which is why the picker later offers only B and C and why
        // A ends up as the home side.
        UserManager.setTeamInfoDto(home)
        val activity = Robolectric.buildActivity(CreateMatchActivity::class.java).setup().get()
        val save = activity.findViewById<View>(R.id.tv_save)
        // Each field is an included layout whose inner EditText has the id edt_content, so the
        // outer id is looked up first.
        fun input(id: Int) = activity.findViewById<View>(id).findViewById<EditText>(R.id.edt_content)

        // The opponent, the date and the kind of match are still missing: no saving yet.
        assertFalse(save.isEnabled)
        // The away team arrives as an event on the default EventBus instead of through the chooser
        // screen.
        EventBus.getDefault().post(ChooseTeamEvent(away, false))
        input(R.id.input_match_date).performClick()
        idle()
        // Tapping finish accepts the dialog's preset date, so no date is typed.
        val dates = activity.supportFragmentManager.findFragmentByTag(DateChooseDialog.TAG) as DateChooseDialog
        dates.getBinding().tvFinish.performClick()
        // Opponent and date are set but no kind of match is picked yet, so saving stays off.
        assertFalse(save.isEnabled)
        activity.findViewById<View>(R.id.rb_friendly_match).performClick()
        input(R.id.input_match_place).setText("North Park")
        assertTrue(save.isEnabled)

        // Shared with a team picked from the organisation's others (the current team is not offered).
        input(R.id.input_match_scope).performClick()
        idle()
        // The viewing-permission dialog is tagged with its class's simple name; requireView throws
        // unless the idle above let it create its view.
        val scope = activity.supportFragmentManager.findFragmentByTag(ChooseLeagueViewingPermissionDialog::class.java.simpleName)!!.requireView()
        scope.findViewById<View>(R.id.ll_choose_part_team_look).performClick()
        // The picker opens once the organisation's teams are in (and the button's 1.5 s debounce has passed).
        Thread.sleep(1600)
        // The tap is repeated with an idle each time, because taps made before the organisation's
        // teams have loaded open nothing; polling stops once a picker is among the fragments.
        waitUntil { scope.findViewById<View>(R.id.tv_edit_choose_team).performClick(); idle()
            activity.supportFragmentManager.fragments.any { it is MultipleChooseTeamDialog } }
        // single() also checks that the repeated taps opened only one picker.
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<MultipleChooseTeamDialog>().single().requireView()
        val list = picker.findViewById<RecyclerView>(R.id.rv_team_info)
        val rows = list.adapter as MultipleChooseTeamDialog.ChooseTeamAdapter
        assertEquals(listOf("Riverside B", "Riverside C"), rows.data.map { it.teamName })
        // Row 1 is Riverside C. A holder is made and bound outside the RecyclerView and its box
        // ticked, so the choice reaches the adapter through whatever the bind attached to the
        // checkbox.
        rows.createViewHolder(list, rows.getItemViewType(1)).also { rows.bindViewHolder(it, 1) }.itemView.findViewById<CheckBox>(R.id.chb_team).isChecked = true
        picker.findViewById<View>(R.id.btn_save).performClick()
        // The picker's save passes the team back to the permission dialog, whose own save then
        // applies the scope.
        scope.findViewById<View>(R.id.btn_save).performClick()
        idle()

        save.performClick()
        // The package has games left: the user confirms using one.
        waitUntil { activity.supportFragmentManager.fragments.any { it is NormalDisplayDialog } }
        val sure = activity.supportFragmentManager.fragments.first { it is NormalDisplayDialog } as NormalDisplayDialog
        sure.getBinding().btnRight.performClick()
        // The activity finishes only once the save has gone through, so this is the point to read
        // the backend.
        waitUntil { activity.isFinishing }

        // One match exists, so the first page of ten holds it.
        val games = runBlocking { api.getGamePage(GetGamePageRequest(pageNum = 1, pageSize = 10)) }.data!!.gameDtoList!!
        assertEquals(listOf(Triple("Riverside A", "Riverside B", "North Park")), games.map { Triple(it.homeTeamName, it.awayTeamName, it.gamePlace) })
        // 1 is the game type the friendly choice sends.
        assertEquals(1, games.single().gameType)
        val detail = runBlocking { api.getGameInfo(MatchInfoRequest(games.single().gameId)) }.data!!
        // Permission type 1 with just the third team's id: only the team ticked in the picker is
        // sent.
        assertEquals(1 to listOf(third.teamId), detail.permissionType to detail.teamIds)
    }

    @Test
    fun friendlyMatchChosenAfterALeagueIsNotTiedToIt() {
        // app.league returns the league id and nullable team ids, hence the !! below.
        val (leagueId, teamIds) = runBlocking { app.league("A", "B") }
        val activity = Robolectric.buildActivity(CreateMatchActivity::class.java).setup().get()
        EventBus.getDefault().post(ChooseTeamEvent(TeamBean(teamIds[0]!!, "Riverside A"), true))
        EventBus.getDefault().post(ChooseTeamEvent(TeamBean(teamIds[1]!!, "Riverside B"), false))
        activity.findViewById<View>(R.id.input_match_date).findViewById<EditText>(R.id.edt_content).performClick()
        idle()
        (activity.supportFragmentManager.findFragmentByTag(DateChooseDialog.TAG) as DateChooseDialog).getBinding().tvFinish.performClick()
        activity.findViewById<View>(R.id.rb_league_match).performClick()
        // The league event carries permission type 1 and a team list; picking friendly afterwards
        // must drop all of it.
        EventBus.getDefault().post(ChooseLeagueEvent(LeagueBean(leagueGameId = leagueId, permissionType = 1, teamIds = arrayListOf(teamIds[0]!!))))
        activity.findViewById<View>(R.id.rb_friendly_match).performClick()

        activity.findViewById<View>(R.id.tv_save).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is NormalDisplayDialog } }
        (activity.supportFragmentManager.fragments.first { it is NormalDisplayDialog } as NormalDisplayDialog).getBinding().btnRight.performClick()
        waitUntil { activity.isFinishing }
        val game = runBlocking { api.getGamePage(GetGamePageRequest(pageNum = 1, pageSize = 10)) }.data!!.gameDtoList!!.single()
        val detail = runBlocking { api.getGameInfo(MatchInfoRequest(game.gameId)) }.data!!
        // No league, permission 0 and no team ids: nothing from the earlier league choice was
        // saved.
        assertEquals(Triple(null, 0, null), Triple(detail.leagueGameId, detail.permissionType, detail.teamIds))
    }

    @Test
    fun teamChooserOpenWhileTheScreenTurnsIsShownAgain() {
        // The controller is kept, because recreate needs it and get() then returns the new
        // instance.
        val screen = Robolectric.buildActivity(CreateMatchActivity::class.java).setup()
        screen.get().findViewById<View>(R.id.input_choose_away).findViewById<EditText>(R.id.edt_content).performClick()
        idle()
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is ChooseSingleTypeDialog })
        // recreate destroys the activity and builds a new one from saved state, so the dialog must
        // come back through the fragment manager's restore.
        screen.recreate()
        idle()
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is ChooseSingleTypeDialog })
    }
}
