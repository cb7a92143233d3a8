package com.callevex.common.utils

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(application = com.callevex.common.base.BaseApplication::class)
@RunWith(RobolectricTestRunner::class)
class TeamColorUtilTest {

    @Test
    fun aColourPickedInTheDialogIsStoredAsHexThatParsesBackToTheSameColour() {
        val orange = Color.parseColor("#F18D13")
        assertEquals("#F18D13", TeamColorUtil.colorToString(orange))
        assertEquals(orange, Color.parseColor(TeamColorUtil.colorToString(orange)))
    }

    @Test
    fun whiteAndBlackKeepSixDigitsAndAlphaIsDropped() {
        assertEquals("#FFFFFF", TeamColorUtil.colorToString(Color.WHITE))
        assertEquals("#000000", TeamColorUtil.colorToString(Color.BLACK))
        assertEquals("#388BFF", TeamColorUtil.colorToString(0x80388BFF.toInt()))
    }
}
