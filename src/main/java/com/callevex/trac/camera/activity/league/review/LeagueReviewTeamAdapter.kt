/*
 * Fills each row of the league review team list from a LeagueCheckBean. It shows the avatar, team
 * name, member count with the creation date, an optional reject reason and remarks, and a status
 * that depends on state. No child click views are registered, so the only row-level cue is the
 * right arrow, which appears only on rows that are not in state 2 or 3. Every optional view is set
 * in both of its branches, because holders are reused across rows.
 */
package com.callevex.trac.camera.activity.league.review

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueCheckBean
import com.callevex.trac.camera.databinding.ItemLeagueReviewTeamBinding
import com.callevex.trac.camera.util.BitmapUtil
import com.callevex.trac.camera.util.SpanUtils

/**
 * <pre>
 * @description: 联赛审核球队列表适配器
 * </pre>
 */
class LeagueReviewTeamAdapter :
    BaseQuickAdapter<LeagueCheckBean, BaseViewHolder>(R.layout.item_league_review_team) {

    override fun convert(holder: BaseViewHolder, item: LeagueCheckBean) {
        val binding = holder.getViewBinding(ItemLeagueReviewTeamBinding::bind)

        // 加载球队头像
        if (item.avatarUrl.isNullOrEmpty()) {
            // A null or empty URL sets the default drawable directly and skips the loader.
            // Otherwise loadAvatar gets the default avatar for both of its drawable arguments.
            binding.ivImage.setImageResource(R.drawable.vector_default_avatar)
        } else {
            binding.ivImage.loadAvatar(
                item.avatarUrl ?: "",
                R.drawable.vector_default_avatar,
                R.drawable.vector_default_avatar
            )
        }

        // 设置球队名称
        if (item.resubmitStatus == 1) {
            // When resubmitStatus is 1, the name is built as a span with a dp8 start margin,
            // followed by a generated resubmit bitmap. An empty name still gets the image.
            SpanUtils.with(binding.tvTeamName)
                .append(item.teamName ?: "").setMarginStart(context.getDimensionOffset(R.dimen.dp8))
                .appendImage(BitmapUtil.createResubmitBitmap(context), 2)
                .create()
        } else {
            // A plain assignment here replaces any span text left over from a recycled resubmitted
            // row.
            binding.tvTeamName.text = item.teamName
        }


        // 设置球队信息
        binding.tvTeamInfo.text = context.getString(R.string.league_review_team_info_format).format(
            item.memberCount ?: 0,
            DateUtil.formatDate(item.gmtCreate ?: 0)
        )


        // In the info line above, a null member count or creation time falls back to 0 before
        // formatting. The reject reason row appears only for a non-empty refuseReason.
        if (item.refuseReason.isNullOrEmpty()) {
            binding.tvReject.setGone()
        } else {
            binding.tvReject.setVisible()
            binding.tvReject.text = context.getString(R.string.league_review_reject_reason_format).format(
                item.refuseReason
            )
        }

        if (item.remarks.isNullOrEmpty()) {
            binding.tvRemark.setGone()
        } else {
            // Remarks are shown as given, with no template.
            binding.tvRemark.setVisible()
            binding.tvRemark.text = item.remarks
        }


        // 根据状态设置UI
        when (item.state) {
            // States 2 and 3 dim the row to 0.4, show the agreed or ignored label and hide the
            // arrow.
            2 -> {
                // 已同意状态
                binding.root.alpha = 0.4f
                binding.tvApplyStatus.setVisible()
                binding.tvApplyStatus.setText(R.string.team_check_agreed)
                binding.ivArrowRight.setGone()
            }

            3 -> {
                // 已忽略状态
                binding.root.alpha = 0.4f
                binding.tvApplyStatus.setVisible()
                binding.tvApplyStatus.setText(R.string.team_check_ignored)
                binding.ivArrowRight.setGone()
            }

            else -> {
                // 待处理状态
                binding.root.alpha = 1.0f
                // Any other state restores full opacity, hides the status label and shows the
                // arrow again.
                binding.tvApplyStatus.setGone()
                binding.ivArrowRight.setVisible()
            }
        }
    }
}
