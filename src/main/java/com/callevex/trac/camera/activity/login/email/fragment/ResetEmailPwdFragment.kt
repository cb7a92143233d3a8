/*
 * Drives the email password-reset form, where the user requests a verification code, enters it
 * with a new password twice, and submits. A successful code send stamps the send time in the
 * activity-scoped LoginEmailViewModel and starts a countdown that locks the get-code button. The
 * reset button is enabled only while the countdown flag is set and the email and both password
 * fields pass their length checks. On click the fields are validated in a fixed order before an
 * update request with the hashed password is sent. initData reruns the countdown, so a send time
 * already stored in the shared view model resumes the remaining seconds.
 */
package com.callevex.trac.camera.activity.login.email.fragment

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.navigate
import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.FlowCountDown
import com.callevex.common.utils.KeyboardUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.login.email.LoginEmailViewModel
import com.callevex.trac.camera.databinding.FragmentResetEmailPwdBinding
import com.callevex.trac.camera.http.request.SendEmailCodeRequest
import com.callevex.trac.camera.http.request.UpdateEmailPwdRequest
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.Md5Util
import com.callevex.common.extension.setDebouncedClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registered under this route path for router lookup; state events from the base view model are
 * delivered to onViewModelStateChanged.
 */
@Route(path = "/login/reset_email_pwd_fragment")
class ResetEmailPwdFragment : BaseViewModelFragment<FragmentResetEmailPwdBinding, LoginEmailViewModel, LoginEmailViewModel.StateEvent>() {

    /**
     * Obtained through activityViewModels, so the stored send time and the terms-agreement flag
     * belong to the host activity and outlive this fragment's view.
     */
    private val emailViewModel by activityViewModels<LoginEmailViewModel>()
    /**
     * Toggled by the eye icon; true shows the new password in plain text.
     */
    private var pwdVisible = false
    private var confirmPwdVisible = false
    /**
     * Set true whenever a countdown starts; it gates the reset button and stops email edits from
     * re-enabling the get-code button. It is set false only in startCountDown when no time
     * remains.
     */
    private var countingDown = false
    private var countDownJob: Job? = null

    override fun onViewModelStateChanged(state: LoginEmailViewModel.StateEvent) {
        when (state) {
            LoginEmailViewModel.StateEvent.SendEmailCodeSuccess -> {
                // The time must be stored before startCountDown runs, because the remaining
                // seconds are derived from it.
                emailViewModel.sendLoginCodeTimeData = TimeUtil.currentTimeMillis()
                startCountDown()
            }

            is LoginEmailViewModel.StateEvent.UpdateEmailPwdSuccess -> {
                // The host activity is finished first, so going back does not return to this form,
                // and then the update route is opened.
                requireActivity().finish()
                navigate("/login/update_email_pwd_activity")
            }

            else -> {}
        }
    }

    private fun showInputMethod() {
        lifecycleScope.launch {
            mViewBinding.edtEmail.requestFocus()
            // The 300 ms wait after requesting focus gives the field time to take focus before the
            // keyboard is asked for; the coroutine is tied to lifecycleScope and ends with it.
            delay(300)
            KeyboardUtils.showSoftInput(requireActivity())
        }
    }

    /**
     * Remaining = 60 minus whole seconds since the stored send time. A send 15,900 ms ago gives 15
     * elapsed (integer division) and a 45-second countdown. A send 60 s or more ago gives diff ≤ 0
     * and no countdown.
     */
    private fun startCountDown() {
        val intervalSeconds = 60
        val diff =
            intervalSeconds - ((TimeUtil.currentTimeMillis() - emailViewModel.sendLoginCodeTimeData) / 1000)
        // The button is disabled in both branches. In the expired branch it stays disabled until
        // the email watcher re-enables it on a non-empty edit.
        mViewBinding.tvGetCode.isEnabled = false
        if (diff > 0) {
            countingDown = true
            countDownJob =
                FlowCountDown.countDownCoroutines(diff.toInt(),
                    lifecycleScope,
                    onTick = { count ->
                        mViewBinding.tvGetCode.text =
                            getString(R.string.en_login_count_time_display).format(count.toString())
                    },
                    onStart = {},
                    onFinish = {
                        mViewBinding.tvGetCode.isEnabled = true
                        mViewBinding.tvGetCode.setText(R.string.login_email_send_verification_code)
                    })
        } else {
            countingDown = false
        }
        // Called after countingDown may have changed, so the reset button reflects the new flag.
        refreshResetButton()
    }

    /**
     * Both passwords need at least 8 characters and the countdown flag must be set. The code field
     * and password equality are not checked here; the reset click handler checks them.
     */
    private fun refreshResetButton() {
        val email = mViewBinding.edtEmail.text.toString()
        val password = mViewBinding.edtPwd.text.toString()
        val confirmPassword = mViewBinding.edtConfirmPwd.text.toString()
        mViewBinding.btnResetPwd.isEnabled = email.isNotEmpty()
                && password.isNotEmpty()
                && (password.length >= 8)
                && confirmPassword.isNotEmpty()
                && (confirmPassword.length >= 8)
                && countingDown
    }

    /**
     * isSoft true shows the eye-on icon; the toggles and password watchers call this to keep the
     * icon in step with the visibility flags.
     */
    private fun updateEyeIcon(iv: ImageView, isSoft: Boolean) {
        iv.setImageResource(if (isSoft) R.drawable.ic_eye_enable_on else R.drawable.ic_eye_enable_off)
    }

    /**
     * Focus darkens the field's underline, and losing focus restores the neutral colour, which
     * also clears a red error tint.
     */
    private fun onEmailFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            mViewBinding.viewEmail.setBackgroundColor(requireContext().getColorRes(R.color.common_1c1f2a))
        } else {
            mViewBinding.viewEmail.setBackgroundColor(requireContext().getColorRes(R.color.common_color_cacedc))
        }
    }

    private fun onCodeFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            mViewBinding.viewCode.setBackgroundColor(requireContext().getColorRes(R.color.common_1c1f2a))
        } else {
            mViewBinding.viewCode.setBackgroundColor(requireContext().getColorRes(R.color.common_color_cacedc))
        }
    }

    /**
     * While focused, the hint switches to the length requirement; on blur it reverts to the plain
     * new-password hint.
     */
    private fun onPwdFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            mViewBinding.edtPwd.setHint(R.string.login_email_input_password_length_hint)
            mViewBinding.viewPwd.setBackgroundColor(requireContext().getColorRes(R.color.common_1c1f2a))
        } else {
            mViewBinding.edtPwd.setHint(R.string.login_email_input_new_password_hint)
            mViewBinding.viewPwd.setBackgroundColor(requireContext().getColorRes(R.color.common_color_cacedc))
        }
    }

    private fun onConfirmPwdFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            mViewBinding.edtConfirmPwd.setHint(R.string.login_email_input_password_length_hint)
            mViewBinding.viewConfirmPwd.setBackgroundColor(requireContext().getColorRes(R.color.common_1c1f2a))
        } else {
            mViewBinding.edtConfirmPwd.setHint(R.string.login_email_input_confirm_new_password_hint)
            mViewBinding.viewConfirmPwd.setBackgroundColor(requireContext().getColorRes(R.color.common_color_cacedc))
        }
    }

    /**
     * Wires all click, focus and text listeners; none of them sends a request without passing its
     * own checks first.
     */
    override fun initView() {
        mViewBinding.tvGetCode.setDebouncedClickListener(block = {
            val email = mViewBinding.edtEmail.text.toString()
            if (FormatUtils.isEmailValid(email)) {
                // The send-code request goes to the base view model, and its success comes back as
                // SendEmailCodeSuccess.
                val request = SendEmailCodeRequest(email)
                viewModel.sendIntentEvent(
                    this,
                    LoginEmailViewModel.LoginEmailIntent.SendEmailCode(request)
                )
            } else {
                // An invalid email tints its underline red and shows an error toast instead of
                // sending a code.
                mViewBinding.viewEmail.setBackgroundColor(requireContext().getColorRes(R.color.common_color_e34935))
                showTypedToastRes(
                    R.string.login_email_format_error,
                    CustomToastUtil.Type.ERROR)
            }
        })
        mViewBinding.edtEmail.setOnFocusChangeListener { v, hasFocus -> onEmailFocusChanged(v, hasFocus) }
        mViewBinding.edtCode.setOnFocusChangeListener { v, hasFocus -> onCodeFocusChanged(v, hasFocus) }
        mViewBinding.edtPwd.setOnFocusChangeListener { v, hasFocus -> onPwdFocusChanged(v, hasFocus) }
        mViewBinding.edtConfirmPwd.setOnFocusChangeListener { v, hasFocus ->
            onConfirmPwdFocusChanged(
                v, hasFocus
            )
        }
        mViewBinding.ivPwdVisibleSwitch.setDebouncedClickListener(block = {
            pwdVisible = !pwdVisible
            mViewBinding.edtPwd.transformationMethod = if (pwdVisible) {
                // HideReturnsTransformationMethod shows the typed characters, and
                // PasswordTransformationMethod masks them.
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            with(mViewBinding.edtPwd.text.toString()) {
                // Puts the cursor back at the end of the text after the transformation swap; an
                // empty field is skipped.
                if (isNotEmpty()) mViewBinding.edtPwd.setSelection(length)
            }
            updateEyeIcon(mViewBinding.ivPwdVisibleSwitch, pwdVisible)
        })
        mViewBinding.ivConfirmPwdVisibleSwitch.setDebouncedClickListener(block = {
            confirmPwdVisible = !confirmPwdVisible
            mViewBinding.edtConfirmPwd.transformationMethod = if (confirmPwdVisible) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            with(mViewBinding.edtConfirmPwd.text.toString()) {
                if (isNotEmpty()) mViewBinding.edtConfirmPwd.setSelection(length)
            }
            updateEyeIcon(mViewBinding.ivConfirmPwdVisibleSwitch, confirmPwdVisible)
        })
        mViewBinding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only ever enables the get-code button. Clearing the field does not disable it
                // again, and a running countdown keeps it locked.
                if (s.isNullOrEmpty().not() && !countingDown) {
                    mViewBinding.tvGetCode.isEnabled = true
                }
                refreshResetButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mViewBinding.edtPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke re-applies the icon and re-evaluates the reset button against the
                // new length.
                updateEyeIcon(mViewBinding.ivPwdVisibleSwitch, pwdVisible)
                refreshResetButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mViewBinding.edtConfirmPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateEyeIcon(mViewBinding.ivConfirmPwdVisibleSwitch, confirmPwdVisible)
                refreshResetButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mViewBinding.btnResetPwd.setDebouncedClickListener(block = {
            if (emailViewModel.isAgreeTerm.not()) {
                // If the terms are not agreed, an Idle intent goes to the activity view model and
                // the handler returns before any field is validated.
                emailViewModel.sendIntentEvent(
                    this,
                    LoginEmailViewModel.LoginEmailIntent.Idle
                )
                return@setDebouncedClickListener
            }
            val email = mViewBinding.edtEmail.text.toString()
            val password = mViewBinding.edtPwd.text.toString()
            val confirmPassword = mViewBinding.edtConfirmPwd.text.toString()
            val verificationCode = mViewBinding.edtCode.text.toString()
            if (!FormatUtils.isEmailValid(email)) {
                // Checks run in order: email format, then non-empty code, then matching passwords.
                // The first failure shows its toast and stops; only the email and code failures
                // tint an underline red.
                mViewBinding.viewEmail.setBackgroundColor(requireContext().getColorRes(R.color.common_color_e34935))
                showTypedToastRes(
                    R.string.login_email_format_error,
                    CustomToastUtil.Type.ERROR)
            } else if (verificationCode.isEmpty()) {
                mViewBinding.viewCode.setBackgroundColor(requireContext().getColorRes(R.color.common_color_e34935))
                showTypedToastRes(
                    R.string.login_email_please_enter_verification_code, CustomToastUtil.Type.ERROR)
            } else if (password != confirmPassword) {
                showTypedToastRes(R.string.login_email_two_pwd_different, CustomToastUtil.Type.ERROR)
            } else {
                // The request carries the result of Md5Util.getShortMD5 rather than the typed
                // password.
                val pwd = Md5Util.getShortMD5(password)
                val request = UpdateEmailPwdRequest(email, pwd, verificationCode)
                viewModel.sendIntentEvent(
                    this,
                    LoginEmailViewModel.LoginEmailIntent.UpdateEmailPwd(request)
                )
                // After sending, the email underline is reset, clearing any earlier red tint.
                mViewBinding.viewEmail.setBackgroundColor(requireContext().getColorRes(R.color.common_color_cacedc))
            }
        })
    }

    override fun initData() {
        showInputMethod()
        // Runs the countdown on entry, so a code sent less than 60 s ago, as recorded in the
        // shared view model, keeps the button locked for the remaining time.
        startCountDown()
    }
}
