/*
 * Renders one side of a substitution screen's member list and keeps it sorted by an order number
 * derived on every data change. Each mutation (addMember, removeMember, replaceMember) edits the
 * adapter's data list in place and then goes through updateData, which assigns each member an
 * orderNumber, sorts with MemberOrderComparator and hands the sorted copy to setNewData. convert
 * binds a row through the view binding that matches isLeft and styles it from the card count,
 * isOffField and the stored teamColor. Taps on a row or its squad number go to the listener set by
 * setOnItemClickListener.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLTextView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.LiveScoringSubstitutionLeftRightItemBinding
import com.callevex.trac.camera.databinding.LiveScoringSubstitutionRightLeftItemBinding
import com.callevex.trac.camera.util.GameTypeFormatter
import com.callevex.trac.camera.util.IdentityTextHelper
import com.callevex.common.utils.ColorUtils
import com.callevex.common.extension.getBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.isShowing
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setDebouncedClickListener

/**
 * isLeft picks the item layout here and must agree with the binding class chosen in convert, since
 * each layout is read only through its own binding.
 */
class SubstitutionAdapter(private val isOffField: Boolean, private val isLeft: Boolean) :
    BaseQuickAdapter<MemberBean, BaseViewHolder>(
        if (isLeft) R.layout.live_scoring_substitution_left_right_item else R.layout.live_scoring_substitution_right_left_item
    ) {
    // 球队配色
    private var teamColor: Int? = null

    /**
     * The new member is appended to data, but updateData re-sorts, so its row appears wherever its
     * order number places it.
     */
    fun addMember(bean: MemberBean) {
        data.add(bean)
        updateData(data)
    }

    /**
     * Rows are recycled, so every branch below sets visibility, alpha and colors on each view it
     * touches, leaving nothing from the previously bound member.
     */
    override fun convert(holder: BaseViewHolder, item: MemberBean) {
        // binding
        val tvSquadNumber: AppCompatTextView
        val tvPosition: AppCompatTextView
        val tvName: AppCompatTextView
        val tvTag: BLTextView
        val ffTag: View
        val flEdit: BLFrameLayout
        val rootView: ViewGroup
        val tvYellowCard: BLTextView
        val tvRedCard: View
        val tvCardTag: BLTextView
        // Both layouts expose views with the same names; the chosen binding's views are copied
        // into shared locals so the rest of convert works for either side.
        if (isLeft) {
            val bind = holder.getBinding(LiveScoringSubstitutionLeftRightItemBinding::bind)
            tvSquadNumber = bind.tvSquadNumber
            tvPosition = bind.tvPosition
            tvName = bind.tvName
            tvTag = bind.tvTag
            ffTag = bind.flCharge
            flEdit = bind.flEdit
            rootView = bind.root
            tvYellowCard = bind.tvYellowCard
            tvRedCard = bind.tvRedCard
            tvCardTag = bind.tvTempSquadTag
            // The arrow points one way in the left list and is turned 180 degrees in the right
            // list.
            bind.ivArrow.rotation = 0f
        } else {
            val bind = holder.getBinding(LiveScoringSubstitutionRightLeftItemBinding::bind)
            tvSquadNumber = bind.tvSquadNumber
            tvPosition = bind.tvPosition
            tvName = bind.tvName
            tvTag = bind.tvTag
            ffTag = bind.flCharge
            flEdit = bind.flEdit
            rootView = bind.root
            tvYellowCard = bind.tvYellowCard
            tvRedCard = bind.tvRedCard
            tvCardTag = bind.tvTempSquadTag
            bind.ivArrow.rotation = 180f
        }

        // 判断是否红牌
        val isRedCard = item.foulCardNumber > 1

        // 设置卡状态
        when (item.foulCardNumber) {
            // A count of 1 shows only the yellow badge with its label, 2 shows both badges with
            // the yellow one blank, and 3 shows only the red one. 0 or any other count hides both.
            // Any count of 2 or more makes isRedCard true.
            1 -> {
                visible(tvYellowCard)
                gone(tvRedCard)
                tvYellowCard.setText(R.string.live_substitution_yellow_card)
            }

            2 -> {
                // 显示黄牌和红牌
                visible(tvYellowCard)
                visible(tvRedCard)
                tvYellowCard.setText("")
            }

            3 -> {
                // 显示红卡
                gone(tvYellowCard)
                visible(tvRedCard)
            }

            else -> {
                gone(tvYellowCard)
                gone(tvRedCard)
            }
        }

        // With a red card, ffTag drops to 0.06 and every other child to 0.3. Without one, ffTag is
        // 0.2 and the rest 1.
        if (isOffField) {
            // 场下球员样式
            tvSquadNumber.setBackgroundResource(R.drawable.jersey_off)
            tvSquadNumber.setTextColor(ColorUtils.getColorCompat(context, R.color.common_color_ffffff))
            tvName.setTextColor(
                ColorUtils.getColorCompat(
                    context,
                    R.color.common_color_b0b5ca
                )
            )
            for (index in 0..<rootView.childCount) {
                val childAt = rootView.getChildAt(index)
                val alpha = when {
                    isRedCard && childAt == ffTag -> {
                        0.06f
                    }

                    isRedCard -> {
                        0.3f
                    }

                    childAt == ffTag -> {
                        0.2f
                    }

                    else -> {
                        1f
                    }
                }
                childAt.alpha = alpha
            }
        } else {
            // On-field rows keep full opacity except the non-ffTag children of a red-carded
            // member, which drop to 0.3. ffTag is reset to 1 because an off-field bind may have
            // faded it.
            tvName.setTextColor(ColorUtils.getColorCompat(context, R.color.common_1c1f2a))
            ffTag.alpha = 1f
            // While teamColor is null, the squad number keeps whatever text color and tint the
            // view already had.
            teamColor?.let {
                tvSquadNumber.setTextColor(GameTypeFormatter.getTextColor(context, it))
            }
            tvSquadNumber.setBackgroundResource(R.drawable.normal_jersey)
            teamColor?.let {
                tvSquadNumber.backgroundTintList = ColorStateList.valueOf(it)
            }
            for (index in 0..<rootView.childCount) {
                val childAt = rootView.getChildAt(index)
                val alpha = when {
                    isRedCard && childAt != ffTag -> {
                        0.3f
                    }

                    else -> {
                        1f
                    }
                }
                childAt.alpha = alpha
            }
        }

        // 无队号时显示 -
        tvSquadNumber.text = if (item.uploadPlayersSquadNumber == null) {
            "-"
        } else {
            item.uploadPlayersSquadNumber
        }
        tvPosition.text = IdentityTextHelper.formatPosition(item.bestPosition)
        // An empty formatted position hides the view rather than leaving blank space.
        tvPosition.isVisible = tvPosition.text.isNotEmpty()
        tvName.text = item.userName

        // 临时队号标识
        if (!item.tempSquadNumber.isNullOrEmpty()) {
            visible(tvCardTag)
        } else {
            invisible(tvCardTag)
        }

        // newCreate is checked before isTemp, so a member that is both shows only the new label.
        if (item.newCreate) {
            tvTag.setText(R.string.live_member_new)
            visible(tvTag)
        } else if (item.isTemp == 1) {
            tvTag.setText(R.string.live_member_temp)
            visible(tvTag)
        } else {
            gone(tvTag)
        }

        // 编辑按钮始终显示
        visible(flEdit)

        // 动态修改文案最大长度约束
        val layoutParams = tvName.layoutParams as ConstraintLayout.LayoutParams
        // The name is constrained against the innermost visible badge, checked in the order red
        // card, yellow card, tag, then ffTag. With foulCardNumber 1 and a tag shown, lastTag is
        // the yellow badge.
        val lastTag = when {
            isShowing(tvRedCard) -> {
                tvRedCard
            }

            isShowing(tvYellowCard) -> {
                tvYellowCard
            }

            isShowing(tvTag) -> {
                tvTag
            }

            else -> {
                ffTag
            }
        }
        // On the left layout the name's right edge is tied to the tag's left edge; the right
        // layout mirrors this.
        if (isLeft) {
            layoutParams.rightToLeft = lastTag.id
        } else {
            layoutParams.leftToRight = lastTag.id
        }

        // 队号/临时编号
        tvSquadNumber.setDebouncedClickListener {
            // These branches test squadNumber, not the uploadPlayersSquadNumber shown in the view.
            // newCreate is checked first, so a new member never reaches the number callbacks.
            if (item.newCreate) {
                itemClickListener?.onNewMemberClick(item, holder.adapterPosition)
            } else if (TextUtils.isEmpty(item.squadNumber)) {
                itemClickListener?.onEmptyNumberClick(item, holder.adapterPosition)
            } else if (!TextUtils.isEmpty(item.squadNumber)) {
                itemClickListener?.onNumberedMemberClick(item, holder.adapterPosition)
            }
        }

        rootView.setDebouncedClickListener {
            // 场下的红牌球员不允许点击
            if (!isRedCard || !isOffField) {
                // The tap is dropped only when the member both has a red card and is off the
                // field.
                itemClickListener?.onItemClick(item, holder.adapterPosition)
            }
        }
    }

    /**
     * Until setOnItemClickListener is called this stays null, and the safe calls in convert make
     * taps do nothing.
     */
    private var itemClickListener: OnItemClickListener? = null

    fun getItemClickListener(): OnItemClickListener? {
        return itemClickListener
    }

    /**
     * Removes the first element equal to bean; if none matches, the list is only re-sorted.
     */
    fun removeMember(bean: MemberBean) {
        data.remove(bean)
        updateData(data)
    }

    /**
     * A null teamColor keeps the stored color, so the mutators can call this with the list alone.
     */
    fun updateData(dataList: List<MemberBean>, teamColor: Int? = null) {
        teamColor?.let {
            this.teamColor = it
        }

        // 获取已上传队号的最大值
        val maxIndex = run {
            var result = 0
            for (memberBean in dataList) {
                if (memberBean.uploadPlayersSquadNumber != null) {
                    // An uploaded number that is not an integer counts as 0, so it never raises
                    // maxIndex.
                    val index = memberBean.uploadPlayersSquadNumber?.toIntOrNull() ?: 0
                    if (index > result) {
                        result = index
                    }
                }
            }
            result
        }

        // 无上传队号的成员按名字首字母排在最大队号之后
        for (memberBean in dataList) {
            // Name-based values are at least maxIndex + 1 for any printable first letter, so they
            // follow every numbered member. Codes are case-sensitive: with maxIndex 10, "adam"
            // gets 97 + 10 = 107 and sorts after "Zoe" at 90 + 10 = 100.
            if (memberBean.uploadPlayersSquadNumber != null) {
                // A non-numeric uploaded number gives a null orderNumber, and compareValues puts
                // nulls first, so those members lead the list.
                memberBean.orderNumber = memberBean.uploadPlayersSquadNumber?.toIntOrNull()
            } else {
                // Members without an uploaded number are ordered after the highest number by the
                // char code of the first letter of their name. With maxIndex 23, "Bob" gets 66 +
                // 23 = 89 and "Amy" gets 65 + 23 = 88. A null name uses code 1, giving maxIndex +
                // 1.
                memberBean.orderNumber = (memberBean.userName?.firstOrNull() ?: 1.toChar()).code + maxIndex
            }
        }

        // sortedWith is stable, so members with equal order numbers keep their relative order from
        // dataList.
        setNewData(dataList.sortedWith(MemberOrderComparator()).toMutableList())
    }

    /**
     * Row taps go to onItemClick, and each squad-number tap goes to exactly one of the other three
     * callbacks, chosen in convert.
     */
    interface OnItemClickListener {


        fun onItemClick(memberBean: MemberBean, position: Int)

        fun onEmptyNumberClick(memberBean: MemberBean, position: Int)

        fun onNumberedMemberClick(memberBean: MemberBean, position: Int)

        fun onNewMemberClick(memberBean: MemberBean, position: Int)


    }

    /**
     * 排序规则：若不为空，则安照数字进行排序，空的再转换为A-Z排序
     */
    class MemberOrderComparator : Comparator<MemberBean> {
        /**
         * Only orderNumber is compared, with null ranked before any number and equal numbers
         * returning 0.
         */
        override fun compare(o1: MemberBean?, o2: MemberBean?): Int {
            return compareValues(o1?.orderNumber, o2?.orderNumber)
        }
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    fun replaceMember(
        position: Int,
        memberBean: MemberBean,
    ) {
        // position indexes the current sorted data, and an out-of-range index throws before any
        // re-sort.
        data[position] = memberBean

        updateData(data)
    }

    fun setTeamColor(teamColor: Int?) {
        this.teamColor = teamColor
        // teamColor is read only in convert, so every row is re-bound to pick it up. Unlike
        // updateData, this also stores null.
        notifyDataSetChanged()
    }
}
