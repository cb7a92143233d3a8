/*
 * Binds each league group card. It fills in the group title and a nested list of numbered teams,
 * and builds a tip text with a bold clickable link and a horn icon. It also shows or hides the
 * "created", "auto create" and finish sections according to the group's status flags. Taps on the
 * registered child views reach whatever child-click listener the host attaches to this adapter.
 */
package com.callevex.trac.camera.activity.league.grouplist

import android.graphics.BitmapFactory
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueGroupBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.ItemLeagueGroupPartBinding
import com.callevex.trac.camera.databinding.ItemLeagueGroupPartTeamBinding
import com.callevex.trac.camera.util.BitmapUtil
import com.callevex.trac.camera.util.SpanUtils

class LeagueGroupPartAdapter : BaseQuickAdapter<LeagueGroupBean, BaseViewHolder>(R.layout.item_league_group_part) {

    init {
        // These ids are registered so that taps on them are delivered to the adapter's child-click
        // listener. `tv_tip_1` also gets its own click span during binding.
        addChildClickViewIds(R.id.iv_info, R.id.tv_auto_create, R.id.tv_finish, R.id.tv_tip_1)
    }

    override fun convert(holder: BaseViewHolder, item: LeagueGroupBean) {
        val binds = holder.getViewBinding(ItemLeagueGroupPartBinding::bind)

        binds.tvGroupTitle.text = item.leagueGameGroupName
        // A new nested adapter is created on every bind. A null team list gives it no data.
        binds.rvList.adapter = PartTeamAdapter(item.leagueGameTeamList)

        // The horn icon is decoded from the resource and scaled to a dp12 square again on every
        // bind, for every card.
        val hornSize = context.getDimensionOffset(R.dimen.dp12)
        val hornBitmap = BitmapUtil.scaleBitmap(
            BitmapFactory.decodeResource(
                context.resources,
                R.drawable.ic_horn_right_b
            ),
            hornSize,
            hornSize
        )
        // The tip starts with the plain text. A dp4 start margin is set, then the bold link text
        // is added with a click span in `common_1c1f2a` that calls `onRankDataClick`. The scaled
        // horn image is appended last.
        SpanUtils.with(binds.tvTip1)
            .append(context.getString(R.string.league_group_rank_finish_tip_1))
            .setMarginStart(context.getDimensionOffset(R.dimen.dp4))
            .append(context.getString(R.string.league_group_rank_data_look))
            .setBold()
            .setClickSpan(context.getColorRes(R.color.common_1c1f2a), false, { onRankDataClick(it) })
            .appendImage(hornBitmap, 2)
            .create()

        // Only a status of exactly 1 shows the "created" label. Every other value shows the
        // auto-create button instead.
        if (item.gameGenerationStatus == 1) { //1-赛程已生成
            binds.tvHasCreate.setVisible()
            binds.tvAutoCreate.setGone()
        } else {
            binds.tvHasCreate.setGone()
            binds.tvAutoCreate.setVisible()
        }

        // The finish section is shown only when `showConfirmButton` equals 1. Any other value
        // removes it from the layout with GONE.
        binds.clMatchFinish.visibility = if (item.showConfirmButton == 1) View.VISIBLE else View.GONE
    }

    inner class PartTeamAdapter(list: List<TeamBean>?) :
        BaseQuickAdapter<TeamBean, BaseViewHolder>(R.layout.item_league_group_part_team, list?.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: TeamBean) {
            val binds = holder.getViewBinding(ItemLeagueGroupPartTeamBinding::bind)
            // The number shown is 1-based, so the team at position 0 is formatted with 1.
            binds.tvTeamIndex.text = context.getString(R.string.create_match_team_index_format)
                .format(holder.adapterPosition + 1)
            binds.tvTeamName.text = item.teamName
        }
    }

    companion object {
        // Clicking the rank data link has no action yet.
        fun onRankDataClick(view: View) {
        }
    }

}
