/*
 * Hosts the login flow. initData places the fragment routed at "/login/input_mobile" into
 * framelayout_login. When the activity is opened with the "is_first_login" extra set to true,
 * pressing back first navigates to the main activity.
 */
package com.callevex.trac.camera.activity.login

import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.navigate
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.login.fragment.inputmobile.InputMobileViewModel
import com.callevex.trac.camera.databinding.ActivityLoginBinding
import com.callevex.common.extension.getFragment

@Route(path = "/login/login_activity")
class LoginActivity : BaseViewModelActivity<ActivityLoginBinding, InputMobileViewModel, InputMobileViewModel.ViewState>() {


    /**
     * A missing extra or a non-Boolean value both give false; it is read lazily once, on the first
     * key press.
     */
    private val isFirstLogin by lazy {
        intent.extras?.get("is_first_login") as? Boolean? ?: false
    }

    override fun initData() {
        showInputMobileFragment()
    }

    override fun initListener() {

    }

    private fun showInputMobileFragment() {
        supportFragmentManager.beginTransaction().add(R.id.framelayout_login, getFragment(this, "/login/input_mobile")).commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (isFirstLogin && keyCode == KeyEvent.KEYCODE_BACK) {
            navigate("/main/main_activity")
        }
        // super is still called after navigating, so the normal back handling also runs.
        return super.onKeyDown(keyCode, event)
    }

    override fun isTransparentStatusBar() = false


    override fun render(state: InputMobileViewModel.ViewState) {

    }


}
