/*
 * Shows a bottom list of league groups, each with its teams, so the user can pick one team. It
 * then reports that team, or null, to the caller. Each setting arrives in the fragment arguments
 * built by newInstance and is read lazily. chosenTeamId is the one piece of shared state: team
 * taps, the clear button and the commit button all change it or read it. Each change rebinds the
 * outer GroupAdapter, which rebuilds every inner TeamAdapter so the checkmarks follow the current
 * selection.
 */
package com.callevex.trac.camera.dialog

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.ScreenUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueGroupBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.DialogSelectLeagueTeamBinding
import com.callevex.trac.camera.databinding.ItemSelectLeagueTeamBinding
import com.callevex.trac.camera.databinding.ItemSelectLeagueTeamChildBinding

/**
 * 选择联赛队伍
 */
class SelectLeagueTeamDialog : BaseDialogFragment<DialogSelectLeagueTeamBinding>() {

    /**
     * The safe cast turns a missing key or a value of the wrong type into null, so the list is
     * simply empty.
     */
    private val leagueGroups: List<LeagueGroupBean>? by lazy {
        arguments?.get("list_key") as? List<LeagueGroupBean>
    }
    private val title: String? by lazy {
        arguments?.get("string_key") as? String
    }
    private val disableTeamIds: List<Long>? by lazy {
        arguments?.get("disable_team_ids") as? List<Long>
    }

    /**
     * A null Boolean passed to newInstance is stored as null, so this safe cast falls back to
     * false.
     */
    private val showRank: Boolean by lazy {
        arguments?.get("show_rank") as? Boolean ?: false
    }

    /**
     * This defaults to true, unlike the other flags, so clearing is allowed unless the caller
     * passes false.
     */
    private val canClear: Boolean by lazy {
        arguments?.get("can_clear") as? Boolean ?: true
    }

    private val isMatchKnockout: Boolean by lazy {
        arguments?.get("isMatchKnockout") as? Boolean ?: false
    }

    //当前选中的队伍ID
    private var chosenTeamId: Long? = null

    private val groupAdapter = GroupAdapter()
    var onTeamChosen: ((teamBean: TeamBean?) -> Unit)? = null

    /**
     * 队伍条目点击事件
     */
    var onTeamItemClicked: ((TeamBean?) -> Unit)? = null

    /**
     * Wires the clear, back and commit buttons and attaches the group adapter. It defers the list
     * height limit until layout has measured the bottom bar.
     */
    override fun initBind() {
        with(mViewBinding) {
            tvTitle.text = title

            tvClear.apply {
                if (canClear) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
                // Resets the selection and rebinds every group, so no team shows a checkmark;
                // commit stays enabled only if canClear is true.
                setDebouncedClickListener {
                    chosenTeamId = null
                    groupAdapter.notifyDataSetChanged()
                    refreshCommitButton()
                }
            }
            rvList.apply {
                setHasFixedSize(true)
                adapter = groupAdapter
            }

            ivBack.setDebouncedClickListener {
                dismiss()
            }
            // Dismisses first, then reports the result. With no selection the callback gets null.
            // Otherwise it gets the first team in any group whose teamId matches. If no group
            // holds that id, onTeamChosen is never called.
            tvCommit.setDebouncedClickListener {
                dismiss()
                if (chosenTeamId == null) {
                    onTeamChosen?.invoke(null)
                    return@setDebouncedClickListener
                }
                leagueGroups?.forEach { group ->
                    group.leagueGameTeamList?.forEach { team ->
                        if (team.teamId == chosenTeamId) {
                            onTeamChosen?.invoke(team)
                            return@setDebouncedClickListener
                        }
                    }
                }
            }
            // Posting waits for a layout pass, so llBottom.measuredHeight is no longer zero when
            // the height is computed.
            rvList.post {
                adjustListMaxHeight(this, this@SelectLeagueTeamDialog)
            }
        }
    }

    override fun initView() {
        // Bundle.getLong returns the default -1 when the key is missing or was stored as null, so
        // -1 is treated as no selection. An explicit -1 id is treated the same way.
        chosenTeamId = arguments?.getLong("choose_team_id", -1)
        if (chosenTeamId == -1L) {
            chosenTeamId = null
        }
        groupAdapter.setList(leagueGroups)
        refreshCommitButton()
    }

    /**
     * Commit is disabled only when nothing is chosen and clearing is not allowed. For example,
     * canClear=false and chosenTeamId=null disables it.
     */
    private fun refreshCommitButton() {
        mViewBinding.tvCommit.isEnabled = chosenTeamId != null || canClear
    }

    private inner class GroupAdapter :
        BaseQuickAdapter<LeagueGroupBean, BaseViewHolder>(R.layout.item_select_league_team) {

        override fun convert(holder: BaseViewHolder, item: LeagueGroupBean) {
            val binding = holder.getViewBinding(ItemSelectLeagueTeamBinding::bind)

            // An empty group name gets a placeholder title. The check below hides the title when
            // the only group has no name.
            binding.tvTitle.text =
                if (item.leagueGameGroupName.isNullOrEmpty()) getString(R.string.create_match_team_group_null) else item.leagueGameGroupName
            if (itemCount == 1) {
                if (item.leagueGameGroupName.isNullOrEmpty()) {
                    binding.tvTitle.setGone()
                } else {
                    binding.tvTitle.setVisible()
                }
            } else {
                binding.tvTitle.setVisible()
            }

            // A new inner adapter is built on every bind. That is why notifyDataSetChanged on the
            // outer adapter also refreshes checkmarks in every group.
            val teamAdapter = TeamAdapter()
            teamAdapter.setList(item.leagueGameTeamList)
            // Taps on disabled teams are ignored. Any other tap replaces the selection across all
            // groups, not only this one.
            teamAdapter.setOnItemClickListener { _, _, index ->
                if (disableTeamIds?.contains(teamAdapter.getItem(index).teamId) == true) {
                    return@setOnItemClickListener
                }
                chosenTeamId = teamAdapter.getItem(index).teamId
                refreshCommitButton()
                this@GroupAdapter.notifyDataSetChanged()
            }

            // Only taps on tv_group_title, registered in TeamAdapter's init, reach here. They
            // forward the team to onTeamItemClicked and leave the selection unchanged.
            teamAdapter.setOnItemChildClickListener { _, _, index ->
                onTeamItemClicked?.invoke(teamAdapter.getItem(index))
            }

            binding.rvList.adapter = teamAdapter
        }

        private inner class TeamAdapter :
            BaseQuickAdapter<TeamBean, BaseViewHolder>(R.layout.item_select_league_team_child) {

            init {
                addChildClickViewIds(R.id.tv_group_title)
            }

            override fun convert(holder: BaseViewHolder, item: TeamBean) {
                val binding = holder.getViewBinding(ItemSelectLeagueTeamChildBinding::bind)

                // A disabled team is greyed out and never shows a checkmark, even if its id equals
                // chosenTeamId.
                if (disableTeamIds?.contains(item.teamId) == true) {
                    binding.tvTeamName.setTextColor(context.getColor(R.color.common_color_b0b5ca))
                    binding.ivChoose.visibility = View.GONE
                } else {
                    binding.tvTeamName.setTextColor(context.getColor(R.color.common_1c1f2a))
                    binding.ivChoose.visibility = if (item.teamId == chosenTeamId) View.VISIBLE else View.GONE
                }
                // When rankingStatus is 1, the label shows the group ranking if showRank is set
                // and the ranking is known. Otherwise it shows the 1-based row position, so the
                // third row reads as index 3.
                when (item.rankingStatus) {
                    1 -> {
                        binding.tvGroupTitle.setVisible()
                        binding.tvGroupTitle.text = if (showRank && item.leagueGameGroupRanking != null) {
                            String.format(getString(R.string.create_match_team_rank_format), item.leagueGameGroupRanking)
                        } else {
                            String.format(context.getString(R.string.create_match_team_index_format), holder.adapterPosition + 1)
                        }
                        binding.tvTeamName.text = item.teamName
                    }
                    else -> {
                        // In knockout mode with a group name, the bean's indexRanking is
                        // overwritten with the 1-based position. The group and that index replace
                        // the team name, and the side label is hidden.
                        if (isMatchKnockout && item.leagueGameGroupName != null) {
                            item.indexRanking = holder.adapterPosition + 1
                            binding.tvTeamName.text = String.format(
                                context.getString(R.string.create_match_group_rank_format),
                                item.leagueGameGroupName,
                                item.indexRanking
                            )
                            binding.tvGroupTitle.setGone()
                        } else {
                            binding.tvGroupTitle.setVisible()
                            binding.tvGroupTitle.text = String.format(context.getString(R.string.create_match_team_index_format), holder.adapterPosition + 1)
                            binding.tvTeamName.text = item.teamName
                        }
                    }
                }
            }
        }
    }

    companion object Factory {
        private val TAG = SelectLeagueTeamDialog::class.java.simpleName

        /**
         * @param list 小组列表
         * @param disableTeamIds 不能点击的队伍ID列表
         * @param canClear 是否可以清空（不选择队伍）
         */
        fun newInstance(
            list: List<LeagueGroupBean>?,
            chooseTeamId: Long?,
            disableTeamIds: List<Long>?,
            title: String?,
            showRank: Boolean?,
            canClear: Boolean?,
            isMatchKnockout: Boolean?
        ): SelectLeagueTeamDialog {
            // Null arguments are stored as null values. The lazy getters then fall back to their
            // defaults.
            val dialog = SelectLeagueTeamDialog()
            val bundle = bundleOf(
                "list_key" to list,
                "string_key" to title,
                "choose_team_id" to chooseTeamId,
                "disable_team_ids" to disableTeamIds,
                "show_rank" to showRank,
                "can_clear" to canClear,
                "isMatchKnockout" to isMatchKnockout
            )
            dialog.arguments = bundle
            return dialog
        }

        /**
         * 调整RecyclerView的最大高度
         * @param binding DialogSelectLeagueTeamBinding
         */
        private fun adjustListMaxHeight(
            binding: DialogSelectLeagueTeamBinding,
            dialog: SelectLeagueTeamDialog
        ) {
            // The list may fill the screen minus the bottom bar and the dp150 dimension. For
            // example, a 2000 px screen, a 200 px bar and a 450 px dimension give a maximum of
            // 1350 px.
            val bottomHeight = binding.llBottom.measuredHeight
            val screenHeight: Int = ScreenUtils.getScreenHeight(dialog.context)
            val maxListHeight =
                screenHeight - bottomHeight - dialog.requireContext().getDimensionOffset(R.dimen.dp150)
            binding.rvList.setMaxHeight(maxListHeight)
        }
    }

    /**
     * 显示对话框
     */
    fun show(fragmentManager: FragmentManager) {
        // The simple class name is the fragment tag, so every instance shares the same tag.
        super.showAsDialog(fragmentManager, TAG)
    }
}
