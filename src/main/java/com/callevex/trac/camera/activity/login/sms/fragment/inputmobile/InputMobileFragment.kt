/*
 * Lets the user enter a mobile number to request an SMS code, either to log in or to bind a
 * number, and also starts WeChat login. `initData` restores the code countdown from the start time
 * held in the activity-shared `LoginViewModel`, loads the area list and sets up the agreement
 * text. A code request goes to the view model as a `Login` intent, and its `SendCodeSuccess` state
 * swaps in the code-entry fragment. A `LoginInfoEvent` from EventBus becomes a `WechatLogin`
 * intent, and the resulting state either enters the main screen or opens the bind flow.
 * `isCountingDown` is shared by the text watcher, the send action and the countdown callbacks to
 * keep the button disabled during a countdown.
 */
package com.callevex.trac.camera.activity.login.sms.fragment.inputmobile

import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.createFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.navigate
import com.callevex.common.extension.navigateWithCallback
import com.callevex.common.extension.setGone
import com.callevex.common.extension.showToastRes
import com.callevex.common.extension.showToastText
import com.callevex.common.utils.FlowCountDown
import com.callevex.common.utils.KeyboardUtils
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.SpacedTextWatcher
import com.callevex.common.utils.TimeUtil
import com.callevex.common.utils.clickWithTrigger
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.login.sms.fragment.LoginViewModel
import com.callevex.trac.camera.bean.PhoneAreaBean
import com.callevex.trac.camera.bean.WechatLoginInfoBean
import com.callevex.trac.camera.databinding.InputMobileFragmentBinding
import com.callevex.trac.camera.dialog.ChoosePhoneAreaDialog
import com.callevex.trac.camera.http.request.WechatLoginRequest
import com.callevex.trac.camera.manager.WechatManager
import app.event.LoginInfoEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callevex.trac.camera.manager.UserManager
import app.settings.H5Urls

/**
 * 输入手机号
 */
@Route(path = "/login/input_mobile")
class InputMobileFragment : BaseViewModelFragment<InputMobileFragmentBinding, InputMobileViewModel, InputMobileViewModel.InputMobileState>() {

    /**
     * Read once from the arguments; a missing key or a non-Boolean value gives false, which means
     * login mode.
     */
    private val isBindMobile: Boolean by lazy {
        arguments?.get("is_bind_mobile") as? Boolean ?: false
    }

    /**
     * Scoped to the host activity, so sibling fragments see the same instance and its code-send
     * time survives moving between screens.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * Stays null until `RequestAreaListSuccess` arrives. The prefix click treats null or empty as
     * "not loaded yet".
     */
    private var phoneAreaList: List<PhoneAreaBean>? = null

    /**
     * Set only by the EventBus handler in login mode. It is forwarded to the bind screen when
     * WeChat login returns no user.
     */
    private var wechatLoginInfo: WechatLoginInfoBean? = null

    /**
     * Default area code, shown as "+86" and sent with each `Login` intent. The area dialog
     * replaces it.
     */
    private var areaCode = 86

    // 计时相关属性
    private var isCountingDown = false
    /**
     * Kept so a new countdown can cancel the old one before it starts.
     */
    private var countDownJob: Job? = null // 用于取消倒计时

    // 获取手机号码并去掉空格
    private fun getMobileNumber(): String {
        // Removes every space, so a displayed "123 4567 8901" is sent as "12345678901".
        return mViewBinding.edtMobile.text.toString().replace(" ", "")
    }

    override fun onViewModelStateChanged(it: InputMobileViewModel.InputMobileState) {
        when (it) {
            is InputMobileViewModel.InputMobileState.SendCodeSuccess -> {
                // Params are key/value pairs in order. The code screen gets the login bean, the
                // area code under "int_key", and the bind flag.
                switchFragment(
                    "/login/input_code",
                    "user_login_bean",
                    it.userLoginBean,
                    "int_key",
                    areaCode,
                    "is_bind_mobile",
                    isBindMobile
                )
            }

            is InputMobileViewModel.InputMobileState.RequestAreaListSuccess -> {
                phoneAreaList = it.list
            }

            is InputMobileViewModel.InputMobileState.WechatLogin -> {
                val userInfoBean = it.userInfoBean
                // A non-null user is saved and goes straight to the main screen. The token is
                // saved only when both its name and value are present.
                if (userInfoBean != null) {
                    UserManager.saveUserInfo(userInfoBean)
                    val tokenName = userInfoBean.tokenName
                    val tokenValue = userInfoBean.tokenValue
                    if (tokenName != null && tokenValue != null) {
                        UserManager.saveToken(tokenName, tokenValue)
                    }
                    navigate("/main/main_activity")
                } else {
                    // With no user and no stored WeChat info, nothing happens.
                    wechatLoginInfo?.let { loginInfo ->
                        navigate(
                            "/login/login_sms_activity",
                            "is_bind_mobile",
                            true,
                            "wechat_login_info_bean",
                            loginInfo
                        )
                    }
                }
            }

            else -> {}
        }
    }

    private fun requestAreaList(showLoading: Boolean) {
        viewModel.sendIntentEvent(
            this,
            InputMobileViewModel.InputMobileIntent.RequestAreaList(showLoading)
        )
    }

    /**
     * Each time value the LiveData emits restarts the countdown through
     * `checkCodeCountTimeOperate`, and observing with `viewLifecycleOwner` ends this when the view
     * is destroyed.
     */
    private fun observeCodeCountTime() {
        countDownJob?.cancel() // 取消旧任务
        loginViewModel.sendLoginCodeTimeData.observe(viewLifecycleOwner) { time ->
            checkCodeCountTimeOperate(time)

        }
    }

    /**
     * Works out the seconds left from the stored send time. For example, a code sent 15,400 ms ago
     * gives 60 - 15 = 45, because the integer division truncates.
     */
    private fun checkCodeCountTimeOperate(time: Long) {
        val currentTime = TimeUtil.currentTimeMillis()
        // 验证码倒计时总长 60 秒，减去已经过去的秒数
        val countDown = (60 - (currentTime - time) / 1000).toInt()

        // A time of 0 or less, or one more than 60 s ago, leaves the button as it is and only
        // clears the counting flag.
        if (time > 0 && countDown > 0) {
            // Cancelling first stops two jobs from writing the button text at the same time.
            countDownJob?.cancel() // 取消旧任务
            isCountingDown = true
            // Runs in the view's lifecycle scope, so the job stops with the view. The first
            // callback disables the button and shows the remaining seconds, and the last one
            // restores it.
            countDownJob = FlowCountDown.countDownCoroutines(
                countDown,
                viewLifecycleOwner.lifecycleScope,
                { second: Int ->
                    mViewBinding.btnGetCode.isEnabled = false
                    mViewBinding.btnGetCode.text = String.format(
                        getString(R.string.login_count_time_end_click),
                        second.toString()
                    )
                },
                { },
                {
                    // 倒计时结束，恢复可编辑状态
                    isCountingDown = false
                    // Same rule as the text watcher: re-enabled only when the field has text.
                    mViewBinding.btnGetCode.isEnabled = mViewBinding.edtMobile.text.toString().isNotEmpty()
                    mViewBinding.btnGetCode.setText(R.string.login_get_code)
                }
            )
        } else {
            isCountingDown = false
        }
    }


    // 设置用户协议和隐私协议相关内容
    private fun setupAgreementText() {
        // 构建完整的文本
        val firstPart = getString(R.string.login_user_agree_first_word)
        // The text is built as first part, user-agreement link, third part, then privacy link.
        // Each link string gets a click span and a colour span over its full length.
        val spannableString = SpannableStringBuilder(firstPart)

        // 用户服务协议
        val agreementTextSecond = getString(R.string.login_user_agree_second_word)
        val userAgreement = SpannableString(agreementTextSecond).apply {
            setSpan(
                UserAgreementSpan(),
                0,
                agreementTextSecond.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(
                    requireContext().getColorRes(
                        R.color.common_color_388bff
                    )
                ),
                0,
                agreementTextSecond.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannableString.append(userAgreement)

        val thirdPart = getString(R.string.login_user_agree_third_word)
        spannableString.append(thirdPart)

        // 隐私协议
        val privacyText = getString(R.string.login_user_privacy_agree)
        val privacyPolicy = SpannableString(privacyText).apply {
            setSpan(
                PrivacyPolicySpan(),
                0,
                privacyText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(
                    requireContext().getColorRes(
                        R.color.common_color_388bff
                    )
                ),
                0,
                privacyText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannableString.append(privacyPolicy)

        // 设置到 TextView
        mViewBinding.tvUserAgree.apply {
            // Without `LinkMovementMethod`, the `ClickableSpan` `onClick` handlers would not fire.
            // The transparent highlight hides the tap background.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
            highlightColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)
        }
    }

    // 自定义 ClickableSpan 类
    class UserAgreementSpan : ClickableSpan() {
        /**
         * Opens the webview route, passing the agreement URL under "loadUrl".
         */
        override fun onClick(widget: View) {
            RouteNavigator.navigate("/webview/webview_activity", "loadUrl", H5Urls.getUserAgreementUrl())
        }

        /**
         * `super` is not called, so the text colour comes only from the separate
         * `ForegroundColorSpan`.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false // 去除下划线
        }
    }

    class PrivacyPolicySpan : ClickableSpan() {
        /**
         * Same as `UserAgreementSpan`, but passes the privacy URL.
         */
        override fun onClick(widget: View) {
            RouteNavigator.navigate("/webview/webview_activity", "loadUrl", H5Urls.getPrivacyAgreementUrl())
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false // 去除下划线
        }
    }

    /**
     * Replaces the content of `framelayout_login` with the fragment built from the route and
     * params. The back stack entry lets Back return to this screen with the reverse animation.
     */
    private fun switchFragment(fragmentPath: String, vararg params: Any) {
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_right_in,
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out
            )
            .replace(R.id.framelayout_login, createFragment(fragmentPath, *params))
            .addToBackStack(null)
            .commit()
    }

    /**
     * Launched in the fragment's scope. Focus is requested first, then the keyboard is shown after
     * 300 ms.
     */
    private fun showInputMethod() {
        lifecycleScope.launch {
            mViewBinding.edtMobile.requestFocus()
            delay(300)
            KeyboardUtils.showSoftInput(requireActivity())
        }
    }

    // 提示用户同意用户协议
    private fun showReadAgreementHint() {
        // A toast plus a shake of the agreement row.
        showToastText(getString(R.string.login_please_read_agreen_content))
        val shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.translate_checkbox_shake)
        mViewBinding.llAgreeRoot.apply {
            startAnimation(shakeAnimation)
        }
    }

    /**
     * In bind mode the agreement row is hidden, which is why `sendCodeCallBack` skips the checkbox
     * check when binding.
     */
    private fun applyBindMobileLayout() {
        if (isBindMobile) {
            mViewBinding.llOtherLogin.setGone() // 隐藏“其他登录方式”部分
            mViewBinding.tvInputMobileTitle.setText(R.string.login_please_bind_mobile)
            mViewBinding.llAgreeRoot.setGone() // 隐藏“同意用户协议”复选框
        }
    }

    override fun initView() {
        // 初始化区号显示
        mViewBinding.tvMobilePrefix.text = "+$areaCode"

        // Added before the enable watcher below, so both watchers react to each edit.
        mViewBinding.edtMobile.addTextChangedListener(SpacedTextWatcher(mViewBinding.edtMobile))

        // 勾选同意用户协议
        mViewBinding.llUserAgree.setDebouncedClickListener { _ ->
            mViewBinding.chbUserAgree.isChecked = !mViewBinding.chbUserAgree.isChecked
        }

        // Shared by the button and the keyboard send action. Its result returns as
        // `SendCodeSuccess` in `onViewModelStateChanged`.
        val sendCodeCallBack: () -> Unit = {
            val mobileNumber = getMobileNumber()
            if (!isBindMobile && !mViewBinding.chbUserAgree.isChecked) {
                showReadAgreementHint()
            } else {
                // 绑定手机号为 102，登录为 101
                val loginType = if (isBindMobile) 102 else 101
                viewModel.sendIntentEvent(
                    this@InputMobileFragment,
                    InputMobileViewModel.InputMobileIntent.Login(mobileNumber, loginType, areaCode)
                )
            }
        }

        // 点击获取验证码
        mViewBinding.btnGetCode.clickWithTrigger { sendCodeCallBack() }

        // 键盘监听发送键
        mViewBinding.edtMobile.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND && !isCountingDown) {
                // The send key is ignored during a countdown. The click path is blocked instead by
                // the disabled button.
                sendCodeCallBack()
            }
            // Returning true consumes every editor action, including ones other than send.
            true
        }

        // 监听手机号输入框是否有内容，控制获取验证码按钮是否可用
        mViewBinding.edtMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // During a countdown, typing never re-enables the button.
                if (!isCountingDown && s != null) {
                    // 没有在计时时，根据输入框内容设置按钮
                    mViewBinding.btnGetCode.isEnabled = s.toString().isNotEmpty()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 跳过登录，进入首页
        mViewBinding.ivJump.setDebouncedClickListener {
            // In bind mode, skip just closes the activity. Otherwise the activity is finished only
            // once the main route has arrived.
            if (isBindMobile) {
                activity?.finish()
            } else {
                navigateWithCallback("/main/main_activity", navCallback = object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        activity?.finish()
                    }
                })
            }
        }

        // 点击选择区号
        mViewBinding.tvMobilePrefix.apply {
            setDebouncedClickListener {
                // The area list is copied to a local first. If it is not loaded, it is fetched
                // with a loading indicator and the user must tap again.
                val areaList = phoneAreaList
                if (areaList.isNullOrEmpty()) {
                    requestAreaList(true)
                    return@setDebouncedClickListener
                }
                val dialog = ChoosePhoneAreaDialog.newInstance(areaList, areaCode)

                // The chosen code updates both the stored `areaCode` and the prefix label.
                dialog.setOnAreaSelected { code: Int ->
                    areaCode = code
                    mViewBinding.tvMobilePrefix.text = "+$areaCode"
                }

                dialog.show(childFragmentManager)
            }
        }

        mViewBinding.ivWechatLogin.apply {
            setDebouncedClickListener {
                // The WeChat button also requires the agreement box to be checked.
                if (!mViewBinding.chbUserAgree.isChecked) {
                    showReadAgreementHint()
                    return@setDebouncedClickListener
                }

                // 检查是否安装微信
                if (WechatManager.getWechatManager()?.isWechatInstalled() == false) {
                    showToastRes(R.string.please_install_wechat)
                    return@setDebouncedClickListener
                }

                // The login then continues through the `LoginInfoEvent` handler below, which
                // builds the WeChat login request.
                WechatManager.getWechatManager()!!.sendAuthRequest()
            }
        }
    }

    /**
     * Runs the setup steps in order: title bar, delayed keyboard, agreement links, countdown
     * restore, silent area-list load, then the bind-mode layout.
     */
    override fun initData() {
        // 设置标题栏
        setTitleBar(mViewBinding.ivJump)

        //延迟弹出键盘
        showInputMethod()

        // 设置用户协议和隐私协议相关内容
        setupAgreementText()

        // 恢复验证码剩余的倒计时
        observeCodeCountTime()

        // 请求区号数据
        requestAreaList(false)

        // 设置页面状态
        applyBindMobileLayout()
    }

    /**
     * Returning true is needed for `onThirdGetLoginToken` to receive `LoginInfoEvent`s.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Runs on the main thread. In bind mode the event is ignored. A null `loginInfo` still sends a
     * request, with a null `unionid`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdGetLoginToken(event: LoginInfoEvent) {
        if (!isBindMobile) {
            wechatLoginInfo = event.loginInfo
            val wcLoginReq = WechatLoginRequest(event.loginInfo?.unionid)
            viewModel.sendIntentEvent(
                this,
                InputMobileViewModel.InputMobileIntent.WechatLogin(wcLoginReq)
            )
        }
    }

    companion object
}
