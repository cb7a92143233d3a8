package com.callevex.trac.camera.activity.match.detail.score.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getDimension2
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MatchScoreRecordBean
import com.callevex.trac.camera.databinding.ItemMatchDetailScoreRecordBinding
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class ScoreRecordAdapter :
    BaseQuickAdapter<MatchScoreRecordBean, BaseViewHolder>(R.layout.item_match_detail_score_record) {

    // 类型
    var gameSportType: Int? = null

    override fun O(holder: BaseViewHolder, item: MatchScoreRecordBean) {
        val itemBinding = holder.getViewBinding(ItemMatchDetailScoreRecordBinding::bind)
        val teamType: String
        if (item.isHomeEvent == true) {
            itemBinding.tvHomeTag.setVisible()
            itemBinding.tvGuestTag.setGone()
            itemBinding.tvContent.background = DrawableCreator.Builder()
                .setSolidColor(U().getColor(R.color.common_color_e9f2ff))
                .setCornersRadius(U().getDimension2(R.dimen.dp8))
                .build()
            teamType = U().getString(R.string.common_home_team)
        } else {
            itemBinding.tvHomeTag.setGone()
            itemBinding.tvGuestTag.setVisible()
            itemBinding.tvContent.background = DrawableCreator.Builder()
                .setSolidColor(U().getColor(R.color.color_fff4e5))
                .setCornersRadius(U().getDimension2(R.dimen.dp8))
                .build()
            teamType = U().getString(R.string.common_guest_team)
        }
        val eventName = item.eventName
        val quarter = item.quarter ?: 0
        val quarterStr: String?
        when (gameSportType) {
            1 -> {
                quarterStr = FormatUtils.instance.getSectionName(quarter)
            }

            2 -> {
                quarterStr = FormatUtils.instance.getGameTypeName(quarter)
            }

            else -> {
                quarterStr = ""
            }
        }
        SpanUtils.with(itemBinding.tvContent)
            .append(quarterStr)
            .setFontSize(U().getDimensionOffset(R.dimen.dp10))
            .append(DateUtil.instance.formatDurationHms(item.natureStartTime ?: 0))
            .setFontSize(U().getDimensionOffset(R.dimen.dp10))
            .append(teamType)
            .setFontSize(U().getDimensionOffset(R.dimen.dp10))
            .append(item.userName ?: "")
            .setFontSize(U().getDimensionOffset(R.dimen.dp10))
            .append(eventName ?: "")
            .setFontSize(U().getDimensionOffset(R.dimen.dp10))
            .create()
    }

    fun updateRecords(
        records: Collection<MatchScoreRecordBean>?,
        gameSportType: Int?
    ) {
        this.gameSportType = gameSportType
        u0(records)
    }

}
