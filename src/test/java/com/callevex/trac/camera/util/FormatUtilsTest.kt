/*
 * Tests FormatUtils helpers on the Robolectric application. The number parser is checked in
 * English order and, under zh-rCN, with the digits before the localized word from
 * R.string.speech_player_number. Other tests cover team text colour, signal and progress levels,
 * masking of phone numbers and emails, how fast a bad email is rejected, and storage size
 * formatting.
 */
package com.callevex.trac.camera.util

import android.app.Application
import android.graphics.Color
import app.config.AppConfig
import com.callevex.trac.camera.R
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
class FormatUtilsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppConfig.initialize(app, false, "test")
    }

    /**
     * The localized word is lowercased so inputs are built in the form the parser matches.
     */
    private val number get() = app.getString(R.string.speech_player_number).lowercase()

    @Test
    fun englishPlayerNumbersFollowTheirWordAndAreKeyedByLastPosition() {
        // "number 7" occurs twice, and its key is the index of the last occurrence; "number 12" is
        // keyed by its own index.
        val text = "$number 7 x $number 12 y $number 7"
        assertEquals(
            mapOf(text.lastIndexOf("$number 7") to "$number 7", text.indexOf("$number 12") to "$number 12"),
            FormatUtils.parsePlayerNumbers(text)
        )
        // In English, digits placed before the word are not matched.
        assertEquals(emptyMap<Int, String>(), FormatUtils.parsePlayerNumbers("7$number"))
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun chinesePlayerNumbersComeBeforeTheirWord() {
        // Under zh-rCN the digits come first, so the match starts at index 2, right after "ab".
        assertEquals(mapOf(2 to "23$number"), FormatUtils.parsePlayerNumbers("ab23${number}cd"))
    }

    @Test
    fun onlyAWhiteTeamGetsDarkText() {
        // White gets the dark colour 3f465f, and red, like any other colour, gets white.
        assertEquals(app.getColor(R.color.common_color_3f465f), FormatUtils.getTeamTextColor(app, Color.WHITE))
        assertEquals(app.getColor(R.color.common_color_ffffff), FormatUtils.getTeamTextColor(app, Color.RED))
    }

    @Test
    fun signalAndProgressLevels() {
        // RSSI -80 gives 3, -90 gives 2 and -91 gives 1. Percentages 0, 33, 34 and 67 give 0, 1, 2
        // and 3, so the bands change at 34 and 67.
        assertEquals(listOf(3, 2, 1), listOf(-80, -90, -91).map { FormatUtils.getRssiLevel(it) })
        assertEquals(listOf(0, 1, 2, 3), listOf(0, 33, 34, 67).map { FormatUtils.getSignalLevel(it) })
        // 250 of 1000 is 25 percent.
        assertEquals(25, FormatUtils.getProgress(250, 1000))
    }

    @Test
    fun phoneAndEmailKeepOnlyTheirVisibleParts() {
        // All but the last four digits are masked.
        assertEquals("*******5678", FormatUtils.hidePhoneNumber("13812345678"))
        // With six characters before the @ the first four stay and the other two are masked; with
        // three nothing is masked.
        assertEquals("abcd**@mail.com", FormatUtils.hideEmail("abcdef@mail.com"))
        assertEquals("abc@mail.com", FormatUtils.hideEmail("abc@mail.com"))
    }

    @Test
    fun anEmailTypedWithoutItsEndingIsRefusedAtOnce() {
        val start = System.currentTimeMillis()
        assertFalse(FormatUtils.isEmailValid("alexanderthompson199001011@gmail"))
        // The one-second bound fails the test if rejecting a long address with no dot after the @
        // is slow.
        assertTrue(System.currentTimeMillis() - start < 1000)
        assertTrue(FormatUtils.isEmailValid("alexander.thompson1990@gmail.com"))
    }

    @Test
    fun storageUnderOneGigabyteIsShownInMegabytes() {
        // 500,000 KB / 1024 = 488.28 MB, shown with one decimal as 488.3.
        assertEquals(Pair("MB", "488.3"), FormatUtils.formatKbToGb(500_000))
    }
}
