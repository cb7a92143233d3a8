/*
 * Keeps one WebSocket link to a camera on the local Wi-Fi network, along with the periodic status
 * requests sent over it. connect asks the ConnectivityManager for a Wi-Fi network, builds an
 * OkHttp client bound to that network, and opens the socket with socketListener. onOpen stores the
 * socket, sends a one-time registration and starts a one-second timer that polls power,
 * temperature and charging status. Each send arms a 40-second coroutine watchdog that any incoming
 * text cancels. When the watchdog fires, or the socket fails or closes, disconnectOperate clears
 * all state and posts a CameraConnectedEvent.
 */
package com.callevex.trac.camera.websocket

import com.callevex.trac.camera.manager.UserManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.callevex.common.utils.DeviceInfo
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.jni.DataKeyEngine
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.websocket.request.CameraRegisterRequest
import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest
import com.callevex.trac.camera.wifi.WifiConnectUtil
import com.callevex.trac.camera.wifi.WifiUtilInstance
import app.config.AppConfig
import app.config.AppContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.event.CameraConnectedEvent
import org.greenrobot.eventbus.EventBus
import java.net.InetAddress
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import com.callevex.common.utils.Logger
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

object WebSocketManager {
    /**
     * When the last socket open was requested; onAvailable uses it to drop retry callbacks that
     * come within 2 seconds.
     */
    private var connectTime: Long = 0
    private var timer: Timer? = null
    private var webSocket: WebSocket? = null
    /**
     * Last time sendInfoMsg ran. release resets it to 0, so the timer's first tick after a
     * reconnect sends at once.
     */
    private var lastInfoMsgTime = 0L
    private var lastTemperatureMsgTime = 0L
    /**
     * Lets registerMsg send only once per connection; release clears it.
     */
    private var isRegister = false
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var connectivityManager: ConnectivityManager? = null
    private var count = 0
    /**
     * LAN address given to connect. When it is null, getIp falls back to the native lookup.
     */
    private var ip: String? = null
    private var mainScope: CoroutineScope? = null
    /**
     * Watchdog coroutine started by sendMessage; it is read and cancelled under the object's lock.
     */
    private var job: Job? = null
    /**
     * Set by close() and read by disconnectOperate to mark the disconnect event as manual; onOpen
     * and disconnectOperate clear it.
     */
    private var manuallyClose = false
    /**
     * Socket dropped by the last disconnectOperate. Listener callbacks from it are ignored so that
     * one disconnect is not handled twice.
     */
    private var releasedSocket: WebSocket? = null

    fun isManuallyClose() = manuallyClose

    /**
     * Creates a MainScope on first use and reuses it, so coroutines launched without a dispatcher
     * run on the main thread.
     */
    private fun getMainScope(): CoroutineScope {
        val scope = mainScope
        if (scope == null) {
            val newScope = MainScope()
            mainScope = newScope
            return newScope
        }
        return scope
    }

    /**
     * True from onOpen until release nulls the socket, so it tells that a socket was opened, not
     * that it still answers.
     */
    fun isConnect(): Boolean {
        return webSocket != null
    }

    fun hasIp(): Boolean {
        // True only when connect was given a non-empty LAN address; sendMessage arms the watchdog
        // only in that case.
        return ip != null && ip!!.isNotEmpty()
    }

    private fun getIp(): String {
        // Where the native library cannot load (off-device), the setting camera.host stands for it.
        return ip ?: try {
            DataKeyEngine.getCameraIpAddress()
        } catch (e: LinkageError) {
            System.getProperty("camera.host", "127.0.0.1")
        }
    }

    private fun buildUrl(): String {
        val ip = getIp()
        val currentInfo = UserManager.getUserInfo()
        return "ws://$ip:${System.getProperty("camera.port", "9009")}?userId=${currentInfo?.userId}&deviceId=${DeviceInfo.getDeviceId()}"
    }

    /**
     * streamtype is 0 only when isPanoramic is true; false and null both give 1.
     */
    fun buildPlaybackUrl(isPanoramic: Boolean?, startTime: Long, endTime: Long): String {
        val ip = getIp()
        return "rtsp://admin:RTSP_PASSWORD@$ip:554/stream/playback?streamtype=${if (isPanoramic == true) 0 else 1}&starttime=${startTime}&endtime=${endTime}"
    }

    fun buildRealtimeUrl(isPanoramic: Boolean?): String {
        val ip = getIp()
        return "rtsp://admin:RTSP_PASSWORD@$ip:554/stream/realtime?channel=1&streamtype=${if (isPanoramic == true) 0 else 1}"
    }

    /**
     * Looks up the service from the app context once and caches it for later callback
     * registration.
     */
    private fun getConnectivityManager(): ConnectivityManager? {
        return connectivityManager ?: (AppContextProvider.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?).also {
            connectivityManager = it
        }
    }


    /**
     * Callbacks arrive on OkHttp threads, not on the main thread.
     */
    private val socketListener = object : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            Logger.d("SocketManager connect onMessage onOpen")
            // The socket is stored only here, so isConnect and sendMessage see it only once it has
            // opened.
            this@WebSocketManager.webSocket = webSocket
            manuallyClose = false
            count=0
            // Registration is sent before the timer starts, so it is the first message on the
            // link; the timer stays idle until cameraRegister is set.
            registerMsg()
            startInterval()
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            Logger.d("SocketManager connect onMessage ByteString")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            try {
                Logger.d("SocketManager receive message : $text}")
                // Any text message counts as a sign of life and cancels the watchdog; the next
                // send arms a new one.
                DispatchWebSocketMessageManager.dispatchEvent(text)
                synchronized(this@WebSocketManager) {
                    job?.let {
                        it.cancel()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            val code = response?.code
            Logger.e("SocketManager  onFailure $t $code")
            if (webSocket === releasedSocket) {
                return
            }
            disconnectOperate(code)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Logger.e("SocketManager onClosed connect onClosed")
            if (webSocket === releasedSocket) {
                return
            }
            disconnectOperate(code)
        }
    }

    /**
     * A timer already running is kept. The timer ticks every second from the start, sends info
     * every 60 s and charging status every 5 s. On the first tick both last-times are 0, so both
     * sends go out at once.
     */
    private fun startInterval() {
        if (timer == null){
            timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        if (DispatchWebSocketMessageManager.cameraRegister == null) {
                            return
                        }
                        if (TimeUtil.currentTimeMillis() - lastInfoMsgTime >= 60 * 1000) {
                            sendInfoMsg()
                        }
                        if (TimeUtil.currentTimeMillis() - lastTemperatureMsgTime >= 5 * 1000) {
                            sendTemperatureMsg()
                        }
                    }
                }, 0, 1 * 1000)
            }
        }
    }

    /**
     * Sends two requests and restarts the 60-second clock. Because it is public, an outside call
     * also delays the timer's next info send.
     */
    fun sendInfoMsg() {
        sendMessage(BaseCameraRequest("obtain power information").tDataEncryptToJsonString())
        sendMessage(BaseCameraRequest("obtain temperature information").tDataEncryptToJsonString())
        lastInfoMsgTime = TimeUtil.currentTimeMillis()
    }

    /**
     * Sends the charging-status request and restarts the 5-second clock.
     */
    private fun sendTemperatureMsg() {
        sendMessage(BaseCameraRequest("obtain charging status").tDataEncryptToJsonString())
        lastTemperatureMsgTime = TimeUtil.currentTimeMillis()
    }


    /**
     * Returns false when there is no socket, null when msg is null, and otherwise OkHttp's send
     * result, which is false if the socket is closing or its queue is full.
     */
    fun sendMessage(msg: String?): Boolean? {
        Logger.d("SocketManager send message : $msg")
        if (webSocket == null) {
            return false
        }
        if (msg!=null){
            synchronized(this) {
                // Checked again under the lock because release may null the socket between the
                // first check and here.
                if (webSocket == null) {
                    return false
                }
                if (hasIp()) {
                    // A new watchdog is armed only if none is active, so repeated sends do not
                    // push the deadline out; the 40 seconds count from the first unanswered send.
                    if (job?.isActive != true) {
                        Logger.i("SocketManager send start disconnect timer")
                        // Disconnects unless a message arrives within 40 seconds
                        job = getMainScope().launch {
                            delay(2 * 20 * 1000L)
                            disconnectOperate(null)
                            Logger.i("SocketManager send disconnected")
                        }
                    }
                }
                return webSocket?.send(msg)
            }
        }
        return null
    }

    private fun registerMsg() {
        if (!isRegister) {
            sendMessage(CameraRegisterRequest(DeviceInfo.getDeviceId(), UserManager.getUserInfo()?.mobile,FormatUtils.generateRandomNumber()).tDataEncryptToJsonString())
            isRegister = true
        }
    }

    fun setManuallyClose(manuallyClose: Boolean) {
        this.manuallyClose = manuallyClose
    }

    /**
     * cancel() ends the socket at once; OkHttp then reports it through onFailure.
     */
    private fun release() {
        isRegister = false
        timer?.cancel()
        timer = null
        synchronized(this) {
            webSocket?.cancel()
            webSocket = null
            job?.let {
                it.cancel()
            }
        }
        lastInfoMsgTime = 0
        lastTemperatureMsgTime = 0
        DispatchWebSocketMessageManager.cameraRegister = null
        WifiConnectUtil.disconnect()
    }

    /**
     * The flag is set before release, so the disconnect event raised by the cancelled socket
     * carries isManually = true.
     */
    fun close() {
        manuallyClose = true
        release()
        Logger.d("SocketManager close:")
    }


    @SuppressLint("NewApi")
    fun connect(retryConnect: Boolean = false, lanIpAddress: String? = null) {
        this.ip = lanIpAddress
        val currentSSID = WifiUtilInstance.getInstance().getCurrentSsid(AppContextProvider.getContext())
        Logger.d("SocketManager start connect : ${buildUrl()} $currentSSID")
        val networkRequest = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
        // Only one request is kept pending; an older callback is removed before the new one
        // replaces it.
        networkCallback?.let {
            unregisterCallback(it)
        }
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                Logger.d("SocketManager requestNetwork : onAvailable")
                // With retryConnect, a network that comes up within 2 seconds of the last open is
                // ignored.
                if (retryConnect && TimeUtil.currentTimeMillis() - connectTime < 2 * 1000) {
                    return
                }
                // A callback that has since been replaced by a newer connect does nothing.
                if (networkCallback !== this) {
                    return
                }
                Logger.d("SocketManager real start connect")
                // Binding the socket factory and DNS to this network sends camera traffic over
                // Wi-Fi even when another network is the default.
                val client = OkHttpClient.Builder()
                    .socketFactory(network.socketFactory)
                    .dns(object : Dns {
                        override fun lookup(hostname: String): List<InetAddress> {
                            val inetAddresses = network.getAllByName(hostname)
                            return inetAddresses.toList()
                        }
                    })
                    .retryOnConnectionFailure(true)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build()

                val request = Request.Builder().url(buildUrl()).build()
                client.newWebSocket(request, socketListener)
                connectTime = TimeUtil.currentTimeMillis()
                // The callback is one-shot: after one open it unregisters, so later network
                // changes do not open further sockets.
                unregisterCallback(this)
                if (networkCallback === this) {
                    networkCallback = null
                }
            }

        }
        // networkCallback was just assigned above, so the !! cannot fail here.
        getConnectivityManager()?.requestNetwork(networkRequest, networkCallback!!)
    }

    /**
     * unregisterNetworkCallback throws IllegalArgumentException for a callback that is not
     * registered, and that case is ignored.
     */
    private fun unregisterCallback(callback: ConnectivityManager.NetworkCallback) {
        try {
            getConnectivityManager()?.unregisterNetworkCallback(callback)
        } catch (e: IllegalArgumentException) {
            // already unregistered
        }
    }

    /**
     * Runs on the IO dispatcher. The manual flag is read before release, and the event is posted
     * after state is cleared.
     */
    private fun disconnectOperate(code: Int?) {
        getMainScope().launch(Dispatchers.IO) {
            val isManually = isManuallyClose()
            // This disconnect is told below, so the released socket's own failure is not told
            // again. A manual close is told by that failure alone.
            releasedSocket = webSocket
            release()
            EventBus.getDefault().post(CameraConnectedEvent(code, isManually)) // 通知断开
            delay(200)
            Logger.i("SocketManager disconnectOperate ${WifiUtilInstance.getInstance().getConnectState()}")
            // Cleared after a 200 ms delay, so the next disconnect counts as unplanned unless
            // close() runs again.
            setManuallyClose(false)
        }
    }
}
