/*
 * Finds nearby cameras over Bluetooth LE and shows them in two lists: cameras that can still be
 * bound, and cameras already bound to the organisation. Control runs in a fixed order: initData
 * asks the view model for the bound list, onViewModelState stores it, checkPermissionsAndScan
 * requests permissions, and startBleScan runs a five-second scan. Each matching advertisement adds
 * a bean to scannedBeans and a serial-to-IP pair to foundPairs, and updateDeviceLists then splits
 * scannedBeans against scannedDevices. Tapping an entry either opens binding, if the user has
 * manage rights, or opens connection with the camera's LAN IP.
 */
package com.callevex.trac.camera.activity.camera.scan

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.clj.fastble.scan.BleScanRuleConfig
import com.clj.fastble.BleManager
import android.util.SparseArray
import android.view.Gravity
import app.event.CameraEvent
import app.event.CameraRegisteredEvent
import com.callevex.common.utils.Logger
import com.callevex.common.extension.setDebouncedClickListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import org.greenrobot.eventbus.Subscribe
import com.alibaba.android.arouter.facade.annotation.Route
import com.clj.fastble.data.BleDevice
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.navigateTo
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CameraDeviceInfoBean
import com.callevex.trac.camera.databinding.ActivityDeviceSearchBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.jni.DataKeyEngine
import com.callevex.trac.camera.manager.CameraConnectManager
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.ScanRecordUtil
import com.clj.fastble.callback.BleScanCallback
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import java.nio.charset.Charset

@Route(path = "/camera/device_search_activity")
class DeviceSearchActivity : BaseViewModelActivity<ActivityDeviceSearchBinding, DeviceScanViewModel, DeviceScanViewModel.DeviceScanState>() {
    /**
     * Read lazily from the "long_key" extra; it is null when the extra is absent or is not a Long,
     * and it is passed unchanged into GetOrgBindList.
     */
    private val _longKey by lazy { intent.extras?.get("long_key") as? Long }

    //已查找到的设备
    private val searchAdapter: DeviceInfoAdapter = DeviceInfoAdapter()

    //我绑定的设备
    private val myBindAdapter: DeviceInfoAdapter = DeviceInfoAdapter()

    /**
     * Set true by startBleScan and false once a camera with a usable serial is seen or the scan
     * ends; while true, taps on the scan button are ignored.
     */
    var searching = false
    var resultsReceived = false

    /**
     * The organisation's bound devices from the view model; null until GetOrgBindList arrives, and
     * used by updateDeviceLists to tell new cameras from bound ones.
     */
    var scannedDevices: ArrayList<CameraDeviceInfoBean>? = null
    /**
     * Holds the last permission dialog, so that showing another one dismisses the previous one
     * first.
     */
    private var displayDialog: NormalDisplayDialog? = null

    // 已经查询出来的IP数据
    private var foundPairs = arrayListOf<Pair<String?, String?>>()

    // BLE 协议中扫描出来的相机
    private val scannedBeans = arrayListOf<CameraDeviceInfoBean>()

    override fun isTitleBarEnabled() = false

    override fun initView() {
        mViewBinding.ivClose.setDebouncedClickListener {
            exitPage()
        }

        mViewBinding.btnScan.setDebouncedClickListener {
            if (searching) return@setDebouncedClickListener

            startBleScan()
        }

        searchAdapter.setOnItemClickListener { adapter, _, position ->
            if (LeaguePermissions.hasCurrentLeague() && LeaguePermissions.canManageDevice() || !LeaguePermissions.hasCurrentLeague() && UserPowersManager.canManageDevice()) {
                bindDevice(adapter, position)
            } else {
                // 其他普通群成员提示只能群超管可以绑定设备
                showSuperManagerDisplayDialog()
            }
        }

        myBindAdapter.setOnItemClickListener { adapter, _, position ->
            val deviceBean = adapter.data[position] as CameraDeviceInfoBean
            // foundPairs is only ever appended to and never cleared, so the earliest pair with
            // this serial wins; the IP is null if the serial was never advertised.
            val ipAddress = foundPairs.firstOrNull { it.first == deviceBean.serialNumber }?.second
            deviceBean.localIpAddress = ipAddress
            navigateTo("/camera/device_connect_activity", "camera_device_info_bean", deviceBean)
        }
    }

    override fun initData() {
        try {
            // If the animation fails to load, the error is only printed and the page works without
            // it; a repeat count of Int.MAX_VALUE keeps it looping.
            val file = PAGFile.Load(assets, "pag/searching_wave.pag")
            mViewBinding.ivSearchLoading.setComposition(file)
            mViewBinding.ivSearchLoading.setRepeatCount(Int.MAX_VALUE)
            mViewBinding.ivSearchLoading.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mViewBinding.rvSearchDevice.adapter = searchAdapter
        mViewBinding.rvMyBindDevice.adapter = myBindAdapter

        // Starts the chain: the bound-list reply triggers the permission request, and that
        // triggers the first scan.
        requestScanEvent()
    }

    override fun useEventBus() = true

    private var bleScanCallback: BleScanCallback? = null

    /**
     * Cancels any running scan and, only when the page is closing, also destroys the BleManager
     * singleton; any exception is printed and swallowed.
     */
    private fun stopBleScan(isFinishPage: Boolean = false) {
        try {
            val bleManager = BleManager.getInstance()
            bleManager.cancelScan()
            if (isFinishPage) {
                bleManager.destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun exitPage() {
        // finish() only schedules the close, so the scan is still cancelled and the manager
        // destroyed right after it.
        bleScanCallback = null
        finish()
        overridePendingTransition(0, R.anim.slide_out_from_bottom)
        stopBleScan(true)
    }

    // Where the native library cannot load (off-device), the camera's prefixes come from the
    // settings camera.uuid.prefix and camera.name.prefix, as camera.host stands for its address.
    private fun cameraUuidPrefix(): String = try {
        // A native library that fails to load raises UnsatisfiedLinkError, which is a
        // LinkageError.
        DataKeyEngine.getCameraUUIDPrefix()
    } catch (e: LinkageError) {
        System.getProperty("camera.uuid.prefix", "5a7d1c00")
    }

    private fun cameraNamePrefix(): String = try {
        DataKeyEngine.getCameraDeviceNamePrefix()
    } catch (e: LinkageError) {
        System.getProperty("camera.name.prefix", "StandInCam_")
    }

    private fun getLongKey(): Long? {
        return _longKey
    }

    private fun bindDevice(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val item = adapter.data[position] as CameraDeviceInfoBean
        // Opening the bind page also closes this one, which stops the scan and destroys the
        // BleManager.
        navigateTo("/camera/device_bind_activity", "camera_device_info_bean", item)
        exitPage()
    }

    /**
     * Cameras whose serial is not in scannedDevices go to the search list, copied with true as the
     * ninth argument. If scannedBeans holds A and B and the bound list holds B, the search list
     * shows only A. While scannedDevices is null, every scanned camera counts as new.
     */
    private fun updateDeviceLists(bleDeviceBeanList: ArrayList<CameraDeviceInfoBean>) {
        // 转换蓝牙设备为服务器的设备列表
        val bleDevices =
            bleDeviceBeanList.filter { deviceBean -> scannedDevices?.firstOrNull { device -> device.serialNumber == deviceBean.serialNumber } == null }
                .map { it.copy(it.orgDeviceId, it.orgId, it.gmtCreate, it.name, it.serialNumber, it.mac, it.isDelete, it.frozenText, true) }
        // The adapters share the live foundPairs list rather than holding a snapshot.
        searchAdapter.pairs = foundPairs
        searchAdapter.setList(bleDevices)
        if (bleDevices.isNotEmpty()) {
            mViewBinding.rpSearchDevice.setVisible()
        } else {
            mViewBinding.rpSearchDevice.setGone()
        }

        // 转换已经绑定的蓝牙设备列表
        val myBindBleDevices = scannedDevices?.filter { bleDeviceBeanList.any { device -> device.name == it.name } }
        if (myBindBleDevices?.isNotEmpty() == true) {
            mViewBinding.rpMyBindDevice.setVisible()
            myBindAdapter.pairs = foundPairs
            myBindAdapter.setList(myBindBleDevices)
        } else {
            mViewBinding.rpMyBindDevice.setGone()
        }

        // This runs after every accepted advertisement as well as when the scan ends, so the
        // loading state is hidden as soon as the first camera is seen.
        mViewBinding.tvNowSearching.setGone()
        mViewBinding.ivSearchLoading.setGone()
        mViewBinding.flBottom.setVisible()

        // When scannedDevices is null, myBindBleDevices is null and the no-device hint stays
        // hidden even though both lists are empty.
        if (bleDevices.isEmpty() && (myBindBleDevices?.isEmpty() == true)) {
            mViewBinding.llNoDevice.setVisible()
        } else {
            mViewBinding.llNoDevice.setGone()
        }
    }

    override fun onViewModelState(state: DeviceScanViewModel.DeviceScanState) {
        // Only the bound-list reply is acted on; every other state is ignored.
        when (state) {
            is DeviceScanViewModel.DeviceScanState.GetOrgBindList -> {
                resultsReceived = true
                scannedDevices = state.bindList
                checkPermissionsAndScan()
            }

            else -> {
            }
        }
    }

    private fun requestScanEvent() {
        viewModel.sendIntentEvent(this, DeviceScanViewModel.DeviceScanIntent.GetOrgBindList(getLongKey()))
    }


    private fun checkPermissionsAndScan() {
        XXPermissions.with(this).permission(CameraConnectManager.getPermissions()).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // The scan starts only when every requested permission is granted; no denial
                // callback is set, so a partial grant leaves the searching view in place with no
                // scan running.
                if (all) {
                    startBleScan()
                }
            }
        })
    }

    private fun showSuperManagerDisplayDialog() {
        val content = if (LeaguePermissions.hasCurrentLeague()) {
            getString(R.string.report_league_device_bind_just_only_super_manger_can_bind_camera)
        } else {
            getString(R.string.device_bind_just_only_super_manger_can_bind_camera)
        }

        displayDialog?.dismissDialog()
        val superManagerDialog = NormalDisplayDialog.Builder().setTitle(getString(R.string.common_display)).setRightContent(getString(R.string.common_i_know))
            .setContent(content)
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
        superManagerDialog.setRightCallback {
            superManagerDialog.dismissDialog()
        }
        displayDialog = superManagerDialog
        superManagerDialog.show(supportFragmentManager)
    }

    private fun startBleScan() {
        // Resets the page to its searching view and clears scannedBeans; foundPairs is kept across
        // scans.
        searching = true
        mViewBinding.tvNowSearching.setVisible()
        mViewBinding.llNoDevice.setGone()
        mViewBinding.rpSearchDevice.setGone()
        mViewBinding.rpMyBindDevice.setGone()
        mViewBinding.ivSearchLoading.setVisible()
        mViewBinding.flBottom.setGone()
        scannedBeans.clear()
        // Cancels any scan still running before a new one starts.
        stopBleScan()

        // The callback is built once and then reused by every later scan.
        if (bleScanCallback == null) {
            bleScanCallback = object : BleScanCallback() {
                @SuppressLint("MissingPermission")
                override fun onScanning(bleDevice: BleDevice?) {
                    bleDevice ?: return
                    val scanRecord = ScanRecordUtil.parseFromBytes(bleDevice.scanRecord)
                    val deviceUUID = scanRecord.serviceUuids?.toString()

                    // The prefix must begin at index 1 of the UUID string. In a string that opens
                    // with a bracket, as printed lists do, that is the start of the first UUID.
                    if (deviceUUID?.indexOf(cameraUuidPrefix()) == 1) {
                        var deviceSN = ""
                        val manufacturerSpecificData: SparseArray<ByteArray> = scanRecord.manufacturerSpecificData
                        val size = manufacturerSpecificData.size()
                        if (size > 0) {
                            // 取最后一条厂商数据作为序列号
                            var i = 0
                            // Each pass overwrites deviceSN, so the ASCII text of the last
                            // manufacturer entry is the one that remains; the keyAt result is
                            // discarded.
                            while (i < size) {
                                manufacturerSpecificData.keyAt(i)
                                deviceSN = String(manufacturerSpecificData.valueAt(
                                    i
                                ), Charset.forName("ASCII"))
                                i++
                            }
                        }

                        val lanIpAddress = scanRecord.lanIpAddress
                        // A serial must be longer than six characters. For "ABC1234567" (ten
                        // characters), substring(4) gives "234567", so the name becomes the name
                        // prefix followed by "234567".
                        if (deviceSN.length > 6) {
                            val device = "${cameraNamePrefix()}${deviceSN.substring(deviceSN.length - 6)}"
                            Logger.d("DeviceSearchActivity search device $device lanIpAddress $lanIpAddress")
                            foundPairs.add(Pair(deviceSN, lanIpAddress.toString()))
                            scannedBeans.add(CameraDeviceInfoBean(name = device, serialNumber = deviceSN, mac = bleDevice.mac))
                            // Setting searching to false here lets the scan button work again
                            // before the five-second timeout ends.
                            searching = false
                        }

                        if (scannedBeans.size > 0) {
                            updateDeviceLists(scannedBeans)
                        }
                    }
                }

                override fun onScanStarted(success: Boolean) {}

                @SuppressLint("MissingPermission")
                override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
                    // Called when the 5000 ms timeout ends; the isDestroyed check skips view
                    // updates if the page closed while the scan was running.
                    searching = false
                    Logger.d("DeviceSearchActivity onScanFinished")
                    if (!isDestroyed) {
                        updateDeviceLists(scannedBeans)
                        Logger.d("DeviceSearchActivity onScanFinished")
                    }
                }
            }
        }

        val bleManager = BleManager.getInstance()
        // Each scan stops after 5000 ms, which then fires onScanFinished.
        val scanRuleConfig = BleScanRuleConfig.Builder().setScanTimeOut(5000).build()
        bleManager.initScanRule(scanRuleConfig)
        // When started from the scan button, the scan does not go through checkPermissionsAndScan
        // first.
        bleManager.scan(bleScanCallback)
    }

    override fun onBackPressed() {
        // Back takes the same path as the close button, with its exit animation and BLE teardown.
        exitPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        // Delivered on the main thread; once a camera is registered, this page closes through
        // exitPage.
        if (event == CameraRegisteredEvent) {
            exitPage()
        }
    }

    override fun createImmersionBar(): ImmersionBar {
        // Makes the status bar transparent on top of the base activity's settings.
        return super.createImmersionBar().statusBarColor(android.R.color.transparent)
    }

    companion object
}
