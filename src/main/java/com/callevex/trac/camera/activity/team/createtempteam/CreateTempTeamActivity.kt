/*
 * Runs the screen for building a temporary team: the user types a team name, adds or edits members
 * through a dialog, and saves. The member list lives only in the adapter's data. Each dialog
 * callback changes or appends to that list, then setSortedData re-sorts and replaces it, and
 * updateEmptyView switches between the empty hint and the list. Saving sends a CreateTeamRequest
 * with isTemp = 1 to the view model, and a success state closes the screen and posts
 * CreateTempTeamEvent.
 */
package com.callevex.trac.camera.activity.team.createtempteam

import android.annotation.SuppressLint
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.showToastResource
import com.callevex.common.view.NormalTitleView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.ActivityCreateTempTeamBinding
import com.callevex.trac.camera.databinding.TempMemberShowItemBinding
import com.callevex.trac.camera.dialog.NewAddTempMemberDialog
import com.callevex.trac.camera.http.request.CreateTeamRequest
import app.event.CreateTempTeamEvent
import org.greenrobot.eventbus.EventBus

@Route(path = "/team/create_temp_team_activity")
class CreateTempTeamActivity : BaseViewModelActivity<ActivityCreateTempTeamBinding, CreateTempTeamViewModel, CreateTempTeamViewModel.CreateTempTeamState>() {

    companion object {
        private val TAG = CreateTempTeamActivity::class.java.simpleName
    }

    private val memberAdapter = MemberInfoAdapter()

    /**
     * Null when the "bool_key" extra is absent or not a Boolean; it is passed unchanged into the
     * posted event.
     */
    private val isHomeTeamExtra: Boolean? by lazy {
        intent.extras?.get("bool_key") as? Boolean
    }

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        // Both add controls open the dialog in add mode, where the passed list is ignored and the
        // dialog starts with no prefilled members.
        requireBinding().ivAdd.setDebouncedClickListener {
            showAddTempDialog(false, memberAdapter.data)
        }

        requireBinding().tvAdd.setDebouncedClickListener {
            showAddTempDialog(false, memberAdapter.data)
        }
    }

    override fun initData() {
        getTitleView()?.apply {
            setTitleRes(R.string.create_temp_member_activity_title)
            setRightTitleRes(R.string.common_save)
            setRightOnClickListener {
                val teamName = requireBinding().inputTeamName.getContent()
                // A blank name shows a toast and sends nothing, so saving with no members but a
                // name is still allowed.
                if (!TextUtils.isEmpty(teamName)) {
                    val request = CreateTeamRequest().apply {
                        this.teamName = teamName
                        this.isTemp = 1
                        // toList takes a snapshot, so later changes to the adapter list do not
                        // change this request.
                        this.tempTeamUserInfos = memberAdapter.data.toList()
                    }

                    viewModel.sendIntentEvent(this@CreateTempTeamActivity, CreateTempTeamViewModel.CreateTempTeamIntent.CrateTeam(request))
                } else {
                    showToastResource(R.string.create_temp_member_team_name_not_empty)
                }
            }
        }
        requireBinding().rvMemberList.adapter = memberAdapter
    }

    override fun onViewModelState(it: CreateTempTeamViewModel.CreateTempTeamState) {
        when (it) {
            is CreateTempTeamViewModel.CreateTempTeamState.CreateTempTeamSuccess -> {
                // The event is posted after finish(), carrying the extra and the team returned in
                // the success state.
                finish()
                EventBus.getDefault().post(CreateTempTeamEvent(isHomeTeamExtra, it.teamBean))
            }
            else -> {
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun showAddTempDialog(isEdit: Boolean, memberList: List<MemberBean>?) {
        // Prefilled only in edit mode, with copies, so changes made in the dialog do not touch the
        // adapter's items directly.
        val tempTeamUserInfos: MutableList<MemberBean> = arrayListOf()
        if (isEdit && memberList != null) {
            memberList.forEach {
                tempTeamUserInfos.add(it.copy(userName = it.userName, squadNumber = it.squadNumber))
            }
        }

        // Copies of every current member are handed to the dialog along with the edit list.
        val memberPositiveList: MutableList<MemberBean> = arrayListOf()
        memberAdapter.data.forEach {
            memberPositiveList.add(it.copy(userName = it.userName, squadNumber = it.squadNumber))
        }

        NewAddTempMemberDialog.create(memberPositiveList, tempTeamUserInfos, isEdit).apply {
            callback = { teamBeanList, isEdit ->
                if (isEdit == true) {
                    // 编辑数据
                    teamBeanList?.let {
                        // Edit mode uses only the first returned member and writes its name and
                        // number onto the adapter item at the position stored in its index.
                        val memberAllItem = teamBeanList[0]
                        memberAdapter.data.forEachIndexed { index, memberBean ->
                            if (memberAllItem.index == index) {
                                memberBean.squadNumber = memberAllItem.squadNumber
                                memberBean.userName = memberAllItem.userName
                            }
                        }
                    }
                } else {
                    // 新增数据
                    teamBeanList?.let {
                        val array = teamBeanList.toList()
                        // Add mode appends every returned member before the re-sort below.
                        memberAdapter.data.addAll(array)
                    }
                }
                memberAdapter.setSortedData(memberAdapter.data.toList())
                updateEmptyView()
            }
        }.show(supportFragmentManager)
    }

    private fun updateEmptyView() {
        if (memberAdapter.data.isNotEmpty()) {
            requireBinding().tvEmpty.setGone()
            requireBinding().rvMemberList.setVisible()
        } else {
            requireBinding().tvEmpty.setVisible()
            requireBinding().rvMemberList.setGone()
        }
    }

    inner class MemberInfoAdapter : BaseQuickAdapter<MemberBean, BaseViewHolder>(R.layout.temp_member_show_item) {

        override fun convert(holder: BaseViewHolder, item: MemberBean) {
            val binding = holder.getViewBinding(TempMemberShowItemBinding::bind)
            binding.tvUserName.text = item.userName
            binding.tvSquadNumber.text = item.squadNumber

            binding.ivDelete.setDebouncedClickListener {
                remove(item)
                updateEmptyView()
            }

            binding.ivEdit.setDebouncedClickListener {
                // Stores the current position so the edit callback can find this item again after
                // the dialog closes.
                item.index = holder.adapterPosition
                val tempTeamUserInfos: MutableList<MemberBean> = arrayListOf()
                tempTeamUserInfos.add(item)
                this@CreateTempTeamActivity.showAddTempDialog(true, tempTeamUserInfos)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setSortedData(dataList: List<MemberBean>?) {
            // The sort key is built in two passes: first the highest numeric squadNumber, then an
            // orderNumber for each member. For example, with members "3" and one named "Al" with
            // no number, max is 3, so "3" gets 3 and "Al" gets 'A'.code 65 + 3 = 68, putting
            // unnumbered members after numbered ones.
            var maxSquadNumber = 0
            dataList?.forEach { memberBean ->
                memberBean.squadNumber?.toIntOrNull()?.let {
                    if (it > maxSquadNumber) {
                        maxSquadNumber = it
                    }
                }
            }

            // 排序时候，如果没有编号的就使用姓名首字符加最大编号处理
            dataList?.forEach {memberBean ->
                if (memberBean.squadNumber != null) {
                    // A squadNumber that is not an integer gives a null orderNumber, and sortedBy
                    // places null keys first.
                    memberBean.orderNumber = memberBean.squadNumber?.toIntOrNull()
                } else {
                    // A null userName counts as 0, so such a member gets exactly maxSquadNumber.
                    memberBean.orderNumber = (memberBean.userName?.first()?.toInt() ?: 0) + maxSquadNumber
                }
            }

            dataList?.sortedBy { it.orderNumber }.let {
                // Replaces the adapter's list with a new mutable list, or an empty one when
                // dataList is null, so later addAll calls work on this new list.
                memberAdapter.setNewInstance(it?.toMutableList() ?: arrayListOf())
            }

            notifyDataSetChanged()
        }
    }
}
