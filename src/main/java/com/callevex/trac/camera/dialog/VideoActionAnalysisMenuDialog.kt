/*
 * Shows a menu during action analysis with back, share and download entries. Tapping the root or
 * back only closes the menu. Share and download close it first and then notify menuClickListener,
 * which the caller must set for those taps to reach anyone.
 */
package com.callevex.trac.camera.dialog

import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.trac.camera.databinding.DialogVideoActionAnalysisMenuBinding

//动作分析中菜单弹窗
class VideoActionAnalysisMenuDialog : BaseDialogFragment<DialogVideoActionAnalysisMenuBinding>() {
    /**
     * If this is left null, share and download still close the dialog but report nothing.
     */
    var menuClickListener: MenuClickListener? = null



    override fun initView() {

    }

    override fun initBind() {
        mViewBinding.root.setDebouncedClickListener { dismissAllowingStateLoss() }
        mViewBinding.ivBack.setDebouncedClickListener { dismissAllowingStateLoss() }
        // Dismiss is requested before the listener runs, so the listener is called while the
        // dialog is already closing.
        mViewBinding.tvShare.setDebouncedClickListener {
            dismissAllowingStateLoss()
            menuClickListener?.onShare()
        }

        mViewBinding.tvDownload.setDebouncedClickListener {
            dismissAllowingStateLoss()
            menuClickListener?.onDownload()
        }

    }


    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager,TAG)
    }

    interface MenuClickListener {
        fun onDownload()
        fun onShare()
    }

    companion object {
        private val TAG = VideoActionAnalysisMenuDialog::class.java.simpleName
        fun newInstance(): VideoActionAnalysisMenuDialog {
            return VideoActionAnalysisMenuDialog()
        }
    }
}
