/*
 * Tests IdCardUtil on eighteen-character identity numbers. The birthday comes from characters 7 to
 * 14 as epoch milliseconds, and the gender from the seventeenth character. Null comes back for a
 * wrong length, a non-digit in the date, null input or a date that cannot exist.
 */
package com.callevex.trac.camera.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat

@Config(application = com.callevex.common.base.BaseApplication::class)
@RunWith(RobolectricTestRunner::class)
class IdCardUtilTest {

    @Test
    fun birthdayAndGenderAreReadFromAnEighteenCharacterNumber() {
        val id = "11010519900307123X"
        // The expected value is parsed in the default time zone, so the util must match that zone.
        assertEquals(SimpleDateFormat("yyyyMMdd").parse("19900307")!!.time, IdCardUtil.getBirthdayMillis(id))
        // 17th character '3' is odd: male (1); an even one gives female (2).
        assertEquals(1, IdCardUtil.getGenderCode(id))
        assertEquals(2, IdCardUtil.getGenderCode("110105199003071240"))
    }

    @Test
    fun aMistypedNumberGivesNoBirthdayOrGender() {
        // Sixteen characters is too short for either value.
        assertNull(IdCardUtil.getBirthdayMillis("1101051990030712"))
        assertNull(IdCardUtil.getGenderCode("1101051990030712"))
        // A letter O stands where a digit is expected in the date.
        assertNull(IdCardUtil.getBirthdayMillis("110105199O03071234"))
        assertNull(IdCardUtil.getBirthdayMillis(null))
    }

    @Test
    fun anImpossibleBirthDateGivesNoBirthday() {
        // Month 13, day 45 is rejected; a lenient parse that rolled it into a later date would
        // fail here.
        assertNull(IdCardUtil.getBirthdayMillis("110105199013451234"))
    }
}
