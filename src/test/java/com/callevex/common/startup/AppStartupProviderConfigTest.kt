/*
 * Checks that a run of the startup provider calls each waiting SDK-init listener while the
 * all-done flag is still false, and sets that flag only afterwards.
 */
package com.callevex.common.startup

import com.rousetime.android_startup.provider.StartupProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartupProviderConfigTest {

    @Test
    fun startupRunTellsWaitingListenersBeforeMarkingAllSdkInitComplete() {
        val flagSeenByListener = mutableListOf<Boolean>()
        // The flag is shared state that other tests leave true, so it starts false here for the
        // recorded value to show the order.
        AppStartupProviderConfig.setCompleteAllSdkInit(false)
        AppStartupProviderConfig.addSdkInitListener("test", object : AppStartupProviderConfig.SdkInitStateListener {
            override fun onAllSdkInitComplete() {
                flagSeenByListener.add(AppStartupProviderConfig.isCompleteAllSdkInit())
            }
        })

        // Robolectric creates no manifest provider by itself; this is the start a device makes.
        Robolectric.setupContentProvider(StartupProvider::class.java)

        // This expects exactly one call that saw false. A second call, or a call that saw true,
        // fails here.
        assertEquals(listOf(false), flagSeenByListener)
        assertTrue(AppStartupProviderConfig.isCompleteAllSdkInit())
        AppStartupProviderConfig.removeSdkInitListener("test")
    }
}
