package com.callevex.trac.camera.manager

import app.config.AppConfig
import app.event.LoginStateChangeEvent
import com.callevex.common.bean.TokenBean
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.bean.UserInfoBean
import org.greenrobot.eventbus.EventBus

/**
 * 登录用户：用户信息与 token
 */
object UserManager {

    /**
     * Read from SharedPreferences on every access. Null when nobody is signed in.
     */
    fun getUserInfo(): UserInfoBean? = SpUtils.getObject("user_info_bean", UserInfoBean::class.java)

    /**
     * Saves the signed-in user and tells subscribers the login state changed.
     */
    fun saveUserInfo(userInfoBean: UserInfoBean, isUpdateUserInfo: Boolean = false) {
        SpUtils.putObject("user_info_bean", userInfoBean)
        EventBus.getDefault().post(LoginStateChangeEvent(isUpdateUserInfo))
    }

    /**
     * The token goes with every later request, under the header name the server gave.
     */
    fun saveToken(tokenName: String, tokenValue: String) {
        val tokenBean = TokenBean(tokenName, tokenValue)
        SpUtils.putObject("token_bean", tokenBean)
        AppConfig.tokenBean = tokenBean
    }

    fun isLogin(): Boolean = getUserInfo() != null

    /**
     * 退出登录：清除用户信息与 token
     */
    fun logout() {
        SpUtils.remove("user_info_bean")
        SpUtils.remove("token_bean")
        AppConfig.tokenBean = null
        EventBus.getDefault().post(LoginStateChangeEvent())
    }
}
