package com.callevex.trac.camera.dialog

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp.Companion.fingerTap
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/**
 * Drives the filter dialog that the league tab, the cloud video tab and the league staff list open
 * ([DialogCloudVideoCombinationScreen]), and the team statistics' data filter, as a finger does: a
 * down and an up at the centre of a control that is shown and has a size, through its window. A
 * control's own taps are taken 1.5 s apart.
 */
object FilterDialogTaps {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun tap(view: View) {
        fingerTap(view)
        // A list takes a quick tap as a click after the pressed-state time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** Draws [root] frame by frame for a second, as a screen does, so a page it scrolls to comes to rest. */
    private fun settle(root: View) {
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        repeat(60) {
            root.draw(canvas)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /** Opens [stats]' data type filter ([DataScreeningDialog]) once its page has come to rest, and taps [choices], then OK. */
    fun screenData(stats: Fragment, vararg choices: Int) {
        settle(stats.requireView().rootView)
        fingerTap(stats.requireView().findViewById(R.id.tv_data_type))
        val dialog = stats.childFragmentManager.findFragmentByTag(DataScreeningDialog.TAG)!!.requireView()
        (choices.toList() + R.id.btn_ok).forEach { fingerTap(dialog.findViewById(it)) }
    }

    /** The dialog of type [T] that [manager] shows. */
    inline fun <reified T : DialogFragment> shown(manager: FragmentManager): View =
        manager.fragments.filterIsInstance<T>().single { it.dialog?.isShowing == true }.requireDialog().window!!.decorView

    /** Opens the filter by tapping [opener] and returns its window. */
    fun open(opener: View, manager: FragmentManager): View {
        Thread.sleep(1600)
        settle(opener.rootView)
        tap(opener)
        return shown<DialogCloudVideoCombinationScreen>(manager)
    }

    /** Picks the sort order in the filter [filter] (shown by [manager]): old to new, or new to old. */
    fun sort(filter: View, manager: FragmentManager, oldToNew: Boolean) {
        tap(filter.findViewById(R.id.ll_sort_order_type))
        tap(shown<VideoSortTimeDialog>(manager).findViewById(if (oldToNew) R.id.ll_choose_old_to_new else R.id.ll_choose_new_to_old))
    }

    /** Picks the type in row [row] of the filter's type chooser. */
    fun type(filter: View, manager: FragmentManager, row: Int) {
        tap(filter.findViewById(R.id.ll_game_type))
        val dialog = manager.fragments.filterIsInstance<DialogCloudVideoCombinationScreen>().single()
        tap(shown<ChooseSingleTypeDialog>(dialog.childFragmentManager).findViewById<RecyclerView>(R.id.rv_choose_list).getChildAt(row))
    }

    /** Picks a time range of one day [yearsAhead] years from today: each end's date picker moves to that year in its year list. */
    fun range(filter: View, manager: FragmentManager, yearsAhead: Int) {
        tap(filter.findViewById(R.id.ll_time_type))
        val scope = shown<SortTimeScopeDialog>(manager)
        val year = (Calendar.getInstance().get(Calendar.YEAR) + yearsAhead).toString()
        listOf(R.id.ll_start_time, R.id.ll_end_time).forEach { end ->
            tap(scope.findViewById(end))
            val date = shown<DateChooseDialog>(manager)
            fun part(name: String) = date.findViewById<View>(Resources.getSystem().getIdentifier(name, "id", "android"))
            tap(part("date_picker_header_year"))
            tap(part("date_picker_year_picker").findTexts().first { it.text.toString() == year })
            tap(date.findViewById(R.id.tv_finish))
        }
        tap(scope.findViewById(R.id.tv_finish))
    }

    private fun View.findTexts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findTexts() }
        else -> emptyList()
    }

    fun finish(filter: View) = tap(filter.findViewById(R.id.btn_finish))
}
