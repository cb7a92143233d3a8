/*
 * Drives the "mine" screen: it shows the user's profile, subscription, camera connection and
 * firmware state, and reacts to view-model states and EventBus events. Intents go to
 * MainMineViewModel through sendIntentEvent, and the results come back through
 * onViewModelStateChanged, which updates the binding. When a GetCameraVersionInfo state arrives,
 * its handler sends a follow-up firmware query, and the reply to that query can open the OTA
 * dialog. Login, camera, subscription, payment and message events each call refreshViews,
 * updateViewVisibleState or refreshUserInfoIfLoggedIn to redraw. isResumed, guidanceShown and the
 * dialog fields hold the state that these event paths share.
 */
package com.callevex.trac.camera.activity.main.fragment.mine

import android.graphics.Rect
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.callevex.trac.camera.manager.CameraInfoManager
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.loadResImage
import com.callevex.common.extension.navigate
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.SpUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.fragment.mine.MainMineViewModel.MineIntent
import com.callevex.trac.camera.activity.main.fragment.mine.MainMineViewModel.MineState
import com.callevex.trac.camera.bean.CameraNewVersionInfoBean
import com.callevex.trac.camera.bean.SubscribeServiceBean
import com.callevex.trac.camera.databinding.FragmentMineBinding
import com.callevex.trac.camera.dialog.CustomLoadingDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.eventbus.ThirdPayResultEvent
import com.callevex.trac.camera.guide.FunctionGuidanceManager
import com.callevex.trac.camera.http.request.FirmVersionInfoRequest
import com.callevex.trac.camera.manager.ChannelChecker
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest
import app.event.CameraConnectedEvent
import app.event.CameraEvent
import app.event.CameraInfoUpdateEvent
import app.event.CameraRegisteredEvent
import app.event.LoginStateChangeEvent
import app.event.MessageCenterChangeEvent
import app.event.SubscriptionChangeEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callevex.trac.camera.manager.UserManager

@Route(path = "/main/fragment__main_mine")
class MainMineFragment :
    BaseViewModelFragment<FragmentMineBinding, MainMineViewModel, MineState>() {
    /**
     * Latest firmware reply, written by the GetCameraFirmVersion branch; it stays null until the
     * first reply arrives.
     */
    private var newVersionInfo: CameraNewVersionInfoBean? = null
    /**
     * Set true in onResume and false in onPause; onCameraEvent checks it so the video player is
     * only reset while the fragment is in the foreground.
     */
    private var isResumed: Boolean = false
    /**
     * Limits the user-centre guide to the first logged-in onResume of this fragment instance.
     */
    private var guidanceShown = false
    /**
     * Built once on first access and reused; the format click shows it, and a later
     * CameraConnectedEvent dismisses it if it is still added.
     */
    private val resetLoadingDialog by lazy {
        val content =
            getString(R.string.camera_file_manager_activity_reset_factory_wait_display)
        CustomLoadingDialog.newInstance(content)
    }

    /**
     * Each dialog is kept so that the previous one can be dismissed before a new one replaces it;
     * this stops stacked copies.
     */
    private var disconnectDialog: NormalDisplayDialog? = null
    private var otaUpgradeDialog: NormalDisplayDialog? = null

    /**
     * Every branch that ends a request started from pull-to-refresh clears the spinner;
     * FailureState clears it too, so a failed call cannot leave it spinning.
     */
    override fun onViewModelStateChanged(state: MineState) {
        when (state) {
            is MineState.GetSubscribeService -> {//我的服务
                setSubscribeViewData(state.serviceBean)
                getBinding().refreshLayout.isRefreshing = false
            }

            is MineState.FailureState -> {
                getBinding().refreshLayout.isRefreshing = false
            }

            is MineState.GetCameraVersionInfo -> {
                // Stores the reported versions first, so that later reads of getCurrentVersionInfo
                // in the GetCameraFirmVersion branch see this firmwareVersion.
                CameraInfoManager.setCameraVersionInfo(state.cameraVersionInfo)
                // Chains a second query that sends the camera's current firmware version; its
                // reply arrives as MineState.GetCameraFirmVersion below.
                getViewModel().sendIntentEvent(
                    this, MineIntent.GetCameraFirmVersion(
                        FirmVersionInfoRequest(
                            state.cameraVersionInfo.firmwareVersion
                        )
                    )
                )
            }

            is MineState.GetCameraFirmVersion -> {//固件版本升级
                newVersionInfo = state.cameraVersionInfoBean
                // The new-version info and the current version are both passed on, so the view can
                // compare them.
                getBinding().cameraOperateManagerView.updateCameraVersion(
                    state.cameraVersionInfoBean,
                    CameraInfoManager.getCurrentVersionInfo()?.firmwareVersion
                )
                // The dialog's own checks decide whether it appears; this only skips the call when
                // the reply is null.
                newVersionInfo?.let {
                    showOtaUpgradeDialog(
                        it, CameraInfoManager.getCurrentVersionInfo()?.firmwareVersion
                    )
                }
            }

            is MineState.GetMessageCenter -> {//未读消息
                // The fragment's own onMessageCenterChangeEvent subscribes to this event type, so
                // the unread badge is updated through the bus.
                EventBus.getDefault()
                    .post(MessageCenterChangeEvent(state.list))
            }
        }
    }

    /**
     * Re-evaluates every login-dependent part of the screen; initData and onLoginStateChangeEvent
     * call it.
     */
    private fun refreshViews() {
        if (UserManager.isLogin()) {
            getBinding().cameraOperateManagerView.setVisible()
        } else {
            getBinding().cameraOperateManagerView.setGone()
        }
        updateViewVisibleState()
        getBinding().settingMenuView.updateMenuVisibility()
    }

    private fun sendRefreshIntent() {
        // Starts the firmware chain; it is called when the camera view asks for its version and
        // 1.5 s after camera info or registration events.
        getViewModel().sendIntentEvent(this, MineIntent.FirmwareVersionIntent)
    }

    /**
     * 若已登录则刷新会员信息
     */
    private fun refreshUserInfoIfLoggedIn() {
        if (UserManager.isLogin()) {
            getViewModel().sendIntentEvent(this, MineIntent.SubscribeServiceIntent)
        }
    }

    /**
     * 用户已登录的情况，没有查到会员数据，显示去开通的文案
     */
    private fun setSubscribeViewData(serviceBean: SubscribeServiceBean?) {
        // A non-null bean means the user has a subscription record, and expired picks between the
        // expired and active titles; null shows the "not subscribed" text.
        if (serviceBean != null) {
            getBinding().tvKnowOrderServer.setText(R.string.main_mine_my_subscribe_manager)
            if (serviceBean.expired == true) {
                getBinding().tvNoOrderServerTitle.setText(R.string.main_mine_order_expired_server)
            } else {
                getBinding().tvNoOrderServerTitle.setText(R.string.main_mine_ordering_server)
            }
            // Both branches route to the same subscription screen and differ only in the labels
            // they set.
            getBinding().tvKnowOrderServer.setDebouncedClickListener {
                navigate("/user/my_subscribe_activity")
            }
        } else {
            getBinding().tvNoOrderServerTitle.setText(R.string.main_mine_no_order_server)
            getBinding().tvKnowOrderServer.setText(R.string.main_mine_go_know)
            getBinding().tvKnowOrderServer.setDebouncedClickListener {
                navigate("/user/my_subscribe_activity")
            }
        }
    }

    private fun showDisconnectDialog() {
        // Dismisses any earlier disconnect dialog before building a new one, so only one is on
        // screen.
        disconnectDialog?.dismiss()
        disconnectDialog = NormalDisplayDialog.Builder()
            .setTitle(requireContext().getString(R.string.dialog_disconnect_title))
            .setContent(
                String.format(
                    requireContext().getString(R.string.dialog_disconnect_sure_device_name),
                    CameraInfoManager.getDeviceInfo()?.name
                )
            ).setCloseIcon(true)
            .setLeftContent(requireContext().getString(R.string.dialog_disconnect_no_disconnect))
            .setRightContent(requireContext().getString(R.string.dialog_disconnect_now_disconnect))
            .setGravity(1)
            .builder().apply {
                setLeftCallback {
                    dismiss()
                }
                setRightCallback {
                    dismiss()
                    // Confirming closes the camera socket; the screen then redraws through camera
                    // events, not here.
                    WebSocketManager.close()
                }
            }.also {
                // Needs the host to be a FragmentActivity; this cast throws if the fragment is
                // attached to a context of any other type.
                it.show((context as FragmentActivity).supportFragmentManager)
            }
    }

    /**
     * 显示ota升级弹框
     */
    private fun showOtaUpgradeDialog(
        cameraNewVersionInfoBean: CameraNewVersionInfoBean,
        currentVersion: String?
    ) {
        // Read before the checks below; a missing value becomes 0L, which means "never recorded".
        val storageData = SpUtils.get<Long>("click_ota_cancel_update_btn_time") ?: 0L
        if (cameraNewVersionInfoBean.hasNewVersion != true) {
            return
        }
        // Strategy 1 suppresses the dialog if one was already shown today. For example, a stamp
        // from earlier today returns here, while a stamp from yesterday lets the dialog show and
        // records a new stamp.
        if (cameraNewVersionInfoBean.upgradeStrategy != null && cameraNewVersionInfoBean.upgradeStrategy == 1) {
            if (storageData != 0L && DateUtil.isSameDayAsToday(storageData)) {
                return
            }
        }
        // Strategy 0 never shows the dialog; strategy 2 and any other value, including null, carry
        // on.
        if (cameraNewVersionInfoBean.upgradeStrategy != null && cameraNewVersionInfoBean.upgradeStrategy == 0) {
            return
        }
        // Turns literal backslash-n sequences in the update log into real line breaks, and falls
        // back to a generic message when there is no log.
        val newPackageContent = cameraNewVersionInfoBean.updateLog?.replace(
            "\\n",
            "\n"
        ) ?: getString(R.string.camera_ota_have_new_package_can_use)
        otaUpgradeDialog?.dismiss()
        otaUpgradeDialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.camera_ota_upgrade_display))
            .setContent(content = newPackageContent)
            .setContentGravity(Gravity.LEFT)
            .setRightContent(getString(R.string.camera_ota_now_upgrade))
            .setCloseIcon(true)
            .setGravity(1)
            .apply {
                // Strategy 2 makes the dialog non-cancelable and gives it no "later" button, so
                // only the upgrade action or the close icon is offered.
                if (cameraNewVersionInfoBean.upgradeStrategy == 2) {
                    setCancelable(false)
                } else {
                    setLeftContent(getString(R.string.camera_ota_wait_upgrade))
                }
            }
            .builder()
            .apply {
                // Only has an effect where a left button was added, that is, for strategies other
                // than 2.
                setLeftCallback { dismiss() }
                // Opens the OTA upgrade screen with the new-version bean and the current version
                // string as extras.
                setRightCallback {
                    RouteNavigator.navigate(
                        "/camera/camera_ota_upgrade_activity",
                        "camera_new_version_info_bean",
                        cameraNewVersionInfoBean,
                        "string_key",
                        currentVersion
                    )
                }
            }
            .also {
                it.show(parentFragmentManager)
                // The timestamp is written whenever the dialog is shown, not only on cancel; this
                // is what the strategy 1 same-day check above compares against.
                SpUtils.put("click_ota_cancel_update_btn_time", TimeUtil.currentTimeMillis())
            }
    }

    /**
     * 用户登录时UI
     */
    private fun updateViewVisibleState() {
        // Login decides which controls are shown, and the connected state of the camera socket
        // decides whether the camera config card appears.
        if (UserManager.isLogin()) {
            getBinding().ivMessage.setVisible()
            getBinding().ivMyOrder.setVisible()
            getBinding().ivUserRight.setVisible()
            getBinding().clOrderServerRoot.setVisible()
            UserManager.getUserInfo()?.let {
                getBinding().tvNickName.text = it.userName
                getBinding().tvTopNickName.text = it.userName
                //右侧手机号
                getBinding().tvMobile.setVisible()
                // The Google channel shows the masked email; other channels show the masked mobile
                // number.
                if (ChannelChecker.isGoogleChannel()) {
                    getBinding().tvMobile.text = getString(
                        R.string.main_mine_email_placeholder,
                        FormatUtils.hideEmail(it.email ?: "")
                    )
                } else {
                    getBinding().tvMobile.text = getString(
                        R.string.main_mine_mobile_placeholder,
                        FormatUtils.hidePhoneNumber(it.mobile ?: "")
                    )
                }
                //头像
                when {
                    // The default avatar is drawn with no border; a remote avatar gets a dp2
                    // border on both the main and the top-bar image views.
                    it.avatarUrl.isNullOrEmpty() -> {
                        getBinding().ivUserAvatar.loadResImage(R.drawable.user_default_avatar)
                        getBinding().ivTopUserAvatar.loadResImage(R.drawable.user_default_avatar)
                        getBinding().ivUserAvatar.setBorderWidth(0)
                        getBinding().ivTopUserAvatar.setBorderWidth(0)
                    }

                    else -> {
                        getBinding().root.context.let { context ->
                            getBinding().ivUserAvatar.setBorderWidth(
                                context.getDimensionOffset(R.dimen.dp2)
                            )
                            getBinding().ivTopUserAvatar.setBorderWidth(
                                context.getDimensionOffset(R.dimen.dp2)
                            )
                        }
                        it.avatarUrl?.let { imgUrl ->
                            getBinding().ivUserAvatar.loadAvatar(
                                imgUrl,
                                R.drawable.user_default_avatar
                            )
                            getBinding().ivTopUserAvatar.loadAvatar(
                                imgUrl,
                                R.drawable.user_default_avatar
                            )
                        }
                    }
                }
            }

            //有无相机
            if (WebSocketManager.isConnect()) {
                // The disconnect callback is assigned again on each call; it only opens the
                // confirmation dialog.
                getBinding().cameraConfigInfoView.setVisible()
                getBinding().cameraConfigInfoView.disConnectCallBack = {
                    showDisconnectDialog()
                }
            } else {
                getBinding().cameraConfigInfoView.setGone()
            }
        } else {//未登录
            // When logged out, every user-specific control is hidden, both names show the login
            // prompt, and both avatars go back to the default image.
            getBinding().ivMessage.setGone()
            getBinding().ivMyOrder.setGone()
            getBinding().ivUserRight.setGone()
            getBinding().tvMobile.setGone()
            getBinding().tvNickName.setText(R.string.main_mine_go_login)
            getBinding().tvTopNickName.setText(R.string.main_mine_go_login)
            getBinding().cameraConfigInfoView.setGone()
            getBinding().clOrderServerRoot.setGone()
            getBinding().ivUserAvatar.setImageResource(R.drawable.user_default_avatar)
            getBinding().ivTopUserAvatar.setImageResource(R.drawable.user_default_avatar)
        }
    }

    override fun initView() {
        // Shows the compact avatar and name in the top bar once the main avatar has scrolled fully
        // out of view, and hides them while any part of it is visible.
        getBinding().scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (getBinding().ivUserAvatar.getGlobalVisibleRect(Rect())) {
                getBinding().ivTopUserAvatar.setInvisible()
                getBinding().tvTopNickName.setInvisible()
            } else {
                getBinding().ivTopUserAvatar.setVisible()
                getBinding().tvTopNickName.setVisible()
            }
        }

        // 初始化下拉刷新
        getBinding().refreshLayout.setOnRefreshListener {
            //刷新数据
            if (UserManager.isLogin()) {
                refreshUserInfoIfLoggedIn()
            } else {
                getBinding().refreshLayout.isRefreshing = false
            }
        }
        // Shows the reset wait dialog, then sends the factory reset intent.
        getBinding().cameraOperateManagerView.onClickFormatter = { // 点击格式化
            resetLoadingDialog.showDialog(parentFragmentManager)
            getViewModel().sendIntentEvent(this, MineIntent.FactoryResetIntent)
        }
        getBinding().cameraOperateManagerView.cameraVersionCallBack = {
            sendRefreshIntent()
        }
        // Goes to user info when the current organisation is marked as the chosen league
        // organisation, when there is no organisation, or when there is no current league;
        // otherwise it goes to the user centre.
        val jumpCenterActivity = {
            // 进入用户中心
            val org = UserManager.getCurrentOrganize()
            val isSelect = org != null && org.isChooseLeagueOrg == true
            if (isSelect || UserManager.getCurrentOrganize() == null || LeaguePermissions.currentLeague == null) {
                navigate("/user/user_info_activity")
            } else {
                navigate("/user/user_center_activity")
            }
        }
        // The profile block, the top-bar avatar and the top-bar name all open the same screen.
        getBinding().llUserInfo.setDebouncedClickListener { jumpCenterActivity() }
        getBinding().ivTopUserAvatar.setDebouncedClickListener { jumpCenterActivity() }
        getBinding().tvTopNickName.setDebouncedClickListener { jumpCenterActivity() }
        // setSubscribeViewData sets another click handler on this same view once subscription data
        // arrives.
        getBinding().tvKnowOrderServer.setDebouncedClickListener {
            navigate("/webview/subscribe_webview_activity")
        }
        //进入消息中心
        getBinding().ivMessage.setDebouncedClickListener {
            navigate("/message/message_center_activity")
        }
        //进入我的订单
        getBinding().ivMyOrder.setDebouncedClickListener { navigate("/user/my_order_activity") }
    }

    /**
     * Runs the first render and, if the user is logged in, the first subscription fetch.
     */
    override fun initData() {
        setTitleBar(getBinding().clUserinfoRoot)
        refreshViews()
        refreshUserInfoIfLoggedIn()
    }

    override fun isStatusBarEnabled(): Boolean = false

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        when (event) {
            is CameraInfoUpdateEvent, CameraRegisteredEvent -> {
                // The video player is only reset while resumed; the rest of the refresh runs even
                // when the fragment is paused.
                if (isResumed) {
                    getBinding().cameraConfigInfoView.resetVideoPlayer()
                }
                updateViewVisibleState()
                getBinding().cameraConfigInfoView.updateDeviceName()
                // Firmware is re-queried 1.5 s after the event rather than at once.
                // lifecycleScope cancels the pending call if the fragment is destroyed.
                lifecycleScope.launch {
                    delay(1500)
                    sendRefreshIntent()
                }
            }

            is CameraConnectedEvent -> {
                // isAdded guards against dismissing the lazily built dialog when it is not
                // currently shown.
                if (resetLoadingDialog.isAdded) {
                    resetLoadingDialog.dismiss()
                }
                // Closes any open OTA prompt and stops video before the screen is redrawn for the
                // new connection.
                otaUpgradeDialog?.dismiss()
                getBinding().cameraConfigInfoView.stopVideo()
                updateViewVisibleState()
            }
        }
    }

    /**
     * 登录状态改变时，UI显示状态也需要更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStateChangeEvent(refreshUserInfoEvent: LoginStateChangeEvent) {
        // Hides the unread badge straight away; if the user is logged in, the next message query
        // in onResume sets it again.
        getBinding().ivNewMessage.setGone()
        refreshViews()
        refreshUserInfoIfLoggedIn()
    }

    //我的相机页面状态，消息是否显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCenterChangeEvent(event: MessageCenterChangeEvent) {
        // FormatUtils decides whether the list has an unread entry; the badge is shown only in
        // that case.
        if (FormatUtils.hasUnreadMessage(event.list)) {
            getBinding().ivNewMessage.setVisible()
        } else {
            getBinding().ivNewMessage.setGone()
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        // Video is stopped only while a camera is connected, which mirrors the reset done in
        // onResume.
        if (WebSocketManager.isConnect()) {
            getBinding().cameraConfigInfoView.stopVideo()
        }
    }

    /**
     * 用户功率改变时会触发一次刷新会员相关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPowerChangeEvent(event: SubscriptionChangeEvent) {
        // Refreshes the subscription data and the settings menu visibility, since both depend on
        // the subscription.
        refreshUserInfoIfLoggedIn()
        // 刷新设置列表
        getBinding().settingMenuView.updateMenuVisibility()
    }


    override fun onResume() {
        super.onResume()
        isResumed = true
        if (WebSocketManager.isConnect()) {
            // Asks the connected camera for its storage status each time the fragment resumes.
            WebSocketManager.sendMessage(BaseCameraRequest("obtain storage status").tDataEncryptToJsonString())
            getBinding().cameraConfigInfoView.resetVideoPlayer()
        }

        if (UserManager.isLogin()) {
            if (!guidanceShown) {
                guidanceShown = true
                // Scrolls to the top first so that the profile block used as the guide's anchor is
                // on screen.
                getBinding().scrollView.scrollTo(0, 0)
                FunctionGuidanceManager.showUserCenterGuide(this, getBinding().llUserInfo)
            }
            //使用接口查询
            getViewModel().sendIntentEvent(this, MineIntent.MessageCenterIntent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdPayResultEvent(event: ThirdPayResultEvent) {
        // Only an explicit true triggers a refresh; a false or null result is ignored.
        if (event.paySuccess == true) {
            refreshUserInfoIfLoggedIn()
        }
    }
}
