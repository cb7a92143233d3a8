/*
 * Binds each `TeamBean` in the group's team list to a row that shows only its team name.
 */
package com.callevex.trac.camera.activity.league.groupmatch

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.ItemLeagueAutoCreateGroupTeamBinding
import com.chad.library.adapter.base.BaseQuickAdapter

class GroupTeamAdapter : BaseQuickAdapter<TeamBean, BaseViewHolder>(R.layout.item_league_auto_create_group_team) {
    override fun convert(holder: BaseViewHolder, item: TeamBean) {
        // Gets the row binding from the holder's item view with the layout's `bind` function.
        holder.getViewBinding(ItemLeagueAutoCreateGroupTeamBinding::bind).run {
            tvTeamName.text = item.teamName
        }
    }

}
