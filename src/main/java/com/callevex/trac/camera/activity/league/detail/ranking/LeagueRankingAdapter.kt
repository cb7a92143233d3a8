/*
 * Binds each TeamBean to an item_league_ranking row: the rank number in a custom font, then either
 * the team's avatar and name or a placeholder avatar with a pending label when the team has no id.
 */
package com.callevex.trac.camera.activity.league.detail.ranking

import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.loadImage
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.ItemLeagueRankingBinding

class LeagueRankingAdapter : BaseQuickAdapter<TeamBean, BaseViewHolder>(R.layout.item_league_ranking){

    override fun convert(holder: BaseViewHolder, item: TeamBean) {
        holder.getViewBinding(ItemLeagueRankingBinding::bind).apply {
            // A null ranking yields null through the safe call, so the rank text is left blank.
            tvRank.text = item.leagueGameRanking?.toString()
            tvRank.typeface = ResourcesCompat.getFont(context, R.font.ranknum)
            // A teamId of 0 marks an unfilled slot, so the row shows the default avatar and the
            // pending label instead of team details.
            if(item.teamId != 0L){
                if(!item.teamAvatarUrl.isNullOrEmpty()){
                    ivTeamAvatar.loadAvatar(item.teamAvatarUrl)
                }else{
                    ivTeamAvatar.loadImage(R.drawable.vector_rank_default_avatar, 0)
                }
                tvTeamName.setText(item.teamName)
            }else{
                ivTeamAvatar.loadImage(R.drawable.vector_default_avatar, 0)
                tvTeamName.setText(R.string.league_rank_be_pending)
            }
        }
    }
}
