/*
 * Acts as an ARouter interceptor that gates navigation to a fixed set of route paths on the
 * current organisation's subscriptions and the user's powers, and for two detail routes it
 * prefetches data into the postcard. process switches on the postcard path. Permission routes call
 * UserPowersManager.checkNewSubscribeStatus and map its onNext, onNoSubscribe and onExpire
 * outcomes to continue or interrupt, sometimes showing a guide or notice dialog first. Detail
 * routes fetch from CameraApiService, put the result into the postcard extras and continue only on
 * success. Every branch must end with exactly one onContinue or onInterrupt call so the navigation
 * completes.
 */
package com.callevex.trac.camera.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.requestData
import com.callevex.common.extension.showToastRes
import com.callevex.common.extension.showToastText
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.GetVideoInfoRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.manager.UserPowersManager
import app.config.AppConfig
import api2.CameraApiService
import com.callevex.trac.camera.manager.UserManager
import net.renladex.RetrofitManager
import app.imageutil.ActivityStack

/**
 * Registered with ARouter under the name "power". It receives every routed navigation, so paths it
 * does not list are passed through unchanged.
 */
@Interceptor(name = "power", priority = 10)
class PowerInterceptorImpl : IInterceptor {
    /**
     * Left empty because process uses only global singletons and the current top activity, and
     * nothing needs preparing at registration time.
     */
    override fun init(context: Context?) {

    }

    private fun getTopActivity() : BaseActivity<*>?{
        // Dialogs and loading indicators need a live activity with a fragment manager, so the
        // current activity from ActivityStack is used. The result is null when the stack or its
        // current activity is absent, and callers then skip their UI.
        return ActivityStack.getInstance()?.currentActivity() as BaseActivity<*>?
    }

    /**
     * 显示订阅引导弹窗
     *
     * @param subscription 订阅类型
     */
    private fun showSubscriptionDialog(subscription: OrgSubscription) {
        val topActivity = getTopActivity()
        if (topActivity != null) {
            // Renew-style guide for the given subscription, used when the organisation has no
            // subscription at all.
            OrgSubscriptionHelper.showGuideRenewDialog(activity = topActivity,subscription = subscription)
        }
    }

    /**
     * 显示订阅引导弹窗（带自定义标题）
     *
     * @param subscription 订阅类型
     * @param titleRes 标题文本资源ID
     */
    private fun showSubscriptionDialogWithTitle(subscription: OrgSubscription, titleRes: Int) {
        val topActivity = getTopActivity()
        if (topActivity != null) {
            // Subscribe-style guide with an explicit title, used on expiry so the text can differ
            // per route.
            OrgSubscriptionHelper.showGuideSubscribeDialog(topActivity, subscription, titleRes)
        }
    }

    /**
     * 显示无权限创建联赛弹窗
     */
    private fun showLeagueManagerDialog(){
        val topActivity = getTopActivity()
        if (topActivity != null) {
            // Shown when the subscription is valid but canCreateLeague() is false, so the user
            // sees why the league route was blocked.
            val dialog = NormalDisplayDialog.Builder().setTitle(AppConfig.getApplication().getString(R.string.main_match_please_manager_create_league))
                .setRightContent(AppConfig.getApplication().getString(R.string.common_i_know))
                .setCloseIcon(true)
                .setGravity(1)
                .builder()
            dialog.setRightCallback {
                // The single button only dismisses; navigation has already been interrupted by the
                // caller.
                dialog.dismiss()
            }
            dialog.show(topActivity.supportFragmentManager)
        }

    }

    /**
     * 显示无权限创建比赛弹窗
     */
    private fun showMatchManagerDialog(){
        val topActivity = getTopActivity()
        if (topActivity != null) {
            // Shared by the match and training routes, because both check canCreateMatch().
            val dialog = NormalDisplayDialog.Builder().setTitle(AppConfig.getApplication().getString(R.string.main_match_please_manager_create_match))
                .setRightContent(AppConfig.getApplication().getString(R.string.common_i_know))
                .setCloseIcon(true)
                .setGravity(1)
                .builder()
            dialog.setRightCallback {
                dialog.dismiss()
            }
            dialog.show(topActivity.supportFragmentManager)
        }
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // A null postcard or a null path cannot be matched against the routes below, so such
        // navigations continue without any check.
        val path = postcard?.path
        if (postcard == null ||
            path == null) {
            callback?.onContinue(postcard)
            return
        }
        // Branches that call UserPowersManager finish asynchronously inside its callbacks, and
        // process returns before the navigation is decided.
        when (path) {
            "/match/create_match_activity"  -> {
                // 创建比赛权限：使用 canCreateMatch() + GAME_MANAGE
                fun checkGameManagePermission() {
                    // autoDialog = false leaves the dialogs to this interceptor, so each outcome
                    // shows its own dialog and then interrupts.
                    UserPowersManager.checkNewSubscribeStatus(
                        sub = OrgSubscription.GAME_MANAGE,
                        autoDialog = false,
                        onNext = {
                            // 检查用户是否有创建比赛权限
                            if (UserPowersManager.canCreateMatch()) {
                                // Continues only when the subscription is active and the user also
                                // holds the create-match power; both checks must pass.
                                callback?.onContinue(postcard)
                            } else {
                                // 没有创建比赛的权限，不允许创建比赛
                                showMatchManagerDialog()
                                callback?.onInterrupt(Throwable())
                            }
                        },
                        onNoSubscribe = {
                            // 无权：显示引导弹窗并阻止跳转
                            showSubscriptionDialog(OrgSubscription.GAME_MANAGE)
                            callback?.onInterrupt(Throwable())
                        },
                        onExpire = {
                            // 过期：显示引导弹窗并阻止跳转
                            showSubscriptionDialogWithTitle(OrgSubscription.GAME_MANAGE, OrgSubscription.GAME_MANAGE.guideTitleRes)
                            callback?.onInterrupt(Throwable())
                        }
                    )
                }
                // The local function is defined and called at once, so the check runs on every hit
                // of this path.
                checkGameManagePermission()
            }
            "/train/create_train_activity"  -> {
                // 创建训练权限：使用 canCreateMatch() + GAME_MANAGE
                fun checkGameManagePermission() {
                    // Same logic as the match route: a training route is gated on GAME_MANAGE and
                    // canCreateMatch().
                    UserPowersManager.checkNewSubscribeStatus(
                        sub = OrgSubscription.GAME_MANAGE,
                        autoDialog = false,
                        onNext = {
                            // 检查用户是否有创建比赛权限
                            if (UserPowersManager.canCreateMatch()) {
                                callback?.onContinue(postcard)
                            } else {
                                // 没有创建比赛的权限，不允许创建
                                showMatchManagerDialog()
                                callback?.onInterrupt(Throwable())
                            }
                        },
                        onNoSubscribe = {
                            // 无权：显示引导弹窗并阻止跳转
                            showSubscriptionDialog(OrgSubscription.GAME_MANAGE)
                            callback?.onInterrupt(Throwable())
                        },
                        onExpire = {
                            // 过期：显示引导弹窗并阻止跳转
                            showSubscriptionDialogWithTitle(OrgSubscription.GAME_MANAGE, OrgSubscription.GAME_MANAGE.guideTitleRes)
                            callback?.onInterrupt(Throwable())
                        }
                    )
                }
                checkGameManagePermission()
            }
            "/league/create_league_activity" -> {
                // 创建联赛权限：
                // - 联赛管理者（isChooseLeagueOrg=true）：使用 REPORT_LEAGUE
                // - 非联赛管理者：使用 GAME_MANAGE
                // 编辑联赛：通过 league_bean 参数判断，有则为编辑场景
                val hasLeagueBean = postcard.extras.get("league_bean") != null
                // A null current organisation counts as not a league manager, so it falls back to
                // GAME_MANAGE.
                val isLeagueManager = UserManager.getCurrentOrganize()?.isChooseLeagueOrg == true
                val subscription = if (isLeagueManager) {
                    OrgSubscription.REPORT_LEAGUE
                } else {
                    OrgSubscription.GAME_MANAGE
                }
                // 使用当前选定联赛的机构ID
                val leagueBean = LeaguePermissions.currentLeague
                // The subscription is checked against the organisation of
                // LeaguePermissions.currentLeague. If no league is selected, orgId is null and
                // passed on as null.
                val orgId =  leagueBean?.orgId
                UserPowersManager.checkNewSubscribeStatus(
                    sub = subscription,
                    orgId = orgId,
                    autoDialog = false,
                    onNext = {
                        // 检查用户是否有创建联赛权限，没有则不允许创建联赛
                        if (UserPowersManager.canCreateLeague()) {
                            // Even with a valid subscription, the route is blocked unless
                            // canCreateLeague() is true.
                            callback?.onContinue(postcard)
                        } else {
                            showLeagueManagerDialog()
                            callback?.onInterrupt(Throwable())
                        }
                    },
                    onNoSubscribe = {
                        // 无权：显示引导弹窗并阻止跳转
                        showSubscriptionDialog(subscription)
                        callback?.onInterrupt(Throwable())
                    },
                    onExpire = {
                        // 过期：显示引导弹窗并阻止跳转
                        // 联赛管理者使用 guideTitleRes
                        // 其他用户：有 league_bean 为编辑场景，使用 subscription_guide_dialog_edit_league
                        // 没有 league_bean 为创建场景，使用 subscription_guide_dialog_create_league
                        val isLeagueManager = UserManager.getCurrentOrganize()?.isChooseLeagueOrg == true
                        val dialogTitleRes = if (isLeagueManager) {
                            // The expiry title is chosen by role: a league manager gets the
                            // subscription's own guideTitleRes. Other users get the edit-league
                            // title when a "league_bean" extra was present and the create-league
                            // title otherwise. For example, a non-manager who opens the page with
                            // a league_bean sees subscription_guide_dialog_edit_league.
                            subscription.guideTitleRes
                        } else {
                            if (hasLeagueBean) R.string.subscription_guide_dialog_edit_league else R.string.subscription_guide_dialog_create_league
                        }
                        showSubscriptionDialogWithTitle(subscription, dialogTitleRes)
                        callback?.onInterrupt(Throwable())
                    }
                )
            }
            "/cloud/cloud_video_analysis_activity" -> {
                // AI分析功能需要 VIDEO_ANALYZE 订阅
                UserPowersManager.checkNewSubscribeStatus(
                    sub = OrgSubscription.VIDEO_ANALYZE,
                    onNext = {
                        callback?.onContinue(postcard)
                    },
                    onNoSubscribe = {
                        callback?.onInterrupt(Throwable())
                    },
                    onExpire = {
                        callback?.onInterrupt(Throwable())
                    }
                )
            }

            "/camera/camera_bind_list_activity" -> {
                // 绑定设备权限：DEVICE_MANAGE
                UserPowersManager.checkNewSubscribeStatus(
                    sub = OrgSubscription.DEVICE_MANAGE,
                    autoDialog = false,
                    onNext = {
                        callback?.onContinue(postcard)
                    },
                    onNoSubscribe = {
                        // 无权时仍允许进入页面
                        callback?.onContinue(postcard)
                    },
                    onExpire = {
                        // 设备管理权益已过期，阻止进入，并打开订阅页面
                        callback?.onInterrupt(Throwable())
                        OrgSubscriptionHelper.openSubscribeWebview(OrgSubscription.DEVICE_MANAGE)
                    }
                )
            }

            "/train/train_detail_activity","/match/detail_activity"  -> {
                // 先请求比赛详情，成功后带入参数再跳转
                val topActivity = getTopActivity()
                if (topActivity != null) {
                    // ARouter runs interceptors off the main thread, so showing the loading
                    // indicator is posted to the UI thread.
                    topActivity.runOnUiThread { topActivity.showLoading(true) }
                    // The first lambda builds the Retrofit call, the third handles a parsed
                    // response and the fourth handles a thrown failure. Each path dismisses
                    // loading and then continues or interrupts.
                    topActivity.requestData(
                        {
                            // The match id comes from the "id_key" Long extra. A missing key reads
                            // as 0 through Bundle.getLong.
                            RetrofitManager.createService(CameraApiService::class.java)
                                .getGameInfo(MatchInfoRequest(postcard.extras.getLong("id_key")))
                        },
                        false, {
                            topActivity.dismissLoading()
                            if (it.success == true) {
                                // The fetched detail is attached as "match_detail_bean", so the
                                // target screen receives data that has already been loaded.
                                postcard.extras.putParcelable("match_detail_bean", it.data)
                                callback?.onContinue(postcard)
                            } else {
                                callback?.onInterrupt(Throwable(it.errorMessage))
                                // Error code "0010" gets a fixed localized toast; any other
                                // failure shows the server message, or an empty text when the
                                // message is null.
                                if (it.errorCode == "0010") {
                                    topActivity.showToastRes(R.string.league_report_power_expire_create_match)
                                }else{
                                    topActivity.showToastText(it.errorMessage?:"")
                                }
                            }
                        }, {
                            // A network or parse failure interrupts with the original throwable
                            // and shows no toast.
                            callback?.onInterrupt(it)
                            topActivity.dismissLoading()
                        })
                } else {
                    // With no activity available, the fetch cannot show loading or feedback, so
                    // navigation is refused.
                    callback?.onInterrupt(Throwable())
                }
            }
            "/cloud/cloud_video_detail_activity" -> {
                val topActivity = getTopActivity()
                if (topActivity != null) {
                    // A passed CloudVideoInfoBean supplies the id; otherwise "id_key" is used,
                    // defaulting to 0. For example, a bean with videoId 42 gives 42, and no bean
                    // with id_key 7 gives 7.
                    val videoInfoBean = postcard.extras.getSerializable("video_info_bean") as CloudVideoInfoBean?
                    val videoId = videoInfoBean?.videoId ?: postcard.extras.getLong("id_key", 0L)
                    topActivity.runOnUiThread { topActivity.showLoading(true) }

                    topActivity.requestData({
                        RetrofitManager.createService(CameraApiService::class.java).getVideoInfo(
                            GetVideoInfoRequest(videoId)
                        )
                    }, false, {
                        topActivity.dismissLoading()
                        if (it.success == true) {
                            // The fetched info replaces any "video_info_bean" the caller supplied,
                            // so the detail screen always receives the server's current copy.
                            postcard.extras.putSerializable(
                                "video_info_bean", it.data
                            )
                            callback?.onContinue(postcard)
                        } else if (it.errorCode == "0013") {
                            // Error code "0013" shows the renew guide with the server message as
                            // its title instead of a toast.
                            OrgSubscriptionHelper.showGuideRenewDialog(topActivity, title = it.errorMessage)
                            callback?.onInterrupt(Throwable(it.errorMessage))
                        } else {
                            // Other failures use the same toast rule as the match detail route.
                            if (it.errorCode == "0010") {
                                topActivity.showToastRes(R.string.league_report_power_expire_create_match)
                            } else {
                                topActivity.showToastText(it.errorMessage ?: "")
                            }
                            callback?.onInterrupt(Throwable(it.errorMessage))
                        }
                    }, {
                        callback?.onInterrupt(it)
                        // Interrupts first, then hides loading.
                        topActivity.dismissLoading()
                    })
                } else {
                    callback?.onInterrupt(Throwable())
                }
            }
            "/create/grand_member_perm_activity" -> {
                // 维护球队权限：使用 TEAM_MANAGE
                UserPowersManager.checkNewSubscribeStatus(
                    sub = OrgSubscription.TEAM_MANAGE,
                    onNext = {
                        callback?.onContinue(postcard)
                    },
                    onNoSubscribe = {
                        callback?.onInterrupt(Throwable())
                    },
                    onExpire = {
                        // 订阅过期
                        callback?.onInterrupt(Throwable())
                    }
                )
            }
            else -> {
                // Routes not listed here need no permission and continue immediately.
                callback?.onContinue(postcard)
            }
        }
    }
}
