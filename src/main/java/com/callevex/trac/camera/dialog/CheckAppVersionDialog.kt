/*
 * Shows an app update prompt built from an AppVersionInfoBean that setAppVersionInfo stores in the
 * fragment arguments, which initData reads back, so it must be called before the dialog is shown.
 * Tapping OK either installs an APK that SpUtils records as already downloaded or starts a
 * download that drives the progress bar and records the file path when it succeeds. With
 * upgradeStrategy 2 the dialog cannot be closed by back, by an outside touch or by a cancel
 * button. The companion isShowing flag is set by show and cleared by both dismiss and onDismiss.
 */
package com.callevex.trac.camera.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import app.imageutil.ActivityStack
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.setGone
import com.callevex.common.extension.showToastText
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DownloadManager
import com.callevex.common.utils.InstallUtils
import com.callevex.common.utils.SpUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.AppVersionInfoBean
import com.callevex.trac.camera.bean.DownLoadLocalAppInfo
import com.callevex.trac.camera.databinding.DialogCheckAppVersionBinding
import app.config.AppConfig
import app.config.AppContextProvider
import java.io.File

class CheckAppVersionDialog : BaseDialogFragment<DialogCheckAppVersionBinding>() {
    /**
     * Read only through getOnCancelListener, and run before the cancel time is stored.
     */
    private var onCancelListener: (() -> Unit)? = null

    /**
     * Stays null when no bean was put in the arguments; initData then wires no buttons and sets no
     * text.
     */
    var appVersionInfo: AppVersionInfoBean? = null
    /**
     * mainTabIndex is stored here but nothing in this class reads it.
     */
    fun setAppVersionInfo(appVersionInfoBean: AppVersionInfoBean, mainTabIndex: Int) {
        arguments = Bundle().apply {
            putSerializable("appVersionInfoBean", appVersionInfoBean)
            putInt("mainTabIndex", mainTabIndex)
        }
    }

    override fun initData() {
        mViewBinding.tvAppUpgradContent.movementMethod = ScrollingMovementMethod.getInstance()
        appVersionInfo = arguments?.getSerializable("appVersionInfoBean") as AppVersionInfoBean?
        mViewBinding.run {
            // Leaving run early leaves every view as the layout defines it.
            val versionInfo = appVersionInfo ?: return@run
            btnOk.setDebouncedClickListener {
                val topActivity = ActivityStack.getInstance()?.currentActivity()
                val bean =
                    SpUtils.get("downloading_app_version_info_key", DownLoadLocalAppInfo::class.java)
                // A saved download is reused only if its stored version equals the offered one and
                // the file is still on disk. For example, a stored 1.2.0 entry is ignored when
                // 1.3.0 is offered, and a fresh download starts.
                if (bean != null && versionInfo.version == bean.versionName && !TextUtils.isEmpty(bean.localPath) && File(
                        bean.localPath
                    ).exists()
                ) {
                    InstallUtils.install(topActivity!!, bean.localPath)
                    // 强制更新
                    if (versionInfo.upgradeStrategy == 2) {
                        // In forced mode the dialog stays up with a full bar after the installer
                        // is launched, so no button is left to close it.
                        mViewBinding.btnOk.setGone()
                        mViewBinding.btnCancel.setGone()
                        mViewBinding.progressBar.setVisible()
                        mViewBinding.tvDownloadingDisplay.setVisible()
                        mViewBinding.progressBar.setProgress(100)
                    }
                } else {
                    // Hiding both buttons before the download starts means OK cannot be tapped
                    // again while the download runs.
                    mViewBinding.btnOk.setGone()
                    mViewBinding.btnCancel.setGone()
                    mViewBinding.progressBar.setVisible()
                    mViewBinding.tvDownloadingDisplay.setVisible()
                    mViewBinding.progressBar.setProgress(0)
                    versionInfo.downloadLink?.let {
                        DownloadManager.getInstance()?.download(
                            AppContextProvider.getContext(),
                            it,
                            requireContext().cacheDir.absolutePath + "/app_download",
                            "playtrac_camera.apk",
                            true,
                            object : DownloadManager.DownloadListener {
                                // No install is started here. The saved version and path send the
                                // next OK tap down the install branch, and for strategy 1 the
                                // dialog closes first.
                                override fun onDownloadSuccess(path: String) {
                                    if (versionInfo.upgradeStrategy == 1) {
                                        dismiss()
                                    }
                                    SpUtils.put(
                                        "downloading_app_version_info_key",
                                        DownLoadLocalAppInfo(versionInfo.version, path)
                                    )
                                }

                                override fun onDownloadFailed() {
                                    // The dismiss and toast run on the UI thread of the activity
                                    // captured at click time. If no activity was found, nothing
                                    // happens.
                                    topActivity?.runOnUiThread {
                                        dismiss()
                                        this@CheckAppVersionDialog.showToastText(
                                            topActivity.getString(R.string.app_update_download_fail_please_check_network)
                                        )
                                    }
                                }

                                override fun onDownloadProgress(progress: Int) {
                                    mViewBinding.progressBar.setProgress(progress)
                                }
                            })
                    }
                }
            }
            btnCancel.setDebouncedClickListener {
                getOnCancelListener()?.invoke()
                // Stores the moment of cancelling under click_cancel_update_btn_time.
                SpUtils.put("click_cancel_update_btn_time", TimeUtil.currentTimeMillis())
                dismiss()
            }

            tvAppVersionName.text = getString(
                R.string.app_update_app_version_name, versionInfo.version
            )

            tvAppUpgradContent.movementMethod = ScrollingMovementMethod.getInstance()
            // Turns literal backslash-n pairs into real line breaks, so "Fix A\nFix B" as sent
            // shows on two lines.
            tvAppUpgradContent.text =
                versionInfo.updateLog?.replace("\\n", "\n")

            // 强制更新
            if (versionInfo.upgradeStrategy == 2) {
                // Puts the version into the forced-update title placeholder, and the separate
                // version line is then hidden.
                mViewBinding.tvTitle.text = String.format(
                    requireContext().getString(R.string.app_update_force_update_title_placeholder),
                    versionInfo.version
                )

                mViewBinding.tvAppVersionName.setGone()
                dialog?.setCancelable(false)
                dialog?.setCanceledOnTouchOutside(false)

                // Returning true consumes the back key so it does nothing. Other keys return false
                // and are handled normally.
                dialog!!.setOnKeyListener { _, keyCode: Int, _: KeyEvent ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return@setOnKeyListener true
                    }
                    return@setOnKeyListener false
                }

                btnCancel.visibility = View.GONE

            } else {
                // Other strategies let back presses and outside touches close the dialog.
                dialog?.setCancelable(true)
                dialog?.setCanceledOnTouchOutside(true)
                btnCancel.visibility = View.VISIBLE
            }
        }

    }

    fun getOnCancelListener(): (() -> Unit)? = onCancelListener

    override fun initBind() {
    }

    companion object {
        private val TAG: String = CheckAppVersionDialog::class.java.simpleName

        /**
         * Shared by all instances, and true from show until dismiss or onDismiss.
         */
        var isShowing = false
    }

    fun show(fragmentManager: FragmentManager) {
        showAsDialog(fragmentManager, TAG)
        isShowing = true
    }

    override fun dismiss() {
        super.dismiss()
        isShowing = false
    }

    /**
     * Clearing the flag here as well covers closes that do not go through dismiss().
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }
}
