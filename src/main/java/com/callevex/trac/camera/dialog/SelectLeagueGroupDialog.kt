/*
 * Shows league groups in a bottom list where the user expands or collapses each group's teams,
 * picks one group and confirms it through groupSelectedCallback. Arguments from newInstance seed
 * the list and the preselected id in initView, and setGroups can replace the list later. The
 * chosen id lives in chosenGroupId, which GroupAdapter reads on every bind to label the choose
 * buttons. Create and team clicks are passed straight to their callbacks.
 */
package com.callevex.trac.camera.dialog

import android.view.View
import android.view.ViewGroup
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
import com.callevex.trac.camera.databinding.DialogSelectLeagueGroupBinding
import com.callevex.trac.camera.databinding.ItemSelectLeagueGroupBinding
import com.callevex.trac.camera.databinding.ItemSelectLeagueGroupTeamBinding

class SelectLeagueGroupDialog : BaseDialogFragment<DialogSelectLeagueGroupBinding>() {


    companion object {
        private val TAG = SelectLeagueGroupDialog::class.java.simpleName
        /**
         * A null _chooseId is stored as a null value, which initView later reads back as -1.
         */
        fun newInstance(_list: List<LeagueGroupBean>?, _chooseId: Int?): SelectLeagueGroupDialog {
            val fragment = SelectLeagueGroupDialog()
            fragment.arguments = bundleOf(
                "list_key" to _list,
                "int_key" to _chooseId,
            )
            return fragment
        }
    }

    var groupSelectedCallback: ((group: LeagueGroupBean) -> Unit)? = null
    private val groupAdapter = GroupAdapter()

    var createCallback: (() -> Unit)? = null
    var teamClickCallback: ((team: TeamBean) -> Unit)? = null

    /**
     * Null means nothing is chosen yet; it enables tvCommit and decides which row shows the
     * selected label.
     */
    private var chosenGroupId: Int? = null

    override fun initBind() {
        with(mViewBinding) {
            ivBack.setDebouncedClickListener {
                dismissDialog()
            }

            rvList.setHasFixedSize(true)
            rvList.adapter = groupAdapter
            // All rows are redrawn, not just the tapped one, so the previously chosen row gets its
            // choose button back.
            groupAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_choose -> {
                        chosenGroupId = groupAdapter.getItem(position).leagueGameGroupId
                        groupAdapter.notifyDataSetChanged()
                        tvCommit.isEnabled = true
                    }
                }
            }

            tvCreate.setDebouncedClickListener {
                createCallback?.invoke()
            }

            // tvCommit is enabled only once chosenGroupId is non-null, so the search looks for the
            // loaded group with that id.
            tvCommit.setDebouncedClickListener {
                groupAdapter.data.first {
                    it.leagueGameGroupId == chosenGroupId
                }.let { chosenGroup ->
                    groupSelectedCallback?.invoke(chosenGroup)
                }
            }

            // Posted so llBottom has been measured first; for example, a 2000px screen, a 200px
            // bottom bar and a 450px dp150 offset cap the list at 1350px.
            rvList.post {
                val bottomHeight = llBottom.measuredHeight
                val availableHeight =
                    ScreenUtils.getScreenHeight(context) - bottomHeight - requireContext().getDimensionOffset(R.dimen.dp150)
                rvList.setMaxHeight(availableHeight)
            }
        }
    }


    override fun initView() {
        // Bundle.getInt returns the -1 default both when the key is absent and when a null id was
        // stored.
        chosenGroupId = arguments?.getInt("int_key", -1)
        // -1 marks that no group was passed in
        if (chosenGroupId == -1) {
            chosenGroupId = null
        }
        mViewBinding.tvCommit.isEnabled = chosenGroupId != null
        groupAdapter.setList(arguments?.getParcelableArrayList("list_key"))
    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

    /**
     * Replacing the list also clears the per-row collapse state, and the height cap is computed
     * again after the next layout.
     */
    fun setGroups(groups: List<LeagueGroupBean>?) {
        groupAdapter.setList(groups)
        with(mViewBinding) {
            rvList.post {
                val bottomHeight = llBottom.measuredHeight
                val availableHeight =
                    ScreenUtils.getScreenHeight(context) - bottomHeight - requireContext().getDimensionOffset(R.dimen.dp150)
                rvList.setMaxHeight(availableHeight)
            }
        }
    }

    inner class GroupAdapter : BaseQuickAdapter<LeagueGroupBean, BaseViewHolder>(R.layout.item_select_league_group) {

        /**
         * Keyed by adapter position; true means that row's team list is hidden, and no entry means
         * it is shown.
         */
        private val expandedStates = HashMap<Int, Boolean>()

        init {
            addChildClickViewIds(R.id.tv_choose)
        }

        override fun setList(list: Collection<LeagueGroupBean>?) {
            // Positions refer to the old list, so collapse state is dropped with it.
            expandedStates.clear()
            super.setList(list)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val vh = super.onCreateDefViewHolder(parent, viewType)
            val binding = vh.getViewBinding<ItemSelectLeagueGroupBinding>(ItemSelectLeagueGroupBinding::bind)
            // The position is read when the click happens, so a recycled holder updates the entry
            // for the row it currently shows.
            binding.llHeader.setDebouncedClickListener {
                if (binding.rvList.visibility == View.VISIBLE) {
                    binding.rvList.setGone()
                    binding.ivDirection.rotation = 0F
                    expandedStates[vh.adapterPosition] = true
                } else {
                    binding.rvList.setVisible()
                    binding.ivDirection.rotation = 180F
                    expandedStates.remove(vh.adapterPosition)
                }
            }
            return vh
        }

        override fun convert(holder: BaseViewHolder, item: LeagueGroupBean) {
            val binding = holder.getViewBinding<ItemSelectLeagueGroupBinding>(ItemSelectLeagueGroupBinding::bind)
            // This restores the hidden or shown state when a recycled holder is bound to a row, so
            // the state survives scrolling.
            if (expandedStates[holder.adapterPosition] == true) {
                binding.rvList.setGone()
                binding.ivDirection.rotation = 0F
            } else {
                binding.rvList.setVisible()
                binding.ivDirection.rotation = 180F
            }
            binding.tvGroupTitle.text = item.leagueGameGroupName

            // A new team adapter is built on every bind, and each child click hands that row's
            // team to teamClickCallback.
            val itemAdapter = GroupTeamAdapter()
            itemAdapter.setList(item.leagueGameTeamList)
            itemAdapter.setOnItemChildClickListener { adapter, view, position ->
                val team = itemAdapter.getItem(position)
                teamClickCallback?.invoke(team)
            }
            binding.rvList.adapter = itemAdapter

            // Only the row that matches chosenGroupId has its button disabled and labelled as
            // selected.
            if (chosenGroupId == item.leagueGameGroupId) {
                binding.tvChoose.isEnabled = false
                binding.tvChoose.setText(R.string.selected)
            } else {
                binding.tvChoose.isEnabled = true
                binding.tvChoose.setText(R.string.common_choose)
            }
        }

    }


    inner class GroupTeamAdapter : BaseQuickAdapter<TeamBean, BaseViewHolder>(R.layout.item_select_league_group_team) {

        init {
            addChildClickViewIds(R.id.tv_group_title)
        }

        override fun convert(holder: BaseViewHolder, item: TeamBean) {
            val binding = holder.getViewBinding<ItemSelectLeagueGroupTeamBinding>(ItemSelectLeagueGroupTeamBinding::bind)
            // Teams are numbered from 1, so position 0 is formatted as 1.
            binding.tvGroupTitle.text = String.format(getString(R.string.create_match_team_index_format), holder.adapterPosition + 1)
            binding.tvTeamName.text = item.teamName

        }
    }
}
