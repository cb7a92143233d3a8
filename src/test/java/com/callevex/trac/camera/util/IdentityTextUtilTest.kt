/*
 * Before each test, saves an AppConfigDataBean through AppConfigManager with known identity, role
 * and position lists. The tests then check that IdentityTextUtil turns codes into texts from that
 * config, skips unknown codes, and groups positions of one sport by category in sort order.
 */
package com.callevex.trac.camera.util

import app.config.AppConfig
import com.callevex.trac.camera.bean.AppConfigDataBean
import com.callevex.trac.camera.bean.IdentityBean
import com.callevex.trac.camera.manager.AppConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@Config(application = com.callevex.common.base.BaseApplication::class)
@RunWith(RobolectricTestRunner::class)
class IdentityTextUtilTest {

    @Before
    fun setUp() {
        AppConfig.initialize(RuntimeEnvironment.getApplication(), false, "test")
        // No assertion here reads the power and storage values; only the three lists matter.
        AppConfigManager.saveAppConfigBean(
            AppConfigDataBean(
                identityList = arrayListOf(IdentityBean(1, "Coach"), IdentityBean(2, "Player")),
                roleList = arrayListOf(IdentityBean(1, "Owner"), IdentityBean(4, "Member")),
                positionList = arrayListOf(
                    IdentityBean(12, "Point guard", positionCategoryCode = 1, positionCategoryText = "Guard", gameSportType = 2, sort = 2),
                    IdentityBean(11, "Shooting guard", positionCategoryCode = 1, positionCategoryText = "Guard", gameSportType = 2, sort = 1),
                    IdentityBean(21, "Center", positionCategoryCode = 2, positionCategoryText = "Center", gameSportType = 2, sort = 0),
                    IdentityBean(31, "Goalkeeper", positionCategoryCode = 3, positionCategoryText = "Keeper", gameSportType = 1, sort = 0)
                ),
                recordPreparePower = 20, recordPrepareStorage = 0, recordingLowPower = 10, recordingLowStorage = 0,
                recordingHighLowPower = 5, recordingHighLowStorage = 0, otaUpgradePower = 30
            )
        )
    }

    @Test
    fun roleIdentityAndPositionCodesTurnIntoTheirTexts() {
        // Role codes are passed as strings, while identity codes are ints.
        assertEquals("Member", IdentityTextUtil.getRoleText("4"))
        assertEquals("Player", IdentityTextUtil.getIdentityText(2))
        // Comma-separated codes come back as texts joined with ", " in input order.
        assertEquals("Point guard, Center", IdentityTextUtil.joinPositionTexts("12,21"))
    }

    @Test
    fun unknownCodesAreLeftOut() {
        assertNull(IdentityTextUtil.getRoleText("9"))
        // Unknown code 99 is skipped, and the join continues with the rest.
        assertEquals("Center", IdentityTextUtil.joinPositionTexts("99,21"))
        // Null input gives an empty string, not null.
        assertEquals("", IdentityTextUtil.joinPositionTexts(null))
    }

    @Test
    fun positionsOfOneSportAreGroupedByCategoryAndSorted() {
        val groups = IdentityTextUtil.getGoodsPositions(2)
        // Only entries with gameSportType 2 are used, so the keeper category is absent. Center
        // comes first, which is the lower sort order, even though its category code 2 is higher
        // than Guard's 1.
        assertEquals(listOf("Center", "Guard"), groups.map { it.text })
        // Inside Guard, Shooting guard (sort 1) comes before Point guard (sort 2), even though it
        // was listed second.
        assertEquals(listOf(11, 12), groups[1].children!!.map { it.code })
    }
}
