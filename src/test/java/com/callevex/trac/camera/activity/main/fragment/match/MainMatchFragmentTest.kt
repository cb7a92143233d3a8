/*
 * Builds, through app.api, an organisation with two teams, two matches a day and two days ahead
 * and one training, then keeps the user, the powers and the chosen organisation as the app does
 * before MainContainerActivity is launched. The match tab's child fragments are reached by walking
 * the whole fragment tree. Pages load asynchronously, so checks poll adapter data with waitUntil.
 * Type filters are worked through ChooseSingleTypeDialog rows and the sort and date range through
 * FilterDialogTaps. Screens the tab opens are read from Robolectric's recorded intents; row views
 * are bound into fresh view holders and read directly.
 */
package com.callevex.trac.camera.activity.main.fragment.match

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.imageutil.ActivityStack
import com.angcyo.tablayout.DslTabLayout
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.leaguestaff.LeagueStaffListActivity
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.activity.main.fragment.match.fragment.league.FragmentLeagueTab
import com.callevex.trac.camera.activity.main.fragment.match.fragment.league.LeagueAdapter
import com.callevex.trac.camera.activity.main.fragment.match.fragment.match.FragmentMathTab
import com.callevex.trac.camera.activity.main.fragment.match.fragment.train.FragmentTrainTab
import com.callevex.trac.camera.activity.match.create.CreateMatchActivity
import com.callevex.trac.camera.activity.match.detail.MatchDetailActivity
import com.callevex.trac.camera.activity.train.create.CreateTrainActivity
import com.callevex.trac.camera.activity.train.detail.TrainDetailActivity
import com.callevex.trac.camera.bean.UserOrganizeBean
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.FilterDialogTaps
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.CreateTrainRequest
import com.callevex.trac.camera.http.request.GameStartRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.http.request.SelectUseridRequest
import com.callevex.trac.camera.http.request.UpdateScoreRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.manager.UserPowersManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/**
 * The match tab, the main screen's first, for a signed-in member of a basketball team: its matches and
 * trainings come from the backend stand-in page by page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainMatchFragmentTest {

    @get:Rule
    val app = SignedInApp()
    /**
     * A getter, so app.api is read again on each use.
     */
    private val api get() = app.api

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** As after sign-in and the team tab's first load: the user, the powers and the chosen organisation. */
    private fun signedInMemberOfTeam(paid: Boolean = false): Long = runBlocking {
        // The organisation is created first; app.paid() runs only when asked for and only after
        // the organisation exists.
        val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!
        if (paid) app.paid()
        // Every team built by this lambda belongs to the new organisation and has gameSportType 2.
        val team = { name: String -> CreateTeamRequest().apply { orgId = org.orgId; teamName = name; gameSportType = 2 } }
        val home = api.createTeam(team("Riverside A")).data!!
        val away = api.createTeam(team("Riverside B")).data!!
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        // North Park is type 1 a day ahead and South Park type 2 two days ahead; the filter test
        // relies on these types.
        api.saveGameV2(CreateMatchRequest(homeTeamId = home.teamId, awayTeamId = away.teamId, gameTime = now + day, gameType = 1, gamePlace = "North Park"))
        api.saveGameV2(CreateMatchRequest(homeTeamId = home.teamId, awayTeamId = away.teamId, gameTime = now + 2 * day, gameType = 2, gamePlace = "South Park"))
        // A training a day ahead; its home group name Reds is what the training list shows as
        // homeTeamName.
        api.saveTrainGameV2(CreateTrainRequest(gameTime = now + day, trainingType = 0, homeGroupName = "Reds", awayGroupName = "Blues"))
        val user = api.getUserInfo(SelectUseridRequest()).data!!
        UserManager.saveUserInfo(user)
        // Powers are loaded for the home team in the new organisation.
        UserPowersManager.updatePowerInfo(api.getOrgTeamPowers(OrgIdTeamIdRequest(org.orgId, home.teamId)).data)
        // The chosen organisation is stored under UserManager.orgKey() for this user.
        SpUtils.put(UserManager.orgKey(), UserOrganizeBean(user.userId, org.orgId))
        // Returns the home team's id.
        home.teamId!!
    }

    private fun launch(): FragmentActivity {
        // setup takes the activity to resumed; idle then runs the main-looper work it posted.
        val activity = Robolectric.buildActivity(MainContainerActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** Every fragment the activity holds, children included. */
    private fun FragmentActivity.allFragments(): List<Fragment> {
        // Depth first: each fragment comes before its children, so a tab fragment is listed before
        // the child fragments it holds.
        fun walk(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
        return walk(supportFragmentManager.fragments)
    }

    @Test
    fun listsTheTeamsMatchesAndTrainings() {
        signedInMemberOfTeam()
        val activity = launch()

        // More than one FragmentMathTab exists; the one whose isMyMatch is true holds the user's
        // matches, and == true also rules out null.
        val matches = activity.allFragments().filterIsInstance<FragmentMathTab>().first { it.isMyMatch == true }
        waitUntil { matches.adapter.data.isNotEmpty() }
        // Expected in the same order as their game times, one and two days ahead.
        assertEquals(listOf("North Park", "South Park"), matches.adapter.data.map { it.gamePlace })

        val trainings = activity.allFragments().filterIsInstance<FragmentTrainTab>().single()
        waitUntil { trainings.adapter.data.isNotEmpty() }
        assertEquals(listOf("Reds"), trainings.adapter.data.map { it.homeTeamName })
    }

    @Test
    fun aChosenLeagueOrganisationOpensOnTheLeagueTab() {
        signedInMemberOfTeam()
        // The flag is set on the stored organisation before launch, so the screen reads it as it
        // opens.
        UserManager.getCurrentOrganize()!!.isChooseLeagueOrg = true
        // What the screen shows as it opens, before any answer comes back.
        val match = app.server.holdingAnswers { launch().allFragments().filterIsInstance<MainMatchFragment>().single().requireView() }
        // The pager and the tab layout both start at index 1, the league tab, and not at 0.
        assertEquals(1, match.findViewById<ViewPager>(R.id.view_pager).currentItem)
        assertEquals(1, match.findViewById<DslTabLayout>(R.id.tab_layout).currentItemIndex)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun leagueStaffWithNoOrganisationOpensTheStaffListByTheDoor() {
        // The creator of a league, staff of it, who belongs to no organisation.
        runBlocking { api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Spring Cup")) }
        // The user is kept after the league is created, and no organisation is created in this
        // test.
        UserManager.saveUserInfo(runBlocking { api.getUserInfo(SelectUseridRequest()) }.data!!)
        val door = launch().findViewById<View>(R.id.tv_league_staff_door)
        waitUntil { door.isShown }
        // Tapped through SignedInApp.fingerTap rather than performClick.
        SignedInApp.fingerTap(door)
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(LeagueStaffListActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    /** Opens [fragment]'s type chooser [filterId] (taps are taken 1.5 s apart) and taps row [row]. */
    private fun chooseType(fragment: Fragment, filterId: Int, row: Int) {
        // 1.6 s is more than the 1.5 s the screen needs between two taps.
        Thread.sleep(1600)
        fragment.requireView().findViewById<View>(filterId).performClick()
        idle()
        val list = fragment.childFragmentManager.fragments.filterIsInstance<ChooseSingleTypeDialog>().single()
            .requireView().findViewById<RecyclerView>(R.id.rv_choose_list)
        // Without a measure and a layout the RecyclerView has no child rows and getChildAt would
        // return null; a 1000 × 1000 box is enough room for the rows.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(row).performClick()
    }

    @Test
    fun matchTypeFilterShowsOnlyThatTypesMatches() {
        signedInMemberOfTeam()
        val matches = launch().allFragments().filterIsInstance<FragmentMathTab>().first { it.isMyMatch == true }
        // Both matches must have loaded before a filter is chosen.
        waitUntil { matches.adapter.data.size == 2 }
        fun choose(row: Int) = chooseType(matches, R.id.tv_match_type, row)

        // Friendly matches (type 1) only.
        choose(3)
        // After row 3, only the type 1 match, North Park, is left.
        waitUntil { matches.adapter.data.size == 1 }
        assertEquals(listOf("North Park"), matches.adapter.data.map { it.gamePlace })

        // No league match yet: the list empties and says so.
        choose(1)
        // After row 1, the list holds no match, and the empty text must be visible.
        waitUntil { matches.adapter.data.isEmpty() }
        assertEquals(View.VISIBLE, matches.requireView().findViewById<View>(R.id.tv_empty).visibility)
    }

    @Test
    fun leagueTypeFilterListsThatTypesLeagues() {
        signedInMemberOfTeam()
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        runBlocking {
            // Spring Cup started a day ago, ends a day ahead and has type 1.
            api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Spring Cup", leagueGameStartTime = now - day, leagueGameEndTime = now + day, leagueGameType = 1))
            // A normal league that has ended.
            api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Winter Cup", leagueGameStartTime = now - 3 * day, leagueGameEndTime = now - 2 * day))
        }
        val activity = launch()
        // The tab layout's second child opens the league tab.
        activity.allFragments().filterIsInstance<MainMatchFragment>().single().requireView().findViewById<DslTabLayout>(R.id.tab_layout).getChildAt(1).performClick()
        idle()
        val leagues = activity.allFragments().filterIsInstance<FragmentLeagueTab>().single()
        fun names() = (leagues.requireView().findViewById<RecyclerView>(R.id.rv_league).adapter as LeagueAdapter).data.map { it.leagueGameName }
        // Newest first, as the filter dialog's sort starts.
        waitUntil { names() == listOf("Spring Cup", "Winter Cup") }
        // Rows: all, report, normal.
        fun choose(row: Int) = chooseType(leagues, R.id.tv_league_type, row)
        // Each pick waits for its list: row 1 leaves Spring Cup, row 2 leaves Winter Cup, and row
        // 0 brings both back.
        choose(1)
        waitUntil { names() == listOf("Spring Cup") }
        choose(2)
        waitUntil { names() == listOf("Winter Cup") }
        choose(0)
        waitUntil { names() == listOf("Spring Cup", "Winter Cup") }

        // The filter, opened and worked by taps: old to new lists the ended league first.
        fun filter() = FilterDialogTaps.open(leagues.requireView().findViewById(R.id.tv_match_type), leagues.childFragmentManager)
        // Sorting old to new puts Winter Cup, which started three days ago, before Spring Cup.
        filter().let { FilterDialogTaps.sort(it, leagues.childFragmentManager, oldToNew = true); FilterDialogTaps.finish(it) }
        waitUntil { names() == listOf("Winter Cup", "Spring Cup") }
        // A league mid-month a year ahead: the range of a day that month (widened to the month) lists only it.
        val ahead = Calendar.getInstance().apply { add(Calendar.YEAR, 1); set(Calendar.DAY_OF_MONTH, 15) }.timeInMillis
        runBlocking { api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Summer Cup", leagueGameStartTime = ahead, leagueGameEndTime = ahead + day)) }
        // The range is set one year ahead, so it covers only Summer Cup and leaves out the two
        // current leagues.
        filter().let { FilterDialogTaps.range(it, leagues.childFragmentManager, yearsAhead = 1); FilterDialogTaps.finish(it) }
        waitUntil { names() == listOf("Summer Cup") }
    }

    @Test
    fun aMatchScoredElsewhereShowsItsLiveScoreInTheList() {
        signedInMemberOfTeam()
        val matches = launch().allFragments().filterIsInstance<FragmentMathTab>().first { it.isMyMatch == true }
        waitUntil { matches.adapter.data.size == 2 }
        // The first listed match's id; gameId is nullable, hence !!.
        val game = matches.adapter.data[0].gameId!!
        // Started and scored on another phone: nothing tells this list, which asks every 10 s.
        runBlocking { api.startGame(GameStartRequest(game)); api.modifyGameScore(UpdateScoreRequest(game, 3, 1)) }
        // Polls the adapter until its periodic reload brings in the started state and the home
        // score of 3.
        waitUntil { matches.adapter.data[0].let { it.scoringState == 1 && it.homeScore == 3 } }
        val rows = matches.adapter
        // Row 0 is bound into a new view holder with a bare FrameLayout as parent, so its texts
        // can be read without laying out the list.
        val row = rows.createViewHolder(FrameLayout(matches.requireContext()), rows.getItemViewType(0)).also { rows.bindViewHolder(it, 0) }.itemView
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        // The home team is the user's team, so its 3 shows as my score and the 1 as the other
        // team's.
        assertEquals(listOf(matches.getString(R.string.main_match_in_progress), "3", "1"),
            listOf(text(R.id.tv_match_state), text(R.id.tv_my_team_score), text(R.id.tv_other_team_score)))
    }

    @Test
    fun opensAListedMatchOrTrainingAndTheTabsCreateScreens() {
        // This user also has the organisation paid before the tabs are opened.
        signedInMemberOfTeam(paid = true)
        // As the app's start does: the current screen is tracked for the detail routes.
        ActivityStack.getInstance().init(RuntimeEnvironment.getApplication())
        val activity = launch()
        val matches = activity.allFragments().filterIsInstance<FragmentMathTab>().first { it.isMyMatch == true }
        val trainings = activity.allFragments().filterIsInstance<FragmentTrainTab>().single()
        waitUntil { matches.adapter.data.isNotEmpty() && trainings.adapter.data.isNotEmpty() }
        /** Taps [id] (in row 0 of [list] if given; taps are taken 1.5 s apart) and answers the screen it opens. */
        fun open(tab: Fragment, id: Int, list: Int? = null): Intent {
            Thread.sleep(1600)
            // When a list id is given, row 0 is bound into a new holder and the view is looked up
            // in it; otherwise it is looked up in the tab's own view.
            val root = list?.let { tab.requireView().findViewById<RecyclerView>(it) }?.let { rv ->
                val rows = rv.adapter!!
                rows.createViewHolder(FrameLayout(activity), rows.getItemViewType(0)).also { rows.bindViewHolder(it, 0) }.itemView
            }
            (root ?: tab.requireView()).findViewById<View>(id).performClick()
            // The start is read from the activity's shadow here, and nextStartedActivity then
            // removes it, so each open() sees only its own start.
            waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            return shadowOf(activity).nextStartedActivity
        }

        val detail = open(matches, R.id.cl_content, R.id.rv_match)
        assertEquals(MatchDetailActivity::class.java.name, detail.component!!.className)
        // The id_key extra must carry the first listed match's game id.
        assertEquals(matches.adapter.data[0].gameId, detail.extras!!.get("id_key"))
        assertEquals(TrainDetailActivity::class.java.name, open(trainings, R.id.cl_content, R.id.rv_match).component!!.className)
        assertEquals(CreateMatchActivity::class.java.name, open(matches, R.id.tv_create).component!!.className)
        assertEquals(CreateTrainActivity::class.java.name, open(trainings, R.id.tv_create).component!!.className)
        // Cleared so no tracked activity is left for later tests.
        ActivityStack.getInstance().clear()
    }
}
