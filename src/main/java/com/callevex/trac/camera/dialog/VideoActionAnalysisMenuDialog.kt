package com.callevex.trac.camera.dialog

import androidx.fragment.app.FragmentManager
import clickext.singleClick
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.trac.camera.databinding.DialogVideoActionAnalysisMenuBinding

//动作分析中菜单弹窗
class VideoActionAnalysisMenuDialog : BaseDialogFragment<DialogVideoActionAnalysisMenuBinding>() {
    /**
     * Not kept in arguments, so a recreated dialog has no listener until it is set again.
     */
    var menuClickListener: MenuClickListener? = null



    override fun initView() {

    }

    override fun initBind() {
        // Tapping the root closes the menu without any callback.
        mViewBinding.root.singleClick { dismissAllowingStateLoss() }
        mViewBinding.ivBack.singleClick { dismissAllowingStateLoss() }
        mViewBinding.tvShare.singleClick {
            // Closes first; with no listener set, the tap only closes the menu.
            dismissAllowingStateLoss()
            menuClickListener?.onShare()
        }

        mViewBinding.tvDownload.singleClick {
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
            val f = VideoActionAnalysisMenuDialog()
            return f
        }
    }
}
