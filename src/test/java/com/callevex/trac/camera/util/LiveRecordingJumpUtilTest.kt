/*
 * Checks three parts of LiveRecordingJumpUtil. It maps a scoring mode and sport type to a
 * record-screen route, it decides whether a team has reached the pre-selection limit, and it
 * splits a game's temporary player list into home and away lists. Each test builds its
 * PregameSetUpTeamBean and MemberBean values directly, and AppConfig is initialised before each
 * one.
 */
package com.callevex.trac.camera.util

import android.app.Application
import app.config.AppConfig
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Which record screen a scoring mode opens, and how a game's players are split and counted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveRecordingJumpUtilTest {

    @Before
    fun setUp() {
        AppConfig.initialize(RuntimeEnvironment.getApplication(), true, "test")
    }

    @Test
    fun scoringModeAndSportPickTheRecordScreen() {
        // Mode 1 gives a different route for sport 1 than for sport 2, while modes 3 and 4 are
        // checked with one sport each.
        assertEquals("/camera/camera_football_scoring_simple_activity", LiveRecordingJumpUtil.getRecordActivityRoute(1, 1))
        assertEquals("/camera/camera_live_recording_simple_activity", LiveRecordingJumpUtil.getRecordActivityRoute(1, 2))
        assertEquals("/camera/camera_live_scoring_profession_activity", LiveRecordingJumpUtil.getRecordActivityRoute(3, 2))
        assertEquals("/camera/live_no_scoring_activity", LiveRecordingJumpUtil.getRecordActivityRoute(4, 1))
        // A null mode yields an empty route instead of throwing.
        assertEquals("", LiveRecordingJumpUtil.getRecordActivityRoute(null, 2))
    }

    /**
     * Puts `home` players on team 1 and `away` players on team 2. Home players alternate
     * isPreSelected 0, 1, 0, 1 by index, so game(4, 1) marks only h1 and h3, while every away
     * player is pre-selected.
     */
    private fun game(home: Int, away: Int, sport: Int = 2) = PregameSetUpTeamBean(homeTeamId = 1L, awayTeamId = 2L, gameSportType = sport,
        tempTeamUserInfos = (List(home) { MemberBean(userName = "h$it", teamId = 1L, isPreSelected = it % 2) } +
            List(away) { MemberBean(userName = "a$it", teamId = 2L, isPreSelected = 1) }).toMutableList())

    @Test
    fun preSelectionIsAskedForOnlyWhenABasketballTeamReachesTheLimit() {
        // No app config: the limit is 30.
        assertFalse(LiveRecordingJumpUtil.isTeamPreSelectLimitReached(game(29, 29)))
        // One side reaching 30 is enough: 3 home and 30 away still counts as reached.
        assertTrue(LiveRecordingJumpUtil.isTeamPreSelectLimitReached(game(3, 30)))
        // With sport type 1, the same 30 a side does not count.
        assertFalse(LiveRecordingJumpUtil.isTeamPreSelectLimitReached(game(30, 30, sport = 1)))
        // Once hasPreSelected is set, the check is false even at 30 a side.
        assertFalse(LiveRecordingJumpUtil.isTeamPreSelectLimitReached(game(30, 30).apply { hasPreSelected = true }))
    }

    @Test
    fun onlyPreSelectedPlayersGoToTheirSide() {
        // The extra player has teamId 9, which matches neither side, so it lands in neither list
        // even though it is pre-selected.
        val bean = game(4, 1).apply { tempTeamUserInfos!!.add(MemberBean(userName = "guest", teamId = 9L, isPreSelected = 1)) }
        LiveRecordingJumpUtil.translateTempListHomeAwayList(bean)
        // h0 and h2 have isPreSelected 0 and are left out, and the order of the temporary list is
        // kept.
        assertEquals(listOf("h1", "h3"), bean.homeTeamMemberList.map { it.userName })
        assertEquals(listOf("a0"), bean.awayTeamMemberList.map { it.userName })
    }
}
