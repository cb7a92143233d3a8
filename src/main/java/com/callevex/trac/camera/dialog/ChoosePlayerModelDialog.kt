/*
 * Lets the user choose between two player modes coded as 0 and 1, with a check icon on the current
 * choice. Finish reports the choice through onModelSelected and then dismisses. selectedModel is
 * the only state: initView seeds it from the arguments, the two rows overwrite it, and
 * updateCheckState redraws both check icons from it after every change.
 */
package com.callevex.trac.camera.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.databinding.DialogChoosePlayerModelBinding

class ChoosePlayerModelDialog : BaseDialogFragment<DialogChoosePlayerModelBinding>() {

    companion object {

        private val TAG = ChoosePlayerModelDialog::class.java.simpleName

        fun newInstance(playerViewModel: Int?): ChoosePlayerModelDialog {
            return ChoosePlayerModelDialog().apply {
                playerViewModel?.let {
                    arguments = bundleOf("id_key" to it)
                }
            }
        }
    }

    private var selectedModel: Int? = null

    var onModelSelected: ((model: Int) -> Unit)? = null

    override fun initView() {
        // Without arguments, as after newInstance(null), this is null. Bundle.getInt gives 0 if
        // arguments exist but lack the key.
        selectedModel = arguments?.getInt("id_key")
        updateCheckState()
    }

    override fun initData() {

        mViewBinding.ivBack.setDebouncedClickListener {
            dismiss()
        }

        // 0 = standard, 1 = VR
        mViewBinding.llChooseStandard.setDebouncedClickListener {
            selectedModel = 0
            updateCheckState()
        }

        mViewBinding.llChooseVr.setDebouncedClickListener {
            selectedModel = 1
            updateCheckState()
        }

        mViewBinding.btnFinish.setDebouncedClickListener {
            // A null selection reports standard, matching the check shown in updateCheckState.
            onModelSelected?.invoke(selectedModel ?: 0)
            dismiss()
        }
    }

    private fun updateCheckState() {
        // Any value other than 1 shows the standard check. This includes null, 0, and unexpected
        // numbers such as 5.
        if (selectedModel != 1) {
            mViewBinding.ivChooseStandard.setVisible()
            mViewBinding.ivChooseVr.setGone()
        } else {
            mViewBinding.ivChooseStandard.setGone()
            mViewBinding.ivChooseVr.setVisible()
        }
    }

    /**
     * Uses the class's simple name as the fragment tag.
     */
    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }
}
