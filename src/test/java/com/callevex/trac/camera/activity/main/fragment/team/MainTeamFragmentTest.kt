/*
 * Exercises the team tab of MainContainerActivity against the signed-in app's API. Each test seeds
 * organisations, teams, members, matches or billing through app.api, then opens the tab and polls
 * views and adapters until they reflect that data. openTeamTab() initialises ActivityStack, builds
 * the activity and waits for member rows, so data must be seeded before it is called. page<T>()
 * finds the tab's child pages by type, while showPage(), tap() and choose() drive the page tabs,
 * dialogs and the team chooser. close() runs after each test and destroys whatever controller main
 * holds at that point, so a test that reopens the screen reassigns main.
 */
package com.callevex.trac.camera.activity.main.fragment.team

import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.imageutil.ActivityStack
import com.angcyo.tablayout.DslTabLayout
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.fingerTap
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.lookmember.LookMemberInfoActivity
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.activity.main.fragment.team.fragment.information.MemberInformationFragment
import com.callevex.trac.camera.activity.main.fragment.team.fragment.memberstatistic.MemberStatisticFragment
import com.callevex.trac.camera.activity.main.fragment.team.fragment.teamstatistic.TeamStatisticFragment
import com.callevex.trac.camera.activity.webview.SubscribeWebViewActivity
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.TempTeamMemberBean
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.ChooseTeamDialog
import com.callevex.trac.camera.dialog.ChooseYearDialog
import com.callevex.trac.camera.dialog.FilterDialogTaps
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.GetMemberListRequest
import com.callevex.trac.camera.http.request.LeagueAddTeamUserRequest
import com.callevex.trac.camera.manager.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import stubs.server.Billing

/**
 * The team tab of the main screen for a user who has just signed in: it opens on the user's first
 * team with its members (temporary ones too) from the backend stand-in, and the team chooser
 * switches to another team.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainTeamFragmentTest {

    /**
     * Gives the api client, the server that Billing acts on, paid() and signIn() for a second
     * user.
     */
    @get:Rule
    val app = SignedInApp()
    /**
     * Set by openTeamTab and reassigned when a test reopens the screen; close() reads it, so every
     * test must open the tab.
     */
    private lateinit var main: ActivityController<MainContainerActivity>

    /**
     * Runs after each test: it takes the last main screen down through its lifecycle and empties
     * the shared ActivityStack so the next test starts clean.
     */
    @After
    fun close() {
        main.pause().stop().destroy()
        ActivityStack.getInstance().clear()
    }

    /**
     * Created on first use, so a test that never creates a team creates no organisation; every
     * later call reuses the same one.
     */
    private val riverside by lazy { runBlocking { app.api.createOrg(CreateOrganizeRequest("Riverside")).data!! } }
    /**
     * Every team made here belongs to riverside and uses sport type 2; the first call also creates
     * the organisation, and !! fails the test if no data comes back.
     */
    private suspend fun team(name: String) = app.api.createTeam(CreateTeamRequest().apply { orgId = riverside.orgId; teamName = name; gameSportType = 2 }).data!!

    /** The team tab's page of type [T]. */
    private inline fun <reified T : Fragment> page() = main.get().supportFragmentManager.fragments.filterIsInstance<MainTeamFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Names are read from the member page adapter's data rather than from views, so they are
     * available before any layout.
     */
    private fun members() = page<MemberInformationFragment>().memberAdapter.data.map { it.userName }

    /** The main screen, opened as after the app's start, on its team tab. */
    private fun openTeamTab() {
        // As the app's start does: the current screen is tracked for the choosers.
        ActivityStack.getInstance().init(RuntimeEnvironment.getApplication())
        // setup() takes the activity through create, start and resume.
        main = Robolectric.buildActivity(MainContainerActivity::class.java).setup()
        main.get().findViewById<RadioButton>(R.id.rb_team).performClick()
        // The first non-empty member list marks the tab as loaded, so the team shown must have at
        // least one member.
        waitUntil { members().isNotEmpty() }
    }

    /** Taps the team tab's page tab [index]: member statistics, team statistics, members. */
    private fun showPage(index: Int) {
        main.get().findViewById<DslTabLayout>(R.id.team_tab_layout).getChildAt(index).performClick()
        // Idling lets the page switch finish before page<T>() looks up the new page.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps row [row] of a list in [dialog]. */
    private fun tap(dialog: Fragment, list: Int, row: Int) {
        val rows = dialog.requireView().findViewById<RecyclerView>(list)
        // A detached RecyclerView has no child views until it is measured and laid out; the 1000
        // by 1000 box makes room for the rows that are tapped.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        rows.getChildAt(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
    /** Opens the team chooser (taps are taken 1.5 s apart) and taps the button of row [row]. */
    private fun choose(row: Int) {
        // Sleeping 1.6 s in real time clears the 1.5 s gap between taps that the switch control
        // accepts.
        Thread.sleep(1600)
        main.get().findViewById<TextView>(R.id.tv_switch_organize_team).performClick()
        // Assigned inside the wait's lambda so that the found list can be used after the wait
        // ends.
        lateinit var list: RecyclerView
        waitUntil {
            // The dialog is found by its TAG and may still be null while it opens; the wait holds
            // until its organisation list has two items.
            val dialog = main.get().supportFragmentManager.findFragmentByTag(ChooseTeamDialog.TAG) as ChooseTeamDialog?
            dialog?.view?.findViewById<RecyclerView>(R.id.rv_organize)?.also { list = it }?.adapter?.itemCount == 2
        }
        // Scrolling and then laying out creates the row's view holder;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(row); list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // The row's switch button triggers the change, not a tap on the row itself.
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.btn_switch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheFirstTeamsMembersAndSwitchesTeams() {
        // Each of the two teams gets one temporary player, and the tab is expected to open on A,
        // the first one created.
        runBlocking {
            val a = team("Riverside A")
            val b = team("Riverside B")
            app.api.batchAddTeamUsers(BatchAddTeamUserRequest(a.teamId, tempTeamUserInfos = listOf(TempTeamMemberBean(squadNumber = "7", userName = "Ann"))))
            app.api.batchAddTeamUsers(BatchAddTeamUserRequest(b.teamId, tempTeamUserInfos = listOf(TempTeamMemberBean(squadNumber = "4", userName = "Cid"))))
        }
        openTeamTab()
        val teamName = main.get().findViewById<TextView>(R.id.tv_team_name)
        assertEquals("Riverside A", teamName.text.toString())
        // A's rows list the temporary player Ann first, then the team's other member.
        assertEquals(listOf("Ann", "User 8000"), members())

        // Picking the team already shown changes nothing.
        choose(0)
        assertEquals("Riverside A", teamName.text.toString())

        choose(1)
        // The wait is on Cid rather than on the name, because the member list reloads after the
        // switch.
        waitUntil { "Cid" in members() }
        assertEquals("Riverside B", teamName.text.toString())
        assertEquals(listOf("Cid", "User 8000"), members())
    }

    @Test
    fun aTemporaryPlayerShowsAndIsDeleted() {
        runBlocking {
            val a = team("Riverside A")
            // A player added for one match only, as its line-up screen adds one.
            val gameId = app.api.saveGameV2(CreateMatchRequest(homeTeamId = a.teamId, awayTeamId = team("Riverside B").teamId, gameTime = 0L,
                gameType = 1, permissionType = 0))!!.data.toString().toDouble().toLong()
            // The match id comes back untyped and is read through its string as a double and then
            // a long, e.g. "12.0" gives 12. Passing it, with isTemp = 1, adds Guest for that match
            // only.
            app.api.batchAddTeamUsers(BatchAddTeamUserRequest(a.teamId, gameId, listOf(TempTeamMemberBean(squadNumber = "9", userName = "Guest", isTemp = 1))))
        }
        openTeamTab()
        waitUntil { "Guest" in members() }
        val list = page<MemberInformationFragment>().requireView().findViewById<RecyclerView>(R.id.rv_member_type)
        // The list is laid out 2000 tall so that both rows become children.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // single() fails unless exactly one laid-out row shows Guest.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tv_user_name).text == "Guest" }
        // A temporary player's row shows its tag, its invite action and its delete action.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(R.id.tv_temp_tag, R.id.tv_invite_member, R.id.tv_delete_member).map { row.findViewById<View>(it).visibility })

        row.findViewById<View>(R.id.tv_delete_member).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmation's right callback is invoked directly instead of tapping its button.
        main.get().supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single().rightCallback!!.invoke()
        waitUntil { "Guest" !in members() }
        // Once the delete shows in the list, only the other member remains.
        assertEquals(listOf("User 8000"), members())
    }

    @Test
    fun batchAddedPlayersJoinTheMemberList() {
        runBlocking { team("Riverside A") }
        openTeamTab()
        val info = page<MemberInformationFragment>()
        // The invite entry opens a ChooseSingleTypeDialog in the member page's child fragment
        // manager; its row 1 opens the batch add dialog tagged DialogBatchAddMember.
        info.requireView().findViewById<View>(R.id.ll_invite_member).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tap(info.childFragmentManager.fragments.filterIsInstance<ChooseSingleTypeDialog>().single(), R.id.rv_choose_list, 1)
        val dialog = info.childFragmentManager.findFragmentByTag("DialogBatchAddMember")!!.requireView()
        val input = dialog.findViewById<EditText>(R.id.edt_content)
        val ok = dialog.findViewById<View>(R.id.btn_ok)

        // A player without a number is refused.
        input.setText("Bo")
        ok.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The refusal toast has its own view, so its text is read from tv_message.
        assertEquals(main.get().getString(R.string.batch_add_dialog_batch_fail_toast),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message).text.toString())

        // Full-width separators and a leading zero are taken as typed on a phone.
        input.setText("Bo,8；Cy，010")
        // Waits past the OK button's 1.5 s tap gap that started with the refused tap.
        Thread.sleep(1600)
        ok.performClick()
        waitUntil { "Bo" in members() }
        // "Bo,8" and "Cy，010" become two players, listed ahead of the existing member.
        assertEquals(listOf("Bo", "Cy", "User 8000"), members())
    }

    @Test
    fun aMemberWhoLeavesNoLongerSeesTheTeamNowOrAtTheNextStart() {
        // A member of the owner's paid team who has no team of their own.
        val a = runBlocking { team("Riverside A").also { app.paid() } }
        // From here on, the test runs as the newly signed-in second user; the team's organisation
        // was paid for while the owner was signed in.
        app.signIn("13900139000")
        // That user joins team A through the API before the tab is opened.
        runBlocking { app.api.completeTeamUserInformation(LeagueAddTeamUserRequest().apply { teamId = a.teamId }) }
        openTeamTab()
        fun tab() = main.get().supportFragmentManager.fragments.filterIsInstance<MainTeamFragment>().single()
        assertEquals("Riverside A", tab().getBinding().tvTeamName.text.toString())

        // Their own row opens their record, whose title's right button leaves after the countdown.
        val list = page<MemberInformationFragment>().requireView().findViewById<RecyclerView>(R.id.rv_member_type)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The user's own row is found by matching the signed-in user id in the adapter's data.
        val me = page<MemberInformationFragment>().memberAdapter.data.indexOfFirst { it.userId == UserManager.getUserInfo()!!.userId }
        list.findViewHolderForAdapterPosition(me)!!.itemView.performClick()
        val screens = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { screens.peekNextStartedActivity() != null }
        // The record screen is built from the intent that the row started.
        val record = Robolectric.buildActivity(LookMemberInfoActivity::class.java, screens.nextStartedActivity).setup().get()
        record.findViewById<View>(R.id.tv_right).performClick()
        // Looper time is advanced 6 s for the countdown; then the dialog's left button is tapped,
        // and the record screen must finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        record.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single().requireView().findViewById<View>(R.id.btn_left).performClick()
        waitUntil { record.isFinishing }

        // The tab drops the team: with no other team, it offers to create an organisation, and so
        // does a later start.
        val noTeam = main.get().getString(R.string.main_team_no_append_organize_display)
        // The offer counts only when the all-empty view is visible and shows the no-organisation
        // text.
        fun offered() = tab().getBinding().allEmptyView.let { it.visibility == View.VISIBLE && it.binding.tvEmptyContent.text.toString() == noTeam }
        waitUntil { offered() }
        main.pause().stop().destroy()
        // A fresh main screen plays the next start; main is reassigned so that close() destroys
        // this one.
        main = Robolectric.buildActivity(MainContainerActivity::class.java).setup()
        main.get().findViewById<RadioButton>(R.id.rb_team).performClick()
        waitUntil { offered() }
        // The content area stays hidden while the offer is shown.
        assertEquals(View.GONE, tab().getBinding().clContentData.visibility)
    }

    /** A paid organisation's team A whose owner scored once in a match this year and twice last year; this year. */
    private fun twoSeasons(): Int = runBlocking {
        // Creates team A and team B; paid() runs after both exist.
        val (a, b) = team("Riverside A") to team("Riverside B")
        app.paid()
        // The fresh team has one member, the owner; single() asserts this and takes the owner's
        // team user id.
        val me = app.api.getTeamUserList(GetMemberListRequest(a.teamId)).data!!.single().teamUserId
        val year = LocalDate.now().year
        for ((y, goals) in listOf(year to 1, year - 1 to 2)) {
            // Each match falls on 1 June at local midnight of its year. This year gets 1 goal and
            // last year 2, so this year alone counts 1 game and 1 goal, and both years count 2
            // games and 3 goals.
            val time = LocalDate.of(y, 6, 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val game = app.api.saveGameV2(CreateMatchRequest(homeTeamId = a.teamId, awayTeamId = b.teamId, gameTime = time, gameType = 1))!!
                .data.toString().toDouble().toLong()
            // Each goal is posted as one event for the owner in team A.
            repeat(goals) { app.api.addGameEvent(ActionEventBean(gameId = game, teamId = a.teamId, teamUserId = me, secondLevel = 1, eventName = "Goal")) }
        }
        year
    }

    @Test
    fun memberStatisticsCountTheChosenYearsGames() {
        val year = twoSeasons()
        openTeamTab()
        showPage(0)
        val stats = page<MemberStatisticFragment>()
        // The owner's row: games, events, goals; per game at first (Average), then Total.
        fun row() = stats.fragmentList[0].findMatchingResponse()?.items?.single()?.get("basicStatistics")
        // Average over both years: 2 games, 3 events / 2 = 1.5, and 3 goals / 2 = 1.5.
        waitUntil { row() == listOf("2", "1.5", "1.5") }
        stats.requireView().findViewById<View>(R.id.tv_data_type).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val types = stats.childFragmentManager.fragments.filterIsInstance<ChooseSingleTypeDialog>().single()
        // Row 0 of the data type chooser is Total: 3 events and 3 goals over the 2 games.
        fingerTap(types.requireView().findViewById<RecyclerView>(R.id.rv_choose_list).getChildAt(0))
        waitUntil { row() == listOf("2", "3", "3") }

        stats.requireView().findViewById<View>(R.id.tv_time_type).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val years = stats.childFragmentManager.fragments.filterIsInstance<ChooseYearDialog>().single()
        // Rows: all years, then this year and the ones before it.
        tap(years, R.id.rv_choose_list, 1)
        // Row 1, this year, was picked; the back icon then closes the chooser.
        fingerTap(years.requireView().findViewById(R.id.iv_back))
        // This year alone gives 1 game, 1 event and 1 goal, the same per game as in total.
        waitUntil { row() == listOf("1", "1", "1") }
        // The time filter's label then shows the year's number.
        assertEquals("$year", stats.requireView().findViewById<TextView>(R.id.tv_time_type).text.toString())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun teamStatisticsShowOneRowOverAllOrEachGameNewestFirst() {
        twoSeasons()
        openTeamTab()
        showPage(1)
        val stats = page<TeamStatisticFragment>()
        // Each row: its label, games, events, goals.
        fun rows() = stats.fragmentList[0].findMatchingResponse()?.items?.map { it["basicStatistics"] }
        /** Taps the data type filter (1.5 s after a last tap), then [choices] and OK in it. */
        fun filter(vararg choices: Int) {
            Thread.sleep(1600)
            // Opens the data type filter on the page and taps the given choices and OK.
            FilterDialogTaps.screenData(stats, *choices)
        }
        // Nothing chosen is Over all, Average: one row, per game of both games.
        waitUntil { rows() == listOf(listOf("Over all", "2", "1.5", "1.5")) }
        // Per match with Total gives one row per game. The labels are dropped in the check because
        // they differ, and this year's game (1 goal) comes before last year's (2 goals).
        filter(R.id.rb_match, R.id.rb_data_total)
        waitUntil { rows()?.map { (it as List<*>).drop(1) } == listOf(listOf("1", "1", "1"), listOf("1", "2", "2")) }
        // Back to over all with Total still chosen: 2 games, 3 events and 3 goals.
        filter(R.id.rb_over_all)
        waitUntil { rows() == listOf(listOf("Over all", "2", "3", "3")) }
    }

    /** Waits for the next screen the app starts and checks it is the subscription page. */
    private fun assertSubscribePageOpens() {
        val screens = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { screens.peekNextStartedActivity() != null }
        // The app-wide start queue is read, so the subscription page can be started from any of
        // the screen's fragments.
        assertEquals(SubscribeWebViewActivity::class.java.name, screens.nextStartedActivity.component!!.className)
    }

    @Test
    fun anExpiredSubscriptionHidesTheStatisticsBehindARenewalBanner() {
        runBlocking { team("Riverside A"); app.paid() }
        // The paid organisation's held services are ended on the server before the tab opens, so
        // it loads in the expired state.
        Billing.endHeldServices(app.server, -1)
        openTeamTab()
        showPage(0)
        val banner = main.get().findViewById<View>(R.id.view_float_expire)
        waitUntil { banner.visibility == View.VISIBLE }
        // Besides the floating banner, the statistics page shows its own expiry icon.
        assertEquals(View.VISIBLE, page<MemberStatisticFragment>().fragmentList[0].requireView().findViewById<View>(R.id.iv_expire).visibility)
        banner.performClick()
        assertSubscribePageOpens()
    }

    @Test
    fun anOrganisationWithoutASubscriptionIsGuidedToSubscribe() {
        // With no paid() call, the organisation has no subscription at all.
        runBlocking { team("Riverside A") }
        openTeamTab()
        showPage(0)
        val guide = page<MemberStatisticFragment>().fragmentList[0].requireView().findViewById<TextView>(R.id.tv_empty)
        // The expected guide is the basic-statistics text with the subscribe text appended to it.
        val text = main.get().getString(R.string.subscription_guide_basic_statistics_basic) + main.get().getString(R.string.subscription_guide_subscribe)
        waitUntil { guide.text.toString() == text }
        // Without any subscription, the expiry banner stays hidden.
        assertEquals(View.GONE, main.get().findViewById<View>(R.id.view_float_expire).visibility)
        (guide.text as Spanned).getSpans(0, text.length, ClickableSpan::class.java).single().onClick(guide)
        // Invoking the guide's single ClickableSpan must start the subscription page.
        assertSubscribePageOpens()
    }
}
