/*
 * Drives the email login screen, which has email and password fields, a password visibility toggle
 * and a login button whose enabled state follows the field contents. Focus listeners recolor the
 * underline views and swap the password hint, and text watchers re-check the button and icon on
 * every edit. On a tap the email format is checked locally, the password is hashed with
 * Md5Util.getShortMD5, and the result is sent to the view model as a Login intent. A LoginSuccess
 * state stores the user info and token, then opens the main screen, while the create-account and
 * forgot-password links post a route string to the shared view model.
 */
package com.callevex.trac.camera.activity.login.email.fragment

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.navigate
import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.KeyboardUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.login.email.LoginEmailViewModel
import com.callevex.trac.camera.databinding.FragmentEmailLoginBinding
import com.callevex.trac.camera.http.request.EmailLoginRequest
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.Md5Util
import com.callevex.trac.camera.manager.UserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.callevex.common.extension.setDebouncedClickListener

@Route(path = "/login/login_email_fragment")
class LoginEmailFragment :
    BaseViewModelFragment<FragmentEmailLoginBinding, LoginEmailViewModel, LoginEmailViewModel.StateEvent>() {
    /**
     * activityViewModels shares one LoginEmailViewModel with the host activity, so isAgreeTerm,
     * registerEmail and switchFragmentLiveData set outside this fragment are read and written
     * here.
     */
    private val viewModelLazy = activityViewModels<LoginEmailViewModel>()
    /**
     * Starts false to match the masked password field, and only the eye icon's click listener
     * flips it.
     */
    private var passwordVisible = false
    private val loginViewModel: LoginEmailViewModel
        get() = viewModelLazy.value

    override fun onViewModelStateChanged(state: LoginEmailViewModel.StateEvent) {
        when (state) {
            is LoginEmailViewModel.StateEvent.LoginSuccess -> {
                requireActivity().finish()
                // The token is saved only when both tokenName and tokenValue are non-null; if
                // either is null, saveToken is not called at all.
                val bean = state.userInfoBean
                // 存储用户信息
                UserManager.saveUserInfo(bean)
                // 存储TOKEN
                bean.tokenName?.let { tokenName ->
                    bean.tokenValue?.let { tokenValue ->
                        UserManager.saveToken(tokenName, tokenValue)
                    }
                }
                navigate("/main/main_activity")
            }

            else -> {}
        }
    }

    /**
     * 弹出软键盘
     */
    private fun showInputMethod() {
        lifecycleScope.launch {
            mViewBinding.edtEmail.requestFocus()
            // Focus is requested first and the keyboard is shown 300 ms later. Because the
            // coroutine runs in the fragment's lifecycleScope, it is cancelled if the fragment is
            // destroyed during the wait.
            delay(300)
            KeyboardUtils.showSoftInput(requireActivity())
        }
    }

    /**
     * 刷新登录按钮状态
     */
    private fun refreshLoginButton() {
        val emailStr = mViewBinding.edtEmail.text.toString()
        val pwdStr = mViewBinding.edtPwd.text.toString()
        // The password length check alone already requires a non-empty password. For example, a
        // 7-character password keeps the button disabled and an 8-character one enables it, as
        // long as the email is non-empty.
        mViewBinding.btnLogin.isEnabled = emailStr.isNotEmpty() && pwdStr.isNotEmpty()
                && pwdStr.length >= 8
    }

    private fun refreshPasswordIcon() {
        val pwdStr = mViewBinding.edtPwd.text.toString()
        // The icon depends only on passwordVisible; pwdStr does not affect which drawable is
        // chosen.
        if (passwordVisible) {
            mViewBinding.ivPwdVisibleSwitch.setImageResource(R.drawable.ic_eye_enable_on)
        } else {
            mViewBinding.ivPwdVisibleSwitch.setImageResource(R.drawable.ic_eye_enable_off)
        }
    }

    override fun initView() {
        // The underline is dark while focused and light grey otherwise. A failed email format
        // check turns it red, and it stays red until focus changes or a valid submit resets it.
        mViewBinding.edtEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mViewBinding.viewEmail.setBackgroundColor(
                    requireContext().getColorRes(R.color.common_1c1f2a)
                )
            } else {
                mViewBinding.viewEmail.setBackgroundColor(
                    requireContext().getColorRes(R.color.common_color_cacedc)
                )
            }
        }
        mViewBinding.edtPwd.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // While focused, the hint switches to the length requirement, and it reverts to
                // the plain hint on blur.
                mViewBinding.edtPwd.setHint(R.string.login_email_input_password_length_hint)
                mViewBinding.viewPwd.setBackgroundColor(
                    requireContext().getColorRes(R.color.common_1c1f2a)
                )
            } else {
                mViewBinding.edtPwd.setHint(R.string.login_email_input_password_hint)
                mViewBinding.viewPwd.setBackgroundColor(
                    requireContext().getColorRes(R.color.common_color_cacedc)
                )
            }
        }
        mViewBinding.ivPwdVisibleSwitch.setDebouncedClickListener {
            passwordVisible = !passwordVisible
            if (passwordVisible) {
                // HideReturnsTransformationMethod shows the text in clear, while
                // PasswordTransformationMethod masks it. The setSelection below puts the cursor
                // back at the end of any existing text.
                mViewBinding.edtPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mViewBinding.edtPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            val pwdStr = mViewBinding.edtPwd.text.toString()
            if (pwdStr.isNotEmpty()) {
                mViewBinding.edtPwd.setSelection(pwdStr.length)
            }
            refreshPasswordIcon()
        }
        mViewBinding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, including the programmatic setText in setUserVisibleHint, so
                // a prefilled email also updates the button.
                refreshLoginButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        mViewBinding.edtPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshPasswordIcon()
                refreshLoginButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        mViewBinding.btnLogin.setDebouncedClickListener {
            // Without agreement to the terms, the fields are not validated and only an Idle intent
            // is sent.
            if (loginViewModel.isAgreeTerm) {
                val emailStr = mViewBinding.edtEmail.text.toString()
                val pwd = mViewBinding.edtPwd.text.toString()
                // 邮箱格式判断
                if (!FormatUtils.isEmailValid(emailStr)) {
                    mViewBinding.viewEmail.setBackgroundColor(
                        requireContext().getColorRes(R.color.common_color_e34935)
                    )
                    showTypedToastRes(R.string.login_email_format_error, CustomToastUtil.Type.ERROR)
                } else {
                    // Only the hashed password goes into the request; the email is sent as typed.
                    val md5Pwd = Md5Util.getShortMD5(pwd)
                    val request = EmailLoginRequest(emailStr, md5Pwd)
                    viewModel.sendIntentEvent(this, LoginEmailViewModel.LoginEmailIntent.Login(request))
                    // Resets the underline after an earlier red error state, since the format
                    // check passed.
                    mViewBinding.viewEmail.setBackgroundColor(
                        requireContext().getColorRes(R.color.common_color_cacedc)
                    )
                }
            } else {
                loginViewModel.sendIntentEvent(this, LoginEmailViewModel.LoginEmailIntent.Idle)
            }
        }
        mViewBinding.tvCreateAccount.setDebouncedClickListener {
            // Both links only post a route string to the shared LiveData; this fragment does not
            // navigate itself.
            loginViewModel.switchFragmentLiveData.postValue("/login/create_email_account_fragment")
        }
        mViewBinding.tvForgetPwd.setDebouncedClickListener {
            loginViewModel.switchFragmentLiveData.postValue("/login/reset_email_pwd_fragment")
        }
    }

    override fun initData() {
        // Opening the screen focuses the email field and raises the keyboard through
        // showInputMethod's delayed coroutine.
        showInputMethod()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (mViewBinding.edtEmail != null) {
            // registerEmail is consumed once: it is copied into the field and then cleared to
            // null, so later visibility changes do not overwrite what the user has typed.
            if (!loginViewModel.registerEmail.isNullOrEmpty()) {
                mViewBinding.edtEmail.setText(loginViewModel.registerEmail)
                loginViewModel.registerEmail = null
            }
        }
    }
}
