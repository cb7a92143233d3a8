/*
 * Drives the football voice path in the same way as the basketball test. The final recognizer text
 * is homophone-corrected and passed to ScoringVoiceFbAnalysisUtil.analyzeVoiceResult with both
 * team pickers and an event list expanded from the main scoring events. Players are set directly:
 * home has number 10, and away has 4 and 5, with two foul cards on 5. Tests check the single event
 * built from team, number and event word, and that the player with two foul cards gets no event
 * and a true answer.
 */
package com.callevex.trac.camera.util

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.config.AppConfig
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.manager.VoiceRecognizer
import com.callevex.trac.camera.view.ChooseFootBallTeamNumView
import com.iflytek.cloud.SpeechRecognizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Speech → VoiceRecognizer → homophone correction → analyzeVoiceResult for football. The
 * sentences are built from the app's own words (team, "number", event names).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoringVoiceFbAnalysisUtilTest {

    private val teams = PregameSetUpTeamBean(
        gameId = 5L, homeTeamId = 7L, homeTeamName = "Lions", awayTeamId = 9L, awayTeamName = "Bears"
    )
    private lateinit var activity: FragmentActivity
    private lateinit var left: ChooseFootBallTeamNumView
    private lateinit var right: ChooseFootBallTeamNumView

    @Before
    fun setUp() {
        AppConfig.initialize(RuntimeEnvironment.getApplication(), false, "test")
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Unlike the basketball setUp, the pickers are not attached to a window. Only their member
        // lists are set.
        left = ChooseFootBallTeamNumView(activity).apply { allMemberBean = listOf(member(101L, "10")) }
        right = ChooseFootBallTeamNumView(activity).apply {
            // Two foul cards on number 5 is the condition the sent-off test depends on.
            allMemberBean = listOf(member(201L, "4"), member(202L, "5").apply { foulCardNumber = 2 })
        }
    }

    private fun member(teamUserId: Long, squadNumber: String) =
        MemberBean(squadNumber = squadNumber, teamUserId = teamUserId, userName = "player $teamUserId")

    private fun word(id: Int) = activity.getString(id)

    /** The events sent and what analyzeVoiceResult answered once the recognizer heard [spoken]. */
    private fun say(spoken: String, chinese: Boolean): Pair<List<ActionEventBean>, Any?> {
        val events = arrayListOf<ActionEventBean>()
        var answer: Any? = null
        // The event list is rebuilt on each call from the expanded main scoring events in phone
        // layout.
        val allEvents = ScoringVoiceFbAnalysisUtil.expandEventList(
            true, FootballScoringEventHelper.getMainScoringEvents(isExpand = true, isPadLayout = false)
        )
        VoiceRecognizer().startListening(activity, {}, { text, isLast ->
            if (isLast) {
                val corrected = if (chinese) ScoringVoiceFbAnalysisUtil.replaceChineseHomophones(text)
                else ScoringVoiceFbAnalysisUtil.replaceEnglishHomophones(text)
                answer = ScoringVoiceFbAnalysisUtil.analyzeVoiceResult(corrected, teams, left, right, allEvents) {
                    events.add(it)
                }
            }
        }, {})
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SpeechRecognizer.feed(spoken))
        shadowOf(Looper.getMainLooper()).idle()
        return events to answer
    }

    @Test
    fun englishGuestNumberAndEventGiveThatPlayersPenaltyGoal() {
        val (events, answer) = say(
            "${word(R.string.common_guest_team)} ${word(R.string.speech_player_number)} 4 " +
                    word(R.string.football_scoring_penalty_kick_goal), chinese = false
        )

        val event = events.single()
        // On the guest side, number 4 resolves to Bears' member 201.
        assertEquals(listOf(5L, 9L, 201L), listOf(event.gameId, event.teamId, event.teamUserId))
        assertEquals(listOf("Bears", "player 201", "4"), listOf(event.teamName, event.userName, event.squadNumber))
        // A penalty kick goal gives topLevel 1, secondLevel 101, shootType 1, shootResult 1 and
        // result "1".
        assertEquals(listOf(1, 101, 1, 1, "1"), listOf(event.topLevel, event.secondLevel, event.shootType, event.shootResult, event.result))
        assertTrue(answer is CharSequence)
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun chineseNumberBeforeItsWordAndMisheardHomeTeamIsCorrected() {
        assertEquals("主队10号", ScoringVoiceFbAnalysisUtil.replaceChineseHomophones("组队10号"))

        val (events, _) = say(
            "${word(R.string.common_home_team)}10${word(R.string.speech_player_number)}${word(R.string.football_scoring_no_goal)}",
            chinese = true
        )

        val event = events.single()
        assertEquals(listOf(7L, 101L, "10"), listOf(event.teamId, event.teamUserId, event.squadNumber))
        // No goal gives shootResult 1, shootType 0 and result "0".
        assertEquals(listOf(1, 0, "0"), listOf(event.shootResult, event.shootType, event.result))
    }

    @Test
    fun aSentOffPlayerIsRefusedAndAMisheardWordIsMended() {
        val (events, answer) = say(
            "${word(R.string.common_guest_team)} ${word(R.string.speech_player_number)} 5 " +
                    word(R.string.football_scoring_penalty_kick_goal), chinese = false
        )
        // Number 5 has two foul cards, so no event is sent and the analyzer answers true.
        assertEquals(emptyList<ActionEventBean>(), events)
        assertEquals(true, answer)

        // The English correction turns "fold" into "fouled" and leaves the rest of the sentence as
        // it was.
        assertEquals("home team number 7 fouled", ScoringVoiceFbAnalysisUtil.replaceEnglishHomophones("home team number 7 fold"))
    }
}
