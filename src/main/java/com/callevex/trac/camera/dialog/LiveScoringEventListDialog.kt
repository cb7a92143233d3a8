/*
 * Shows the game's recorded events in a dialog, lets the user filter them with a row of tabs, and
 * passes delete, edit and undo-delete taps to a listener. newInstance puts the events, the delete
 * flag and the team setup into the arguments. initView reads them, relabels the tabs for football
 * (gameSportType 1) and calls sortEvents. sortEvents gives each event a sortType, and refreshList
 * then builds a new adapter from the events whose sortType matches sortFilter. Tab clicks change
 * sortFilter and rebuild the list, and updateData lets the host replace the events while the
 * dialog is showing.
 */
package com.callevex.trac.camera.dialog

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.databinding.ItemLiveScoringBinding
import com.callevex.trac.camera.databinding.LiveScoringEventListDialogBinding
import com.callevex.trac.camera.util.FormatUtils

class LiveScoringEventListDialog : BaseDialogFragment<LiveScoringEventListDialogBinding>(),
    View.OnClickListener {

    companion object {
        val LOG_TAG: String = LiveScoringEventListDialog::class.java.simpleName


        /**
         * The bundle keys here must match the strings that the lazy fields and initView read back.
         */
        fun newInstance(
            gameEventList: ArrayList<ActionEventBean>?,
            canDelete: Boolean,
            setUpTeam: PregameSetUpTeamBean?,
        ): LiveScoringEventListDialog {
            val fragment = LiveScoringEventListDialog()
            fragment.arguments = bundleOf(
                "video_analysis_action_event_bean_list" to gameEventList,
                "bool_key" to canDelete,
                "live_pregame_setup_info" to setUpTeam,
            )

            return fragment
        }
    }

    /**
     * Read once, on first use. A missing or non-Boolean value gives null, which initView treats as
     * false. updateData changes the button but never this field.
     */
    private val canDelete: Boolean? by lazy { arguments?.get("bool_key") as? Boolean }

    /**
     * When no setup is passed, this is null. Events are then sorted as non-football, and the edit
     * button stays hidden.
     */
    private val setUpTeam: PregameSetUpTeamBean? by lazy { arguments?.get("live_pregame_setup_info") as? PregameSetUpTeamBean }

    var gameEvents: ArrayList<ActionEventBean>? = null

    var listener: EventListener? = null

    /**
     * A value of 0 shows every event. Any other value must equal a sortType: 1 to 5 for football,
     * 1 to 3 otherwise.
     */
    var sortFilter: Int = 0

    override fun initBind() {
        mViewBinding.ivBack.setDebouncedClickListener {
            dismiss()
        }
        mViewBinding.tvRollbackDelete.setDebouncedClickListener {
            listener?.onRollbackDelete()
        }
        // Every direct child of llEventRoot becomes a filter tab, and onClick reads the filter
        // value from its tag.
        val childCount = mViewBinding.llEventRoot.childCount
        for (i in 0 until childCount) {
            val childView = mViewBinding.llEventRoot.getChildAt(i)
            childView.setOnClickListener(this)
        }
    }

    override fun initView() {
        updateDeleteButton(this.canDelete ?: false)

        // tvFirst is highlighted at the start while sortFilter is still 0.
        mViewBinding.tvFirst.isSelected = true
        gameEvents =
            arguments?.getParcelableArrayList("video_analysis_action_event_bean_list")

        // For football, tabs five and six are shown and tabs two to six get football labels. Other
        // sports keep the labels from the layout.
        setUpTeam?.let {
            val isFootball = it.gameSportType == 1
            if (isFootball) {
                mViewBinding.tvFifth.setVisible()
                mViewBinding.tvSixth.setVisible()

                mViewBinding.tvSecond.setText(R.string.football_event_orthophoto)
                mViewBinding.tvThird.setText(R.string.football_event_shots_off_target)
                mViewBinding.tvForth.setText(R.string.football_event_defend)
                mViewBinding.tvFifth.setText(R.string.football_event_foul)
                mViewBinding.tvSixth.setText(R.string.football_event_other)
            }
        }
        sortEvents()
    }

    // 按事件类型给每个事件分配筛选分类
    fun sortEvents(): Unit {
        // Checks run in order and the first match wins. For football: secondLevel 101 with
        // shootResult 1 gives 1, and 101 with shootResult 2 or 3 gives 2. Otherwise topLevel 2
        // gives 3, even when secondLevel is 307. Then secondLevel 307, 309 or 311 gives 4, and
        // anything else, including a null secondLevel, gives 5. For other sports: 101 gives 1, 307
        // gives 2, and the rest give 3.
        gameEvents?.forEach {
            val isFootball = (setUpTeam?.gameSportType == 1)
            if (isFootball) {
                if (it.secondLevel == 101 && it.shootResult == 1) {
                    it.sortType = 1
                    // This skips only the current event, not the rest of the list.
                    return@forEach
                }
                if (it.secondLevel == 101 && it.shootResult == 2) {
                    it.sortType = 2
                } else if (it.secondLevel == 101 && it.shootResult == 3) {
                    it.sortType = 2
                } else if (it.topLevel == 2) {
                    it.sortType = 3
                } else if ((it.secondLevel) != null &&
                    (it.secondLevel) in listOf(
                        307,
                        309,
                        311
                    )
                ) {
                    it.sortType = 4
                } else {
                    it.sortType = 5
                }
            } else {
                if (it.secondLevel == 101) {
                    it.sortType = 1
                } else if (it.secondLevel == 307) {
                    it.sortType = 2
                } else {
                    it.sortType = 3
                }
            }
        }
        refreshList()
    }

    /**
     * Uses mViewBinding, so call it only after the view exists. refreshList runs twice here, once
     * inside sortEvents and once below.
     */
    fun updateData(gameEventList: ArrayList<ActionEventBean>?, canDelete: Boolean) {
        gameEvents = gameEventList
        sortEvents()
        updateDeleteButton(canDelete)
        refreshList()
    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, LOG_TAG)
    }

    fun refreshList() {
        // A null gameEvents gives null here, so the empty view is shown.
        val datas = gameEvents?.filter { if (sortFilter != 0) it.sortType == sortFilter else true }
        if (datas.isNullOrEmpty()) {
            mViewBinding.rvData.setGone()
            mViewBinding.tvEmpty.setVisible()
        } else {
            mViewBinding.rvData.setVisible()
            mViewBinding.tvEmpty.setGone()

            // Each refresh attaches a new adapter over a copy of the filtered list instead of
            // changing the current one.
            mViewBinding.rvData.adapter = EventAdapter(datas.toMutableList())
        }

    }

    inner class EventAdapter(
        datas: MutableList<ActionEventBean>
    ) : BaseQuickAdapter<ActionEventBean, BaseViewHolder>(R.layout.item_live_scoring, datas) {

        override fun convert(holder: BaseViewHolder, item: ActionEventBean) {
            val binding = holder.getViewBinding(ItemLiveScoringBinding::bind)
            // An event with a null quarter is shown under section 0.
            val quarterSafe: Int = item.quarter ?: 0
            val isFootball = (setUpTeam?.gameSportType == 1)
            binding.tvSection.text = if (isFootball) {
                FormatUtils.getSectionName(quarterSafe)
            } else {
                FormatUtils.getSectionName(quarterSafe)
            }
            binding.tvTeamName.text = item.teamName
            // natureStartTime is in milliseconds and is divided down to whole seconds, so 125900
            // becomes 125 before it is formatted.
            val realGameTimeSecond = (item.natureStartTime ?: 0L) / 1000
            binding.tvEventTime.text = DateUtil.formatTimeHms(realGameTimeSecond.toInt())
            binding.tvMemberName.text =
                FormatUtils.formatEmptyContent(item.userName)
            binding.tvSquadNumber.text =
                "# " + FormatUtils.formatEmptyContent(item.squadNumber)
            binding.tvEventName.text =
                FormatUtils.formatEmptyContent(item.eventName)

            // The listener is read at click time, so a listener assigned after binding still gets
            // the tap.
            binding.ivDelete.setDebouncedClickListener {
                listener?.onDelete(item)
            }

            var teamColor: Int? = null
            // Both sides can be null. A null teamId with no setup counts as home, and any other id
            // that does not match counts as guest.
            if (item.teamId == setUpTeam?.homeTeamId) {
                binding.tvTeamType.setText(R.string.common_home_team_simple)
                teamColor = setUpTeam?.homeColor
            } else {
                binding.tvTeamType.setText(R.string.common_guest_team_simple)
                teamColor = setUpTeam?.awayColor
            }
            if (teamColor != null) {
                binding.viewColor.background = DrawableCreator.Builder()
                    .setShape(DrawableCreator.Shape.Oval)
                    .setSolidColor(teamColor)
                    .build()

            }

            // The edit button appears only when gameSportType is 2.
            binding.tvEditEvent.setVisibleIf(setUpTeam?.gameSportType == 2)
            binding.tvEditEvent.setDebouncedClickListener {
                listener?.onEdit(item)
            }
        }
    }

    /**
     * The dialog never removes or edits events itself. Changes appear only when the host calls
     * updateData.
     */
    interface EventListener {

        fun onDelete(eventBean: ActionEventBean)

        fun onEdit(eventBean: ActionEventBean)

        fun onRollbackDelete()
    }

    /**
     * A disabled undo button is dimmed to 30% opacity.
     */
    fun updateDeleteButton(canDelete: Boolean): Unit {
        mViewBinding.tvRollbackDelete.isEnabled = canDelete
        mViewBinding.tvRollbackDelete.alpha = if (canDelete) 1F else 0.3F
    }

    override fun onClick(v: View?) {
        // The tag is turned into text and parsed, so a tab with no tag or a non-numeric tag makes
        // toInt throw.
        this.sortFilter = v?.tag.toString().toInt()
        refreshList()

        // Only the clicked tab stays selected, and every other tab is cleared.
        val childCount = mViewBinding.llEventRoot.childCount
        for (i in 0 until childCount) {
            val childView = mViewBinding.llEventRoot.getChildAt(i)
            if (childView == v) {
                childView.isSelected = true
            } else {
                childView.isSelected = false
            }
        }
    }

}
