/*
 * Runs the email login screen: a back button, a row with a terms checkbox and two links, and a
 * content area that shows the fragment whose path is posted to the view model's
 * switchFragmentLiveData. initData posts the login fragment path, and the observer set in initView
 * passes each path to switchFragment. The login fragment stays at the base, and other paths are
 * added on the back stack. Back presses either pop that stack or leave the screen. The checkbox
 * state is copied into viewModel.isAgreeTerm, and a Dismiss state from the view model shows an
 * error toast and shakes the agreement row.
 */
package com.callevex.trac.camera.activity.login.email

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.animation.AnimationUtils

import com.callevex.common.extension.setDebouncedClickListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.loadResImage
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.showToastMessage
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.login.email.fragment.LoginEmailFragment
import com.callevex.trac.camera.databinding.ActivityLoginEmailBinding

@Route(path = "/login/login_email_activity")
class LoginEmailActivity : BaseViewModelActivity<ActivityLoginEmailBinding, LoginEmailViewModel, LoginEmailViewModel.StateEvent>() {
    /**
     * Read once from the launching intent's "is_first_login" extra. A missing intent, a missing
     * extra or a non-Boolean value gives false.
     */
    val isFirstLogin: Boolean by lazy {
        intent?.extras?.get("is_first_login") as? Boolean ?: false
    }

    override fun isTitleBarEnabled() = false
    override fun initView() {
        requireBinding().ivBack.setDebouncedClickListener { navigateBack() }
        requireBinding().llUserAgree.setDebouncedClickListener {
            // A tap anywhere on the row flips the checkbox, and the new value is then copied so
            // the view model always holds the current agreement state.
            requireBinding().chbUserAgree.setChecked(!requireBinding().chbUserAgree.isChecked)
            viewModel.isAgreeTerm = requireBinding().chbUserAgree.isChecked
        }
        viewModel.switchFragmentLiveData.observe(this) { switchFragment(it) }
    }

    override fun initData() {
        // The base title bar is turned off, so ImmersionBar offsets the back button for the status
        // bar.
        ImmersionBar.setTitleBar(this, requireBinding().ivBack)
        requireBinding().ivAppIcon.loadResImage(R.mipmap.app_ic_launcher, getDimensionOffset(R.dimen.dp18))
        // The observer registered in initView receives this value and calls switchFragment, so the
        // login fragment is the first page shown.
        viewModel.switchFragmentLiveData.value = "/login/login_email_fragment"
        setupUserAgreement()
    }

    /**
     * 返回
     */
    private fun navigateBack() {
        val supportFragmentManager = supportFragmentManager
        // From the login fragment, a first login navigates to the main activity without finishing
        // this one, and any other login finishes. From any other fragment, the last back stack
        // transaction is reversed.
        if (isLoginFragmentTop()) {
            if (isFirstLogin) {
                navigateTo("/main/main_activity")
            } else {
                finish()
            }
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * 判断登录Fragment是否展示在最上层
     */
    private fun isLoginFragmentTop(): Boolean {
        val mFragmentList = supportFragmentManager.fragments
        // Only the first visible fragment is checked, compared by simple class name. With no
        // visible fragment the result is false, so back pops the stack.
        val loginFragment = mFragmentList.firstOrNull { it.isVisible }
        return loginFragment?.javaClass?.simpleName == LoginEmailFragment::class.java.simpleName
    }

    override fun onViewModelState(state: LoginEmailViewModel.StateEvent) {
        when (state) {
            // Dismiss is the only state handled here. All other states are ignored.
            LoginEmailViewModel.StateEvent.Dismiss -> {
                showAgreeTermsError()
            }
            else -> {}
        }
    }

    private fun setupUserAgreement() {
        // The text is built as first word, agreement link, third word and privacy link. Each link
        // gets a clickable span and a blue color across its whole length. EXCLUSIVE_EXCLUSIVE
        // keeps these spans from spreading onto the text appended after them.
        val spannableStringBuilder = SpannableStringBuilder(getString(R.string.en_login_user_agree_first_word))
        val userAgreeSpannableString = SpannableString(getString(R.string.en_login_user_agree_second_word))
        userAgreeSpannableString.setSpan(UserAgreementSpan(), 0, userAgreeSpannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        userAgreeSpannableString.setSpan(ForegroundColorSpan(getColorRes(R.color.common_color_388bff)), 0, userAgreeSpannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(userAgreeSpannableString)
        spannableStringBuilder.append(getString(R.string.en_login_user_agree_third_word))
        val privacyPolicySpannableString = SpannableString(getString(R.string.en_login_user_privacy_agree))
        privacyPolicySpannableString.setSpan(PrivacyPolicySpan(), 0, privacyPolicySpannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacyPolicySpannableString.setSpan(ForegroundColorSpan(getColorRes(R.color.common_color_388bff)), 0, privacyPolicySpannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(privacyPolicySpannableString)
        requireBinding().tvUserAgree.apply {
            // Without LinkMovementMethod the ClickableSpans never get taps. The transparent
            // highlight hides the pressed background.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableStringBuilder
            highlightColor = getColorRes(android.R.color.transparent)
        }
    }

    /**
     * 切换显示的Fragment，未添加过的先添加
     */
    private fun switchFragment(pagePath: String) {
        val transaction = supportFragmentManager.beginTransaction()
        val mFragmentList = supportFragmentManager.fragments
        // Fragments are matched by their "string_key" argument, which holds the path they were
        // created for.
        val targetFragment = mFragmentList.firstOrNull { it.arguments?.getString("string_key") == pagePath }
        //如果没有找到
        if (targetFragment == null) {
            transaction.add(R.id.fl_content, RouteNavigator.getFragment(pagePath, "string_key", pagePath))
            // Only pages other than login go on the back stack, so back always returns toward the
            // login fragment and never pops it off.
            if (pagePath != "/login/login_email_fragment") {
                transaction.addToBackStack(null)
            }
        }
        // A newly added fragment is not in mFragmentList, so this loop never touches it. For
        // existing fragments, the target is shown, the login fragment is hidden and any other is
        // removed. For example, going from login to "/x" adds "/x" on the back stack and hides
        // login.
        mFragmentList.filter { it.arguments?.get("string_key") != null }
            .forEach {
                val fragmentKey = it.arguments?.getString("string_key")
                if (fragmentKey == pagePath) {
                    transaction.show(it)
                } else if (fragmentKey != "/login/login_email_fragment") {
                    transaction.remove(it)
                } else {
                    transaction.hide(it)
                }
            }
        transaction.commit()
    }

    /**
     * 提示错误
     */
    private fun showAgreeTermsError() {
        val errorTip = getString(R.string.login_email_please_read_terms)
        showToastMessage(errorTip)
        val translateChkShake = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake)
        requireBinding().llAgreeRoot.startAnimation(translateChkShake)
    }

    /**
     * 返回按钮被按下
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key uses the same logic as the on-screen button. Returning true stops
        // the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
