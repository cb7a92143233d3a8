/*
 * Checks that the look-back screen, opened with "bool_key" true, posts a SwitchAudioRecordEvent
 * that turns commentary off as it starts, and one that turns it on when the user taps back to
 * recording, which also finishes the screen. The test instance subscribes to the default EventBus
 * itself, so each event's enable flag lands in heard in the order it was posted. It registers
 * inside the test and unregisters in tearDown.
 */
package com.callevex.trac.camera.activity.camera.startlive

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import app.event.SwitchAudioRecordEvent
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Looking back at the recording while the spoken commentary is on, as the recorder opens this
 * screen: the commentary is paused while here and switched on again when going back to recording.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraLookBackActivityTest {

    @get:Rule
    val app = SignedInApp(signedIn = false)

    /**
     * Exact-list asserts on this also catch a repeated post, which would show up as an extra
     * entry.
     */
    val heard = mutableListOf<Boolean>()

    @Subscribe
    fun onSwitch(event: SwitchAudioRecordEvent) {
        heard += event.enable
    }

    @After
    fun tearDown() {
        // The default bus is a process-wide singleton, so without this a later test's events would
        // still reach this instance.
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun commentaryPausedWhileLookingBack() {
        // Registering before the activity is built makes sure an event posted during setup is not
        // missed.
        EventBus.getDefault().register(this)
        val ctx = RuntimeEnvironment.getApplication()
        val intent = Intent(ctx, CameraLookBackActivity::class.java).putExtra("long_key", 90_000L).putExtra("bool_key", true)
        val activity = Robolectric.buildActivity(CameraLookBackActivity::class.java, intent).setup().get()
        // Draining the main looper runs anything the screen posted during setup, so a deferred
        // pause event is in heard before the first assert.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), heard)

        activity.findViewById<View>(R.id.tv_back_record).performClick()
        // No idle is needed here because a default @Subscribe handler runs on the posting thread,
        // so an event posted from the click lands in heard during performClick.
        assertEquals(listOf(false, true), heard)
        assertTrue(activity.isFinishing)
    }
}
