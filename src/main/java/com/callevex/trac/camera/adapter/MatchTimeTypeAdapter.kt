/*
 * Shows a list of match days: each row has a date header and a nested adapter built from that
 * day's matches. The outer convert passes its isMyMatch and showShareTag values into each inner
 * adapter it creates, so changing them affects only rows bound afterwards. Inner rows show the AI
 * label, the share tag, the state text with a looping animation for live matches, team avatars
 * with a default fallback, and scores for ended matches. Tapping an inner row navigates to the
 * detail route with that match's gameId.
 */
package com.callevex.trac.camera.adapter

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.bean.GameTimeSortDayBean
import com.callevex.trac.camera.databinding.ItemMatchTeamInfoBinding
import com.callevex.trac.camera.databinding.ItemTimeTypeBinding
import com.callevex.trac.camera.util.GameTypeFormatter

import com.callevex.common.utils.ColorUtils
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.loadDrawable
import com.callevex.common.extension.loadUrl
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.visibleOrGone

import org.libpag.PAGFile

import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.TimeFormatter

/**
 * Matches grouped by match day; each group shows its matches in a nested list.
 */
class MatchTimeTypeAdapter constructor(var isMyMatch: Boolean? = null, var showShareTag: Boolean = true):BaseQuickAdapter<GameTimeSortDayBean, BaseViewHolder>(
    R.layout.item_time_type) {

    override fun convert(
        holder: BaseViewHolder,
        item: GameTimeSortDayBean
    ) {
        val viewBinding = holder.getViewBinding(ItemTimeTypeBinding::bind)
        // The tag keeps the raw gameTime value and the text shows the formatted date. A null
        // gameTime leaves the text null.
        viewBinding.tvMatchTime.tag= item?.gameTime
        viewBinding.tvMatchTime.text = item?.gameTime?.let {
            item.gameTime?.let { TimeFormatter.formatDate(it) }
        }
        // A new inner adapter is built on every bind. A null dataList sets the nested adapter to
        // null, so the nested list shows nothing.
        viewBinding!!.rvMatch.adapter = item?.dataList?.let {
            MatchTeamInfoAdapter(it, isMyMatch, showShareTag).apply {
                // The listener indexes the same list given to the inner adapter, so position maps
                // directly to that day's match.
                setOnItemClickListener { adapter, view, position ->
                    RouteNavigator.navigate("/match/detail_activity", "id_key", it[position].gameId)
                }
            }
        }
    }


    /**
     * As an inner class it keeps a reference to the outer adapter. datas is both the displayed
     * data and the size used for the last-row check.
     */
    inner class MatchTeamInfoAdapter constructor(var datas: ArrayList<GameTimeBean>, var isMyMatch: Boolean?, var showShareTag: Boolean) :
        BaseQuickAdapter<GameTimeBean, BaseViewHolder>(R.layout.item_match_team_info,datas){
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: GameTimeBean) {
            var viewBinding = holder.getViewBinding(ItemMatchTeamInfoBinding::bind)
            // The label shows only when isOpenAi is exactly 1. A null or any other value hides it.
            viewBinding.tvOpenAiState.visibleOrGone(item.isOpenAi != null && item.isOpenAi == 1)
            if (showShareTag){
                // The tag is visible unless permissionType is exactly 0, so a null permissionType
                // still shows it. Each branch below sets both the text and isSelected, which keeps
                // a recycled view from carrying the other case's state.
                viewBinding.tvShareTag.visibleOrGone( item.permissionType==null || item.permissionType!=0 )
                if (isMyMatch ==true ){
                    viewBinding.tvShareTag.setText(R.string.common_share)
                    viewBinding.tvShareTag.isSelected = false
                }else{
                    viewBinding.tvShareTag.setText(R.string.common_be_share)
                    viewBinding.tvShareTag.isSelected = true
                }
            }else{
                // When showShareTag is false, the tag is hidden whatever permissionType is.
                viewBinding.tvShareTag.setGone()
            }

            // match type
            viewBinding.tvMatchType.text = GameTypeFormatter.formatGameType(item.gameType)
            // match time
            viewBinding.tvMatchTime.text = TimeFormatter.formatTime(item.gameTime?:0L)
            // match state: 1 in progress, 2 ended, anything else not started
            when(item.scoringState){
                1 -> {
                    viewBinding.tvMatchState.setText(R.string.main_match_in_progress)
                    viewBinding.tvMatchState.setTextColor(ColorUtils.getColorCompat(context,R.color.common_1c1f2a))
                    viewBinding.ivPlaying.setVisible()
                    // The PAG file is loaded from assets on every bind of a live row. A repeat
                    // count of Int.MAX_VALUE keeps it looping.
                    viewBinding.ivPlaying.setComposition(PAGFile.Load(context.assets, "pag/icon_video_playing.pag"));
                    viewBinding.ivPlaying.setRepeatCount(Int.MAX_VALUE)
                    viewBinding.ivPlaying.play();
                }
                2 -> {
                    viewBinding.tvMatchState.setText(R.string.main_match_end)
                    viewBinding.tvMatchState.setTextColor(ColorUtils.getColorCompat(context,R.color.common_color_b0b5ca))
                    viewBinding.ivPlaying.setGone()
                }
                else -> {
                    viewBinding.tvMatchState.setText(R.string.main_match_no_start)
                    viewBinding.tvMatchState.setTextColor(ColorUtils.getColorCompat(context,R.color.common_1c1f2a))
                    viewBinding.ivPlaying.setGone()
                }
            }
            // home team on the left
            if (item?.homeTeamAvatarUrl?.length?:0>0){
                item.homeTeamAvatarUrl?.let {
                    viewBinding.ivMyTeamAvatar.loadUrl(it)
                }
            }else{
                viewBinding.ivMyTeamAvatar.loadDrawable(R.drawable.vector_default_avatar)
            }
            viewBinding.tvMyTeamName.text =item.homeTeamName
            // away team on the right
            if (item?.awayTeamAvatarUrl?.length?:0>0){
                item.awayTeamAvatarUrl?.let {
                    viewBinding.ivOtherTeamAvatar.loadUrl(it)
                }
            }else{
                viewBinding.ivOtherTeamAvatar.loadDrawable(R.drawable.vector_default_avatar)
            }
            viewBinding.tvOtherTeamName.text =item.awayTeamName

            // scores are shown only for ended matches; overtime scores, if any, follow in parentheses
            if (item.scoringState != 2) {
                viewBinding.tvMyTeamScore.setGone()
                viewBinding.tvOtherTeamScore.setGone()
            } else {
                viewBinding.tvMyTeamScore.setVisible()
                viewBinding.tvOtherTeamScore.setVisible()
                // A null score counts as 0.
                var homeOvertimeScore = item.homeOvertimeScore?:0// home overtime score
                var myTeamScore = item.homeScore?:0// home score
                var awayScore =  item.awayScore?:0// away score
                var awayOvertimeScore = item.awayOvertimeScore?:0// away overtime score

                val myBuffer = StringBuffer()
                myBuffer.append(""+ myTeamScore)
                // Overtime counts as present only if either overtime score is above 0. For
                // example, home 80 and away 80 with overtime 5 and 3 show "80(5)" and "80(3)",
                // while a 0–0 overtime shows just the regular scores.
                if (homeOvertimeScore > 0 || awayOvertimeScore > 0)
                    myBuffer.append("("+ homeOvertimeScore +")")
                viewBinding.tvMyTeamScore.text = myBuffer
                val otherBuffer = StringBuffer()
                otherBuffer.append(""+ awayScore)

                if (homeOvertimeScore > 0 || awayOvertimeScore > 0)
                    otherBuffer.append("("+ awayOvertimeScore +")")
                viewBinding.tvOtherTeamScore.text = otherBuffer
                // When overtime is present, the winner is judged by the overtime scores alone. In
                // the example above, 5 beats 3, so home wins.
                val currentMyTeamScore =
                    if (homeOvertimeScore > 0 || awayOvertimeScore > 0) homeOvertimeScore else myTeamScore
                val currentOtherTeamScore =
                    if (homeOvertimeScore > 0 || awayOvertimeScore > 0) awayOvertimeScore else awayScore

                // The higher side gets common_1c1f2a and the lower side common_color_b0b5ca. For
                // example, 90 vs 85 with no overtime colors home dark and away grey. A tie colors
                // both dark.
                if (currentMyTeamScore > currentOtherTeamScore) {
                    viewBinding.tvMyTeamScore.setTextColor(ColorUtils.getColorCompat(context,R.color.common_1c1f2a))
                    viewBinding.tvOtherTeamScore.setTextColor(
                        ColorUtils.getColorCompat(
                            context,
                        R.color.common_color_b0b5ca
                    ))
                } else if (currentMyTeamScore == currentOtherTeamScore) {
                    viewBinding.tvMyTeamScore.setTextColor(ColorUtils.getColorCompat(context,R.color.common_1c1f2a))
                    viewBinding.tvOtherTeamScore.setTextColor(ColorUtils.getColorCompat(context,R.color.common_1c1f2a))
                } else {
                    viewBinding.tvMyTeamScore.setTextColor(ColorUtils.getColorCompat(context,R.color.common_color_b0b5ca))
                    viewBinding.tvOtherTeamScore.setTextColor(ColorUtils.getColorCompat(context,R.color.common_1c1f2a))
                }
            }

            // The bottom divider is hidden only for the item whose position equals the last index
            // of datas.
            viewBinding.viewBottom.visibleOrGone( holder.adapterPosition != datas.size- 1)
        }
    }
}
