/*
 * Runs the camera connection screen: it first checks whether the phone is already on a WiFi whose
 * SSID equals the camera name, and otherwise joins that WiFi through WifiConnectUtil before
 * opening the WebSocket. Results arrive asynchronously: a WiFi failure comes through the listener,
 * and WebSocket outcomes come as EventBus CameraEvents on the main thread. A CameraConnectedEvent
 * either shows the fail view or schedules one automatic retry, guarded by the shared retryAllowed
 * flag. A CameraRegisteredEvent closes the screen and may show a guide dialog, depending on a
 * stored flag for the current sport type.
 */
package com.callevex.trac.camera.activity.camera.connect

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.callevex.trac.camera.manager.CameraInfoManager
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CameraDeviceInfoBean
import com.callevex.trac.camera.databinding.ActivityDeviceConnectBinding
import com.callevex.trac.camera.dialog.CameraConnectSuccessGuideDialog
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.wifi.WifiConnectUtil
import com.callevex.trac.camera.wifi.WifiConnectUtil.ConnectStateListener
import com.callevex.trac.camera.wifi.WifiUtilInstance
import app.event.CameraConnectedEvent
import app.event.CameraEvent
import app.event.CameraRegisteredEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.callevex.common.utils.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.imageutil.ActivityStack
import com.callevex.trac.camera.manager.UserManager

// Camera connection loading page.
// Shows the camera name and a loading animation, connects to the camera WiFi and then the WebSocket, and shows a fail view on error.
// User operation: tap back/close to return to the previous page; tap the bottom button to retry.
@Route(path = "/camera/device_connect_activity")
class DeviceConnectActivity : BaseActivity<ActivityDeviceConnectBinding>() {

    companion object

    /**
     * Null when the extra is missing or has another type; then connectWifi does nothing and the
     * loading view stays on screen.
     */
    private val cameraDeviceInfo: CameraDeviceInfoBean? by lazy {
        intent.extras?.get("camera_device_info_bean") as? CameraDeviceInfoBean
    }

    /**
     * Allows one automatic retry per activity instance; it is cleared when that retry is scheduled
     * and never set back here.
     */
    private var retryAllowed = true

    override fun isTitleBarEnabled() = false

    override fun initView() {
        mViewBinding.ivClose.setDebouncedClickListener {
            closeWithAnimation()
        }
        // The button only appears after a failure; startConnecting resets the views to the loading
        // state before trying again.
        mViewBinding.btnConnect.setDebouncedClickListener {
            //重新连接
            startConnecting()
        }
    }

    override fun initData() {
        // 读取当前相机信息并开始连接流程
        mViewBinding.tvSsidName.text = cameraDeviceInfo?.name

        // The loading animation is an APNG read from assets and decoded by APNGDrawable.
        val apngSource = AssetStreamLoader(this, "apng/icon_special_loading.png")
        val apngDecoderFactory = APNGDrawable(apngSource)
        mViewBinding.ivLoading.setImageDrawable(apngDecoderFactory)

        startConnecting()
    }

    override fun useEventBus() = true

    // 连接Wifi
    fun connectWifi() {
        cameraDeviceInfo?.let {
            // onFailed shows the fail view, and onConnected moves on to the WebSocket step, so
            // only one of the two steps reports an error through this listener.
            WifiConnectUtil.connect(this, it, object : ConnectStateListener {
                override fun onFailed() {
                    showConnectFailView()
                }

                override fun onConnected(ssid: String) {
                    // 连接socket
                    connectWebSocket()
                }
            })
        }
    }

    private fun closeWithAnimation() {
        finish()
        // Called after finish so that the slide-out-to-bottom animation applies to this closing
        // screen.
        overridePendingTransition(0, R.anim.slide_out_from_bottom)
    }

    /**
     * Shared by the first attempt and every retry, so it must restore the loading state the fail
     * view replaced.
     */
    private fun startConnecting() {
        mViewBinding.ivLoading.setVisible()
        mViewBinding.flBottom.setGone()
        mViewBinding.tvConnectFailMsg.setGone()
        mViewBinding.tvNowLoadingTitle.setText(R.string.wifi_now_connecting)

        // 如果手机已经连接到相机 Wifi，直接开始Socket连接
        val nowLinkedSsid = WifiUtilInstance.getInstance().getCurrentSsid()
        Logger.d("DeviceConnectActivity nowLinkedSSID $nowLinkedSsid")
        // A plain string comparison; if the current SSID differs at all, for example by quoting,
        // the WiFi step runs again.
        if (nowLinkedSsid == cameraDeviceInfo?.name) {
            // 已经连接上wifi
            Logger.d("DeviceConnectActivity onConnect wifi has connected")
            connectWebSocket()
        } else {
            // 去连接wifi并连接Socket
            connectWifi()
        }
    }

    fun showConnectFailView() {
        // lifecycleScope runs on the main thread and is cancelled once the activity is destroyed,
        // so the views are only touched while it is alive.
        lifecycleScope.launch {
            mViewBinding.ivLoading.setGone()
            mViewBinding.tvConnectFailMsg.setVisible()
            mViewBinding.tvNowLoadingTitle.setText(R.string.wifi_connect_fail)
            mViewBinding.tvConnectFailMsg.setText(R.string.wifi_connect_timeout)
            mViewBinding.flBottom.setVisible()
        }
    }

    /**
     * No caller here passes lanIpAddress, so WebSocketManager always gets null from this screen.
     */
    fun connectWebSocket(lanIpAddress: String? = null) {
        CameraInfoManager.updateCameraInfo(cameraDeviceInfo)
        WebSocketManager.connect(lanIpAddress = lanIpAddress)
    }

    override fun onBackPressed() {
        closeWithAnimation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        when (event) {
            is CameraConnectedEvent -> {
                // A manual close, a used-up retry or code 403 ends in the fail view; any other
                // code triggers the single retry.
                if (WebSocketManager.isManuallyClose() || retryAllowed.not() || event.code == 403) {
                    showConnectFailView()
                } else {
                    lifecycleScope.launch {
                        // 延迟后重新连接
                        delay(2100)
                        startConnecting()
                    }
                    // Set right after launching, before the 2100 ms wait ends, so a second event
                    // during the wait goes straight to the fail view.
                    retryAllowed = false
                }
            }

            CameraRegisteredEvent -> {
                // 连接成功
                finish()
                // The sport type comes from the current league when there is one, otherwise from
                // the current team.
                var gameSportType: Int? = null
                if (LeaguePermissions.hasCurrentLeague()) {
                    gameSportType = LeaguePermissions.currentLeague?.gameSportType
                } else {
                    gameSportType = UserManager.getCurrentTeam()?.gameSportType
                }
                // For sport type 2 the key is show_camera_success_game_sport_key2; a null type
                // gives show_camera_success_game_sport_keynull.
                val showed = SpUtils.getBoolean(
                    "show_camera_success_game_sport_key${gameSportType}"
                )
                if (showed != true) {
                    // 弹出连接成功引导弹框
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(300)
                        val topActivity = ActivityStack.getInstance()?.currentActivity()
                        topActivity?.let {
                            if (it is FragmentActivity) {
                                val cameraConnectSuccessGuideDialog =
                                    CameraConnectSuccessGuideDialog.newInstance(gameSportType)
                                cameraConnectSuccessGuideDialog.show(it.supportFragmentManager)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Clears WifiConnectUtil state on every destroy, whether the screen was closed or the
        // connection succeeded.
        WifiConnectUtil.clearState()
        super.onDestroy()
    }

    override fun createImmersionBar(): ImmersionBar {
        return super.createImmersionBar().statusBarColor(android.R.color.transparent)
    }
}
