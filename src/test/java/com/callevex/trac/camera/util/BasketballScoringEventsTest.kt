/*
 * Tests the static menus and rules of BasketballScoringEvents. Only made shots score, at 1, 2 or 3
 * points for third levels 10101, 10102 and 10103. The tests also cover the order of scoring
 * entries in the phone and pad layouts and which menu entries updateLinkAge flags after a shot.
 * They finish with the foul and event lists for pro and simple modes. updateLinkAge sets isLinkAge
 * on the passed list in place, and the linked helper reads that list back.
 */
package com.callevex.trac.camera.util

import android.app.Application
import app.config.AppConfig
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.LiveScoringEventBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketballScoringEventsTest {

    private val home = 7L
    private val away = 9L

    @Before
    fun setUp() {
        AppConfig.initialize(RuntimeEnvironment.getApplication(), false, "test")
    }

    /**
     * A shot is second level 101, and its result is the string "1" when made and "0" when missed.
     */
    private fun shot(thirdLevel: Int, made: Boolean, teamId: Long) = ActionEventBean(
        eventName = "shot", topLevel = 1, secondLevel = 101, thirdLevel = thirdLevel,
        result = if (made) "1" else "0", teamId = teamId
    )

    /**
     * Lists the second and third levels of each entry updateLinkAge has flagged.
     */
    private fun linked(events: List<LiveScoringEventBean>) =
        events.filter { it.isLinkAge }.map { it.secondLevel to it.thirdLevel }

    @Test
    fun onlyMadeShotsScoreTheirPoints() {
        assertEquals(1, BasketballScoringEvents.getPointValue(shot(10101, true, home)))
        assertEquals(2, BasketballScoringEvents.getPointValue(shot(10102, true, home)))
        assertEquals(3, BasketballScoringEvents.getPointValue(shot(10103, true, home)))
        assertEquals(0, BasketballScoringEvents.getPointValue(shot(10103, false, home)))
        // Second level 102 is not a shot, so even a result of "1" scores 0.
        assertEquals(0, BasketballScoringEvents.getPointValue(ActionEventBean(secondLevel = 102, result = "1")))
    }

    @Test
    fun madeScoreEntriesCarryTheirPointsAndPadExpandedGroupsMadeBeforeMissed() {
        val paired = BasketballScoringEvents.getScoreEvents(isPadLayout = false, isPlayerExpand = true)
        // In the phone layout each shot type shows its made entry, with the points as
        // childEventName, right above its missed entry, which has no name. The order is 2, 3, 1.
        assertEquals(listOf(10102, 10102, 10103, 10103, 10101, 10101), paired.map { it.thirdLevel })
        assertEquals(listOf(1, 0, 1, 0, 1, 0), paired.map { it.result })
        assertEquals(listOf("2", null, "3", null, "1", null), paired.map { it.childEventName })

        val grouped = BasketballScoringEvents.getScoreEvents(isPadLayout = true, isPlayerExpand = true)
        // In the pad layout all three made entries come first and then the three misses, each
        // group in the same 2, 3, 1 order.
        assertEquals(listOf(1, 1, 1, 0, 0, 0), grouped.map { it.result })
        assertEquals(listOf(10102, 10103, 10101, 10102, 10103, 10101), grouped.map { it.thirdLevel })
    }

    @Test
    fun ownMadeTwoOrThreeLinksTheAssistOnly() {
        val events = BasketballScoringEvents.getBasketballEvents(isPro = true)
        BasketballScoringEvents.updateLinkAge(shot(10103, true, home), events, home)
        // Home's own made three flags a single entry, second level 102 with no third level.
        assertEquals(listOf(102 to null), linked(events))

        // A made free throw or the other team's basket links nothing, and clears the assist.
        BasketballScoringEvents.updateLinkAge(shot(10101, true, home), events, home)
        assertEquals(emptyList<Pair<Int?, Int?>>(), linked(events))
        BasketballScoringEvents.updateLinkAge(shot(10102, true, away), events, home)
        assertEquals(emptyList<Pair<Int?, Int?>>(), linked(events))
    }

    @Test
    fun aMissLinksTheReboundOfTheRightSide() {
        val pro = BasketballScoringEvents.getBasketballEvents(isPro = true)
        BasketballScoringEvents.updateLinkAge(shot(10102, false, home), pro, home)
        // A home miss flags rebound 30902; an away miss flags 30901 and drops the previous flag.
        assertEquals(listOf(309 to 30902), linked(pro))
        BasketballScoringEvents.updateLinkAge(shot(10101, false, away), pro, home)
        assertEquals(listOf(309 to 30901), linked(pro))

        val simple = BasketballScoringEvents.getBasketballEvents(isPro = false)
        BasketballScoringEvents.updateLinkAge(shot(10103, false, away), simple, home)
        // Simple mode has a single rebound entry with no third level.
        assertEquals(listOf(309 to null), linked(simple))
    }

    @Test
    fun proSplitsFoulsAndReboundsByThirdLevel() {
        // The pro foul list starts with an entry that has no third level, then 30705, 30701,
        // 30702, 30704 and 30703 in that order.
        assertEquals(listOf(null, 30705, 30701, 30702, 30704, 30703),
            BasketballScoringEvents.getFoulEvents(isPro = true).map { it.thirdLevel })
        // Simple mode separates its fouls by second level instead: 105, then 307.
        assertEquals(listOf(105, 307), BasketballScoringEvents.getFoulEvents(isPro = false).map { it.secondLevel })
        assertEquals(listOf(102, 202, 203, 309),
            BasketballScoringEvents.getBasketballEvents(isPro = false).map { it.secondLevel })
    }
}
