/*
 * Shows a dialog for entering or editing a team member's name and number, set up only through the
 * argument bundle built by the two factory functions. In initData the "type" argument picks the
 * title and field behaviour: 1 edits (delete button shown per can_delete), 2 fills (name locked),
 * anything else uses the insert title. Two text watchers keep save enabled only while both fields
 * are non-empty. Save checks the number before passing it to confirmListener; delete calls
 * deleteListener and then dismisses.
 */
package com.callevex.trac.camera.dialog

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.showToastRes
import com.callevex.common.utils.InvalidCharFilterWatcher
import com.callevex.common.utils.KeyboardUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.DialogNewUpdateTeamMemberBinding

class UpdateNewTeamMemberDialog : BaseDialogFragment<DialogNewUpdateTeamMemberBinding>() {
    companion object {
        private val TAG = UpdateNewTeamMemberDialog::class.java.simpleName

        //创建新的成员
        fun newFillInstance(name: String?, teamName: String?): UpdateNewTeamMemberDialog {
            val fragment = UpdateNewTeamMemberDialog()
            // Type 2 sets no "num" or "can_delete", so the number field starts empty and the
            // delete flag falls back to its default.
            fragment.arguments = bundleOf("type" to 2, "name" to name, "team_name" to teamName)
            return fragment
        }

        //修改成员
        fun newModifyInstance(
            teamName: String? = null,
            name: String? = null,
            num: String? = null,
            canDelete: Boolean = true
        ): UpdateNewTeamMemberDialog {
            val fragment = UpdateNewTeamMemberDialog()
            fragment.arguments = bundleOf(
                "type" to 1,
                "name" to name,
                "num" to num,
                "team_name" to teamName,
                "can_delete" to canDelete,
            )
            return fragment
        }
    }

    /**
     * A missing bundle or non-Int value gives 0, which initData treats as the insert case; neither
     * factory writes 0.
     */
    private val typeArg by lazy {
        arguments?.run {
            get("type") as? Int
        } ?: 0
    }


    private val nameArg by lazy {
        arguments?.run {
            get("name") as? String
        } ?: ""
    }

    private val numArg by lazy {
        arguments?.run {
            get("num") as? String
        } ?: ""
    }

    private val teamNameArg by lazy {
        arguments?.run {
            get("team_name") as? String
        } ?: ""
    }

    /**
     * Defaults to true when absent, and is read only in the type 1 branch.
     */
    private val canDeleteArg by lazy {
        arguments?.run {
            get("can_delete") as? Boolean
        } ?: true
    }

    /**
     * The number passed here has been parsed to Int and back, so leading zeros drop: "007" arrives
     * as "7".
     */
    var confirmListener: ((name: String, num: String) -> Unit)? = null
    var deleteListener: (() -> Unit)? = null

    override fun initBind() {
        mViewBinding.ivBack.setDebouncedClickListener{
             dismiss()
        }


        mViewBinding.tvSave.setDebouncedClickListener() {
            val numText = mViewBinding.etNum.text.toString()
            // isDigitsOnly("") is true, so toIntOrNull is what rejects the empty string; it also
            // rejects values past Int range, e.g. "99999999999" shows the toast.
            if (TextUtils.isDigitsOnly(numText) && numText.toIntOrNull() != null) {
                confirmListener?.invoke(mViewBinding.etName.text.toString(), numText.toInt().toString())
            } else {
                showToastRes(R.string.live_start_recording_input_error_please_number)
            }

        }


        // The listener runs before dismiss, while the dialog is still attached.
        mViewBinding.tvDeleteMember.setDebouncedClickListener (){
            deleteListener?.invoke()
            dismiss()
        }
    }

    override fun initData() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        immersionBar.init()
        mViewBinding.apply {
            val buffer = StringBuffer()
            when (typeArg) {
                0 -> {
                    //新增
                    buffer.append(getString(R.string.live_member_title_insert))
                }
                1 -> {
                    //修改
                    mViewBinding.tvDeleteMember.isVisible = canDeleteArg
                    buffer.append(getString(R.string.live_member_title_modify))
                }
                2 -> {
                    //填充
                    buffer.append(getString(R.string.live_member_title_fill))
                    etName.isEnabled=false
                }
            }
            // The team name always goes in parentheses, so an empty team name leaves "()" after
            // the title.
            buffer.append("(${teamNameArg})")
            mViewBinding.tvTitle.text = buffer.toString()
            // Tapping the background hides the keyboard for whichever field has focus.
            root.setDebouncedClickListener  {
                if (etName.hasFocus()) {
                    KeyboardUtils.hideKeyboard(etName)
                }
                if (etNum.hasFocus()) {
                    KeyboardUtils.hideKeyboard(etNum)
                }
            }
            // This only sets the keyboard type; the save handler still checks the text itself.
            etNum.inputType = InputType.TYPE_CLASS_NUMBER
            etName.addTextChangedListener(InvalidCharFilterWatcher(etName))
            etName.addTextChangedListener(NameTextWatcher(this))
            etNum.addTextChangedListener(NumTextWatcher(this))

            // These run after the watchers are attached, so the initial values set save's enabled
            // state; a fill instance with a name but no number starts with save disabled.
            etName.setText(nameArg)
            etNum.setText(numArg)
        }
    }

    /**
     * Both watchers apply the same rule to both fields, so a change in either field re-checks the
     * pair.
     */
    private class NameTextWatcher(private val binding: DialogNewUpdateTeamMemberBinding) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            binding.tvSave.isEnabled = binding.etName.text.isNotEmpty() && binding.etNum.text.isNotEmpty()
        }

        override fun afterTextChanged(p0: Editable?) {
        }
    }

    private class NumTextWatcher(private val binding: DialogNewUpdateTeamMemberBinding) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            binding.tvSave.isEnabled = binding.etName.text.isNotEmpty() && binding.etNum.text.isNotEmpty()
        }

        override fun afterTextChanged(p0: Editable?) {
        }
    }

    fun show(fragmentManager: FragmentManager) {
        // If the dialog has not been created yet, dialog is null and this height change is
        // skipped.
        dialog?.window?.attributes?.apply {
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        super.showAsDialog(fragmentManager, TAG)
    }
}
