/*
 * Collects a phone number and country code on the login screen, asks for a verification code, and
 * on success replaces itself with the code-entry fragment. init shows the keyboard, builds the
 * agreement text, resumes any 60-second countdown from the shared LoginViewModel, and fetches the
 * area list without a loading indicator. initBind wires the clicks and text listeners. User
 * actions go to the view model as intents, and results come back through onEvent as ViewState
 * values. The isCounting flag and the countdown job are shared by the timer observer and the input
 * listeners, which keeps the send button disabled while a countdown runs.
 */
package com.callevex.trac.camera.activity.login.fragment.inputmobile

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

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.utils.FlowCountDown
import com.callevex.common.utils.InputMethodHelper
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.login.fragment.LoginViewModel
import com.callevex.trac.camera.activity.login.fragment.inputmobile.InputMobileViewModel.ViewState
import com.callevex.trac.camera.bean.PhoneAreaBean
import com.callevex.trac.camera.databinding.InputMobileFragmentBinding
import com.callevex.trac.camera.dialog.ChoosePhoneAreaDialog

import com.callevex.common.extension.buildFragment
import com.callevex.common.extension.getColorCompat
import com.callevex.common.extension.navigation
import com.callevex.common.extension.showToast

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.callevex.common.utils.PhoneTextWatcher
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.extension.getCurrentTime
import com.callevex.common.extension.setDebouncedClickListener


import app.settings.WebUrls

@Route(path = "/login/input_mobile")
class InputMobileFragment : BaseViewModelFragment<InputMobileFragmentBinding, InputMobileViewModel, ViewState>() {
    /**
     * Scoped to the hosting activity, so the send time it holds is shared with other fragments of
     * that activity.
     */
    private val loginViewModel by activityViewModels<LoginViewModel>()
    /**
     * Stays null until an AreaListSuccess event arrives, and the area picker cannot open before
     * then.
     */
    private var phoneAreas: List<PhoneAreaBean>? = null
    /**
     * Starts at 86 and is changed only by the area dialog. It is sent with the Login intent and
     * passed on to the code-entry fragment.
     */
    private var countryCode: Int = 86
    /**
     * While true, the keyboard send action is ignored and text changes do not re-enable the send
     * button.
     */
    private var isCounting = false //是否在倒计时中
    private var countDownHandle: Job? = null // 倒计时

    override fun init() {
        adaptStatusBar(mViewBinding.ivJump)
        showInputMethod()
        setupUserAgreement()
        observeCodeTimer()
        // Requests the area list at startup with no loading shown, so the prefix picker usually
        // has data before the user taps it.
        updateLoading(false)
    }

    /**
     * 设置用户协议和隐私政策的可点击文本
     */
    private fun setupUserAgreement() {
        var part = getString(R.string.login_user_agree_first_word)
        val spannString = SpannableStringBuilder(part)
        part = getString(R.string.login_user_agree_second_word)
        val userAgreementString = SpannableString(part)
        val span: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouteNavigator.route(
                    "/webview/webview_activity", "loadUrl", WebUrls.getAppUserAgreeUrl()
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // Each clickable span covers its whole segment. EXCLUSIVE_EXCLUSIVE keeps text appended
        // next to it from joining the link.
        userAgreementString.setSpan(span, 0, userAgreementString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val color = requireContext().getColorCompat(R.color.common_color_388bff)
        val colorSpan = ForegroundColorSpan(color)
        userAgreementString.setSpan(
            colorSpan,
            0,
            userAgreementString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The text is built in this order: first word, agreement link, third word, privacy link.
        spannString.append(userAgreementString)
        part = getString(R.string.login_user_agree_third_word)
        spannString.append(part)

        part = getString(R.string.login_user_privacy_agree)
        val privacyStringBuilder = SpannableString(part)
        privacyStringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouteNavigator.route(
                        "/webview/webview_activity", "loadUrl", WebUrls.getPrivacyPolicyUrl()
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, 0, privacyStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val privacyColor = requireContext().getColorCompat(R.color.common_color_388bff)
        val privacyColorSpan = ForegroundColorSpan(privacyColor)
        privacyStringBuilder.setSpan(privacyColorSpan, 0, privacyStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannString.append(privacyStringBuilder)
        // Without LinkMovementMethod, the ClickableSpan onClick handlers would never fire.
        mViewBinding.tvUserAgree.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.tvUserAgree.text = spannString
        // A transparent highlight stops a tapped link from leaving a coloured background.
        mViewBinding.tvUserAgree.setHighlightColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))

    }

    //登录页跳转至登录输入验证码界面
    private fun navigateTo(fragmentPath: String, vararg param: Any?) {
        // The four animations are enter, exit, popEnter and popExit. addToBackStack(null) lets
        // Back return to this fragment.
        parentFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out
        ).replace(
            R.id.framelayout_login, buildFragment(
                fragmentPath, *param
            )
        ).addToBackStack(null).commit()
    }

    /**
     * 输入手机号键盘
     */
    private fun showInputMethod() {
        lifecycleScope.launch {
            mViewBinding.edtMobile.requestFocus()
            // Focus is taken at once, but the soft keyboard is shown only after a 300 ms delay.
            delay(300)
            InputMethodHelper.showSoftInput(requireActivity())
        }
    }

    override fun initBind() {
        initPhoneNumberEdt()
        //监听edt输入
        observerEdt()
        //跳过登录
        mViewBinding.ivJump.setDebouncedClickListener {
            // The login activity is finished only in onArrival, so it stays open if navigation
            // does not arrive.
            navigation("/main/main_activity", callback = object : NavCallback() {
                override fun onArrival(postcard: Postcard?) {
                    activity?.finish()
                }
            })

        }
        //手机号前缀点击切换区域功能
        mViewBinding.tvMobilePrefix.setDebouncedClickListener { onMobilePrefixClicked() }
    }

    /**
     * 初始化手机号输入框
     */

    private fun initPhoneNumberEdt() {
        // Shows the default code as "+86" before any area is chosen.
        mViewBinding.tvMobilePrefix.text = "+$countryCode"
        mViewBinding.edtMobile.addTextChangedListener(PhoneTextWatcher(mViewBinding.edtMobile))

    }

    /**
     * 已同意用户协议时发送获取验证码请求,否则给出提示
     */
    private val sendCodeCallBack: () -> Unit
        get() = {
            val mobile = getMobileNumber()
            if (!mViewBinding.chbUserAgree.isChecked) {
                promptAgreement()
            } else {
                // The mobile number is read when the lambda runs, after spaces are removed, and is
                // sent with 101 and the current countryCode.
                viewModel.sendIntentEvent(
                    this, InputMobileViewModel.Intent.Login(
                        mobile,
                        101,
                        countryCode
                    )
                )
            }
        }

    /**
     * 输入手机号页面提交事件
     */
    private fun observerEdt() {
        //同意用户协平
        mViewBinding.llUserAgree.setDebouncedClickListener {
            // Tapping anywhere on the agreement row toggles the checkbox.
            mViewBinding.chbUserAgree.isChecked = !mViewBinding.chbUserAgree.isChecked
        }
        mViewBinding.btnGetCode.setDebouncedClickListener {
            sendCodeCallBack()
        }
        //注册编辑框点击键盘回车进行登录动作监听
        mViewBinding.edtMobile.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND && !isCounting) {
                sendCodeCallBack()
            }
            // Returning true consumes every editor action, including ones that are not send
            // actions.
            true
        }

        //注册编辑框输入监听,改变发送验证码按钮的可用状态
        mViewBinding.edtMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isCounting) return
                s?.run {
                    // The button is enabled whenever the field is non-empty. During a countdown
                    // the early return above leaves it disabled.
                    mViewBinding.btnGetCode.isEnabled = s.toString().isNotEmpty()

                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * 获取去掉空格后的手机号
     */
    private fun getMobileNumber(): String {
        // Removes every space, so spaces shown in the field are never sent. For example, "138 0013
        // 8000" becomes "13800138000".
        return mViewBinding.edtMobile.text.toString().replace(" ", "")
    }

    fun getLoginModel(): LoginViewModel {
        return loginViewModel
    }

    /**
     * 更新验证码倒计时
     */

    private fun observeCodeTimer() {
        // Cancels any countdown already running before a new observer can start another.
        countDownHandle?.cancel()
        getLoginModel().sendLoginCodeTimeData.observe(this) { time ->
            val nowTime = getCurrentTime()
            // Whole seconds left out of 60. For example, a send 25,000 ms ago gives 60 - 25 = 35.
            // A send more than 60 s ago gives a value of 0 or less, which goes to the else branch.
            val remainTime = (60 - (nowTime - time) / 1000).toInt()
            if (time > 0 && remainTime > 0) {
                isCounting = true
                countDownHandle = FlowCountDown.start(remainTime, lifecycleScope, {
                    // On each update the button is disabled and its label shows the value it
                    // receives.
                    mViewBinding.btnGetCode.setEnabled(false)
                    mViewBinding.btnGetCode.text = String.format(
                        getString(R.string.login_count_time_end_click), it.toString()
                    )
                }, {
                }, {
                    isCounting = false
                    // toString() never returns null, so this block always runs. It re-enables the
                    // button only if a number is present and restores the label.
                    val mobile = mViewBinding.edtMobile.text.toString()
                    mobile?.run {
                        mViewBinding.btnGetCode.isEnabled = mobile.isNotEmpty()
                        mViewBinding.btnGetCode.setText(R.string.login_get_code)
                    }
                })
            } else {
                isCounting = false
            }
        }
    }

    override fun onEvent(it: ViewState) {
        when (it) {
            is ViewState.LoginSuccess -> {
                // The path is followed by key and value arguments: "user_login_bean" with the
                // login bean, then "int_key" with countryCode.
                navigateTo(
                    "/login/input_code",
                    "user_login_bean",
                    it.userLoginBean,
                    "int_key",
                    countryCode
                )
            }

            is ViewState.AreaListSuccess -> {
                phoneAreas = it.areaList
            }
        }
    }

    /**
     * 手机号前缀点击切换区域
     */

    private fun onMobilePrefixClicked() {
        // With no area data, this requests the list with loading shown and returns. The user must
        // tap again after AreaListSuccess arrives.
        if (phoneAreas.isNullOrEmpty()) {
            updateLoading(true)
            return
        }
        // The check above means phoneAreas is non-null here. A selection updates both countryCode
        // and the prefix label.
        ChoosePhoneAreaDialog.newInstance(phoneAreas!!, countryCode).apply {
            setOnSelectItemListener {
                countryCode = it
                mViewBinding.tvMobilePrefix.text = "+$countryCode"
            }
        }.show(childFragmentManager)
    }

    private fun updateLoading(showLoading: Boolean) {
        viewModel.sendIntentEvent(this, InputMobileViewModel.Intent.RequestAreaList(showLoading))

    }

    /**
     * 用户没有同意用户协议 给出提示
     */
    private fun promptAgreement() {
        val content = getString(R.string.login_please_read_agreen_content)
        showToast(content)
        // Shakes the whole agreement block, together with the toast, to point the user to the
        // unchecked box.
        val shake = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_checkbox_shake)
        mViewBinding.llAgreeRoot.startAnimation(shake)


    }

    companion object

}
