/*
 * Shows the screen for entering the SMS code sent to a mobile number. initView reads the login
 * bean and country code from the arguments. showMobileInfo then displays the formatted number,
 * opens the keyboard on the code field and starts the resend countdown. A completed code goes to
 * InputCodeViewModel as CheckCode, and tapping the countdown label once it has finished sends a
 * Login intent. render reacts to the view model's states, and it writes each send time into the
 * activity-scoped LoginViewModel.
 */
package com.callevex.trac.camera.activity.login.fragment.inputcode

import com.callevex.trac.camera.manager.UserManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.utils.FlowCountDown
import com.callevex.common.utils.KeyboardUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.login.fragment.LoginViewModel
import com.callevex.trac.camera.bean.UserLoginBean
import com.callevex.trac.camera.databinding.FragmentInputCodeBinding
import com.callevex.trac.camera.util.GameTypeFormatter
import com.callevex.trac.camera.view.PasswordInputView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.callevex.common.extension.routeTo
import com.callevex.common.utils.FileNameGenerator

@Route(path = "/login/input_code")
class InputCodeFragment :
    BaseViewModelFragment<FragmentInputCodeBinding, InputCodeViewModel, InputCodeViewModel.ViewState>() {

    /**
     * activityViewModels scopes this to the host activity, so the send time outlives this fragment
     * and is shared with anything else in that activity that requests it.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    private var userLoginBean: UserLoginBean? = null
    /**
     * Stays 86 when there are no arguments or the "int_key" entry is absent.
     */
    private var countryCode = 86

    /**
     * Holds the job returned by the latest FlowCountDown.start call.
     */
    private var countDownJob: Job? = null


    override fun initView() {
        userLoginBean = arguments?.getParcelable("user_login_bean")
        countryCode = arguments?.getInt("int_key", 86) ?: 86
        fitStatusBar(binding.ivBack)
        showMobileInfo()
    }

    private fun showMobileInfo() {
        // With countryCode 86 the text becomes "+86 " followed by the formatter's output; a null
        // bean passes null to the formatter.
        val mobile = "+$countryCode ${GameTypeFormatter.formatMobile(userLoginBean?.mobile)}"
        binding.tvMobileInfo.text = getString(R.string.login_mobile_info, mobile).format()
        showInputMethod()
        // Each call restarts the countdown, so a SendCodeSuccess state, which calls this again,
        // begins a fresh count.
        startCountDown()
    }

    private fun showInputMethod() {
        // The coroutine runs in the fragment's lifecycleScope. The 300 ms wait sits between
        // requesting focus and asking for the keyboard.
        lifecycleScope.launch {
            binding.phoneCode.requestFocus()
            delay(300)
            KeyboardUtils.showSoftInput(requireActivity())
        }
    }

    override fun initListener() {
        binding.phoneCode.setInputListener(object : PasswordInputView.InputListener {
            override fun onInputComplete(text: String?) {
                // Nothing is sent without a bean, and a bean whose mobile is null throws on the !!
                // assertion.
                if (text != null && userLoginBean != null) {
                    viewModel.sendIntentEvent(
                        this@InputCodeFragment,
                        InputCodeViewModel.Intent.CheckCode(userLoginBean!!.mobile!!, text, countryCode)
                    )
                }
            }
        })
        binding.ivBack.setDebouncedClickListener(block = {
            parentFragmentManager.popBackStack()
        })

        // startCountDown disables this label, so a resend is possible only after onComplete
        // enables it again.
        binding.tvCountTime.setDebouncedClickListener(block = {
            if (userLoginBean != null) {
                viewModel.sendIntentEvent(
                    this@InputCodeFragment,
                    InputCodeViewModel.Intent.Login(
                        userLoginBean!!.mobile!!, 101, countryCode
                    )
                )
            }
        })
    }

    override fun render(it: InputCodeViewModel.ViewState) {
        when (it) {
            is InputCodeViewModel.ViewState.SendCodeSuccess -> {
                userLoginBean = it.userLoginBean
                // Records the new send time; showMobileInfo then calls startCountDown, which
                // writes the time once more.
                loginViewModel.sendLoginCodeTimeData.value = FileNameGenerator.currentTime()
                showMobileInfo()
            }

            is InputCodeViewModel.ViewState.LoginSuccess -> {
                val userInfoBean = it.userInfoBean
                UserManager.saveUserInfo(it.userInfoBean)
                // The user info is always saved, but the token is saved only when both its name
                // and value are non-null.
                if (userInfoBean.tokenName != null && userInfoBean.tokenValue != null) {
                    UserManager.saveToken(userInfoBean.tokenName!!, userInfoBean.tokenValue!!)
                }
                routeTo(
                    "/main/main_activity",
                    callback = object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            // The host activity finishes only when navigation reaches the main
                            // activity, so the login screen is removed once main is shown.
                            activity?.finish()
                        }
                    }
                )
            }

            InputCodeViewModel.ViewState.Idle -> {
                // Idle wipes the typed digits and reopens the keyboard so the code can be entered
                // again.
                binding.phoneCode.clearInput()
                showInputMethod()
            }
        }

    }


    private fun startCountDown() {
        loginViewModel.updateLoginCodeTime(FileNameGenerator.currentTime())
        binding.tvCountTime.isEnabled = false
        // Falls back to 60 when the bean or its smsCodeValidTime is null.
        val codeValidTime = userLoginBean?.smsCodeValidTime ?: 60
        countDownJob = FlowCountDown.start(codeValidTime,
            lifecycleScope,
            onTick = {
                binding.tvCountTime.text = getString(R.string.login_count_time_display).format(it.toString())
            },
            onEnd = {
            },
            onComplete = {
                binding.tvCountTime.isEnabled = true
                binding.tvCountTime.setText(R.string.login_repeat_send_code)
            })
    }

}
