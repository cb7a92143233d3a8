/*
 * Shows one side of a match, home or away as picked by a boolean style attribute, as a header row
 * above a list of the team's squad numbers, and lets the user pick either the whole team or one
 * player. setTeam stores the team and, after the next layout pass, splits the view's height into
 * equal rows for the header and the members. A tap on the view reports a team pick to
 * onTeamClickListener. A tap on a number toggles that member, clears the others, and through
 * applyChoice with chooseTeam false clears the header highlight and reports a player pick.
 * applyChoice with chooseTeam true highlights the header and clears every member selection.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import com.callevex.common.utils.clickWithTrigger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.inflater
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.ChooseTeamNumberViewBinding
import com.callevex.trac.camera.databinding.LiveSquadnumberItemBinding

class ChooseNewTeamNumView : LinearLayout {

    constructor(context: Context) : this(context, null)
    /**
     * Property initializers such as binding and adapter run after super and before this body, so
     * they are ready here; applyStyle goes first because it sets home, which the adapter and
     * layoutMembers read later.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyle(context, attrs)
        orientation = VERTICAL
        binding.rvMember.adapter = adapter
        // A tap anywhere that no child consumes reports a team pick; squad-number taps are handled
        // by their own click listener in the adapter instead.
        clickWithTrigger {
            onTeamClickListener?.onTeamClick(true)
        }
        adjustTeamTypeTextSize()
    }

    val binding = ChooseTeamNumberViewBinding.inflate(context.inflater, this)
    var onTeamClickListener: OnTeamClickListener? = null
    private var home = true

    var choose = false
    /**
     * Nullable; applyChoice treats only true as a team pick, and both false and null as a player
     * pick.
     */
    var chooseTeam: Boolean? = false

    /**
     * With chooseTeam true, the default, every member is deselected and the header background
     * follows choose; otherwise the header background is cleared and the listener gets
     * onTeamClick(false) whatever choose is.
     */
    fun applyChoice(choose: Boolean, chooseTeam: Boolean? = true) {
        this.choose = choose
        this.chooseTeam = chooseTeam
        if (chooseTeam == true) {
            adapter.data.forEach { it.isChoose = false }
            adapter.notifyDataSetChanged()
            updateRootBackground(choose)
        } else {
            binding.llTeamRoot.background = null
            onTeamClickListener?.onTeamClick(false)
        }
    }


    /**
     * An inner class, so convert can read this view's home flag and call applyChoice.
     */
    var adapter = SquadNumberAdapter()


    /**
     * Set only by setTeam and not read anywhere in this class.
     */
    var teamId: Long? = null
    var teamName: String? = null

    // Swallow all touch events while touch is disabled
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (enableTouch) {
            super.dispatchTouchEvent(ev)
        } else {
            true
        }

    }

    /**
     * Checked on every dispatch, so it can be switched at any time; while false, neither the
     * children nor the view's own click handler get touches.
     */
    var enableTouch = true

    private fun applyStyle(context: Context, attrs: AttributeSet?) {
        // Attribute index 0 of ChooseNumberStyle picks the side, and a missing attribute means
        // home.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChooseNumberStyle)
        home = typedArray.getBoolean(0, true)
        typedArray.recycle()
        val strokeGradientDrawable = DrawableCreator.Builder()
            .setStrokeWidth(context.getDimension(R.dimen.dp1))
            .setStrokeColor(context.getColorRes(R.color.common_color_cacedc))
            .setGradientColor(
                context.getColorRes(R.color.common_color_ffffff),
                context.getColorRes(R.color.color_e5e6ed)
            )
            .setGradientAngle(180)
        val cornersRadius = context.getDimension(R.dimen.dp20)
        // Home and away set different labels and round opposite corners with the same dp20 radius,
        // so each layout mirrors the other.
        if (home) {
            binding.tvTeamType.setText(R.string.live_start_recording_activity_home_shoot)
            strokeGradientDrawable.setCornersRadius(0f, cornersRadius, 0f, cornersRadius)
        } else {
            binding.tvTeamType.setText(R.string.live_start_recording_activity_away_shoot)
            strokeGradientDrawable.setCornersRadius(cornersRadius, 0f, cornersRadius, 0f)
        }
        binding.root.background = strokeGradientDrawable.build()
    }

    fun getChooseMemberBean(): MemberBean? {
        // Returns null when nothing is selected; member taps keep at most one member selected
        // unless squad numbers repeat.
        return adapter.data.firstOrNull { it.isChoose }
    }

    fun getMemberList(): List<MemberBean> {
        // Stays empty until layoutMembers has run after the first setTeam.
        return adapter.data
    }

    fun setTeam(
        teamId: Long?,
        teamName: String,
        teamMemberList: List<MemberBean>,
        bgColor: Int?
    ) {
        this.teamId = teamId
        this.teamName = teamName
        // A null bgColor leaves the line's previous background in place.
        bgColor?.let {
            binding.viewLine.background = DrawableCreator.Builder().setSolidColor(it)
                .setCornersRadius(context.getDimension(R.dimen.dp4)).build()
        }
        // Layout depends on the measured height, so wait until the view is laid out
        this.post {
            // Until this runs, the adapter still holds the old list, so getMemberList and
            // getChooseMemberBean still reflect the previous team.
            layoutMembers(teamMemberList)
        }
    }

    inner class SquadNumberAdapter :
        BaseQuickAdapter<MemberBean, BaseViewHolder>(R.layout.live_squadnumber_item) {
        /**
         * Row height in pixels shared by every row; layoutMembers sets it before setList, so rows
         * bound from that path never use the initial 0.
         */
        var itemHeight = 0
        override fun convert(holder: BaseViewHolder, item: MemberBean) {
            holder.getViewBinding(LiveSquadnumberItemBinding::bind).run {
                // Home rows push the number toward the right edge with right padding, and away
                // rows mirror this on the left.
                if (home) {
                    tvSquadNumber.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                    tvSquadNumber.setPadding(
                        0,
                        0,
                        context.getDimensionOffset(R.dimen.dp16),
                        0
                    )
                } else {
                    tvSquadNumber.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                    tvSquadNumber.setPadding(
                        context.getDimensionOffset(R.dimen.dp16),
                        0,
                        0,
                        0
                    )
                }
                // Every row takes the height computed in layoutMembers, the same height given to
                // the header.
                root.layoutParams.height = itemHeight
                tvSquadNumber.text = item.uploadPlayersSquadNumber
                root.isSelected = item.isChoose

                val squadNumberDrawable = DrawableCreator.Builder()
                if (item.isChoose) {
                    // Only a selected last row gets a rounded corner, on the side that matches the
                    // home or away choice.
                    val position = holder.adapterPosition
                    if (position == this@SquadNumberAdapter.data.size - 1) {
                        if (home) {
                            squadNumberDrawable.setCornersRadius(
                                0f,
                                context.getDimension(R.dimen.dp20),
                                0f,
                                0f
                            )
                        } else {
                            squadNumberDrawable.setCornersRadius(
                                context.getDimension(R.dimen.dp20),
                                0f,
                                0f,
                                0f
                            )
                        }
                    }
                    squadNumberDrawable.setGradientColor(
                        context.getColorRes(R.color.common_color_cacedc),
                        context.getColorRes(R.color.common_alpha_0_color_cacedc)
                    ).setGradientAngle(180)
                }
                // An unselected row gets a drawable built with no settings, which replaces any
                // highlight left on a recycled holder.
                root.background =
                    squadNumberDrawable.build()

                tvSquadNumber.clickWithTrigger {
                    // Members are matched by squad number, not by identity, so each member sharing
                    // the tapped number toggles. For example, tapping an unselected 7 chooses it,
                    // clears the rest and sends onTeamClick(false); tapping it again deselects it
                    // and sends onTeamClick(false) once more.
                    this@SquadNumberAdapter.data.forEach {
                        if (it.uploadPlayersSquadNumber == item.uploadPlayersSquadNumber) {
                            it.isChoose = !it.isChoose
                            applyChoice(it.isChoose, false)
                        } else {
                            it.isChoose = false
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        }

    }

    private fun layoutMembers(teamMemberList: List<MemberBean>) {
        // Integer division into the list size plus one rows, capped at six. A 600 px view with 3
        // members gives 600/4 = 150 px rows; with 8 members it gives 600/6 = 100 px, so only five
        // member rows fit in the height; with none, the header gets all 600 px.
        binding.llTeamRoot.layoutParams.height =
            (height / (if (teamMemberList.size <= 5) (teamMemberList.size + 1) else 6)).also {
                adapter.itemHeight = it
            }
        if (home) {
            binding.tvTeamType.gravity = Gravity.RIGHT
        } else {
            binding.tvTeamType.gravity = Gravity.LEFT
        }
        adapter.setList(teamMemberList)
    }

    private fun adjustTeamTypeTextSize() {
        // getDimension already returns scaled pixels, so the size is set in PX units to avoid
        // scaling it a second time.
        if (LanguageUtil.isNotChineseLocale()) {
            binding.tvTeamType.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.getDimension(R.dimen.sp12)
            )
        }
    }

    private fun updateRootBackground(choose: Boolean) {
        if (choose) {
            val cornersRadius = context.getDimension(R.dimen.dp20)
            DrawableCreator.Builder()
                .setGradientColor(
                    context.getColorRes(R.color.common_color_cacedc),
                    context.getColorRes(R.color.common_alpha_0_color_cacedc),
                ).setGradientAngle(180).apply {
                    // With members present, one more corner stays square than with an empty list,
                    // where the header is the only row.
                    val visible = adapter.data.isNotEmpty()
                    if (home) {
                        setCornersRadius(0f, if (visible) 0f else cornersRadius, 0f, cornersRadius)
                    } else {
                        setCornersRadius(if (visible) 0f else cornersRadius, 0f, cornersRadius, 0f)
                    }
                }.build().also { binding.llTeamRoot.background = it }
        } else {
            binding.llTeamRoot.background = null
        }
    }

    /**
     * isTeam is true for a tap on the view itself, and false whenever applyChoice runs with
     * chooseTeam not true, which includes every squad-number tap.
     */
    interface OnTeamClickListener {
        fun onTeamClick(isTeam: Boolean)
    }

    companion object
}
