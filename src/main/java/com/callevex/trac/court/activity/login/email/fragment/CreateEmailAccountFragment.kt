/*
 * Runs the sign-up form for a new email account. It takes a full name, an email and a password,
 * and enables the submit button only when all three are filled and the password has at least 8
 * characters. On submit it checks the terms flag on the activity-scoped LoginEmailViewModel and
 * validates the email. It then hashes the password and sends a CreateAccount intent through the
 * base class's viewModel. When a CreateAccountSuccess state arrives, it saves the email on the
 * shared view model and posts the login screen's route, so the observer switches screens.
 */
package com.callevex.trac.court.activity.login.email.fragment

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.KeyboardUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.login.email.LoginEmailViewModel
import com.callevex.trac.camera.databinding.FragmentCreateEmailAccountBinding
import com.callevex.trac.camera.http.request.EmailLoginRequest
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.Md5Util
import com.callevex.common.extension.setDebouncedClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.callevex.common.R as CommonR

@Route(path = "/login/create_email_account_fragment")
class CreateEmailAccountFragment :
    BaseViewModelFragment<FragmentCreateEmailAccountBinding, LoginEmailViewModel, LoginEmailViewModel.StateEvent>() {

    /**
     * Scoped to the hosting activity, so isAgreeTerm, registerEmail and switchFragmentLiveData are
     * shared with the activity rather than owned by this fragment.
     */
    private val loginViewModel: LoginEmailViewModel by activityViewModels()

    override fun onViewModelStateChanged(state: LoginEmailViewModel.StateEvent) {
        when (state) {
            is LoginEmailViewModel.StateEvent.CreateAccountSuccess -> {
                showTypedToastRes(R.string.login_email_regist_success, CustomToastUtil.Type.SUCCEED)

                // Reads the email field at success time, not the request that was sent, so any
                // edit made after submitting is what gets stored.
                loginViewModel.registerEmail = mViewBinding.edtEmail.text.toString()
                // postValue can be called off the main thread; whichever observer watches
                // switchFragmentLiveData turns this route path into the actual screen change.
                loginViewModel.switchFragmentLiveData.postValue("/login/login_email_fragment")
            }

            else -> {}
        }
    }

    /**
     * False means the password is masked; it is flipped by the eye icon and read by updatePwdIcon.
     */
    private var passwordVisible = false

    private fun showInputMethod() {
        // Launched in lifecycleScope, so the pending keyboard call is cancelled if the lifecycle
        // ends during the 300 ms wait.
        lifecycleScope.launch {
            mViewBinding.edtFullName.requestFocus()

            // Give the field time to take focus before the keyboard is shown
            delay(300)
            KeyboardUtils.showSoftInput(requireActivity())
        }
    }

    private fun updateSubmitButton() {
        val fullName = mViewBinding.edtFullName.text.toString()
        val email = mViewBinding.edtEmail.text.toString()
        val pwd = mViewBinding.edtPwd.text.toString()
        // Example: name "A", email "x" and a 7-character password leave the button disabled, and
        // an eighth character enables it. Email format is not checked here, only on click.
        mViewBinding.btnCreateAccount.isEnabled =
            fullName.isNotEmpty() && email.isNotEmpty() && pwd.isNotEmpty() && pwd.length >= 8
    }

    private fun updateFullNameCount() {
        val length = mViewBinding.edtFullName.text.toString().length
        // Fills the placeholder with the current character count, so 5 typed characters put 5 into
        // the string. It runs on every name change and once from initData, so the counter starts
        // at 0.
        mViewBinding.tvInputFullNameLength.text =
            String.format(
                getString(R.string.login_email_input_full_name_length_placeholder),
                length,
            )
    }

    private fun updatePwdIcon() {
        mViewBinding.edtPwd.text.toString()

        // The icon follows only passwordVisible; the text content does not affect it.
        if (passwordVisible) {
            mViewBinding.ivPwdVisibleSwitch.setImageResource(R.drawable.ic_eye_enable_on)
        } else {
            mViewBinding.ivPwdVisibleSwitch.setImageResource(R.drawable.ic_eye_enable_off)
        }
    }

    override fun initView() {
        // Each field's underline view uses one colour resource while its field has focus and
        // another when focus leaves.
        mViewBinding.edtFullName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mViewBinding.viewFullName.setBackgroundColor(requireContext().getColorRes(CommonR.color.common_1c1f2a))
            } else {
                mViewBinding.viewFullName.setBackgroundColor(requireContext().getColorRes(CommonR.color.common_color_cacedc))
            }
        }
        mViewBinding.edtEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mViewBinding.viewEmail.setBackgroundColor(requireContext().getColorRes(CommonR.color.common_1c1f2a))
            } else {
                mViewBinding.viewEmail.setBackgroundColor(requireContext().getColorRes(CommonR.color.common_color_cacedc))
            }
        }
        // The password field also swaps its hint, showing the length hint only while focused.
        mViewBinding.edtPwd.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mViewBinding.edtPwd.setHint(R.string.login_email_input_password_length_hint)
                mViewBinding.viewPwd.setBackgroundColor(requireContext().getColorRes(CommonR.color.common_1c1f2a))
            } else {
                mViewBinding.edtPwd.setHint(R.string.login_email_input_password_hint)
                mViewBinding.viewPwd.setBackgroundColor(requireContext().getColorRes(CommonR.color.common_color_cacedc))
            }
        }

        mViewBinding.ivPwdVisibleSwitch.setDebouncedClickListener {
            passwordVisible = !passwordVisible
            // HideReturnsTransformationMethod shows the characters in plain text;
            // PasswordTransformationMethod masks them again.
            mViewBinding.edtPwd.transformationMethod =
                if (passwordVisible) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
            val text = mViewBinding.edtPwd.text.toString()
            // Changing the transformation method can move the cursor, so it is put back at the end
            // so typing keeps appending.
            if (text.isNotEmpty()) {
                mViewBinding.edtPwd.setSelection(text.length)
            }
            updatePwdIcon()
        }
        mViewBinding.edtFullName.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Counter and button state are refreshed on every change, including deletions.
                    updateFullNameCount()
                    updateSubmitButton()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )

        mViewBinding.edtEmail.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    updateSubmitButton()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )

        mViewBinding.edtPwd.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Keeps the eye icon in step on each password change; submit-button rules
                    // apply the same way as for the other fields.
                    updatePwdIcon()
                    updateSubmitButton()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )

        mViewBinding.btnCreateAccount.setDebouncedClickListener {
            // Nothing is sent to the server until the shared terms flag is set.
            if (loginViewModel.isAgreeTerm) {
                val fullName = mViewBinding.edtFullName.text.toString()
                val email = mViewBinding.edtEmail.text.toString()
                val pwd = mViewBinding.edtPwd.text.toString()

                // Email format is checked here rather than in updateSubmitButton, so an enabled
                // button can still lead to the error branch.
                if (FormatUtils.isEmailValid(email)) {
                    // Only the short MD5 of the password is sent
                    val md5 = Md5Util.getShortMD5(pwd)
                    // The request carries the email, the hashed password and the full name; the
                    // plain password never leaves this method.
                    val createEmailAccountRequest = EmailLoginRequest(email, md5, fullName)
                    viewModel.sendIntentEvent(
                        this@CreateEmailAccountFragment,
                        LoginEmailViewModel.LoginEmailIntent.CreateAccount(createEmailAccountRequest),
                    )

                    // Clears any red error tint left by an earlier invalid submit.
                    mViewBinding.viewEmail.setBackgroundColor(
                        requireContext().getColorRes(CommonR.color.common_color_cacedc),
                    )
                } else {
                    // The error tint stays until focus changes on the email field or a valid
                    // submit resets it.
                    mViewBinding.viewEmail.setBackgroundColor(requireContext().getColorRes(CommonR.color.common_color_e34935))
                    showTypedToastRes(R.string.login_email_format_error, CustomToastUtil.Type.ERROR)
                }
            } else {
                // Without term agreement, an Idle intent goes through loginViewModel instead of an
                // account request; how the user is prompted depends on how the view model handles
                // Idle.
                loginViewModel.sendIntentEvent(
                    this@CreateEmailAccountFragment,
                    LoginEmailViewModel.LoginEmailIntent.Idle,
                )
            }
        }
    }

    override fun initData() {
        // Fills the counter before any typing, then focuses the full-name field and opens the
        // keyboard.
        updateFullNameCount()
        showInputMethod()
    }
}
