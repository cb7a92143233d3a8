package com.callevex.trac.camera.manager

import app.config.AppConfig
import app.event.LoginStateChangeEvent
import com.callevex.common.bean.TokenBean
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.OrganizeBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.bean.UserInfoBean
import org.greenrobot.eventbus.EventBus

/**
 * 登录用户：用户信息与 token，当前组织与团队
 */
object UserManager {

    private var orgInfoDto: OrganizeBean? = null
    private var teamInfoDto: TeamBean? = null
    private var memberList: List<MemberBean>? = null
    private val teamInfoChangeListeners = LinkedHashMap<String, TeamInfoChangeListener>()

    interface TeamInfoChangeListener {
        fun onTeamInfoChange()
    }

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

    /**
     * 应用启动时恢复上次保存的 token
     */
    fun loadToken() {
        AppConfig.tokenBean = SpUtils.getObject("token_bean", TokenBean::class.java)
    }

    fun token(): TokenBean? = AppConfig.tokenBean

    fun isLogin(): Boolean = getUserInfo() != null

    /**
     * Per-user keys of the organization and team last chosen.
     */
    fun orgKey(): String = "${getUserInfo()?.userId}_choose_organize_key"

    fun teamKey(): String = "${getUserInfo()?.userId}_choose_team_key"

    fun getCurrentOrganize(): OrganizeBean? = orgInfoDto

    fun getCurrentTeam(): TeamBean? = teamInfoDto

    fun hasCreatedOrganize(): Boolean = orgInfoDto != null

    fun setOrgInfoDto(orgInfoDto: OrganizeBean?) {
        this.orgInfoDto = orgInfoDto
        teamInfoChangeListeners.values.toList().forEach { it.onTeamInfoChange() }
    }

    fun setTeamInfoDto(teamInfoDto: TeamBean?) {
        this.teamInfoDto = teamInfoDto
        teamInfoChangeListeners.values.toList().forEach { it.onTeamInfoChange() }
    }

    fun setMemberList(memberList: List<MemberBean>?) {
        this.memberList = memberList
    }

    fun addTeamInfoChangeListener(key: String, listener: TeamInfoChangeListener) {
        teamInfoChangeListeners[key] = listener
    }

    fun removeTeamInfoChangeListener(key: String) {
        teamInfoChangeListeners.remove(key)
    }

    /**
     * 退出登录：清除用户信息与 token
     */
    fun logout() {
        SpUtils.remove("user_info_bean")
        SpUtils.remove("token_bean")
        AppConfig.tokenBean = null
        // The signed-out user's organisation and team go with them.
        orgInfoDto = null; teamInfoDto = null; memberList = null
        EventBus.getDefault().post(LoginStateChangeEvent())
    }
}
