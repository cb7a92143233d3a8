/*
 * A camera status bar view that shows charge, battery level, temperature, network type and
 * connection state from CameraInfoManager and WebSocketManager, plus a running record or live
 * timer. Camera events arrive on EventBus on the main thread and are routed to per-item update
 * methods, each of which reads the latest state again rather than using the event's contents.
 * Registration happens in the XML constructor or on attach, and detach unregisters and cancels the
 * timer. startRecordTimer ticks once a second on a Timer thread and posts each tick to the UI
 * thread, where it calls updateRecordTime.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.graphics.drawable.LevelListDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.event.CameraChargingEvent
import app.event.CameraConnectedEvent
import app.event.CameraStateEvent
import app.event.CameraEvent
import app.event.CameraNetworkStatusEvent
import app.event.CameraPowerChangeEvent
import app.event.CameraTemperatureChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.inflater
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.CameraLiveScoringDeviceInfoViewBinding
import com.callevex.trac.camera.manager.CameraInfoManager
import com.callevex.trac.camera.websocket.WebSocketManager
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

/**
 * 实时计分设备信息显示
 */
class LiveScoringDeviceInfoView : ConstraintLayout {

    //布局中的各个控件
    private lateinit var binding: CameraLiveScoringDeviceInfoViewBinding

    //是否显示未连接状态
    var showDisconnectDisplay = false

    constructor(context: Context) : super(context) {
        binding = CameraLiveScoringDeviceInfoViewBinding.inflate(context.inflater, this, true)
    }

    /**
     * Only this constructor, used when inflated from XML, registers for events at construction,
     * loads current values and binds clicks; the single-argument one only inflates. Every attach
     * registers for events again.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = CameraLiveScoringDeviceInfoViewBinding.inflate(context.inflater, this, true)
        //注册事件用来更新界面
        EventBus.getDefault().register(this)
        //更新数据
        refreshAll()
        bindClicks()
    }

    /**
     * ### 相机内$网络/WiFi/4G状态
     */
    fun updateNetworkState() {
        // A null status or null connectivity counts as disconnected; the type strings handled are
        // "sim", "wifi" and "wired".
        val networkStatusBean = CameraInfoManager.getNetworkStatus()
        val isConnected = networkStatusBean?.connectivity ?: false
        val networkType = CameraInfoManager.getNetworkStatus()?.using//wired/sim/wifi
        if (isConnected) {
            // When connected with any other type, the icon is left as it was, whereas the
            // disconnected branch falls back to the not-connected icon.
            when (networkType) {
                "sim" -> {
                    binding.ivCameraNetworkState.setImageResource(R.drawable.camera_network_light_sim_enable_icon)
                }

                "wifi" -> {
                    binding.ivCameraNetworkState.setImageResource(R.drawable.camera_network_light_wireless_enable_icon)
                }

                "wired" -> {
                    binding.ivCameraNetworkState.setImageResource(R.drawable.camera_network_light_wired_enable_icon)
                }
            }
        } else {
            val img = when (networkType) {
                "sim" -> R.drawable.black_sim_light_no_signal
                "wifi" -> R.drawable.black_wifi_light_no_signal
                "wired" -> R.drawable.camera_network_light_wired_disable_icon
                else -> R.drawable.camera_not_connect_icon
            }
            binding.ivCameraNetworkState.setImageResource(img)
        }
    }

    /**
     * ##更新相机内环境温度
     */
    fun updateTemperature() {
        // With no temperature info the previous text stays on screen.
        CameraInfoManager.getCameraTemperature()?.let {
            binding.tvBatteryTemperatureValue.text = String.format(context.getString(R.string.common_temperature_placeholder), it.temperature)
        }
    }

    /**
     * ## 相机状态改变.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(baseCameraEvent: CameraEvent) {
        // Both camera state and connection events re-read the socket state; any other CameraEvent
        // subtype is ignored.
        when (baseCameraEvent) {
            is CameraPowerChangeEvent -> {
                updateBattery()
            }

            is CameraTemperatureChangeEvent -> {
                updateTemperature()
            }

            is CameraChargingEvent -> {
                updateChargeState()
            }

            is CameraNetworkStatusEvent -> {
                updateNetworkState()
            }
            is CameraStateEvent -> {
                updateConnectionState()
            }
            is CameraConnectedEvent -> {
                updateConnectionState()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The XML constructor has already registered, so this check prevents a second register,
        // which EventBus rejects; the refresh only runs when registering here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
            refreshAll()
        }
    }

    /**
     * ## 不用的时候销毁掉
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the timer stops further ticks from posting UI updates after the view leaves
        // the window.
        recordTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    fun bindClicks() {
        binding.ivCameraChargeState.setDebouncedClickListener(block = {
            RouteNavigator.navigate("/camera/camera_wifi_scan_activity")
        })
        binding.ivCameraNetworkState.setDebouncedClickListener(block = {
            RouteNavigator.navigate("/camera/camera_wifi_scan_activity")
        })
    }

    /**
     * 设置方向
     */
    fun setOrientation(orientation: Int) {
        binding.tvRecordTime.apply {
            val layoutParams = layoutParams
            if (layoutParams is LinearLayout.LayoutParams) {
                // Orientation 0 matches LinearLayout.HORIZONTAL, where the time text gets a 12dp
                // gap from the items before it; vertical uses no gap.
                val timeLeftMargin = if (orientation == 0) {
                    context.getDimensionOffset(R.dimen.dp12)
                } else {
                    0
                }
                layoutParams.leftMargin = timeLeftMargin
            }
        }
        binding.llContent.orientation = orientation
    }

    /**
     * ## 相机信息更新
     */
    fun refreshAll() {
        // Charge state goes first because updateBattery picks the text colour from the charge
        // icon's visibility; updateChargeState also calls updateBattery, so battery is refreshed
        // twice here.
        updateChargeState()
        updateTemperature()
        updateBattery()
        updateNetworkState()
    }

    /**
     * Holds at most one running timer; startRecordTimer replaces it and detach cancels it.
     */
    private var recordTimer: Timer? = null

    /**
     * 启动计时器，每秒回调已录制时长并刷新显示
     */
    fun startRecordTimer(
        playType: Int,
        startTime: Long?, recordTimerSecondCallBack: (Long) -> Unit
    ) {
        binding.tvRecordTime.setVisible()
        // Cancelling first keeps repeated starts from leaving several timers updating the same
        // text.
        recordTimer?.cancel()
        recordTimer = Timer()
        // Zero delay with a 1000 ms period gives a first tick at once, then one per second on the
        // Timer's own thread.
        recordTimer?.schedule(object : TimerTask() {
            override fun run() {
                // post moves the work onto the UI thread, since the callback and text update touch
                // views.
                post {
                    val currentTime = TimeUtil.currentTimeMillis()
                    // startTime must be non-null; if startTime was 10000 ms ago, duration is 10000
                    // and the display shows 10 seconds.
                    val duration = currentTime - startTime!!
                    recordTimerSecondCallBack.invoke(duration)
                    updateRecordTime(playType, duration)
                }
            }
        }, 0, 1000)
    }

    /**
     * leftTime is in milliseconds and truncated to whole seconds, so 65900 becomes 65 before
     * formatting; playType 2 uses the live strings, any other value including null uses the
     * recording strings.
     */
    fun updateRecordTime(playType: Int?, leftTime: Long, startRecord: Boolean = true) {
        binding.tvRecordTime.setVisible()
        if (playType != null && playType == 2) {
            val format = if (startRecord) {
                context.getString(R.string.living_time_placeholder)
            } else {
                context.getString(R.string.lived_time_placeholder)
            }
            binding.tvRecordTime.text = String.format(
                format,
                DateUtil.formatTimeHms(leftTime.div(1000).toInt())
            )
        } else {
            val format = if (startRecord) {
                context.getString(R.string.recording_time_placeholder)
            } else {
                context.getString(R.string.recorded_time_placeholder)
            }
            binding.tvRecordTime.text = String.format(
                format,
                DateUtil.formatTimeHms(leftTime.div(1000).toInt())
            )
        }
        if (!startRecord) {
            val drawable = context.getDrawable(R.drawable.red_circle_bg_shape)
            // setCompoundDrawables draws nothing unless bounds are set, so the dot is sized to its
            // minimum dimensions; a finished recording shows the red dot and a running one clears
            // it.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            // 设置在左侧
            binding.tvRecordTime.setCompoundDrawables(drawable, null, null, null)
        } else {
            binding.tvRecordTime.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * 更新电池电量
     */
    fun updateBattery() {
        val cameraPowerBean = CameraInfoManager.getPowerInfo()
        if (cameraPowerBean != null) {
            //进行界面更新
            val intBattery = cameraPowerBean.powerPercent
            binding.ivCameraBatteryLevel.drawable.apply {
                // The battery icon must be a LevelListDrawable, otherwise this cast throws; the
                // percentage becomes the level that selects which item is drawn.
                val levelListDrawable = this as (LevelListDrawable)
                levelListDrawable.level = intBattery
            }
            //改变文本
            binding.tvBatteryValue.text = intBattery.toString()
            //判断颜色
            binding.apply {
                // While charging the number stays white; only a 0 percent reading while not
                // charging turns it red.
                val color = if (ivCameraChargeState.isVisible()) {
                    context.getColorRes(R.color.common_color_ffffff)
                } else {
                    if (intBattery == 0) {
                        context.getColorRes(R.color.common_color_ef5c48)
                    } else {
                        context.getColorRes(R.color.common_color_ffffff)
                    }
                }
                binding.tvBatteryValue.setTextColor(color)
            }
        }
        // The battery area is shown even when no power info exists yet, keeping its earlier
        // values.
        binding.llBatteryPowerRoot.setVisible()
    }

    /***
     * ## 相机连接状态更新
     */
    fun updateConnectionState() {
        val connected = WebSocketManager.isConnect()
        // When disconnected with showDisconnectDisplay false, the disconnect label keeps whatever
        // visibility it had before.
        if (connected) {
            binding.llContent.setVisible()
            binding.tvCameraDisconnectState.setGone()
        } else {
            binding.llContent.setGone()
            if (showDisconnectDisplay) {
                binding.tvCameraDisconnectState.setVisible()
            }
        }
    }

    /**
     * ## 更新充电状态
     */
    fun updateChargeState() {
        // Visibility is set before updateBattery so the battery text colour matches the current
        // charging state.
        binding.ivCameraChargeState.setVisibleIf(CameraInfoManager.isCharging())
        updateBattery()
    }
}
