/*
 * Shows a dialog for picking a start and an end time, displays them, and hands the chosen range
 * back through a callback. newInstance packs the arguments into a bundle, which initView and the
 * lazy properties read back before updateViews renders both rows. Tapping a row records which side
 * was tapped and opens a DateChooseDialog; the picked value is written to that side and the views
 * are refreshed. Reset reports (null, null), Finish reports the current pair, and both then
 * dismiss the dialog.
 */
package com.callevex.trac.camera.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import app.util.BundleBuilder
import com.callevex.common.utils.clickWithTrigger
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.DialogSortTimeScopeBinding

class SortTimeScopeDialog : BaseDialogFragment<DialogSortTimeScopeBinding>() {

    companion object {
        /**
         * The bundle keys written here must match the keys read back by initView and the lazy
         * properties.
         */
        fun newInstance(
            starttime: Long?,
            endtime: Long?,
            showYear: Boolean,
            showMonth: Boolean,
            showDay: Boolean,
            toTime: Long?
        ): SortTimeScopeDialog {
            val dialog = SortTimeScopeDialog()
            dialog.arguments = BundleBuilder.build(
                "start_time" to starttime,
                "end_time" to endtime,
                "show_year" to showYear,
                "show_month" to showMonth,
                "show_day" to showDay,
                "to_time" to toTime
            )
            return dialog
        }

        val TAG = SortTimeScopeDialog::class.java.simpleName
    }

    /**
     * Reset passes nulls and Finish passes the current values; if no callback is set, the buttons
     * still dismiss the dialog.
     */
    var onRangeChosen: ((starttime: Long?, endtime: Long?) -> Unit)? = null

    private var dateDialog: DateChooseDialog? = null
    /**
     * Records which row opened the picker; the picker's selection listener reads this field to
     * decide which time to overwrite.
     */
    private var isClickStartTime = false
    private var startTime: Long? = null
    private var endTime: Long? = null

    /**
     * Each flag falls back to true when its argument is missing or not a Boolean.
     */
    private val showYear by lazy {
        arguments?.get("show_year") as? Boolean ?: true
    }
    private val showMonth by lazy {
        arguments?.get("show_month") as? Boolean ?: true
    }
    private val showDay by lazy {
        arguments?.get("show_day") as? Boolean ?: true
    }
    /**
     * A value of 0 means no upper time; showDatePicker turns it into null.
     */
    private val toTime by lazy {
        arguments?.get("to_time") as? Long ?: 0L
    }

    override fun initView() {
        // Bundle.getLong yields 0 for an absent key, so 0 stands for an unset time throughout this
        // class.
        startTime = arguments?.getLong("start_time")
        endTime = arguments?.getLong("end_time")

        updateViews()
    }

    override fun initBind() {
        mViewBinding.ivBack.clickWithTrigger {
            dismissDialog()
        }
        mViewBinding.llStartTime.setOnClickListener {
            onStartTimeClick(it)
        }
        mViewBinding.llEndTime.setOnClickListener {
            onEndTimeClick(it)
        }
        mViewBinding.tvReset.clickWithTrigger {
            onRangeChosen?.invoke(null, null)
            dismissDialog()
        }
        mViewBinding.tvFinish.clickWithTrigger {
            onRangeChosen?.invoke(startTime, endTime)
            dismissDialog()
        }
    }

    // The most precise enabled unit decides the display format
    private fun formatDate(date: Long): String {
        return when {
            isShowDay() -> DateUtil.formatYearMonthDay(date)
            isShowMonth() -> DateUtil.formatYearMonth(date)
            else -> DateUtil.formatYear(date)
        }
    }

    private fun isShowDay(): Boolean {
        return showDay
    }

    private fun isShowMonth(): Boolean {
        return showMonth
    }

    private fun isShowYear(): Boolean {
        return showYear
    }

    @JvmName("toTimeArg")
    private fun getToTime(): Long {
        return toTime
    }

    private fun onStartTimeClick(view: View) {
        isClickStartTime = true
        showDatePicker(true)
    }

    private fun onEndTimeClick(view: View) {
        isClickStartTime = false
        showDatePicker(false)
    }

    private fun updateViews() {
        // Any non-zero time is formatted; 0 shows the placeholder text instead, so startTime 0
        // displays dialog_sort_start_time.
        if (startTime == null || startTime != 0L) {
            mViewBinding.tvStartTime.text = formatDate(startTime!!)
        } else {
            mViewBinding.tvStartTime.setText(R.string.dialog_sort_start_time)
        }
        if (endTime == null || endTime != 0L) {
            mViewBinding.tvEndTime.text = formatDate(endTime!!)
        } else {
            mViewBinding.tvEndTime.setText(R.string.dialog_sort_end_time)
        }
        val hasStartTime = startTime == null || startTime != 0L
        val hasEndTime = endTime == null || endTime != 0L
        // Finish is enabled only when both times are non-zero; with a start picked and the end
        // still 0, it stays disabled.
        mViewBinding.tvFinish.isEnabled = hasStartTime && hasEndTime
    }

    fun showDialog(fragmentManager: FragmentManager) {
        showAsDialog(fragmentManager, TAG)
    }

    private fun showDatePicker(isStartTime: Boolean) {
        // The end row passes the current start time as the lower argument, while the start row
        // passes none.
        val leastTime = if (isStartTime) null else startTime
        val mostTime = if (getToTime() != 0L) getToTime() else null
        dateDialog =
            DateChooseDialog.newInstance(booleanArrayOf(), leastTime, mostTime)
        // An unset time (0) opens the picker at the current time
        dateDialog?.selectedDate = (
            when {
                isStartTime && startTime == 0L -> TimeUtil.currentTimeMillis()
                !isStartTime && endTime == 0L -> TimeUtil.currentTimeMillis()
                // A time that is already set reopens the picker on that stored value.
                isStartTime -> startTime
                else -> endTime
            }
        )
        dateDialog?.showDialog(parentFragmentManager)
        // The listener writes the picked value to whichever side isClickStartTime names, then
        // re-renders the labels and the Finish state.
        dateDialog?.dateSelectListener = {
            if (isClickStartTime)
                startTime = it
            else
                endTime = it
            updateViews()
        }
    }
}
