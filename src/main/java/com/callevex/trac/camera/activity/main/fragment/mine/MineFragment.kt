/*
 * Drives the "mine" tab, showing login and camera-connection state in the header, subscription
 * card, camera panels and settings menu. Intents go to MineViewModel through sendIntentEvent, and
 * results come back in onStateChanged, which either updates views or sends the next intent:
 * current firmware info, then the latest-version lookup, then the OTA prompt.
 * updateViewVisibleState rebuilds the login-dependent views from UserManager and WebSocketManager
 * whenever an event, refresh or state makes them stale. The resumed flag and the onPause/onResume
 * pair keep camera monitoring running only while the page is visible and connected.
 */
package com.callevex.trac.camera.activity.main.fragment.mine

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.callevex.common.utils.ArouterHelper
import com.callevex.common.utils.ColorUtils
import com.callevex.common.extension.hide
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.loadResource
import com.callevex.common.extension.loadUrl
import com.callevex.common.extension.show
import com.callevex.trac.camera.manager.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CameraNewVersionInfoBean
import com.callevex.trac.camera.bean.SubscribeServiceBean
import com.callevex.trac.camera.databinding.FragmentMineBinding
import com.callevex.trac.camera.dialog.CustomLoadingDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.eventbus.ThirdPayResultEvent
import com.callevex.trac.camera.guide.FunctionGuidanceManager
import com.callevex.trac.camera.http.request.FirmVersionInfoRequest
import com.callevex.trac.camera.util.GameTypeFormatter
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callevex.common.utils.FileNameGenerator
import com.callevex.trac.camera.manager.OtaCancelTimer
import com.callevex.common.utils.PreferenceStore
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.trac.camera.manager.CameraDataManager
import app.event.CameraConnectedEvent
import app.event.CameraDisconnectedEvent
import app.event.CameraEvent
import app.event.MessageCenterChangeEvent
import app.event.RefreshUserInfoEvent
import app.event.SubscriptionChangeEvent

/**
 * Registered under this route path so the router can create the fragment by path.
 */
@Route(path = "/main/fragment_mine")
class MineFragment :
    BaseViewModelFragment<FragmentMineBinding, MineViewModel, MineViewModel.State>() {

    /**
     * Latest-firmware result from the most recent lookup, set in onStateChanged just before the
     * OTA prompt reads it.
     */
    private var latestVersionInfo: CameraNewVersionInfoBean? = null
    /**
     * True between onResume and onPause; a connection event that arrives while this is false skips
     * startMonitoring, and onResume starts monitoring later.
     */
    private var resumed: Boolean = false

    // 功能引导已展示标志，防止 onResume 重复触发
    private var guidanceShown = false

    // 记录当前显示的断开连接弹窗，防止多次断开点击重叠
    private var disconnectDialog: NormalDisplayDialog? = null
    /**
     * The OTA prompt currently tracked. It is dismissed before a new one replaces it, and again
     * when the camera disconnects.
     */
    private var otaUpgradeDialog: NormalDisplayDialog? = null

    /**
     * Created on first use, when the formatter action starts a factory reset. The disconnect
     * handler checks isAdded before dismissing, because it may never have been shown.
     */
    private val loadingDialog: CustomLoadingDialog by lazy {
        CustomLoadingDialog.create(getString(com.callevex.trac.camera.R.string.camera_file_manager_activity_reset_factory_wait_display))
    }

    // region State 处理

    /**
     * 收集到 ViewModel 状态变更后，统一更新 UI
     */
    override fun onStateChanged(state: MineViewModel.State) {
        // Each State subtype maps to one branch; SubscribeServiceLoaded and Failure both end the
        // pull-to-refresh spinner started through onRefreshLayout.
        when (state) {
            // 订阅服务数据加载成功
            is MineViewModel.State.SubscribeServiceLoaded -> {
                updateSubscribeView(state.serviceInfo)
                binding.refreshLayout.isRefreshing = false
            }

            // 加载失败：停止刷新动画
            is MineViewModel.State.Failure -> {
                binding.refreshLayout.isRefreshing = false
            }

            //相机当前版本信息加载成功
            is MineViewModel.State.CameraVersionInfoLoaded -> {
                // Stored first because the CameraFirmVersionLoaded branch reads the current
                // version back from CameraDataManager; the firmware version then seeds the
                // latest-version lookup.
                CameraDataManager.setCurrentVersionInfo(state.cameraVersionInfo)
                viewModel.sendIntentEvent(
                    this@MineFragment,
                    MineViewModel.Intent2.GetCameraFirmVersion(
                        FirmVersionInfoRequest(
                            state.cameraVersionInfo.firmwareVersion
                        )
                    )
                )
            }

            //比较相机最新版本
            is MineViewModel.State.CameraFirmVersionLoaded -> {
                latestVersionInfo = state.cameraVersionInfoBean
                // The panel gets the latest info and the current firmware version; the OTA prompt
                // below gets the same pair, and its strategy rules decide whether anything
                // appears.
                binding.cameraOperateManagerView.setVersionInfo(
                    state.cameraVersionInfoBean,
                    CameraDataManager.getCurrentVersionInfo()?.firmwareVersion
                )
                latestVersionInfo?.let {
                    showOtaUpgradeDialog(
                        it,
                        CameraDataManager.getCurrentVersionInfo()?.firmwareVersion
                    )
                }

            }

            is MineViewModel.State.MessageCenterLoaded -> {
                // Rebroadcast instead of applied here, so any subscriber, including this
                // fragment's onMessageCenterChangeEvent, can update its unread indicator.
                EventBus.getDefault()
                    .post(MessageCenterChangeEvent(state.messages))
            }
        }
    }
    // endregion

    private fun refreshCameraViews() {
        // The camera operation panel depends only on login; the header, subscription card and
        // config panel are decided in updateViewVisibleState.
        if (UserManager.isLogin()) {
            binding.cameraOperateManagerView.show()
        } else {
            binding.cameraOperateManagerView.hide()
        }
        updateViewVisibleState()
        binding.settingMenuView.refresh()
    }

    // region 数据加载

    /**
     * 请求相机固件版本信息
     */
    private fun requestUserInfo() {
        // Starts the chain handled in onStateChanged: CameraVersionInfoLoaded, then
        // GetCameraFirmVersion, then CameraFirmVersionLoaded and the OTA prompt.
        viewModel.sendIntentEvent(
            this, MineViewModel.Intent2.FetchFirmwareInfo
        )
    }

    /**
     * 已登录时发起订阅服务查询
     */
    private fun requestSubscribeService() {
        // When logged out nothing is sent, so no state arrives to stop a refresh spinner;
        // onRefreshLayout stops it itself in that case.
        if (UserManager.isLogin()) {
            viewModel.sendIntentEvent(
                this, MineViewModel.Intent2.FetchSubscribeService
            )
        }
    }

    // endregion

    // region 订阅服务视图

    /**
     * 根据订阅服务信息更新订阅 UI
     *
     * - 有订阅信息 → 显示"我的订阅"按钮，跳转订阅管理页
     * - 无订阅信息 → 显示"去了解"按钮，同样跳转订阅管理页
     */
    private fun updateSubscribeView(serviceInfo: SubscribeServiceBean?) {
        // A null bean is the no-subscription case. A non-null bean picks expired or active
        // wording; a null expired counts as active, since only true matches.
        if (serviceInfo != null) {
            binding.tvKnowOrderServer.setText(com.callevex.trac.camera.R.string.main_mine_my_subscribe_manager)

            if (serviceInfo.expired == true) {
                binding.tvNoOrderServerTitle.setText(com.callevex.trac.camera.R.string.main_mine_order_expired_server)
            } else {
                binding.tvNoOrderServerTitle.setText(com.callevex.trac.camera.R.string.main_mine_ordering_server)
            }

            binding.tvKnowOrderServer.setDebouncedClickListener {
                ArouterHelper.navigate(
                    this, "/user/my_subscribe_activity"
                )
            }
        } else {
            // No-subscription title and learn-more label; the click target is the same
            // subscription screen as in the subscribed branch.
            binding.tvNoOrderServerTitle.setText(com.callevex.trac.camera.R.string.main_mine_no_order_server)
            binding.tvKnowOrderServer.setText(com.callevex.trac.camera.R.string.main_mine_go_know)

            binding.tvKnowOrderServer.setDebouncedClickListener {
                ArouterHelper.navigate(
                    this, "/user/my_subscribe_activity"
                )
            }
        }
    }

    // endregion

    /**
     * 展示断开连接对话框，用户确认后断开连接
     */
    private fun showDisconnectDialog() {
        // Closes any earlier disconnect dialog before building a new one, so repeated taps leave a
        // single dialog in disconnectDialog.
        disconnectDialog?.dismiss()
        disconnectDialog = NormalDisplayDialog.Builder().setTitle(
            requireContext().getString(
                com.callevex.trac.camera.R.string.dialog_disconnect_title
            )
        ).setContent(
            String.format(
                requireContext().getString(com.callevex.trac.camera.R.string.dialog_disconnect_sure_device_name),
                CameraDataManager.getDeviceInfo()?.name
            )
        ).setCloseIcon(true).setLeftContent(
            requireContext()
                .getString(com.callevex.trac.camera.R.string.dialog_disconnect_no_disconnect)
        ).setRightContent(
            requireContext()
                .getString(com.callevex.trac.camera.R.string.dialog_disconnect_now_disconnect)
        ).setGravity(Gravity.CENTER_HORIZONTAL).builder().apply {
            setLeftClickListener {
                dismiss()
            }
            // Confirming closes the dialog before calling WebSocketManager.disconnect; the left
            // button only closes it.
            setRightClickListener {
                dismiss()
                WebSocketManager.disconnect()
            }
        }
        disconnectDialog?.show((getContext() as FragmentActivity).supportFragmentManager)
    }

    // region 对话框

    private fun showOtaUpgradeDialog(
        cameraNewVersionInfoBean: CameraNewVersionInfoBean,
        currentVersion: String?
    ) {
        // Millisecond time of the last tap on the left button, written by its handler below; 0
        // when nothing is stored.
        val cancelUpdate =
            PreferenceStore.getLong("click_ota_cancel_update_btn_time")
                ?: 0L
        // Example: strategy 1 with a stored cancel time still inside OtaCancelTimer's window fails
        // all three tests and shows nothing. Strategy 1 with no stored time, or strategy 2 at any
        // time, passes. Strategy 0 passes too, but returns on the next check.
        if (cameraNewVersionInfoBean.hasNewVersion == true) {
            // 定时升级、已记录取消时间且仍在取消期内时不弹框
            if ((cameraNewVersionInfoBean.upgradeStrategy != 1) || (cancelUpdate == 0L) || !OtaCancelTimer.isInCancelWindow(
                    cancelUpdate
                )
            ) {
                // 升级策略：0 不弹框；1 定时升级；2 必须升级，弹框不可取消
                if (cameraNewVersionInfoBean.upgradeStrategy == 0) return
                // A literal backslash followed by n in the update log becomes a real line break; a
                // null log falls back to the generic new-package message.
                var content: String = cameraNewVersionInfoBean.updateLog?.replace("\\n", "\n")
                    ?: getString(com.callevex.trac.camera.R.string.camera_ota_have_new_package_can_use)
                val dialogBuilder =
                    NormalDisplayDialog.Builder().setTitle(getString(com.callevex.trac.camera.R.string.camera_ota_upgrade_display))
                        .setContent(content).setContentGravity(Gravity.LEFT)
                        .setRightContent(getString(com.callevex.trac.camera.R.string.camera_ota_no_upgrade))
                        .setCloseIcon(true)
                        .setGravity(Gravity.CENTER_HORIZONTAL)
                // Strategy 2 disables cancelling and adds no left button. Any other strategy that
                // gets here gets the left button, whose handler records the cancel time and dismisses.
                if (cameraNewVersionInfoBean.upgradeStrategy == 2) {
                    dialogBuilder.setCancelable(false)
                } else {
                    dialogBuilder.setLeftContent(
                        getString(com.callevex.trac.camera.R.string.camera_ota_wait_upgrade)
                    )
                }
                val builder = dialogBuilder.builder()
                // Saves the tap time that the window check above reads on the next prompt, so
                // strategy 1 stays quiet until OtaCancelTimer's window has passed.
                builder.setLeftClickListener {
                    PreferenceStore.putLong(
                        "click_ota_cancel_update_btn_time",
                        System.currentTimeMillis()
                    )
                    builder.dismiss()
                }
                builder.setRightClickListener {
                    // Opens the upgrade screen, passing the latest-version bean and the current
                    // version string under these two keys.
                    RouteNavigator.navigate(
                        "/camera/camera_ota_upgrade_activity",
                        "camera_new_version_info_bean",
                        cameraNewVersionInfoBean,
                        "string_key",
                        currentVersion
                    )
                }
                // Dismissing the old prompt before swapping the reference keeps at most one
                // tracked prompt, which the disconnect handler can close.
                otaUpgradeDialog?.dismiss()
                otaUpgradeDialog = builder
                // Shown through parentFragmentManager, while the disconnect dialog uses the
                // activity's supportFragmentManager.
                builder.show(parentFragmentManager)
            }
        }
    }

    // endregion

    /**
     * 根据登录状态和连接状态刷新所有视图的可见性与内容
     */
    private fun updateViewVisibleState() {
        // Logged in: shows the header icons and subscription card and fills in user details.
        // Logged out: restores the go-login text and default avatars, and hides the camera config
        // panel whatever the connection state.
        if (UserManager.isLogin()) {
            binding.ivMessage.show()
            binding.ivMyOrder.show()
            binding.ivUserRight.show()
            binding.clOrderServerRoot.show()

            val userInfoRes = UserManager.getUserInfo()
            // If the user is logged in but getUserInfo returns null, the name, phone and avatar
            // keep whatever they last showed.
            userInfoRes?.let { userInfo ->
                binding.tvNickName.text = userInfo.userName
                binding.tvTopNickName.text = userInfo.userName
                binding.tvMobile.show()
                // A null mobile is formatted as an empty string before it goes into the
                // placeholder text.
                val mobile = String.format(
                    getString(com.callevex.trac.camera.R.string.main_mine_mobile_placeholder),
                    GameTypeFormatter.formatMobile(userInfo.mobile ?: "")
                )
                binding.tvMobile.text = mobile

                // No avatar URL gives the default image with no border. With a URL the border is
                // dp2 wide, and the default image serves as placeholder while loading.
                if (userInfo.avatarUrl.isNullOrEmpty()) {
                    binding.ivUserAvatar.loadResource(R.drawable.user_default_avatar)
                    binding.ivTopUserAvatar.loadResource(R.drawable.user_default_avatar)
                    binding.ivUserAvatar.setBorderWidth(0)
                    binding.ivTopUserAvatar.setBorderWidth(0)
                } else {
                    binding.ivUserAvatar.setBorderWidth(
                        ColorUtils.getDimensionPixelSize(
                            binding.root.context, com.callevex.trac.camera.R.dimen.dp2
                        )
                    )
                    binding.ivTopUserAvatar.setBorderWidth(
                        ColorUtils.getDimensionPixelSize(
                            binding.root.context, com.callevex.trac.camera.R.dimen.dp2
                        )
                    )
                    userInfo.avatarUrl?.let {
                        binding.ivUserAvatar.loadUrl(
                            it, placeholder = R.drawable.user_default_avatar
                        )
                        binding.ivTopUserAvatar.loadUrl(
                            it, placeholder = R.drawable.user_default_avatar
                        )
                    }
                }
            }

            //已连接时显示相机配置信息，并可弹出断开连接弹窗
            if (WebSocketManager.isConnected()) {
                binding.cameraConfigInfoView.show()
                // Set again on every pass while connected; it opens the confirm dialog instead of
                // disconnecting directly.
                binding.cameraConfigInfoView.setDisConnectCallBack {
                    showDisconnectDialog()
                }
            } else {
                binding.cameraConfigInfoView.hide()
            }
        } else {
            binding.ivMessage.hide()
            binding.ivMyOrder.hide()
            binding.ivUserRight.hide()

            binding.tvNickName.setText(com.callevex.trac.camera.R.string.main_mine_go_login)
            binding.tvTopNickName.setText(com.callevex.trac.camera.R.string.main_mine_go_login)
            binding.tvMobile.hide()
            binding.cameraConfigInfoView.hide()
            binding.clOrderServerRoot.hide()

            binding.ivUserAvatar.setImageResource(R.drawable.user_default_avatar)
            binding.ivTopUserAvatar.setImageResource(R.drawable.user_default_avatar)
        }
    }

    // region Fragment 生命周期

    override fun bindListeners() {
        // Method references route scroll and pull-to-refresh events to the handlers further down.
        binding.scrollView.setOnScrollChangeListener(::onScrollChanged)
        binding.refreshLayout.setOnRefreshListener(::onRefreshLayout)

        binding.cameraOperateManagerView.setOnClickFormatter {
            // The only dismissal of this loading dialog in this class is in the disconnect branch
            // of onCameraEvent.
            loadingDialog.show(parentFragmentManager)
            viewModel.sendIntentEvent(
                this, MineViewModel.Intent2.FactoryReset
            )
        }

        // Re-runs the firmware chain, so the version comparison and the OTA prompt are done again.
        binding.cameraOperateManagerView.setCameraVersionCallBack {
            requestUserInfo()
        }

        binding.llUserInfo.setDebouncedClickListener {
            ArouterHelper.navigate(this, "/user/user_center_activity")
        }
        binding.ivTopUserAvatar.setDebouncedClickListener {
            ArouterHelper.navigate(this, "/user/user_center_activity")
        }
        binding.tvTopNickName.setDebouncedClickListener {
            ArouterHelper.navigate(this, "/user/user_center_activity")
        }

        // updateSubscribeView sets its own click handler on this label once subscription data
        // arrives.
        binding.tvKnowOrderServer.setDebouncedClickListener {
            ArouterHelper.navigate(this, "/webview/subscribe_webview_activity")
        }

        binding.ivMessage.setDebouncedClickListener {
            ArouterHelper.navigate(this, "/message/message_center_activity")
        }

        binding.ivMyOrder.setDebouncedClickListener {
            ArouterHelper.navigate(this, "/user/my_order_activity")
        }
    }

    /**
     * 初始化 UI：设置状态栏边距、请求数据、注册用户信息变更回调
     */
    override fun initViews() {
        // Pads the header so it clears the status bar, which isStatusBarTransparent makes
        // transparent.
        applyStatusBarPadding(binding.clUserinfoRoot)

        refreshCameraViews()

        requestSubscribeService()

        // Keyed by toString(). onDestroyView removes the listener with the same key, so both calls
        // must keep using the same value.
        UserManager.addTeamInfoChangeListener(toString(), object : UserManager.TeamInfoChangeListener {
            override fun onTeamInfoChange() {
                binding.settingMenuView.refresh()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        UserManager.removeTeamInfoChangeListener(toString())
    }

    override fun isStatusBarTransparent(): Boolean = true

    // endregion

    // region UI 监听器

    /**
     * 滚动监听：当用户头像区域滚出可视范围时显示顶部固定头像和昵称，
     * 否则隐藏
     */
    private fun onScrollChanged(
        v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
    ) {
        val rect = Rect()
        // getGlobalVisibleRect is true while any part of the large avatar is on screen, so the top
        // copy appears only once it has scrolled fully out.
        if (binding.ivUserAvatar.getGlobalVisibleRect(rect)) {
            binding.ivTopUserAvatar.setInvisible()
            binding.tvTopNickName.setInvisible()
        } else {
            binding.ivTopUserAvatar.show()
            binding.tvTopNickName.show()
        }
    }

    /**
     * 下拉刷新：已登录时刷新订阅；未登录时只停止刷新动画
     */
    private fun onRefreshLayout() {
        if (UserManager.isLogin()) {
            requestSubscribeService()
        } else {
            binding.refreshLayout.isRefreshing = false
        }
    }

    // endregion

    // region 事件总线

    /**
     * 监听相机连接/断开事件：
     * - 连接成功：页面可见时启动监测、刷新视图与配置信息、延迟 1.5 秒后请求固件信息
     * - 断开：关闭加载弹窗与升级弹窗、停止监测
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        // Monitoring starts here only when resumed; otherwise onResume starts it when the page
        // comes back.
        if (event is CameraConnectedEvent) {
            if (resumed) {
                binding.cameraConfigInfoView.startMonitoring()
            }
            updateViewVisibleState()
            binding.cameraConfigInfoView.refreshData()
            // 相机连接成功，延迟 1500ms 再请求固件信息
            lifecycleScope.launch {
                // Runs in lifecycleScope, so the delayed request is cancelled if the fragment's
                // lifecycle ends during the 1.5 s wait.
                delay(1500)
                requestUserInfo()
            }
        } else if (event is CameraDisconnectedEvent) {
            // Guards against dismissing a lazily created dialog that was never added.
            if (loadingDialog.isAdded) {
                loadingDialog.dismiss()
            }
            otaUpgradeDialog?.dismiss()
            binding.cameraConfigInfoView.stopMonitoring()
            updateViewVisibleState()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCenterChangeEvent(messageCenterChangeEvent: MessageCenterChangeEvent) {
        // hasUnreadMessages decides the dot; an event with no unread entries hides it.
        if (GameTypeFormatter.hasUnreadMessages(messageCenterChangeEvent.messages)) {
            binding.ivNewMessage.show()
        } else {
            binding.ivNewMessage.hide()
        }
    }


    /**
     * 生命周期 - onPause
     * 标记页面不可见，停止相机状态监测
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        // Stops monitoring only when connected, matching the connected check in onResume that
        // starts it.
        if (WebSocketManager.isConnected()) {
            binding.cameraConfigInfoView.stopMonitoring()
        }
    }

    /**
     * 监听用户信息刷新事件，刷新视图与订阅服务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(
        refreshUserInfoEvent: RefreshUserInfoEvent
    ) {
        // Clears the unread dot first; it returns through FetchMessageCenter on the next logged-in
        // resume, via MessageCenterLoaded and the rebroadcast event.
        binding.ivNewMessage.hide()
        refreshCameraViews()
        requestSubscribeService()
    }

    /**
     * 生命周期 - onResume
     * 标记页面可见，重新启动相机状态监测
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        binding.settingMenuView.resume()

        if (WebSocketManager.isConnected()) {
            // Each resume while connected asks the camera for storage status, sent as the JSON
            // string that tDataEncryptToJsonString produces.
            WebSocketManager.send(
                BaseCameraRequest("obtain storage status").tDataEncryptToJsonString()
            )
            binding.cameraConfigInfoView.startMonitoring()
        }

        // 已登录且未展示过功能引导时，展示操作引导浮层
        if (UserManager.isLogin()) {
            // guidanceShown belongs to this fragment instance, so the guidance shows at most once
            // per instance, on the first logged-in resume.
            if (!guidanceShown) {
                guidanceShown = true
                // 先滚动到顶部，再展示引导
                binding.scrollView.scrollTo(0, 0)
                FunctionGuidanceManager.showGuidance(this, binding.llUserInfo)
            }
            // Sent on every logged-in resume so the unread dot stays current.
            viewModel.sendIntentEvent(this, MineViewModel.Intent2.FetchMessageCenter)
        }

    }

    /**
     * 监听订阅变更事件，刷新订阅服务信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscriptionChangeEvent(subscriptionChangeEvent: SubscriptionChangeEvent) {
        requestSubscribeService()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdPayResultEvent(thirdPayResultEvent: ThirdPayResultEvent) {
        // A failed payment changes nothing; only success queries the subscription again.
        if (thirdPayResultEvent.isSuccess()) {
            requestSubscribeService()
        }
    }

    // endregion
}
