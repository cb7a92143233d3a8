/*
 * Shows the personal-info text from a user bean passed in at creation, or an empty-state layout
 * when that text is missing. newInstance stores the bean in the arguments bundle, and the lazy
 * property reads it back. updatePersonalInfo renders it on initData and again whenever a
 * LoginStateChangeEvent arrives on the main thread.
 */
package com.callevex.trac.camera.activity.usercenter.fragment.info

import android.text.method.ScrollingMovementMethod
import androidx.core.os.bundleOf
import app.event.LoginStateChangeEvent
import com.callevex.common.base.fragment.BaseFragment
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.bean.UserInfoBean
import com.callevex.trac.camera.databinding.FragmentUserInfoBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserInfoFragment : BaseFragment<FragmentUserInfoBinding>() {
    companion object {
        fun newInstance(userInfoBean: UserInfoBean?): UserInfoFragment {
            val fragment = UserInfoFragment()
            fragment.arguments = bundleOf(
                "user_login_bean" to userInfoBean
            )
            return fragment
        }
    }

    /**
     * Read from the arguments once and cached, so every later refresh works on this same bean
     * instance; a missing bundle or a value of another type both give null.
     */
    private val userLoginBeanArgument by lazy {
        arguments?.get("user_login_bean") as? UserInfoBean
    }

    override fun initView() {

    }

    override fun initData() {
        updatePersonalInfo()

    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChangeEvent(event: LoginStateChangeEvent) {
        updatePersonalInfo()
    }

    fun getUserLoginBean(): UserInfoBean? = userLoginBeanArgument

    fun updatePersonalInfo() {
        // With no bean neither view is touched, so the layout keeps whatever visibility it was
        // inflated with.
        getUserLoginBean()?.let {
            mViewBinding.tvPersoninfo.movementMethod = ScrollingMovementMethod.getInstance()
            // An empty string is treated like null: personalInfo = "" hides the text view and
            // shows llEmpty.
            if (it.personalInfo != null && it.personalInfo!!.isNotEmpty()) {
                mViewBinding.tvPersoninfo.setText(it.personalInfo)
                mViewBinding.tvPersoninfo.setVisible()
                mViewBinding.llEmpty.setGone()
            } else {
                mViewBinding.tvPersoninfo.setGone()
                mViewBinding.llEmpty.setVisible()
            }
        }
    }
}
