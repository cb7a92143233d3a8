/*
 * Binds a row comparing the home and away values for one statistics rule. It shows both numbers,
 * dims the losing side's progress bar, and scales both bars against the sum of the two values.
 */
package com.callevex.trac.camera.adapter.statistic.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ManOfMatchBean
import com.callevex.trac.camera.databinding.TeamContrastScoreItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 团队对比成绩适配器
 */
class TeamContrastAdapter(dataList: ArrayList<ManOfMatchBean>) :
    BaseQuickAdapter<ManOfMatchBean, BaseViewHolder>(R.layout.team_contrast_score_item, dataList) {

    override fun convert(holder: BaseViewHolder, item: ManOfMatchBean) {
        val binding = holder.getViewBinding(TeamContrastScoreItemBinding::bind)
        //事件名称
        binding.tvActionName.text = item.statisticsRuleName
        //数据竞争
        val homeData = item.homeData ?: 0
        val awayData = item.awayData ?: 0
        binding.tvHomeScore.text = homeData.toString()
        binding.tvAwayScore.text = awayData.toString()
        // Both bars are reset to fully opaque first because recycled rows may still carry the
        // dimming from an earlier item.
        binding.pbHomeTeam.alpha = 1f
        binding.pbAwayTeam.alpha = 1f
        // Home 5 and away 2 dims the away bar to half alpha. A tie leaves both bars opaque.
        if (homeData > awayData) {
            binding.pbAwayTeam.alpha = 0.5f
        } else if (homeData < awayData) {
            binding.pbHomeTeam.alpha = 0.5f
        }
        // Both bars share the total as their maximum, so their lengths add up to the full range.
        // For 5 and 2 the max is 7, home fills 5/7 and away fills 2/7. When both values are 0, max
        // and progress are both 0.
        val totalData = homeData + awayData
        binding.pbHomeTeam.max = totalData
        binding.pbHomeTeam.progress = homeData
        binding.pbAwayTeam.max = totalData
        binding.pbAwayTeam.progress = awayData
    }

}
