/*
 * Hosts the SMS login flow: on first access it reads the bind-mobile and first-login flags and an
 * optional WeChat login bean from the intent extras. During initData it passes the bean to the
 * shared LoginViewModel, then adds the input-mobile fragment into the frame container. On a first
 * login, the back key opens the main activity.
 */
package com.callevex.trac.camera.activity.login.sms

import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.createFragment
import com.callevex.common.extension.navigateTo
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.login.sms.fragment.LoginViewModel
import com.callevex.trac.camera.activity.login.sms.fragment.LoginViewModel.LoginState
import com.callevex.trac.camera.bean.WechatLoginInfoBean
import com.callevex.trac.camera.databinding.ActivityLoginSmsBinding

@Route(path = "/login/login_sms_activity")
class LoginSmsActivity : BaseViewModelActivity<ActivityLoginSmsBinding, LoginViewModel, LoginState>() {

    /**
     * A missing extra, or one that is not a Boolean, falls back to false.
     */
    private val isBindMobile: Boolean by lazy {
        ((intent.extras?.get("is_bind_mobile") as? Boolean) ?: false)
    }
    private val isFirstLogin: Boolean by lazy {
        ((intent.extras?.get("is_first_login") as? Boolean) ?: false)
    }

    private val wechatLoginInfo: WechatLoginInfoBean? by lazy {
        // Null when the extra is absent or is not a WechatLoginInfoBean.
        intent.extras?.get("wechat_login_info_bean") as? WechatLoginInfoBean
    }

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun initView() {

    }


    override fun initData() {
        // The bean is stored on the view model before the input-mobile fragment is added.
        viewModel.wechatLoginInfoBean = wechatLoginInfo
        showInputMobileFragment()
    }


    private fun showInputMobileFragment() {
        // Forwards isBindMobile to the fragment under the same key it was read from.
        supportFragmentManager.beginTransaction().add(R.id.framelayout_login, createFragment("/login/input_mobile", "is_bind_mobile", isBindMobile)).commit()
    }

    override fun onViewModelState(state: LoginState) {

    }

    // 监听改变点击返回键的事件
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(isFirstLogin && keyCode == KeyEvent.KEYCODE_BACK){ // 说明是第一次使用app, 是登录页面，检测点击的是否为回退键
            navigateTo("/main/main_activity")
        }
        // The event still goes to super, so normal back handling also runs after the navigation.
        return super.onKeyDown(keyCode, event)
    }
}
