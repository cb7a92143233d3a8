/*
 * Shows a full-screen dialog after a video is saved, and the user cannot cancel it. The right
 * button is the only shown way to close it. That button runs the caller's onConfirm callback,
 * dismisses the dialog and then stores the checkbox state through SpUtils. Callers create it with
 * newInstance, set onConfirm, then open it with showDialog.
 */
package com.callevex.trac.camera.dialog

import android.app.Dialog
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.databinding.DialogRecordEndUploadDisplayBinding

class SaveVideoUploadDisplayDialog : BaseDialogFragment<DialogRecordEndUploadDisplayBinding>() {

    companion object {

        private val TAG: String = SaveVideoUploadDisplayDialog::class.java.simpleName

        fun newInstance(): SaveVideoUploadDisplayDialog {
            return SaveVideoUploadDisplayDialog()
        }

    }

    /**
     * The caller sets this before the click; when it is null, the button only dismisses and saves
     * the checkbox state.
     */
    var onConfirm: (() -> Unit)? = null

    override fun initData() {
        mViewBinding.btnRight.setDebouncedClickListener {
            onConfirm?.invoke()
            dismiss()
            // This runs after dismiss and reads the checkbox from the binding, so the value saved
            // is the state when the button was tapped.
            savePreference()
        }
    }

    override fun initView() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Returning true consumes the back key, so back does nothing here; any other key returns
        // false and gets default handling.
        dialog!!.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

    // 保存复选框的勾选状态
    private fun savePreference() {
        val isCheck = mViewBinding.chbCheck.isChecked
        // The key stores true when the checkbox is ticked and false otherwise, and each confirm
        // overwrites the earlier value.
        SpUtils.putBoolean("save_video_upload_display_key", isCheck)
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
