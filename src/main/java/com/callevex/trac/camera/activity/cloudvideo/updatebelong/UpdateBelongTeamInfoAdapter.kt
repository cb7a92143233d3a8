/*
 * Binds team members into selectable rows grouped under home or guest team headers. Each row
 * compares its team with the previous item in the shared data list to decide whether to show a
 * header, so each team's members are expected to sit next to each other. Tapping a row rewrites
 * the isChoose flag on every item, then redraws all rows. findChosenMember reads that same flag
 * back.
 */
package com.callevex.trac.camera.activity.cloudvideo.updatebelong

import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadUrlImage
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.databinding.ItemUpdateVideoBelongBinding
import com.callevex.trac.camera.util.IdentityTextUtil

class UpdateBelongTeamInfoAdapter(val setUpTeam: PregameSetUpTeamBean?, dataList: MutableList<MemberBean>?) :
    BaseQuickAdapter<MemberBean, BaseViewHolder>(R.layout.item_update_video_belong, dataList) {
    override fun convert(holder: BaseViewHolder, item: MemberBean) {
        val binding = holder.getViewBinding(ItemUpdateVideoBelongBinding::bind)
        val position = holder.adapterPosition
        // The first row has no earlier item. Otherwise headers depend on data order, so teams
        // ordered A, B, A would show three headers.
        val previousItem = if (position == 0) null else data[position - 1]
        // Show the team header only on the first member of each team
        if (position == 0 || previousItem?.teamId != item.teamId) {
            binding.tvTeamInfo.setVisible()
            val str =
                if (setUpTeam?.homeTeamId == item.teamId) {
                    String.format(
                        context.getString(R.string.update_belong_person_home_team_placeholder),
                        setUpTeam?.homeTeamName,
                    )
                } else {
                    String.format(
                        context.getString(R.string.update_belong_person_guest_team_placeholder),
                        setUpTeam?.awayTeamName,
                    )
                }
            binding.tvTeamInfo.text = str
        } else {
            binding.tvTeamInfo.setGone()
        }

        if (item.isChoose) {
            binding.ivChoose.setImageResource(R.drawable.normal_circle_checkbox_select_icon)
        } else {
            binding.ivChoose.setImageResource(R.drawable.normal_circle_checkbox_unselect_icon)
        }
        // Every item is reset and only members with this teamUserId stay chosen.
        // notifyDataSetChanged is needed because other rows' checkboxes change too.
        binding.root.setOnClickListener {
            for (datum in data) {
                if (datum.teamUserId == item.teamUserId) {
                    datum.isChoose = true
                } else {
                    datum.isChoose = false
                }
            }
            notifyDataSetChanged()
        }
        if (item.avatarUrl.isNullOrEmpty()) {
            binding.ivImage.setImageResource(R.drawable.vector_default_avatar)
        } else {
            binding.ivImage.loadUrlImage(
                item.avatarUrl ?: "",
                R.drawable.vector_default_avatar,
                R.drawable.vector_default_avatar,
            )
        }
        binding.tvName.text = item.userName
        binding.tvNumber.text = String.format(context.getString(R.string.common_squad_number), item.uploadPlayersSquadNumber)
        // The number text is still formatted when the value is null, but the view is hidden then.
        binding.tvNumber.isVisible = item.uploadPlayersSquadNumber != null
        binding.tvPosition.text = IdentityTextUtil.joinPositionTexts(item.bestPosition)
        binding.tvPosition.isVisible = item.bestPosition.isNullOrEmpty().not()
        binding.tvTempSquadTag.isVisible = item.tempSquadNumber != null

        // This must run after the two visibility assignments above because it reads their state.
        // The bar hides only when both are hidden.
        binding.llBottom.isVisible =
            binding.tvPosition.visibility == View.VISIBLE ||
                binding.tvTempSquadTag.visibility == View.VISIBLE
    }

    /**
     * Returns the first item with isChoose set, or null when no row has been tapped.
     */
    fun findChosenMember(): MemberBean? = data.find { it.isChoose }
}
