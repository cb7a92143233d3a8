/*
 * Renders league rows with a tag telling whether the user created the league, a highlighted
 * background when chosen, the start and end dates, and a detail button. Selection is kept only in
 * each bean's isChoose flag. Tapping a row makes it the sole chosen one, or clears it if it was
 * already chosen, then reports the result through onChooseListener and redraws all rows.
 * getChosenItem returns the first flagged bean, which the activity reads when saving.
 */
package com.callevex.trac.camera.activity.league.choose

import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.databinding.ChooseLeagueItemBinding

class ChooseLeagueAdapter: BaseQuickAdapter<LeagueBean, BaseViewHolder>(R.layout.choose_league_item) {

    /**
     * Gets the chosen bean after each row tap, or null when the tap deselected the row.
     */
    var onChooseListener: ((LeagueBean?) -> Unit)?= null

    /**
     * Returns null when no bean is flagged.
     */
    fun getChosenItem() = data.find { it.isChoose }

    /**
     * Clears flags without calling onChooseListener.
     */
    fun clearChooseState() {
        data.forEach { it.isChoose = false }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: LeagueBean) {
        holder.getViewBinding(ChooseLeagueItemBinding::bind).apply {
            //标签
            tvShareTag.setVisible()
            // Own leagues show the share label with the tag unselected; others show the
            // shared-with label with it selected.
            if (item.isMyCreateLeague()) {
                tvShareTag.setText(R.string.common_share)
                tvShareTag.isSelected = false
            } else {
                tvShareTag.setText(R.string.common_be_share)
                tvShareTag.isSelected = true
            }

            //比赛名字
            tvLeagueName.text = item.leagueGameName

            // The background is rebuilt on every bind because rows are recycled: a chosen row gets
            // a 2dp blue stroke on a light fill, the others a plain grey fill.
            val builder = DrawableCreator.Builder()
                .setCornersRadius(context.getDimension(R.dimen.dp8))
            if (item.isChoose) {
                builder.setStrokeWidth(context.getDimension(R.dimen.dp2))
                    .setStrokeColor(context.getColorRes(R.color.common_color_388bff))
                    .setSolidColor(context.getColorRes(R.color.common_color_e9f2ff))
            } else {
                builder.setSolidColor(context.getColorRes(R.color.color_e5e6ed))
            }
            root.background = builder.build()


            //比赛时间
            tvLeagueTime.text = String.format(
                context.getString(R.string.league_choose_search_league_time_placeholder),
                DateUtil.formatDate(item.leagueGameStartTime ?: 0L),
                DateUtil.formatDate(item.leagueGameEndTime ?: 0L),
            )

            //详情
            ivDetail.setScaleClickArea()
            // Opens the detail screen with the league id and the boolean flag set to true.
            ivDetail.setDebouncedClickListener {
                //前往详情页
                RouteNavigator.navigate("/league/league_detail_activity",
                    "league_game_id", item.leagueGameId,
                    "bool_key", true
                )
            }

            root.setDebouncedClickListener {
                //取消其它所有的选择状态
                data.forEach {
                    // With A chosen, tapping B sets A false and B true; tapping A again gives true
                    // && !true, so every row ends up false.
                    it.isChoose = (item.leagueGameId == it.leagueGameId) && !item.isChoose
                }
                // Reports the selection before redrawing.
                onChooseListener?.invoke(getChosenItem())
                notifyDataSetChanged()
            }
        }
    }
}
