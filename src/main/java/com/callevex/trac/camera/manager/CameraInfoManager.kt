package com.callevex.trac.camera.manager

import app.event.CameraInfoUpdateEvent
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.bean.CameraDeviceInfoBean
import com.callevex.trac.camera.bean.camera.CameraCurrentVersionInfo
import com.callevex.trac.camera.bean.camera.CameraNetworkStatusBean
import com.callevex.trac.camera.bean.camera.CameraPowerInfoBean
import com.callevex.trac.camera.bean.camera.CameraPowerStorageTarget
import com.callevex.trac.camera.bean.camera.CameraStorageInfoBean
import com.callevex.trac.camera.bean.camera.CameraTemperatureBean
import org.greenrobot.eventbus.EventBus

/**
 * 当前连接相机的状态：由相机的 WebSocket 回复写入，界面读取。
 */
object CameraInfoManager {
    private var deviceInfo: CameraDeviceInfoBean? = null
    private var versionInfo: CameraCurrentVersionInfo? = null
    private var powerInfo: CameraPowerInfoBean? = null
    private var temperature: CameraTemperatureBean? = null
    private var networkStatus: CameraNetworkStatusBean? = null
    private var storageInfo: CameraStorageInfoBean? = null
    private var charging = false
    private var tvStarted = false
    private var devStateActive = false
    private var devState: Int? = null

    /**
     * 录制电量/存储阈值：调试页保存的 JSON 优先，否则取自服务端下发的 app 配置；没有配置时全为 0（不提示）。
     */
    val config: CameraPowerStorageTarget
        get() = JsonUtils.fromJson(SpUtils.getString("debug_power_storage_param_key"), CameraPowerStorageTarget::class.java)
            ?: AppConfigManager.appConfigBean.let {
            CameraPowerStorageTarget(
                it?.recordPreparePower ?: 0, it?.recordPrepareStorage ?: 0,
                it?.recordingLowPower ?: 0, it?.recordingLowStorage ?: 0,
                it?.recordingHighLowPower ?: 0, it?.recordingHighLowStorage ?: 0,
                it?.otaUpgradePower ?: 0
            )
        }

    /** Charging, or at least the configured percent to start recording; no report yet counts as enough. */
    fun hasEnoughPower() = charging || (powerInfo?.powerPercent ?: 100) >= config.recordPreparePower

    /** At least the configured free space to start recording; no report yet counts as enough. */
    fun hasEnoughStorage() = (storageInfo?.free ?: Long.MAX_VALUE) >= config.recordPrepareStorage

    /** Which notice the low power/storage page shows: false power, true storage. */
    val isLowPowerOrStorage get() = hasEnoughPower()

    /** Set when the camera's register reports it recording or live (devState 1 or 2). */
    fun setDevStateActive(active: Boolean) {
        devStateActive = active
    }

    fun updateDevState(state: Int?) {
        devState = state
    }

    /** What the camera is doing as its register reported it, or the play type last chosen to prepare: 1 recording, 2 live; null before either. */
    fun currentPlayType() = devState

    fun getDeviceInfo() = deviceInfo

    /** The camera being connected to (from its binding), kept for the screens that show it, which are told. */
    fun updateCameraInfo(info: CameraDeviceInfoBean?) {
        deviceInfo = info
        EventBus.getDefault().post(CameraInfoUpdateEvent)
    }

    fun getCurrentVersionInfo() = versionInfo

    fun setCameraVersionInfo(info: CameraCurrentVersionInfo?) {
        versionInfo = info
    }

    fun getPowerInfo() = powerInfo

    fun setPowerInfo(info: CameraPowerInfoBean?) {
        powerInfo = info
    }

    fun getCameraTemperature() = temperature

    fun setTemperature(info: CameraTemperatureBean?) {
        temperature = info
    }

    fun getNetworkStatus() = networkStatus

    fun setNetworkStatus(info: CameraNetworkStatusBean?) {
        networkStatus = info
    }

    fun getStorageInfo() = storageInfo

    fun setStorageInfo(info: CameraStorageInfoBean?) {
        storageInfo = info
    }

    /** Whole minutes of recording the free space (KB) holds at the super-definition code rate (kbit/s); 0 before any report. */
    fun getRemainingRecordTime(): Long = (storageInfo?.free ?: 0L) * 8 / AppConfigManager.superDefinitionCodeRates[0] / 60

    fun isCharging() = charging

    fun setCharging(isCharging: Boolean) {
        charging = isCharging
    }

    fun isTvStarted() = tvStarted

    fun setTvStarted(started: Boolean) {
        tvStarted = started
    }
}
