/*
 * Shows the SSID of a camera Wi-Fi entry, passed in the launching intent under "wifi_info_bean",
 * and lets the user delete it. The delete button opens a confirmation dialog. Confirming sends a
 * DeleteWifi intent with the SSID to the view model. The view model answers with a DeleteWifi
 * state, and a true result shows a success toast and closes the screen. If the bean is missing,
 * the name field stays unset and confirming sends nothing.
 */
package com.callevex.trac.camera.activity.camera.camerawifi.info

import android.view.Gravity
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getDimension
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.camera.CameraWifiInfoBean
import com.callevex.trac.camera.databinding.ActivityCameraWifiInfoBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog

@Route(path = "/camera/camera_wifi_info_activity")
class CameraWifiInfoActivity :
    BaseViewModelActivity<ActivityCameraWifiInfoBinding, CameraWifiInfoViewModel, CameraWifiInfoViewModel.CameraWifiInfoState>() {
    /**
     * The safe cast yields null when the extra is absent or has another type. Every later use
     * allows for that.
     */
    private val wifiInfoBean: CameraWifiInfoBean? by lazy {
        intent.extras?.get("wifi_info_bean") as? CameraWifiInfoBean
    }

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        requireBinding().btnDelete.setDebouncedClickListener {
            showDeleteDialog()
        }
    }

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.camera_network_info_activity_title)
        wifiInfoBean?.let {
            requireBinding().tvWifiName.text = it.ssid
        }
    }

    override fun onViewModelState(state: CameraWifiInfoViewModel.CameraWifiInfoState) {
        when (state) {
            is CameraWifiInfoViewModel.CameraWifiInfoState.DeleteWifi -> {
                // Comparing with true means a null or false result leaves the screen open with no
                // message.
                if (state.result == true) {
                    showToast(getString(R.string.common_delete_success), CustomToastUtil.Type.SUCCEED)
                    finish()
                }
            }
        }
    }

    private fun showDeleteDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.common_sure_delete))
            .setContent(wifiInfoBean?.ssid ?: "")
            .setLeftContent(getString(R.string.common_delete))
            .setRightContent(getString(R.string.common_cancel))
            .setCloseIcon(true)
            .setContentTextSize(getDimension(R.dimen.sp18))
            .setContentTextBold(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder().let { widget ->
                widget.setLeftCallback {
                    // The left button is delete. The dialog is dismissed before the intent is
                    // sent, and a null SSID just closes it.
                    widget.dismiss()
                    wifiInfoBean?.ssid?.let {
                        viewModel.sendIntentEvent(this, CameraWifiInfoViewModel.CameraWifiInfoIntent.DeleteWifi(it))
                    }
                }
                widget.setRightCallback {
                    widget.dismiss()
                }
                widget.show(supportFragmentManager)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
