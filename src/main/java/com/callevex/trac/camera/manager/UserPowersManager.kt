/*
 * Keeps the signed-in user's organization and team permission snapshot in a singleton, answers
 * role and permission checks from it, and asks the server whether the organization holds a
 * subscription. updatePowerInfo replaces the snapshot, pushes the org and team info into
 * UserManager, saves the org-team token and posts a SubscriptionChangeEvent. Every can* check
 * reads the powers list from that snapshot, so all of them return false until a non-null bean has
 * been stored. checkNewSubscribeStatus does the request on IO, then on the main thread hides the
 * loading indicator, may show a prompt, and calls one outcome callback followed by onFinish;
 * checkSubscribeStatus maps the score panel's older callback set onto it.
 */
package com.callevex.trac.camera.manager

import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.OrgSubscriptionStatus
import com.callevex.trac.camera.bean.OrganizeTeamPowerInfoBean
import com.callevex.trac.camera.bean.UserPowers
import com.callevex.trac.camera.constant.CommonConstant.RoleType
import com.callevex.trac.camera.http.request.CheckSubscriptionRequest
import app.event.SubscriptionChangeEvent
import api2.CameraApiService
import com.callevex.trac.camera.manager.UserManager
import net.renladex.RetrofitManager
import org.greenrobot.eventbus.EventBus
import app.imageutil.ActivityStack
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.callevex.common.utils.Logger

object UserPowersManager {
    /**
     * Null until updatePowerInfo stores a bean, and set back to null when updatePowerInfo gets
     * null; the private setter leaves updatePowerInfo as the only writer.
     */
    var powerInfo: OrganizeTeamPowerInfoBean? = null
        private set

    fun getPowers(): List<String?>? {
        return powerInfo?.powers
    }

    fun getCurrentRoleId(): Int? {
        return powerInfo?.currentRoleId
    }

    /**
     * A null role id compares unequal to the enum type, so a missing snapshot gives false here and
     * in isAdmin.
     */
    fun isSuperAdmin(): Boolean {
        return getCurrentRoleId() == RoleType.SUPER_ADMIN.type
    }

    /**
     * Super admins count as admins, so a caller needs only this one check for either role.
     */
    fun isAdmin(): Boolean {
        return isSuperAdmin() || getCurrentRoleId() == RoleType.ADMIN.type
    }

    /**
     * 获取身份Id
     */
    fun getIdentityId(): Int? {
        return powerInfo?.identityId
    }

    //管理设备
    fun canManageDevice(): Boolean {
        // Same pattern in every can* method: a null list returns false, otherwise membership of
        // the power id; for example powers ["a", null] against id "a" gives true. Null entries in
        // the list are harmless to contains.
        getPowers()?.let {
            return it.contains(UserPowers.MANAGE_DEVICE.powerId)
        }
        return false
    }


    //创建赛事
    fun canCreateMatch(): Boolean {
        getPowers()?.let {
            return it.contains(UserPowers.CREATE_MATCH.powerId)
        }
        return false
    }

    //编辑赛事
    fun canModifyMatch(): Boolean {
        getPowers()?.let {
            return it.contains(UserPowers.MODIFY_MATCH.powerId)
        }
        return false
    }


    //下载视频
    fun canDownloadMatch(): Boolean {
        getPowers()?.let {
            return it.contains(UserPowers.DOWNLOAD_MATCH.powerId)
        }
        return false
    }

    //邀请加入团队
    fun canInviteJoinTeam(): Boolean {
        getPowers()?.let {
            return it.contains(UserPowers.INVITE_JOIN_TEAM.powerId)
        }
        return false
    }

    //组织删除团队
    fun canDeleteTeam(): Boolean {
        getPowers()?.let {
            return it.contains(UserPowers.DELETE_TEAM.powerId)
        }
        return false
    }

    //组织删除团队成员
    fun canDeleteTeamUser(): Boolean {
        getPowers()?.let {
            return it.contains(UserPowers.DELETE_TEAM_USER.powerId)
        }
        return false
    }

    //删除评论
    fun canDeleteComment(): Boolean {
        getPowers()?.let {
            return it.contains(UserPowers.DELETE_COMMENT.powerId)
        }
        return false
    }

    //查看团队统计
    fun canViewTeamStatistics(): Boolean {
        getPowers()?.let {
            return it.contains(UserPowers.TEAM_STATISTICS.powerId)
        }
        return false
    }

    //能否添加评论
    fun canAddComment(): Boolean {
        getPowers()?.let {
            return it.contains(UserPowers.ADD_COMMENT.powerId)
        }
        return false
    }

    //能否创建战术
    fun canCreateTactic(): Boolean {
        getPowers()?.let {
            return it.contains(UserPowers.CREATE_TACTIC.powerId)
        }
        return false
    }

    // 修改用户角色
    fun canModifyUserRole(): Boolean {
        getPowers()?.let {
            return it.contains(UserPowers.MODIFY_USER_ROLE.powerId)
        }
        return false
    }

    fun canCreateLeague(): Boolean {
        getPowers()?.let {
            return it.contains(UserPowers.CREATE_LEAGUE.powerId)
        }
        return false
    }

    //是否可以创建团队
    fun canCreateTeam(): Boolean {
        getPowers()?.let {
            return it.contains(UserPowers.CREATE_TEAM.powerId)
        }
        return false
    }

    //是否可以创建足球阵型
    fun canCreateFootballFormation(): Boolean {
        getPowers()?.let {
            return it.contains(UserPowers.CREATE_FOOTBALL_FORMATION.powerId)
        }
        return false
    }


    //是否有联赛上报权限
    fun canReportLeague(): Boolean {
        getPowers()?.let {
            return it.contains(UserPowers.REPORT_LEAGUE.powerId)
        }
        return false
    }

    /**
     * 更新用户权限数据
     */
    fun updatePowerInfo(powerInfoBean: OrganizeTeamPowerInfoBean?) {
        // Must be computed before the assignment below because it compares with the previous
        // snapshot; it is null when the new bean is null, and true on first load unless the new
        // orgInfoDto is also null.
        val isOrgChange = powerInfoBean?.let { powerInfo?.orgInfoDto != it.orgInfoDto }
        powerInfo = powerInfoBean

        // Null fields are passed through as they are, so clearing the snapshot also clears the org
        // and team info held by UserManager.
        UserManager.setOrgInfoDto(powerInfoBean?.orgInfoDto) //组织信息
        UserManager.setTeamInfoDto(powerInfoBean?.teamInfoDto) //团队信息
        SpUtils.put("org_team_token_key", powerInfoBean?.orgTeamToken) //团队token

        // Posted last so subscribers that read powerInfo or UserManager already see the new
        // values.
        EventBus.getDefault().post(SubscriptionChangeEvent(powerInfoBean?.orgInfoDto, powerInfoBean?.teamInfoDto, isOrgChange))
    }

    /**
     * errorCode carries the server's errorMessage, or null when the user is not logged in;
     * isReportLeague says whether the check was run against the league-report subscription.
     */
    class SubscribeCheckResult(val errorCode: String?, val isReportLeague: Boolean)

    /**
     * The score panel's form of [checkNewSubscribeStatus]: a live subscription calls
     * onForeverSubscribe, an expired one onFreeSubscribeEnd, none onUnsubscribe.
     */
    fun checkSubscribeStatus(orgSubscription: OrgSubscription, scope: CoroutineScope, orgId: Long?, showLoading: Boolean, showErrorToast: Boolean,
                             onForeverSubscribe: () -> Unit, onFreeSubscribe: () -> Unit, onFreeSubscribeEnd: () -> Unit, onUnsubscribe: () -> Unit) =
        checkNewSubscribeStatus(orgSubscription, scope, orgId, autoDialog = showErrorToast, autoLoading = showLoading,
            onNext = onForeverSubscribe, onExpire = { onFreeSubscribeEnd() }, onNoSubscribe = { onUnsubscribe() })

    /**
     * @param onNext 会在主线程回调
     * @param onExpire 会在主线程回调
     * @param onNoSubscribe 会在主线程回调
     * @param onCheckFailure 会在主线程回调
     * @param onFinish 会在主线程回调
     */
    fun checkNewSubscribeStatus(sub: OrgSubscription, uiScope: CoroutineScope = MainScope(), orgId: Long? = null, authLeagueGameId: Long? = null, autoDialog: Boolean = true, autoLoading: Boolean = true,
                             onNext: (() -> Unit)? = null, onExpire: ((SubscribeCheckResult) -> Unit)? = null, onNoSubscribe: ((SubscribeCheckResult) -> Unit)? = null, onCheckFailure: ((Throwable) -> Unit)? = null, onFinish: (() -> Unit)? = null) {
        // Read before the login check so that even the logged-out result reports whether a league
        // is current.
        val isReportLeague = LeaguePermissions.hasCurrentLeague()
        // Logged out: no request and no loading, onNoSubscribe runs on the calling thread, and
        // onFinish is never called.
        if (!UserManager.isLogin()) {
            onNoSubscribe?.invoke(SubscribeCheckResult(null, isReportLeague))
            return
        }
        // With a current league the server is asked about REPORT_LEAGUE, while the prompts below
        // still use the caller's sub.
        val requestSub = if (isReportLeague) OrgSubscription.REPORT_LEAGUE else sub
        // Captured once; if the top activity is not a BaseActivity, no loading is shown and
        // doDismiss does nothing.
        val topActivity = ActivityStack.getInstance()?.currentActivity() as? BaseActivity<*>
        if(autoLoading){ uiScope.launch { topActivity?.showLoading(true) } }

        // Bound to the same activity that showed the loading, so the matching indicator is
        // dismissed even if another activity is on top by then.
        val doDismiss = { topActivity?.dismissLoading() }
        // Catches failures of the request itself, such as network or parsing errors, and reports
        // them on the main thread as onCheckFailure followed by onFinish.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Logger.d("checkNewSubscribeStatus fail" + throwable.localizedMessage)
            uiScope.launch(Dispatchers.Main) {
                if(autoLoading){ doDismiss() }
                onCheckFailure?.invoke(throwable)
                onFinish?.invoke()
            }
        }
        uiScope.launch(Dispatchers.IO + exceptionHandler) {
            // orgId and authLeagueGameId are sent as given, including null.
            val request = CheckSubscriptionRequest(requestSub.key, orgId, authLeagueGameId)
            val response = RetrofitManager.createService(CameraApiService::class.java).checkSubscription(request)
            withContext(Dispatchers.Main) {
                if(autoLoading){ doDismiss() }
                // Read again because a different activity may be on top when the response arrives;
                // the prompts attach to this one.
                val currentActivity = ActivityStack.getInstance()?.currentActivity() as? BaseActivity<*>
                // A null success flag counts as failure.
                if (response.success == true) {
                    val status = response.data
                    when {
                        // Any status other than LIVE or EXPIRED, null included, falls to the
                        // no-subscription branch.
                        status == OrgSubscriptionStatus.LIVE.status -> {
                            onNext?.invoke()
                        }
                        status == OrgSubscriptionStatus.EXPIRED.status -> {
                            if (autoDialog) {
                                // A league report by an org that is not the league's own org gets
                                // an error toast, because that org cannot renew the league's
                                // subscription.
                                if (isReportLeague && !LeaguePermissions.isCurrentLeagueOrg()) {
                                    CustomToastUtil.showResToast(R.string.league_report_power_expire_create_match, CustomToastUtil.Type.ERROR)
                                } else if(currentActivity != null) {
                                    // If no BaseActivity is on top, no prompt is shown, but
                                    // onExpire still runs.
                                    OrgSubscriptionHelper.showGuideRenewDialog(currentActivity, sub) // 引导去续订
                                }
                            }
                            // Called whether or not autoDialog allowed a prompt.
                            onExpire?.invoke(SubscribeCheckResult(response.errorMessage, isReportLeague))
                        }
                        else -> {
                            if (autoDialog) {
                                if (isReportLeague && !LeaguePermissions.isCurrentLeagueOrg()) {
                                    // In this league case the title comes from
                                    // sub.leagueGuideTitleRes, not from guideTitleRes.
                                    CustomToastUtil.showResToast(sub.leagueGuideTitleRes, CustomToastUtil.Type.ERROR)
                                } else if(currentActivity != null) {
                                    OrgSubscriptionHelper.showGuideSubscribeDialog(currentActivity, sub, sub.guideTitleRes) // 引导去订阅
                                }
                            }
                            // Also reached when the user is logged out, with errorCode null, so
                            // callers cannot treat a null errorCode as a server reply.
                            onNoSubscribe?.invoke(SubscribeCheckResult(response.errorMessage, isReportLeague))
                        }
                    }
                } else {
                    // The exception message is the server's errorMessage, which may be null.
                    onCheckFailure?.invoke(Exception(response.errorMessage))
                }
                // Runs after every outcome of the response path, so onFinish fires exactly once
                // per request that completes.
                onFinish?.invoke()
            }
        }
    }
}
