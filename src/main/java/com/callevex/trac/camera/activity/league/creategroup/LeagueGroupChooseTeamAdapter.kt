/*
 * Shows a list of teams, each with a checkbox, and records which ungrouped teams the user picks.
 * Selection lives in checkMap keyed by team id. A checkbox listener updates the map and calls
 * checkChangedListener. Teams that already have a group show a checked, disabled box and stay out
 * of the map.
 */
package com.callevex.trac.camera.activity.league.creategroup

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.ItemLeagueGroupChooseTeamBinding

class LeagueGroupChooseTeamAdapter :
    BaseQuickAdapter<TeamBean, BaseViewHolder>(R.layout.item_league_group_choose_team) {

    init {
        // Taps on iv_info go to the adapter's child-click listener.
        addChildClickViewIds(R.id.iv_info)
    }

    var checkChangedListener: (() -> Unit)? = null
    /**
     * Holds only true entries, since unchecking removes the key, so the keys are exactly the
     * selected ungrouped team ids.
     */
    val checkMap = hashMapOf<Long, Boolean>()

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).apply {
            // Set once per holder, so it reads the team at adapterPosition on each change. It also
            // fires when convert sets isChecked in code.
            getViewBinding(ItemLeagueGroupChooseTeamBinding::bind).cbx.setOnCheckedChangeListener { _, isChecked ->
                val team = getItem(adapterPosition)
                if (team.leagueGameGroupId == null) {
                    if (isChecked) {
                        checkMap[team.teamId] = true
                    } else {
                        checkMap.remove(team.teamId)
                    }
                }
                checkChangedListener?.invoke()
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: TeamBean) {
        val binding = holder.getViewBinding(ItemLeagueGroupChooseTeamBinding::bind)
        binding.tvGroupTitle.text = item.teamName
        if (item.leagueGameGroupId == null) {//未被分组
            binding.cbx.isEnabled = true
            // A missing key means unchecked.
            binding.cbx.isChecked = checkMap[item.teamId] ?: false
        } else {//已被分组
            binding.cbx.isEnabled = false
            binding.cbx.isChecked = true
        }
    }

}
