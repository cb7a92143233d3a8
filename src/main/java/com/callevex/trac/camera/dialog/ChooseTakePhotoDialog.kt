/*
 * Presents a choice between album, camera and cancel, and reports the choice through an optional
 * listener. Each button handler dismisses the dialog first and then calls the matching listener
 * method. With no listener set, a tap only closes the dialog.
 */
package com.callevex.trac.camera.dialog

import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.trac.camera.databinding.DialogTakePhotoBinding

class ChooseTakePhotoDialog : BaseDialogFragment<DialogTakePhotoBinding>() {
    override fun initView() {

    }

    override fun initBind() {
        //选择相册
        mViewBinding.llAlbum.setDebouncedClickListener {
            dismiss()
            onTakePhotoClickListener?.onAlbumClick()
        }
        //选择相机
        mViewBinding.llCamera.setDebouncedClickListener {
            dismiss()
            onTakePhotoClickListener?.onCameraClick()
        }
        //取消
        mViewBinding.btnCancel.setDebouncedClickListener {
            dismiss()
            onTakePhotoClickListener?.onCancelClick()
        }

        // Tapping the root view closes the dialog without calling any listener method. Because
        // onStart stretches the window to the full screen, this root covers the whole window.
        mViewBinding.root.setDebouncedClickListener {
            dismiss()
        }


    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }


    companion object {
        val TAG = ChooseTakePhotoDialog::class.java.simpleName
    }

    var onTakePhotoClickListener: OnTakePhotoClickListener? = null

    interface OnTakePhotoClickListener {
        fun onAlbumClick()
        fun onCameraClick()
        fun onCancelClick()
    }

}
