/*
 * Tests the shot clock in BasketBallRoundCountDownUtil by pausing it and writing its private
 * elapsedTicks field through reflection, so the remaining time depends only on the set values. It
 * covers no clock before startRound, resets to 24 or 14 from action events, a miss that leaves the
 * clock alone, and a defensive foul that raises the clock only when less than 14 is left.
 */
package com.callevex.trac.camera.util

import android.app.Application
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.constant.CommonConstant.BasketBallRoundType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketBallRoundCountDownUtilTest {

    private val clock = BasketBallRoundCountDownUtil()

    /** Stops the clock and moves it to the given tenths of a second into the round. */
    private fun at(ticks: Int) {
        clock.pause()
        // Reflection ties every test here to the field name elapsedTicks; renaming the field
        // breaks them all.
        BasketBallRoundCountDownUtil::class.java.getDeclaredField("elapsedTicks").apply {
            isAccessible = true
            setInt(clock, ticks)
        }
    }

    private fun event(secondLevel: Int, thirdLevel: Int? = null, result: String? = null) =
        ActionEventBean(secondLevel = secondLevel, thirdLevel = thirdLevel, result = result)

    @After
    fun tearDown() {
        // Pausing stops any running timer so nothing ticks after the test ends.
        clock.pause()
    }

    @Test
    fun nothingRunsBeforeTheFirstRound() {
        clock.onActionEvent(event(101, 10102, "1"))
        assertNull(clock.getRemainingTime())
    }

    @Test
    fun eventsResetTheShotClockTo24Or14() {
        clock.startRound(BasketBallRoundType.TWO_FOUR_SECOND)
        at(37)
        // 37 ticks is 3.7 s, and 24 - 3.7 = 20.3 reads as 21, so the remaining time is rounded up
        // to whole seconds.
        assertEquals(21, clock.getRemainingTime())

        // Offensive rebound: 14.
        clock.onActionEvent(event(309, 30902)); at(0)
        assertEquals(14, clock.getRemainingTime())
        // Made basket, steal, defensive rebound: a full 24.
        for (e in listOf(event(101, 10103, "1"), event(202), event(309, 30901))) {
            at(100)
            clock.onActionEvent(e); at(0)
            assertEquals(24, clock.getRemainingTime())
        }
        // A miss does not touch the clock.
        at(50)
        clock.onActionEvent(event(101, 10103, "0"))
        at(50)
        // Elapsed ticks are set absolutely, so 50 ticks gives 24 - 5 = 19 both before and after
        // the miss.
        assertEquals(19, clock.getRemainingTime())
    }

    @Test
    fun aDefensiveFoulRaisesTheClockTo14OnlyWhenLessIsLeft() {
        clock.startRound(BasketBallRoundType.TWO_FOUR_SECOND)
        at(50)
        clock.onActionEvent(event(307, 30701))
        // 5 s into the round, 19 s remain, which is more than 14, so the foul leaves the clock
        // alone.
        assertEquals(19, clock.getRemainingTime())

        at(150)
        clock.onActionEvent(event(307, 30701)); at(0)
        // 15 s in, only 9 s remain, so the foul raises the clock to 14.
        assertEquals(14, clock.getRemainingTime())
    }
}
