/*
 * Binds each TeamBean in the supplied list to a league_team_info_item row. For every item, convert
 * gets the row's view binding from the holder and writes the team name and the organisation name
 * into two text views.
 */
package com.callevex.trac.camera.activity.league.create

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.LeagueTeamInfoItemBinding

class LeagueTeamInfoAdapter(dataList: ArrayList<TeamBean>) :
    BaseQuickAdapter<TeamBean, BaseViewHolder>(R.layout.league_team_info_item, dataList) {
    override fun convert(holder: BaseViewHolder, item: TeamBean) {
        val itemBinding = holder.getViewBinding(LeagueTeamInfoItemBinding::bind)
        itemBinding.tvTeamName.text = item.teamName
        itemBinding.tvOrganizeName.text = item.orgName
    }

}
