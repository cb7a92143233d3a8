/*
 * Shows home and guest members in two horizontal lists, where tapping an on-field member toggles
 * it as that side's ball choice. Each adapter holds its own selectedMemberId. A tap clears the
 * other adapter's selection, updates the tapped side, and reports the member along with whether it
 * is now selected. setHasBallMemberId and clearSelection change the state without notifying the
 * adapters, so refreshAdapters is needed for the lists to redraw.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.callevex.common.extension.inflater
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.tactics.formation.TacticsBallMemberAdapter
import com.callevex.trac.camera.bean.TacticsMemberBean
import com.callevex.trac.camera.databinding.ViewTacticsToolsMemberPanelBinding
import com.chad.library.adapter.base.BaseQuickAdapter

class TacticsBallMemberPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ViewTacticsToolsMemberPanelBinding.inflate(context.inflater, this)


    private var footBall: Boolean = false

    private val homeTeamAdapter = TacticsBallMemberAdapter()
    private val guestTeamAdapter = TacticsBallMemberAdapter(true)

    var onChooseBallChangeListener: ((bean: TacticsMemberBean, isChooseBall: Boolean) -> Unit)? = null

    init {
        setBackgroundResource(R.drawable.tactics_panel_mask)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        binding.rvMyTeamMember.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        binding.rvMyTeamMember.adapter = homeTeamAdapter

        // The guest list lays out in reverse and its data is also reversed. The row fills from the
        // right edge, yet the first guest member still ends up leftmost.
        binding.rvGuestTeamMember.layoutManager = LinearLayoutManager(context, HORIZONTAL, true)
        binding.rvGuestTeamMember.adapter = guestTeamAdapter

        homeTeamAdapter.setOnItemClickListener { adapter, view, position ->
            onMemberClick(adapter, view, position)
        }
        guestTeamAdapter.setOnItemClickListener { adapter, view, position ->
            onMemberClick(adapter, view, position)
        }
    }

    fun refreshAdapters() {
        homeTeamAdapter.notifyDataSetChanged()
        guestTeamAdapter.notifyDataSetChanged()
    }

    /**
     * 设置是否为足球类型
     */
    fun setFootBall(footBall: Boolean) {
        this.footBall = footBall
        homeTeamAdapter.football = footBall
        guestTeamAdapter.football = footBall
    }

    fun setGuestTeamList(list: List<TacticsMemberBean>) {
        // asReversed gives a reversed view of the list rather than a copy.
        guestTeamAdapter.setList(list.asReversed())
    }

    fun setHomeTeamList(list: List<TacticsMemberBean>) {
        homeTeamAdapter.setList(list)
    }

    /**
     * True shows both team labels, the divider and the guest list; false leaves only the home
     * list.
     */
    fun setTeamStatus(guestTeam: Boolean) {
        binding.tvMyTeam.isVisible = guestTeam
        binding.tvGuestTeam.isVisible = guestTeam
        binding.viewDivider.isVisible = guestTeam
        binding.rvGuestTeamMember.isGone = !guestTeam
    }

    /**
     * 将其他球员选择取消选中
     */
    private fun onMemberClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes both lists use TacticsBallMemberAdapter and gives access to
        // selectedMemberId.
        adapter as TacticsBallMemberAdapter
        // The other side is cleared even when the tapped member is off the field and nothing new
        // gets selected.
        if (adapter == homeTeamAdapter) {
            guestTeamAdapter.selectedMemberId = null
            guestTeamAdapter.notifyDataSetChanged()
        } else {
            homeTeamAdapter.selectedMemberId = null
            homeTeamAdapter.notifyDataSetChanged()
        }
        //设置被点击的选中
        val item = adapter.getItem(position)
        // Taps on members not in the ground change nothing on this side and do not call the
        // listener.
        if (item.inGround) {
            val selectedMemberId = adapter.selectedMemberId
            // A tap on the member already selected clears it. With 7 selected, tapping 7 gives
            // null and reports false, while tapping 9 gives 9 and reports true.
            if (selectedMemberId == null || selectedMemberId != item.memberId) {
                adapter.selectedMemberId = item.memberId
            } else {
                adapter.selectedMemberId = null
            }
            onChooseBallChangeListener?.invoke(item, adapter.selectedMemberId != null)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Writes the same id to both adapters without notifying them.
     */
    fun setHasBallMemberId(memberId: Int?) {
        homeTeamAdapter.selectedMemberId = memberId
        guestTeamAdapter.selectedMemberId = memberId
    }

    /**
     * Clears both sides without notifying the adapters.
     */
    fun clearSelection() {
        homeTeamAdapter.selectedMemberId = null
        guestTeamAdapter.selectedMemberId = null
    }

}
