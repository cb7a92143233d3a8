/*
 * Lists camera bindings grouped by organisation and lets the user unbind a device. On start it
 * asks the view model for the list, and the resulting state shows either an empty-state text or a
 * CameraBindAdapter whose unbind callback opens a confirmation dialog. Confirming stores the
 * chosen device in selectedDevice and sends an unbind intent. A successful unbind reloads the list
 * and, if the open WebSocket belongs to that device, closes it.
 */
package com.callevex.trac.camera.activity.camera.camerabindlist

import android.view.Gravity
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.camerabindlist.CameraBindViewModel.CameraBindIntent
import com.callevex.trac.camera.activity.camera.camerabindlist.CameraBindViewModel.CameraBindState
import com.callevex.trac.camera.bean.CameraDeviceInfoBean
import com.callevex.trac.camera.databinding.ActivityBindListBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.UnBindDeviceRequest
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.manager.CameraInfoManager

/**
 * Other screens open this activity through ARouter using this path string, so changing it breaks
 * navigation that still uses the old path.
 */
@Route(path = "/camera/camera_bind_list_activity")
class CameraBindListActivity :
    BaseViewModelActivity<ActivityBindListBinding, CameraBindViewModel, CameraBindState>() {

    override fun isTitleBarEnabled(): Boolean = true

    override fun initView() {

    }

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.camera_bind_activity_title)
        requestBindList()
    }

    override fun onViewModelState(state: CameraBindState) {
        when (state) {
            is CameraBindState.GetBindList -> {
                if (state.bindList.isNullOrEmpty()) {
                    showStateText(getString(R.string.camera_bind_no_bind))
                } else {
                    // A fresh adapter replaces the old one on every load, so a reload after an
                    // unbind shows the list as the server now returns it.
                    requireBinding().rvBindList.setAdapter(
                        CameraBindAdapter(state.bindList) {
                            showUnBindDialog(it)
                        }
                    )
                    showContentState()
                }
            }

            is CameraBindState.UnBindDevice -> {
                // A failed unbind changes nothing here: the list is not reloaded and the
                // connection is left open.
                if (state.result) {
                    //刷新列表
                    requestBindList()
                    //断开连接
                    if (WebSocketManager.isConnect() &&
                        selectedDevice?.serialNumber == CameraInfoManager.getDeviceInfo()?.serialNumber
                    ) {
                        // The connection is closed only when it is open and its device's serial
                        // number matches the unbound one. Two null serial numbers also compare
                        // equal in Kotlin and would close it.
                        WebSocketManager.close()
                    }
                }
            }
        }
    }

    private fun requestBindList() {
        viewModel.sendIntentEvent(this, CameraBindIntent.LoadBindList)
    }

    /**
     * Written in the dialog's confirm callback and read when the unbind state arrives. Nothing
     * clears it, so it always holds the last device confirmed.
     */
    private var selectedDevice: CameraDeviceInfoBean? = null
    private fun showUnBindDialog(deviceInfoBean: CameraDeviceInfoBean) {
        val title = getString(R.string.camera_bind_single_device_just_un_bind_first_time)
        val left = getString(R.string.camera_bind_remove_bind)
        val right = getString(R.string.common_i_think)
        val mDialog = NormalDisplayDialog.Builder()
            .setTitle(title)
            .setContent(getString(R.string.camera_bind_please_touch_me))
            .setLeftContent(left)
            .setRightContent(right)
            .setCloseIcon(true)
            .setLeftBtnCountTime(5)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
        // The left button is the unbind action. selectedDevice is set before the intent is sent so
        // that the state handler can compare serial numbers. A device with no orgDeviceId closes
        // the dialog but sends no request.
        mDialog.setLeftCallback {
            mDialog.dismiss()
            selectedDevice = deviceInfoBean
            deviceInfoBean.orgDeviceId?.let {
                viewModel.sendIntentEvent(
                    this@CameraBindListActivity,
                    CameraBindIntent.UnBindDevice(
                        request = UnBindDeviceRequest(it)
                    )
                )
            }
        }
        // The right button only closes the dialog, and no intent is sent.
        mDialog.setRightCallback {
            mDialog.dismiss()
        }
        mDialog.show(supportFragmentManager)
    }
}
