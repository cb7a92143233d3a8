/*
 * Runs the app's main screen: a ViewPager that cannot be swiped holds the view model's fragments
 * and stays in step with a bottom RadioGroup whose buttons carry their page index as a string tag.
 * Startup sends a version check to MainViewModel, and the resulting CheckAppVersion state chains
 * to a service check and a pre-sign-up league request, while other states open dialogs or
 * navigate. EventBus handlers on the main thread react to camera connection, upload, resource,
 * login and language events, and most dialogs open on whatever activity ActivityStack reports as
 * current rather than on this one. Dialog fields keep the last shown instance so that repeats can
 * be skipped or dismissed, and onDestroy clears camera info and closes the Wi-Fi and WebSocket
 * connections.
 */
package com.callevex.trac.camera.activity.main

import app.fragments.FragmentTitlePagerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.callevex.trac.camera.manager.CameraInfoManager
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.backTwiceToExit
import com.callevex.common.extension.navigate
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.showToastMessage
import com.callevex.common.extension.showToastResource
import com.callevex.common.extension.showTypedToastMessage
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.NetworkUtils
import com.callevex.common.utils.SpUtils
import com.callevex.common.utils.ToastUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.camerawifi.scan.CameraWifiScanActivity
import com.callevex.trac.camera.activity.camera.connect.DeviceConnectActivity
import com.callevex.trac.camera.activity.camera.scan.DeviceSearchActivity
import com.callevex.trac.camera.activity.camera.startlive.CameraLookBackActivity
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession.CameraBasketBallScoringProfessionActivity
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.simple.CameraBasketBallScoringSimpleActivity
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.football.profession.CameraFootballScoringProfessionActivity
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.football.simple.CameraFootballScoringSimpleActivity
import com.callevex.trac.camera.activity.main.MainViewModel.MainIntent.CheckServiceIntent
import com.callevex.trac.camera.activity.main.MainViewModel.MainIntent.FetchAppConfigIntent
import com.callevex.trac.camera.activity.main.MainViewModel.MainIntent.GetPreSignUpLeagueIntent
import com.callevex.trac.camera.activity.main.MainViewModel.MainIntent.GetScoringSettingData
import com.callevex.trac.camera.activity.main.MainViewModel.MainIntent.GetTeamCheckMessage
import com.callevex.trac.camera.activity.main.MainViewModel.MainState.CheckServiceState
import com.callevex.trac.camera.activity.main.MainViewModel.MainState.GetPreSignUpLeagueGame
import com.callevex.trac.camera.activity.main.MainViewModel.MainState.GetScoringSettingDataFail
import com.callevex.trac.camera.activity.main.MainViewModel.MainState.GetScoringSettingDataSuccess
import com.callevex.trac.camera.activity.match.detail.MatchDetailActivity
import com.callevex.trac.camera.bean.AppVersionInfoBean
import com.callevex.trac.camera.databinding.ActivityMainContainerBinding
import com.callevex.trac.camera.dialog.CheckAppVersionDialog
import com.callevex.trac.camera.dialog.CustomLoadingDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.guide.FunctionGuidanceManager
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.util.AppUtil
import com.callevex.trac.camera.util.LiveRecordingJumpUtil
import com.callevex.trac.camera.websocket.DispatchWebSocketMessageManager
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.EndLiveRequestBean
import com.callevex.trac.camera.wifi.WifiConnectUtil
import com.tencent.bugly.crashreport.CrashReport
import app.config.AppConfig
import app.event.AppNewVersionEvent
import app.event.CameraConnectedEvent
import app.event.CameraEvent
import app.event.CameraRegisteredEvent
import app.event.ErrorEvent
import app.event.JumpToMainPageEvent
import app.event.LoginStateChangeEvent
import app.event.RefreshEvent
import app.event.RequestTeamCheckEvent
import app.event.ResourceNoEnoughEvent
import app.event.ShowMatchTabGuideEvent
import app.event.StartLiveResultEvent
import app.event.SubscriptionChangeEvent
import app.event.VideoListChangedEvent
import app.event.VideoListRefreshEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.event.LanguageChangeEvent
import com.callevex.common.utils.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.imageutil.ActivityStack
import com.callevex.trac.camera.manager.UserManager

/**
 * 主页 Activity 容器, 通过 ViewPager 承载底部 Tab 对应的 Fragment
 */
@Route(path = "/main/main_activity")
class MainContainerActivity : BaseViewModelActivity<ActivityMainContainerBinding, MainViewModel, MainViewModel.MainState>() {

    /**
     * Last 403 "already connected" dialog; it is dismissed before a new one replaces it, so only
     * one stays open.
     */
    private var connectedErrorDialog: NormalDisplayDialog? = null

    /**
     * Last network warning dialog; while it shows, showFlagAppNetWorkState and showScoringDataFail
     * return early, and camera connection events dismiss it.
     */
    private var networkDialog: NormalDisplayDialog? = null

    /**
     * Last upload error dialog; while it is showing, new upload errors open nothing.
     */
    private var uploadErrorDialog: NormalDisplayDialog? = null

    /**
     * Replaced each time showAppVersionDialog gets as far as showing the dialog.
     */
    private var appVersionDialog: CheckAppVersionDialog? = null

    /**
     * Network probe loop started on CameraRegisteredEvent; the network dialog's left button
     * cancels it.
     */
    private var countDownJob: Job? = null

    /**
     * The first SubscriptionChangeEvent only clears this flag; only later events can trigger a
     * service check.
     */
    private var isFirstSubscribe = true

    companion object {}

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun needsImmersionBar(): Boolean {
        return false
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Read once from the launching intent's extras; a missing key or a non-Boolean value gives
     * false.
     */
    private val isSwitchLanguage: Boolean by lazy {
        intent.extras?.get("is_switch_language") as? Boolean ?: false
    }

    /**
     * Built on first access with the "connecting" text; CameraRegisteredEvent dismisses it if it
     * is showing.
     */
    private val reConnectLoadingDialog: CustomLoadingDialog by lazy {
        CustomLoadingDialog.newInstance(getString(R.string.dialog_device_connecting),true)
    }

    override fun initView() {
        // Each RadioButton's tag must be a numeric string, which is parsed and used as the
        // ViewPager index; for example a tag of "2" selects page 2.
        requireBinding().bottomLayout.rgTabContainer.setOnCheckedChangeListener { group, i ->
            val tabPosition = group.findViewById<RadioButton>(i).tag as String
            val currentPosition = tabPosition.toInt()
            requireBinding().mainViewpager.currentItem = currentPosition //点击设置ViewPager当前界面
            //选中首页 Tab 时通知刷新比赛数据
            if (currentPosition == 0) {
                // Launched in lifecycleScope because emit is a suspend call; the flow tells the
                // home tab to reload its match data.
                lifecycleScope.launch {
                    viewModel.refreshMatchFlow.emit(true)
                }
            }
        }

        // Keeps viewModel.currentItem and the checked tab in step when the page changes in code,
        // for example from JumpToMainPageEvent, and not only from tab clicks.
        requireBinding().mainViewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.currentItem = position
                selectBottomTab(position)
            }
        })

        // The first lambda shows the "press again" toast and the second clears every activity held
        // by ActivityStack; 3000 is the interval passed to the helper.
        backTwiceToExit(3000, {
            showToastResource(R.string.twice_back_toast)
        }, {
            /**
             * 杀死所有activity
             */
            ActivityStack.getInstance()?.clear()
        })
    }

    override fun initData() {
        // App config is fetched again only when the activity was restarted for a language switch.
        if (isSwitchLanguage) {
            viewModel.sendIntentEvent(this, FetchAppConfigIntent)
        }
        // The pager must be set up before any state handling reads mainViewpager.currentItem, as
        // showAppVersionDialog does.
        setupViewPager()
        //获取最新的app 版本号
        requestCheckAppVersion(true)
        // Syncs the crash-report user id and the push alias with the current login state at
        // startup.
        loginOutThirdSdkOperate()
    }

    /**
     * 处理 BottomTab 状态
     */
    private fun selectBottomTab(position: Int) {
       val bottomLayoutBinding = requireBinding().bottomLayout
        // Matches the position as a string against each button's tag; for example position 3
        // checks the button tagged "3", and a position with no matching tag leaves the tabs
        // unchanged.
        when (position.toString()) {
            bottomLayoutBinding.rbMatch.tag -> {
                bottomLayoutBinding.rbMatch.isChecked = true
            }

            bottomLayoutBinding.rbLive.tag -> {
                bottomLayoutBinding.rbLive.isChecked = true
            }

            bottomLayoutBinding.rbTeam.tag -> {
                bottomLayoutBinding.rbTeam.isChecked = true
            }

            bottomLayoutBinding.rbMine.tag -> {
                bottomLayoutBinding.rbMine.isChecked = true
            }
        }

    }

    /**
     * 初始化 ViewPager
     */
    private fun setupViewPager() {
        //禁止viewPager滑动，如果需要滑动，改成true
        requireBinding().mainViewpager.scrollable = false
        // The adapter pages over viewModel.fragmentList, and the list's order must match the tab
        // tags.
        requireBinding().mainViewpager.adapter = FragmentTitlePagerAdapter(supportFragmentManager, viewModel.fragmentList)
        requireBinding().mainViewpager.currentItem = 0
        // ViewPager keeps this many pages alive on each side of the current one, so none of the
        // tab fragments is destroyed when switching tabs.
        requireBinding().mainViewpager.offscreenPageLimit = 4 //Fragment 数量
        //初始化时, 恢复页面位置
        selectBottomTab(requireBinding().mainViewpager.currentItem)
    }

    /**
     * 当前页面不属于扫描、连接、记分、比赛详情、回看等特殊页面
     */
    private fun isNotSpecialActivity(currentActivityName:String): Boolean {
        // Compares simple class names only, and returns true when the top activity is none of
        // these nine screens; a disconnect on any of them does not force a return to the main
        // page.
        return currentActivityName != DeviceSearchActivity::class.java.simpleName &&
                currentActivityName != DeviceConnectActivity::class.java.simpleName &&
                currentActivityName != CameraWifiScanActivity::class.java.simpleName &&
                currentActivityName != CameraBasketBallScoringProfessionActivity::class.java.simpleName &&
                currentActivityName != CameraBasketBallScoringSimpleActivity::class.java.simpleName &&
                currentActivityName != CameraFootballScoringProfessionActivity::class.java.simpleName &&
                currentActivityName != CameraFootballScoringSimpleActivity::class.java.simpleName &&
                currentActivityName != MatchDetailActivity::class.java.simpleName&&
                currentActivityName != CameraLookBackActivity::class.java.simpleName
    }

    /**
     * 登录状态变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStateChangeEvent(event: LoginStateChangeEvent){
        // Events with isUpdateUserInfo set skip all of this handling.
        if (!event.isUpdateUserInfo) {
            // After logout the camera WebSocket is closed.
            if (!UserManager.isLogin()){
                //断开连接
                WebSocketManager.close()
            }

            // This checks login itself, so after a logout it sends nothing.
            requestPreSignUpLeague()

            // Re-syncs the crash-report user id and push alias with the new login state.
            loginOutThirdSdkOperate()
        }
    }

    /**
     * 同步第三方 SDK 的用户信息
     */
    private fun loginOutThirdSdkOperate() {
        // Any exception from the SDK calls is printed and swallowed, so a failure here does not
        // stop the caller.
        try {
            // Kotlin's toString on a null value gives the text "null"; only the logged-in branch
            // uses this id.
            val userId = UserManager.getUserInfo()?.userId.toString()
            //更改用户的信息
            //主动上报一些有价值的用户数据到 bugly 后台
            if (UserManager.isLogin()){
                CrashReport.setUserId(userId)
                // The push alias is bound to the user id with sequence number 1, and the
                // logged-out branch deletes it with the same sequence.
                JPushInterface.setAlias(this, 1, userId)
            }else{
                //游客
                CrashReport.setUserId("")
                JPushInterface.deleteAlias(this, 1)
            }


            // The push registration id is read inside a coroutine on the main dispatcher and
            // stored in AppConfig.
            lifecycleScope.launch(Dispatchers.Main) {
                //极光推送
                AppConfig.setRegistrationId(JPushInterface.getRegistrationID(this@MainContainerActivity))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Each new intent delivered to this activity requests pre-sign-up league data again, for a
        // logged-in user only.
        requestPreSignUpLeague()
    }

    override fun onViewModelState(state: MainViewModel.MainState) {
        when (state) {
            /**
             * 跳转 重新续费
             */
            is CheckServiceState -> {
                // The renewal dialog opens only when result is true and the message is not null or
                // empty.
                if (state.result) {
                    if (state.message?.isNotEmpty() == true) {
                        val serviceDialog = NormalDisplayDialog.Builder()
                            .setContent(state.message)
                            .setTitle(getString(R.string.dialog_over_time_title))
                            .setLeftContent(getString(R.string.common_cancel))
                            .setRightContent(getString(R.string.common_go_renew))
                            .setCloseIcon(true)
                            .setGravity(1)
                            .builder()
                        serviceDialog.setLeftCallback {
                            serviceDialog.dismiss()
                        }
                        serviceDialog.setRightCallback {
                            serviceDialog.dismiss()
                            // The right button dismisses the dialog and opens the subscription web
                            // view.
                            serviceDialog.navigate("/webview/subscribe_webview_activity")
                        }

                        serviceDialog.show(supportFragmentManager)
                    }
                }
            }
            /**
             * 检测app更新
             */
            is MainViewModel.MainState.CheckAppVersion -> {
                state.appVersionInfoBean?.let {
                    // The "already latest" toast appears only for a manual check (isHomeRequest
                    // false) whose hasNewVersion is exactly false; a null hasNewVersion shows no
                    // toast.
                    if (state.isHomeRequest == false && it.hasNewVersion == false) {
                        showToastResource(R.string.main_mine_current_version_is_latest_new)
                    }
                    AppConfig.setHasNewVersion(it.hasNewVersion)
                    // With a new version, showAppVersionDialog decides whether to chain to the
                    // service check. Otherwise a home request chains to the service check and then
                    // the league request, so the service check always waits for the version
                    // result.
                    if (it.hasNewVersion == true) {
                        showAppVersionDialog(it, state.isHomeRequest)
                    }else{
                        if (state.isHomeRequest) {
                            requestCheckService()
                            //主页
                            requestPreSignUpLeague()
                        }
                    }
                }
            }
            /**
             * 比赛数据拉取成功
             */
            is GetScoringSettingDataSuccess -> {
                // The scoring result is used only while a camera register bean is still held and
                // the response is non-null.
                val cameraRegisterBean = DispatchWebSocketMessageManager.cameraRegister
                cameraRegisterBean?.let {
                    state.response?.let {
                        LiveRecordingJumpUtil.handleCameraRegisterResult(
                            cameraRegisterBean,
                            it
                        )
                    }
                }
            }
            /**
             * 比赛数据拉取失败
             */
            is GetScoringSettingDataFail -> {
                // Error codes are compared as strings: "7011" shows the message and closes the
                // socket, "7004" sends an end-live message and then shows the message, and any
                // other code opens the retry dialog.
                if (state.errorCode == "7011") {
                    state.errorMessage?.let {
                        showTypedToastMessage(it, CustomToastUtil.Type.ERROR)
                    }
                    //关闭连接
                    WebSocketManager.close()
                } else if (state.errorCode == "7004") {
                    //结束直播
                    val endLiveRequestBean = EndLiveRequestBean()
                    // An end-live request is serialized by tDataEncryptToJsonString and sent over
                    // the open socket.
                    WebSocketManager.sendMessage(endLiveRequestBean.tDataEncryptToJsonString())
                    state.errorMessage?.let {
                        showTypedToastMessage(it, CustomToastUtil.Type.ERROR)
                    }
                } else {
                    showScoringDataFail()
                }
            }

            /**
             * 可携带报名比赛数据跳转 报名编辑页
             */
            is GetPreSignUpLeagueGame -> {
                // Opens the league report page with the league bean as the "league_bean" extra.
                navigateTo(
                    "/league/league_report_activity",
                    "league_bean",
                    state.leagueBean
                )
            }
            else -> {}
        }
    }


    /**
     * 检测app版本更新
     */
    private fun requestCheckAppVersion(isHome: Boolean) {
        // isHome is true from initData and false from RefreshEvent; it decides the toast, the
        // chaining and the dialog host in the CheckAppVersion handling.
        val intent = MainViewModel.MainIntent.CheckAppVersion(isHome)
        viewModel.sendIntentEvent(this@MainContainerActivity, intent)
    }

    /**
     * 请求报名赛事数据
     */
    private fun requestPreSignUpLeague() {
        // Only a logged-in user triggers the league request.
        if (UserManager.isLogin()) {
            viewModel.sendIntentEvent(this, GetPreSignUpLeagueIntent)
        }
    }


    /**
     * 不在记分页面时, 按当前比赛的 gameId 请求记分设置数据, isDelay 为 true 时延时 2.5 秒再请求
     */
    private fun requestScoringSettingData(isDelay: Boolean) {
        // If the top activity is one of the four scoring screens, nothing is requested.
        val topActivityName = ActivityStack.getInstance()?.currentActivity()?.javaClass?.simpleName
        if (topActivityName == CameraBasketBallScoringProfessionActivity::class.java.simpleName ||
            topActivityName == CameraBasketBallScoringSimpleActivity::class.java.simpleName ||
            topActivityName == CameraFootballScoringProfessionActivity::class.java.simpleName ||
            topActivityName == CameraFootballScoringSimpleActivity::class.java.simpleName
        ) {
            return
        }
        lifecycleScope.launch {
            var gameId: Long
            // The coroutine stops silently when there is no register bean, when the device state
            // is not active, or when the video info extra carries no gameId.
            val cameraRegisterBean = DispatchWebSocketMessageManager.cameraRegister ?: return@launch
            if (!DispatchWebSocketMessageManager.isDevStateActive()) {
                return@launch
            }
            gameId = cameraRegisterBean.videoInfo?.getExtraInfoBean()?.gameId ?: return@launch
            // CameraRegisteredEvent passes true and waits 2500 ms, while the retry button passes
            // false and requests at once. Because this runs in lifecycleScope, destroying the
            // activity cancels a pending delay.
            if (isDelay) delay(2500)
            viewModel.sendIntentEvent(this@MainContainerActivity, GetScoringSettingData(GamePreDataRequest(gameId)))
        }
    }

    private fun requestCheckService() {
        //版本检测后 再做此操作
        if (UserManager.isLogin()) {
            // The service check is sent only for a logged-in user.
            val intent = CheckServiceIntent
            viewModel.sendIntentEvent(this@MainContainerActivity, intent)
        }
    }

    private fun showCameraConnectedError() {
        // The dialog attaches to the top activity's fragment manager; if that activity is not a
        // FragmentActivity, nothing is shown.
        val context: Context? = ActivityStack.getInstance()?.currentActivity()
        context?.let {
            if (it is FragmentActivity) {
                connectedErrorDialog?.dismiss()
                val connectedErrorDialog = NormalDisplayDialog.Builder()
                    .setTitle(it.getString(R.string.common_very_sorry))
                    .setContent(it.getString(R.string.main_camera_have_connected))
                    .setRightContent(it.getString(R.string.common_i_know))
                    .setCloseIcon(true)
                    .setGravity(1)
                    .builder()
                this.connectedErrorDialog = connectedErrorDialog

                // The left callback is set even though no left text is given; both buttons only
                // close the dialog.
                connectedErrorDialog.setLeftCallback {
                    connectedErrorDialog.dismiss()
                }

                connectedErrorDialog.setRightCallback {
                    connectedErrorDialog.dismiss()
                }

                connectedErrorDialog.show(it.supportFragmentManager)
            }
        }
    }

    private fun showFlagAppNetWorkState() {
        val context: Context? = ActivityStack.getInstance()?.currentActivity()
        // The warning shows only while the WebSocket reports connected, and a dialog that is
        // already showing is not stacked with a second one.
        if (context != null && WebSocketManager.isConnect()){
            if (context is FragmentActivity){
                if (networkDialog?.isDialogShowing() == true){
                    return
                }
                val dialog = NormalDisplayDialog.Builder()
                    .setTitle(context.getString(R.string.main_check_app_network_available))
                    .setLeftContent(context.getString(R.string.dialog_device_disconnect_reconnect_left_tile))
                    .setRightContent(context.getString(R.string.main_configuration_wifi))
                    .setCloseIcon(true)
                    .setCancelable(false)
                    .setGravity(1)
                    .builder()
                //断开连接
                dialog.setLeftCallback {
                    // Stops the probe loop first, so it cannot reopen the warning after the socket
                    // is closed.
                    countDownJob?.cancel()
                    dialog.dismiss()
                    WebSocketManager.close()
                }

                dialog.setRightCallback {
                    dialog.dismiss()
                    // Opens the camera Wi-Fi scan page with "bool_key" set to true.
                    dialog.navigate("/camera/camera_wifi_scan_activity","bool_key",true)
                }

                // Stored so that the probe loop and camera connection events can dismiss it later.
                networkDialog = dialog
                dialog.show(context.supportFragmentManager)
            }
        }

    }

    private fun showResourceNoEnoughDialog(sourceID: Int) {
        lifecycleScope.launch {
            // Waits 2000 ms and then reads the top activity as it is at that moment, not as it was
            // when the event arrived.
            delay(2000)
            val context: Context? = ActivityStack.getInstance()?.currentActivity()
            if (context is FragmentActivity) {
                // Only sourceID 3 and 4 produce a dialog; 3 uses the no_power message and 4 uses
                // the no_space message, and any other value shows nothing.
                if (sourceID == 3 || sourceID == 4) {
                    val currentMode = CameraInfoManager.currentPlayType()
                    // Play type 2 picks the common_live word and any other value picks
                    // common_record; String.format inserts it into both the title and the message.
                    val recordTitle = getString(if (currentMode == 2) R.string.common_live else R.string.common_record)
                    var title: String? = null
                    var message: String? = null
                    if (sourceID == 3) {
                        title = String.format(getString(R.string.dialog_record_have_disconnect), recordTitle)
                        message = String.format(getString(R.string.dialog_device_storage_no_power_end_record), recordTitle)
                    } else if (sourceID == 4) {
                        title = String.format(getString(R.string.dialog_record_have_disconnect), recordTitle)
                        message = String.format(getString(R.string.dialog_device_storage_no_space_end_record), recordTitle)
                    }

                    // Both title and message are always set inside this branch, so the empty
                    // fallbacks are not reached.
                    val dialog = NormalDisplayDialog.Builder()
                        .setTitle(title ?: "")
                        .setContent(message ?: "")
                        .setRightContent(getString(R.string.common_i_know))
                        .setCloseIcon(true)
                        .setGravity(1)
                        .builder()
                    dialog.setLeftCallback {
                        dialog.dismiss()
                    }

                    dialog.setRightCallback {
                        dialog.dismiss()
                    }

                    dialog.show(context.supportFragmentManager)
                }
            }
        }
    }

    private fun showScoringDataFail() {
        // Skipped while the network warning is showing, so the connectivity prompt takes priority
        // over the retry prompt.
        if (networkDialog?.isDialogShowing() == true) {
            return
        }
        val context: Context? = ActivityStack.getInstance()?.currentActivity()
        if (context is FragmentActivity) {
            val dialog = NormalDisplayDialog.Builder()
                .setTitle(context.getString(R.string.live_recording_get_score_fail))
                .setLeftContent(context.getString(R.string.live_recording_get_score_fail_btn_left))
                .setRightContent(context.getString(R.string.live_recording_get_score_fail_btn_right))
                .setCloseIcon(true)
                .setCancelable(false)
                .setGravity(1)
                .builder()

            // The left button closes the socket; the right button retries the scoring request
            // without the 2.5 s delay.
            dialog.setLeftCallback {
                dialog.dismiss()
                WebSocketManager.close()
            }

            dialog.setRightCallback {
                dialog.dismiss()
                requestScoringSettingData(isDelay = false)
            }

            dialog.show(context.supportFragmentManager)
        }
    }

    private fun showUploadErrorDialog(errorCode: Int?) {
        if (uploadErrorDialog?.isDialogShowing() == true) {
            return
        }
        val content: String
        val left: String?
        val right: String
        // Error code 1 gets a cancel button plus a network-setup button. Any other code, including
        // null, gets no left button and a right-side cancel.
        if (errorCode == 1) {
            content = getString(R.string.upload_fail_please_check_network)
            left = getString(R.string.common_cancel)
            right = getString(R.string.go_setup_network)
        } else {
            content = getString(R.string.upload_fail_other_error)
            left = null
            right = getString(R.string.common_cancel)
        }

        uploadErrorDialog?.dismiss()
        val context: Context? = ActivityStack.getInstance()?.currentActivity()
        context?.let {
            if (context is FragmentActivity) {
                val builder: NormalDisplayDialog.Builder = NormalDisplayDialog.Builder()
                    .setTitle(getString(R.string.camera_file_manager_activity_atte))
                    .setContent(content)
                    .setCloseIcon(true)

                if (left != null) {
                    builder.setLeftContent(left)
                }

                val dialog = builder.setRightContent(right)
                    .setGravity(1)
                    .builder()
                dialog.setLeftCallback {
                    dialog.dismiss()
                }
                dialog.setRightCallback {
                    dialog.dismiss()
                    // Only for error code 1 does the right button also open the camera Wi-Fi scan
                    // page.
                    if (errorCode == 1) {
                        dialog.navigate("/camera/camera_wifi_scan_activity")
                    }
                }
                uploadErrorDialog = dialog
                dialog.show(context.supportFragmentManager)

            }
        }
    }

    private fun showAppVersionDialog(appVersionInfo: AppVersionInfoBean, isHome: Boolean) {
        try {
            // Posted on every call, before the checks below decide whether a dialog appears.
            EventBus.getDefault().post(AppNewVersionEvent)
            // Saved time of the last "cancel update" click; a missing value is treated as 0, which
            // skips the same-day check.
            val time: Long = SpUtils.getLong("click_cancel_update_btn_time") ?: 0

            // For home checks, strategy 1 skips the dialog if the user cancelled earlier today,
            // and strategy 0 always skips it; both go on to the service check. For example,
            // strategy 1 with a cancel saved this morning and isHome true sends only the service
            // check. Manual checks always reach the dialog.
            if (isHome && appVersionInfo.upgradeStrategy == 1 && time != 0L && DateUtil.isSameDayAsToday(time)) {
                requestCheckService()
                return
            }
            if (isHome && appVersionInfo.upgradeStrategy == 0) {
                requestCheckService()
                return
            }

            // Home checks host the dialog on this activity; manual checks host it on the current
            // top activity.
            val hostContext: Context? = if (isHome) this else ActivityStack.getInstance()?.currentActivity()
            hostContext?.let {
                if (it is FragmentActivity) {
                    appVersionDialog = CheckAppVersionDialog()
                    // Passes the current page index along with the version info.
                    appVersionDialog?.setAppVersionInfo(appVersionInfo, requireBinding().mainViewpager.currentItem)
                    appVersionDialog?.show(it.supportFragmentManager)
                }
            }

        } catch (e: Exception) {
            // An exception before the early returns means the service check is not sent for that
            // version result.
            e.printStackTrace()
        }

    }


    /**
     * 接收跳转主页索引
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJumpMainToPage(event: JumpToMainPageEvent){
        // The index is set on the pager, and the page listener then updates the tab and
        // viewModel.currentItem.
        requireBinding().mainViewpager.currentItem = event.index
    }

    /**
     * 接收语言切换动作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeLanguageEvent(event: LanguageChangeEvent){
        // Restarts the main activity, passing whether the change came from the system.
        AppUtil.restartMainActivity(this@MainContainerActivity, event.isSystemChange)
    }

    /**
     * 订阅状态变更事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeChangeEvent(event: SubscriptionChangeEvent) {
        // Later events trigger a service check only when isOrgChange is exactly true.
        if (!isFirstSubscribe && event.isOrgChange == true){
            requestCheckService()
        }
        isFirstSubscribe = false
    }


    /**
     * 检查团队变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestTeamCheckEvent(event: RequestTeamCheckEvent) {
        // Does nothing when there is no current organization; the team id may be null in the
        // request.
        UserManager.getCurrentOrganize()?.let {
            val teamMsgIntent = GetTeamCheckMessage(
                OrgIdTeamIdRequest(
                    it.orgId,
                    UserManager.getCurrentTeam()?.teamId
                )
            )
            viewModel.sendIntentEvent(this@MainContainerActivity, teamMsgIntent)
        }
    }

    /**
     * 比賽Tab引導通知事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowMatchTabGuideEvent(event: ShowMatchTabGuideEvent) {
        // Shows the match tab guide anchored on the match tab button.
        FunctionGuidanceManager.showMatchTabGuidance(this, requireBinding().bottomLayout.rbMatch)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckMainAppVersionEvent(event: RefreshEvent) {
        // A refresh runs a manual version check: an "already latest" toast, or a dialog on the top
        // activity.
        requestCheckAppVersion(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiverCameraEvent(event: CameraEvent) {
        when (event) {
            is CameraConnectedEvent -> {
                // On a disconnect, code 403 opens the "already connected" dialog on any screen.
                // Other codes send the user back to the main page with an error toast, but only
                // when the top activity is not one of the special screens.
                val activity: Activity? = ActivityStack.getInstance()?.currentActivity()
                if (activity != null) {
                    val currentActivityName = activity.javaClass.simpleName
                    if (!event.connected) {
                        if (event.code == 403) {
                            showCameraConnectedError()
                        } else if (isNotSpecialActivity(currentActivityName)) {
                            activity.navigateTo("/main/main_activity")
                            activity.showTypedToastResource(
                                R.string.main_camera_disconnected,
                                CustomToastUtil.Type.ERROR
                            )
                        }
                    }
                }
                // Whether the event reports connected or disconnected, the network warning and any
                // loading indicator are closed.
                networkDialog?.dismiss()
                dismissLoading()
            }

            is StartLiveResultEvent -> {
                // A toast appears only when isSuccess is exactly false and a message is present.
                if (event.isSuccess == false) {
                    event.errorMessage?.let {
                        showToastMessage(it)
                    }
                }
            }
            /**
             * 网络已连接
             */
            CameraRegisteredEvent -> {
                if (reConnectLoadingDialog.isDialogShowing()){
                    reConnectLoadingDialog.dismiss()
                }

                dismissLoading()

                // The delayed request lets the registration data settle before scoring data is
                // fetched.
                requestScoringSettingData(true)

                // After 200 ms, checks connectivity up to three times (i = 0..2) 500 ms apart.
                // Once connected, it dismisses the warning and stops; otherwise it shows the
                // warning, which skips itself if already open. Worst case it ends about 1700 ms
                // after the event.
                countDownJob = lifecycleScope.launch(Dispatchers.Main) {
                    delay(200)
                    for (i in 0..2) {
                        val isConnected = NetworkUtils.isConnected()
                        Logger.info("MainContainerActivity network status $isConnected $i")
                        if (isConnected) {
                            networkDialog?.dismiss()
                            return@launch
                        }
                        showFlagAppNetWorkState()
                        delay(500)
                    }
                }
            }
            is VideoListRefreshEvent -> {
                lifecycleScope.launch {
                    // Waits 250 ms before showing the upload error dialog.
                    delay(250)
                    showUploadErrorDialog(event.errorCode)
                }
            }

            is ResourceNoEnoughEvent -> {
                showResourceNoEnoughDialog(event.sourceID)
            }

            is VideoListChangedEvent -> {
                val videoListBean = event.bean
                // The toast appears only when percent reaches 100 and uploadPriority is set.
                // Priority 1 uses the panorama strings and any other value uses the mirror
                // strings, and isOpenAi == 1 picks the variant without the _old suffix.
                if (videoListBean.percent == 100 && (videoListBean.uploadPriority != null)) {
                    if (videoListBean.uploadPriority == 1) {
                        //全景
                        val toastID =
                            if (AppConfigManager.appConfigBean?.isOpenAi == 1) R.string.main_camera_panorama_upload_success_toast else R.string.main_camera_panorama_upload_success_toast_old
                        showToastResource(toastID, CustomToastUtil.Type.SUCCEED)
                    } else {
                        val toastID =
                            if (AppConfigManager.appConfigBean?.isOpenAi == 1) R.string.main_camera_mirror_upload_success_toast else R.string.main_camera_mirror_upload_success_toast_old
                        showToastResource(toastID, CustomToastUtil.Type.SUCCEED)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Clears the camera info, disconnects Wi-Fi and closes the socket; any exception in
            // these is printed and swallowed.
            CameraInfoManager.updateCameraInfo(null)
            WifiConnectUtil.disconnect()
            WebSocketManager.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 异常退出账号或者切换账号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserTokenEven(userTokenLoseEvent: ErrorEvent) {
        //异常情况处理, 用户token失效
        UserManager.logout()

        // Every ErrorEvent logs the user out, and the toast falls back to the token-lost string
        // when the event has no message.
        val errorMessage = userTokenLoseEvent.errorMessage ?: getString(R.string.common_account_token_lose_please_login)
        ToastUtils.showShortToast(errorMessage)
    }

}
