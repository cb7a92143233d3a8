/*
 * Binds each GameTimeBean to an item_match_team_info row: league name, AI tag, share tag, game
 * type, start time, team avatars, names and scores, match state, a tap that opens match details,
 * and a bottom divider when the next row is on the same day. Score and state drawing sits in
 * bindScoreAndState, so binds that carry payloads redo only that part. An UpdateRealTimeScoreUtil
 * timer is given the fragment and this adapter, and is started and cancelled from lifecycle
 * callbacks on the fragment's childFragmentManager.
 */
package com.callevex.trac.camera.adapter.match

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.loadResImage
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.databinding.ItemMatchTeamInfoBinding
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.UpdateRealTimeScoreUtil
import org.libpag.PAGFile
import com.callevex.trac.camera.manager.UserManager

/**
 * 赛事赛程适配器(按日期分组)
 * @param isMyMatch 是否为我的赛事
 * @param showShareTag 是否显示 分享/被分享 标签
 */
class MatchTimeTypeAdapter(
    var isMyMatch: Boolean? = null,
    var showShareTag: Boolean = true,
    private val fragment: Fragment
) :
    BaseQuickAdapter<GameTimeBean, BaseViewHolder>(R.layout.item_match_team_info) {

    // 实时比分获取定时器
    private val realTimeScoreUtil = UpdateRealTimeScoreUtil()

    /**
     * The callback is registered non-recursively on childFragmentManager, so it fires for the
     * host's direct child fragments and not for the host itself. Any child pausing cancels the
     * timer, and any child resuming starts it again.
     */
    init {
        // Fragment生命周期监听
        fragment.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                super.onFragmentPaused(fm, f)
                // 停止定时器
                realTimeScoreUtil.cancelTimer()
            }

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                // 开启定时器
                realTimeScoreUtil.startTimerGetScoreList(fragment, this@MatchTimeTypeAdapter)
            }
        }, false)
    }

    override fun convert(holder: BaseViewHolder, item: GameTimeBean) {
        val binding = holder.getViewBinding(ItemMatchTeamInfoBinding::bind)

        // 根据赛事类型和名称展示联赛名称
        val isLeagueGameType = item.leagueGameType == 1

        val leagueGameName = item.leagueGameName
        // The league name shows only when leagueGameType is 1 and the name is non-empty; a league
        // game with a null or empty name hides it.
        if (leagueGameName != null && leagueGameName.isNotEmpty() && isLeagueGameType) {
            binding.tvLeagueName.text = leagueGameName
            binding.tvLeagueName.setVisible()
        } else {
            binding.tvLeagueName.setGone()
        }
        // The AI tag shows only when isOpenAi is exactly 1; a null or any other value hides it.
        binding.tvOpenAiState.setVisibleIf(item.isOpenAi == 1) // 是否打开AI运镜

        // 根据自己的赛程和分享进行展示逻辑
        if (showShareTag && isLeagueGameType.not()) {
            if (isMyMatch == true) {
                // If getCurrentTeam() is null, this compares teamId with null, so only an item
                // with a null teamId takes this branch. An own-team game shows the unselected
                // share tag when permissionType is anything but 0, null included.
                if (item.teamId == UserManager.getCurrentTeam()?.teamId) {
                    binding.tvShareTag.setVisibleIf(item.permissionType != 0)
                    binding.tvShareTag.setText(R.string.common_share)
                    binding.tvShareTag.setSelected(false)
                } else {
                    binding.tvShareTag.setVisible()
                    // 当前赛程绑定球队不是我的球队, 显示被分享标志
                    binding.tvShareTag.setText(R.string.common_be_share)
                    binding.tvShareTag.setSelected(true)
                }
            } else {
                binding.tvShareTag.setVisible()
                binding.tvShareTag.setText(R.string.common_be_share)
                binding.tvShareTag.setSelected(true)
            }
        } else {
            binding.tvShareTag.setGone()
        }
        // 赛事类型
        binding.tvMatchType.text = FormatUtils.getGameTypeName(item.gameType)
        // 开赛时间
        binding.tvMatchTime.text = DateUtil.formatHourMinute(item.gameTime ?: 0)
        // 主场队伍头像
        val homeTeamAvatarUrl = item.homeTeamAvatarUrl
        // A null or empty URL falls back to the bundled default avatar; the away avatar below
        // follows the same rule.
        if (!homeTeamAvatarUrl.isNullOrEmpty()) {
            binding.ivMyTeamAvatar.loadAvatar(homeTeamAvatarUrl)
        } else {
            binding.ivMyTeamAvatar.loadResImage(R.drawable.vector_default_avatar)
        }
        // 主场队伍名称
        binding.tvMyTeamName.text = item.homeTeamName
        // 客场队伍头像
        val awayTeamAvatarUrl = item.awayTeamAvatarUrl
        if (!awayTeamAvatarUrl.isNullOrEmpty()) {
            binding.ivOtherTeamAvatar.loadAvatar(awayTeamAvatarUrl)
        } else {
            binding.ivOtherTeamAvatar.loadResImage(R.drawable.vector_default_avatar)
        }
        // 客场队伍名称
        binding.tvOtherTeamName.text = item.awayTeamName

        bindScoreAndState(binding, item)

        // 点击
        binding.clContent.setDebouncedClickListener {
            RouteNavigator.navigate(
                "/match/detail_activity",
                "id_key",
                item.gameId
            )
        }

        // 分割线
        var nextTime: Long? = null
        // Compares this row's gameTime with the next item in data, found through the holder's
        // adapter position. Example: games at 10:00 and 15:00 on one day show a divider under the
        // 10:00 row; it is hidden when the next game is on another day or this is the last row.
        if (holder.adapterPosition < data.size - 1) {
            nextTime = data[holder.adapterPosition + 1].gameTime
        }
        if (nextTime != null && DateUtil.isSameDay(item.gameTime, nextTime)) {
            binding.viewBottom.setVisible()
        } else {
            binding.viewBottom.setGone()
        }
    }

    /**
     * With non-empty payloads only score and state are redrawn. The payload contents are not read,
     * because item already holds the new values; an empty list means a full bind.
     */
    override fun convert(holder: BaseViewHolder, item: GameTimeBean, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            val binding = holder.getViewBinding(ItemMatchTeamInfoBinding::bind)
            bindScoreAndState(binding, item)
        }
    }

    /**
     * First sets the state label, its colour and the playing animation from scoringState, then
     * shows or hides both scores and colours the leading side. Both full binds and payload binds
     * call it.
     */
    fun bindScoreAndState(binding: ItemMatchTeamInfoBinding, gameTimeBean: GameTimeBean) {
        when (gameTimeBean.scoringState) {
            // 进行中
            1 -> {
                binding.tvMatchState.setText(R.string.main_match_in_progress)
                binding.tvMatchState.setTextColor(context.getColorRes(R.color.common_1c1f2a))
                binding.ivPlaying.setVisible()
                binding.ivPlaying.composition = PAGFile.Load(context.assets, "pag/icon_video_playing.pag")
                binding.ivPlaying.setRepeatCount(Int.MAX_VALUE)
                binding.ivPlaying.play()
            }

            // 已结束
            2 -> {
                binding.tvMatchState.setText(R.string.main_match_end)
                binding.tvMatchState.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
                binding.ivPlaying.setGone()
            }

            // 未开始
            else -> {
                // Any state other than 1 or 2, null included, is shown as not started.
                binding.tvMatchState.setText(R.string.main_match_no_start)
                binding.tvMatchState.setTextColor(context.getColorRes(R.color.common_1c1f2a))
                binding.ivPlaying.setGone()
            }
        }

        // Scores are hidden only when the state is exactly 0. A null or unknown state shows the
        // not-started label but still shows scores, with missing scores read as 0, giving "0"
        // against "0".
        when (gameTimeBean.scoringState) {
            0 -> {
                binding.tvMyTeamScore.setGone()
                binding.tvOtherTeamScore.setGone()
            }

            else -> {
                binding.tvMyTeamScore.setVisible()
                binding.tvOtherTeamScore.setVisible()

                // 主队得分
                val homeTeamScoreInt = gameTimeBean.homeScore ?: 0
                val homeTeamExtraScoreInt = gameTimeBean.homeOvertimeScore ?: 0
                // 客队得分
                val awayTeamScoreInt = gameTimeBean.awayScore ?: 0
                val awayTeamExtraScoreInt = gameTimeBean.awayOvertimeScore ?: 0

                // 判断是否显示点球分数
                val isShowPenaltyScore = MathDetailBean.isShowPenaltyShootOutScore(
                    gameTimeBean.gameSportType,
                    gameTimeBean.scoringModelType,
                    gameTimeBean.quarter,
                    gameTimeBean.homeOvertimeScore,
                    gameTimeBean.awayOvertimeScore
                )

                // 主队得分
                val homeScoresStr = StringBuffer()
                homeScoresStr.append(homeTeamScoreInt.toString())
                if (isShowPenaltyScore) {
                    homeScoresStr.append("($homeTeamExtraScoreInt)")
                }
                binding.tvMyTeamScore.text = homeScoresStr

                // 客队得分
                val awayScoresStr = StringBuffer()
                awayScoresStr.append(awayTeamScoreInt.toString())
                if (isShowPenaltyScore) {
                    awayScoresStr.append("($awayTeamExtraScoreInt)")
                }
                binding.tvOtherTeamScore.text = awayScoresStr

                // 根据点球/全场得分判断显示字体颜色
                val homeTeamScoreBool = if (homeTeamExtraScoreInt > 0 || awayTeamExtraScoreInt > 0) {
                    homeTeamExtraScoreInt > awayTeamExtraScoreInt
                } else {
                    homeTeamScoreInt > awayTeamScoreInt
                }
                // 根据点球/全场得分判断显示字体颜色
                val awayTeamScoreBool = if (homeTeamExtraScoreInt > 0 || awayTeamExtraScoreInt > 0) {
                    homeTeamExtraScoreInt < awayTeamExtraScoreInt
                } else {
                    homeTeamScoreInt < awayTeamScoreInt
                }
                // The leading side gets the dark colour and the other side grey. Equal deciding
                // scores, such as 1-1 with no overtime, colour both sides dark.
                if (homeTeamScoreBool) {
                    binding.tvMyTeamScore.setTextColor(context.getColorRes(R.color.common_1c1f2a))
                    binding.tvOtherTeamScore.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
                } else if (awayTeamScoreBool) {
                    binding.tvMyTeamScore.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
                    binding.tvOtherTeamScore.setTextColor(context.getColorRes(R.color.common_1c1f2a))
                } else {
                    // 平局情况
                    binding.tvMyTeamScore.setTextColor(context.getColorRes(R.color.common_1c1f2a))
                    binding.tvOtherTeamScore.setTextColor(context.getColorRes(R.color.common_1c1f2a))
                }
            }
        }
    }
}
