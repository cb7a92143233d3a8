/*
 * Shows a camera's live status (power and charging state, temperature, free and total storage,
 * remaining record time and device name) above an embedded video player. The view subscribes to
 * the default EventBus as soon as it is built and receives camera events on the main thread. Each
 * event refreshes only its own fields, reading either the event payload or CameraInfoManager. On
 * detach it unregisters, and on re-attach it registers again. The host pushes the device name and
 * power directly, controls the player through the two player methods, and supplies
 * disConnectCallBack to handle the disconnect button.
 */
package com.callevex.trac.camera.view.mine

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevex.trac.camera.manager.CameraInfoManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.inflater
import com.callevex.common.extension.setRoundCornerOutlineFit
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.MineCameraConfigInfoLayoutBinding
import com.callevex.trac.camera.util.FormatUtils
import app.event.CameraEvent
import app.event.CameraPowerChangeEvent
import app.event.CameraChargingEvent
import app.event.CameraStorageInfoEvent
import app.event.CameraTemperatureChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CameraConfigInfoView : ConstraintLayout {

    /**
     * Runs when the disconnect text is clicked; while it is null the click does nothing.
     */
    var disConnectCallBack:(()->Unit)? = null

    private val binding = MineCameraConfigInfoLayoutBinding.inflate(context.inflater, this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        // Registering here lets the view get events before it is attached; onAttachedToWindow then
        // re-registers only after a detach has removed it.
        EventBus.getDefault().register(this)
        binding.videoPlayer.setRoundCornerOutlineFit(
            context.getDimension(R.dimen.dp8)
        )
        initBind()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(baseCameraEvent: CameraEvent) {
        // Only these four subtypes change the UI; any other CameraEvent is ignored.
        when (baseCameraEvent) {
            is CameraPowerChangeEvent -> {
                // A power change also changes the remaining record time, so both are refreshed; a
                // charging event only refreshes the power display.
                updatePowerInfo()
                //剩余拍摄时间
                binding.tvCameraRecordTime.text = CameraInfoManager.getRemainingRecordTime().toString()
            }
            is CameraChargingEvent -> {
                updatePowerInfo()
            }
            is CameraTemperatureChangeEvent -> {
                binding.tvCameraTemperature.text =
                    baseCameraEvent.cameraTemperatureBean.temperature.toString()
            }
            is CameraStorageInfoEvent->{
                // The pair is destructured as (unit, size), so the first component is the unit.
                val (unit,size) = FormatUtils.formatStorageSize(baseCameraEvent.cameraStorageInfoBean.free)
                val (totalUnit,totalSize) =  FormatUtils.formatStorageSize(baseCameraEvent.cameraStorageInfoBean.total)
                binding.tvCameraStorage.text = size
                // The placeholder gets three arguments in this order: free-space unit, total size
                // and total unit; the free size itself is shown alone in tvCameraStorage.
                binding.tvCameraTotalStorage.text  = String.format(context.getString(R.string.main_mine_camera_storage_placeholder),unit,totalSize,totalUnit)
                //剩余拍摄时间
                binding.tvCameraRecordTime.text = CameraInfoManager.getRemainingRecordTime().toString()
            }
            else -> Unit
        }
    }

    private fun initBind() {

        binding.tvDisconnectCamera.setDebouncedClickListener {
            disConnectCallBack?.invoke()
        }
        binding.tvCameraStorageManager.setDebouncedClickListener {
            RouteNavigator.navigate("/camera/camera_manager_activity")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when init's registration has been undone by a detach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Events that arrive while detached are lost, so fields keep stale values until the next
        // event or a direct update call.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 关闭和释放播放器
     */
    fun stopVideo() {
        binding.videoPlayer.stopAndRelease()
    }

    fun resetVideoPlayer() {
        //重置播放器
        binding.videoPlayer.resetVideoPlayer()
    }

    fun updateDeviceName() {
        binding.tvCameraDeviceName.text = CameraInfoManager.getDeviceInfo()?.name
    }

    fun updatePowerInfo() {
        // With no power info the percentage is null, so the text is cleared.
        val percentStr = CameraInfoManager.getPowerInfo()?.powerPercent?.toString()
        binding.ivCameraChargeState.setVisibleIf(CameraInfoManager.isCharging())
        // The size is re-chosen on every call: sp9 while charging, sp20 otherwise.
        binding.tvCameraPower.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.getDimension(if (CameraInfoManager.isCharging()) R.dimen.sp9 else R.dimen.sp20)
        )
        binding.tvCameraPower.text = percentStr
    }

}
