package com.callevex.trac.camera.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class Md5UtilTest {

    @Test
    fun shortMd5IsTheMiddleSixteenHexDigits() {
        // MD5("12345678") = 25d55ad2 83aa400af464c76d 713c07ad
        assertEquals("83aa400af464c76d", Md5Util.getShortMD5("12345678"))
    }

    @Test
    fun differentPasswordsGiveDifferentHashes() {
        assertNotEquals(Md5Util.getShortMD5("12345678"), Md5Util.getShortMD5("12345679"))
    }
}
