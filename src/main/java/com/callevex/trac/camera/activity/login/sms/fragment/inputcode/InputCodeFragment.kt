/*
 * Shows which phone number an SMS code was sent to, runs the resend countdown and submits the code
 * the user types. initData reads the login bean and country code from the arguments, then
 * updateMobileInfo fills in the number, opens the keyboard and starts the countdown. A complete
 * code entry sends a CheckCode intent, and tapping the countdown text once it is enabled sends a
 * Login intent to request a new code. View-model states flow back through onViewModelStateChanged.
 * SendCodeSuccess repeats the display-and-countdown path, LoginSuccess stores the user and token
 * before opening the main screen, and Idle clears the input.
 */
package com.callevex.trac.camera.activity.login.sms.fragment.inputcode

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.navigateWithCallback
import com.callevex.common.utils.FlowCountDown
import com.callevex.common.utils.KeyboardUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.activity.login.sms.fragment.LoginViewModel
import com.callevex.trac.camera.bean.UserLoginBean
import com.callevex.trac.camera.databinding.FragmentInputCodeBinding
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.view.PasswordInputView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.callevex.trac.camera.manager.UserManager

@Route(path = "/login/input_code")
class InputCodeFragment : BaseViewModelFragment<FragmentInputCodeBinding, InputCodeViewModel,
        InputCodeViewModel.InputCodeState>() {

    /**
     * Stays null until initData reads the arguments; while it is null, code entry and resend taps
     * do nothing.
     */
    private var userLoginBean: UserLoginBean? = null

    /**
     * 是否是绑定手机号关联
     */
    private val bindMobileLazy = lazy {
        // A missing or non-Boolean argument gives false.
        arguments?.get("is_bind_mobile") as? Boolean ?: false
    }
    private val isBindMobile: Boolean by bindMobileLazy

    /**
     * Defaults to 86 and is replaced in initData from the "int_key" argument.
     */
    private var countryCode = 86

    /**
     * Scoped to the activity, so send times and wechatLoginInfoBean are shared with the activity's
     * other fragments.
     */
    private val loginViewModelLazy: Lazy<LoginViewModel> = activityViewModels()
    private val loginViewModel by loginViewModelLazy

    private var countDownJob: Job? = null

    override fun onViewModelStateChanged(it: InputCodeViewModel.InputCodeState) {
        when (it) {
            is InputCodeViewModel.InputCodeState.SendCodeSuccess -> {
                userLoginBean = it.userLoginBean
                // Records the send time in the shared model before updateMobileInfo runs the
                // countdown for the new bean.
                loginViewModel.sendLoginCodeTimeData.value = TimeUtil.currentTimeMillis()
                updateMobileInfo()
            }

            is InputCodeViewModel.InputCodeState.LoginSuccess -> {
                // 登录成功
                val userInfo = it.userInfoBean
                UserManager.saveUserInfo(it.userInfoBean)
                // The token is stored only when both its name and its value are non-null.
                val tokenName = userInfo.tokenName
                if (tokenName != null) {
                    val tokenValue = userInfo.tokenValue
                    if (tokenValue != null) {
                        UserManager.saveToken(tokenName, tokenValue)
                    }
                }
                // The login activity is finished only when navigation arrives, so it stays open if
                // the route is not reached.
                navigateWithCallback("/main/main_activity", null, object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        activity?.finish()
                    }
                })
            }

            // Clears the entered digits and reopens the keyboard so the user can type again.
            InputCodeViewModel.InputCodeState.Idle -> {
                mViewBinding.phoneCode.clear()
                showInputMethod()
            }

            else -> {}
        }
    }

    /**
     * 更新手机号信息
     */
    private fun updateMobileInfo() {
        val mobile = userLoginBean?.mobile
        val mobileInfoStr = "+$countryCode ${FormatUtils.formatMobile(mobile)}"
        val mobileHintInfo = getString(com.callevex.trac.camera.R.string.login_mobile_info, mobileInfoStr)
        mViewBinding.tvMobileInfo.text = mobileHintInfo

        // 启动自动唤起键盘
        showInputMethod()

        // 开始倒计时
        startCountDown()
    }

    private fun showInputMethod() {
        // 启动自动唤起键盘
        lifecycleScope.launch {
            mViewBinding.phoneCode.requestFocus()
            // Waits 300 ms after requesting focus before showing the keyboard; the coroutine is
            // cancelled with the fragment's lifecycle.
            delay(300)
            KeyboardUtils.showSoftInput(requireActivity())
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        loginViewModel.updateLoginCodeTime(TimeUtil.currentTimeMillis())
        // Resending stays disabled until onFinish enables it again.
        mViewBinding.tvCountTime.isEnabled = false
        // Falls back to 60 when the bean or its smsCodeValidTime is null; a value of 90 would
        // count down from 90.
        val validTime = userLoginBean?.smsCodeValidTime ?: 60
        countDownJob = FlowCountDown.countDownCoroutines(validTime, lifecycleScope, {
            // Each tick writes the remaining count into the display format string.
            mViewBinding.tvCountTime.text = String.format(getString(com.callevex.trac.camera.R.string.login_count_time_display),
                    "$it")
        }, onStart = {

        }, onFinish = {
            mViewBinding.tvCountTime.isEnabled = true
            mViewBinding.tvCountTime.setText(com.callevex.trac.camera.R.string.login_repeat_send_code)
        })
    }

    override fun initView() {
        mViewBinding.phoneCode.setInputListener(object : PasswordInputView.InputListener {
            override fun onInput(content: String?) {
                if (content != null) {
                    userLoginBean?.let {
                        // The mobile is asserted non-null with !!, so a bean without a mobile
                        // throws here.
                        viewModel.sendIntentEvent(this@InputCodeFragment,
                                InputCodeViewModel.InputCodeIntent.CheckCode(it.mobile!!, content, countryCode,
                                        isBindMobile, loginViewModel.wechatLoginInfoBean))
                    }
                }
            }
        })
        mViewBinding.ivBack.setDebouncedClickListener {
            parentFragmentManager.popBackStack()
        }
        mViewBinding.tvCountTime.setDebouncedClickListener {
            userLoginBean?.let {
                // 绑定手机号时使用 102，普通登录使用 101
                val autoLogin = if (isBindMobile) {
                    102
                } else {
                    101
                }
                // The resend goes out as a Login intent carrying the mode chosen above.
                viewModel.sendIntentEvent(this@InputCodeFragment,
                        InputCodeViewModel.InputCodeIntent.Login(it.mobile!!, autoLogin, countryCode))
            }
        }
    }

    override fun initData() {
        // Both arguments must be read before updateMobileInfo, which formats the number and sizes
        // the countdown from them.
        userLoginBean = arguments?.getParcelable("user_login_bean")
        // Gives 86 both when the key is missing and when there are no arguments.
        countryCode = arguments?.getInt("int_key", 86) ?: 86
        setTitleBar(mViewBinding.ivBack)

        updateMobileInfo()
    }

}
