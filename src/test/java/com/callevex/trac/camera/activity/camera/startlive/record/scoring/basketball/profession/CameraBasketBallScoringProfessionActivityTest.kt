/*
 * Builds a whole started game through the backend API: an organisation, two teams, Hawks' players
 * Ann and Fay, a line-up and any events passed in. It then opens the professional scoring screen
 * with the pre-game data, in the shape the record route hands over. Each test drives the screen by
 * clicks, finger taps, touch events or fed speech, then checks the scores shown and the events the
 * backend lists. openScoring sets gameId, which events() reads, and keeps the controller in screen
 * so closeScreen can destroy it. Dialogs are found through fragment managers by type, taking the
 * last one added.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import android.app.Application
import android.content.Intent
import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.fingerTap
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.camera.startlive.substitution.match.LiveMatchSubstitutionActivity
import com.callevex.trac.camera.activity.camera.startlive.substitution.match.SubstitutionAdapter
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.LiveScoringEventBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.bean.TempTeamMemberBean
import com.callevex.trac.camera.dialog.LiveScoringChooseEventDialog
import com.callevex.trac.camera.dialog.LiveScoringChooseMemberDialog
import com.callevex.trac.camera.dialog.LiveScoringChooseTeamDialog
import com.callevex.trac.camera.dialog.LiveScoringEventEditDialog
import com.callevex.trac.camera.dialog.LiveScoringEventListDialog
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.GameStartRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.callevex.trac.camera.http.request.PregameSettingRequest
import com.callevex.trac.camera.util.LiveRecordingJumpUtil
import com.iflytek.cloud.SpeechRecognizer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Professional basketball scoring of a game under way: a shot tapped before any player is picked is
 * not recorded; Ann's made two-pointer is saved on the backend and shown as 2 : 0; deleting a shot
 * removes it there and never takes a score below 0; by taps in the event list, its tabs list the shots
 * apart from the fouls, and a shot is edited (saving it unchanged sends nothing; then Fay's made
 * three-pointer, then the Owls') and removed; a too short press of the microphone is not heard, and a
 * spoken made three-pointer of #10 is recognised with the success sound; Fay (#11), sent on for Ann
 * on the substitution screen during the game, is the one on court for the next shot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraBasketBallScoringProfessionActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    /**
     * Runs what the main looper holds; the waitUntil blocks call it inside their condition, so
     * posted results keep arriving while they poll.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Searches depth first for the first TextView whose text equals the given text exactly, so "1"
     * does not match "10"; it returns null when none does.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Stays 0 until openScoring sets it; events() reads it.
     */
    private var gameId = 0L
    private var screen: ActivityController<CameraBasketBallScoringProfessionActivity>? = null

    // The screen and its player view stay on EventBus until destroyed.
    @After
    fun closeScreen() {
        // When openScoring never ran, screen is null and the chain does nothing.
        screen?.pause()?.stop()?.destroy()
    }

    /**
     * Lists the game's events as the backend holds them; a missing response or data fails at the
     * !!.
     */
    private fun events() = runBlocking { api.listGameEvents(MatchInfoRequest(gameId)) }!!.data!!

    /** A started game of Hawks (Ann, #10, on court; Fay, #11, on the bench) and Owls, its first quarter running, opened as the score screen opens it. */
    private fun openScoring(vararg before: ActionEventBean): CameraBasketBallScoringProfessionActivity {
        // The whole set-up runs in one runBlocking; the id on its last line becomes gameId.
        gameId = runBlocking {
            val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            // A local suspend helper, so each call can await createTeam and return only the new
            // team's id.
            suspend fun team(name: String) = api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = name; gameSportType = 2 }).data!!.teamId!!
            val home = team("Hawks")
            // The first two infos returned are taken as Ann and Fay, in the order they were sent.
            val (ann, fay) = api.batchAddTeamUsers(BatchAddTeamUserRequest(home, tempTeamUserInfos = listOf(TempTeamMemberBean(squadNumber = "10", userName = "Ann"),
                TempTeamMemberBean(squadNumber = "11", userName = "Fay")))).data!!.tempTeamUserInfos!!
            val id = api.saveGameV2(CreateMatchRequest(homeTeamId = home, awayTeamId = team("Owls"), gameTime = 0L, gameType = 1, permissionType = 0))!!
                .data.toString().toDouble().toLong()
            // The line-up saved Ann as a starter and Fay on the bench.
            api.preSetting(PregameSettingRequest(id, tempTeamUserInfos = mutableListOf(TempTeamMemberBean(teamUserId = ann.teamUserId, teamId = home, isTopList = 1, isPreSelected = 1),
                TempTeamMemberBean(teamUserId = fay.teamUserId, teamId = home, isTopList = 0, isPreSelected = 1))))
            // The game is started before any event is added.
            api.startGame(GameStartRequest(id, 3))
            // Each event passed in is filled with this game's id and the home team's id, so every
            // pre-added event starts as the Hawks'.
            before.forEach { api.addGameEvent(it.apply { gameId = id; teamId = home }) }
            id
        }
        // isQuarterStart is set on the set-up before it reaches the screen.
        val setUp = runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!.apply { isQuarterStart = true }
        // What LiveRecordingJumpUtil.navigateToPregameSetUp hands to the route it picks.
        LiveRecordingJumpUtil.translateTempListHomeAwayList(setUp)
        // Checks that the set-up's scoring model and sport type pick this screen's route, so the
        // test opens the screen the app itself would.
        assertEquals("/camera/camera_live_scoring_profession_activity",
            LiveRecordingJumpUtil.getRecordActivityRoute(setUp.scoringModelType, setUp.gameSportType))
        val intent = Intent(RuntimeEnvironment.getApplication(), CameraBasketBallScoringProfessionActivity::class.java)
            .putExtra("live_pregame_setup_info", setUp)
        // visible() attaches the window, so the lists are laid out and getChildAt finds their
        // cells.
        screen = Robolectric.buildActivity(CameraBasketBallScoringProfessionActivity::class.java, intent).setup().visible()
        return screen!!.get().also { idle() }
    }

    @Test
    fun madeTwoPointerOfAPlayerIsSaved() {
        val activity = openScoring()
        val shots = activity.findViewById<RecyclerView>(R.id.rv_shoot_event)

        // No player picked yet: a made three-pointer (third in the grid) goes nowhere.
        shots.getChildAt(2).performClick()
        // idle() lets any posted save run before the check that nothing was saved.
        idle()
        assertTrue(events().isEmpty())

        // Picks Ann by her number in the home list, before the shot is tapped.
        activity.findViewById<View>(R.id.choose_team_num_left).withText("10")!!.performClick()
        shots.getChildAt(0).performClick()
        // The save finishes after the click, so the score is waited for.
        waitUntil { idle(); activity.findViewById<TextView>(R.id.tv_home_score).text.toString() == "2" }
        val shot = events().single()
        // The grid's first cell saves the event code 10102 for the picked player.
        assertEquals(10102, shot.thirdLevel)
        assertEquals("Ann", shot.userName)
        // The away score does not move for a home shot.
        assertEquals("0", activity.findViewById<TextView>(R.id.tv_away_score).text.toString())
    }

    @Test
    fun playerSentOnDuringTheGameScoresTheNextShot() {
        val activity = openScoring()
        val homeNumbers = activity.findViewById<View>(R.id.choose_team_num_left)
        // Fay is on the bench, so her number is not in the home list yet.
        assertTrue(homeNumbers.withText("11") == null)
        activity.findViewById<View>(R.id.ll_substitution).performClick()
        // The substitution screen is started for a result, and the start is waited for.
        waitUntil { idle(); shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        val substitution = Robolectric.buildActivity(LiveMatchSubstitutionActivity::class.java, request.intent).setup().get()
        idle()
        // Ann comes off court, Fay goes on, and the change is saved.
        fun tap(list: Int, name: String) = (substitution.findViewById<RecyclerView>(list).adapter as SubstitutionAdapter).let { rows ->
            rows.getMemberList().indexOfFirst { it.userName == name }.let { rows.itemClickListener!!.onRootClick(rows.getMemberList()[it], it) }
        }
        // The helper finds the row by user name and calls the adapter's root click with that
        // member and index, as a tap would; an absent name gives index -1 and fails.
        tap(R.id.rv_in_the_field_home_member, "Ann")
        tap(R.id.rv_off_field_home_member, "Fay")
        substitution.findViewById<View>(R.id.tv_save).performClick()
        // Saving finishes the screen only after the change is stored, so finishing is waited for.
        waitUntil { substitution.isFinishing }
        // The substitution screen's own result code and intent are handed back by hand, since
        // Robolectric does not deliver them.
        shadowOf(activity).receiveResult(request.intent, shadowOf(substitution).resultCode, shadowOf(substitution).resultIntent)
        idle()

        // After the swap, Ann's 10 is gone from the home list and Fay's 11 can be picked.
        assertTrue(homeNumbers.withText("10") == null)
        homeNumbers.withText("11")!!.performClick()
        activity.findViewById<RecyclerView>(R.id.rv_shoot_event).getChildAt(0).performClick()
        // The shot is saved in the background, so the test waits until the backend lists it.
        waitUntil { idle(); events().isNotEmpty() }
        assertEquals("Fay", events().single().userName)
    }

    @Test
    fun deletingTheLastShotRemovesItAndTheScoreStaysAtZero() {
        // A two-pointer saved while the shown score is still 0 : 0.
        val activity = openScoring(ActionEventBean(topLevel = 1, secondLevel = 101, thirdLevel = 10102, result = "1", quarter = 1))
        // Deleting the shot with the shown score at 0 : 0 would give -2 if its 2 points were taken
        // off; the screen shows 0 instead.
        activity.findViewById<View>(R.id.iv_delete_event).performClick()
        waitUntil { idle(); events().isEmpty() }
        assertEquals("0", activity.findViewById<TextView>(R.id.tv_home_score).text.toString())
    }

    /**
     * reified lets filterIsInstance keep the type at run time; when no dialog of that type is
     * shown, last() throws.
     */
    private inline fun <reified T : DialogFragment> FragmentManager.shown(): T = fragments.filterIsInstance<T>().last()
    /**
     * The adapter's item type is erased, hence the unchecked cast; the first matching item's
     * position gives the view holder whose item view is tapped.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.tapRow(which: (T) -> Boolean) =
        fingerTap(findViewHolderForAdapterPosition((adapter as BaseQuickAdapter<T, *>).data.indexOfFirst(which))!!.itemView)

    /**
     * The qualifiers fix the screen width, height and density that the dialogs are laid out at.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun eventListIsFilteredAndAShotIsEditedAndRemoved() {
        // A two-pointer with no player yet, and a foul.
        val activity = openScoring(ActionEventBean(topLevel = 1, secondLevel = 101, thirdLevel = 10102, result = "1", quarter = 1),
            ActionEventBean(topLevel = 3, secondLevel = 307, thirdLevel = 30701, quarter = 1))
        fingerTap(activity.findViewById(R.id.tv_all_event))
        val list = activity.supportFragmentManager.shown<LiveScoringEventListDialog>()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rv_data)
        @Suppress("UNCHECKED_CAST")
        fun listed() = (rows.adapter as BaseQuickAdapter<ActionEventBean, *>).data.map { it.secondLevel }
        // Compared as sets, since the order of the two events is not checked.
        assertEquals(setOf(101, 307), listed().toSet())
        // The fouls tab lists the foul alone, the shots tab the shot alone.
        fingerTap(list.requireView().findViewById(R.id.tv_third))
        assertEquals(listOf(307), listed())
        fingerTap(list.requireView().findViewById(R.id.tv_second))
        assertEquals(listOf(101), listed())
        // The first visible row; after the shots tab is chosen, it is the shot's.
        fun row(id: Int) = rows.getChildAt(0).findViewById<View>(id)
        // Taps the row's edit button and returns the edit dialog that it adds last.
        fun edit(): LiveScoringEventEditDialog = fingerTap(row(R.id.tv_edit_event)).let { activity.supportFragmentManager.shown() }
        fun LiveScoringEventEditDialog.press(id: Int) = fingerTap(requireView().findViewById(id))

        // Saved unchanged: nothing is sent.
        edit().press(R.id.tv_save)
        // Still code 10102 with no player, which shows that saving unchanged sent nothing.
        assertEquals(listOf(10102, null), events().single { it.secondLevel == 101 }.let { listOf(it.thirdLevel, it.userName) })

        // The shot becomes Fay's made three-pointer (taps closer than 1.5 s apart count as one).
        Thread.sleep(1500)
        val editing = edit()
        editing.press(R.id.ll_choose_member)
        // The member picker is a child of the edit dialog, so it is found in that dialog's child
        // fragment manager.
        editing.childFragmentManager.shown<LiveScoringChooseMemberDialog>().requireView().run {
            findViewById<RecyclerView>(R.id.rv_event_list).tapRow<MemberBean> { it.userName == "Fay" }
            fingerTap(findViewById(R.id.btn_sure))
        }
        editing.press(R.id.ll_choose_event)
        editing.childFragmentManager.shown<LiveScoringChooseEventDialog>().requireView().run {
            // The event is matched by its shown name from the same string resource, not by
            // position.
            findViewById<RecyclerView>(R.id.rv_event_list).tapRow<LiveScoringEventBean> { it.eventName == activity.getString(R.string.basketball_scoring_three_goal) }
            fingerTap(findViewById(R.id.btn_sure))
        }
        editing.press(R.id.tv_save)
        // The home score reaches 3 once the edited shot is saved.
        waitUntil { idle(); activity.findViewById<TextView>(R.id.tv_home_score).text.toString() == "3" }
        // The backend now holds code 10103 and Fay for the same shot.
        assertEquals(listOf(10103, "Fay"), events().single { it.secondLevel == 101 }.let { listOf(it.thirdLevel, it.userName) })

        // Then it is the Owls' shot.
        val again = edit()
        again.press(R.id.ll_choose_team)
        again.childFragmentManager.shown<LiveScoringChooseTeamDialog>().requireView().run {
            // Choosing the away side moves the shot to the Owls.
            fingerTap(findViewById(R.id.ll_away_choose))
            fingerTap(findViewById(R.id.btn_sure))
        }
        again.press(R.id.tv_save)
        waitUntil { idle(); activity.findViewById<TextView>(R.id.tv_away_score).text.toString() == "3" }
        // The event's team id must equal the away team id from the set-up the screen was opened
        // with.
        assertEquals(activity.intent.getParcelableExtra<PregameSetUpTeamBean>("live_pregame_setup_info")!!.awayTeamId,
            events().single { it.secondLevel == 101 }.teamId)

        fingerTap(row(R.id.iv_delete))
        // Removing the shot brings the away score from 3 back to 0.
        waitUntil { idle(); activity.findViewById<TextView>(R.id.tv_away_score).text.toString() == "0" }
        // Only the foul is left on the backend.
        assertEquals(listOf(307), events().map { it.secondLevel })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun choosingTheShotsOwnTeamAgainKeepsItsPlayer() {
        // The shot already carries Ann and her number 10.
        val activity = openScoring(ActionEventBean(topLevel = 1, secondLevel = 101, thirdLevel = 10102, result = "1", quarter = 1, userName = "Ann", squadNumber = "10"))
        fingerTap(activity.findViewById(R.id.tv_all_event))
        val rows = activity.supportFragmentManager.shown<LiveScoringEventListDialog>().requireView().findViewById<RecyclerView>(R.id.rv_data)
        fingerTap(rows.getChildAt(0).findViewById(R.id.tv_edit_event))
        val editing = activity.supportFragmentManager.shown<LiveScoringEventEditDialog>()
        fingerTap(editing.requireView().findViewById(R.id.ll_choose_team))
        editing.childFragmentManager.shown<LiveScoringChooseTeamDialog>().requireView().run {
            fingerTap(findViewById(R.id.ll_home_choose))
            fingerTap(findViewById(R.id.btn_sure))
        }
        // Re-choosing the home side keeps Ann as the shot's player instead of clearing her.
        assertTrue(editing.requireView().findViewById<TextView>(R.id.tv_choose_member).text.endsWith("Ann"))
        fingerTap(editing.requireView().findViewById(R.id.tv_save))
        idle()
        // Saving after that leaves Ann on the backend.
        assertEquals("Ann", events().single().userName)
    }

    @Test
    fun spokenThreePointerIsRecognised() {
        val activity = openScoring()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val sounds = mutableListOf<ShadowMediaPlayer>()
        // Every source gets an empty media info, so any sound the screen creates can be prepared;
        // each player created is collected.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { _, sound -> sounds.add(sound) }
        val voice = activity.findViewById<View>(R.id.speech_score_event_view)
        // Builds a touch at the current uptime, at 0, 0, with the given action, and dispatches it
        // to the microphone icon.
        fun touch(action: Int) = voice.findViewById<View>(R.id.iv_speech)
            .dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0f, 0f, 0))

        // Let go at once: too short to listen.
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        idle()
        assertEquals(activity.getString(R.string.speech_recognition_record_time_short),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message).text.toString())
        // After the too-short press, speech fed in is not taken.
        assertTrue(!SpeechRecognizer.feed("home"))

        touch(MotionEvent.ACTION_DOWN)
        // Advances the main looper's clock by a second while the press is held, so it counts as
        // long enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val threeMade = activity.resources.getStringArray(R.array.third_score_goal_event_list_array)[1]
        // The phrase is built from the screen's own string resources, with the second entry of the
        // three-point list for a made shot.
        assertTrue(SpeechRecognizer.feed("${activity.getString(R.string.common_home_team)} ${activity.getString(R.string.speech_player_number)} 10 $threeMade"))
        idle()
        assertEquals(activity.getString(R.string.speech_recognition_success), voice.findViewById<TextView>(R.id.tv_voice_result).text.toString())
        // Exactly one player was created, for the success sound, and it is playing.
        assertEquals(R.raw.score_voice_record_success, sounds.single().sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, sounds.single().state)
        waitUntil { events().isNotEmpty() }
        // Number 10 is read as Ann, and the made three-pointer is saved with code 10103.
        assertEquals(listOf(10103, "Ann"), events().single().let { listOf(it.thirdLevel, it.userName) })
    }
}
