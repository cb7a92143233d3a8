/*
 * Lets the user manage the camera's network: it turns the camera's Wi-Fi on and off, lists scanned
 * and saved networks, connects the camera to one of them, and shows whether Wi-Fi, SIM or wired is
 * in use. User actions become intents sent to the view model. Results come back through
 * onViewModelState and go to one handler per state type, while EventBus camera events trigger
 * rescans, status refreshes and a reconnect of the phone. connectWifi sets connectType and
 * selectedWifi, markConnectingWifi flags the chosen row, and resetConnectState clears both when a
 * result or a connected event arrives. While a connect is pending, list taps are ignored.
 */
package com.callevex.trac.camera.activity.camera.camerawifi.scan

import android.graphics.drawable.LevelListDrawable
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.callevex.common.base.dialog.ActivityCallback
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.camerawifi.scan.CameraWifiScanViewModel.CameraWifiScanIntent
import com.callevex.trac.camera.activity.camera.camerawifi.scan.CameraWifiScanViewModel.CameraWifiScanState
import com.callevex.trac.camera.bean.camera.CameraNetworkStatusBean
import com.callevex.trac.camera.bean.camera.CameraSimNetworkStatusBean
import com.callevex.trac.camera.bean.camera.CameraWifiInfoBean
import com.callevex.trac.camera.databinding.ActivityCameraScanBinding
import com.callevex.trac.camera.dialog.CameraConnectWifiDialog
import com.callevex.trac.camera.dialog.CustomLoadingDialog
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.websocket.DispatchWebSocketMessageManager
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest
import com.callevex.trac.camera.websocket.response.CameraWifiListResponse
import com.callevex.trac.camera.wifi.WifiConnectUtil
import com.callevex.trac.camera.wifi.WifiUtilInstance
import app.event.CameraConnectedEvent
import app.event.CameraEvent
import app.event.CameraNetworkStatusEvent
import app.event.CameraRegisteredEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.callevex.common.utils.Logger
import com.callevex.trac.camera.manager.CameraInfoManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ARouter opens this screen by this path; the optional Boolean extra "bool_key" changes how
 * reconnecting and exiting behave.
 */
@Route(path = "/camera/camera_wifi_scan_activity")
class CameraWifiScanActivity :
    BaseViewModelActivity<ActivityCameraScanBinding, CameraWifiScanViewModel, CameraWifiScanState>() {

    /**
     * Filled from the response's searchwifi entries, sorted strongest first and with duplicate
     * SSIDs removed.
     */
    private val wifiListAdapter = WifiListAdapter(false) //添加wifi设备
    /**
     * Filled from the response's existwifi entries; connectedWifi picks the active network from
     * this list.
     */
    private val connectedWifiAdapter = WifiListAdapter(true) //已添加的wifi设备

    /**
     * Lets updateWifiSwitchUi seed the list from the cached DispatchWebSocketMessageManager
     * response only the first time the switch is seen on.
     */
    private var firstListLoad = true //是否为首次加载wifi列表
    private var connecting = false //是否正在连接wifi中

    private var simStatus: CameraSimNetworkStatusBean? = null
    private var selectedWifi: CameraWifiInfoBean? = null
    /**
     * Null means no connect is pending. Otherwise it holds the TYPE_* constant for where the
     * pending connect came from, which decides which adapter row is flagged and cleared.
     */
    private var connectType: Int? = null
    private var connectDialog: CameraConnectWifiDialog? = null
    /**
     * Null means the state is unknown, and the switch click then does nothing; it can become null
     * when the view model reports a null wifiEnable.
     */
    private var wifiSwitchOn: Boolean? = false
    private var addWifiLoadingDialog: CustomLoadingDialog? = null

    /**
     * The first saved network whose connected flag is 1; when none matches, the "wifi" branch of
     * refreshNetworkStatus hides the current-network row.
     */
    private val connectedWifi: CameraWifiInfoBean?
        get() = connectedWifiAdapter.data.firstOrNull { it?.connected == 1 }

    /**
     * Read once, on first use. A value of true turns retryConnect into a no-op and makes exitPage
     * close the WebSocket.
     */
    private val boolExtra: Boolean? by lazy {
        intent.extras?.get("bool_key") as? Boolean
    }

    /**
     * TYPE_ADD_WIFI connects have no list row, so markConnectingWifi and clearConnectingState do
     * nothing for them and the loading dialog is shown instead.
     */
    companion object {
        const val TYPE_ADD_WIFI = 0
        const val TYPE_CONNECTED_WIFI = 1
        const val TYPE_SEARCH_WIFI = 2
    }

    /**
     * Needed so that onCameraEvent is registered to receive CameraEvent posts.
     */
    override fun useEventBus(): Boolean = true

    override fun isTitleBarEnabled(): Boolean = true

    override fun initView() {
        getTitleView()?.setLeftOnClickListener { exitPage() }

        wifiListAdapter.setOnItemClickListener(this::handleAdapterClick)
        connectedWifiAdapter.setOnItemClickListener(this::handleConnectedAdapterClick)

        // Sends the inverted current value; the icon changes only when the ChangeWifiSwitch state
        // comes back. The LAN socket is closed because the camera's network is about to change.
        requireBinding().ivWifiSwitch.setDebouncedClickListener {
            wifiSwitchOn?.let {
                viewModel.sendIntentEvent(
                    this,
                    CameraWifiScanIntent.ChangeWifiSwitch(!it)
                )
                closeLanWebSocket()
            }
        }

        requireBinding().llAddWifi.setDebouncedClickListener {
            // The add dialog starts with no preselected network. Its callback keeps the loading
            // dialog in addWifiLoadingDialog so that resetConnectState can dismiss it once the
            // result arrives.
            this.connectDialog = CameraConnectWifiDialog.newInstance(null, true).apply {
                callback = { wifiInfo ->
                    val loadingDialog = CustomLoadingDialog.newInstance(
                        this@CameraWifiScanActivity.getString(R.string.camera_network_add_network)
                    )
                    addWifiLoadingDialog = loadingDialog // 保存引用以便外部关闭
                    loadingDialog.showDialog(this@CameraWifiScanActivity.supportFragmentManager)
                    connectWifi(wifiInfo, TYPE_ADD_WIFI)
                }
            }
            connectDialog?.show(supportFragmentManager)
        }

    }

    /**
     * The adapters are attached before the initial intents go out, so list results that arrive
     * later have a target.
     */
    override fun initData() {
        getTitleView()?.setTitleRes(R.string.camera_network_setting_activity_title)
        initRecyclerView()
        initLoadingAnimation()
        sendInitialIntents()

        showAttentionToast()

        refreshNetworkStatus()
    }

    /**
     * An animated PNG from assets, shown in ivScanLoading while a scan request is pending.
     */
    private fun initLoadingAnimation() {
        val apngAssetSource =
            AssetStreamLoader(this, "apng/icon_special_black_loading.png")
        val animationDecoder = APNGDrawable(apngAssetSource)
        requireBinding().ivScanLoading.setImageDrawable(animationDecoder)
    }

    /**
     * The results return as GetWifiSwitchStatus and GetSimNetworkStatus; both handlers then keep
     * their own refresh cycles going.
     */
    private fun sendInitialIntents() {
        viewModel.sendIntentEvent(this, CameraWifiScanIntent.GetWirelessNetworkStatusIntent)
        viewModel.sendIntentEvent(this, CameraWifiScanIntent.GetMobileRssiLevelIntent)
    }


    private fun initRecyclerView() {
        requireBinding().rvWifiList.adapter = wifiListAdapter
        requireBinding().rvCameraConnectedWifi.adapter = connectedWifiAdapter
    }

    /**
     * Joins the phone to the Wi-Fi whose SSID equals the stored device name, then opens the
     * WebSocket. If the phone is already on that SSID, only the socket is opened. A first failed
     * attempt (isFirstConnect true) calls itself once with false, so there are at most two
     * attempts.
     */
    private fun retryConnect(isFirstConnect: Boolean) {
        //携带 bool_key=true 打开时不进行重连
        if(boolExtra == true){
            return
        }

        val bean = CameraInfoManager.getDeviceInfo()
        if (bean != null) {
            // lifecycleScope cancels the pending delay and the connect if the activity is
            // destroyed within the 5 seconds.
            lifecycleScope.launch {
                delay(5000) // 延迟 5 秒

                this@CameraWifiScanActivity.dismissLoading()

                // 更新状态：开始连接
                connecting = true

                if (WifiUtilInstance.getInstance().getCurrentSsid() == bean.name) {
                    // 已连接 Wi-Fi，直接连 WebSocket
                    WebSocketManager.connect()
                } else {
                    WifiConnectUtil.connect(
                        this@CameraWifiScanActivity,
                        bean,
                        object : WifiConnectUtil.ConnectStateListener {
                            override fun onFailed() {
                                // Wi-Fi 连接失败
                                dismissLoading()
                                // Passing false here stops further retries after a second failure.
                                if (isFirstConnect) retryConnect(false)

                                // 重置连接状态
                                connecting = false
                            }

                            override fun onConnected(ssid: String) {
                                // Wi-Fi 连接成功，连接 WebSocket
                                WebSocketManager.connect()
                                dismissLoading()

                                // 重置连接状态
                                connecting = false
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Sends the "obtain network status" request over the WebSocket and clears WifiConnectUtil's
     * state before the activity is torn down.
     */
    override fun onDestroy() {
        val cameraRequest = BaseCameraRequest("obtain network status")
        WebSocketManager.sendMessage(cameraRequest.tDataEncryptToJsonString())
        WifiConnectUtil.clearState()
        super.onDestroy()
    }

    // -------------------------------------
    // -------------------------------------

    private fun handleAdapterClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Any pending connect blocks new selections until resetConnectState sets connectType back
        // to null.
        if (connectType != null) return
        val item = wifiListAdapter.data[position]
        item?.let { wifiInfo ->
            when (wifiInfo.encType) {
                0 -> connectWifi(wifiInfo, TYPE_SEARCH_WIFI)
                else -> {
                    // The previous dialog is dismissed so that at most one connect dialog is
                    // referenced and shown.
                    connectDialog?.dismissDialog()
                    connectDialog = CameraConnectWifiDialog.newInstance(wifiInfo).apply {
                        callback = { wifiInfo ->
                            if (connectType == null) {
                                connectWifi(wifiInfo, TYPE_SEARCH_WIFI)
                            }
                        }
                    }
                    connectDialog?.show(supportFragmentManager)
                }
            }
        }
    }

    private fun handleConnectedAdapterClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = connectedWifiAdapter.data[position]
        if (item != null) {
            // Only saved networks that are not already the active one can be selected, and only
            // while no connect is pending.
            if (connectType == null && item.connected != 1) {
                connectWifi(item, TYPE_CONNECTED_WIFI)
            }
        }
    }

    // -------------------------------------
    // -------------------------------------

    private fun startScan() { //扫描wifi
        // The spinner stays visible until handleWifiList receives a scan result.
        requireBinding().ivScanLoading.setVisible()

        viewModel.sendIntentEvent(this, CameraWifiScanIntent.GetWifiAroundIntent)
        Logger.d("CameraWifiScanActivity startScan")
    }

    /**
     * StartConnectWifi needs no UI change here, since connectWifi has already flagged the row.
     */
    override fun onViewModelState(state: CameraWifiScanState) {
        when (state) {
            is CameraWifiScanState.GetWifiSwitchStatus -> handleWifiSwitchStatus(state)
            is CameraWifiScanState.GetSimNetworkStatus -> handleSimStatus(state)
            is CameraWifiScanState.GetScanWifiList -> handleWifiList(state)
            is CameraWifiScanState.ConnectWifiResult -> handleConnectResult(state)
            is CameraWifiScanState.ChangeWifiSwitch -> handleSwitchChange(state)
            is CameraWifiScanState.StartConnectWifi -> {}
        }
    }

    private fun handleWifiSwitchStatus(state: CameraWifiScanState.GetWifiSwitchStatus) {
        wifiSwitchOn = state.wifiEnable
        updateWifiSwitchUi()
    }

    /**
     * Each SIM result schedules the next GetMobileRssiLevelIntent 20 seconds later, so polling
     * continues for as long as results arrive and the lifecycle is alive. A null rssi_level is
     * treated as 0.
     */
    private fun handleSimStatus(state: CameraWifiScanState.GetSimNetworkStatus) {
        simStatus = state.simBean

        // 更新 UI 信号图标和运营商信息
        val simIcon = requireBinding().ivOperateStrongLevel.drawable as LevelListDrawable
        simIcon.level = FormatUtils.getSignalLevel(simStatus?.rssi_level ?: 0)
        requireBinding().tvOperatorName.text = simStatus?.provider

        // 20 秒后刷新信号
        lifecycleScope.launch {
            delay(20_000)
            viewModel.sendIntentEvent(this@CameraWifiScanActivity, CameraWifiScanIntent.GetMobileRssiLevelIntent)
        }
        refreshNetworkStatus()
    }

    /**
     * The spinner is hidden for every result, but the list changes only when code is 0. When
     * isRequestScan is set, a new scan starts 10 seconds later, but only if the switch is still on
     * at that moment.
     */
    private fun handleWifiList(state: CameraWifiScanState.GetScanWifiList) {
        requireBinding().ivScanLoading.setGone()

        if (state.code == 0) {
            refreshWifiList(state.cameraWifiListResponse)
        }

        if (state.isRequestScan) {
            lifecycleScope.launch {
                delay(10000)
                if (wifiSwitchOn == true) startScan()
            }
        }
    }

    private fun handleConnectResult(state: CameraWifiScanState.ConnectWifiResult) {
        // Code 0 is success and shows no toast, 2 means timeout, and any other code is reported as
        // a wrong SSID or password. The connect state is reset in every case.
        when (state.code) {
            2 -> showTypedToastResource(
                R.string.camera_network_connect_timeout,
                CustomToastUtil.Type.ERROR
            )

            0 -> Unit
            else -> showTypedToastResource(
                R.string.camera_network_ssid_or_password_wrong,
                CustomToastUtil.Type.ERROR
            )
        }
        resetConnectState()
    }

    private fun handleSwitchChange(state: CameraWifiScanState.ChangeWifiSwitch) {
        wifiSwitchOn = state.result
        updateWifiSwitchUi()
    }

    /**
     * Every switch-on result starts a scan. On the first one, the cached list is shown first so
     * that the screen is not empty while the scan runs.
     */
    private fun updateWifiSwitchUi() {
        if (wifiSwitchOn == true) {
            requireBinding().ivWifiSwitch.setImageResource(R.drawable.black_checkbox_select_icon)
            requireBinding().gpWifiList.setVisible()
            if (firstListLoad) {
                refreshWifiList(DispatchWebSocketMessageManager.wifiListResponse)
                firstListLoad = false
            }
            startScan()
        } else {
            requireBinding().ivWifiSwitch.setImageResource(R.drawable.black_checkbox_unselect_icon)
            requireBinding().gpWifiList.setGone()
            requireBinding().ivScanLoading.setGone()
        }
    }

    /**
     * The order matters: connectType must be set before markConnectingWifi runs, because it reads
     * connectType to choose the adapter.
     */
    private fun connectWifi(cameraWifiInfoBean: CameraWifiInfoBean, connectType: Int) {
        this@CameraWifiScanActivity.connectType = connectType
        selectedWifi = cameraWifiInfoBean
        viewModel.sendIntentEvent(this, CameraWifiScanIntent.ConnectWifi(cameraWifiInfoBean))
        if (connectType != TYPE_ADD_WIFI) {
            markConnectingWifi()
        }
        closeLanWebSocket()
    }

    /**
     * Finds the row by bssid and sets isConnecting on it; notifyDataSetChanged redraws the list so
     * the connecting indicator shows.
     */
    private fun markConnectingWifi() {
        val wifi = selectedWifi ?: return

        when (connectType) {
            TYPE_CONNECTED_WIFI -> {
                connectedWifiAdapter.data.firstOrNull { it?.bssid == wifi.bssid }?.isConnecting =
                    true
                connectedWifiAdapter.notifyDataSetChanged()
            }

            TYPE_SEARCH_WIFI -> {
                wifiListAdapter.data.firstOrNull { it?.bssid == wifi.bssid }?.isConnecting = true
                wifiListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Clears only the first flagged row, in the adapter picked by connectType. Pass false to skip
     * the redraw when a list refresh is expected anyway.
     */
    private fun clearConnectingState(refreshAdapter: Boolean) {
        when (connectType) {
            TYPE_SEARCH_WIFI -> {
                wifiListAdapter.data.firstOrNull { it?.isConnecting == true }?.isConnecting = false
                if (refreshAdapter) wifiListAdapter.notifyDataSetChanged()
            }

            TYPE_CONNECTED_WIFI -> {
                connectedWifiAdapter.data.firstOrNull { it?.isConnecting == true }?.isConnecting =
                    false
                if (refreshAdapter) connectedWifiAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * clearConnectingState has to run before connectType is set to null, otherwise its when
     * matches no branch and the row stays flagged.
     */
    private fun resetConnectState(refreshAdapter: Boolean = true) {
        clearConnectingState(refreshAdapter)
        connectType = null
        selectedWifi = null
        addWifiLoadingDialog?.dismissDialog()
    }

    /**
     * Each call replaces both adapters' data with new beans, so the pending connect flag has to be
     * set again on the row whose bssid matches selectedWifi. A null response leaves both lists as
     * they are.
     */
    fun refreshWifiList(cameraWifiListResponse: CameraWifiListResponse?) {
        cameraWifiListResponse?.let { response ->
            // 已连接 Wi-Fi 列表处理
            response.existwifi
                ?.mapNotNull { it }
                ?.toMutableList()
                ?.apply {
                    if(connectType == TYPE_CONNECTED_WIFI){
                        find { it.bssid == selectedWifi?.bssid }?.isConnecting = true
                    }
                }
                .let { connectedWifiAdapter.setList(it) }

            // 可用 Wi-Fi 排序（根据 RSSI 信号质量）
            response.searchwifi
                ?.takeIf { it.size > 1 }
                ?.sortWith(RssiQualityComparator())

            // 去重处理（通过 SSID）
            val uniqueList = ArrayList<CameraWifiInfoBean>()
            // Keeps the first entry for each SSID, which after sorting is the strongest. For
            // example, "Home" at 80 followed by "Home" at 40 keeps only the entry at 80; null
            // entries are dropped.
            response.searchwifi?.forEach { wifi ->

                val alreadyExists = uniqueList.any { it.ssid == wifi?.ssid }
                if (wifi != null && !alreadyExists) {
                    uniqueList.add(wifi)
                }
            }

            if(connectType == TYPE_SEARCH_WIFI){
                uniqueList.find { it.bssid == selectedWifi?.bssid }?.isConnecting = true
            }


            // 设置到适配器
            wifiListAdapter.setList(uniqueList.toMutableList())
        }

        // Runs after the adapters are updated, because connectedWifi reads the new saved list.
        refreshNetworkStatus()
    }

    /**
     * Wi-Fi RSSI 信号质量排序比较器（从强到弱）
     */
    class RssiQualityComparator : Comparator<CameraWifiInfoBean?> {
        /**
         * The arguments are swapped to give descending order: qualities 70 and 30 give
         * compareValues(30, 70) < 0, so 70 sorts first. compareValues ranks null lowest, so
         * entries with a null rssiQuality end up last.
         */
        override fun compare(o1: CameraWifiInfoBean?, o2: CameraWifiInfoBean?): Int {
            return compareValues(o2?.rssiQuality, o1?.rssiQuality)
        }
    }

    /**
     * A screen opened with bool_key true also closes the WebSocket when it is left.
     */
    private fun exitPage() {
        if (boolExtra == true) {
            WebSocketManager.close()
        }
        finish()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back presses go through exitPage so that the same close rule applies as for the title
        // bar's back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showAttentionToast() = showTypedToastResource(R.string.camera_network_setup_camera_wifi_attentional_cueing, CustomToastUtil.Type.QUESTION)


    /**
     * 关闭局域网Websocket连接，需要清空本地ip地址
     */
    private fun closeLanWebSocket() {
        if (WebSocketManager.hasIp()) {
            val cameraDeviceInfo = CameraInfoManager.getDeviceInfo()
            cameraDeviceInfo?.localIpAddress = null
            showAttentionToast()
            GlobalScope.launch {
                delay(3000)
                WebSocketManager.close()
            }
        }
    }

    /**
     * Delivered on the main thread, so the handlers can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        when (event) {
            is CameraRegisteredEvent -> {
                if (wifiSwitchOn == true) {
                    startScan()
                }
            }

            is CameraNetworkStatusEvent -> {
                refreshNetworkStatus()
            }
            is CameraConnectedEvent -> {
                // The reconnect runs on its own delayed coroutine. The reset skips the redraw
                // because the connect result or the next list refresh redraws the rows.
                retryConnect(true)

                resetConnectState(false)
            }
        }
    }

    /**
     * Reads the cached status from CameraInfoManager. The "wifi" and "sim" branches need
     * connectedWifi or simStatus respectively, and hide the current-network row without them. A
     * null status hides the row and leaves the other sections unchanged.
     */
    private fun refreshNetworkStatus() {
        with(requireBinding()) {
            val networkStatus = CameraInfoManager.getNetworkStatus()
            if (networkStatus != null) {

                // star----有线网
                updateWiredState(networkStatus)
                // end----有线网


                var currentState: String? = null
                when (networkStatus.using) {
                    "wifi" -> {
                        connectedWifi?.let { wifiInfo ->
                            currentState = networkStatus.using
                            tvCurrentUseNetworkName.text = wifiInfo.ssid
                            llCurrentUseNetwork.setVisible()

                            if (networkStatus.connectivity) {
                                // setImageResource replaces the drawable, so the level is applied
                                // afterwards to the new LevelListDrawable.
                                ivCurrentWifiCameraWifiSignalValue.setImageResource(R.drawable.lv_list_black_wifi_signal_level)
                            } else {
                                ivCurrentWifiCameraWifiSignalValue.setImageResource(R.drawable.lv_list_black_wifi_no_signal_level)
                            }

                            val wifiIcon =
                                ivCurrentWifiCameraWifiSignalValue.drawable as LevelListDrawable
                            wifiIcon.level = FormatUtils.getSignalLevel(
                                connectedWifi?.rssiQuality ?: 0
                            )

                            if (wifiInfo.encType != 0) {
                                ivCurrentWifiLockState.setVisible()
                            } else {
                                ivCurrentWifiLockState.setGone()
                            }

                            // The click listener captures this particular wifiInfo and passes it
                            // to the info screen under "wifi_info_bean".
                            llCurrentUseNetwork.setOnClickListener {
                                RouteNavigator.navigate(
                                    "/camera/camera_wifi_info_activity",
                                    "wifi_info_bean",
                                    wifiInfo
                                )
                            }
                        } ?: llCurrentUseNetwork.setGone()
                    }

                    "sim" -> {
                        simStatus?.let { simInfo ->
                            currentState = networkStatus.using
                            tvCurrentUseNetworkName.setText(R.string.camera_network_four_network)
                            llCurrentUseNetwork.setVisible()

                            if (networkStatus.connectivity) {
                                ivCurrentUseOperateStrongLevel.setImageResource(R.drawable.lv_list_black_sim_signal_level)
                            } else {
                                ivCurrentUseOperateStrongLevel.setImageResource(R.drawable.lv_list_black_sim_no_signal_level)
                            }

                            val simIcon =
                                ivCurrentUseOperateStrongLevel.drawable as LevelListDrawable
                            simIcon.level =
                                FormatUtils.getSignalLevel(simInfo.rssi_level ?: 0)
                            tvCurrentUseOperatorName.text = simInfo.provider
                        } ?: llCurrentUseNetwork.setGone()
                    }

                    "wired" -> {
                        currentState = networkStatus.using
                        tvCurrentUseNetworkName.setText(R.string.camera_network_wired_network)
                        llCurrentUseNetwork.setVisible()

                        if (networkStatus.connectivity) {
                            ivCurrentUseWiredState.setImageResource(R.drawable.wifi_list_wired_network)
                        } else {
                            ivCurrentUseWiredState.setImageResource(R.drawable.wifi_list_wired_no_network)
                        }
                    }

                    else -> {
                        llCurrentUseNetwork.setGone()
                    }
                }

                // star----联网顺序
                llSimNetworkRoot.setVisibleIf(networkStatus.using != "sim")
                // Together with the line above, this hides a SIM or wired entry in the ordering
                // list while that network is the one in use.
                llWiredNetworkRoot.setVisibleIf(networkStatus.using != "wired")
                // end----联网顺序

                llCurrentUseWifi.setVisibleIf(currentState == "wifi")
                // currentState stays null when the wifi or sim branch had no data, which hides all
                // three sub-rows.
                llCurrentUseSim.setVisibleIf(currentState == "sim")
                llCurrentUseWired.setVisibleIf(currentState == "wired")

            } else {
                llCurrentUseNetwork.setGone()
            }

        }
    }

    /**
     * The wired icon follows networkStatus.wired whichever network is in use, unlike
     * ivCurrentUseWiredState, which follows connectivity.
     */
    private fun updateWiredState(networkStatus: CameraNetworkStatusBean) {
        with(requireBinding()) {
            //有线状态
            if (networkStatus.wired) {
                // 网络连接到了
                ivWiredState.setImageResource(R.drawable.wifi_list_wired_network)
            } else {
                // 网络未连接到
                ivWiredState.setImageResource(R.drawable.wifi_list_wired_no_network)
            }

        }
    }
}
