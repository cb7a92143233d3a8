/*
 * Runs the camera firmware upgrade screen: it reads the new-version bean and the current version
 * string from intent extras, and decides whether a download button is offered. Tapping it checks
 * the camera's network and either asks the view model to start the upgrade with the download link
 * or offers a Wi-Fi setup dialog. View model states then drive the screen. Progress moves through
 * a download layout, an upgrading layout, then success or failure, and either outcome finishes the
 * activity. The shared forceUpgrade flag is read by the title-bar back listener and onKeyDown, so
 * once it is true the user cannot leave.
 */
package com.callevex.trac.camera.activity.otaupgrade

import android.view.Gravity
import android.view.KeyEvent
import android.widget.TextView
import app.animation.AnimationDecoderFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.navigate
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.showToastRes
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CameraNewVersionInfoBean
import com.callevex.trac.camera.databinding.ActivityCameraOtaUpgradeBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import app.event.CameraEvent
import org.greenrobot.eventbus.Subscribe
import app.animation.ApngAssetSource
import com.callevex.common.utils.Logger
import com.callevex.trac.camera.manager.CameraInfoManager
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/camera/camera_ota_upgrade_activity")
class CameraOtaUpgradeActivity : BaseViewModelActivity<ActivityCameraOtaUpgradeBinding, CameraOtaUpgradeViewModel, CameraOtaUpgradeViewModel.State>() {
    companion object {}

    override fun isTitleBarEnabled(): Boolean = true

    /**
     * Read lazily on first use; a missing extra or one of another type yields null through the
     * safe cast.
     */
    private val newVersionInfoDelegate: CameraNewVersionInfoBean? by lazy {
        intent.extras?.get("camera_new_version_info_bean") as? CameraNewVersionInfoBean
    }

    private val currentVersionDelegate: String? by lazy {
        intent.extras?.get("string_key") as? String
    }

    /**
     * Set from the upgrade strategy in initData and forced to true on the first progress state;
     * within this class nothing sets it back to false after that.
     */
    private var forceUpgrade = false

    override fun initView() {
        requireBinding().btnDownload.setDebouncedClickListener {
            // Without version info or a download link, the click returns silently.
            val newVersionInfo = getNewVersionInfo() ?: return@setDebouncedClickListener
            val downloadLink = newVersionInfo.downloadLink ?: return@setDebouncedClickListener
            val networkStatus = CameraInfoManager.getNetworkStatus()
            // A null network status counts as disconnected and leads to the dialog.
            if (networkStatus?.connectivity == true) {
                // Only the icon is hidden here; forceUpgrade turns true on the first progress
                // state, so until then onKeyDown still passes keys to super.
                hideBackIcon()
                viewModel.sendIntentEvent(
                    this@CameraOtaUpgradeActivity,
                    CameraOtaUpgradeViewModel.CameraOtaUpgradeIntent.StartOtaUpgrade(
                        downloadLink
                    )
                )
            } else {
                showCameraNoNetworkDialog()
            }
        }

    }

    override fun initData() {
        setupTitleBar()
        showPowerDisplay(requireBinding().tvFirstDownloadPowerDisplay)
        showPowerDisplay(requireBinding().tvSecondDownloadPowerDisplay)
        val powerInfo = CameraInfoManager.getPowerInfo()
        val nowPowerPercent = powerInfo?.powerPercent ?: 0
        // Missing power info counts as 0%. For example, with a threshold of 30, 25% while not
        // charging disables the button, but 25% while charging enables it.
        val canUserUpgrade = nowPowerPercent >= CameraInfoManager.config.otaUpgradePower || CameraInfoManager.isCharging()
        requireBinding().btnDownload.isEnabled = canUserUpgrade
        // With no new version the button is hidden and only the current version is shown, so the
        // enabled state set above has no visible effect.
        if (getNewVersionInfo() == null || getNewVersionInfo()?.hasNewVersion == false) {
            requireBinding().btnDownload.setGone()
            requireBinding().tvCurrentUpgradeInfo.text =
                getString(R.string.camera_ota_current_version).format(getCurrentVersion())
            return
        }
        // upgrade strategy 2 means the upgrade is forced
        forceUpgrade = getNewVersionInfo()?.upgradeStrategy == 2
        if (forceUpgrade) {
            hideBackIcon()
        }
        // Shown only when an upgrade is offered; the power line holds the threshold and the
        // current percentage.
        requireBinding().tvFirstDownloadPowerDisplay.setVisible()
        requireBinding().btnDownload.setVisible()
        requireBinding().tvCurrentUpgradeInfo.text =
            getString(R.string.camera_ota_have_new_version_upgrade).format(
                getCurrentVersion(),
                getNewVersionInfo()?.version ?: ""
            )
        requireBinding().tvProgressDownloadVersionInfo.text =
            getString(R.string.camera_ota_download_progress_place_holder).format(getNewVersionInfo()?.version ?: "")
    }

    override fun useEventBus(): Boolean = true
    private fun getCurrentVersion(): String? {
        return currentVersionDelegate
    }

    private fun getNewVersionInfo(): CameraNewVersionInfoBean? {
        return newVersionInfoDelegate
    }

    private fun hideBackIcon() {
        getTitleView()?.binding?.ivBack?.setGone()
    }

    private fun setupTitleBar() {
        // The listener reads forceUpgrade when tapped, not when registered, so later changes to
        // the flag take effect.
        getTitleView()?.setTitleRes(R.string.camera_ota_activity_title)?.setLeftOnClickListener {
            if (forceUpgrade.not()) {
                finish()
            }
        }
    }

    override fun onViewModelState(it: CameraOtaUpgradeViewModel.State) {
        when (it) {
            is CameraOtaUpgradeViewModel.State.OtaUpgradeProgress -> {
                // Any progress state means an upgrade is running, so leaving is blocked from here
                // on.
                forceUpgrade = true
                hideBackIcon()
                val otaProgressBean = it.otaProgressBean
                Logger.log("CameraOtaUpgradeActivity OtaUpgradeProgress ${otaProgressBean.status}")
                when (otaProgressBean.status) {
                    in 0 until 3 -> {
                        requireBinding().llOtaFirst.setGone()
                        requireBinding().llOtaSecond.setVisible()
                        requireBinding().progressDownloadBar.setProgress(otaProgressBean.progress)
                    }

                    // Status 3 arrives repeatedly while upgrading; showUpgradingStage switches
                    // layouts only on the first one.
                    3 -> {
                        showUpgradingStage()
                        requireBinding().progressUpgradeBar.setProgress(otaProgressBean.progress)
                    }

                    4 -> {
                        // 升级成功
                        showTypedToastResource(R.string.camera_ota_upgrade_success, CustomToastUtil.Type.SUCCEED)
                        finish()
                    }

                    else -> {
                        finish()
                        showToastRes(R.string.camera_ota_upgrade_fail)
                    }
                }
            }

            is CameraOtaUpgradeViewModel.State.OtaUpgradeFail -> {
                Logger.log("CameraOtaUpgradeActivity OtaUpgradeFail ${it.code}")
                finish()
                showToastRes(R.string.camera_ota_upgrade_fail)
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * The format gets the configured threshold first, then the current percentage, which defaults
     * to 0 without power info.
     */
    private fun showPowerDisplay(targetTextView: TextView) {
        targetTextView.text = getString(R.string.camera_ota_before_upgrade_power_display).format(
            CameraInfoManager.config.otaUpgradePower,
            CameraInfoManager.getPowerInfo()?.powerPercent ?: 0
        )
    }

    private fun showCameraNoNetworkDialog() {
        // Both buttons dismiss the dialog; the right one also opens the camera Wi-Fi scan route.
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.dialog_camera_no_network_title))
            .setContent(getString(R.string.dialog_camera_no_network_content))
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.go_setup_network))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL).builder().apply {
                setLeftCallback {
                    dismiss()
                }
                setRightCallback {
                    dismiss()
                    navigate("/camera/camera_wifi_scan_activity")
                }
            }.show(supportFragmentManager)
    }

    private fun showUpgradingStage() {
        // This guard makes the APNG loading drawable get decoded once, rather than on every
        // status-3 update.
        if (requireBinding().llOtaThird.isVisible().not()) {
            requireBinding().llOtaFirst.setGone()
            requireBinding().llOtaSecond.setGone()
            requireBinding().llOtaThird.setVisible()
            val apngDrawable = AnimationDecoderFactory(
                ApngAssetSource(this, "apng/icon_circle_white_loading.png")
            )
            requireBinding().ivWhiteLoading.setImageDrawable(
                apngDrawable
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(cameraEvent: CameraEvent) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the upgrade is forced, super is skipped, so the activity's default key handling,
        // back included, is never reached from here.
        if (forceUpgrade) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
