/*
 * Renders team members as a list of titled groups, each holding a nested list of members. The
 * outer adapter infers a group's kind from its position (first means coaches, last means others).
 * It then shows an empty message or sorts the members and hands them to an inner adapter that
 * draws a jersey badge and a name per member. Callers must therefore pass the groups in coach,
 * member, other order.
 */
package com.callevex.trac.camera.activity.league.teamdetail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.LeagueMemberInfoItemBinding
import com.callevex.trac.camera.databinding.MemberIdentityItemBinding
import androidx.core.content.ContextCompat

class LeagueMemberInfoAdapter(
    dataList: ArrayList<Pair<String, ArrayList<MemberBean>>>,
    val showRealName: Boolean
) : BaseQuickAdapter<Pair<String, ArrayList<MemberBean>>, BaseViewHolder>(
    R.layout.league_member_info_item,
    dataList
) {
    override fun convert(holder: BaseViewHolder, item: Pair<String, ArrayList<MemberBean>>) {
        val binding = holder.getViewBinding(LeagueMemberInfoItemBinding::bind)
        val isCoach = holder.adapterPosition == 0
        // With a single group, position 0 is both first and last; the when below tests isCoach
        // first, so that group gets the coach empty text.
        val isOther = holder.adapterPosition == itemCount - 1
        binding.tvTitle.text = item.first
        if (item.second.size == 0) {
            binding.rvData.setGone()
            binding.tvEmpty.setVisible()
            binding.tvEmpty.setText(
                when {
                    isCoach -> R.string.league_detail_no_coach
                    isOther -> R.string.league_detail_no_other
                    else -> R.string.league_detail_no_member
                }
            )
        } else {
            // Sorts the caller's list in place, so the new order stays in the shared data and a
            // later rebind sorts an already sorted list.
            if (item.second.size > 1) {
                item.second.sortWith(SquadNumberComparator())
            }
            val memberInfoAdapter = TeamIdentityAdapter(isCoach, item.second)
            binding.rvData.adapter = memberInfoAdapter
            binding.rvData.setVisible()
            binding.tvEmpty.setGone()
        }
    }


    inner class TeamIdentityAdapter(private val isCoach: Boolean,dataList: ArrayList<MemberBean>) :
        BaseQuickAdapter<MemberBean, BaseViewHolder>(R.layout.member_identity_item,dataList) {
        override fun convert(holder: BaseViewHolder, item: MemberBean) {
            val binding = holder.getViewBinding(MemberIdentityItemBinding::bind)
            // Coaches get the coach jersey and a fixed letter instead of a number; other members
            // show their squad number, or a dash when it is null.
            if (isCoach) {
                binding.tvSquadNumber.background =
                    ContextCompat.getDrawable(context, R.drawable.vector_coach_clothing)
                binding.tvSquadNumber.setText(R.string.common_c)
            } else {
                binding.tvSquadNumber.background =
                    ContextCompat.getDrawable(context, R.drawable.vector_member_clothing)
                binding.tvSquadNumber.text = item.squadNumber ?: "-"
            }
            // showRealName comes from the outer adapter, which is why this adapter is an inner
            // class.
            binding.tvMemberName.text = if (showRealName) item.userRealName else item.userName
        }
    }



    /**
     * Orders members by squad number as an integer. Null or non-numeric numbers become null, and
     * compareValues puts null before every number. For "10", "abc", "2" the result is "abc", "2",
     * "10", not the text order.
     */
    class SquadNumberComparator : Comparator<MemberBean> {

        override fun compare(o1: MemberBean, o2: MemberBean): Int {
            val squadNumber1 = o1.squadNumber?.toIntOrNull()
            val squadNumber2 = o2.squadNumber?.toIntOrNull()
            return compareValues(squadNumber1, squadNumber2)
        }

    }
}
