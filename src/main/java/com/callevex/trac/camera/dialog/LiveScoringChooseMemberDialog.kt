/*
 * Shows a dialog for picking one squad-numbered member of the team linked to a live-scoring action
 * event. The event and the pregame team setup arrive as fragment arguments and are read lazily.
 * initView uses them to fill the list, or shows an empty message when there are no members.
 * Tapping a row stores it in selectedMember and redraws the list. The buttons report a member or
 * null through onMemberSelected, then close the dialog.
 */
package com.callevex.trac.camera.dialog

import android.graphics.Rect
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.databinding.ChooseNormalTextItemBinding
import com.callevex.trac.camera.databinding.LiveScoringChooseMemberDialogBinding

class LiveScoringChooseMemberDialog : BaseDialogFragment<LiveScoringChooseMemberDialogBinding>() {

    /**
     * `as?` yields null when the argument is missing or holds another type, so every later use of
     * these values is null-tolerant.
     */
    private val actionEventBean by lazy { arguments?.get(ARGS_ACTION_EVENT) as? ActionEventBean }
    private val setUpTeamInfo by lazy { arguments?.get(ARGS_LIVE_PREGAME_SETUP_TEAM) as? PregameSetUpTeamBean }
    /**
     * Receives the chosen member, or null when the user picks no member.
     */
    var onMemberSelected: ((MemberBean?) -> Unit)? = null


    /**
     * Stays null until a row is tapped; while null, the row highlight follows the event's own
     * teamUserId instead.
     */
    private var selectedMember: MemberBean? = null
    override fun initView() {
        val list = findSquadMembers()?.toMutableList()
        if (list.isNotEmpty()) {
            mViewBinding.rvEventList.adapter = ChooseNormalTextAdapter(list)
            mViewBinding.rvEventList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Each row gets the same dp4 dimension as padding on its left and right.
                    outRect.right = requireContext().getDimensionOffset(R.dimen.dp4)
                    outRect.left = requireContext().getDimensionOffset(R.dimen.dp4)
                }
            })
        } else {
            // The list is hidden and the empty text shown when no squad members were found or the
            // setup data was missing.
            mViewBinding.rvEventList.setGone()
            mViewBinding.tvEmpty.setVisible()
        }
    }

    override fun initBind() {
        mViewBinding.ivBack.setDebouncedClickListener {
            dismissDialog()
        }
        mViewBinding.btnNoChoose.setDebouncedClickListener {
            onMemberSelected?.invoke(null)
            dismissDialog()
        }
        // Sends the member last tapped, or null if no row was tapped, even when the event's member
        // is highlighted.
        mViewBinding.btnSure.setDebouncedClickListener {
            onMemberSelected?.invoke(selectedMember)
            dismissDialog()
        }
    }

    inner class ChooseNormalTextAdapter(dataList: MutableList<MemberBean>?) :
        BaseQuickAdapter<MemberBean, BaseViewHolder>(
            R.layout.choose_normal_text_item,
            dataList
        ) {
        override fun convert(holder: BaseViewHolder, item: MemberBean) {
            val binding: ChooseNormalTextItemBinding =
                holder.getViewBinding(ChooseNormalTextItemBinding::bind)
            // Row text is "# ", then the squad number put into the common_squad_number format,
            // then a space and the user name.
            binding.root.text =
                "# " + getString(R.string.common_squad_number).format(item.uploadPlayersSquadNumber.toString()) + " " + item.userName
            // A row is highlighted when its teamUserId matches the tapped member. Before any tap,
            // it is highlighted when it matches the event's teamUserId.
            binding.root.isSelected = if (selectedMember != null)
                selectedMember?.teamUserId == item.teamUserId
            else
                actionEventBean?.teamUserId == item.teamUserId
            binding.root.setDebouncedClickListener {
                selectedMember = item
                // Rebinds every row so the previous highlight is cleared and only the new
                // selection shows.
                notifyDataSetChanged()
            }
        }
    }

    // Members of the event's team that have a squad number
    private fun findSquadMembers(): List<MemberBean>? {
        // If the event's teamId equals the home team id, the home list is used; otherwise the away
        // list is. Two null ids count as equal, so a missing event with a null homeTeamId selects
        // the home list.
        return if (actionEventBean?.teamId == setUpTeamInfo?.homeTeamId) {
            setUpTeamInfo?.homeTeamMemberList?.filter { it.uploadPlayersSquadNumber != null }
        } else {
            setUpTeamInfo?.awayTeamMemberList?.filter { it.uploadPlayersSquadNumber != null }
        }
    }

    /**
     * Shows the dialog under TAG, the class's simple name.
     */
    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

    companion object {
        val TAG = LiveScoringChooseMemberDialog::class.java.simpleName
        const val ARGS_ACTION_EVENT = "action_event_bean"
        const val ARGS_LIVE_PREGAME_SETUP_TEAM = "live_pregame_setup_info"

        /**
         * Bundles both beans under the same keys that the lazy properties read back.
         */
        fun newInstance(
            actionEventBean: ActionEventBean?,
            setUpTeamBean: PregameSetUpTeamBean?,
        ): LiveScoringChooseMemberDialog {
            return LiveScoringChooseMemberDialog().apply {
                arguments = bundleOf(
                    ARGS_ACTION_EVENT to actionEventBean,
                    ARGS_LIVE_PREGAME_SETUP_TEAM to setUpTeamBean
                )
            }
        }
    }

}
