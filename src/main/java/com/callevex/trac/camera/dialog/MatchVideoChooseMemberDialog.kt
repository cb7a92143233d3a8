/*
 * Lets the user pick whole teams or single players from a match's home and away rosters, then
 * returns both picks through `callback`. `newInstance` packs the roster response, the earlier
 * chosen members and the earlier chosen team ids into the arguments. `initData` copies those
 * earlier picks onto the roster beans' `isChoose` flags and builds one row per team. The two
 * nested adapters flip those same flags as rows are tapped, and the OK button reads them back.
 * When a team is chosen, its members are greyed and locked, and its members are not returned as
 * single players.
 */
package com.callevex.trac.camera.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.ScreenUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.VideoTeamInfoBean
import com.callevex.trac.camera.databinding.ChooseSportItemBinding
import com.callevex.trac.camera.databinding.DialogChooseMultipleMemberBinding
import com.callevex.trac.camera.databinding.MultipleTypeItemBinding
import com.callevex.trac.camera.http.response.MatchPlayerListResponse
import kotlinx.coroutines.launch

class MatchVideoChooseMemberDialog : BaseDialogFragment<DialogChooseMultipleMemberBinding>() {

    companion object {
        private val TAG = MatchVideoChooseMemberDialog::class.java.simpleName

        fun newInstance(
            memberListResponse: MatchPlayerListResponse,
            chooseTeamUserList: ArrayList<MemberBean>?,
            chooseTeamIdList: ArrayList<Long>?
        ): MatchVideoChooseMemberDialog {
            val dialog = MatchVideoChooseMemberDialog()
            // Team ids go in as a `LongArray` (null when no list is given), which `initData` reads
            // back with `getLongArray` under the same key.
            dialog.arguments = bundleOf(
                "team_member_list_response" to memberListResponse,
                "list_key" to chooseTeamUserList,
                "team_id_list" to chooseTeamIdList?.toLongArray()
            )
            return dialog
        }
    }

    private val adapter = ChooseMultipleMemberAdapter()
    /**
     * Resolved on first use in `initData`, after `arguments` has been set; it is null when the
     * argument is absent, and then no team rows are built.
     */
    private val memberListResponse: MatchPlayerListResponse? by lazy {
        arguments?.getParcelable("team_member_list_response")
    }

    /**
     * 获取选中的人
     */
    private fun collectChosenMembers(): ArrayList<MemberBean> {
        val result = ArrayList<MemberBean>()
        val adapterData = adapter.data
        for (teamBean in adapterData) {
            // A chosen team is reported only by its id, so any member flags still set inside it
            // are skipped here.
            if (!teamBean.isChoose) {
                val memberList = teamBean.memberList
                if (memberList != null) {
                    for (memberBean in memberList) {
                        if (memberBean.isChoose) {
                            result.add(memberBean)
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * 获取选中的队
     */
    private fun collectChosenTeamIds(): ArrayList<Long> {
        val result = ArrayList<Long>()
        val adapterData = adapter.data
        for (teamBean in adapterData) {
            if (teamBean.isChoose) {
                // A chosen team whose id is null is left out of the result.
                teamBean.teamId?.let {
                    result.add(it)
                }
            }
        }
        return result
    }

    /**
     * Receives the chosen members and the chosen team ids; if it is unset, OK only closes the
     * dialog.
     */
    var callback: ((ArrayList<MemberBean>, ArrayList<Long>) -> Unit)? = null

    override fun initBind() {
        mViewBinding.ivBack.setDebouncedClickListener {
            dismiss()
        }
        mViewBinding.btnOk.setDebouncedClickListener {
            dismiss()
            // Both lists are built from `adapter.data`, which is still held after `dismiss`, so
            // this call order keeps the picks.
            callback?.invoke(collectChosenMembers(), collectChosenTeamIds())
        }
    }

    override fun initData() {
        mViewBinding.rvSport.adapter = adapter
        val list = ArrayList<VideoTeamInfoBean>()
        memberListResponse?.let {
            val chooseTeamUserList = arguments?.getParcelableArrayList<MemberBean>("list_key")
            val teamIdList = arguments?.getLongArray("team_id_list")
            // Earlier picks are copied only when that list is non-empty; otherwise each bean keeps
            // the `isChoose` value it arrived with.
            if (!chooseTeamUserList.isNullOrEmpty()) {
                // A player counts as chosen only when both `teamUserId` and `teamId` match, so the
                // same user id under the other team does not match.
                it.homeTeamUserList?.forEach { bean ->
                    bean.isChoose =
                        chooseTeamUserList.any { userBean ->
                            userBean.teamUserId == bean.teamUserId
                                    && userBean.teamId == bean.teamId
                        }
                }
                it.awayTeamUserList?.forEach { bean ->

                    bean.isChoose =
                        chooseTeamUserList.any { userBean ->
                            userBean.teamUserId == bean.teamUserId
                                    && userBean.teamId == bean.teamId
                        }
                }
            }
            // Home is always the first row. A team starts chosen only if its id is non-null and
            // appears in the id list; a null list gives false.
            list.add(
                VideoTeamInfoBean(
                    it.homeTeamName,
                    it.homeTeamId,
                    it.homeTeamUserList,
                    teamIdList?.any { id ->
                        it.homeTeamId != null && id == it.homeTeamId
                    } ?: false
                )
            )
            list.add(
                VideoTeamInfoBean(
                    it.awayTeamName,
                    it.awayTeamId,
                    it.awayTeamUserList,
                    teamIdList?.any { id ->
                        it.awayTeamId != null && id == it.awayTeamId
                    } ?: false
                )
            )
        }
        adapter.setList(list)
        lifecycleScope.launch {
            // 根据标题和按钮高度限制列表最大高度
            mViewBinding.clTitle.post {
                val titleHeight = mViewBinding.clTitle.height
                mViewBinding.btnOk.post {
                    val okHeight = mViewBinding.btnOk.height
                    val realHeight = ScreenUtils.getScreenHeight(requireContext()) - titleHeight - okHeight
                    val offset = requireContext().getDimensionOffset(R.dimen.dp100)
                    mViewBinding.rvSport.setMaxHeight(realHeight - offset)
                }
            }
        }
    }

    inner class ChooseMultipleMemberAdapter :
        BaseQuickAdapter<VideoTeamInfoBean, BaseViewHolder>(R.layout.choose_sport_item, null) {
        override fun convert(holder: BaseViewHolder, item: VideoTeamInfoBean) {
            val binding = holder.getViewBinding(ChooseSportItemBinding::bind)
            binding.tvTeamName.text = item.title
            // A new child adapter is made on each bind, so it holds the team's chosen state as it
            // was at this bind.
            var chooseChildAdapter: ChooseChildAdapter? = null
            item.memberList?.let {
                chooseChildAdapter = ChooseChildAdapter(item.isChoose, it)
                binding.rvMember.adapter = chooseChildAdapter
            }
            binding.ivChooseNew.setVisibleIf(item.isChoose)
            binding.root.setDebouncedClickListener {
                // Tapping a team, whether selecting or clearing it, unsets every member flag of
                // that team. Rebinding all rows then rebuilds the child adapters with the new team
                // state.
                item.isChoose = !item.isChoose
                chooseChildAdapter?.let {
                    it.data.forEach { bean ->
                        bean.isChoose = false
                    }
                }
                notifyDataSetChanged()
            }
        }
    }

    inner class ChooseChildAdapter(
        private val teamChoose: Boolean,
        dataList: ArrayList<MemberBean>
    ) : BaseQuickAdapter<MemberBean, BaseViewHolder>(R.layout.multiple_type_item, dataList) {
        override fun convert(holder: BaseViewHolder, item: MemberBean) {
            val binding = holder.getViewBinding(MultipleTypeItemBinding::bind)
            binding.tvTitle.text = item.userName
            // While the team is chosen, members show greyed with no check mark and ignore taps.
            if (teamChoose) {
                binding.ivChooseNew.setGone()
                binding.tvTitle.setTextColor(context.getColorRes(R.color.common_color_alpha_30_1c1f2a))
            } else {
                binding.tvTitle.setTextColor(context.getColorRes(R.color.color_010A12))
                binding.ivChooseNew.setVisibleIf(item.isChoose)
            }
            binding.root.setDebouncedClickListener {
                if (!teamChoose) {
                    // Only this row's check mark is updated, with no adapter notify; the flag
                    // change is enough for `collectChosenMembers` to see it.
                    item.isChoose = !item.isChoose
                    binding.ivChooseNew.setVisibleIf(item.isChoose)
                }
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        // Shown with the class's simple name as the fragment tag.
        showAsDialog(fragmentManager, TAG)
    }
}
