/*
 * Shows the teams of one organization and lets the user pick one to switch to. Opening the dialog
 * fetches that organization's team list by its id and stores the result on the organization bean
 * from the arguments. bindViews then fills the header counts and the list adapter. Picking a team
 * other than the current one posts a SwitchTeamEvent; with an open WebSocket a confirmation dialog
 * comes first, and the socket is closed after the event is posted. Tapping the organization header
 * closes this dialog and opens ChooseOrganizeDialog with the same arguments.
 */
package com.callevex.trac.camera.dialog

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import api2.CameraApiService
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.requestData
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.OrganizeBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.DialogChooseTeamBinding
import com.callevex.trac.camera.databinding.ItemSwitchTeamBinding
import com.callevex.trac.camera.http.request.GetTeamInfoRequest
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.websocket.WebSocketManager
import app.event.SwitchTeamEvent
import net.renladex.RetrofitManager
import org.greenrobot.eventbus.EventBus
import com.callevex.trac.camera.manager.UserManager

class ChooseTeamDialog : BaseDialogFragment<DialogChooseTeamBinding>() {

    companion object {
        val TAG: String = ChooseTeamDialog::class.java.simpleName

        /**
         * teamBean may be null when no team is current; in that case no row shows the current-team
         * label.
         */
        fun newInstance(orgList: List<OrganizeBean>, organizeBean: OrganizeBean, teamBean: TeamBean?): ChooseTeamDialog =
            ChooseTeamDialog().apply {
                arguments = bundleOf(
                    "orgList" to orgList,
                    "organize_bean" to organizeBean,
                    "team_bean" to teamBean
                )
            }
    }

    /**
     * The fetched team list is written onto this object, and bindViews and the adapter read it
     * from here.
     */
    private val organizeBean: OrganizeBean? by lazy {
        arguments?.getParcelable("organize_bean")
    }

    private val currentTeamBean: TeamBean? by lazy {
        arguments?.getParcelable("team_bean")
    }

    private val orgList: ArrayList<OrganizeBean>? by lazy {
        arguments?.getParcelableArrayList<OrganizeBean>("orgList")
    }

    override fun initView() {
        requestTeamListData()
    }

    override fun initBind() {
        mViewBinding.ivClose.setDebouncedClickListener { dismissDialog() }

        // Closes this dialog before opening the organization picker, but the picker opens only
        // when orgList was supplied.
        mViewBinding.rlOrganizeRoot.setDebouncedClickListener { dismissDialog();orgList?.let { ChooseOrganizeDialog.newInstance(it, organizeBean, currentTeamBean).show(parentFragmentManager) } }
    }

    private fun bindViews() {
        // The organization count is set even with no organizeBean (showing 0); the early return
        // after it leaves the name, team count and list unset.
        val teamNum = organizeBean?.totalOrganizeNumber ?: 0
        mViewBinding.tvOrganizeNumber.text = String.format(requireContext().getString(R.string.dialog_switch_organize_num_placeholder), teamNum.toString())
        val item = organizeBean ?: return
        mViewBinding.tvOrganizeName.text = item.orgName
        // Reads the list that requestTeamListData stored just before, so a response with three
        // teams shows "3".
        val num = organizeBean?.teamListBean?.size ?: 0
        mViewBinding.tvTeamNumber.text = String.format(requireContext().getString(R.string.dialog_switch_team_num_placeholder), num.toString())
        val adapter = TeamAdapter(item)
        adapter.setNewInstance(item.teamListBean)
        mViewBinding.rvOrganize.adapter = adapter
    }

    private fun requestTeamListData() {
        // The views are bound only when the response reports success == true; any other result
        // leaves them unbound.
        requestData({ RetrofitManager.createService(CameraApiService::class.java).getTeamList(GetTeamInfoRequest(organizeBean?.orgId)) }, success = {
            if (it.success == true) {
                organizeBean?.teamListBean = it.data
                bindViews()
            }
        })
    }

    /**
     * Declared inner so that convert can use the dialog's currentTeamBean, dismissDialog and
     * showSwitchSureDialog.
     */
    inner class TeamAdapter(val organizeBean: OrganizeBean) : BaseQuickAdapter<TeamBean, BaseViewHolder>(R.layout.item_switch_team) {

        override fun convert(holder: BaseViewHolder, item: TeamBean) {
            val viewBinding = holder.getViewBinding(ItemSwitchTeamBinding::bind)
            viewBinding.tvTeamName.text = item.teamName
            val btnSwitch = viewBinding.btnSwitch
            val gameIcon = FormatUtils.getGameSportIcon(item.gameSportType)
            if (null != gameIcon) {
                viewBinding.tvTeamName.setDrawable(AppCompatResources.getDrawable(btnSwitch.context, gameIcon))
            }

            val currentOrganize = UserManager.getCurrentOrganize()

            btnSwitch.apply {
                // When the current organization is a league organization, every row shows the
                // choose label in the selected state. Otherwise only the row whose teamId matches
                // currentTeamBean shows the current label, unselected.
                if (currentOrganize?.isChooseLeagueOrg != true) {
                    if (currentTeamBean?.teamId == item.teamId) {
                        isSelected = false
                        setText(R.string.common_current)
                    } else {
                        isSelected = true
                        setText(R.string.common_choose)
                    }
                } else {
                    isSelected = true
                    setText(R.string.common_choose)
                }
            }

            btnSwitch.setDebouncedClickListener {
                // Dismisses before checking, so tapping the current team's button only closes the
                // dialog.
                dismissDialog()
                if (currentTeamBean?.teamId == item.teamId) {
                    return@setDebouncedClickListener
                }
                // With an open socket, the switch waits for confirmation; the event is posted
                // before the socket is closed.
                if (WebSocketManager.isConnect()) {
                    showSwitchSureDialog {
                        switchTeam(this, item)
                        WebSocketManager.close()
                    }
                } else {
                    switchTeam(this, item)
                }
            }
        }
    }

    /**
     * The event carries the orgId of the organization the adapter was built for, together with the
     * chosen team's id.
     */
    private fun switchTeam(adapter: TeamAdapter, item: TeamBean) {
        EventBus.getDefault()
            .post(SwitchTeamEvent(adapter.organizeBean.orgId, item.teamId))
    }


    fun show(fragmentManager: FragmentManager) = showAsDialog(fragmentManager, TAG)

    private fun showSwitchSureDialog(okCallBack: () -> Unit) {
        val normalDisplayDialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.dialog_switch_organize_sure_team_title))
            .setContent(getString(R.string.dialog_switch_organize_sure_team_display))
            .setLeftContent(getString(R.string.dialog_switch_ok))
            .setRightContent(getString(R.string.dialog_switch_no))
            .setCloseIcon(true)
            .setGravity(1)
            .builder()

        // The left button is the confirm action: it closes the prompt and then runs the switch.
        normalDisplayDialog.setLeftCallback {
            normalDisplayDialog.dismissDialog()
            okCallBack.invoke()
        }
        // The right button only closes the prompt, so no event is posted and the socket stays
        // open.
        normalDisplayDialog.setRightCallback {
            normalDisplayDialog.dismissDialog()
        }

        normalDisplayDialog.show(parentFragmentManager)
    }

}
