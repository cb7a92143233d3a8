/*
 * Shows a camera device passed in the intent extras and lets the user bind it. initData reads the
 * device, shows its serial number and builds the bind request. The bind button sends that request
 * to DeviceBindViewModel. onViewModelState then either hides the info and bottom views to show the
 * success view, or opens an error dialog whose title and buttons depend on the returned code. The
 * acknowledge button closes this screen and opens the connect screen with the same device.
 */
package com.callevex.trac.camera.activity.camera.bind

import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.navigate
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CameraDeviceInfoBean
import com.callevex.trac.camera.databinding.ActivityDeviceBindBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.BindCameraRequest
import app.event.CameraEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/camera/device_bind_activity")
class DeviceBindActivity :
    BaseViewModelActivity<ActivityDeviceBindBinding, DeviceBindViewModel, DeviceBindViewModel.DeviceBindState>() {

    companion object

    /**
     * Stays null until initData finds a device, so bind taps made with no device extra send
     * nothing.
     */
    private var bindRequest: BindCameraRequest? = null
    /**
     * Evaluated once on first access and yields null when the extra is missing or is not a
     * CameraDeviceInfoBean.
     */
    private val deviceInfoLazy = lazy {
        intent.extras?.get("camera_device_info_bean") as? CameraDeviceInfoBean
    }

    //触发设备绑定
    private fun triggerBind() {
        bindRequest?.let {
            viewModel.sendIntentEvent(this, DeviceBindViewModel.DeviceBindIntent.BindDevice(it))
        }
    }

    private fun getDeviceInfo() = deviceInfoLazy.value

    override fun isTitleBarEnabled() = true

    override fun initView() {
        mViewBinding.btnBind.setDebouncedClickListener {
            triggerBind()
        }
        // The screen finishes first and then opens the connect screen with the same device object;
        // with no device it only closes.
        mViewBinding.btnKnow.setDebouncedClickListener {
            finish()
            getDeviceInfo()?.let {
                navigateTo(
                    "/camera/device_connect_activity",
                    "camera_device_info_bean",
                    it
                )
            }
        }
    }

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.device_bind_activity_title)
        getDeviceInfo()?.let {
            mViewBinding.tvCameraNumber.text = it.serialNumber
            bindRequest = BindCameraRequest(it.name, it.mac, it.serialNumber)
        }
    }

    override fun onViewModelState(state: DeviceBindViewModel.DeviceBindState) {
        if (state is DeviceBindViewModel.DeviceBindState.BindDevice) {
            // result is compared with true, so a null result is handled as a failure and opens the
            // error dialog.
            if (state.result == true) {
                mViewBinding.llCameraInfo.setGone()
                mViewBinding.flBottom.setGone()
                mViewBinding.llBindSuccess.setVisible()
            } else {
                showBindErrorDialog(state.code, state.errorMessage)
            }
        }
    }

    override fun useEventBus() = true

    private fun showBindErrorDialog(code: String?, errorMessage: String?) {
        val titleId =
            if (code == "2034") R.string.common_bind_fail else R.string.common_display
        val builder = NormalDisplayDialog.Builder().setTitle(
            getString(titleId)
        )
        // Codes 2032 and 2033 get two buttons and any other code gets a single right button. The
        // callbacks below repeat these code checks, so a code handled here must also be handled
        // there.
        if (code == "2032") {
            builder.setLeftContent(
                getString(R.string.common_go_unbind)
            )
            builder.setRightContent(
                getString(R.string.common_upgrade_package)
            )
        } else if (code == "2033") {
            builder.setLeftContent(getString(R.string.common_cancel))
            builder.setRightContent(
                getString(R.string.common_go_unbind)
            )
        } else {
            builder.setRightContent(getString(R.string.common_i_know))
        }
        builder.setContent(errorMessage ?: "")
        builder.setCloseIcon(true)
        builder.setGravity(1)
        builder.builder()
            .apply {
                // The left button always dismisses, and for 2032 it also opens the bind list
                // screen.
                setLeftCallback {
                    dismiss()
                    if (code == "2032") {
                        navigate("/camera/camera_bind_list_activity")
                    }
                }
                // Navigation runs before dismiss here, the reverse of the left callback. For codes
                // other than 2032 and 2033 this button only dismisses.
                setRightCallback {
                    if (code == "2032") {
                        navigate("/webview/subscribe_webview_activity")
                    } else if (code == "2033") {
                        navigate("/camera/camera_bind_list_activity")
                    }
                    dismiss()
                }
            }.show(supportFragmentManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {

    }
}
