package com.callevex.trac.camera.dialog

import androidx.fragment.app.FragmentManager
import com.callevex.common.utils.ViewClickUtil
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.trac.camera.databinding.DialogWechatInviteWorkingPersonnelBinding

/**
 * onTypeSelected receives 2 from the league management option and 3 from the scorekeeper option.
 * It runs before the dialog dismisses.
 */
class WechatInviteWorkingPersonnelDialog :
    BaseDialogFragment<DialogWechatInviteWorkingPersonnelBinding>() {

    var onTypeSelected:((Int)->Unit)? = null

    companion object {

        private val TAG = WechatInviteWorkingPersonnelDialog::class.java.simpleName

        fun newInstance(): WechatInviteWorkingPersonnelDialog {
            return WechatInviteWorkingPersonnelDialog()
        }


    }


    override fun initData() {
        val root = mViewBinding.root
        // Tapping anywhere on the root dismisses without calling onTypeSelected.
        ViewClickUtil.onSingleClick(root) {
            this.dismiss()
        }

        val tvInviteLeagueManagement = mViewBinding.tvInviteLeagueManagement
        ViewClickUtil.onSingleClick(tvInviteLeagueManagement) {
            onTypeSelected?.invoke(2)
            this.dismiss()
        }

        val tvInviteScorekeeper = mViewBinding.tvInviteScorekeeper
        ViewClickUtil.onSingleClick(tvInviteScorekeeper) {
            onTypeSelected?.invoke(3)
            this.dismiss()
        }
    }


    override fun initBind() {
        val ivClose = mViewBinding.ivClose
        ViewClickUtil.onSingleClick(ivClose) {
            this.dismiss()
        }

    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }
}
