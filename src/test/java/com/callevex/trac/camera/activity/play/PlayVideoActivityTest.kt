/*
 * Opens the player screen only through RouteNavigator, checks that the resulting intent targets
 * PlayVideoActivity, and builds the activity from it. The shared GSYVideoManager instance is then
 * watched through playback, pause and resume, the full window, back presses and destroy. A second
 * test checks that a null path leaves the player stopped and holding no listener. The manager is a
 * process-wide singleton, so its state can carry over between tests.
 */
package com.callevex.trac.camera.activity.play

import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A downloaded video played full page, opened the way the download list opens it: by route, with
 * the file's path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayVideoActivityTest {

    @get:Rule
    val app = SignedInApp(signedIn = false)

    /**
     * This is a getter rather than a stored value, so each read calls GSYVideoManager.instance()
     * again.
     */
    private val player get() = GSYVideoManager.instance()

    private fun openFromDownloads(path: String?): ActivityController<PlayVideoActivity> {
        // The path travels under the extra key string_key. A null path is passed on unchanged.
        RouteNavigator.navigate("/video/play_video_activity", "string_key", path)
        SignedInApp.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(PlayVideoActivity::class.java, intent).setup()
        // Idling lets the screen start the player, so callers can assert on isPlaying straight
        // away.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun playsTheDownloadedFileAndFollowsThePage() {
        val controller = openFromDownloads("/sdcard/Movies/match.mp4")
        val activity = controller.get()
        assertTrue(player.isPlaying)
        // The clock runs and the time text follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Three seconds of looper time are idled, but the check only asks for at least 2000 ms,
        // not the full 3000.
        assertTrue(player.currentPosition >= 2000L)
        // The label is compared with the library's own formatter applied to the same position, so
        // no time string is hard-coded.
        assertEquals(CommonUtil.stringForTime(player.currentPosition), activity.findViewById<TextView>(R.id.current).text.toString())

        // In the background the video stops, on return it goes on.
        controller.pause()
        assertFalse(player.isPlaying)
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.isPlaying)

        // The draw button opens the full window; back closes it first, then the page.
        activity.findViewById<android.view.View>(R.id.iv_draw_edit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.findViewById(GSYVideoManager.FULLSCREEN_ID))
        // The first back only closes the full window. The second one finishes the activity.
        activity.onBackPressed()
        assertNull(activity.findViewById(GSYVideoManager.FULLSCREEN_ID))
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        controller.destroy()
        // After destroy the manager must hold no listener, so the singleton no longer refers to
        // the destroyed screen.
        assertNull(player.listener())
    }

    @Test
    fun aVideoWithoutAFileIsNotPlayed() {
        GSYVideoManager.releaseAllVideos() // another screen's video may still play
        // With no path, the screen must neither start playing nor register itself as the manager's
        // listener.
        openFromDownloads(null)
        assertFalse(player.isPlaying)
        assertNull(player.listener())
    }
}
