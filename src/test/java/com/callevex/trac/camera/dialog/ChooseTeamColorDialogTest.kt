/*
 * Shows ChooseTeamColorDialog in a bare FragmentActivity, taps two swatches and checks the colours
 * its listener received, as text and in tap order.
 */
package com.callevex.trac.camera.dialog

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.utils.TeamColorUtil
import com.callevex.trac.camera.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The team colour picker the line-up screens open: tapping a swatch hands its colour back, kept
 * as the "#RRGGBB" text the team colour fields hold.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseTeamColorDialogTest {

    @Test
    fun tappedSwatchIsTheChosenColour() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val chosen = ArrayList<String>()
        val dialog = ChooseTeamColorDialog().apply { colorListener = { chosen.add(TeamColorUtil.colorToString(it)) } }
        dialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        val swatches = dialog.requireView().findViewById<RecyclerView>(R.id.rv_color)
        // Scrolling to the position and laying the list out in a 1080 by 1920 box makes its view
        // holder exist; without the layout, findViewHolderForAdapterPosition returns null and the
        // !! fails.
        fun tap(position: Int) {
            swatches.scrollToPosition(position)
            swatches.measure(0, 0)
            swatches.layout(0, 0, 1080, 1920)
            swatches.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        tap(7)
        tap(14)
        // Swatch 7 comes back as "#388BFF" and swatch 14 as "#FFFFFF", in the order they were
        // tapped.
        assertEquals(listOf("#388BFF", "#FFFFFF"), chosen)
    }
}
