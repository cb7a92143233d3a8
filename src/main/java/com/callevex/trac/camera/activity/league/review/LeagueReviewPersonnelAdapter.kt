/*
 * Fills each row of the league review personnel list from a LeagueCheckBean, writing the applicant
 * name, role, mobile and creation time into the item through format strings. The init block
 * registers the reject and agree buttons as child click views, so taps on them are passed to the
 * adapter's child click listener. convert then picks the row's look from state. Rows in states 2
 * and 3 are dimmed and show a status label in place of the buttons.
 */
package com.callevex.trac.camera.activity.league.review

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueCheckBean
import com.callevex.trac.camera.databinding.ItemLeagueReviewPersonnelBinding

/**
 * <pre>
 * @description: 联赛审核人员列表适配器
 * </pre>
 */
class LeagueReviewPersonnelAdapter :
    BaseQuickAdapter<LeagueCheckBean, BaseViewHolder>(R.layout.item_league_review_personnel) {

    /**
     * Both buttons must be registered here, before any listener is set, or their taps are not
     * reported as child clicks.
     */
    init {
        this.addChildClickViewIds(R.id.tv_reject)
        this.addChildClickViewIds(R.id.tv_agree)
    }

    override fun convert(holder: BaseViewHolder, item: LeagueCheckBean) {
        // The binding wraps the holder's existing item view, so convert writes into recycled
        // views.
        val binding = holder.getViewBinding(ItemLeagueReviewPersonnelBinding::bind)

        // 设置用户名
        binding.tvUserName.text = item.applyUserName

        // 设置角色
        binding.tvRole.text = context.getString(R.string.league_review_role_format).format(
            when (item.leagueGameRoleId) {
                // Role ids 1 to 3 map to fixed labels. Any other id puts an empty string into the
                // role template.
                1 -> context.getString(R.string.league_review_role_super_admin)
                2 -> context.getString(R.string.league_review_role_admin)
                3 -> context.getString(R.string.league_review_role_referee)
                else -> ""
            }
        )

        // 设置手机号
        binding.tvMobile.text =
            context.getString(R.string.league_review_mobile_format).format(item.mobile)

        // 设置时间
        binding.tvTime.text =
            context.getString(R.string.league_review_time_format).format(
                DateUtil.formatDateTimeMinutes(item.gmtCreate ?: 0)
            )

        // Each branch sets alpha, the status label and both buttons. A recycled holder would
        // otherwise keep a finished row's dimming or hidden buttons.
        when (item.state) {
            2 -> {
                // State 2 is handled as already agreed: the row is dimmed to 0.4 and no further
                // action is offered.
                binding.root.alpha = 0.4f
                binding.tvApplyStatus.setVisible()
                binding.tvApplyStatus.setText(R.string.team_check_agreed)
                binding.tvReject.setGone()
                binding.tvAgree.setGone()
            }

            3 -> {
                // State 3 is handled as ignored, with the same dimming and hidden buttons as state
                // 2.
                binding.root.alpha = 0.4f
                binding.tvApplyStatus.setVisible()
                binding.tvApplyStatus.setText(R.string.team_check_ignored)
                binding.tvReject.setGone()
                binding.tvAgree.setGone()
            }

            else -> {
                // Any other state value counts as pending, so it gets full opacity, the reject and
                // agree buttons, and no status label.
                binding.root.alpha = 1.0f
                binding.tvApplyStatus.setGone()
                binding.tvReject.setVisible()
                binding.tvAgree.setVisible()
            }
        }
    }
}
