/*
 * Binds each GameTimeBean into one league match row, showing the match type, category label, both
 * teams, the time, the match state and the score. The full convert fills the shared fields first,
 * then hands off to the knockout or time layout depending on gameScheduleType. A bind that carries
 * a payload only reruns updateScoreAndState. A score-polling helper is started and cancelled by
 * lifecycle callbacks registered at construction. The trash listener and defaultTagText are set up
 * once per view holder in createBaseViewHolder.
 */
package com.callevex.trac.camera.activity.league.matchlist

import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getColor
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.loadResImage
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.databinding.ItemLeagueMatchTeamInfoBinding
import com.callevex.trac.camera.util.UpdateRealTimeScoreUtil

import com.callevex.common.extension.setDebouncedClickListener

import org.libpag.PAGFile

import androidx.core.content.ContextCompat

/*
 * 赛事列表
 */
class LeagueMatchListAdapter(private val fragment: Fragment) :
    BaseQuickAdapter<GameTimeBean, BaseViewHolder>(R.layout.item_league_match_team_info) {

    /**
     * One polling helper is shared by every row; the lifecycle callbacks below start and cancel
     * its timer, passing it the fragment and this adapter.
     */
    private val realTimeScoreUtil = UpdateRealTimeScoreUtil()

    /**
     * Receives the row's adapter position. When null, knockout rows hide the trash icon, but
     * updateTimeLayout still shows it for rows with no time.
     */
    var onTrashClick: ((position: Int) -> Unit)? = null

    /**
     * Holds the tag text from the layout as first inflated. Knockout rows overwrite tvTag with
     * other strings, so recycled holders need this to restore it in updateTimeLayout.
     */
    private var defaultTagText: CharSequence? = null

    init {
        // Registers the row content so the base adapter's child-click listener fires when it is
        // tapped.
        addChildClickViewIds(R.id.cl_content)
        // The callbacks watch the given fragment's child fragments, not the fragment itself; the
        // false argument limits them to direct children. Each pause cancels the timer and each
        // resume restarts it.
        fragment.childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                    super.onFragmentPaused(fm, f)
                    realTimeScoreUtil.cancelTimer()
                }

                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)
                    realTimeScoreUtil.startTimerGetScoreList(fragment, this@LeagueMatchListAdapter)
                }
            },
            false
        )
    }

    override fun convert(
        holder: BaseViewHolder,
        item: GameTimeBean
    ) {
        val vb = holder.getViewBinding(ItemLeagueMatchTeamInfoBinding::bind)

        vb.ivTrash.setScaleClickArea()

        // 设置比赛类型
        vb.tvMatchType.text = context.getString(
            when (item.gameScheduleType) {
                1 -> R.string.league_match_type_group
                2 -> R.string.league_match_type_knockout
                3 -> R.string.league_match_type_extra_short
                else -> R.string.main_match_league_title
            }
        )

        // 设置 openAI 标签
        vb.tvOpenAiState.setVisibility(if (item.isOpenAi == 1) View.VISIBLE else View.GONE)

        // 若 positionIndex == null: 不显示
        // 若 groupId == 0: 不显示
        // 若 groupId != 0: && positionIndex 显示
        if (item.positionIndex == null) {
            // With no positionIndex the label is the plain category name.
            vb.tvMatchName.text = item.gameScheduleCategoryName
        } else {
            if (item.gameScheduleCategoryId != 0) {
                // With category name "A" and positionIndex 3, this shows "A-3"; a category id of 0
                // shows only the name.
                vb.tvMatchName.text = "${item.gameScheduleCategoryName}-${item.positionIndex}"
            } else {
                vb.tvMatchName.text = item.gameScheduleCategoryName
            }
        }

        // 设置主队信息
        val homeAvatar = item.homeTeamAvatarUrl
        // A null or empty URL skips loading and shows the pending drawable instead.
        if (!homeAvatar.isNullOrEmpty()) {
            vb.ivMyTeamAvatar.loadAvatar(homeAvatar, defaultAvatar = R.drawable.vector_default_avatar)
        } else {
            vb.ivMyTeamAvatar.loadResImage(R.drawable.ic_chart_pending)
        }
        vb.tvMyTeamName.text = item.homeTeamName

        // 设置客队信息
        val awayAvatar = item.awayTeamAvatarUrl
        if (!awayAvatar.isNullOrEmpty()) {
            vb.ivOtherTeamAvatar.loadAvatar(awayAvatar, defaultAvatar = R.drawable.vector_default_avatar)
        } else {
            vb.ivOtherTeamAvatar.loadResImage(R.drawable.ic_chart_pending)
        }
        vb.tvOtherTeamName.text = item.awayTeamName

        // 比分和比赛状态
        updateScoreAndState(vb, item)

        // 根据赛事类型更新具体的UI布局
        if (item.gameScheduleType == 2) {
            // Runs after the shared team fields are bound, so it can replace the names and avatars
            // of teams that are not decided yet.
            updateKnockoutLayout(vb, item)
        } else {
            updateTimeLayout(vb, item)
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: GameTimeBean,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            // An empty payload means a full rebind. Any non-empty payload only refreshes the score
            // and state and leaves names, avatars and layout as they were.
            convert(holder, item)
        } else {
            val vb = holder.getViewBinding(ItemLeagueMatchTeamInfoBinding::bind)
            updateScoreAndState(vb, item)
        }
    }

    fun updateTimeLayout(
        vb: ItemLeagueMatchTeamInfoBinding,
        item: GameTimeBean
    ) {
        val cl = vb.clContent
        // With a time set, the row is the compact 86dp height with no tag or trash. Without one,
        // it is 96dp with a 10dp top margin, an edit icon, the default tag and a visible trash
        // icon. Both branches set every view they touch because holders are recycled.
        if (item.gameTime != null) {
            cl.layoutParams.height = context.getDimensionOffset(R.dimen.dp86)
            ConstraintSet().apply {
                clone(cl)
                setMargin(R.id.view_top_line, ConstraintSet.TOP, 0)
                applyTo(cl)
            }
            vb.tvMatchTime.text = DateUtil.formatHourMinute(item.gameTime ?: 0L)
            vb.tvMatchTime.setDrawable(null)
            vb.tvTag.setGone()
            vb.ivTrash.setGone()
        } else {
            cl.layoutParams.height = context.getDimensionOffset(R.dimen.dp96)
            ConstraintSet().apply {
                clone(cl)
                setMargin(R.id.view_top_line, ConstraintSet.TOP, context.getDimensionOffset(R.dimen.dp10))
                applyTo(cl)
            }
            vb.tvMatchTime.text = "--:--"
            vb.tvMatchTime.setDrawable(ContextCompat.getDrawable(context, R.drawable.ic_edit))

            vb.tvTag.setVisible()
            vb.tvTag.text = defaultTagText
            // Clears any selected state left on the recycled tag view from an earlier bind.
            vb.tvTag.setSelected(false)

            vb.ivTrash.setVisible()
        }
    }

    fun updateKnockoutLayout(
        vb: ItemLeagueMatchTeamInfoBinding,
        item: GameTimeBean
    ) {

        // 显示垃圾桶逻辑：如果设置了删除回调，则根据是否点位确定显示与隐藏
        // 没有设置删除回调，则不显示垃圾桶
        if (onTrashClick != null) {
            // The trash icon is shown only for rows whose positionIndex is null.
            vb.ivTrash.setVisibleIf(item.positionIndex == null)
        } else {
            vb.ivTrash.setGone()
        }

        val cl = vb.clContent

        // A null id and an id of 0 both count as "no team yet".
        val homeTeamId = item.homeTeamId ?: 0L
        val awayTeamId = item.awayTeamId ?: 0L
        val hasHomeTeam = homeTeamId != 0L
        val hasAwayTeam = awayTeamId != 0L
        val hasSchedule = item.gameTime != null

        // The placeholder name is group plus ranking through the format string when both exist,
        // the group name alone when there is no ranking, and otherwise the pending string. The
        // avatar always becomes the pending drawable.
        if (!hasHomeTeam) {
            if (item.homeTeamGroupName != null) {
                if (item.homeTeamRanking != null) {
                    vb.tvMyTeamName.text = String.format(
                        context.getString(R.string.create_match_group_rank_format),
                        item.homeTeamGroupName,
                        item.homeTeamRanking
                    )
                } else {
                    vb.tvMyTeamName.text = item.homeTeamGroupName
                }
            } else {
                vb.tvMyTeamName.setText(R.string.match_chart_team_pending)
            }
            vb.ivMyTeamAvatar.setImageResource(R.drawable.ic_chart_pending)
        }

        if (!hasAwayTeam) {
            if (item.awayTeamGroupName != null) {
                if (item.awayTeamRanking != null) {
                    vb.tvOtherTeamName.text = String.format(
                        context.getString(R.string.create_match_group_rank_format),
                        item.awayTeamGroupName,
                        item.awayTeamRanking
                    )
                } else {
                    vb.tvOtherTeamName.text = item.awayTeamGroupName
                }
            } else {
                vb.tvOtherTeamName.setText(R.string.match_chart_team_pending)
            }
            vb.ivOtherTeamAvatar.setImageResource(R.drawable.ic_chart_pending)
        }

        // Scheduled with both teams hides the tag, and scheduled but missing a team asks for a
        // team. Unscheduled with both teams asks for a time, and unscheduled and missing a team
        // asks for both.
        if (hasSchedule) {
            if (hasHomeTeam && hasAwayTeam) {
                vb.tvTag.setGone()
            } else {
                vb.tvTag.setVisible()
                vb.tvTag.setText(R.string.league_knockout_require_team)
            }
        } else {
            vb.tvTag.setVisible()
            if (hasHomeTeam && hasAwayTeam) {
                vb.tvTag.setText(R.string.league_knockout_require_time)
            } else {
                vb.tvTag.setText(R.string.league_knockout_require_time_team)
            }
        }

        if (hasSchedule) {
            vb.tvMatchTime.text = DateUtil.formatHourMinute(item.gameTime ?: 0L)
            vb.tvMatchTime.setDrawable(null)
        } else {
            vb.tvMatchTime.setText("--:--")
            vb.tvMatchTime.setDrawable(ContextCompat.getDrawable(context, R.drawable.ic_edit))
        }

        // The height and margin depend on the tag visibility chosen above, so this block must stay
        // after the tag logic.
        if (vb.tvTag.visibility == View.VISIBLE) {
            cl.layoutParams.height = context.getDimensionOffset(R.dimen.dp96)
            ConstraintSet().apply {
                clone(cl)
                setMargin(R.id.view_top_line, ConstraintSet.TOP, context.getDimensionOffset(R.dimen.dp10))
                applyTo(cl)
            }
        } else {
            cl.layoutParams.height = context.getDimensionOffset(R.dimen.dp86)
            ConstraintSet().apply {
                clone(cl)
                setMargin(R.id.view_top_line, ConstraintSet.TOP, 0)
                applyTo(cl)
            }
        }
    }

    fun updateScoreAndState(
        vb: ItemLeagueMatchTeamInfoBinding,
        item: GameTimeBean
    ) {
        // 比赛状态（0-未开始，1-进行中，2-已结束）
        if (item.gameTime == null) {
            // With no time the row reads as not started and both scores are hidden. The early
            // return skips scoringState entirely, whatever its value.
            vb.tvMatchState.setText(R.string.main_match_no_start)
            vb.tvMatchState.setTextColor(context.getColorRes(R.color.common_1c1f2a))
            vb.ivPlaying.setGone()
            vb.tvMyTeamScore.setGone()
            vb.tvOtherTeamScore.setGone()
            return
        }

        // State 1 shows the looping playing animation, loading it from assets on each bind. State
        // 2 is "ended" in grey text, and any other value reads as not started.
        if (item.scoringState == 1) {
            vb.tvMatchState.setText(R.string.main_match_in_progress)
            vb.tvMatchState.setTextColor(context.getColorRes(R.color.common_1c1f2a))
            vb.ivPlaying.setVisible()
            vb.ivPlaying.setComposition(PAGFile.Load(context.assets, "pag/icon_video_playing.pag"))
            vb.ivPlaying.setRepeatCount(Int.MAX_VALUE)
            vb.ivPlaying.play()
        } else if (item.scoringState == 2) {
            vb.tvMatchState.setText(R.string.main_match_end)
            vb.tvMatchState.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
            vb.ivPlaying.setGone()
        } else {
            vb.tvMatchState.setText(R.string.main_match_no_start)
            vb.tvMatchState.setTextColor(context.getColorRes(R.color.common_1c1f2a))
            vb.ivPlaying.setGone()
        }

        // Scores appear for every nonzero state, including values outside 1 and 2.
        if (item.scoringState != 0) {
            vb.tvMyTeamScore.setVisible()
            vb.tvOtherTeamScore.setVisible()

            // Missing scores count as 0 for display and for the comparison below.
            val homeOvertimeScore = item.homeOvertimeScore ?: 0
            val homeMainTotalScoreGoals = item.homeScore ?: 0
            val awayMainTotalScoreGoals = item.awayScore ?: 0
            val awayOvertimeScore = item.awayOvertimeScore ?: 0

            // 决定是否显示加时赛比分
            val isShowPenaltyShootOutScore = MathDetailBean.isShowPenaltyShootOutScore(
                item.gameSportType,
                item.scoringModelType,
                item.quarter,
                item.homeOvertimeScore,
                item.awayOvertimeScore
            )

            // When overtime is shown, it follows the main score in parentheses, for example
            // "2(4)".
            val homeScore = StringBuffer()
            homeScore.append("$homeMainTotalScoreGoals")
            if (isShowPenaltyShootOutScore) {
                homeScore.append("(${homeOvertimeScore})")
            }
            vb.tvMyTeamScore.text = homeScore

            val awayScore = StringBuffer()
            awayScore.append("$awayMainTotalScoreGoals")
            if (isShowPenaltyShootOutScore) {
                awayScore.append("(${awayOvertimeScore})")
            }
            vb.tvOtherTeamScore.text = awayScore

            // If either overtime score is positive, the overtime scores decide the leader;
            // otherwise the main scores do. Home 2(4) against away 2(3) compares 4 to 3, so home
            // stays dark and away turns grey. With overtime 0 and 0, main scores 3 against 1 are
            // compared instead.
            val homeScoreValue = homeOvertimeScore.takeIf { it > 0 || awayOvertimeScore > 0 } ?: homeMainTotalScoreGoals
            val awayScoreValue = awayOvertimeScore.takeIf { it > 0 || homeOvertimeScore > 0 } ?: awayMainTotalScoreGoals
            when {
                homeScoreValue > awayScoreValue -> {
                    vb.tvMyTeamScore.setTextColor(context.getColor(R.color.common_1c1f2a))
                    vb.tvOtherTeamScore.setTextColor(context.getColor(R.color.common_color_b0b5ca))
                }
                homeScoreValue < awayScoreValue -> {
                    vb.tvMyTeamScore.setTextColor(context.getColor(R.color.common_color_b0b5ca))
                    vb.tvOtherTeamScore.setTextColor(context.getColor(R.color.common_1c1f2a))
                }
                else -> {
                    // A tie leaves both scores in the dark color.
                    vb.tvMyTeamScore.setTextColor(context.getColor(R.color.common_1c1f2a))
                    vb.tvOtherTeamScore.setTextColor(context.getColor(R.color.common_1c1f2a))
                }
            }

        } else {
            vb.tvMyTeamScore.setGone()
            vb.tvOtherTeamScore.setGone()
        }
    }

    /**
     * This runs once per created holder, so the trash listener is attached once rather than on
     * every bind.
     */
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return super.createBaseViewHolder(view).apply {
            val vb = getViewBinding(ItemLeagueMatchTeamInfoBinding::bind)
            // Only the first created holder supplies the text, and it is captured before any bind
            // changes it.
            if (defaultTagText == null) defaultTagText = vb.tvTag.text
            // Taps are debounced to 500 ms. The visibility check makes a hidden trash icon do
            // nothing, and adapterPosition is read at click time, so it reflects the row's current
            // position.
            vb.ivTrash.setDebouncedClickListener(500) {
                if (vb.ivTrash.isVisible()) onTrashClick?.invoke(adapterPosition)
            }
        }
    }
}
