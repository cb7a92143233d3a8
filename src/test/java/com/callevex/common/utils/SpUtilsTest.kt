package com.callevex.common.utils

import org.robolectric.RuntimeEnvironment
import app.config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(application = com.callevex.common.base.BaseApplication::class)
@RunWith(RobolectricTestRunner::class)
class SpUtilsTest {

    data class VersionInfo(val version: String, val path: String)

    @Before
    fun setUp() {
        AppConfig.initialize(RuntimeEnvironment.getApplication(), false, "test")
    }

    @Test
    fun objectPutUnderAKeyComesBackEqualAndRemoveClearsIt() {
        SpUtils.put("downloading_app_version_info_key", VersionInfo("1.2.0", "/cache/app.apk"))

        assertEquals(
            VersionInfo("1.2.0", "/cache/app.apk"),
            SpUtils.get("downloading_app_version_info_key", VersionInfo::class.java)
        )
        SpUtils.remove("downloading_app_version_info_key")
        assertNull(SpUtils.getObject("downloading_app_version_info_key", VersionInfo::class.java))
    }

    @Test
    fun flagNeverStoredReadsFalseSoThePrivacyDialogShowsOnFirstStart() {
        assertEquals(false, SpUtils.getBoolean("agree_user_privacy_dialog_key"))
        SpUtils.saveValue("agree_user_privacy_dialog_key", true)
        assertEquals(true, SpUtils.getBoolean("agree_user_privacy_dialog_key"))
        assertFalse(SpUtils.get("is_prod_key", false)!!)
        assertEquals(0L, SpUtils.getLong("click_cancel_update_btn_time"))
    }
}
