/*
 * Shows one team's players as rows on the substitution screen, choosing a left or right mirrored
 * layout at construction. updateMembers gives each member an orderNumber, sorts by it and installs
 * the result as a new list, and addMember, removeMember and replaceMember all go through it so the
 * rows stay sorted. convert binds one row: card badges, dimming for red-carded or off-field
 * players, jersey colouring from the shared teamColor, and the name's constraints. Taps on the
 * squad number or on the whole row go to the OnItemClickListener.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution.match

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLTextView
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.LanguageUtil
import com.callevex.common.utils.ParenthesesExtractor
import com.callevex.common.utils.ScreenUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.LiveScoringSubstitutionLeftRightItemBinding
import com.callevex.trac.camera.databinding.LiveScoringSubstitutionRightLeftItemBinding
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.IdentityTextUtil

/**
 * Description: 球员阵容 适配器
 */
class SubstitutionAdapter(private val isOffField : Boolean, private val isLeft: Boolean) :
    BaseQuickAdapter<MemberBean, BaseViewHolder>(
        if (isLeft) {
            /**
             * The isLeft flag picks the layout here and also picks the matching view binding in
             * convert, so both must stay in step.
             */
            R.layout.live_scoring_substitution_left_right_item
        } else {
            R.layout.live_scoring_substitution_right_left_item
        }
    ) {

    // Only the setter below can assign this, and it may be null, in which case every tap is
    // ignored.
    var itemClickListener: OnItemClickListener? = null
        private set

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    // Returns the adapter's own data list, so changes made through it are neither re-sorted nor
    // shown until updateMembers or a notify call runs.
    fun getMemberList(): MutableList<MemberBean> = data

    // The row is found with indexOf, so MemberBean equality decides which row refreshes.
    fun onMemberChanged(bean: MemberBean) = notifyItemChanged(data.indexOf(bean))

    // Removing, then calling updateMembers, re-sorts the list and swaps in a new list instance.
    fun removeMember(bean: MemberBean) {
        data.remove(bean)
        updateMembers(data)
    }

    // The new member ends up at its sorted position, not at the end.
    fun addMember(bean: MemberBean) {
        data.add(bean)
        updateMembers(data)
    }

    // A null teamColor keeps the colour already set, so callers can refresh members without
    // repeating it.
    fun updateMembers(dataList: MutableList<MemberBean>,  teamColor: Int? = null) {
        if (teamColor != null) {
            this.teamColor = teamColor
        }
        // Largest numeric squad number; non-numeric numbers count as 0 and an empty list gives 0.
        // For numbers "7", "12" and "x" this is 12.
        val maxNumer = dataList.maxOfOrNull { it.uploadPlayersSquadNumber?.toIntOrNull() ?: 0 }?.coerceAtLeast(0) ?: 0
        dataList.forEach {
            val squadNumber = it.uploadPlayersSquadNumber
            if (squadNumber != null) {
                // A squad number that is not numeric gives a null orderNumber, and compareBy sorts
                // nulls before every number.
                it.orderNumber = squadNumber.toIntOrNull()
            } else {
                // Members without a number are placed after all numbered ones, ordered by the first letter of the name
                it.orderNumber = (it.userName?.firstOrNull() ?: '\u0001').toInt() + maxNumer
            }
        }
        // The sort is stable, so equal orderNumbers keep their input order. For an unnumbered
        // "Ann" with maxNumer 12, the key is 65 + 12 = 77.
        setNewInstance(dataList.sortedWith(compareBy { it.orderNumber }).toMutableList())
    }

    // Used only in the on-field branch of convert, to tint the jersey and choose its text colour.
    private var teamColor : Int? = null

    // Unlike updateMembers, this also accepts null, and it rebinds every row.
    fun setTeamColor(@ColorInt color: Int?) {
        teamColor = color
        notifyDataSetChanged()
    }

    // Every property is set on each bind, because row views are recycled between members.
    override fun convert(holder: BaseViewHolder, item: MemberBean) {

        val tvSquadNumber : AppCompatTextView
        val tvPosition : AppCompatTextView
        val tvName : AppCompatTextView
        val tvTag : BLTextView
        val flCharge: View
        val flEdit: BLFrameLayout
        val root : ViewGroup
        val tvYellowCard : BLTextView
        val tvRedCard : BLTextView
        val tvTempSquadTag : View
        var clYrCard : View
        // Both bindings expose the same view names. Only the arrow differs: it is rotated 180
        // degrees in the mirrored layout.
        if (isLeft) {
            val binding = holder.getViewBinding(LiveScoringSubstitutionLeftRightItemBinding::bind)
            tvSquadNumber = binding.tvSquadNumber
            tvPosition = binding.tvPosition
            tvName = binding.tvName
            tvTag = binding.tvTag
            flCharge = binding.flCharge
            flEdit = binding.flEdit
            root = binding.root
            tvYellowCard = binding.tvYellowCard
            tvRedCard = binding.tvRedCard
            tvTempSquadTag = binding.tvTempSquadTag
            clYrCard = binding.clYrCard
            binding.ivArrow.rotation = 0f
        } else {
            val binding = holder.getViewBinding(LiveScoringSubstitutionRightLeftItemBinding::bind)
            tvSquadNumber = binding.tvSquadNumber
            tvPosition = binding.tvPosition
            tvName = binding.tvName
            tvTag = binding.tvTag
            flCharge = binding.flCharge
            flEdit = binding.flEdit
            root = binding.root
            tvYellowCard = binding.tvYellowCard
            tvRedCard = binding.tvRedCard
            tvTempSquadTag = binding.tvTempSquadTag
            clYrCard = binding.clYrCard
            binding.ivArrow.rotation = 180f
        }
        // True for 2, 3 or any higher count. A count of 4 dims the row while the card area stays
        // hidden.
        var isRedCard = item.foulCardNumber > 1
        // 1 shows the yellow card only, 2 shows yellow and red, and 3 shows red only. Any other
        // value hides the whole card area.
        when (item.foulCardNumber) {
            1 -> {
                tvYellowCard.setVisible()
                tvRedCard.setGone()
                clYrCard.setVisible()
            }
            2 -> {
                tvYellowCard.setVisible()
                tvRedCard.setVisible()
                clYrCard.setVisible()
            }
            3 -> {
                tvYellowCard.setGone()
                tvRedCard.setVisible()
                clYrCard.setVisible()
            }
            else -> {
                tvYellowCard.setGone()
                tvRedCard.setGone()
                clYrCard.setGone()
            }
        }

        // Off-field rows use the off jersey with grey text. flCharge fades more than the other
        // children: 0.06 for a red card, otherwise 0.2.
        if (isOffField) {
            tvSquadNumber.setBackgroundResource(R.drawable.jersey_off)
            tvSquadNumber.setTextColor(context.getColorRes(R.color.common_color_ffffff))
            tvName.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
            (0 until root.childCount).forEach { index ->
                val childView = root.getChildAt(index)
                if (isRedCard) {
                    childView.alpha = if (childView != flCharge) 0.3f else 0.06f
                } else {
                    childView.alpha = if (childView != flCharge) 1f else 0.2f
                }
            }
        } else {
            // This branch resets the colours and alpha that an off-field bind may have left on a
            // recycled view.
            tvName.setTextColor(context.getColorRes(R.color.common_1c1f2a))
            flCharge.alpha = 1f
            // The text colour and tint are applied only when a team colour is set.
            teamColor?.let {
                tvSquadNumber.setTextColor(FormatUtils.getTeamTextColor(context, it))
            }
            tvSquadNumber.setBackgroundResource(R.drawable.normal_jersey)
            teamColor?.let { tvSquadNumber.setBackgroundTintList(ColorStateList.valueOf(it)) }
            (0 until root.childCount).forEach { index ->
                val childView = root.getChildAt(index)
                // A red card dims every child except flCharge, which stays fully opaque.
                if (isRedCard && childView != flCharge) {
                    childView.alpha = 0.3f
                } else {
                    childView.alpha = 1f
                }
            }
        }
        // "-" shows when there is no uploaded number.
        tvSquadNumber.text = item.uploadPlayersSquadNumber ?: "-"
        val positionText = IdentityTextUtil.joinPositionTexts(item.bestPosition)
        // Outside Chinese locales, the position label is replaced by what ParenthesesExtractor
        // returns for it.
        tvPosition.text = if (LanguageUtil.isNotChineseLocale()) {
            ParenthesesExtractor.extractParentheses(positionText)
        } else { positionText }
        tvPosition.setVisibility(if (tvPosition.text.isNotEmpty()) View.VISIBLE else View.GONE)
        tvName.text = item.userName
        // Invisible keeps the tag's space in the layout rather than collapsing it.
        if (item.tempSquadNumber.isNullOrEmpty()) {
            tvTempSquadTag.setInvisible()
        } else {
            tvTempSquadTag.setVisible()
        }

        // newCreate takes precedence, so a new member never shows the temp tag.
        if (item.newCreate) {
            tvTag.setText(R.string.live_member_new)
            tvTag.setVisible()
        } else {
            if (item.isTemp == 1) {
                tvTag.setText(R.string.live_member_temp)
                tvTag.setVisible()
            } else {
                tvTag.setGone()
            }
        }
        flEdit.setVisible()

        // The name sits between the squad number and the first visible view among the card area,
        // the tag and flCharge. Because of that, the visibility set above must already be final
        // here.
        val layoutParams = (tvName.layoutParams as ConstraintLayout.LayoutParams)
        val targetView = if (clYrCard.isVisible()) {
            clYrCard
        } else if (tvTag.isVisible()) {
            tvTag
        } else {
            flCharge
        }
        if (isLeft) {
            layoutParams.rightToLeft = targetView.id
            layoutParams.leftToRight = tvSquadNumber.id
        } else {
            layoutParams.leftToRight = targetView.id
            // On the mirrored side, the name attaches to the temp squad tag when it shows,
            // otherwise to the number.
            layoutParams.rightToLeft = if(tvTempSquadTag.isVisible()) tvTempSquadTag.id else tvSquadNumber.id
        }
        // Tablets get the dp3 margin and other screens get dp5, applied to both sides.
        val targetMargin = if (ScreenUtils.isPad(context)) {
            context.getDimensionOffset(R.dimen.dp3)
        } else {
            context.getDimensionOffset(R.dimen.dp5)
        }
        layoutParams.leftMargin = targetMargin
        layoutParams.rightMargin = targetMargin

        (tvSquadNumber).setDebouncedClickListener {
            // This branches on squadNumber, not on the uploadPlayersSquadNumber that is displayed.
            // Both null and "" count as empty.
            if(item.newCreate) {
                // adapterPosition is read at tap time, not at bind time.
                itemClickListener?.onNewMemberClick(item, holder.adapterPosition)
            } else {
                if (TextUtils.isEmpty(item.squadNumber)) {
                    itemClickListener?.onEmptySlotClick(item, holder.adapterPosition)
                } else if (TextUtils.isEmpty(item.squadNumber).not()) {
                    itemClickListener?.onFilledSlotClick(item, holder.adapterPosition)
                }
            }

        }

        (root).setDebouncedClickListener {
            // Sent-off players sitting off the field cannot be selected
            if (!isRedCard || !isOffField) {
                // The tap is dropped only when the player is both red-carded and in the off-field
                // list.
                itemClickListener?.onRootClick(item, holder.adapterPosition)
            }
        }

    }

    // Receives the member together with its adapter position. The first three callbacks come from
    // the squad-number tap and onRootClick from the row tap.
    interface OnItemClickListener {
        fun onNewMemberClick(memberBean: MemberBean, position: Int)
        fun onEmptySlotClick(memberBean: MemberBean, position: Int)
        fun onFilledSlotClick(memberBean: MemberBean, position: Int)
        fun onRootClick(memberBean: MemberBean, position: Int)

    }

    // The list is re-sorted afterwards, so the new member may not stay at this position.
    fun replaceMember(position: Int, memberBean: MemberBean) {
        data[position] = memberBean
        updateMembers(data)
    }
}
