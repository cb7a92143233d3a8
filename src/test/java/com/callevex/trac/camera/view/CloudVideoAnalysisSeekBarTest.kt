/*
 * Drives CloudVideoAnalysisSeekBar in a real activity. The bar is given a duration, laid out at
 * 1080 × 270 and given one event, then its inner scroll view is pushed to its right end and
 * released. The check is that onSeekBarCallBack reports the full 100 000 ms duration.
 */
package com.callevex.trac.camera.view

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import com.callevex.common.view.MyHorizontalScrollView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ActionEventBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The analysis seek bar of a 100 s video with a shot near its end, dragged as far right as it goes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudVideoAnalysisSeekBarTest {

    @Test
    fun scrolledToTheRightEndItSeeksToTheVideosEnd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bar = CloudVideoAnalysisSeekBar(activity, null)
        bar.setVideoTotalDuration(100_000)
        activity.setContentView(bar, ViewGroup.LayoutParams(1080, 270))
        // Layout runs before setData is called.
        shadowOf(Looper.getMainLooper()).idle()
        bar.setData(arrayListOf(ActionEventBean(eventName = "Three-pointer", gameEventStartTime = 90_000,
            gameEventEndTime = 94_000).apply { lineIndex = 1 }), null)
        // Gives work posted by setData 100 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        var seekTo = -1L
        // The callback is set only after setup, so only the seek caused by the drag below is
        // recorded.
        bar.onSeekBarCallBack = { seekTo = it }

        val scroll = bar.findViewById<MyHorizontalScrollView>(R.id.scroll_view)
        // 1 000 000 px is far beyond the content width, so the view ends at its right end.
        scroll.scrollTo(1_000_000, 0)
        // Releases the drag, and the 200 ms idle then lets the bar's posted work reach the
        // callback.
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        assertEquals(100_000L, seekTo)
    }
}
