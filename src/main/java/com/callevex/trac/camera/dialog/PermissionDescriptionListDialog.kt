/*
 * Shows a permission description list that needs no view setup. The close icon only dismisses,
 * while btnKnow dismisses and then runs the callback given to setKnowCallback, if one was set.
 */
package com.callevex.trac.camera.dialog

import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.trac.camera.databinding.DialogPermissionDescriptionListBinding

/**
 * 权限说明列表弹窗
 */
class PermissionDescriptionListDialog : BaseDialogFragment<DialogPermissionDescriptionListBinding>() {

    private var knowCallback: (() -> Unit)? = null

    /**
     * Each call replaces the earlier callback. It must be set before the user taps btnKnow to take
     * effect.
     */
    fun setKnowCallback(callback: () -> Unit) {
        knowCallback = callback
    }

    companion object {
        val TAG: String = PermissionDescriptionListDialog::class.java.simpleName
    }

    override fun initBind() {
        mViewBinding.ivClose.setDebouncedClickListener {
            //关闭弹窗
            dismiss()
        }
        mViewBinding.btnKnow.setDebouncedClickListener {
            dismiss()
            // If no callback was set, tapping btnKnow only dismisses.
            knowCallback?.invoke()
        }
    }

    override fun initView() {

    }

    fun show(fragmentManager: FragmentManager) {
        showAsDialog(fragmentManager, TAG)
    }

    override fun onStart() {
        super.onStart()
    }
}
