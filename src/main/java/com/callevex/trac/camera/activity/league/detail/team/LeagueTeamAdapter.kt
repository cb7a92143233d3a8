/*
 * Binds each TeamBean to a team card in a grid. The card shows the team and organisation names,
 * and shows the temporary tag only when isTemp is 1. Its background has dp8 corners and a solid
 * color_e5e6ed fill, and its detail icon is hidden.
 */
package com.callevex.trac.camera.activity.league.detail.team

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisibleIf
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.MatchChooseTeamItemBinding

class LeagueTeamAdapter :
    BaseQuickAdapter<TeamBean, BaseViewHolder>(R.layout.match_choose_team_item) {
    override fun convert(holder: BaseViewHolder, item: TeamBean) {
        // The binding comes from the holder's item view, which is inflated from
        // match_choose_team_item.
        val binding = holder.getViewBinding(MatchChooseTeamItemBinding::bind)
        binding.tvTeamName.text = item.teamName
        binding.tvOrgName.text = item.orgName
        // A new background drawable is built on every bind, so each recycled row gets its own
        // instance.
        val builder = DrawableCreator.Builder()
            .setCornersRadius(context.getDimension(R.dimen.dp8))
        builder.setSolidColor(context.getColorRes(R.color.color_e5e6ed))
        // Only isTemp equal to 1 makes the temporary tag visible; for example, 0 or 2 do not.
        binding.tvTempState.setVisibleIf(item.isTemp == 1)
        binding.root.background = builder.build()
        // The detail icon is hidden in every row, whatever the item holds.
        binding.ivDetail.setGone()
    }
}
