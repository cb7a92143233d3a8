/*
 * Presents a full-screen date picker whose wheel view is placed inside frameDate instead of
 * opening as its own dialog. newInstance packs the visible columns, the range bounds and the
 * dismiss-on-finish flag into a Bundle. The lazy properties read them, and initView uses them to
 * build pvTime with an initial date and a selectable range. When the finish button is tapped, the
 * picked time is stored in selectedDate and passed to dateSelectListener, and the dialog closes
 * unless the caller asked it to stay open.
 */
package com.callevex.trac.camera.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.utils.ScreenUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.DialogDateChooseBinding
import java.util.Calendar
import java.util.Date
import picker.CustomTimePickerBuilder
import picker.CustomTimePickerView

/**
 *
 * 时间选择对话框
 */
class DateChooseDialog : BaseDialogFragment<DialogDateChooseBinding>() {
    /**
     * Null when no array was passed; initView then falls back to showing only the year, month and
     * day columns.
     */
    private val showArrayLazy = lazy {//需要选择的时间部分
        arguments?.getBooleanArray("showDateArray")

    }
    /**
     * Bundle.getLong returns 0 for a missing key, so an absent fromDate arrives as 0L, not null.
     * Null appears only when the arguments themselves are null, and initView treats 0 and null the
     * same way.
     */
    private val fromDateLazy = lazy {
        arguments?.getLong("fromDate")
    }

    private val toDateLazy = lazy {//需要显示的时间
        arguments?.getLong("toDate")


    }
    private val showBooleanArray by showArrayLazy
    private val fromDate by fromDateLazy
    private val toDate by toDateLazy

    /**
     * Kept between initView runs, so a date already picked takes priority over toDate as the
     * starting date.
     */
    var selectedDate: Long? = null

    /**
     * getBoolean reads false for an absent key, but newInstance defaults the flag to true, so it
     * is false only when the caller passes false.
     */
    private val finishDismissLazy = lazy {//点击确定是否dismiss
        arguments?.getBoolean("finishDismissDialog")
    }

    private val finishDismissDialog by finishDismissLazy


    override fun initView() {
        // The initial date is chosen in this order: the last picked selectedDate, then a nonzero
        // toDate, then June 2015 (MONTH is zero-based), keeping the current day and time.
        val selectedCalender = Calendar.getInstance();
        //时间选择器
        selectedDate?.let {
            selectedCalender.setTime(Date(it))
        } ?: run {
            if (toDate != null && toDate != 0L) {
                selectedCalender.setTime(Date(toDate!!));//设置初始化时间
            } else {
                selectedCalender.set(Calendar.YEAR, 2015);
                selectedCalender.set(Calendar.MONTH, 5);
            }
        }
        //起始可选的时间
        val startDate = Calendar.getInstance()
        fromDate?.let {
            if (it != 0L) {
                startDate.time = Date(it)
            } else {
                startDate.set(Calendar.YEAR, 2020);

            }
        } ?: run {
            startDate.set(Calendar.YEAR, 2020);

        }
        // The upper bound stays at the current moment unless a nonzero toDate is given, so by
        // default the range ends now.
        val endDate = Calendar.getInstance()
        //默认当前时间(当前月)
        toDate?.let {
            if (it != 0L) {
                endDate.time = Date(it)
            }
        }
        // The picker's own select callback does nothing; the chosen value is read from pvTime only
        // when tvFinish is tapped.
        pvTime =
            CustomTimePickerBuilder(activity) { _: Date, _: View -> }
                .setType(
                    showBooleanArray ?: booleanArrayOf(true, true, true, false, false, false)
                ).setLabel(
                    getString(R.string.common_year),
                    getString(R.string.common_month),
                    getString(R.string.common_day),
                    getString(R.string.common_hour),
                    getString(R.string.common_minute),
                    getString(R.string.common_second),
                ).setDividerColor(requireContext().getColorRes(R.color.common_colorPrimary))
                .setContentTextSize(
                    ScreenUtils.dpToPx(
                        context,
                        requireContext().getDimensionOffset(R.dimen.sp17)
                    )
                )
                .setLayoutRes(R.layout.date_pick_custom_view) { _: View ->
                } //自定义布局
                .setTextColorCenter(requireContext().getColorRes(R.color.common_color_4c4339))
                .setTextColorOut(requireContext().getColorRes(R.color.common_color_4c4339))
                .setDate(
                    selectedCalender
                )
                .setRangeDate(startDate, endDate).setItemVisibleCount(3)
                .setLineSpacingMultiplier(2.5f)
                .setDecorView(mViewBinding.frameDate)//指定一帧，isDialog为false时可用
                .setOutSideColor(
                    0

                )
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();
        pvTime.setCyclic(false)
        pvTime.setKeyBackCancelable(false)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the window exists, so that the root view, whose tap dismisses the
        // dialog, covers the whole screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

    }

    override fun initData() {
        mViewBinding.root.setDebouncedClickListener {
            dismiss()
        }
        mViewBinding.tvFinish.setDebouncedClickListener {
            // pvTime is lateinit and assigned in initView, so this listener depends on initView
            // having run before the tap; otherwise the access throws.
            selectedDate = pvTime.getSelectedTime()
            selectedDate?.let {
                dateSelectListener?.invoke(it)
            }
            // Null or false keeps the dialog open after the date has been reported.
            if (finishDismissDialog==true) {
                //销毁
                dismiss()

            }

        }
        //取消按钮
        mViewBinding.tvCancel.setDebouncedClickListener {
            dismiss()
        }
    }

    var dateSelectListener: ((Long) -> Unit)? = null

    private lateinit var pvTime: CustomTimePickerView
    fun showDialog(supportFragmentManger: FragmentManager) {
        super.showAsDialog(supportFragmentManger, TAG)
    }

    companion object {
        val TAG = DateChooseDialog::class.java.simpleName
        fun newInstance(
            showArray: BooleanArray? = null, fromDate: Long? = null, toDate: Long? =
                null,
            finishDismiss: Boolean? = true,
        ): DateChooseDialog {
            val bundle = Bundle()
            // Only non-null values are written, so any omitted key falls back to the defaults that
            // the lazy reads and initView apply.
            showArray?.let { bundle.putBooleanArray("showDateArray", showArray) }
            fromDate?.let { bundle.putLong("fromDate", it) }
            toDate?.let { bundle.putLong("toDate", it) }

            finishDismiss?.let { bundle.putBoolean("finishDismissDialog", it) }
            return DateChooseDialog().apply {
                arguments = bundle
            }
        }
    }
}
