/*
 * Binds one list row that sets a home player against an away player for a single statistics rule,
 * showing avatars, names, optional squad numbers and the two values. Each side is filled the same
 * way: a missing avatar falls back to the default drawable, and a missing squad number hides its
 * label. The two values, counted as 0 when null, are then compared to choose the fill and text
 * colours of both score badges. Every view is set on every call, so a recycled row keeps nothing
 * from the item it showed before.
 */
package com.callevex.trac.camera.adapter.statistic.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ManOfMatchBean
import com.callevex.trac.camera.databinding.VideoManOfMatchItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 比赛最佳球员适配器
 */
class ManOfMatchAdapter(dataList: ArrayList<ManOfMatchBean>) :
    BaseQuickAdapter<ManOfMatchBean, BaseViewHolder>(R.layout.video_man_of_match_item, dataList) {

    override fun convert(holder: BaseViewHolder, item: ManOfMatchBean) {
        val binding = holder.getViewBinding(VideoManOfMatchItemBinding::bind)
        //主队
        if (null != item.homeTeamUserAvatar) {
            // The property is read again with `!!` after the null check. This only succeeds while
            // it stays non-null between the two reads.
            binding.ivHomeAvatar.loadAvatar(
                item.homeTeamUserAvatar!!,
                R.drawable.vector_default_avatar
            )
        } else {
            // The default image is set explicitly because a recycled holder would otherwise keep
            // the previous item's avatar.
            binding.ivHomeAvatar.setImageResource(R.drawable.vector_default_avatar)
        }
        binding.tvHomeTeamName.text = item.homeTeamUserName
        if (null != item.homeTeamUserSquadNumber) {
            // The label is made visible again because a recycled row may have hidden it for an
            // item with no number.
            binding.tvHomeSquadNumber.setVisible()
            // The number is converted to text and placed into the shared squad-number format
            // string, so 10 is passed as "10".
            binding.tvHomeSquadNumber.text = String.format(
                context.getString(R.string.common_squad_number),
                item.homeTeamUserSquadNumber.toString()
            )
        } else {
            binding.tvHomeSquadNumber.setGone()
        }
        //事件名称
        binding.tvActionName.text = item.statisticsRuleName
        //客队
        if (null != item.awayTeamUserAvatar) {
            binding.ivAwayAvatar.loadAvatar(
                item.awayTeamUserAvatar!!,
                R.drawable.vector_default_avatar
            )
        } else {
            binding.ivAwayAvatar.setImageResource(R.drawable.vector_default_avatar)
        }
        binding.tvAwayTeamName.text = item.awayTeamUserName
        if (null != item.awayTeamUserSquadNumber) {
            binding.tvAwaySquadNumber.setVisible()
            binding.tvAwaySquadNumber.text = String.format(
                context.getString(R.string.common_squad_number),
                item.awayTeamUserSquadNumber.toString()
            )
        } else {
            binding.tvAwaySquadNumber.setGone()
        }
        //比分竞争
        val homeData = item.homeData ?: 0
        val awayData = item.awayData ?: 0
        binding.tvHomeScore.text = homeData.toString()
        binding.tvAwayScore.text = awayData.toString()
        // Each side needs its own builder because the two badges get different fills, though both
        // use the same dp4 corner radius.
        val homeDrawableCreator =
            DrawableCreator.Builder().setCornersRadius(context.getDimension(R.dimen.dp4))
        val awayDrawableCreator =
            DrawableCreator.Builder().setCornersRadius(context.getDimension(R.dimen.dp4))
        binding.tvHomeScore.background = homeDrawableCreator.build()
        // The higher value gets the highlighted fill and white text, and the lower one gets
        // color_e5e6ed with common_color_3f465f text. For example, home 3 and away 1 highlights
        // home in common_color_388bff.
        if (homeData > awayData) {
            homeDrawableCreator.setSolidColor(context.getColorRes(R.color.common_color_388bff))
            awayDrawableCreator.setSolidColor(context.getColorRes(R.color.color_e5e6ed))
            binding.tvHomeScore.setTextColor(context.getColorRes(R.color.common_color_ffffff))
            binding.tvAwayScore.setTextColor(context.getColorRes(R.color.common_color_3f465f))
        } else if (homeData == awayData) {
            homeDrawableCreator.setSolidColor(context.getColorRes(R.color.common_color_388bff))
            awayDrawableCreator.setSolidColor(context.getColorRes(R.color.common_color_f18d13))
            binding.tvHomeScore.setTextColor(context.getColorRes(R.color.common_color_ffffff))
            binding.tvAwayScore.setTextColor(context.getColorRes(R.color.common_color_ffffff))
        } else {
            homeDrawableCreator.setSolidColor(context.getColorRes(R.color.color_e5e6ed))
            awayDrawableCreator.setSolidColor(context.getColorRes(R.color.common_color_f18d13))
            binding.tvHomeScore.setTextColor(context.getColorRes(R.color.common_color_3f465f))
            binding.tvAwayScore.setTextColor(context.getColorRes(R.color.common_color_ffffff))
        }
        // The drawables are built only after a branch has set the fill colour, so the backgrounds
        // reflect the chosen colours.
        binding.tvHomeScore.background = homeDrawableCreator.build()
        binding.tvAwayScore.background = awayDrawableCreator.build()
    }

}
