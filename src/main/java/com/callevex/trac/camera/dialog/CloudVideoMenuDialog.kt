/*
 * Shows a menu of edit, share and download actions for one cloud video, whose CloudVideoInfoBean
 * travels through the arguments. initView sets which actions are visible from permission checks.
 * initBind makes each action dismiss the dialog and then call the MenuClickListener, if the host
 * set one.
 */
package com.callevex.trac.camera.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.setVisibleIf
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.databinding.DialogCloudVideoMenuBinding
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.manager.UserManager

class CloudVideoMenuDialog : BaseDialogFragment<DialogCloudVideoMenuBinding>() {
    private var menuClickListener: MenuClickListener? = null

    companion object {
        private val TAG = CloudVideoMenuDialog::class.java.simpleName

        fun newInstance(cloudVideoInfoBean: CloudVideoInfoBean) =
            CloudVideoMenuDialog().apply {
                arguments = bundleOf("video_info_bean" to cloudVideoInfoBean)
            }
    }

    private val videoInfoBean: CloudVideoInfoBean? by lazy {
        // Null when the arguments are missing or hold no CloudVideoInfoBean under this key.
        arguments?.get("video_info_bean") as? CloudVideoInfoBean
    }

    override fun initBind() {
        // Clicks on the root close the menu without calling the listener.
        mViewBinding.root.setDebouncedClickListener {
            dismiss()
        }
        mViewBinding.ivBack.setDebouncedClickListener {
            dismiss()
        }
        mViewBinding.tvEdit.setDebouncedClickListener {
            // Dismiss runs before the callback; with no listener set, the click only closes the
            // menu.
            dismiss()
            this@CloudVideoMenuDialog.menuClickListener?.onEditClick()
        }
        mViewBinding.tvShare.setDebouncedClickListener {
            dismiss()
            this@CloudVideoMenuDialog.menuClickListener?.onShareClick()
        }
        mViewBinding.tvDownload.setDebouncedClickListener {
            dismiss()
            this@CloudVideoMenuDialog.menuClickListener?.onDownloadClick()
        }
    }

    override fun initView() {
        // Also true when both team ids are null, such as with no video bean and no current team.
        val isSelfTeam = (videoInfoBean?.teamId == UserManager.getCurrentTeam()?.teamId)
        with(mViewBinding.tvEdit) {
            val userPowersManager = UserPowersManager
            // Edit needs the match-edit power on the user's own team's video, or the league
            // permission for any team.
            val isVisible = (userPowersManager.canModifyMatch() && isSelfTeam) ||
                    LeaguePermissions.canModifyMatch()

            setVisibleIf(isVisible)
        }
        with(mViewBinding.tvDownload) {
            val userPowersManager = UserPowersManager
            // Download has no team check, so either permission alone is enough; Share is not
            // touched and keeps its layout visibility.
            val isVisible = userPowersManager.canDownloadMatch() ||
                    LeaguePermissions.canDownloadMatch()
            setVisibleIf(isVisible)
        }
    }


    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

    fun setMenuClickListener(listener: MenuClickListener?) {
        this.menuClickListener = listener
    }

    fun getMenuClickListener() = this.menuClickListener

    interface MenuClickListener {
        fun onEditClick()

        fun onShareClick()

        fun onDownloadClick()
    }
}
