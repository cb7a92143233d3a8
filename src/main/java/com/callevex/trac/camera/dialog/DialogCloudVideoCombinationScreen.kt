/*
 * Shows a filter screen where the user picks a sort order, an optional type filter and an optional
 * time range, then reports them through onConfirmListener when the finish button is pressed.
 * Launch arguments written by newInstance are read lazily. They decide which rows are visible,
 * which type options are offered and how dates are formatted. Each row opens a separate picker
 * whose callback writes the working selection fields and refreshes that row's label. initView
 * snapshots the fields via saveState, and the cancel paths (root tap, back icon, back key) copy
 * that snapshot back through restoreState.
 */
package com.callevex.trac.camera.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.databinding.DialogCloudVideoCombinationScreenBinding
import com.callevex.trac.camera.util.FormatUtils

class DialogCloudVideoCombinationScreen :
    BaseDialogFragment<DialogCloudVideoCombinationScreenBinding>() {

    /**
     * Nullable with no default, and initView shows the row only for an explicit true, so a missing
     * argument hides the type row; isShowDialogTime below works the same way for the time row.
     */
    private val isShowEventType: Boolean? by lazy {
        arguments?.get(KEY_SHOW_EVENT_TYPE) as? Boolean
    }
    private val isShowDialogTime: Boolean? by lazy {
        arguments?.get(KEY_SHOW_DIALOG_TIME) as? Boolean
    }
    /**
     * These three default to true when absent; all are passed to SortTimeScopeDialog, and showDay
     * also picks day or month formatting in updateTimeText.
     */
    private val showYear: Boolean by lazy {
        arguments?.get(KEY_SHOW_YEAR) as? Boolean ?: true
    }
    private val showMonth: Boolean by lazy {
        arguments?.get(KEY_SHOW_MONTH) as? Boolean ?: true
    }
    private val showDay: Boolean by lazy {
        arguments?.get(KEY_SHOW_DAY) as? Boolean ?: true
    }
    /**
     * newInstance accepts a null toTime; a null stored in the bundle fails the Long cast here and
     * becomes 0.
     */
    private val toTime: Long by lazy {
        arguments?.get(KEY_TO_TIME) as? Long ?: 0L
    }

    /**
     * The fixed launch choice of option set, separate from combineFilterType, which is the user's
     * current pick; it selects both the option list below and the label formatter in
     * updateGameTypeText.
     */
    private val combineFilterTypeArg: Int? by lazy {
        arguments?.get(KEY_COMBINE_FILTER_TYPE) as? Int
    }

    /**
     * Built once on first use, so the option list and title stay fixed for this fragment's life.
     * In each branch the first entry is created without a type number and the later ones carry
     * one, e.g. for argument 2 the list has three entries, the second and third carrying 0 and 1.
     * Any other value, including null, gives an empty list with only a title.
     */
    private val chooseGameTypeDialog: ChooseSingleTypeDialog by lazy {
        val list = arrayListOf<CopyWriteTypeBean>()
        val title = when (combineFilterTypeArg) {
            0 -> {
                list.add(CopyWriteTypeBean(R.string.member_statistic_sort_all_match))
                list.add(CopyWriteTypeBean(R.string.member_statistic_sort_league_match, 0))
                list.add(CopyWriteTypeBean(R.string.member_statistic_sort_practice_match, 2))
                list.add(CopyWriteTypeBean(R.string.member_statistic_sort_friendly_match, 1))
                getString(R.string.member_statistic_match_type_title)
            }

            1 -> {
                list.add(CopyWriteTypeBean(R.string.main_train_train_type_all))
                list.add(CopyWriteTypeBean(R.string.main_train_train_type_shot, 0))
                list.add(
                    CopyWriteTypeBean(
                        R.string.main_train_train_type_dribbling_pass,
                        1
                    )
                )
                list.add(CopyWriteTypeBean(R.string.main_train_train_type_tactic, 2))
                list.add(CopyWriteTypeBean(R.string.main_train_train_type_practice, 3))
                getString(R.string.main_train_train_type)
            }

            2 -> {
                list.add(CopyWriteTypeBean(R.string.user_center_video_type_dialog_all))
                list.add(CopyWriteTypeBean(R.string.main_match_match_title, 0))
                list.add(CopyWriteTypeBean(R.string.main_match_train_title, 1))
                getString(R.string.main_train_train_type)
            }

            else -> getString(R.string.member_statistic_match_type_title)
        }

        return@lazy ChooseSingleTypeDialog.newInstance(title, list)
    }

    /**
     * Held so a repeated tap can dismiss a picker left open before a new one is created.
     */
    private var videoSortTimeDialog: VideoSortTimeDialog? = null
    private var timeScopeDialog: SortTimeScopeDialog? = null


    // 当前选择的状态
    private var sortOrderType: Int = 1 // 排序类型：1: 从新到旧；2: 从旧到新
    private var startTime: Long? = null // 时间类型：开始时间
    private var endTime: Long? = null // 时间类型：结束时间
    private var combineFilterType: Int? = null // 赛事类型：(全部类型显示为null)

    // 确认按钮点击回调，参数为排序类型、赛事类型、开始时间、结束时间
    var onConfirmListener: ((sortType: Int?, type: Int?, startTime: Long?, endTime: Long?) -> Unit)? =
        null

    // 记录对话框打开时的状态，用于恢复
    private var savedSortOrderType: Int = 1
    private var savedStartTime: Long? = null
    private var savedEndTime: Long? = null
    private var savedCombineFilterType: Int? = null


    companion object {
        val TAG = DialogCloudVideoCombinationScreen::class.java.simpleName
        private const val KEY_SHOW_EVENT_TYPE = "bool_key"
        private const val KEY_COMBINE_FILTER_TYPE = "combine_filter_type"
        private const val KEY_TO_TIME = "to_time"
        private const val KEY_SHOW_DIALOG_TIME = "show_dialog_time"
        private const val KEY_SHOW_YEAR = "show_year"
        private const val KEY_SHOW_MONTH = "show_month"
        private const val KEY_SHOW_DAY = "show_day"

        /**
         *
         * @param combineFilterType 0: 比赛类型，1： 训练类型
         * @param toTime 到现在时间, 如果有值，则在看回放显示中式时间选择的时候不能大于该时间
         * @param isShowEventType 是否显示选择比赛类型
         * @param showYear：显示年
         * @param showMonth：显示月
         * @param showDay：显示日
         * @param isShowDialogTime 是否显示选择时间段
         */
        fun newInstance(
            isShowEventType: Boolean = true,
            showYear: Boolean = true,
            showMonth: Boolean = true,
            showDay: Boolean = true,
            toTime: Long? = 0L,
            combineFilterType: Int? = null,
            isShowDialogTime: Boolean = true
        ): DialogCloudVideoCombinationScreen {
            val dialog = DialogCloudVideoCombinationScreen()
            // bundleOf keeps null values, so a null toTime or combineFilterType reaches the lazy
            // readers above and falls back to 0 or null there.
            dialog.arguments = bundleOf(
                KEY_SHOW_EVENT_TYPE to isShowEventType,
                KEY_SHOW_YEAR to showYear,
                KEY_SHOW_MONTH to showMonth,
                KEY_SHOW_DAY to showDay,
                KEY_TO_TIME to toTime,
                KEY_COMBINE_FILTER_TYPE to combineFilterType,
                KEY_SHOW_DIALOG_TIME to isShowDialogTime
            )
            return dialog
        }
    }

    override fun initBind() {
        // A tap on the root counts as cancel, so the current choices are reverted to the snapshot.
        mViewBinding.root.setDebouncedClickListener {
            // 点击外部时关闭对话框并恢复状态（相当于取消）
            dismissAndRestore()
        }
        mViewBinding.ivBack.setDebouncedClickListener {
            // 点击返回按钮时关闭对话框并恢复状态（相当于取消）
            dismissAndRestore()
        }

        // 监听返回键
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (event.action == android.view.KeyEvent.ACTION_UP && keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                restoreState()
            }
            false
        }


        // 点击排序类型显示排序选择
        mViewBinding.llSortOrderType.setDebouncedClickListener {
            // Closes any earlier sort picker, then opens a new one seeded with the current
            // sortOrderType; its callback changes only the working fields, which leave this dialog
            // only on finish.
            videoSortTimeDialog?.dismiss()
            videoSortTimeDialog =
                VideoSortTimeDialog.newInstance(sortType = sortOrderType)
            videoSortTimeDialog?.show(parentFragmentManager)
            videoSortTimeDialog?.sortChangeListener = { type ->
                sortOrderType = type
                updateSortOrderText()
            }
        }

        mViewBinding.llGameType.setDebouncedClickListener {
            // The same lazily built picker is reused on every tap, so its selection callback is
            // reassigned each time.
            chooseGameTypeDialog.onItemSelected = {
                combineFilterType = it.type
                updateGameTypeText()
            }
            // Unlike the sort and time pickers, this one is attached to this dialog's child
            // fragment manager.
            chooseGameTypeDialog.show(childFragmentManager)
        }


        // 设置时间显示
        mViewBinding.llTimeType.setDebouncedClickListener {
            timeScopeDialog?.dismiss()

            // Seeded with the current range and the launch display flags, with toTime passed
            // through as the upper bound.
            timeScopeDialog = SortTimeScopeDialog.newInstance(
                startTime, endTime,
                showYear = showYear,
                showMonth = showMonth,
                showDay = showDay,
                toTime = toTime
            )
            timeScopeDialog?.showDialog(parentFragmentManager)
            timeScopeDialog?.onRangeChosen = { from, to ->
                startTime = from
                endTime = to
                updateTimeText()
            }
        }

        // 点击重置所有选项为默认
        mViewBinding.tvAllReset.setDebouncedClickListener {
            // Reset changes only working fields; nothing is reported until finish, and a later
            // cancel still restores the snapshot.
            combineFilterType = null
            sortOrderType = 1 // 从最新到最旧
            startTime = null
            endTime = null

            updateGameTypeText()
            updateSortOrderText()
            updateTimeText()

            // Clears the picker's selection too, so it matches the null filter when reopened.
            chooseGameTypeDialog.selectedId = combineFilterType
        }

        mViewBinding.btnFinish.setDebouncedClickListener {
            // Reports the working values without updating the snapshot; the next initView takes a
            // fresh one.
            onConfirmListener?.invoke(sortOrderType, combineFilterType, startTime, endTime)
            dismiss()
        }
    }

    override fun initView() {
        // 根据参数显示赛事类型和时间段选项
        mViewBinding.llGameType.setVisibleIf(isShowEventType == true)
        mViewBinding.llTimeType.setVisibleIf(isShowDialogTime == true)

        // 记录当前状态
        saveState()

        updateSortOrderText()
        updateGameTypeText()
        updateTimeText()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 关闭对话框并恢复保存的状态
     */
    private fun dismissAndRestore() {
        // restoreState changes only fields and the picker selection, not the row labels, which
        // initView rebuilds on the next show.
        dismiss()
        restoreState()
    }


    private fun updateGameTypeText() {
        // The formatter follows the launch argument, not the current pick: 0 uses getGameTypeName,
        // 1 uses getTrainTypeName, and anything else, including null, uses getGameModeName with
        // the game placeholder.
        mViewBinding.tvGameType.text = when (combineFilterTypeArg) {
            0 -> String.format(
                getString(R.string.dialog_game_type_placeholder),
                FormatUtils.getGameTypeName(combineFilterType, true)
            )

            1 -> String.format(
                getString(R.string.main_train_train_type_placeholder),
                FormatUtils.getTrainTypeName(combineFilterType)
            )

            else -> String.format(
                getString(R.string.dialog_game_type_placeholder),
                FormatUtils.getGameModeName(combineFilterType)
            )
        }
    }

    private fun updateSortOrderText() {
        // 1: 从新到旧；2: 从旧到新
        if (sortOrderType == 1) {
            mViewBinding.tvSortOrderType.setText(R.string.dialog_sort_order_new_to_old)
        } else {
            mViewBinding.tvSortOrderType.setText(R.string.dialog_sort_order_old_to_new)
        }
    }

    private fun updateTimeText() {
        // Both ends must be set; with either end missing the all-time label is shown.
        if (startTime != null && endTime != null) {
            // 显示日时精确到日的时间
            val startTimeText =
                if (showDay)
                    // The !! assertions rest on the null check above, since mutable properties
                    // cannot be smart-cast.
                    DateUtil.formatYearMonthDay(startTime!!)
                else
                    DateUtil.formatYearMonth(startTime!!)
            // 显示日时精确到日的时间
            val endTimeText =
                if (showDay)
                    DateUtil.formatYearMonthDay(endTime!!)
                else
                    DateUtil.formatYearMonth(endTime!!)
            mViewBinding.tvTimeType.text = String.format(
                getString(R.string.main_live_time_scope_sort_placeholder), startTimeText, endTimeText
            )
        } else {
            mViewBinding.tvTimeType.setText(R.string.main_live_time_scope_sort_all_time)
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // Shows under the class-name TAG through the base dialog's helper.
        showAsDialog(fragmentManager, TAG)
    }

    /**
     * 保存当前条件
     */
    fun saveState() {
        // Public so callers can take a snapshot themselves; initView also calls it each time the
        // view is set up.
        savedSortOrderType = sortOrderType
        savedStartTime = startTime
        savedEndTime = endTime
        savedCombineFilterType = combineFilterType
    }

    /**
     * 恢复保存的状态
     */
    private fun restoreState() {
        // Copies the snapshot back into the working fields; the row labels are not refreshed here.
        sortOrderType = savedSortOrderType
        startTime = savedStartTime
        endTime = savedEndTime
        combineFilterType = savedCombineFilterType
        // 重置dialog中的选中状态
        chooseGameTypeDialog.selectedId = combineFilterType
    }
}
