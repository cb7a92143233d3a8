/*
 * Connects the phone to a camera either over the current LAN or by joining the camera's own Wi-Fi
 * access point. `connect` tries the LAN first only when it has an activity, the LAN flag is off, a
 * BSSID is readable and the camera has a local IP; it pings that IP and, on success, opens the
 * WebSocket by IP. Otherwise `startConnectWifi` requests the camera network through one shared
 * `networkCallback`. That callback stores the network, saves the BSSID for the SSID, and notifies
 * the listener or schedules retries. EventBus camera events set and clear `useLanNetwork`, and
 * `bindNetwork` has an effect only after `onAvailable` has stored a network.
 */
package com.callevex.trac.camera.wifi

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.MacAddress
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.event.CameraConnectedEvent
import app.event.CameraEvent
import app.event.CameraRegisteredEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.callevex.trac.camera.manager.CameraInfoManager
import com.callevex.common.utils.NetworkUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.bean.CameraDeviceInfoBean
import com.callevex.trac.camera.room.MyDataBase
import com.callevex.trac.camera.room.table.CameraWifiInfoTable
import com.callevex.trac.camera.websocket.WebSocketManager
import app.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.callevex.common.utils.Logger
import org.greenrobot.eventbus.ThreadMode

object WifiConnectUtil {

    /**
     * When true, `connect` skips the LAN ping and joins the camera access point directly; it is
     * cleared when a different activity class calls `connect` or when a `CameraRegisteredEvent`
     * arrives.
     */
    private var useLanNetwork: Boolean = false

    private var listener: ConnectStateListener? = null

    private var connectivityManager: ConnectivityManager? = null

    private var deviceInfo: CameraDeviceInfoBean? = null

    /**
     * Simple class name of the activity that last called `connect`; a change of activity resets
     * the LAN preference.
     */
    private var activityName: String? = null

    private var network: Network? = null

    /**
     * Counts consecutive `onUnavailable` calls; it is reset by `onAvailable` or once failure has
     * been reported.
     */
    private var failCount = 0

    /**
     * Counts `onLost` calls and is never reset on success, so losses accumulate across
     * connections.
     */
    private var lostCount = 0

    private var lastFailTime = 0L

    /**
     * Lets `onAvailable` ignore a second availability that arrives within 2000 ms of the last one
     * it reported.
     */
    private var lastConnectTime = 0L

    /**
     * Kept so that a later `onUnavailable` or `clearState` can cancel a pending retry, which stops
     * retries from stacking up.
     */
    private var retryRunnable: Runnable? = null

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * A single lazily created callback is passed to every `requestNetwork` call and is the same
     * instance `disconnect` unregisters.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                deviceInfo?.let { deviceInfo ->
                    val context = AppConfig.getApplication()
                    // Reset before the 2 s guard, so even an availability that is not reported
                    // still counts as success for retry purposes.
                    failCount = 0
                    this@WifiConnectUtil.network = network
                    Logger.d(
                        "WifiConnectUtil connect onAvailable ${getWifiBssid(context)} ${
                            WifiUtilInstance.getInstance().getCurrentSsid()
                        }"
                    )
                    // Example: a report at 9000 ms followed by a callback at 10000 ms gives 1000 <
                    // 2000, so it returns without storing or notifying, although `network` was
                    // already updated.
                    if (TimeUtil.currentTimeMillis() - lastConnectTime < 2000) {
                        return
                    }
                    // Saves the current BSSID under this SSID so the next request pins that access
                    // point.
                    storeWifiInfo(context, deviceInfo.name ?: "")
                    CameraInfoManager.updateCameraInfo(this@WifiConnectUtil.deviceInfo)
                    listener?.onConnected(deviceInfo.name ?: "")
                    lastConnectTime = TimeUtil.currentTimeMillis()
                }
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                Logger.d("WifiConnectUtil connect onCapabilitiesChanged")
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                super.onLosing(network, maxMsToLive)
                Logger.d("WifiConnectUtil connect onLosing")
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                this@WifiConnectUtil.network = null
                lostCount++

                if (lostCount > 5) {
                    MyDataBase.getDatabase(AppConfig.getApplication()).getCameraWifiInfoDao().clearAll()
                    lostCount = 0
                }
                Logger.d("WifiConnectUtil connect onLost")
            }

            override fun onUnavailable() {
                super.onUnavailable()
                failCount++
                network = null
                // Cancels any earlier pending retry before deciding whether to schedule a new one.
                if (retryRunnable != null) {
                    mainHandler.removeCallbacks(retryRunnable!!)
                }
                // Example: the fifth consecutive call makes `failCount` 5 > 4, so it resets and
                // reports `onFailed`; calls one to four each schedule a retry 1000 ms later.
                if (failCount > 4) {
                    failCount = 0
                    listener?.onFailed()
                } else {
                    retryRunnable = Runnable {
                        retryConnectWifi()
                    }
                    mainHandler.postDelayed(retryRunnable!!, 1000)
                }
                lastFailTime = TimeUtil.currentTimeMillis()
                Logger.d("WifiConnectUtil connect onUnavailable $failCount")
            }
        }
    }

    init {
        // Registering in `init` means events arrive once the object is first touched; handlers run
        // on the main thread.
        EventBus.getDefault().register(WifiConnectUtil)
    }

    private fun startConnectWifi() {
        val password = buildPassword(deviceInfo?.serialNumber)
        Logger.i("WifiConnectUtil startConnectWifi")
        // Below API 29 nothing is requested and the listener is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val ssid = deviceInfo?.name ?: ""

            val context = AppConfig.getApplication()

            val specifier =
                WifiNetworkSpecifier
                    .Builder()
                    .setSsid(ssid)
                    .setWpa2Passphrase(password)

            // If a BSSID was saved for this SSID, the request is restricted to that access point.
            MyDataBase.getDatabase(context).getCameraWifiInfoDao().findBySsid(ssid)?.let { info ->
                specifier.setBssid(MacAddress.fromString(info.bssid))
            }

            val specifierBuilt = specifier.build()

            // Removing the internet capability lets a camera access point without internet match
            // the request.
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifierBuilt)
                .build()

            connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // If nothing matches within 10000 ms, `onUnavailable` fires and drives the retry
            // logic.
            connectivityManager?.requestNetwork(request, networkCallback, 10000)
        }
    }


    fun connect(
        fragmentActivity: FragmentActivity? = null,
        deviceInfoBean: CameraDeviceInfoBean,
        onConnectStateListener: ConnectStateListener?,
    ) {
        val activityClassName = fragmentActivity?.javaClass?.simpleName
        // Retries pass no activity, so they keep the flag as it is, and the LAN branch below
        // cannot run for them.
        if (fragmentActivity != null && this.activityName != activityClassName) {
            useLanNetwork = false
        }
        this.activityName = activityClassName
        this.deviceInfo = deviceInfoBean
        this.listener = onConnectStateListener
        // Only checked for null here, as a sign that Wi-Fi connection info is present.
        val bssid = getWifiBssid(AppConfig.getApplication())

        val localIpAddress = deviceInfo?.localIpAddress
        // else 这段代码应该不是局域网通信
        if (fragmentActivity != null &&
            !useLanNetwork &&
            bssid != null &&
            localIpAddress != null
        ) {
            Logger.d("WifiConnectUtil isSameNetwork use lan network")
            // The ping runs off the main thread in the activity's lifecycle scope; if the activity
            // is destroyed first, neither branch below runs.
            fragmentActivity.lifecycleScope.launch(Dispatchers.Default) {
                val ping = async {
                    NetworkUtils.ping(localIpAddress)
                }.await()

                withContext(Dispatchers.Main) {
                    if (ping) {
                        Logger.d("WifiConnectUtil isSameNetwork ping success")
                        CameraInfoManager.updateCameraInfo(deviceInfo)
                        WebSocketManager.connect(
                            lanIpAddress = localIpAddress
                        )
                    } else {
                        Logger.d("WifiConnectUtil isSameNetwork ping fail $localIpAddress")
                        // A failed ping falls back to joining the camera access point.
                        startConnectWifi()
                    }
                }
            }
        } else {
            startConnectWifi()
        }
    }

    /**
     * Stops callbacks from reaching the old listener and cancels a pending retry, but leaves the
     * network request registered and the process binding in place.
     */
    fun clearState() {
        listener = null
        retryRunnable?.let {
            mainHandler.removeCallbacks(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        when (event) {
            is CameraConnectedEvent -> {
                // The LAN route counts only when the WebSocket holds an IP and was not closed by
                // hand.
                if (
                    WebSocketManager.hasIp() &&
                    !WebSocketManager.isManuallyClose()
                ) {
                    useLanNetwork = true
                }
            }

            is CameraRegisteredEvent -> {
                useLanNetwork = false
            }

            else -> {}
        }
    }

    private fun retryConnectWifi() {
        // Reuses the last camera and listener without an activity, so it always goes straight to
        // `startConnectWifi`.
        deviceInfo?.let { connect(deviceInfoBean = it, onConnectStateListener = listener) }
    }

    /**
     * Base64 of the serial bytes in the platform default charset, cut to 8 characters. Example: a
     * 4-byte serial gives 8 characters kept whole, a 12-byte serial gives 16 cut to 8, and a
     * 3-byte serial gives 4 returned as they are.
     */
    private fun buildPassword(serialNumber: String?): String {
        var password = serialNumber?.toByteArray()
        var basePassword = android.util.Base64.encodeToString(
            password,
            Base64.NO_WRAP
        )
        if (basePassword.length >= 8) {
            basePassword = basePassword.substring(0, 8)
        }
        return basePassword
    }

    /**
     * Insert-or-update keyed on SSID; nothing is stored when no BSSID can be read.
     */
    private fun storeWifiInfo(application: Application, ssid: String) {
        val bssid = getWifiBssid(application)
        if (bssid != null) {
            val dao = MyDataBase.getDatabase(application).getCameraWifiInfoDao()
            val info = dao.findBySsid(ssid)
            if (info == null) {
                dao.insert(
                    CameraWifiInfoTable(
                        ssid = ssid,
                        bssid = bssid
                    )
                )
            } else {
                info.bssid = bssid
                dao.update(info)
            }
        }
    }

    private fun getWifiBssid(context: Context): String? {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        return wifiInfo.bssid
    }

    /**
     * Routes all of the process's traffic through the camera network; it is a no-op before
     * `onAvailable` and after `onLost` clears `network`.
     */
    fun bindNetwork() {
        network?.let {
            connectivityManager?.bindProcessToNetwork(it)
        }
    }

    fun unbindNetwork() {
        connectivityManager?.bindProcessToNetwork(null)
    }

    /**
     * Unbinds first and then unregisters the shared callback; the stored `network` field is left
     * as it is.
     */
    fun disconnect() {
        unbindNetwork()
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

    /**
     * `onConnected` receives the camera name used as the SSID, and `onFailed` follows five
     * consecutive unavailable results.
     */
    interface ConnectStateListener {
        fun onConnected(ssid: String)
        fun onFailed()
    }
}
