/*
 * Checks that formatDuration turns milliseconds into zero-padded hours, minutes and seconds, with
 * null giving 00:00:00. For example, 3 725 000 ms is 1 h 2 min 5 s, so 01:02:05.
 */
package com.callevex.trac.camera.util

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeFormatUtilTest {

    @Test
    fun formatsDurationsUnderAndOverAnHour() {
        assertEquals("00:00:00", TimeFormatUtil.formatDuration(null))
        assertEquals("00:01:05", TimeFormatUtil.formatDuration(65_000L))
        assertEquals("01:02:05", TimeFormatUtil.formatDuration(3_725_000L))
        assertEquals("01:01:00", TimeFormatUtil.formatDuration(3_660_000L))
        assertEquals("02:00:59", TimeFormatUtil.formatDuration(7_259_000L))
    }
}
