/*
 * Shows a dialog that lists the organizations passed in its arguments and marks the one
 * UserManager reports as current. Each row can either switch to that organization or pick its
 * league report view. Tapping switch fetches the organization's team list: an empty list posts a
 * SwitchTeamEvent, and a non-empty one hands the organization to ChooseTeamDialog. While the
 * WebSocket is connected, each switch first asks for confirmation and closes the socket after
 * posting. Any SwitchTeamEvent on EventBus dismisses this dialog.
 */
package com.callevex.trac.camera.dialog

import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import api2.CameraApiService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.requestData
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.OrganizeBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.DialogChooseOrganizeBinding
import com.callevex.trac.camera.databinding.ItemSwitchOrganizeBinding
import com.callevex.trac.camera.http.request.GetTeamInfoRequest
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.websocket.WebSocketManager
import app.event.SwitchTeamEvent
import net.renladex.RetrofitManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callevex.trac.camera.manager.UserManager
import com.callevex.common.extension.setDebouncedClickListener

class ChooseOrganizeDialog : BaseDialogFragment<DialogChooseOrganizeBinding>() {

    //所有机构的数据
    private val orgList: ArrayList<OrganizeBean>? by lazy {
        // Read lazily from the "orgList" key that newInstance writes, so arguments must be set
        // before first access.
        arguments?.getParcelableArrayList("orgList")
    }

    //关闭时是否显示队伍选择
    private val closeShowTeamDialog: Boolean? by lazy {
        // The safe cast turns a missing or non-Boolean value into null, which the back button
        // treats the same as false.
        arguments?.get("bool_key") as? Boolean
    }

    //当前选中的机构
    private val currentOrganizeBean: OrganizeBean? by lazy {
        arguments?.getParcelable("organize_bean")
    }

    //当前选中的队伍
    private val currentTeamBean: TeamBean? by lazy {
        arguments?.getParcelable("team_bean")
    }


    override fun initBind() {

        // The dialog is dismissed before ChooseTeamDialog is rebuilt, and only when the flag is
        // true and both the list and the current organization exist. The current bean's
        // totalOrganizeNumber is overwritten with the list size, for example 3 when three
        // organizations were passed.
        mViewBinding.ivBack.setDebouncedClickListener {
            dismissDialog()
            if (closeShowTeamDialog == true) {
                orgList?.let { list ->
                    currentOrganizeBean?.let { organize ->
                        organize.totalOrganizeNumber = list.size
                        ChooseTeamDialog.newInstance(list, organize, currentTeamBean).apply {
                            show(this@ChooseOrganizeDialog.parentFragmentManager)
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        // A null list shows a count of 0.
        val orgNum = orgList?.size ?: 0
        mViewBinding.tvOrganizeNumber.text = String.format(
            requireContext().getString(R.string.dialog_switch_organize_num_placeholder),
            orgNum.toString()
        )

        //机构列表
        val organizeAdapter = OrganizeAdapter()
        organizeAdapter.setNewInstance(orgList)
        mViewBinding.rvOrganize.adapter = organizeAdapter
    }

    inner class OrganizeAdapter :
        BaseQuickAdapter<OrganizeBean, BaseViewHolder>(R.layout.item_switch_organize) {
        override fun convert(holder: BaseViewHolder, item: OrganizeBean) {
            val itemBinding = holder.getViewBinding(ItemSwitchOrganizeBinding::bind)
            itemBinding.tvOrganizeName.text = item.orgName

            //当前机构
            val currOrganizeBean = UserManager.getCurrentOrganize()
            // The current row is found by comparing against UserManager's organization, not the
            // "organize_bean" argument.
            if (currOrganizeBean?.orgId == item.orgId) {
                //当前机构是联赛机构
                if (item.orgType == 1 && UserPowersManager.isSuperAdmin()) {
                    itemBinding.btnChooseLeagueReport.setVisible()
                    if (currOrganizeBean.isChooseLeagueOrg == true) {
                        itemBinding.btnChooseLeagueReport.isSelected = false
                        itemBinding.btnSwitch.isSelected = true
                        itemBinding.btnSwitch.setText(R.string.common_choose)
                    } else {
                        itemBinding.btnChooseLeagueReport.isSelected = true
                        itemBinding.btnSwitch.isSelected = false
                        itemBinding.btnSwitch.setText(R.string.common_current)
                    }
                } else {
                    // A current non-league organization, or a viewer who is not a super admin,
                    // hides the report button and leaves only an unselected "current" switch
                    // button.
                    itemBinding.btnChooseLeagueReport.setGone()
                    itemBinding.btnSwitch.isSelected = false
                    itemBinding.btnSwitch.setText(R.string.common_current)
                }
            } else {
                // Other rows select both buttons, and the report button is shown only when orgType
                // is 1.
                val isLeagueOrg = item.orgType == 1 //是否联赛机构
                itemBinding.btnChooseLeagueReport.setVisibleIf(isLeagueOrg)
                itemBinding.btnChooseLeagueReport.isSelected = true
                itemBinding.btnSwitch.isSelected = true
                itemBinding.btnSwitch.setText(R.string.common_choose)
            }

            //切换联赛统计报表
            itemBinding.btnChooseLeagueReport.setDebouncedClickListener {
                // A report choice posts SwitchTeamEvent with true as its third argument. With an
                // open socket this goes through confirmation, and the socket is closed only after
                // the event is posted.
                if (WebSocketManager.isConnect()) { //websocket已建立连接
                    showSwitchSureDialog {
                        EventBus.getDefault().post(SwitchTeamEvent(item.orgId, null, true))
                        WebSocketManager.close()
                    }
                } else {
                    EventBus.getDefault().post(SwitchTeamEvent(item.orgId, null, true))
                }
            }

            //切换
            itemBinding.btnSwitch.setDebouncedClickListener {
                // Nothing happens unless the response reports success == true; showTeamDialog then
                // handles both the empty and non-empty team list.
                this@ChooseOrganizeDialog.requestData(requestBody = {
                    val id = item.orgId
                    RetrofitManager.createService(CameraApiService::class.java)
                        .getTeamList(GetTeamInfoRequest(id))
                }, success = { data ->
                    if (data.success == true) {
                        showTeamDialog(item, data)
                    }
                })
            }
        }
    }

    /**
     * Declared on the adapter so that data means the adapter's rows. The action runs for every row
     * whose orgId matches the tapped item.
     */
    private fun OrganizeAdapter.showTeamDialog(
        item: OrganizeBean,
        response: BaseHttpResponse<ArrayList<TeamBean>>,
    ) {
        data.forEach {
            if (it.orgId == item.orgId) {
                if (response.data.isNullOrEmpty()) {
                    if (WebSocketManager.isConnect()) { //websocket已建立连接
                        showSwitchSureDialog {
                            switchOrganize(item)
                            WebSocketManager.close()
                        }
                    } else {
                        switchOrganize(item)
                    }
                } else {
                    // The row bean is given the organization count and the fetched teams before it
                    // is passed on, so ChooseTeamDialog receives both.
                    it.totalOrganizeNumber = data.size
                    it.teamListBean = response.data
                    orgList?.let { list ->
                        ChooseTeamDialog.newInstance(list, it, currentTeamBean).apply {
                            show(this@ChooseOrganizeDialog.parentFragmentManager)
                        }
                    }
                }
                // This runs after either branch. The confirmation dialog was shown through
                // parentFragmentManager, not this dialog's own manager.
                dismissDialog()
            }
        }
    }

    /**
     * 切换组织
     */
    private fun switchOrganize(item: OrganizeBean) {
        // The team is null here, and because this dialog subscribes to SwitchTeamEvent, posting it
        // also dismisses this dialog.
        EventBus.getDefault().post(SwitchTeamEvent(item.orgId, null))
    }

    /**
     * 是否切换机构的对话框
     */
    private fun showSwitchSureDialog(okCallBack: () -> Unit) {
        val dialog =
            NormalDisplayDialog.Builder().setTitle(getString(R.string.dialog_switch_organize_sure_organize_title))
                .setContent(getString(R.string.dialog_switch_organize_sure_organize_display))
                .setLeftContent(getString(R.string.dialog_switch_ok))
                .setRightContent(getString(R.string.dialog_switch_no))
                .setCloseIcon(true)
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .builder()
        // The left button is the confirm action. It closes the prompt before running the callback.
        dialog.setLeftCallback {
            dialog.dismissDialog()
            okCallBack()
        }
        // Declining only closes the prompt, so no event is posted and the socket stays open.
        dialog.setRightCallback {
            dialog.dismissDialog()
        }
        dialog.show(parentFragmentManager)
    }

    override fun isEventBusEnabled(): Boolean = true

    /**
     * MAIN thread mode makes the dismissal run on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTeamEvent(event: SwitchTeamEvent) {
        dismissDialog()
    }

    fun show(fragmentManager: FragmentManager) {
        // TAG is the class's simple name.
        showAsDialog(fragmentManager, TAG)
    }

    companion object {

        private val TAG = ChooseOrganizeDialog::class.java.simpleName

        /**
         * closeShowTeamDialog   关闭时是否执行切换队伍的对话框
         */
        fun newInstance(
            orgList: List<OrganizeBean>,
            organizeBean: OrganizeBean? = UserManager.getCurrentOrganize(),
            teamBean: TeamBean? = UserManager.getCurrentTeam(),
            closeShowTeamDialog: Boolean = true,
        ): ChooseOrganizeDialog {
            // The default organization and team are read from UserManager when newInstance is
            // called, and closeShowTeamDialog defaults to true.
            val args = bundleOf("orgList" to orgList,
                "organize_bean" to organizeBean,
                "team_bean" to teamBean,
                "bool_key" to closeShowTeamDialog)
            return ChooseOrganizeDialog().apply { arguments = args }
        }
    }
}
