/*
 * Shows a full-screen notice on the recording or live screen about uploading videos, with a
 * checkbox that is saved under a fixed preference key when either button is tapped. The play type
 * given to newInstance chooses the right button's label. Both buttons close the dialog, and only
 * the right one runs callback.
 */
package com.callevex.trac.camera.dialog

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.DialogVideoUploadingDisplayBinding

/**
 * 录制、直播界面上传视频不在加载状态展示、页面展示对话框
 */
class VideoUploadingDisplayDialog : BaseDialogFragment<DialogVideoUploadingDisplayBinding>() {
    /**
     * When newInstance got null, no key is written, so getInt returns 0. Like any value other than
     * 2, that gives the continue-recording label.
     */
    private val playType by lazy { arguments?.getInt("play_type") }
    var callback:(()->Unit)? = null
    override fun initView() {
        if(playType != 2) mViewBinding.btnRight.setText(R.string.dialog_end_live_btn_continue_record)
        else mViewBinding.btnRight.setText(R.string.dialog_end_live_btn_continue_live)
    }

    override fun initBind() {
        mViewBinding.btnLeft.setDebouncedClickListener {
            dismissAllowingStateLoss()
            saveCheckState()
        }
        mViewBinding.btnRight.setDebouncedClickListener {
            dismissAllowingStateLoss()
            // The callback runs after dismissal is requested but before the checkbox state is
            // saved.
            callback?.invoke()
            saveCheckState()
        }
    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager,TAG)
    }

    private fun saveCheckState(){
        // Only the two button handlers call this, so the stored value is the checkbox state at the
        // moment of the tap.
        val isCheck = mViewBinding.chbCheck.isChecked
        SpUtils.putBoolean("camera_video_uploading_display_key", isCheck)
    }
    override fun onStart() {
        super.onStart()
        // The window is resized here because by onStart the dialog window exists, and this
        // stretches it to fill the screen.
        dialog?.window?.setLayout(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object {
        private val TAG = VideoUploadingDisplayDialog::class.java.simpleName
        fun newInstance(playType: Int?): VideoUploadingDisplayDialog {
            val bundle = Bundle()
            playType?.let {
                bundle.putInt("play_type", it)
            }
            return VideoUploadingDisplayDialog().apply {
                arguments = bundle
            }
        }
    }
}
