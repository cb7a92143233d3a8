/*
 * Lays out a knockout bracket as an abstract FrameLayout, placing team cards and round labels at
 * absolute positions scaled from a 375-unit-wide design. It keeps one MatchChartConfigBean per
 * MatchChartPosition in mTeamData and one label view per position in positionViews. Subclasses
 * call the add* layout methods, which inflate each card once, attach click handlers and place it;
 * a later call for the same position only restyles the existing card. setTeam, updateGameTimes and
 * resetTeams change the beans, then refreshView picks the horizontal, vertical or final style
 * method by the bean's binding class, and that method turns the card style into visibility, text,
 * image and alpha. enterDisplayMode saves styles and label alphas before forcing DISPLAY, so
 * restoreSnapshot has to come after it to bring them back.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.callevex.common.extension.loadAvatar
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.bean.MatchChartConfigBean
import com.callevex.trac.camera.bean.PreGenerateGameBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.constant.CommonConstant.MatchChartCardStyle
import com.callevex.trac.camera.constant.CommonConstant.MatchChartPosition
import com.callevex.trac.camera.databinding.ViewMatchChartDoubleHorizontalTeamBinding
import com.callevex.trac.camera.databinding.ViewMatchChartDoubleVerticalTeamBinding
import com.callevex.trac.camera.databinding.ViewMatchChartFinalTeamBinding
import com.callevex.trac.camera.databinding.ViewMatchChartTagBinding

/**
 * Abstract base class for match chart views, managing team cards and position labels.
 *
 * Sizes are given in design dp based on a 375dp wide design and converted with [dpToPx].
 * Card sizes: horizontal 335dp x 36dp, vertical 150dp x 72dp, final 240dp x 72dp.
 */
abstract class MatchChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Style snapshot before entering display mode, for restoring via [restoreSnapshot].
     */
    private var styleSnapshot: Map<MatchChartPosition, MatchChartCardStyle>? = null

    /**
     * View alpha snapshot before entering display mode, for restoring via [restoreSnapshot].
     */
    private var alphaSnapshot: Map<MatchChartPosition, Float>? = null

    /**
     * Callback for team operations in chart, including click and count change.
     */
    var onChartTeamListener: OnChartItemClickListener? = null

    /**
     * Holds team binding types and data.
     */
    private val mTeamData = HashMap<MatchChartPosition, MatchChartConfigBean>()

    /**
     * Holds position label views.
     */
    private val positionViews = HashMap<MatchChartPosition, View>()

    /**
     * Callback interface for team operations in chart.
     */
    interface OnChartItemClickListener {

        /**
         * Response to a click on a team slot.
         *
         * @param position Position of the chart for click.
         * @param isHome Whether click on home team.
         * @param currentTeamId Current team ID selected.
         */
        fun onTeamItemClick(position: MatchChartPosition, isHome: Boolean, currentTeamId: Long?)

        /**
         * Response to team count change.
         */
        fun onTeamCountChange()
    }


    // ==================== Public Methods ====================

    /**
     * Return all team data by position.
     */
    fun getTeamData(): Map<MatchChartPosition, MatchChartConfigBean> = mTeamData

    /**
     * Set team for a specific position and update view.
     *
     * @param position Target match chart position.
     * @param item Team to set, or null to clear.
     * @param isHome true for home, false for away.
     */
    fun setTeam(position: MatchChartPosition, item: TeamBean?, isHome: Boolean) {
        // Positions that no add* layout method has created have no bean, so the call silently does
        // nothing for them and the listener is not notified.
        val data = mTeamData[position] ?: return
        if (isHome) {
            data.homeTeam = item
        } else {
            data.awayTeam = item
        }
        // Only this card is redrawn and its style is kept. In ADD style a new team shows with its
        // edit icon, and passing null brings back the add icon and append text.
        refreshView(data)
        // The count callback fires even when the same team is set again or an already empty side
        // is cleared.
        notifyTeamCountChange()
    }

    /**
     * Return all team IDs currently on chart.
     *
     * @return List of checked team IDs.
     */
    fun getAllPutTeamIds(): List<Long> {
        // Duplicates are kept, so a team placed in two slots appears twice. The order follows
        // HashMap iteration, not bracket order.
        val putTeamIdSet = mutableListOf<Long>()
        mTeamData.forEach { (position, configBean) ->
            configBean.homeTeam?.let {
                putTeamIdSet.add(it.teamId)
            }
            configBean.awayTeam?.let {
                putTeamIdSet.add(it.teamId)
            }
        }

        // Empty when no card holds a team or when no card has been added yet.
        return putTeamIdSet
    }

    /**
     * Clear all team selections and reset view to pending.
     */
    fun resetTeams() {
        // The outermost round is the ring with the largest value. maxBy throws
        // NoSuchElementException when mTeamData is empty, so this must run after the cards are
        // laid out. Example: with rings 3, 2, 1 and 0 present, only the ring-3 cards become ADD
        // and all others become PENDING.
        val maxRing = mTeamData.keys.maxBy { it.ring }
        mTeamData.forEach { (position, configBean) ->
            configBean.gameTimeBean = null
            configBean.homeTeam = null
            configBean.awayTeam = null
            // Rings are compared by value, not by position, so every card in the outermost round
            // becomes editable again, not only the one maxBy returned.
            if (position.ring == maxRing.ring) {
                configBean.style = MatchChartCardStyle.ADD
            } else {
                configBean.style = MatchChartCardStyle.PENDING
            }

        }


        /**
         * If only the final label exists, keep it fully visible.
         * */
        if (positionViews.size == 1 && positionViews.containsKey(MatchChartPosition._2Enter1)) {
            val trophy = positionViews[MatchChartPosition._2Enter1] ?: run {
                refreshAllViews()
                notifyTeamCountChange()
                return
            }
            trophy.alpha = 1f
            refreshAllViews()
            notifyTeamCountChange()
            return
        }

        positionViews.forEach { (position, positionView) ->
            positionView.alpha = 0.3f
        }

        // Redrawing comes after the data and label alphas change, so each card's style method sees
        // the cleared teams and the new styles.
        refreshAllViews()
        notifyTeamCountChange()

    }

    /**
     * Return true if any team or ranking exists in the chart.
     *
     * @return true if any slot has a team or a ranking.
     */
    fun hasAnyTeamOrRanking(): Boolean {
        // Rankings are read only from gameTimeBean, so a card whose game time lists a ranking but
        // has no team still counts. A TeamBean's own indexRanking is not checked here.
        return mTeamData.values.any {
            it.homeTeam != null || it.gameTimeBean?.homeTeamRanking != null
                    || it.awayTeam != null || it.gameTimeBean?.awayTeamRanking != null
        }
    }

    /**
     * Return whether any add-slot has at least one team assigned.
     *
     * @return true if there is such assignment.
     */
    fun hasAddableTeam(): Boolean {
        // Only cards in ADD style are counted. A card holding teams in PENDING, MATCH_NO_START,
        // MATCH_HAS_START or DISPLAY style does not count, and every card is visited even after
        // the first match.
        var count = 0
        mTeamData.forEach { (position, configBean) ->
            if (configBean.style == MatchChartCardStyle.ADD &&
                (configBean.homeTeam != null || configBean.awayTeam != null)
            ) {
                count++
            }
        }

        return count > 0
    }

    /**
     * Return confirmed team data as game beans with rankings.
     *
     * @return Map of positions to pre-generate game beans.
     */
    fun getConfirmTeamData(): Map<MatchChartPosition, PreGenerateGameBean> {
        // Cards with no team on either side are skipped, so the map can be empty or smaller than
        // the number of cards on the chart.
        val data = HashMap<MatchChartPosition, PreGenerateGameBean>()
        mTeamData.forEach { (position, configBean) ->

            val homeTeam = configBean.homeTeam
            val awayTeam = configBean.awayTeam

            if (homeTeam == null && awayTeam == null) {
                return@forEach
            }

            val homeId = homeTeam?.teamId
            val awayId = awayTeam?.teamId
            // Argument order here is away ID, home ID, then the position's index. A missing side
            // passes a null ID.
            val preBean = PreGenerateGameBean(
                awayId, homeId, position.index
            )

            // A team with rankingStatus 1 sends no group or ranking. Any other status copies both,
            // and a null team copies nulls. Example: a home team with rankingStatus 0,
            // leagueGameGroupId 7 and indexRanking 2 gives homeTeamGroupId 7 and homeTeamRanking
            // 2.
            val isHomeRenking = homeTeam?.rankingStatus == 1
            if (!isHomeRenking) {
                preBean.homeTeamGroupId = homeTeam?.leagueGameGroupId
                preBean.homeTeamRanking = homeTeam?.indexRanking
            }

            // Same rule for the away side: with rankingStatus 1 the away group ID and ranking stay
            // unset on the bean.
            val isAWayRenking = awayTeam?.rankingStatus == 1
            if (!isAWayRenking) {
                preBean.awayTeamGroupId = awayTeam?.leagueGameGroupId
                preBean.awayTeamRanking = awayTeam?.indexRanking
            }
            data[position] = preBean
        }

        return data
    }

    /**
     * Update chart with game times from schedule data.
     *
     * @param list List of game times to update.
     */
    fun updateGameTimes(list: List<GameTimeBean>) {
        // Each entry is matched to a card by category and position index. Entries that map to no
        // position, or to a position without a card, are skipped without error.
        list.forEach { gameTime ->

            val position = findPosition(gameTime.gameScheduleCategoryId, gameTime.positionIndex) ?: return@forEach
            val configBean = mTeamData[position] ?: return@forEach

            // The game time is stored first so that setTeamName and isHomeWinner can later read
            // group names, rankings and the winner flag from it.
            configBean.gameTimeBean = gameTime

            // A null or zero ID both mean no team. Otherwise a new TeamBean replaces any team
            // picked earlier. It is built from only the ID, the name (an empty string if absent)
            // and the avatar URL, so its other fields take the TeamBean defaults.
            val homeTeamId = gameTime.homeTeamId ?: 0L
            if (homeTeamId == 0L) {
                configBean.homeTeam = null
            } else {
                configBean.homeTeam = TeamBean(
                    homeTeamId, gameTime.homeTeamName ?: "", teamAvatarUrl = gameTime.homeTeamAvatarUrl
                )
            }

            val awayTeamId = gameTime.awayTeamId ?: 0L
            if (awayTeamId == 0L) {
                configBean.awayTeam = null
            } else {
                configBean.awayTeam = TeamBean(
                    awayTeamId, gameTime.awayTeamName ?: "", teamAvatarUrl = gameTime.awayTeamAvatarUrl
                )
            }

            // Style follows the pair. A missing side gives PENDING. With both sides present, a
            // scoringState that is non-null and non-zero gives MATCH_HAS_START, and null or 0
            // gives MATCH_NO_START. Example: both teams set with scoringState 2 gives
            // MATCH_HAS_START.
            val scoringState = gameTime.scoringState
            if (configBean.homeTeam == null || configBean.awayTeam == null) {
                configBean.style = MatchChartCardStyle.PENDING
            } else {
                if (scoringState != null && scoringState != 0) {
                    configBean.style = MatchChartCardStyle.MATCH_HAS_START
                } else {
                    configBean.style = MatchChartCardStyle.MATCH_NO_START
                }
            }

            // The label is lit when at least one side has a team and dimmed to 0.3 otherwise. A
            // position with no registered label is left alone.
            if (configBean.homeTeam != null || configBean.awayTeam != null) {
                positionViews[position]?.alpha = 1f
            } else {
                positionViews[position]?.alpha = 0.3f
            }

        }

        //任一方没有战队的格子都设为待定状态
        mTeamData.forEach { (position, configBean) ->
            if (configBean.homeTeam == null || configBean.awayTeam == null) {
                // This second pass covers every card, including those no entry in the list
                // touched. Any card with a missing side, even one left in ADD or a MATCH style,
                // drops to PENDING, and cards with both teams keep their style.
                configBean.style = MatchChartCardStyle.PENDING
            }
        }

        // The listener is told before the redraw; refreshAllViews then shows every card in its
        // final style.
        notifyTeamCountChange()
        refreshAllViews()
    }

    /**
     * Enter passive display mode where all cards become non-clickable.
     * Saves current styles and alphas for later restoration.
     */
    fun enterDisplayMode() {
        // 保存当前样式快照（在设置 DISPLAY 之前完成）
        styleSnapshot = mTeamData.mapValues { it.value.style }.toMutableMap()
        // Only labels registered in positionViews are saved. Card alpha is not saved, because the
        // style methods recompute it on restore. Calling enterDisplayMode twice overwrites both
        // snapshots with display-mode values.
        alphaSnapshot = positionViews.mapValues { it.value.alpha }.toMutableMap()
        // In DISPLAY style every card's click handlers return early, since they act only in ADD
        // style, and the swap button is hidden.
        mTeamData.forEach { (_, configBean) ->
            // 强制所有样式改为 DISPLAY（无论当前是什么）
            configBean.style = MatchChartCardStyle.DISPLAY
        }
        // Labels go to full alpha after the redraw; their earlier dimmed state lives only in
        // alphaSnapshot.
        refreshAllViews()
        // 重置 alpha 为 1
        positionViews.forEach { (_, positionView) ->
            positionView.alpha = 1f
        }
    }

    /**
     * Restore previously saved snapshots of styles and alphas.
     */
    fun restoreSnapshot() {
        // 恢复样式快照
        mTeamData.forEach { (position, bean) ->
            val saved = styleSnapshot?.get(position)
            // Cards with no saved style keep their current style. This covers cards added after
            // the snapshot, and every card if enterDisplayMode never ran. The snapshot is not
            // cleared, so a later restore applies the same styles again.
            if (saved != null) bean.style = saved
        }

        // 刷新所有 view 确保 style 生效
        refreshAllViews()

        // 恢复 alpha
        positionViews.forEach { (position, view) ->
            val savedAlpha = alphaSnapshot?.get(position)
            // A label missing from the snapshot goes to full alpha instead of keeping its current
            // value.
            view.alpha = savedAlpha ?: 1f
        }
    }

    // ==================== Internal Methods ====================

    /**
     * Notify listener of team count change, when add or remove team.
     */
    protected fun notifyTeamCountChange() {
        // Logged at error level, tagged with the concrete subclass name, on every count change.
        Log.e("MathChartView", "${javaClass.simpleName} onTeamCountChange")
        // Does nothing when no listener is set.
        onChartTeamListener?.onTeamCountChange()
    }

    /**
     * Notify listener of team click event.
     */
    protected fun notifyTeamItemClick(
        position: MatchChartPosition, isHome: Boolean, currentTeamId: Long?
    ) {
        Log.e(
            "MathChartView",
            "${javaClass.simpleName} onTeamItemClick $position $isHome $currentTeamId"
        )
        // currentTeamId is null when the tapped side holds no team.
        onChartTeamListener?.onTeamItemClick(position, isHome, currentTeamId)
    }

    /**
     * 将设计稿 dp 转 px，基准 375dp（设计稿宽度）
     */
    protected fun Number.dpToPx(): Float {
        // Scales by screen width, not density: design units / 375 × widthPixels. Example: on a
        // 1080px-wide screen 335 gives 964.8 and 36 gives 103.68, which callers truncate to 964
        // and 103. The same design value therefore changes with screen width and orientation.
        return this.toFloat() / 375f * context.resources.displayMetrics.widthPixels
    }

    /**
     * 添加文字标签 View 到容器，自动设置宽高和位置
     */
    protected fun addTagView(left: Number, top: Number, width: Number, textRes: Int) {
        // Inflated without a parent, so addViewAtBounds supplies the layout params. The root is
        // used directly as the text holder.
        val binding = ViewMatchChartTagBinding.inflate(LayoutInflater.from(context))
        binding.root.setText(textRes)
        // Height is fixed at 14 design units; only width and position come from the caller.
        addViewAtBounds(binding.root, width, 14, left, top)
    }

    /**
     * 添加 View 到指定位置，宽高自适应
     */
    protected fun addViewAtPosition(view: View, left: Number, top: Number) {
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            // Margins are measured from the FrameLayout's top-left corner, so with default gravity
            // they work as absolute design coordinates.
            leftMargin = left.dpToPx().toInt()
            topMargin = top.dpToPx().toInt()
        }
        addView(view, params)
    }

    /**
     * 添加 View 并设置宽高和位置
     */
    protected fun addViewAtBounds(
        view: View, width: Number, height: Number, left: Number, top: Number
    ) {
        // Both size and margins are truncated after scaling. Example on a 1080px-wide screen:
        // width 150 gives 432 and height 72 gives 207 (207.36 truncated).
        val params = LayoutParams(
            width.dpToPx().toInt(), height.dpToPx().toInt()
        ).apply {
            leftMargin = left.dpToPx().toInt()
            topMargin = top.dpToPx().toInt()
        }
        addView(view, params)
    }

    /**
     * Find the position enum for a given game schedule category and position index.
     *
     * @param gameScheduleCategoryId Schedule category ID.
     * @param positionIndex Index of the position.
     * @return Matching [MatchChartPosition] or null.
     */
    private fun findPosition(
        gameScheduleCategoryId: Int?, positionIndex: Int?
    ): MatchChartPosition? {
        // 根据 categoryId 和 positionIndex 查找对应的 position
        return when (gameScheduleCategoryId) {
            // Category 3 maps to the _16Enter8 slots, 2 to _8Enter4, 1 to _4Enter2 and 0 to
            // _2Enter1. Indices start at 1. A null or unknown category, or an index beyond that
            // round's slot count, returns null, and the caller then drops the game time.
            3 -> when (positionIndex) { // 16 进 8
                1 -> MatchChartPosition._16Enter8_1
                2 -> MatchChartPosition._16Enter8_2
                3 -> MatchChartPosition._16Enter8_3
                4 -> MatchChartPosition._16Enter8_4
                5 -> MatchChartPosition._16Enter8_5
                6 -> MatchChartPosition._16Enter8_6
                7 -> MatchChartPosition._16Enter8_7
                8 -> MatchChartPosition._16Enter8_8
                else -> null
            }

            2 -> when (positionIndex) { // 8 进 4
                1 -> MatchChartPosition._8Enter4_1
                2 -> MatchChartPosition._8Enter4_2
                3 -> MatchChartPosition._8Enter4_3
                4 -> MatchChartPosition._8Enter4_4
                else -> null
            }

            1 -> when (positionIndex) { // 4 进 2
                1 -> MatchChartPosition._4Enter2_1
                2 -> MatchChartPosition._4Enter2_2
                else -> null
            }

            // The _2Enter1 round has a single slot, so only index 1 matches.
            0 -> when (positionIndex) { // 2 进 1
                1 -> MatchChartPosition._2Enter1
                else -> null
            }

            else -> null
        }
    }

    /**
     * Return whether the home team is the winner from the bean.
     *
     * @param item Config bean containing game time.
     * @return `true` for home team, `false` for away, or null.
     */
    protected fun isHomeWinner(item: MatchChartConfigBean): Boolean? {
        // Null when there is no game time or it carries no winner flag. Every caller then hides
        // both winner icons.
        return item.gameTimeBean?.isHomeMatchWinner
    }

    // ==================== Private Methods ====================

    /**
     * Bind team data to avatar and text views, showing group rankings if needed.
     *
     * @param item Config bean with team data.
     * @param view Text view to set name or ranking.
     * @param iv Image view for avatar.
     * @param isHome true for home team.
     */
    private fun bindTeam(
        item: MatchChartConfigBean, view: TextView, iv: ImageView, isHome: Boolean
    ) {
        // Three cases. A team with an indexRanking and a group name shows the formatted group/rank
        // text with the pending icon instead of its avatar. A ranked team without a group name
        // shows its name and avatar. An unranked team shows its name and avatar, and a null team
        // gives empty text and the default avatar.
        val team = if (isHome) item.homeTeam else item.awayTeam

        if (team?.indexRanking != null) {

            if (team.leagueGameGroupName != null) {
                // Fills the shared format resource with the group name first and the ranking
                // second; the surrounding template adds nothing to the formatted string.
                view.text = "${
                    String.format(
                        context.getString(R.string.create_match_group_rank_format),
                        team.leagueGameGroupName,
                        team.indexRanking
                    )
                }"
                iv.setImageResource(R.drawable.ic_chart_pending)
            } else {
                view.text = team.teamName
                setTeamAvatar(iv, team.teamAvatarUrl)
            }

        } else {
            view.text = team?.teamName
            setTeamAvatar(iv, team?.teamAvatarUrl)
        }
    }

    /**
     * Load team avatar into image view or use placeholder.
     *
     * @param iv Image view for avatar.
     * @param teamAvatarUrl Avatar URL.
     */
    private fun setTeamAvatar(iv: ImageView, teamAvatarUrl: String?) {
        // A null or empty URL sets the default avatar directly with no load. Otherwise loadAvatar
        // gets the same default drawable for both of its drawable arguments.
        if (teamAvatarUrl.isNullOrEmpty()) {
            iv.setImageResource(R.drawable.vector_default_avatar)
        } else {
            iv.loadAvatar(
                teamAvatarUrl, R.drawable.vector_default_avatar, R.drawable.vector_default_avatar
            )
        }
    }

    /**
     * Set text for a team slot without team, showing group and ranking if known.
     *
     * @param item Config bean with game time.
     * @param view Text view to update.
     * @param isHome true for home side.
     * @param isTreatWith true to use the pending description text.
     */
    private fun setTeamName(
        item: MatchChartConfigBean,
        view: TextView,
        isHome: Boolean,
        isTreatWith: Boolean = false
    ) {
        // Text precedence for an empty side is: group name with ranking, then the group name
        // alone, then a pending string. isTreatWith, which DISPLAY style passes, picks the pending
        // description over the short pending text, both when there is no game time and when it has
        // no group.
        if (item.gameTimeBean != null) {
            item.gameTimeBean?.apply {
                val groupName = if (isHome) homeTeamGroupName else awayTeamGroupName
                val ranking = if (isHome) homeTeamRanking else awayTeamRanking
                if (groupName != null) {
                    if (ranking != null) {
                        view.text = "${
                            String.format(
                                context.getString(R.string.create_match_group_rank_format),
                                groupName,
                                ranking
                            )
                        }"
                    } else {
                        view.setText(groupName)
                    }
                } else {
                    view.setText(if (isTreatWith) R.string.match_chart_team_pending_desc else R.string.match_chart_team_pending)
                }
            }
        } else {
            view.setText(if (isTreatWith) R.string.match_chart_team_pending_desc else R.string.match_chart_team_pending)
        }
    }

    /**
     * Dim a list of views to 30% alpha.
     *
     * @param views Vararg views to dim.
     */
    private fun dimViews(vararg views: View) {
        // 0.3 is the same dimmed alpha the labels use, so dimmed cards and labels match.
        views.forEach { it.alpha = 0.3f }
    }

    /**
     * Restore alpha of a list of views to 100%.
     *
     * @param views Vararg views to show.
     */
    private fun showViews(vararg views: View) {
        views.forEach { it.alpha = 1f }
    }

    /**
     * Swap home and away teams in the config bean.
     *
     * @param item Config bean to swap.
     */
    private fun swapTeams(item: MatchChartConfigBean) {
        // Only the TeamBeans move. gameTimeBean, with its per-side group, ranking and winner flag,
        // stays as is.
        val temp = item.homeTeam
        item.homeTeam = item.awayTeam
        item.awayTeam = temp
    }

    /**
     * Refresh all team views based on current data and styles.
     */
    private fun refreshAllViews() {
        // Every card is redrawn in HashMap order. Each redraw resets visibility, text, images and
        // alpha from the bean, so no view state carries over between styles.
        mTeamData.forEach { (_, configBean) ->
            refreshView(configBean)
        }
    }

    /**
     * Update view styles and content based on card style.
     *
     * @param item Config bean to refresh.
     */
    private fun refreshView(item: MatchChartConfigBean) {

        // Chooses the style method by the binding class stored when the card was created. bind()
        // wraps the existing root view without inflating, and a vbCls matching none of the three
        // classes draws nothing.
        when (item.vbCls) {
            ViewMatchChartDoubleVerticalTeamBinding::class.java -> {
                val binding = ViewMatchChartDoubleVerticalTeamBinding.bind(item.view)
                applyVerticalStyle(binding, item)
            }

            ViewMatchChartDoubleHorizontalTeamBinding::class.java -> {
                val binding = ViewMatchChartDoubleHorizontalTeamBinding.bind(item.view)
                applyHorizontalStyle(binding, item)
            }

            ViewMatchChartFinalTeamBinding::class.java -> {
                val binding = ViewMatchChartFinalTeamBinding.bind(item.view)
                applyFinalStyle(binding, item)
            }

        }
    }

    /**
     * Apply horizontal match chart style based on the card style.
     *
     * @param binding Horizontal team view binding.
     * @param item Config bean with style.
     */
    private fun applyHorizontalStyle(
        binding: ViewMatchChartDoubleHorizontalTeamBinding, item: MatchChartConfigBean
    ) {
        // ADD is the only editable style. Edit icons show on each filled side, and the swap button
        // is visible but tinted white only when both sides are filled. Empty sides show the add
        // icon and the append text.
        when (item.style) {
            MatchChartCardStyle.ADD -> {
                binding.viewHome.ivEditTeam.visibility =
                    if (item.homeTeam == null) View.GONE else View.VISIBLE
                binding.viewAway.ivEditTeam.visibility =
                    if (item.awayTeam == null) View.GONE else View.VISIBLE
                binding.viewHome.ivTeamWinner.visibility = View.GONE
                binding.viewAway.ivTeamWinner.visibility = View.GONE
                binding.ivSwitch.visibility = View.VISIBLE
                binding.ivSwitch.imageTintList = ColorStateList.valueOf(

                    if (item.homeTeam != null && item.awayTeam != null) {
                        Color.WHITE
                    } else {
                        context.getColor(R.color.common_color_7b84a7)
                    }

                )


                if (item.homeTeam == null) {
                    binding.viewHome.ivTeam.setImageResource(R.drawable.ic_chart_add_team)
                    binding.viewHome.tvTeam.setText(context.getString(R.string.common_append))
                } else {
                    bindTeam(item, binding.viewHome.tvTeam, binding.viewHome.ivTeam, true)
                }

                if (item.awayTeam == null) {
                    binding.viewAway.ivTeam.setImageResource(R.drawable.ic_chart_add_team)
                    binding.viewAway.tvTeam.setText(context.getString(R.string.common_append))
                } else {
                    bindTeam(item, binding.viewAway.tvTeam, binding.viewAway.ivTeam, false)
                }

                // Resets alpha on every part, undoing dimming left by an earlier PENDING or
                // MATCH_HAS_START render of the same view.
                showViews(
                    binding.viewHome.ivTeam,
                    binding.viewHome.tvTeam,
                    binding.viewAway.ivTeam,
                    binding.viewAway.tvTeam,
                    binding.root
                )
            }

            // Empty sides show the pending icon and the group/rank text from the game time when
            // there is one; filled sides show the team through bindTeam.
            MatchChartCardStyle.PENDING -> {

                if (item.homeTeam == null) {
                    binding.viewHome.ivTeam.setImageResource(R.drawable.ic_chart_pending)
                    setTeamName(item, binding.viewHome.tvTeam, true)
                } else {
                    bindTeam(item, binding.viewHome.tvTeam, binding.viewHome.ivTeam, true)
                }

                if (item.awayTeam == null) {
                    binding.viewAway.ivTeam.setImageResource(R.drawable.ic_chart_pending)
                    setTeamName(item, binding.viewAway.tvTeam, false)
                } else {
                    bindTeam(item, binding.viewAway.tvTeam, binding.viewAway.ivTeam, false)
                }

                binding.viewHome.ivEditTeam.visibility = View.GONE
                binding.viewAway.ivEditTeam.visibility = View.GONE
                binding.viewHome.ivTeamWinner.visibility = View.GONE
                binding.viewAway.ivTeamWinner.visibility = View.GONE
                // INVISIBLE keeps the swap button's space in this layout, while the vertical and
                // final cards use GONE in the same styles.
                binding.ivSwitch.visibility = View.INVISIBLE
                binding.ivSwitch.imageTintList = ColorStateList.valueOf(
                    context.getColor(R.color.common_color_7b84a7)
                )


                // A card with no team on either side is dimmed as a whole. The children are first
                // reset to full alpha, so only the root's 0.3 applies rather than 0.3 × 0.3 =
                // 0.09.
                if (item.homeTeam == null && item.awayTeam == null) {
                    showViews(
                        binding.viewHome.ivTeam,
                        binding.viewHome.tvTeam,
                        binding.viewAway.ivTeam,
                        binding.viewAway.tvTeam
                    )
                    dimViews(binding.root)
                    binding.root.alpha = 0.3f
                } else {
                    showViews(
                        binding.viewHome.ivTeam,
                        binding.viewHome.tvTeam,
                        binding.viewAway.ivTeam,
                        binding.viewAway.tvTeam,
                        binding.root
                    )
                }
            }

            // updateGameTimes leaves this style only on cards with both teams. If a side is null
            // here, bindTeam shows empty text and the default avatar.
            MatchChartCardStyle.MATCH_NO_START -> {
                binding.viewHome.ivEditTeam.visibility = View.GONE
                binding.viewAway.ivEditTeam.visibility = View.GONE
                binding.viewHome.ivTeamWinner.visibility = View.GONE
                binding.viewAway.ivTeamWinner.visibility = View.GONE
                binding.ivSwitch.visibility = View.INVISIBLE
                bindTeam(item, binding.viewHome.tvTeam, binding.viewHome.ivTeam, true)
                bindTeam(item, binding.viewAway.tvTeam, binding.viewAway.ivTeam, false)

                showViews(
                    binding.viewHome.ivTeam,
                    binding.viewHome.tvTeam,
                    binding.viewAway.ivTeam,
                    binding.viewAway.tvTeam,
                    binding.root
                )
            }

            // The winner side keeps full alpha and shows its winner icon, while the other side's
            // avatar and name drop to 0.3. With no result both sides stay at full alpha. Winner
            // icons are set in every branch, so a stale mark from an earlier render is cleared.
            MatchChartCardStyle.MATCH_HAS_START -> {
                binding.viewHome.ivEditTeam.visibility = View.GONE
                binding.viewAway.ivEditTeam.visibility = View.GONE
                binding.ivSwitch.visibility = View.INVISIBLE

                bindTeam(item, binding.viewHome.tvTeam, binding.viewHome.ivTeam, true)
                bindTeam(item, binding.viewAway.tvTeam, binding.viewAway.ivTeam, false)

                val winResult = isHomeWinner(item)
                if (winResult == true) {
                    binding.viewHome.ivTeamWinner.visibility = View.VISIBLE
                    binding.viewAway.ivTeamWinner.visibility = View.GONE
                    showViews(
                        binding.viewHome.ivTeam, binding.viewHome.tvTeam, binding.root
                    )
                    dimViews(binding.viewAway.ivTeam, binding.viewAway.tvTeam)
                } else if (winResult == false) {
                    binding.viewHome.ivTeamWinner.visibility = View.GONE
                    binding.viewAway.ivTeamWinner.visibility = View.VISIBLE
                    showViews(
                        binding.viewAway.ivTeam, binding.viewAway.tvTeam, binding.root
                    )
                    dimViews(binding.viewHome.ivTeam, binding.viewHome.tvTeam)
                } else {
                    binding.viewHome.ivTeamWinner.visibility = View.GONE
                    binding.viewAway.ivTeamWinner.visibility = View.GONE
                    showViews(
                        binding.viewHome.ivTeam,
                        binding.viewHome.tvTeam,
                        binding.viewAway.ivTeam,
                        binding.viewAway.tvTeam,
                        binding.root
                    )
                }
            }

            // Read-only rendering: edit and swap controls are hidden, empty sides show the pending
            // description, and the winner icon follows the game time, but neither side is dimmed.
            MatchChartCardStyle.DISPLAY -> {
                binding.viewHome.ivEditTeam.visibility = View.GONE
                binding.viewAway.ivEditTeam.visibility = View.GONE
                binding.viewHome.ivTeamWinner.visibility = View.GONE
                binding.viewAway.ivTeamWinner.visibility = View.GONE
                binding.ivSwitch.visibility = View.INVISIBLE

                if (item.homeTeam == null) {
                    binding.viewHome.ivTeam.setImageResource(R.drawable.ic_chart_pending)
                    setTeamName(item, binding.viewHome.tvTeam, true, isTreatWith = true)
                } else {
                    bindTeam(item, binding.viewHome.tvTeam, binding.viewHome.ivTeam, true)
                }

                if (item.awayTeam == null) {
                    binding.viewAway.ivTeam.setImageResource(R.drawable.ic_chart_pending)
                    setTeamName(item, binding.viewAway.tvTeam, false, isTreatWith = true)
                } else {
                    bindTeam(item, binding.viewAway.tvTeam, binding.viewAway.ivTeam, false)
                }

                val winResult = isHomeWinner(item)
                if (winResult == true) {
                    binding.viewHome.ivTeamWinner.visibility = View.VISIBLE
                    binding.viewAway.ivTeamWinner.visibility = View.GONE
                } else if (winResult == false) {
                    binding.viewHome.ivTeamWinner.visibility = View.GONE
                    binding.viewAway.ivTeamWinner.visibility = View.VISIBLE
                } else {
                    binding.viewHome.ivTeamWinner.visibility = View.GONE
                    binding.viewAway.ivTeamWinner.visibility = View.GONE
                }

                showViews(
                    binding.viewHome.ivTeam,
                    binding.viewHome.tvTeam,
                    binding.viewAway.ivTeam,
                    binding.viewAway.tvTeam,
                    binding.root
                )
            }

            else -> {}
        }

    }

    /**
     * Apply vertical match chart style based on the card style.
     *
     * @param binding Vertical team view binding.
     * @param item Config bean with style.
     */
    private fun applyVerticalStyle(
        binding: ViewMatchChartDoubleVerticalTeamBinding, item: MatchChartConfigBean
    ) {
        // Same per-style rules as the horizontal card, except the swap button is GONE outside ADD
        // and an empty PENDING card is dimmed only through dimViews.
        when (item.style) {
            MatchChartCardStyle.ADD -> {
                binding.ivEditHome.visibility = if (item.homeTeam == null) View.GONE else View.VISIBLE
                binding.ivEditAway.visibility = if (item.awayTeam == null) View.GONE else View.VISIBLE
                binding.ivSwitch.visibility = View.VISIBLE
                binding.ivSwitch.imageTintList = ColorStateList.valueOf(

                    if (item.homeTeam != null && item.awayTeam != null) {
                        Color.WHITE
                    } else {
                        context.getColor(R.color.common_color_7b84a7)
                    }

                )
                if (item.homeTeam == null) {
                    binding.ivHome.setImageResource(R.drawable.ic_chart_add_team)
                    binding.tvHome.setText(context.getString(R.string.common_append))
                } else {
                    bindTeam(item, binding.tvHome, binding.ivHome, true)
                }

                if (item.awayTeam == null) {
                    binding.ivAway.setImageResource(R.drawable.ic_chart_add_team)
                    binding.tvAway.setText(context.getString(R.string.common_append))
                } else {
                    bindTeam(item, binding.tvAway, binding.ivAway, false)
                }

                // Winner icons are hidden in ADD, so a card last drawn in MATCH_HAS_START or
                // DISPLAY loses its mark when it becomes editable again.
                binding.ivHomeWinner.visibility = View.GONE
                binding.ivAwayWinner.visibility = View.GONE

                showViews(
                    binding.ivHome, binding.tvHome, binding.ivAway, binding.tvAway, binding.root
                )
            }

            MatchChartCardStyle.PENDING -> {
                if (item.homeTeam == null) {
                    binding.ivHome.setImageResource(R.drawable.ic_chart_pending)
                    setTeamName(item, binding.tvHome, true)
                } else {
                    bindTeam(item, binding.tvHome, binding.ivHome, true)
                }

                if (item.awayTeam == null) {
                    binding.ivAway.setImageResource(R.drawable.ic_chart_pending)
                    setTeamName(item, binding.tvAway, false)
                } else {
                    bindTeam(item, binding.tvAway, binding.ivAway, false)
                }

                binding.ivEditHome.visibility = View.GONE
                binding.ivEditAway.visibility = View.GONE
                binding.ivHomeWinner.visibility = View.GONE
                binding.ivAwayWinner.visibility = View.GONE
                binding.ivSwitch.visibility = View.GONE
                binding.ivSwitch.imageTintList = ColorStateList.valueOf(
                    context.getColor(R.color.common_color_7b84a7)
                )

                // Children go to full alpha and then the root to 0.3, so an empty card shows at
                // 0.3 overall.
                if (item.homeTeam == null && item.awayTeam == null) {
                    showViews(binding.ivHome, binding.tvHome, binding.ivAway, binding.tvAway)
                    dimViews(binding.root)
                } else {
                    showViews(
                        binding.ivHome, binding.tvHome, binding.ivAway, binding.tvAway, binding.root
                    )
                }
            }

            MatchChartCardStyle.MATCH_NO_START -> {
                binding.ivEditHome.visibility = View.GONE
                binding.ivEditAway.visibility = View.GONE
                binding.ivHomeWinner.visibility = View.GONE
                binding.ivAwayWinner.visibility = View.GONE
                binding.ivSwitch.visibility = View.GONE

                bindTeam(item, binding.tvHome, binding.ivHome, true)
                bindTeam(item, binding.tvAway, binding.ivAway, false)

                showViews(
                    binding.ivHome, binding.tvHome, binding.ivAway, binding.tvAway, binding.root
                )
            }

            MatchChartCardStyle.MATCH_HAS_START -> {
                binding.ivEditHome.visibility = View.GONE
                binding.ivEditAway.visibility = View.GONE
                binding.ivSwitch.visibility = View.GONE

                bindTeam(item, binding.tvHome, binding.ivHome, true)
                bindTeam(item, binding.tvAway, binding.ivAway, false)

                // Same winner/loser alpha split as the horizontal card: the winner at full alpha,
                // the loser's avatar and name at 0.3, and no dimming without a result.
                val winResult = isHomeWinner(item)
                if (winResult == true) {
                    binding.ivHomeWinner.visibility = View.VISIBLE
                    binding.ivAwayWinner.visibility = View.GONE
                    showViews(binding.ivHome, binding.tvHome, binding.root)
                    dimViews(binding.ivAway, binding.tvAway)
                } else if (winResult == false) {
                    binding.ivHomeWinner.visibility = View.GONE
                    binding.ivAwayWinner.visibility = View.VISIBLE
                    showViews(binding.ivAway, binding.tvAway, binding.root)
                    dimViews(binding.ivHome, binding.tvHome)
                } else {
                    binding.ivHomeWinner.visibility = View.GONE
                    binding.ivAwayWinner.visibility = View.GONE
                    showViews(binding.ivHome, binding.tvHome, binding.ivAway, binding.tvAway, binding.root)
                }
            }

            MatchChartCardStyle.DISPLAY -> {
                binding.ivEditHome.visibility = View.GONE
                binding.ivEditAway.visibility = View.GONE
                binding.ivHomeWinner.visibility = View.GONE
                binding.ivAwayWinner.visibility = View.GONE
                binding.ivSwitch.visibility = View.GONE

                if (item.homeTeam == null) {
                    binding.ivHome.setImageResource(R.drawable.ic_chart_pending)
                    setTeamName(item, binding.tvHome, true, isTreatWith = true)
                } else {
                    bindTeam(item, binding.tvHome, binding.ivHome, true)
                }

                if (item.awayTeam == null) {
                    binding.ivAway.setImageResource(R.drawable.ic_chart_pending)
                    setTeamName(item, binding.tvAway, false, isTreatWith = true)
                } else {
                    bindTeam(item, binding.tvAway, binding.ivAway, false)
                }

                // Like the horizontal DISPLAY branch, the winner icon is shown without dimming the
                // other side, and all parts end at full alpha.
                val winResult = isHomeWinner(item)
                if (winResult == true) {
                    binding.ivHomeWinner.visibility = View.VISIBLE
                    binding.ivAwayWinner.visibility = View.GONE
                } else if (winResult == false) {
                    binding.ivHomeWinner.visibility = View.GONE
                    binding.ivAwayWinner.visibility = View.VISIBLE
                } else {
                    binding.ivHomeWinner.visibility = View.GONE
                    binding.ivAwayWinner.visibility = View.GONE
                }

                showViews(binding.ivAway, binding.tvAway, binding.ivHome, binding.tvHome, binding.root)
            }

            else -> {}
        }

    }

    /**
     * Apply final match chart style based on the card style.
     *
     * @param binding Final team view binding.
     * @param item Config bean with style.
     */
    private fun applyFinalStyle(
        binding: ViewMatchChartFinalTeamBinding, item: MatchChartConfigBean
    ) {
        // Same per-style rules as the vertical card, applied to the single final card.
        when (item.style) {
            MatchChartCardStyle.ADD -> {
                binding.ivEditHome.visibility = if (item.homeTeam == null) View.GONE else View.VISIBLE
                binding.ivEditAway.visibility = if (item.awayTeam == null) View.GONE else View.VISIBLE
                binding.ivHomeWinner.visibility = View.GONE
                binding.ivAwayWinner.visibility = View.GONE
                binding.ivSwitch.visibility = View.VISIBLE
                binding.ivSwitch.imageTintList = ColorStateList.valueOf(
                    if (item.homeTeam != null && item.awayTeam != null) Color.WHITE
                    else context.getColor(R.color.common_color_7b84a7)
                )
                if (item.homeTeam == null) {
                    binding.ivHome.setImageResource(R.drawable.ic_chart_add_team)
                    binding.tvHome.setText(context.getString(R.string.common_append))
                } else {
                    bindTeam(item, binding.tvHome, binding.ivHome, true)
                }

                if (item.awayTeam == null) {
                    binding.ivAway.setImageResource(R.drawable.ic_chart_add_team)
                    binding.tvAway.setText(context.getString(R.string.common_append))
                } else {
                    bindTeam(item, binding.tvAway, binding.ivAway, false)
                }

                showViews(
                    binding.ivHome, binding.tvHome, binding.ivAway, binding.tvAway, binding.root
                )
            }

            MatchChartCardStyle.PENDING -> {
                if (item.homeTeam == null) {
                    binding.ivHome.setImageResource(R.drawable.ic_chart_pending)
                    setTeamName(item, binding.tvHome, true)
                } else {
                    bindTeam(item, binding.tvHome, binding.ivHome, true)
                }
                if (item.awayTeam == null) {
                    binding.ivAway.setImageResource(R.drawable.ic_chart_pending)
                    setTeamName(item, binding.tvAway, false)
                } else {
                    bindTeam(item, binding.tvAway, binding.ivAway, false)
                }

                binding.ivHomeWinner.visibility = View.GONE
                binding.ivAwayWinner.visibility = View.GONE
                binding.ivSwitch.visibility = View.GONE
                binding.ivSwitch.imageTintList = ColorStateList.valueOf(
                    context.getColor(R.color.common_color_7b84a7)
                )
                binding.ivEditHome.visibility = View.GONE
                binding.ivEditAway.visibility = View.GONE
                // Only the root is dimmed for an empty final card, after its children are reset to
                // full alpha.
                if (item.homeTeam == null && item.awayTeam == null) {
                    showViews(binding.ivHome, binding.tvHome, binding.ivAway, binding.tvAway)
                    dimViews(binding.root)
                } else {
                    showViews(binding.ivHome, binding.tvHome, binding.ivAway, binding.tvAway, binding.root)
                }
            }

            MatchChartCardStyle.MATCH_NO_START -> {
                binding.ivEditHome.visibility = View.GONE
                binding.ivEditAway.visibility = View.GONE
                binding.ivHomeWinner.visibility = View.GONE
                binding.ivAwayWinner.visibility = View.GONE
                binding.ivSwitch.visibility = View.GONE
                binding.ivSwitch.imageTintList = ColorStateList.valueOf(Color.WHITE)

                bindTeam(item, binding.tvHome, binding.ivHome, true)
                bindTeam(item, binding.tvAway, binding.ivAway, false)

                showViews(
                    binding.ivHome, binding.tvHome, binding.ivAway, binding.tvAway, binding.root
                )
            }

            MatchChartCardStyle.MATCH_HAS_START -> {
                // Teams are bound before the edit and swap controls are hidden. The order does not
                // affect the result, since each step sets different views.
                bindTeam(item, binding.tvHome, binding.ivHome, true)
                bindTeam(item, binding.tvAway, binding.ivAway, false)
                binding.ivEditHome.visibility = View.GONE
                binding.ivEditAway.visibility = View.GONE
                binding.ivSwitch.visibility = View.GONE
                val winResult = isHomeWinner(item)
                if (winResult == true) {
                    binding.ivHomeWinner.visibility = View.VISIBLE
                    binding.ivAwayWinner.visibility = View.GONE
                    showViews(binding.ivHome, binding.tvHome, binding.root)
                    dimViews(binding.ivAway, binding.tvAway)
                } else if (winResult == false) {
                    binding.ivHomeWinner.visibility = View.GONE
                    binding.ivAwayWinner.visibility = View.VISIBLE
                    showViews(binding.ivAway, binding.tvAway, binding.root)
                    dimViews(binding.ivHome, binding.tvHome)
                } else {
                    binding.ivHomeWinner.visibility = View.GONE
                    binding.ivAwayWinner.visibility = View.GONE
                    showViews(binding.ivHome, binding.tvHome, binding.ivAway, binding.tvAway, binding.root)
                }
            }

            MatchChartCardStyle.DISPLAY -> {
                binding.ivEditHome.visibility = View.GONE
                binding.ivEditAway.visibility = View.GONE
                binding.ivHomeWinner.visibility = View.GONE
                binding.ivAwayWinner.visibility = View.GONE
                binding.ivSwitch.visibility = View.GONE

                if (item.homeTeam == null) {
                    binding.ivHome.setImageResource(R.drawable.ic_chart_pending)
                    setTeamName(item, binding.tvHome, true, isTreatWith = true)
                } else {
                    bindTeam(item, binding.tvHome, binding.ivHome, true)
                }

                if (item.awayTeam == null) {
                    binding.ivAway.setImageResource(R.drawable.ic_chart_pending)
                    setTeamName(item, binding.tvAway, false, isTreatWith = true)
                } else {
                    bindTeam(item, binding.tvAway, binding.ivAway, false)
                }

                val winResult = isHomeWinner(item)
                if (winResult == true) {
                    binding.ivHomeWinner.visibility = View.VISIBLE
                    binding.ivAwayWinner.visibility = View.GONE
                } else if (winResult == false) {
                    binding.ivHomeWinner.visibility = View.GONE
                    binding.ivAwayWinner.visibility = View.VISIBLE
                } else {
                    binding.ivHomeWinner.visibility = View.GONE
                    binding.ivAwayWinner.visibility = View.GONE
                }

                showViews(binding.ivHome, binding.tvHome, binding.ivAway, binding.tvAway, binding.root)
            }

            else -> {}
        }

    }


    // ==================== Layout Methods ====================

    /**
     * 添加横向版双战队 View
     *
     * 设计稿宽度 335dp，高度 36dp
     */
    protected fun addDoubleHorizontalTeamView(
        position: MatchChartPosition,
        left: Number,
        top: Number,
        style: MatchChartCardStyle,
        homeTeam: TeamBean? = null,
        awayTeam: TeamBean? = null
    ) {
        val binding: ViewMatchChartDoubleHorizontalTeamBinding
        val configBean: MatchChartConfigBean

        // A known position is reused: its view is rebound and only its style replaced. On later
        // calls the homeTeam, awayTeam, left and top arguments are ignored and the card stays
        // where it was first placed.
        val item = mTeamData[position]
        if (item == null) {
            binding = ViewMatchChartDoubleHorizontalTeamBinding.inflate(
                LayoutInflater.from(context)
            )

            // The bean keeps the root view and the binding class, so refreshView can rebind later
            // without holding the binding object.
            configBean = MatchChartConfigBean(
                binding.root,
                ViewMatchChartDoubleHorizontalTeamBinding::class.java,
                homeTeam,
                awayTeam,
                style = style
            )

            mTeamData[position] = configBean
            // The listener looks the bean up again on each click instead of capturing configBean,
            // so it sees later team and style changes. Clicks on a card not in ADD style are
            // swallowed.
            val homeClickListener = OnClickListener {

                val data = mTeamData[position] ?: return@OnClickListener
                if (data.style != MatchChartCardStyle.ADD) return@OnClickListener

                val teamId =
                    data.homeTeam?.teamId

                notifyTeamItemClick(position, true, teamId)
            }

            val awayClickListener = OnClickListener {

                val data = mTeamData[position] ?: return@OnClickListener
                if (data.style != MatchChartCardStyle.ADD) return@OnClickListener

                val teamId =
                    data.awayTeam?.teamId

                notifyTeamItemClick(position, false, teamId)
            }

            // The side flag text is set once at inflation, and no style method changes it
            // afterwards.
            binding.viewHome.ivTeamFlag.setText(R.string.common_home_simple_one)
            binding.viewAway.ivTeamFlag.setText(R.string.common_guest_simple_one)

            // Swap works only when both sides are filled and the card is in ADD style. It swaps
            // the teams and redraws this card only, without firing the team-count callback.
            binding.ivSwitch.setOnClickListener {
                val item = mTeamData[position] ?: return@setOnClickListener
                if (item.homeTeam == null || item.awayTeam == null) return@setOnClickListener
                when (item.style) {
                    MatchChartCardStyle.ADD -> {
                        swapTeams(item)
                        refreshView(item)
                    }

                    else -> {
                        return@setOnClickListener
                    }
                }

            }

            // Both the avatar and the name respond to taps on each side.
            binding.viewHome.ivTeam.setOnClickListener(homeClickListener)
            binding.viewHome.tvTeam.setOnClickListener(homeClickListener)
            binding.viewAway.ivTeam.setOnClickListener(awayClickListener)
            binding.viewAway.tvTeam.setOnClickListener(awayClickListener)
            // A 335×36 design size, e.g. 964×103 px on a 1080px-wide screen.
            addViewAtBounds(binding.root, 335, 36, left, top)

        } else {
            configBean = item
            binding = ViewMatchChartDoubleHorizontalTeamBinding.bind(item.view)
            // An existing card takes only the new style; the teams already in its bean stay.
            configBean.style = style
        }


        // Drawn directly instead of through refreshView, because the binding type is already known
        // here.
        applyHorizontalStyle(binding, configBean)

    }


    /**
     * 添加纵向版双战队 View
     *
     * 设计稿宽度 150dp，高度 72dp
     */
    protected fun addDoubleVerticalTeamView(
        position: MatchChartPosition,
        left: Number,
        top: Number,
        style: MatchChartCardStyle,
        homeTeam: TeamBean? = null,
        awayTeam: TeamBean? = null
    ) {

        val binding: ViewMatchChartDoubleVerticalTeamBinding
        val configBean: MatchChartConfigBean

        // Same create-or-restyle logic as the horizontal card: the first call for a position
        // inflates, registers and places the card, and later calls only replace its style.
        val item = mTeamData[position]
        if (item == null) {
            binding = ViewMatchChartDoubleVerticalTeamBinding.inflate(
                LayoutInflater.from(context)
            )

            configBean = MatchChartConfigBean(
                binding.root, ViewMatchChartDoubleVerticalTeamBinding::class.java, homeTeam,
                awayTeam, style = style
            )

            mTeamData[position] = configBean
            val homeClickListener = OnClickListener {

                val data = mTeamData[position] ?: return@OnClickListener
                if (data.style != MatchChartCardStyle.ADD) return@OnClickListener

                val teamId =
                    data.homeTeam?.teamId

                notifyTeamItemClick(position, true, teamId)
            }

            val awayClickListener = OnClickListener {

                val data = mTeamData[position] ?: return@OnClickListener
                if (data.style != MatchChartCardStyle.ADD) return@OnClickListener

                val teamId =
                    data.awayTeam?.teamId

                notifyTeamItemClick(position, false, teamId)
            }
            // The swap button follows the horizontal card's rule: both sides filled and ADD style,
            // with no count callback.
            binding.ivSwitch.setOnClickListener {

                val item = mTeamData[position] ?: return@setOnClickListener
                if (item.homeTeam == null || item.awayTeam == null) return@setOnClickListener
                when (item.style) {
                    MatchChartCardStyle.ADD -> {
                        swapTeams(item)
                        refreshView(item)
                    }

                    else -> {
                        return@setOnClickListener
                    }
                }


            }
            binding.ivHome.setOnClickListener(homeClickListener)
            binding.tvHome.setOnClickListener(homeClickListener)
            binding.ivAway.setOnClickListener(awayClickListener)
            binding.tvAway.setOnClickListener(awayClickListener)
            // A 150×72 design size, e.g. 432×207 px on a 1080px-wide screen. Unlike the horizontal
            // card, no side flag text is set.
            addViewAtBounds(binding.root, 150, 72, left, top)
        } else {
            configBean = item
            binding = ViewMatchChartDoubleVerticalTeamBinding.bind(item.view)
            configBean.style = style
        }


        applyVerticalStyle(binding, configBean)


    }


    /**
     * 添加统一的 "决赛" 文字 + 奖杯 icon（放在一个 LinearLayout 容器里）
     */
    protected fun addFinalLabel(
        left: Number,
        top: Number,
        defDark: Boolean,
    ) {
        // Icon and text sit in one horizontal row, centered vertically, and the row wraps its
        // content because addViewAtPosition uses WRAP_CONTENT.
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL

            // 奖杯 icon：20dp × 20dp
            val trophyIcon = ImageView(context).apply {
                setImageResource(R.drawable.ic_chart_final)
                // 20 design units square, e.g. 57 px on a 1080px-wide screen (57.6 truncated).
                layoutParams = LinearLayout.LayoutParams(
                    20.dpToPx().toInt(), 20.dpToPx().toInt()
                )
            }
            addView(trophyIcon)

            // "决赛" 文字：16dp，斜体，渐变色 #BDC1CA → #4D515C
            val finalText = TextView(context).apply {
                setText(R.string.match_chart_index_final)
                setIncludeFontPadding(false)
                setTypeface(null, Typeface.ITALIC)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 16.dpToPx())

                // The gradient spans textSize × character count as an estimate of the text width,
                // and CLAMP keeps the end color past it. Example: 16 units give 46.08px text on a
                // 1080px screen, so a 2-character label gets a 92.16px gradient.
                paint.shader = LinearGradient(
                    0f, 0f,
                    paint.textSize * text.length, 0f,
                    context.getColor(R.color.color_bdc1ca), context.getColor(R.color.color_4d515c),
                    Shader.TileMode.CLAMP
                )

            }
            addView(finalText)
        }
        addViewAtPosition(container, left, top)
        // defDark sets the label's starting alpha; resetTeams, updateGameTimes and the
        // display-mode methods change it later.
        container.alpha = if (defDark) 0.3f else 1f
        // Tracked under _2Enter1, the key resetTeams checks for a final-only chart. A second call
        // adds another view, but only the last one is tracked.
        positionViews[MatchChartPosition._2Enter1] = container
    }


    /**
     * 添加决赛双战队 View（只有 2进1 有这个）
     *
     * 战队卡片宽 240dp，高 72dp
     */
    protected fun addFinalTeamView(
        left: Number,
        top: Number,
        padding: Int = 0,
        style: MatchChartCardStyle,
        homeTeam: TeamBean? = null,
        awayTeam: TeamBean? = null
    ) {
        // The final card is always keyed by _2Enter1, so repeat calls restyle that one card
        // instead of adding another.
        val position = MatchChartPosition._2Enter1
        val binding: ViewMatchChartFinalTeamBinding
        val configBean: MatchChartConfigBean

        val item = mTeamData[position]
        if (item == null) {
            binding = ViewMatchChartFinalTeamBinding.inflate(
                LayoutInflater.from(context)
            )
            configBean = MatchChartConfigBean(
                binding.root,
                ViewMatchChartFinalTeamBinding::class.java,
                homeTeam,
                awayTeam,
                style = style
            )
            mTeamData[position] = configBean

            val homeClickListener = OnClickListener {

                val data = mTeamData[position] ?: return@OnClickListener
                if (data.style != MatchChartCardStyle.ADD) return@OnClickListener

                val teamId =
                    data.homeTeam?.teamId

                notifyTeamItemClick(position, true, teamId)
            }

            val awayClickListener = OnClickListener {

                val data = mTeamData[position] ?: return@OnClickListener
                if (data.style != MatchChartCardStyle.ADD) return@OnClickListener

                val teamId =
                    data.awayTeam?.teamId

                notifyTeamItemClick(position, false, teamId)
            }

            binding.ivSwitch.setOnClickListener {
                val item = mTeamData[position] ?: return@setOnClickListener
                if (item.homeTeam == null || item.awayTeam == null) return@setOnClickListener
                when (item.style) {
                    MatchChartCardStyle.ADD -> {
                        swapTeams(item)
                        refreshView(item)
                    }

                    else -> {
                        return@setOnClickListener
                    }
                }

            }
            binding.ivHome.setOnClickListener(homeClickListener)
            binding.tvHome.setOnClickListener(homeClickListener)
            binding.ivAway.setOnClickListener(awayClickListener)
            binding.tvAway.setOnClickListener(awayClickListener)
            // A 240×72 design size, e.g. 691×207 px on a 1080px-wide screen.
            addViewAtBounds(binding.root, 240, 72, left, top)
        } else {
            configBean = item
            binding = ViewMatchChartFinalTeamBinding.bind(item.view)
            configBean.style = style
        }

        applyFinalStyle(binding, configBean)


    }


    /**
     * 添加一个格子的位置标签文字
     *
     * @param left 横向位置 dp
     * @param top 纵向位置 dp
     * @param position 格子位置
     * @param defDark 是否默认变灰
     */
    protected fun addMatchIndexView(
        left: Number,
        top: Number,
        position: MatchChartPosition,
        defDark: Boolean = true,
    ) {
        // Ring 0 gets the icon-plus-text final label. Ring 3 and ring 2 get their own round tags,
        // and any other ring falls back to the match_chart_tag_4_2 tag.
        if (position.ring == 0) {
            addFinalLabel(left, top, defDark)
        } else {
            val roundTag = when (position.ring) {
                3 -> context.getString(R.string.match_chart_tag_16_8)
                2 -> context.getString(R.string.match_chart_tag_8_4)
                else -> context.getString(R.string.match_chart_tag_4_2)
            }
            val posIndexView = TextView(context).apply {
                // Label text is the round tag, a hyphen and the position index; e.g. index 3 gives
                // the tag followed by "-3".
                text = roundTag + "-" + position.index
                setIncludeFontPadding(false)

                setTypeface(null, Typeface.ITALIC)

                setTextSize(TypedValue.COMPLEX_UNIT_PX, 12.dpToPx())

                val gradientStartColor = context.getColor(R.color.color_bdc1ca)
                val gradientEndColor = context.getColor(R.color.color_4d515c)

                // Same gradient sizing as the final label but at 12 units: 34.56px text on a
                // 1080px screen, so a 5-character label gets a 172.8px gradient.
                paint.shader = LinearGradient(
                    0f,
                    0f,
                    paint.textSize * text.length,
                    0f,
                    gradientStartColor,
                    gradientEndColor,
                    Shader.TileMode.CLAMP
                )
            }

            addViewAtPosition(posIndexView, left, top)
            posIndexView.alpha = if (defDark) 0.3f else 1f
            // Registered so resetTeams, updateGameTimes and display mode can change its alpha.
            // Adding the same position again tracks the new view, while the old one stays in the
            // layout.
            positionViews[position] = posIndexView
        }
    }

}
