/*
 * Drives the basketball voice path end to end under Robolectric. The recognizer's final text is
 * homophone-corrected in Chinese or English and passed to
 * ScoringVoiceBbAnalysisUtil.parseVoiceResult, together with both team pickers, the normal event
 * view and the shot adapter. In setUp, both sides have a number 8 and only the home side has 23,
 * so a test can tell which team a spoken number resolved to. Each test speaks a sentence through
 * SpeechRecognizer.feed and checks the one ActionEventBean sent (levels, result, player) or the
 * absence of one.
 */
package com.callevex.trac.camera.util

import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.config.AppConfig
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession.adapter.ShootEventAdapter
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.manager.VoiceRecognizer
import com.callevex.trac.camera.view.ChooseNewTeamNumView
import com.callevex.trac.camera.view.LiveScoringNormalEventView
import com.iflytek.cloud.SpeechRecognizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * Speech → VoiceRecognizer → homophone correction → parseVoiceResult, as the basketball scoring
 * screen joins them. The sentences are built from the app's own words (team, "number", events).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoringVoiceBbAnalysisUtilTest {

    /**
     * Game 5 with home id 7 and away id 9. Every expected gameId, teamId and teamName in the tests
     * comes from here.
     */
    private val teams = PregameSetUpTeamBean(
        gameId = 5L, homeTeamId = 7L, homeTeamName = "Lions", awayTeamId = 9L, awayTeamName = "Bears"
    )
    private lateinit var activity: FragmentActivity
    /**
     * left holds the home team (7) and right the away team (9), matching the ids in teams.
     */
    private lateinit var left: ChooseNewTeamNumView
    private lateinit var right: ChooseNewTeamNumView
    private lateinit var normalEventView: LiveScoringNormalEventView
    private lateinit var shootEventAdapter: ShootEventAdapter

    @Before
    fun setUp() {
        AppConfig.initialize(RuntimeEnvironment.getApplication(), false, "test")
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        left = ChooseNewTeamNumView(activity)
        right = ChooseNewTeamNumView(activity)
        normalEventView = LiveScoringNormalEventView(activity)
        // The views lay themselves out from posted tasks, which run once they are attached.
        val root = LinearLayout(activity)
        listOf(left, right, normalEventView).forEach { root.addView(it) }
        activity.setContentView(root)
        // Number 8 exists on both sides (members 102 and 201), so only the spoken team word
        // decides which player an 8 resolves to.
        left.setTeam(7L, "Lions", listOf(member(101L, "23"), member(102L, "8")), null)
        right.setTeam(9L, "Bears", listOf(member(201L, "8")), null)
        // The normal event view is laid out in its pro, non-pad form, and the adapter is filled
        // with the phone score events. These are the two event sources handed to the parser.
        normalEventView.refreshLayout(isPro = true, isPadLayout = false)
        shootEventAdapter = ShootEventAdapter(false, false).apply {
            setList(BasketballScoringEvents.getScoreEvents(isPadLayout = false, isPlayerExpand = false))
        }
        // Runs the posted layout tasks before any test speaks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun member(teamUserId: Long, squadNumber: String) =
        MemberBean(squadNumber = squadNumber, teamUserId = teamUserId, userName = "player $teamUserId")

    /**
     * Reads the app's string in the test's locale, so the zh-rCN test builds its sentence from
     * Chinese words.
     */
    private fun word(id: Int) = activity.getString(id)

    /** What the scoring screen gets once the recognizer has heard [spoken]: events sent, text shown. */
    private fun say(spoken: String, chinese: Boolean): Pair<List<ActionEventBean>, CharSequence?> {
        val events = arrayListOf<ActionEventBean>()
        var shown: CharSequence? = null
        // Only the result flagged isLast is corrected and parsed. The other two callbacks are left
        // empty.
        VoiceRecognizer().startListening(activity, {}, { text, isLast ->
            if (isLast) {
                val corrected = if (chinese) ScoringVoiceBbAnalysisUtil.correctChineseHomophones(text)
                else ScoringVoiceBbAnalysisUtil.correctEnglishHomophones(text)
                shown = ScoringVoiceBbAnalysisUtil.parseVoiceResult(
                    corrected, teams, left, right, normalEventView, shootEventAdapter
                ) { events.add(it) }
            }
        }, {})
        // The main looper is idled before and after feed, so work posted by startListening and by
        // the result callback has run before the events are read. The assertTrue checks that feed
        // accepted the sentence.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SpeechRecognizer.feed(spoken))
        shadowOf(Looper.getMainLooper()).idle()
        return events to shown
    }

    @Test
    fun englishTeamNumberAndShotAliasGiveAMadeThreeOfThatPlayer() {
        // The second entry of the made-three-point names array, used here as the spoken shot word.
        val threeMade = activity.resources.getStringArray(R.array.third_score_goal_event_list_array)[1]
        val (events, shown) = say(
            "${word(R.string.common_home_team)} ${word(R.string.speech_player_number)} 23 $threeMade", chinese = false
        )

        val event = events.single()
        // 23 exists only on the home side, so it resolves to member 101 of Lions.
        assertEquals(listOf(5L, 7L, 101L), listOf(event.gameId, event.teamId, event.teamUserId))
        assertEquals(listOf("Lions", "player 101", "23"), listOf(event.teamName, event.userName, event.squadNumber))
        // secondLevel 101 and thirdLevel 10103 with result "1" make a made three, and
        // getPointValue turns that into 3 points.
        assertEquals(listOf(101, 10103, "1"), listOf(event.secondLevel, event.thirdLevel, event.result))
        assertEquals(3, BasketballScoringEvents.getPointValue(event))
        assertNotNull(shown)
    }

    @Test
    fun theTeamNamedLastIsTheOneThatScores() {
        // Both team words are spoken, with the guest word last. The 8 therefore resolves to Bears'
        // 201, not Lions' 102.
        val (events, _) = say(
            "${word(R.string.common_home_team)} ${word(R.string.common_guest_team)} " +
                    "${word(R.string.speech_player_number)} 8 ${word(R.string.basketball_scoring_tackle)}",
            chinese = false
        )

        val event = events.single()
        assertEquals(listOf(9L, 201L), listOf(event.teamId, event.teamUserId))
        // topLevel 2 with secondLevel 202 is the tackle event.
        assertEquals(listOf(2, 202), listOf(event.topLevel, event.secondLevel))
    }

    @Test
    fun englishHomophonesInsideLongerWordsAreLeftAsTheyAre() {
        val spoken = "${word(R.string.common_home_team)} ${word(R.string.speech_player_number)} 8 " +
                "${word(R.string.basketball_scoring_tackle)} before the stop"
        // The shown text must equal the whole sentence lowercased, so correction altered nothing
        // inside the trailing words.
        val (events, shown) = say(spoken, chinese = false)

        val event = events.single()
        assertEquals(listOf(7L, 102L), listOf(event.teamId, event.teamUserId))
        assertEquals(202, event.secondLevel)
        assertEquals(spoken.lowercase(), shown.toString())
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun chineseNumbersComeBeforeTheirWordAndMisheardHomeTeamIsCorrected() {
        // 组队 becomes 主队, while the number and 号 are kept as they are.
        assertEquals("主队23号", ScoringVoiceBbAnalysisUtil.correctChineseHomophones("组队23号"))

        val twoMissed = activity.resources.getStringArray(R.array.second_score_no_goal_event_list_array)[0]
        val (events, _) = say(
            "${word(R.string.common_home_team)}8${word(R.string.speech_player_number)}$twoMissed", chinese = true
        )

        val event = events.single()
        assertEquals(listOf(7L, 102L, "8"), listOf(event.teamId, event.teamUserId, event.squadNumber))
        // A missed two has thirdLevel 10102 and result "0", and it is worth 0 points.
        assertEquals(listOf(10102, "0"), listOf(event.thirdLevel, event.result))
        assertEquals(0, BasketballScoringEvents.getPointValue(event))
    }

    @Test
    fun noTeamOrNoEventSendsNothing() {
        // Without a team word, no event is sent and parseVoiceResult returns null.
        val (noTeam, shown) = say(
            "${word(R.string.speech_player_number)} 23 ${word(R.string.basketball_scoring_tackle)}", chinese = false
        )
        assertEquals(emptyList<ActionEventBean>(), noTeam)
        assertNull(shown)

        // A team and a number with no event word also sends nothing.
        val (noEvent, _) = say("${word(R.string.common_guest_team)} ${word(R.string.speech_player_number)} 8", chinese = false)
        assertEquals(emptyList<ActionEventBean>(), noEvent)
    }
}
