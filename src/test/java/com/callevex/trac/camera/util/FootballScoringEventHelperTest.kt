/*
 * Tests the menus and match rules of FootballScoringEventHelper. The first tests cover shot
 * entries picked by sort type, with their shootResult and result values, and check that the main
 * and foul-and-other menus together hold top levels 1 to 5 once in every layout. The later tests
 * cover which entries updateLinkAge flags after a goal, a save or a wide shot, how cards are
 * counted per player, and the send-off check that uses those counts.
 */
package com.callevex.trac.camera.util

import android.app.Application
import app.config.AppConfig
import com.callevex.trac.camera.bean.ActionEventBean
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FootballScoringEventHelperTest {

    private val home = 7L
    private val away = 9L

    @Before
    fun setUp() {
        AppConfig.initialize(RuntimeEnvironment.getApplication(), false, "test")
    }

    /**
     * Builds a top level 3, second level 307 event for one player, on the home team unless told
     * otherwise.
     */
    private fun card(teamUserId: Long, thirdLevel: Int, teamId: Long = home) =
        ActionEventBean(topLevel = 3, secondLevel = 307, thirdLevel = thirdLevel, teamId = teamId, teamUserId = teamUserId)

    @Test
    fun shotsAreFiledByWhereTheyWent() {
        // On target (shootResult 1) in the first menu, goals with result 1 and saves with 0.
        val onTarget = FootballScoringEventHelper.getScoringEventsBySortType(1, isPro = true)
        // Pro sort type 1 gives eight on-target entries: four with result 1, then four with result
        // 0.
        assertEquals(List(8) { 1 }, onTarget.map { it.shootResult })
        assertEquals(listOf(1, 1, 1, 1, 0, 0, 0, 0), onTarget.map { it.result })
        // Off target (2) and woodwork (3) in the second, none of them a goal.
        val offTarget = FootballScoringEventHelper.getScoringEventsBySortType(2, isPro = true)
        // In pro mode, four woodwork (3) entries come before four off-target (2) entries.
        assertEquals(listOf(3, 3, 3, 3, 2, 2, 2, 2), offTarget.map { it.shootResult })
        assertEquals(setOf(0), offTarget.map { it.result }.toSet())
        // Simple mode keeps one entry per shoot result, off target before woodwork.
        assertEquals(listOf(2, 3), FootballScoringEventHelper.getScoringEventsBySortType(2, isPro = false).map { it.shootResult })
        // A sort type with no entries gives an empty list.
        assertEquals(0, FootballScoringEventHelper.getScoringEventsBySortType(6, isPro = true).size)
    }

    @Test
    fun foulAndOtherMenusAreListedOnce() {
        // Checks all four combinations of expand and pad layout.
        for (expand in listOf(true, false)) for (pad in listOf(true, false)) {
            val menus = FootballScoringEventHelper.getMainScoringEvents(expand, pad) +
                    FootballScoringEventHelper.getFoulAndOtherEvents(expand, pad)
            // Sorting makes the check independent of which call holds which level, while a
            // duplicate or missing level still changes the list.
            assertEquals(listOf(1, 2, 3, 4, 5), menus.map { it.topLevel }.sortedBy { it })
        }
    }

    @Test
    fun aGoalLinksOtherEventsOfTheScorersSideAndASaveLinksTheDefence() {
        val menus = FootballScoringEventHelper.getMainScoringEvents(isExpand = true, isPadLayout = false)
        val goal = ActionEventBean(eventName = "goal", topLevel = 1, secondLevel = 101, shootResult = 1, result = "1", teamId = home)
        FootballScoringEventHelper.updateLinkAge(goal, menus, home)
        // A home goal flags only the top level 5 entries.
        assertEquals(listOf(5), menus.filter { it.isLinkAge }.map { it.topLevel })

        val saved = ActionEventBean(eventName = "saved", topLevel = 1, secondLevel = 101, shootResult = 1, result = "0", teamId = away)
        FootballScoringEventHelper.updateLinkAge(saved, menus, home)
        // An away save (on target, result "0") flags top level 3 instead, and the goal's flags are
        // gone.
        assertEquals(listOf(3), menus.filter { it.isLinkAge }.map { it.topLevel })

        val wide = ActionEventBean(eventName = "wide", topLevel = 1, secondLevel = 101, shootResult = 2, result = "0", teamId = away)
        FootballScoringEventHelper.updateLinkAge(wide, menus, home)
        // An away shot wide of the target flags nothing.
        assertEquals(emptyList<Int?>(), menus.filter { it.isLinkAge }.map { it.topLevel })
    }

    @Test
    fun twoYellowsOrARedSendAPlayerOff() {
        val members = listOf(1L, 2L, 3L, 4L).map { MemberBean(teamUserId = it) }
        val events = arrayListOf(
            card(1, 30702),
            card(2, 30702), card(2, 30702),
            card(3, 30702), card(3, 30703),
            card(4, 30701)
        )
        FootballScoringEventHelper.updateFoulCardNumbers(members, events)
        // Third level 30702 counts 1, 30703 counts 2 and 30701 counts 0. Player 3 reaches 1 + 2 =
        // 3, and player 4's only event adds nothing.
        assertEquals(listOf(1, 2, 3, 0), members.map { it.foulCardNumber })

        val teams = PregameSetUpTeamBean(homeTeamId = home, homeTeamMemberList = members.toMutableList())
        // These checks read the counts updateFoulCardNumbers wrote into members: player 1 at 1 is
        // not at the limit, while players 2 and 3 are.
        assertFalse(FootballScoringEventHelper.isCardedPlayerAtFoulLimit(teams, card(1, 30702)))
        assertTrue(FootballScoringEventHelper.isCardedPlayerAtFoulLimit(teams, card(2, 30702)))
        assertTrue(FootballScoringEventHelper.isCardedPlayerAtFoulLimit(teams, card(3, 30703)))
        // A plain foul never counts, and the away list is searched for an away card.
        assertFalse(FootballScoringEventHelper.isCardedPlayerAtFoulLimit(teams, card(2, 30701)))
        // A card with the away team id is looked up in the away list, which this setup leaves at
        // its default, so player 2 is not found there.
        assertFalse(FootballScoringEventHelper.isCardedPlayerAtFoulLimit(teams, card(2, 30702, teamId = away)))
    }
}
