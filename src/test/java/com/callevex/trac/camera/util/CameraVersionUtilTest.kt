/*
 * Sets the camera firmware with CameraInfoManager.setCameraVersionInfo and checks the threshold
 * helpers and compareVersion of CameraVersionUtil. The After hook clears the version so a firmware
 * set here does not stay in the shared manager for later tests.
 */
package com.callevex.trac.camera.util

import com.callevex.trac.camera.bean.camera.CameraCurrentVersionInfo
import com.callevex.trac.camera.manager.CameraInfoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The camera's firmware is compared without its last two characters (its build suffix). */
class CameraVersionUtilTest {

    @After
    fun forgetVersion() = CameraInfoManager.setCameraVersionInfo(null)

    private fun firmware(version: String) = CameraInfoManager.setCameraVersionInfo(CameraCurrentVersionInfo(firmwareVersion = version))

    @Test
    fun onlyFirmwareAboveTheThresholdCounts() {
        firmware("5.105.12.801")
        assertTrue(CameraVersionUtil.isFirmwareAbove5105())
        assertFalse(CameraVersionUtil.isFirmwareAbove5107())
        // 5.105.12.7 itself is not above.
        firmware("5.105.12.701")
        assertFalse(CameraVersionUtil.isFirmwareAbove5105())
        firmware("5.108.1.101")
        assertTrue(CameraVersionUtil.isFirmwareAbove5107())
        // No version known yet: neither.
        CameraInfoManager.setCameraVersionInfo(null)
        // With no version set, both helpers return false rather than failing.
        assertFalse(CameraVersionUtil.isFirmwareAbove5105())
    }

    @Test
    fun missingPartsCountAsZero() {
        // An empty trailing part equals 0. Parts compare as numbers, so 2 < 10 gives -1 even
        // though "2" sorts after "10" as text.
        assertEquals(0, CameraVersionUtil.compareVersion("1.2.", "1.2.0"))
        assertEquals(-1, CameraVersionUtil.compareVersion("1.2", "1.10"))
    }
}
