/*
 * Shows a dialog offering two invite choices and reports the pick through onTypeSelected. The
 * league-management row passes 2 and the scorekeeper row passes 3. Every tap on a row, on the
 * close icon or on the root ends in dismiss().
 */
package com.callevex.trac.camera.dialog

import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.trac.camera.databinding.DialogWechatInviteWorkingPersonnelBinding

class WechatInviteWorkingPersonnelDialog :
    BaseDialogFragment<DialogWechatInviteWorkingPersonnelBinding>() {

    /**
     * Set by the caller before the dialog is shown; when it is null, a row tap still dismisses the
     * dialog but reports nothing.
     */
    var onTypeSelected:((Int)->Unit)? = null

    companion object {

        private val TAG = WechatInviteWorkingPersonnelDialog::class.java.simpleName

        fun newInstance(): WechatInviteWorkingPersonnelDialog {
            return WechatInviteWorkingPersonnelDialog()
        }


    }


    override fun initData() {
        val root = mViewBinding.root
        root.setDebouncedClickListener {
            this.dismiss()
        }

        val tvInviteLeagueManagement = mViewBinding.tvInviteLeagueManagement
        tvInviteLeagueManagement.setDebouncedClickListener {
            // The callback runs before dismiss(), so the choice is delivered even though the
            // dialog then closes.
            onTypeSelected?.invoke(2)
            this.dismiss()
        }

        val tvInviteScorekeeper = mViewBinding.tvInviteScorekeeper
        tvInviteScorekeeper.setDebouncedClickListener {
            onTypeSelected?.invoke(3)
            this.dismiss()
        }
    }


    override fun initBind() {
        val ivClose = mViewBinding.ivClose
        ivClose.setDebouncedClickListener {
            this.dismiss()
        }

    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }
}
