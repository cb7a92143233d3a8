/*
 * Shows one side of a football match as a strip of tiles: a team tile first, then one tile per
 * player showing the squad number, with selection highlighting and foul-card badges. bindTeam
 * stores the team data, then waits for layout so it can size tiles from the measured width and
 * height, rebuild flexBox, draw the cards and paint the background. Player taps and team selection
 * both go through updateChooseState, which rewrites the isChoose flags on the shared MemberBean
 * list and repaints tiles. After bindTeam, flexBox child 0 is the team tile and later children are
 * player tiles. The home flag mirrors the corners, gravity, card placement and gradients between
 * the two sides.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import com.callevex.common.extension.setDebouncedClickListener
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.inflater
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setRoundCornerOutline
import com.callevex.common.extension.setRoundCornerOutlineFit
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.ChooseFootballNumberViewBinding
import com.callevex.trac.camera.databinding.FootballSquadnumberLayoutBinding
import com.callevex.trac.camera.databinding.FootballTeamInfoLayoutBinding
import com.callevex.trac.camera.util.FootballScoringEventHelper
import kotlin.math.abs

class ChooseFootBallTeamNumView : RelativeLayout {

    /**
     * Inflated while properties initialise, which is before any constructor body runs, so
     * applyAttributes can already reach binding.flexBox.
     */
    private val binding =
        ChooseFootballNumberViewBinding.inflate(context.inflater, this, true)

    /**
     * While enableTouch is false, every event is reported as handled and never dispatched, so no
     * child sees a touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (enableTouch) {
            super.dispatchTouchEvent(ev)
        } else {
            true
        }
    }

    constructor(context: Context) : super(context, null)

    /**
     * Holds the team tile from the latest addTeamInfoView; it stays null before the first bind, so
     * the ?. calls on it do nothing until then.
     */
    private var teamView: View? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // 解析属性
        applyAttributes(context, attrs)
    }

    // 球员名数据
    var allMemberBean: List<MemberBean>? = null

    var teamName: String? = null
    var teamId: Long? = null

    private fun getCornersSize() = context.getDimension(R.dimen.dp20)

    /**
     * Index 0 of the ChooseNumberStyle array is read as home, with true as the default; the side
     * then decides which rounded-outline helper clips flexBox.
     */
    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // 读取一组自定义属性
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ChooseNumberStyle)
        home = typedArray.getBoolean(0, true)
        // 记得回收
        typedArray.recycle()
        if (home) {
            binding.flexBox.setRoundCornerOutlineFit(getCornersSize())
        } else {
            binding.flexBox.setRoundCornerOutline(getCornersSize())
        }
    }


    /**
     * The root background is a stroked gradient; home and away pass the radius in mirrored corner
     * slots and use mirrored gradient angles. Away also pins the root to the parent's right edge
     * and lays out flexBox right to left, so its tiles flow from that edge. This must run after
     * bindTeam sets itemWidth, because viewCenterBg is sized from it.
     */
    fun updateBackgrounds(context: Context) {
        val builder = DrawableCreator.Builder()
            .setStrokeWidth(context.getDimension(R.dimen.dp1))
            .setStrokeColor(context.getColorRes(R.color.common_color_cacedc))
            .setGradientColor(
                context.getColorRes(R.color.common_color_ffffff),
                context.getColorRes(R.color.color_e5e6ed)
            )
        val radius = context.getDimension(R.dimen.dp20)
        if (home) {
            builder.setCornersRadius(0f, radius, 0f, radius)
                .setGradientAngle(180)
        } else {
            (binding.root.layoutParams as LayoutParams).apply {
                addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            }
            binding.flexBox.layoutDirection = View.LAYOUT_DIRECTION_RTL
            builder.setCornersRadius(radius, 0f, radius, 0f)
                .setGradientAngle(-90)
        }
        binding.root.background = builder.build()
        val centerBgBuilder = DrawableCreator.Builder()
            .setStrokeWidth(context.getDimension(R.dimen.dp1))
            .setStrokeColor(context.getColorRes(R.color.common_color_cacedc))
        if (home) {
            centerBgBuilder.setCornersRadius(0f, radius, 0f, radius)
        } else {
            centerBgBuilder.setCornersRadius(radius, 0f, radius, 0f)
        }
        // The centre strip is 1dp narrower than a tile, e.g. itemWidth 200 px with 1dp = 3 px
        // gives 197 px.
        binding.viewCenterBg.layoutParams.width =
            itemWidth - context.getDimensionOffset(R.dimen.dp1)
        binding.viewCenterBg.background = centerBgBuilder.build()
    }

    var isChoose: Boolean = false

    /**
     * Keeps the last isChooseTeam passed to updateChooseState, null included.
     */
    var chooseTeam: Boolean? = false

    var home: Boolean = true

    /**
     * Starts at 74dp; bindTeam replaces it with half the view's measured width.
     */
    var itemWidth: Int = context.getDimensionOffset(R.dimen.dp74)

    var enableTouch: Boolean = true

    /**
     * Compares rootView's bottom edge, in its parent's coordinates, with this view's height,
     * allowing 10 px; e.g. height 600 and bottom 592 gives 8, so it counts as the bottom tile.
     */
    fun isNearBottom(rootView: View): Boolean {
        val yDiff = abs(rootView.bottom - this.height)
        val threshold = 10
        return yDiff <= threshold
    }

    /**
     * The horizontal anchors are cleared first so that the new left or right links do not conflict
     * with the inflated ones. Home chains the right card to the parent's right and the left card
     * against it, tilted 15°. Away mirrors this from the parent's left, tilted -15°.
     */
    fun setCardPosition(squadNumberLayoutBinding: FootballSquadnumberLayoutBinding, rootView: View) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(squadNumberLayoutBinding.clCardRoot)
        // 清除原有约束
        constraintSet.clear(squadNumberLayoutBinding.viewLeftCard.id, ConstraintSet.LEFT)
        constraintSet.clear(squadNumberLayoutBinding.viewLeftCard.id, ConstraintSet.RIGHT)
        constraintSet.clear(squadNumberLayoutBinding.viewRightCard.id, ConstraintSet.LEFT)
        constraintSet.clear(squadNumberLayoutBinding.viewRightCard.id, ConstraintSet.RIGHT)
        val rot: Float
        if (home) {
            rot = 15f
            constraintSet.connect(
                squadNumberLayoutBinding.viewRightCard.id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT
            )
            constraintSet.connect(
                squadNumberLayoutBinding.viewLeftCard.id,
                ConstraintSet.RIGHT,
                squadNumberLayoutBinding.viewRightCard.id,
                ConstraintSet.LEFT
            )
        } else {
            rot = -15f
            constraintSet.connect(
                squadNumberLayoutBinding.viewRightCard.id,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT
            )
            constraintSet.connect(
                squadNumberLayoutBinding.viewLeftCard.id,
                ConstraintSet.LEFT,
                squadNumberLayoutBinding.viewRightCard.id,
                ConstraintSet.RIGHT
            )
        }
        constraintSet.applyTo(squadNumberLayoutBinding.clCardRoot)
        squadNumberLayoutBinding.viewLeftCard.rotation = rot
        squadNumberLayoutBinding.viewRightCard.rotation = rot

        // Posted so that rootView is measured first; before layout its bottom is 0 and the check
        // would compare against nothing real. Only a home tile at the bottom gets the rounded card
        // outline.
        rootView.post {
            if (!home || !isNearBottom(rootView)) {
                return@post
            }
            squadNumberLayoutBinding.clCardRoot.setRoundCornerOutlineFit(getCornersSize())
        }
    }

    /**
     * Receives true when the team tile is tapped and false when updateChooseState takes its
     * non-team path.
     */
    var onTeamClickListener: OnTeamClickListener? = null

    interface OnTeamClickListener {
        fun onTeamClick(isTeam: Boolean)
    }

    fun bindTeam(
        teamId: Long?,//主客队id
        teamName: String,//主客队名称
        teamMemberList: List<MemberBean>,
        bgColor: Int?,
        eventBeanList: ArrayList<ActionEventBean>?
    ) {

        // These are stored immediately, but the tiles are built only in the posted block below.
        this.teamId = teamId
        this.teamName = teamName
        allMemberBean = teamMemberList

        // Fewer than 4 players use the single-group sizing in getItemWidthByMemberSize, and the
        // centre strip is hidden for them.
        if (teamMemberList.size < 4) {
            binding.viewCenterBg.setGone()
        } else {
            binding.viewCenterBg.setVisible()
        }
        // Posted because width and height are 0 until layout. E.g. width 400 gives itemWidth 200.
        // Removing all views keeps a rebind from duplicating tiles. The tiles must exist before
        // updateFoulCards walks them, and itemWidth must be set before updateBackgrounds.
        post {
            // 取父布局宽度计算单个item宽度 宽度 = 主客队占父布局一半, 大主客队的一半
            itemWidth = (width / 2)
            binding.flexBox.removeAllViews()
            addTeamInfoView(
                getItemWidthByMemberSize(teamMemberList.size, height, 0),
                bgColor
            )
            addSquadNumberView(teamMemberList, height)
            updateFoulCards(eventBeanList)
            updateBackgrounds(context)
        }
    }

    /**
     * Inflated without a parent, so it gets explicit LayoutParams of itemWidth × itemHeight. A
     * null bgColor clears the colour strip instead of filling it. A tap only notifies the listener
     * with true; it does not change any selection state by itself.
     */
    fun addTeamInfoView(itemHeight: Int, bgColor: Int?) {
        val footballTeamInfoLayoutBinding = FootballTeamInfoLayoutBinding.inflate(
            context.inflater
        )
        teamView = footballTeamInfoLayoutBinding.root
        footballTeamInfoLayoutBinding.root.apply {
            layoutParams = ViewGroup.LayoutParams(itemWidth, itemHeight)

            footballTeamInfoLayoutBinding.viewLine.background =
                if (bgColor != null) DrawableCreator.Builder()
                    .setSolidColor(bgColor).setCornersRadius(context.getDimension(R.dimen.dp4))
                    .build() else null

            if (home) {
                footballTeamInfoLayoutBinding.tvTeamType.gravity = Gravity.RIGHT
                footballTeamInfoLayoutBinding.tvTeamType.setText(R.string.live_start_recording_activity_home_shoot)
            } else {
                footballTeamInfoLayoutBinding.tvTeamType.gravity = Gravity.LEFT
                footballTeamInfoLayoutBinding.tvTeamType.setText(R.string.live_start_recording_activity_away_shoot)
            }
            this.setDebouncedClickListener {
                onTeamClickListener?.onTeamClick(true)
            }
        }
        binding.flexBox.addView(teamView)
    }

    /**
     * 更新选中状态
     * isChooseTeam 为 true 时选中主客队, 否则清除主客队背景
     */
    fun updateChooseState(isChoose: Boolean, isChooseTeam: Boolean? = true) {
        this.isChoose = isChoose
        chooseTeam = isChooseTeam

        // Choosing the team clears every player's isChoose, repaints the team tile from isChoose
        // and repaints each player tile from index 1 on. The else path ignores isChoose: it always
        // clears the team highlight and reports false.
        if (isChooseTeam == true) {
            // 选中主客队
            allMemberBean?.forEach { it.isChoose = false }
            updateTeamBackground(isChoose)
            binding.flexBox.children.forEachIndexed { index, view ->
                if (index > 0) {
                    // The as cast throws if a child after the team tile lacks a MemberBean tag.
                    setSquadItemBackground(view.tag as MemberBean, view)
                }
            }
        } else {
            teamView?.background = null
            onTeamClickListener?.onTeamClick(false)

        }
    }

    /**
     * Returns the first flagged player, or null. The tap handler leaves at most one player flagged
     * unless squad numbers repeat.
     */
    fun getChooseMemberBean(): MemberBean? {
        return allMemberBean?.firstOrNull { it.isChoose }
    }

    /**
     * 根据member个数 返回itemSize
     */
    fun getItemWidthByMemberSize(
        memberSize: Int,//队员个数
        parentHeight: Int,//父布局总高度
        currentIndex: Int// 当前item序号
    ): Int {

        // Player indices below fix share parentHeight / (fix + 1), the +1 counting the team tile;
        // the rest split parentHeight / (memberSize - fix). E.g. 7 players and 600 px: the team
        // tile and players 0–2 get 150 each, and players 3–6 get 600 / 4 = 150, so each group sums
        // to about parentHeight.
        fun calcItemWidth(fix: Int) = if (currentIndex < fix) {
            (parentHeight / (fix + 1))
        } else {
            (parentHeight / (memberSize - fix))
        }

        // 1–3 players form one group, e.g. 3 players and 600 px give 150 for each of the four
        // tiles. A count of 0 or more than 11 gives every tile the full parentHeight. The team
        // tile asks with index 0, so it always takes the first group's height.
        return when (memberSize) {
            1, 2, 3 -> (parentHeight / (memberSize + 1))
            4, 5 -> calcItemWidth(2)
            6, 7 -> calcItemWidth(3)
            8, 9 -> calcItemWidth(4)
            10, 11 -> calcItemWidth(5)
            else -> parentHeight
        }
    }

    /**
     * For each player, inflates a tile, tags it with its bean, places the foul cards, aligns and
     * pads the number toward this side's outer edge, sizes the tile and shows the stored selection
     * through isSelected.
     */
    fun addSquadNumberView(
        teamMemberList: List<MemberBean>, parentHeight: Int
    ) {
        teamMemberList.forEachIndexed { index, item ->
            val squadNumberLayoutBinding = FootballSquadnumberLayoutBinding.inflate(
                context.inflater
            )
            binding.flexBox.addView(squadNumberLayoutBinding.root)
            squadNumberLayoutBinding.llRootView.tag = item
            setCardPosition(squadNumberLayoutBinding, squadNumberLayoutBinding.llRootView)
            if (home) {
                squadNumberLayoutBinding.tvSquadNumber.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                squadNumberLayoutBinding.tvSquadNumber.setPadding(
                    0, 0, context.getDimensionOffset(R.dimen.dp16), 0
                )
            } else {
                squadNumberLayoutBinding.tvSquadNumber.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                squadNumberLayoutBinding.tvSquadNumber.setPadding(
                    context.getDimensionOffset(R.dimen.dp16), 0, 0, 0
                )
            }
            squadNumberLayoutBinding.root.layoutParams.height =
                getItemWidthByMemberSize(teamMemberList.size, parentHeight, index)
            squadNumberLayoutBinding.root.layoutParams.width = itemWidth
            squadNumberLayoutBinding.tvSquadNumber.text = item.uploadPlayersSquadNumber
            squadNumberLayoutBinding.root.isSelected = item.isChoose
            // Checked after layout: the divider line is hidden for a tile whose top is 0.
            squadNumberLayoutBinding.root.post {
                squadNumberLayoutBinding.viewLine.setVisibleIf(squadNumberLayoutBinding.root.top != 0)
            }
            // Squad numbers identify the player, so a duplicate number toggles every match. The
            // tapped player flips, while every other player is cleared. updateChooseState(…,
            // false) then drops the team highlight and reports false whether the player was
            // selected or deselected.
            squadNumberLayoutBinding.tvSquadNumber.setDebouncedClickListener {
                teamMemberList.forEach {
                    if (it.uploadPlayersSquadNumber == item.uploadPlayersSquadNumber) {
                        it.isChoose = !it.isChoose
                        updateChooseState(it.isChoose, false)
                    } else {
                        it.isChoose = false
                    }

                    // Child 0 gets a null bean, so the team tile receives a plain, unhighlighted
                    // drawable.
                    binding.flexBox.children.forEachIndexed { index, view ->
                        var bean: MemberBean? = null
                        if (index > 0 && view.tag is MemberBean) {
                            bean = view.tag as MemberBean
                        }
                        setSquadItemBackground(bean, view)
                    }
                }
            }
        }
    }

    /**
     * A selected player gets a horizontal fade; on the home side the bottom tile also gets one
     * rounded corner to follow the outer rounded shape. Any other case sets an empty builder
     * drawable, which clears an earlier highlight.
     */
    fun setSquadItemBackground(currentMemberBean: MemberBean?, rootView: View) {
        val backgroundBuilder = DrawableCreator.Builder()
        if (currentMemberBean?.isChoose == true) {
            backgroundBuilder.setGradientColor(
                context.getColorRes(R.color.common_color_cacedc),
                context.getColorRes(R.color.common_alpha_0_color_cacedc)
            ).setGradientAngle(180)
            if (home && isNearBottom(rootView)) {
                backgroundBuilder.setCornersRadius(0f, getCornersSize(), 0f, 0f)
            }
        }
        rootView.background = backgroundBuilder.build()
    }


    /**
     * 刷新犯规数
     */
    fun updateFoulCards(eventBeanList: ArrayList<ActionEventBean>?) {
        // The helper is called first, and then each bean's foulCardNumber is read below.
        FootballScoringEventHelper.updateFoulCardNumbers(
            allMemberBean, eventBeanList
        )
        binding.flexBox.children.forEachIndexed { index, view ->
            if (index > 0) {
                // The !! throws if a tile layout lacks any of these ids.
                val titleView = view.findViewById<View>(R.id.tv_squad_number)!!
                val leftCardView = view.findViewById<View>(R.id.view_left_card)!!
                val rightCardView = view.findViewById<View>(R.id.view_right_card)!!
                val bean = view.tag as MemberBean
                // Despite its name, hasFoulCard is true for 0 or 1 card; it marks the number as
                // still selectable and fully opaque.
                val hasFoulCard: Boolean
                // With 1 card, a single badge in the f0da11 to ffd339 gradient shows on the right
                // view.
                if (bean.foulCardNumber == 1) {
                    rightCardView.background =
                        DrawableCreator.Builder()
                            .setStrokeWidth(context.getDimension(R.dimen.dp1))
                            .setStrokeColor(context.getColorRes(R.color.common_color_ffffff))
                            .setGradientColor(
                                context.getColorRes(R.color.common_color_f0da11),
                                context.getColorRes(R.color.common_color_ffd339)
                            ).build()
                    leftCardView.setGone()
                    rightCardView.setVisible()
                    hasFoulCard = true
                } else if (bean.foulCardNumber == 2) {
                    leftCardView.background =
                        DrawableCreator.Builder()
                            .setStrokeWidth(context.getDimension(R.dimen.dp1))
                            .setStrokeColor(context.getColorRes(R.color.common_color_ffffff))
                            .setGradientColor(
                                context.getColorRes(R.color.common_color_f0da11),
                                context.getColorRes(R.color.common_color_ffd339)
                            ).build()
                    val builder = DrawableCreator.Builder()
                        .setStrokeWidth(context.getDimension(R.dimen.dp1))
                        .setStrokeColor(context.getColorRes(R.color.common_color_ffffff))
                        .setGradientColor(
                            context.getColorRes(R.color.common_color_ff2929),
                            context.getColorRes(R.color.common_alpha_0_color_ff2929)
                        )
                    leftCardView.setVisible()
                    rightCardView.background = builder.build()
                    rightCardView.setVisible()
                    hasFoulCard = false
                } else if (bean.foulCardNumber == 3) {
                    rightCardView.background =
                        DrawableCreator.Builder()
                            .setStrokeWidth(context.getDimension(R.dimen.dp1))
                            .setStrokeColor(context.getColorRes(R.color.common_color_ffffff))
                            .setGradientColor(
                                context.getColorRes(R.color.common_color_ff2929),
                                context.getColorRes(R.color.common_alpha_0_color_ff2929)
                            ).build()
                    rightCardView.setVisible()
                    leftCardView.setGone()
                    hasFoulCard = false
                } else {
                    titleView.alpha = 1f
                    rightCardView.setGone()
                    leftCardView.setGone()
                    hasFoulCard = true
                }
                if (hasFoulCard) {
                    titleView.alpha = 1f
                } else {
                    titleView.alpha = 0.2f
                }
                titleView.isClickable = hasFoulCard
            }
        }
    }

    /**
     * The home side always rounds the fourth corner slot, and rounds the second slot only when
     * there are no players, since the team tile is then the only tile. The away side rounds only
     * the first slot, and only with no players. A null allMemberBean counts as 0 players.
     */
    fun updateTeamBackground(isChoose: Boolean) {
        if (isChoose) {
            val bg = DrawableCreator.Builder().setGradientAngle(180).setGradientColor(
                context.getColorRes(R.color.common_color_cacedc),
                context.getColorRes(R.color.common_alpha_0_color_cacedc)
            )
            val memberSize = allMemberBean?.size ?: 0
            if (home) {
                bg.setCornersRadius(
                    0f, if (memberSize == 0) getCornersSize() else 0f, 0f, getCornersSize()
                )
            } else {
                bg.setCornersRadius(
                    if (memberSize == 0) getCornersSize() else 0f, 0f, 0f, 0f
                )
            }
            teamView?.background = bg.build()
        } else {
            teamView?.background = null
        }
    }

    companion object
}
