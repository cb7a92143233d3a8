/*
 * A dialog lets the user choose who may view a league or match, keeping the choice as an integer
 * code in selectedType and, for custom sharing, a list of team ids. The flag passed to newInstance
 * picks the scope: league scope hides the team, organization and partial-team rows and defaults to
 * code 4, while match scope changes the title and defaults to 0. Each option click sets
 * selectedType and calls refreshScopeViews to move the check marks. initView also starts a single
 * fetch of the organization's teams into curOrgTeams for the team picker, and Save passes the
 * result to selectionCallback and then closes the dialog.
 */
package com.callevex.trac.camera.dialog

import com.callevex.trac.camera.manager.UserManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import api2.CameraApiService
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.requestData
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.PerTeamChooseBean
import com.callevex.trac.camera.databinding.DialogLeagueViewingPermissionBinding
import com.callevex.trac.camera.http.request.GetTeamInfoRequest
import net.renladex.RetrofitManager

class ChooseLeagueViewingPermissionDialog :
    BaseDialogFragment<DialogLeagueViewingPermissionBinding>() {

    // true: 联赛视图范围
    // false：比赛视图范围
    private val isLeagueScope by lazy { arguments?.get("bool_key") as? Boolean }

    // 0 战队可见
    var selectedType: Int? = null
    /**
     * Set by the team picker's confirm callback; Save clears it for every code except 1.
     */
    var selectedTeamIds: ArrayList<Long>? = null
    private var teamDialog: MultipleChooseTeamDialog? = null
    private var curOrgTeams: ArrayList<PerTeamChooseBean>? = null

    override fun initView() {
        if (isLeagueScope == true) {
            mViewBinding.llChooseTeamLook.setGone()
            mViewBinding.llChooseCurrentOrganize.setGone()
            mViewBinding.llChoosePartTeamLook.setGone()
            mViewBinding.viewLineOne.setGone()
            // A code the caller set before the dialog was shown is kept; a default is filled in
            // only when none was set.
            if (selectedType == null) {
                selectedType = 4
            }
        } else {
            mViewBinding.tvTitle.setText(R.string.match_league_scope)
            if (selectedType == null) {
                selectedType = 0
            }
        }

        mViewBinding.llChooseCurrentLeague.setVisibleIf(isLeagueScope == true)
        refreshScopeViews()
        initCurOrgTeamList()
    }

    override fun initBind() {
        mViewBinding.ivBack.setDebouncedClickListener { dismissDialog() }

        mViewBinding.llChooseCurrentOrganize.setDebouncedClickListener {
            selectedType = 2
            refreshScopeViews()
        }

        mViewBinding.llChooseTeamLook.setDebouncedClickListener {
            selectedType = 0
            refreshScopeViews()
        }
        mViewBinding.llChoosePartTeamLook.setDebouncedClickListener {
            selectedType = 1

            refreshScopeViews()
        }

        mViewBinding.btnSave.setDebouncedClickListener {
            val selectNumber = selectedTeamIds?.size ?: 0
            // Custom sharing with no teams chosen is reported as team-visible, so code 1 with a
            // null or empty list reaches the callback as 0.
            if (selectedType == 1 && selectNumber == 0) {
                selectedType = 0
            }
            selectedType?.let {
                selectionCallback?.invoke(it, selectedTeamIds)
            }

            // The list is cleared only after the callback has run.
            if (selectedType != 1) {
                selectedTeamIds = null
            }
            dismissDialog()
        }
        mViewBinding.tvEditChooseTeam.setDebouncedClickListener {
            curOrgTeams?.let {
                // An empty list shows an error toast; the list is also empty until the request
                // fills it, because it starts out as an empty list.
                if (it.size == 0) {
                    showTypedToastRes(R.string.dialog_video_current_organize_only_one_team, CustomToastUtil.Type.ERROR)
                } else {
                    // Any earlier picker is closed before a new one is created, so only one is
                    // shown at a time.
                    teamDialog?.dismissDialog()
                    teamDialog = MultipleChooseTeamDialog.newInstance(it)
                    teamDialog?.onConfirm = { list ->
                        selectedTeamIds = list
                        selectedType = 1
                        refreshSelectedCount()
                    }
                    teamDialog?.showDialog(parentFragmentManager)
                }
            }
        }
        mViewBinding.llChooseCurrentLeague.setDebouncedClickListener {
            selectedType = 4
            refreshScopeViews()
        }
        mViewBinding.llChooseAllOrganize.setDebouncedClickListener {
            selectedType = 3
            refreshScopeViews()
        }

    }

    private fun refreshScopeViews() {
        // 0 战队可见
        mViewBinding.ivChooseTeam.setVisibleIf(selectedType == 0)
        // 2  机构可见
        mViewBinding.ivChooseAll.setVisibleIf(selectedType == 2)
        // 1 自定义分享
        mViewBinding.ivChoosePartTeam.setVisibleIf(selectedType == 1)
        mViewBinding.llPartTeamInfo.setVisibleIf(selectedType == 1)
        // 3 所有机构战队可见
        mViewBinding.ivChooseAllOrganize.setVisibleIf(selectedType == 3)
        // 4 联赛可见
        mViewBinding.ivChooseLeague.setVisibleIf(selectedType == 4)
        // The selected-team count label is refreshed only in match scope.
        if (isLeagueScope != true) {
            if (selectedType == 1) {
                refreshSelectedCount()
            }
        }
    }

    private fun initCurOrgTeamList() {
        //只有自定义分享才会显示出当前机构的战队
        curOrgTeams?.let { } ?: let {
            curOrgTeams = arrayListOf()
            requestData({
                RetrofitManager.createService(CameraApiService::class.java)
                    .getTeamList(GetTeamInfoRequest(UserManager.getCurrentOrganize()?.orgId))
            }, success = {
                if (it.success == true) {
                    // The current team is left out of the list; if there is no current team, every
                    // team is kept.
                    val data = it.data?.filter { team ->
                        UserManager.getCurrentTeam()?.let { current -> team.teamId != current.teamId } ?: true
                    }
                    // Each team is marked as preselected when its id is already in
                    // selectedTeamIds, and the mark is null when no list exists.
                    data?.forEach { team ->
                        curOrgTeams?.add(PerTeamChooseBean(team.teamId, team.teamName, selectedTeamIds?.contains(team.teamId)))
                    }
                }
            })
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        showAsDialog(fragmentManager, TAG)
    }

    private fun refreshSelectedCount() {
        val selectNumber = selectedTeamIds?.size ?: 0
        // A null list is shown as a count of 0.
        mViewBinding.tvChooseTeamNumber.text = String.format(getString(R.string.dialog_video_choose_part_team, selectNumber))
    }

    // 选择器回调
    var selectionCallback: ((Int, ArrayList<Long>?) -> Unit)? = null



    companion object {
        private val TAG = ChooseLeagueViewingPermissionDialog::class.java.simpleName

        /**
         * The flag is stored under "bool_key", the same key that isLeagueScope reads.
         */
        fun newInstance(isLeagueScope: Boolean): ChooseLeagueViewingPermissionDialog {
            val dialog = ChooseLeagueViewingPermissionDialog()
            dialog.arguments = bundleOf("bool_key" to isLeagueScope)
            return dialog
        }
    }
}
