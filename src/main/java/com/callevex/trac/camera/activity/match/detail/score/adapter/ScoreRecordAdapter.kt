/*
 * Binds score-record rows for a match. Each MatchScoreRecordBean becomes one row with a home or
 * guest tag, a tinted rounded background and one styled text line. The owner passes the list and a
 * sport-type value through updateRecords, which stores the value before handing over the list,
 * because convert reads it on every bind to choose how the quarter is labelled.
 */
package com.callevex.trac.camera.activity.match.detail.score.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getDimension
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

    /**
     * Runs for each bound row. A null or false isHomeEvent counts as a guest event, so only an
     * explicit true gives the home tag, the home background colour and the home-team label.
     */
    override fun convert(holder: BaseViewHolder, item: MatchScoreRecordBean) {
        val itemBinding = holder.getViewBinding(ItemMatchDetailScoreRecordBinding::bind)
        val teamType: String
        if (item.isHomeEvent == true) {
            itemBinding.tvHomeTag.setVisible()
            itemBinding.tvGuestTag.setGone()
            itemBinding.tvContent.background = DrawableCreator.Builder()
                .setSolidColor(context.getColor(R.color.common_color_e9f2ff))
                .setCornersRadius(context.getDimension(R.dimen.dp8))
                .build()
            teamType = context.getString(R.string.common_home_team)
        } else {
            itemBinding.tvHomeTag.setGone()
            itemBinding.tvGuestTag.setVisible()
            itemBinding.tvContent.background = DrawableCreator.Builder()
                .setSolidColor(context.getColor(R.color.color_fff4e5))
                .setCornersRadius(context.getDimension(R.dimen.dp8))
                .build()
            teamType = context.getString(R.string.common_guest_team)
        }
        val eventName = item.eventName
        // A null quarter becomes 0. The when below labels it with FormatUtils.getSectionName for
        // sport type 1 and FormatUtils.getGameTypeName for 2, and leaves it empty for null or any
        // other type.
        val quarter = item.quarter ?: 0
        val quarterStr: String?
        when (gameSportType) {
            1 -> {
                quarterStr = FormatUtils.getSectionName(quarter)
            }

            2 -> {
                quarterStr = FormatUtils.getGameTypeName(quarter)
            }

            else -> {
                quarterStr = ""
            }
        }
        // Builds the line from five segments in this order, each at dp10 size: quarter label,
        // natureStartTime through DateUtil.formatDurationHms (0 when null), team label, user name
        // and event name. Missing names become empty strings, and no separators are added.
        SpanUtils.with(itemBinding.tvContent)
            .append(quarterStr)
            .setFontSize(context.getDimensionOffset(R.dimen.dp10))
            .append(DateUtil.formatDurationHms(item.natureStartTime ?: 0))
            .setFontSize(context.getDimensionOffset(R.dimen.dp10))
            .append(teamType)
            .setFontSize(context.getDimensionOffset(R.dimen.dp10))
            .append(item.userName ?: "")
            .setFontSize(context.getDimensionOffset(R.dimen.dp10))
            .append(eventName ?: "")
            .setFontSize(context.getDimensionOffset(R.dimen.dp10))
            .create()
    }

    fun updateRecords(
        records: Collection<MatchScoreRecordBean>?,
        gameSportType: Int?
    ) {
        // This is set before setList because setList rebinds rows and convert reads this field; in
        // the other order, rows would be labelled with the previous sport type.
        this.gameSportType = gameSportType
        setList(records)
    }

}
