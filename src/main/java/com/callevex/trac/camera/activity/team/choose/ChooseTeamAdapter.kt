/*
 * Shows a list of teams and lets the user toggle one as chosen. A tap calls selectTeam, which
 * builds copied items, diffs them against the current data with TeamDiffCallback and then installs
 * them. Rows whose flag changed arrive in the payload convert with a Bundle, so only their
 * background is redrawn. A full bind fills the texts and click handlers. After each tap,
 * teamSelectedListener gets the chosen team, or null.
 */
package com.callevex.trac.camera.activity.team.choose

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.MatchChooseTeamItemBinding

class ChooseTeamAdapter : BaseQuickAdapter<TeamBean, BaseViewHolder>(R.layout.match_choose_team_item) {

    /**
     * Called after every row tap with the team left chosen, or with null when the tap cleared the
     * selection.
     */
    var teamSelectedListener: ((team: TeamBean?) -> Unit)? = null

    fun getChosenTeam(): TeamBean? {
        // Returns the first item flagged isChoose, so the result is null when no item is chosen.
        return data.firstOrNull { it.isChoose }
    }

    override fun convert(holder: BaseViewHolder, item: TeamBean) {
        val itemBinding = holder.getViewBinding(MatchChooseTeamItemBinding::bind)
        itemBinding.apply {
            tvTeamName.text = item.teamName
            tvOrgName.text = item.orgName
            applyItemBackground(item)
            // A null isTemp counts as not temporary and hides the label.
            tvTempState.setVisibleIf(item.isTemp?.let { it == 1 } ?: false)
            ivDetail.setScaleClickArea()
            ivDetail.setDebouncedClickListener {
                RouteNavigator.navigate("/league/league_team_member_info_activity", "single_object_key", item)
            }
            root.setDebouncedClickListener {
                selectTeam(item)
                // This runs after selectTeam, so the listener reads the updated data.
                teamSelectedListener?.invoke(getChosenTeam())
            }
        }
    }

    /**
     * 局部刷新：只更新 payload 中标记为变化的部分
     */
    override fun convert(holder: BaseViewHolder, item: TeamBean, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            // Only the first payload is read, and it must be a Bundle like the one built by
            // TeamDiffCallback.getChangePayload.
            val bundle = payloads[0] as Bundle
            for (key in bundle.keySet()) {
                when (key) {
                    "isChoose" -> {
                        val itemBinding = holder.getViewBinding(MatchChooseTeamItemBinding::bind)
                        itemBinding.apply {
                            applyItemBackground(item)
                        }
                    }
                }
            }
        }
    }

    fun selectTeam(team: TeamBean? = null) {
        // Each item is copied so the old data keeps its flags for the diff. Flipping the flags in
        // place would make both lists compare equal, and no change would be dispatched.
        val newList = data.toMutableList().map { it.copy() }.toMutableList()
        newList.forEach { newItem ->
            newItem.isChoose = team?.teamId == newItem.teamId && !newItem.isChoose
        }
        // Rows whose teamId matches but whose flag flipped become change events that carry the
        // Bundle payload.
        DiffUtil.calculateDiff(TeamDiffCallback(data.toList(), newList), true).let { result ->
            result.dispatchUpdatesTo(this)
        }
        setList(newList)
    }

    /**
     * Chosen rows get a 2dp stroke and their own fill, and other rows get only a plain fill. Both
     * keep 8dp corners, and both bind paths call this.
     */
    private fun MatchChooseTeamItemBinding.applyItemBackground(team: TeamBean) {
        DrawableCreator.Builder()
            .setCornersRadius(context.getDimension(R.dimen.dp8))
            .apply {
                if (team.isChoose) {
                    setStrokeWidth(context.getDimension(R.dimen.dp2))
                    setStrokeColor(context.getColorRes(R.color.common_color_388bff))
                    setSolidColor(context.getColorRes(R.color.common_color_e9f2ff))
                } else {
                    setSolidColor(context.getColorRes(R.color.color_e5e6ed))
                }
            }
            .build()
            .let { root.background = it }
    }
}
