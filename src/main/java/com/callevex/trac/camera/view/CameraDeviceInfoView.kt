/*
 * Shows the camera's temperature, battery, charging state, network state and record or live time,
 * reading each value from CameraInfoManager. While registered on the default EventBus, camera
 * events trigger the matching update on the main thread. The attribute constructor and any attach
 * while unregistered both register and refresh. Detach unregisters and cancels the record timer.
 * Only the attribute constructor binds the network label and icon to open the Wi-Fi scan screen.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.inflater
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.CameraDeviceInfoViewBinding
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest
import app.event.CameraChargingEvent
import app.event.CameraEvent
import app.event.CameraNetworkStatusEvent
import app.event.CameraPowerChangeEvent
import app.event.CameraTemperatureChangeEvent
import java.util.Timer
import java.util.TimerTask
import com.callevex.trac.camera.manager.CameraInfoManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CameraDeviceInfoView : ConstraintLayout {

    /**
     * The binding is inflated and attached during field initialization, before either constructor
     * body runs, so it is ready there.
     */
    val binding: CameraDeviceInfoViewBinding = CameraDeviceInfoViewBinding.inflate(context.inflater, this, true)

    /**
     * The timer is kept so startTimer can cancel the previous one and detach can stop the ticks.
     */
    private var timer: Timer? = null

    /**
     * Only the two-argument constructor registers at construction and does the initial refresh.
     * Every attach after a detach registers for events again and refreshes the values.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Registered at construction and again on each attach. onDetachedFromWindow unregisters.
        EventBus.getDefault().register(this)
        // The network status request is sent only while the socket is connected. Otherwise
        // refreshAll shows whatever CameraInfoManager already holds.
        if (WebSocketManager.isConnect()) {
            // 请求摄像头网络状态
            WebSocketManager.sendMessage(BaseCameraRequest("obtain network status").tDataEncryptToJsonString())
        }
        refreshAll()
        initBind()
    }

    /**
     * Because this runs on the main thread, views are touched directly. Event types not checked
     * here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(baseCameraEvent: CameraEvent) {
        if (baseCameraEvent is CameraTemperatureChangeEvent) {
            // 更新电池温度
            updateTemperature()
        } else if (baseCameraEvent is CameraPowerChangeEvent) {
            // 更新电池电量
            updateBattery()
        } else if (baseCameraEvent is CameraChargingEvent) {
            // 更新电池电量和充电状态
            updateChargeState()
        } else if (baseCameraEvent is CameraNetworkStatusEvent) {
            // 更新网络状态
            updateNetworkStatus()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This check prevents double registration on the first attach after the attribute
        // constructor. As a result, refreshAll runs here only on a later attach or for the
        // Context-only constructor.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
            refreshAll()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The timer is not restarted on re-attach, so startTimer must be called again.
        timer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    private fun initBind() {
        binding.tvGoCameraNetwork.setDebouncedClickListener {
            RouteNavigator.navigate("/camera/camera_wifi_scan_activity")
        }
        binding.ivCameraNetworkState.setDebouncedClickListener {
            RouteNavigator.navigate("/camera/camera_wifi_scan_activity")
        }
    }

    /**
     * updateBattery runs twice here. The second run happens through updateChargeState after the
     * charge icon is set, so the final color matches the current state.
     */
    fun refreshAll() {
        // 更新温度
        updateTemperature()
        // 更新电池电量
        updateBattery()
        // 更新充电状态
        updateChargeState()
        // 更新网络状态
        updateNetworkStatus()
    }

    /**
     * Cancelling first keeps only one timer ticking. The first tick runs at once and then every
     * 1000 ms. startTime must be non-null, because the !! throws on the first tick otherwise.
     */
    fun startTimer(playType: Int, startTime: Long?) {
        timer?.cancel()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // post moves each tick from the Timer thread onto the view's thread before the
                // binding is touched.
                post {
                    val currentTimeMillis = TimeUtil.currentTimeMillis()
                    // This is the elapsed time in ms. For example, a start of 10000 and a current
                    // time of 75500 give 65500.
                    val recordTime = currentTimeMillis - startTime!!.toLong()
                    updateRecordTime(playType, recordTime)
                }
            }
        }, 0, 1000)
    }

    /**
     * @param leftTime 经过的时间 单位为ms
     */
    fun updateRecordTime(playType: Int?, leftTime: Long, startRecord: Boolean = true) {
        // leftTime is cut to whole seconds. When startRecord is false, the finished-state strings
        // and a red dot are used. Later calls with startRecord true remove the dot.
        binding.tvRecordTime.setVisible()
        // 2 为直播
        if (playType == 2) {
            // (leftTime / 1000) truncates, so 65500 ms is shown as 65 seconds through
            // DateUtil.formatTimeHms.
            binding.tvRecordTime.text = String.format(
                context.getString(if (startRecord) R.string.living_time_placeholder else R.string.lived_time_placeholder),
                DateUtil.formatTimeHms((leftTime / 1000).toInt())
            )
        } else {
            binding.tvRecordTime.text = String.format(
                context.getString(if (startRecord) R.string.recording_time_placeholder else R.string.recorded_time_placeholder),
                DateUtil.formatTimeHms((leftTime / 1000).toInt())
            )
        }
        if (!startRecord) {
            // setBounds is required because setCompoundDrawables uses the drawable's bounds as
            // they are, unlike the WithIntrinsicBounds variant.
            val drawable: Drawable? = context.getDrawable(R.drawable.red_circle_bg_shape)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvRecordTime.setCompoundDrawables(drawable, null, null, null)
        } else {
            binding.tvRecordTime.setCompoundDrawables(null, null, null, null)
        }
    }

    fun refreshLivePushRetry() {
        binding.livePushRetryView.show()
    }

    private fun updateTemperature() {
        // When no temperature is known, the previous label text stays.
        CameraInfoManager.getCameraTemperature()?.let { temperature ->
            binding.tvBatteryTemperatureValue.text = String.format(
                context.getString(
                    R.string.common_temperature_placeholder
                ),
                temperature.temperature
            )
        }
    }

    private fun updateNetworkStatus() {
        // A null status or a null connectivity counts as disconnected.
        if (CameraInfoManager.getNetworkStatus()?.connectivity == true) {
            binding.tvGoCameraNetwork.setGone()
            // An unrecognized `using` value leaves the previous icon in place, while the setup
            // label is still hidden.
            when (CameraInfoManager.getNetworkStatus()?.using) {
                "wifi" -> binding.ivCameraNetworkState.setImageResource(R.drawable.camera_network_wireless_enable_icon)
                "wired" -> binding.ivCameraNetworkState.setImageResource(R.drawable.camera_network_wired_enable_icon)
                "sim" -> binding.ivCameraNetworkState.setImageResource(R.drawable.camera_network_sim_enable_icon)
            }
        } else {
            // Any other value, or null, falls back to the not-connected icon. In both cases the
            // setup label is shown afterwards.
            when (CameraInfoManager.getNetworkStatus()?.using) {
                "wifi" -> binding.ivCameraNetworkState.setImageResource(R.drawable.black_wifi_no_signal)
                "wired" -> binding.ivCameraNetworkState.setImageResource(R.drawable.black_wired_no_signal)
                "sim" -> binding.ivCameraNetworkState.setImageResource(R.drawable.black_sim_no_signal)
                else -> binding.ivCameraNetworkState.setImageResource(R.drawable.camera_not_connect_icon)
            }
            binding.tvGoCameraNetwork.setVisible()
        }
    }

    private fun updateBattery() {
        // When no power info exists, nothing changes, so the battery block keeps its previous
        // visibility.
        CameraInfoManager.getPowerInfo()?.apply {
            val powerPercent = this.powerPercent
            // This cast requires the image to hold a LevelListDrawable. The level selects the item
            // whose level range contains powerPercent.
            val batteryDrawable = binding.ivCameraBatteryLevel.drawable as LevelListDrawable
            batteryDrawable.level = powerPercent
            binding.tvBatteryValue.text = "$powerPercent"
            binding.tvBatteryValue.setTextColor(
                when {
                    binding.ivCameraChargeState.isVisible() -> context.getColorRes(R.color.common_color_ffffff)
                    powerPercent == 0 -> context.getColorRes(R.color.common_color_ef5c48)
                    else -> context.getColorRes(R.color.common_color_000000)
                }
            )
            binding.llBatteryPowerRoot.setVisible()
        }
    }

    private fun updateChargeState() {
        // The charge icon visibility must be set before updateBattery, because the text color is
        // chosen from that visibility. Reversing the two calls would color the text by the old
        // state.
        binding.ivCameraChargeState.setVisibleIf(CameraInfoManager.isCharging())
        // 刷新电池电量颜色
        updateBattery()
    }
}
