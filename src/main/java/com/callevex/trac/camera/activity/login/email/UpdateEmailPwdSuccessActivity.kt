/*
 * Shows the screen reached after an email password update, with only a back button. The on-screen
 * back button and the hardware back key both go through finishWithCleanup. It finishes this
 * activity and then calls LoginNavigator.navigateToLogin, instead of plainly returning to the
 * previous screen.
 */
package com.callevex.trac.camera.activity.login.email

import android.view.KeyEvent

import com.callevex.common.extension.setDebouncedClickListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseActivity
import com.callevex.trac.camera.databinding.ActivityUpdateEmailSuccessBinding
import com.callevex.trac.camera.manager.LoginNavigator

@Route(path = "/login/update_email_pwd_activity")
class UpdateEmailPwdSuccessActivity : BaseActivity<ActivityUpdateEmailSuccessBinding>() {
    override fun isTitleBarEnabled() = false

    override fun initView() {
        requireBinding().ivBack.setDebouncedClickListener { finishWithCleanup() }
    }

    override fun initData() {
        ImmersionBar.setTitleBar(this, requireBinding().ivBack)
    }

    /**
     * 完成并处理清理事项
     */
    private fun finishWithCleanup() {
        finish()
        LoginNavigator.navigateToLogin()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key, so the default back handling, which would only finish,
        // never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithCleanup()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
