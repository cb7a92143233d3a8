/*
 * Binds each LeagueBean in a BaseQuickAdapter list to a league_item row. For every bound row,
 * convert sets the league name with a trailing badge image chosen by isMyCreateLeague, the
 * background by gameSportType, the start–end time range, and a status label. A looping PAG
 * animation is shown only while leagueGameState is 1. The name text and the whole row both call
 * one shared lambda that opens the league detail route with the item.
 */
package com.callevex.trac.camera.activity.main.fragment.match.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.method.LinkMovementMethod
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.databinding.LeagueItemBinding
import com.callevex.trac.camera.util.BitmapUtils
import com.callevex.trac.camera.util.SpanUtils
import com.callevex.common.extension.getBinding
import com.callevex.common.extension.getColor
import com.callevex.common.extension.getDimen
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.show
import org.libpag.PAGFile
import com.callevex.common.utils.DateFormatter
import com.callevex.common.utils.RouteNavigator
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 联赛适配器
 */

class LeagueAdapter : BaseQuickAdapter<LeagueBean, BaseViewHolder>(R.layout.league_item) {


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: LeagueBean) {
        holder.getBinding(LeagueItemBinding::bind).apply {
            // LinkMovementMethod lets clickable spans inside the name text receive touches.
            tvLeagueName.movementMethod = LinkMovementMethod.getInstance()
            val context = tvLeagueName.context
            //取消点击浅灰色问题
            tvLeagueName.highlightColor = getColor(context, android.R.color.transparent)
            // Leagues the user created get the share badge; every other league gets the enjoy
            // badge.
            val drawable = if (item.isMyCreateLeague) R.drawable.small_round_corner_share_icon
            else R.drawable.small_round_corner_enjoy_icon

            // The badge is decoded and scaled on every bind, to the dp36 by dp18 dimensions, so it
            // sits inline with the text.
            val bitmap: Bitmap = BitmapFactory.decodeResource(tvLeagueName.resources, drawable)
            val spanBitmap = BitmapUtils.scale(
                bitmap,
                tvLeagueName.context.getDimen(R.dimen.dp36), tvLeagueName.context.getDimen(
                    R.dimen.dp18
                )
            )
            // A null name becomes empty text, so the row still shows the badge after the dp8 gap.
            SpanUtils.with(tvLeagueName)
                .append(item.leagueGameName ?: "")
                .setSpacing(tvLeagueName.context.getDimen(R.dimen.dp8))
                .appendImage(spanBitmap)
                .create()
            // Only types 1 and 2 set a background; any other value leaves the row's current
            // background unchanged.
            when (item.gameSportType) {
                //根据游戏类型设置item背景

                1 -> {
                    root.setBackgroundResource(R.drawable.league_football_item_bg)
                }

                2 -> {
                    root.setBackgroundResource(R.drawable.league_basketball_item_bg)
                }
            }
            //联赛时间
            tvLeagueTime.text = String.format(
                this@LeagueAdapter.context.getString(R.string.main_match_league_time_placeholder),
                DateFormatter.format(item.leagueGameStartTime ?: 0L),
                DateFormatter.format(item.leagueGameEndTime ?: 0L)
            )

            // The name click and the row click share this, so both open the same detail route,
            // passing the whole item under the league_bean key.
            val jumpLeagueDetailCallBack: () -> Unit = {

                RouteNavigator.navigate(
                    "/league/league_detail_activity",
                    "league_bean",
                    item
                )
            }

            //联赛名称点击事件
            tvLeagueName.setOnClickListener {
                jumpLeagueDetailCallBack()
            }

            root.setDebouncedClickListener {
                //跳转到联赛详情
                jumpLeagueDetailCallBack()
            }

            // State 1 is in progress, 2 is ended, and any other value is shown as not started.
            when(item.leagueGameState){
                1->{
                    tvStatus.setText(R.string.main_match_in_progress)
                    tvStatus.setTextColor(getColor(this@LeagueAdapter.context, R.color.common_1c1f2a))
                    ivPlaying.show()
                    // The PAG file is loaded from assets each time a row binds in state 1; a
                    // repeatCount of Int.MAX_VALUE keeps it looping.
                    ivPlaying.composition = PAGFile.Load(this@LeagueAdapter.context.assets, "pag/icon_video_playing.pag")
                    ivPlaying.repeatCount = Int.MAX_VALUE
                    ivPlaying.play()

                }
                2->{
                    tvStatus.setText(R.string.main_match_end)
                    tvStatus.setTextColor(getColor(this@LeagueAdapter.context, R.color.common_color_b0b5ca))
                    // The animation view is hidden here because a recycled row may have shown it
                    // for an in-progress league.
                    ivPlaying.setGone()
                }
                else->{
                    tvStatus.setText(R.string.main_match_no_start)
                    tvStatus.setTextColor(getColor(this@LeagueAdapter.context, R.color.common_1c1f2a))
                    ivPlaying.setGone()

                }
            }
        }
    }

}
