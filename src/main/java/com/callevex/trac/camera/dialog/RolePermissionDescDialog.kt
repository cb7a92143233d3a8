/*
 * Shows a full-screen dialog with an image loaded from the app config's identity role picture URL
 * and a cancel icon that dismisses it. onCreateView applies the common_dialog_fragment style
 * before handing off to the base class, and onStart stretches the dialog window to fill the
 * screen. Callers open it with showDialog, which uses the class's simple name as the fragment tag.
 */
package com.callevex.trac.camera.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.loadUrlImage
import com.callevex.common.extension.setScaleClickArea
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.DialogRolePermissionDescBinding
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.common.extension.setDebouncedClickListener

/**
 * 身份设置权限说明
 */
class RolePermissionDescDialog : BaseDialogFragment<DialogRolePermissionDescBinding>() {

    override fun initData() {
        mViewBinding.ivCancel.setDebouncedClickListener {
            dismiss()
        }
    }

    override fun initView() {
        mViewBinding.ivCancel.setScaleClickArea()
        // If the config bean or its URL is null, nothing is loaded and the image view keeps
        // whatever its layout gives it.
        AppConfigManager.instance.appConfigBean?.identityRolePicUrl?.also {
            mViewBinding.ivRolePermissionDesc.loadUrlImage(it, 0)
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

    companion object {
        private val TAG: String = RolePermissionDescDialog::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_fragment)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        // This runs after super.onStart so the dialog window exists; the safe calls skip sizing
        // when there is no dialog or window.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
