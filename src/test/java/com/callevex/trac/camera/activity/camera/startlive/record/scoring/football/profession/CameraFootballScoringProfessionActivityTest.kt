package com.callevex.trac.camera.activity.camera.startlive.record.scoring.football.profession

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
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
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.callevex.trac.camera.http.request.SaveTempSquadNumberRequest
import com.callevex.trac.camera.websocket.ConnectedCamera
import com.iflytek.cloud.SpeechRecognizer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Professional football scoring of Hawks (Ann, #4, #14 for this game; Fay, #5, on the bench) v Owls,
 * the starters sent on on the line-up: the game is started from its start dialog, a goal picked before
 * any player is not recorded, and Ann's goal is saved on the backend and shown as 1 : 0, and so is a
 * goal of "number 14" said while a finger holds "Voice"; Fay, brought on on the line-up during the game, is on the pitch and
 * her tapped and spoken goals carry her; recording with no camera connected, the start is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraFootballScoringProfessionActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    private var gameId = 0L
    private var screen: ActivityController<CameraFootballScoringProfessionActivity>? = null

    // The screen and its player view stay on EventBus until destroyed.
    @After
    fun closeScreen() {
        screen?.pause()?.stop()?.destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun RecyclerView.row(index: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 1000)
        return getChildAt(index)
    }

    /** Ann wears #14 in this game; the line-up sends Ann and Zoe on, and its save opens this screen as the app does. */
    private fun openScoring(recording: Boolean): CameraFootballScoringProfessionActivity {
        gameId = runBlocking { app.match(listOf("Ann", "Fay"), listOf("Zoe"), sportType = 1) }.first
        val setUp = runBlocking {
            val ann = api.getGamePreData(GamePreDataRequest(gameId))!!.data!!.homeTeamMemberList.single { it.userName == "Ann" }
            api.saveTempSquadNumber(SaveTempSquadNumberRequest(gameId, ann.teamUserId, "14"))
            api.getGamePreData(GamePreDataRequest(gameId))
        }!!.data!!.apply {
            this.gameId = gameId
            isRecordScoring = recording
            scoringModelType = 3
        }
        val ctx = RuntimeEnvironment.getApplication()
        val lineUp = Robolectric.buildActivity(LiveMatchSubstitutionActivity::class.java, Intent(ctx, LiveMatchSubstitutionActivity::class.java)
            .putExtra("live_record_substitution_info", setUp as Parcelable)).setup().get()
        listOf(R.id.rv_off_field_home_member to "Ann", R.id.rv_off_field_away_member to "Zoe").forEach { (bench, name) ->
            val rows = lineUp.findViewById<RecyclerView>(bench).adapter as SubstitutionAdapter
            rows.getMemberList().indexOfFirst { it.userName == name }.let { rows.itemClickListener!!.onRootClick(rows.getMemberList()[it], it) }
        }
        lineUp.findViewById<View>(R.id.tv_save).performClick()
        waitUntil { idle(); shadowOf(ctx).peekNextStartedActivity() != null }
        val intent = shadowOf(ctx).nextStartedActivity
        assertEquals(CameraFootballScoringProfessionActivity::class.java.name, intent.component!!.className)
        screen = Robolectric.buildActivity(CameraFootballScoringProfessionActivity::class.java, intent).setup()
        return screen!!.get().also {
            idle()
            it.findViewById<View>(R.id.ll_start_game).performClick()
            idle()
            it.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single().rightCallback!!.invoke()
        }
    }
    /** A finger held on the centre of the event strip's "Voice" cell, through the window, while "home number [number] ordinary goal" is said. */
    private fun sayHomeGoal(activity: CameraFootballScoringProfessionActivity, number: String) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val voice = activity.findViewById<View>(R.id.normal_event_view).findViewById<View>(R.id.cl_voice)
        val at = IntArray(2).also { voice.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        fun finger(action: Int) = activity.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + voice.width / 2f, at[1] + voice.height / 2f, 0))
        finger(MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(SpeechRecognizer.feed("${activity.getString(R.string.common_home_team)} ${activity.getString(R.string.speech_player_number)} $number " +
            activity.getString(R.string.football_scoring_oridinary_goal)))
        finger(MotionEvent.ACTION_UP)
    }

    private fun events() = runBlocking { api.listGameEvents(MatchInfoRequest(gameId)) }!!.data!!

    @Test
    fun goalOfAPlayerIsSaved() {
        val activity = openScoring(recording = false)
        waitUntil { idle(); activity.findViewById<View>(R.id.ll_end).visibility == View.VISIBLE }
        fun ordinaryGoal() {
            activity.findViewById<RecyclerView>(R.id.rv_attack_event).row(0).performClick()
            idle()
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            popup.contentView.findViewById<RecyclerView>(R.id.rv_second_event_list).row(0).performClick()
            idle()
        }

        // No player picked yet: the goal goes nowhere.
        ordinaryGoal()
        assertTrue(events().isEmpty())

        activity.findViewById<View>(R.id.choose_team_num_left).withText("14")!!.performClick()
        ordinaryGoal()
        waitUntil { idle(); events().isNotEmpty() }
        val goal = events().single()
        assertEquals(listOf(101, "1", "Ann", 1), listOf(goal.secondLevel, goal.result, goal.userName, goal.quarter))
        val score = activity.findViewById<View>(R.id.player_view)
        waitUntil { idle(); score.findViewById<TextView>(R.id.tv_home_score).text.toString() == "1" }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun spokenGoalOfAPlayerIsSaved() {
        val activity = openScoring(recording = false)
        waitUntil { idle(); activity.findViewById<View>(R.id.ll_end).visibility == View.VISIBLE }
        sayHomeGoal(activity, "14")
        waitUntil { idle(); events().isNotEmpty() }
        assertEquals(listOf(101, "1", "Ann"), events().single().let { listOf(it.secondLevel, it.result, it.userName) })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun playerBroughtOnDuringTheGameScores() {
        val activity = openScoring(recording = false)
        waitUntil { idle(); activity.findViewById<View>(R.id.ll_end).visibility == View.VISIBLE }
        val homeNumbers = activity.findViewById<View>(R.id.choose_team_num_left)
        assertTrue(homeNumbers.withText("5") == null)

        // Substitution -> the line-up in its in-game mode: Fay's row on the bench is tapped, then Save.
        fingerTap(activity.findViewById<View>(R.id.ll_substitution))
        // The start that opened this screen is on record too: wait for the line-up's, which ARouter makes off the main thread.
        waitUntil { idle(); shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className == LiveMatchSubstitutionActivity::class.java.name }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(101, request.requestCode)
        val lineUpScreen = Robolectric.buildActivity(LiveMatchSubstitutionActivity::class.java, request.intent).setup().visible()
        val lineUp = lineUpScreen.get()
        idle()
        fingerTap(lineUp.findViewById<View>(R.id.rv_off_field_home_member).withText("Fay")!!)
        assertTrue(lineUp.findViewById<View>(R.id.rv_in_the_field_home_member).withText("Fay") != null)
        fingerTap(lineUp.findViewById<View>(R.id.tv_save))
        waitUntil { idle(); lineUp.isFinishing }
        shadowOf(activity).receiveResult(request.intent, shadowOf(lineUp).resultCode, shadowOf(lineUp).resultIntent)
        lineUpScreen.pause().stop().destroy()
        idle()

        // Fay (#5) is on the pitch: her tapped goal, then her spoken one, are saved with her.
        fingerTap(homeNumbers.withText("5")!!)
        fingerTap(activity.findViewById<RecyclerView>(R.id.rv_attack_event).getChildAt(0))
        fingerTap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_second_event_list).getChildAt(0))
        waitUntil { idle(); events().isNotEmpty() }
        assertEquals(listOf(101, "1", "Fay"), events().single().let { listOf(it.secondLevel, it.result, it.userName) })

        sayHomeGoal(activity, "5")
        waitUntil { idle(); events().size == 2 }
        assertEquals(listOf("Fay", "Fay"), events().map { it.userName })
    }

    /**
     * Recording (the camera, which only this test needs, connected) on a phone: the event strip is one row
     * nearly as tall as the goal popup, which still shows its choices under that row (text drawn at its
     * real size); Ann's header, picked there by finger, carries her.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [ConnectedCamera.JvmNetwork::class])
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun headerOfAPlayerIsPickedFromTheGoalPopupWhileRecordingOnAPhone() {
        val camera = ConnectedCamera()
        camera.apply(object : Statement() {
            override fun evaluate() {
                camera.connect()
                val activity = openScoring(recording = true)
                waitUntil { idle(); activity.findViewById<View>(R.id.ll_end).visibility == View.VISIBLE }
                fingerTap(activity.findViewById<View>(R.id.choose_team_num_left).withText("14")!!)
                fingerTap(activity.findViewById<RecyclerView>(R.id.rv_attack_event).getChildAt(0))
                val choices = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_second_event_list)
                fingerTap(choices.findContainingItemView(choices.withText(activity.getString(R.string.football_head_goal))!!)!!)
                waitUntil { idle(); events().isNotEmpty() }
                assertEquals(listOf(101, "1", activity.getString(R.string.football_head_goal), "Ann"),
                    events().single().let { listOf(it.secondLevel, it.result, it.eventName, it.userName) })
            }
        }, Description.EMPTY).evaluate()
    }

    @Test
    fun startIsRefusedWhileRecordingWithNoCamera() {
        val activity = openScoring(recording = true)
        idle()
        assertEquals(activity.getString(R.string.common_no_connect_camera),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_end).visibility)
    }
}
