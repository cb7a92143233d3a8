/*
 * Binds MemberBean rows for a substitution list in one of three item layouts, chosen once from
 * isOffField and isLeft, and passes taps on the jersey number, the in/out buttons and the row to
 * an optional OnItemClickListener. convert points each layout's binding at a shared set of view
 * variables, then styles and fills them the same way. updateMembers is where data gets replaced:
 * it may store a team colour for later binds, gives each member an orderNumber, sorts by it and
 * hands a new list to setNewInstance. addMember, removeMember and setMember change the current
 * data and then run that sort again.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution.train

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.forEach

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLTextView
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.LanguageUtil
import com.callevex.common.utils.ParenthesesExtractor
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.LiveScoringSubstitutionLeftRightItemBinding
import com.callevex.trac.camera.databinding.LiveScoringSubstitutionRightLeftItemBinding
import com.callevex.trac.camera.databinding.LiveScoringTrainSubstitutionOffFieldItemBinding
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.IdentityTextUtil
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter

// 训练赛换人列表的适配器
class TrainSubstitutionOffFileAdapter(private val isOffField: Boolean, private val isLeft: Boolean) : BaseQuickAdapter<MemberBean, BaseViewHolder>(
    if (isOffField) R.layout.live_scoring_train_substitution_off_field_item
    else if (isLeft) R.layout.live_scoring_substitution_right_left_item
    else R.layout.live_scoring_substitution_left_right_item
) {

    /**
     * Every callback has an empty default body, so a listener only overrides the ones it needs.
     */
    interface OnItemClickListener {
        fun onSquadNumberClick(memberBean: MemberBean, position: Int) {}
        fun onNewMemberClick(memberBean: MemberBean, position: Int) {}
        fun onEmptySquadNumberClick(memberBean: MemberBean, position: Int) {}

        // 点击了进出
        fun onChargeClick(memberBean: MemberBean, position: Int, isHome: Boolean) {}

    }

    /**
     * Read when a tap happens, not when the row binds, so a listener set later still gets taps;
     * while null, taps are dropped.
     */
    var onItemClickListener: OnItemClickListener? = null

    /**
     * Returns the adapter's data list; edits made through it do not run the ordering in
     * updateMembers.
     */
    val members: MutableList<MemberBean> get() = data

    /**
     * Kept across updateMembers calls and used only for on-field rows; while null, the jersey text
     * colour and tint are left as they are.
     */
    private var teamColor: Int? = null

    /**
     * Each branch fills the same local views, so the code after the if/else works for any of the
     * three layouts.
     */
    override fun convert(holder: BaseViewHolder, item: MemberBean) {
        val squadNumberVw: AppCompatTextView
        val bestPositionsVw: TextView
        val userNameVw: TextView
        val tagVw: TextView
        val flCharge: View
        val flEdit: BLFrameLayout
        val rootVw: ViewGroup
        val tempSquadTagVw: BLTextView
        if (isOffField) {
            val vb = holder.getViewBinding(LiveScoringTrainSubstitutionOffFieldItemBinding::bind)
            squadNumberVw = vb.tvSquadNumber
            bestPositionsVw = vb.tvPosition
            userNameVw = vb.tvName
            tagVw = vb.tvTag
            flCharge = vb.flChargeLeft
            flEdit = vb.flEdit
            rootVw = vb.root
            tempSquadTagVw = vb.tvTempSquadTag

            // 伪左箭头
            vb.ivArrowLeft.rotation = 180F

            // 进出按钮变灰
            rootVw.forEach { childView ->
                childView.alpha = if (childView == vb.flChargeLeft || childView == vb.flChargeRight) 0.2f else 1.0f
            }

            // 左边的进
            vb.flChargeLeft.setDebouncedClickListener {
                // adapterPosition is read at tap time, so the reported position is current even
                // after a re-sort moved the row.
                onItemClickListener?.onChargeClick(item, holder.adapterPosition, isHome = true)
            }

            vb.flChargeRight.setDebouncedClickListener {
                // The right button reports isHome = false and the left one isHome = true.
                onItemClickListener?.onChargeClick(item, holder.adapterPosition, isHome = false)
            }
        } else if (isLeft) {
            val vb = holder.getViewBinding(LiveScoringSubstitutionRightLeftItemBinding::bind)
            squadNumberVw = vb.tvSquadNumber
            bestPositionsVw = vb.tvPosition
            userNameVw = vb.tvName
            tagVw = vb.tvTag
            flCharge = vb.flCharge
            flEdit = vb.flEdit
            rootVw = vb.root
            tempSquadTagVw = vb.tvTempSquadTag

            // 伪左箭头
            vb.ivArrow.rotation = 180F

            // Card badges exist in this layout but are always hidden in this list.
            vb.tvYellowCard.setGone()
            vb.tvRedCard.setGone()
        } else {
            val vb = holder.getViewBinding(LiveScoringSubstitutionLeftRightItemBinding::bind)
            squadNumberVw = vb.tvSquadNumber
            bestPositionsVw = vb.tvPosition
            userNameVw = vb.tvName
            tagVw = vb.tvTag
            flCharge = vb.flCharge
            flEdit = vb.flEdit
            rootVw = vb.root
            tempSquadTagVw = vb.tvTempSquadTag

            // Arrow points the other way from the left list's 180-degree rotation.
            vb.ivArrow.rotation = 0F

            vb.tvYellowCard.setGone()
            vb.tvRedCard.setGone()
        }


        // Off-field rows use the fixed jersey_off look; on-field rows tint the jersey with
        // teamColor and take the number's text colour from FormatUtils.
        if (isOffField) {
            squadNumberVw.setBackgroundResource(R.drawable.jersey_off)

            squadNumberVw.setTextColor(context.getColorRes(R.color.common_color_ffffff))
            userNameVw.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
        } else {
            userNameVw.setTextColor(context.getColorRes(R.color.common_1c1f2a))

            flCharge.alpha = 1F

            teamColor?.let { squadNumberVw.setTextColor(FormatUtils.getTeamTextColor(context, it)) }
            squadNumberVw.setBackgroundResource(R.drawable.normal_jersey) // 设置背景遮罩
            teamColor?.let { squadNumberVw.backgroundTintList = ColorStateList.valueOf(it) }
        }

        // The shown number is uploadPlayersSquadNumber, while the click handler below checks
        // squadNumber, so the two can disagree.
        squadNumberVw.text = item.uploadPlayersSquadNumber ?: "-"
        val bestPosition = IdentityTextUtil.joinPositionTexts(item.bestPosition)
        // Outside a Chinese locale the joined positions go through
        // ParenthesesExtractor.extractParentheses; in a Chinese locale they show as joined.
        bestPositionsVw.text = if (LanguageUtil.isNotChineseLocale()) ParenthesesExtractor.extractParentheses(bestPosition) else bestPosition
        userNameVw.text = item.userName
        // Visible only for a non-empty tempSquadNumber; setInvisible keeps the tag's space in the
        // layout, unlike setGone.
        item.tempSquadNumber?.takeIf { it.isNotEmpty() }?.let {
            tempSquadTagVw.setVisible()
        } ?: run {
            tempSquadTagVw.setInvisible()
        }

        // 新添加和临时，只有一个显示
        if (item.newCreate) {
            // newCreate wins over isTemp == 1, so at most one tag text shows.
            tagVw.setText(R.string.live_member_new)
            tagVw.setVisible()
        } else if (item.isTemp == 1) {
            tagVw.setText(R.string.live_member_temp)
            tagVw.setVisible()
        } else {
            tagVw.setGone()
        }

        flEdit.setVisible()

        // 球衣号
        squadNumberVw.setDebouncedClickListener {
            // New members go to onNewMemberClick whatever their number; otherwise a null or empty
            // squadNumber (TextUtils.isEmpty treats both as empty) picks onEmptySquadNumberClick.
            if (item.newCreate) {
                onItemClickListener?.onNewMemberClick(item, holder.adapterPosition)
            } else {
                if (TextUtils.isEmpty(item.squadNumber)) {
                    onItemClickListener?.onEmptySquadNumberClick(item, holder.adapterPosition)
                } else if (!TextUtils.isEmpty(item.squadNumber)) {
                    onItemClickListener?.onSquadNumberClick(item, holder.adapterPosition)
                }
            }
        }

        // 整个item
        rootVw.setDebouncedClickListener {
            // Off-field rows ignore whole-row taps and leave in/out to their two buttons; other
            // lists pass isLeft as isHome.
            if (!isOffField) {
                onItemClickListener?.onChargeClick(item, holder.adapterPosition, isLeft)
            }
        }
    }

    class OrderNumberComparator : Comparator<MemberBean> {
        override fun compare(item1: MemberBean, item2: MemberBean): Int {
            // compareValues puts a null orderNumber before any number, so those members come
            // first.
            return compareValues(item1.orderNumber, item2.orderNumber)
        }
    }

    fun addMember(bean: MemberBean) {
        data.add(bean)
        // No team colour is passed, so the stored teamColor stays as it is.
        updateMembers(data)
    }

    fun removeMember(bean: MemberBean) {
        data.remove(bean)
        updateMembers(data)
    }

    /**
     * position must be inside data, or the list set throws IndexOutOfBoundsException.
     */
    fun setMember(position: Int, memberBean: MemberBean) {
        data[position] = memberBean
        updateMembers(data)
    }

    /**
     * A null teamColor keeps the stored one, so once set it cannot be cleared through this method.
     */
    fun updateMembers(dataList: List<MemberBean>, teamColor: Int? = null) {
        teamColor?.also {
            this.teamColor = it
        }

        // 上传的球员中有球衣号，计算最大值
        var maxNumber = 0
        dataList.forEach {
            // Numbers that don't parse are skipped, and with no numeric number maxNumber stays 0,
            // so unnumbered names sort by char code alone.
            it.uploadPlayersSquadNumber?.toIntOrNull()?.also { squadNumber ->
                if (squadNumber > maxNumber) {
                    maxNumber = squadNumber
                }
            }
        }

        // 将dataList本地存储的球员排序,order决定球员排在前面还是后面
        dataList.forEach {
            if (it.uploadPlayersSquadNumber != null) {
                // A non-null but non-numeric uploaded number gives a null orderNumber, which sorts
                // ahead of everyone.
                it.orderNumber = it.uploadPlayersSquadNumber?.toIntOrNull()
            } else {
                // Players without an uploaded number sort after the numbered ones, ordered by the
                // first letter's char code: with a top number of 23, "Bob" gets 23 + 66 = 89. An
                // empty or null userName yields maxNumber + 1.
                it.orderNumber = maxNumber + (it.userName?.firstOrNull()?.code ?: 1)
            }
        }

        // 按orderNumber排序
        val sortedList = dataList.sortedWith(OrderNumberComparator())

        // sortedWith is stable and returns a new list, so ties keep their input order and
        // setNewInstance never gets the list passed in.
        setNewInstance(sortedList.toMutableList())
    }
}
