/*
 * Sets up shared app services in a background startup task after XLogStartup: MMKV storage, the
 * activity stack, locale listening, BLE config and a global permission interceptor. For a
 * FragmentActivity, the interceptor shows an explanation dialog before each permission request and
 * hands over to the default request flow only when the user acknowledges it. After a denial it
 * either shows that explanation again or, when the denial is permanent, offers a jump to the app
 * settings. Every interceptor call shares the two dialog fields, so each new dialog first
 * dismisses the one before it.
 */
package com.callevex.trac.camera.startup.async

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.PermissionDescriptionListDialog
import com.callevex.trac.camera.startup.base.BaseAsyncStartup
import com.callevex.trac.camera.util.CameraUtil
import com.rousetime.android_startup.Startup
import com.tencent.mmkv.MMKV
import app.config.AppConfig
import com.callevex.common.utils.PermissionCallback
import com.callevex.common.utils.PermissionInterceptor
import com.callevex.common.utils.PermissionRequest
import app.ble.BleGlobalConfig
import app.imageutil.ActivityStack
import com.callevex.common.utils.Logger

class CommonStartup : BaseAsyncStartup<Boolean>() {

    /**
     * Holds the latest explanation dialog. On each request or non-permanent denial, the old one is
     * dismissed and replaced.
     */
    private var descriptionDialog: PermissionDescriptionListDialog? = null

    /**
     * Holds the latest settings-prompt dialog, shown after a permanent denial.
     */
    private var againDialog: NormalDisplayDialog? = null

    override fun dependencies(): List<Class<out Startup<*>>>? {
        return listOf(XLogStartup::class.java)
    }

    override fun create(context: Context): Boolean {
        MMKV.initialize(context)
        // Expects the Application context, because the cast throws for any other Context. The safe
        // call skips init if getInstance returns null.
        ActivityStack.getInstance()?.init(context as Application)
        LanguageUtil.registerLocaleListener()
        BleGlobalConfig.getInstance().init(AppConfig.getApplication())
        PermissionRequest.setInterceptor(object : PermissionInterceptor {

            override fun launchPermissionRequest(
                activity: Activity,
                allPermissions: List<String>,
                callback: PermissionCallback?,
            ) {
                // Without a FragmentActivity there is no FragmentManager to host the dialog, so
                // the request goes straight to the default flow.
                if (activity !is FragmentActivity) {
                    requestPermissions(activity, allPermissions, callback)
                    return
                }
                activity.supportFragmentManager.apply {
                    descriptionDialog?.dismissDialog()
                    descriptionDialog = PermissionDescriptionListDialog().apply {
                        setKnowCallback { requestPermissions(activity, allPermissions, callback) }
                    }
                    descriptionDialog?.show(this)
                }
            }

            override fun deniedPermissionRequest(
                activity: Activity,
                allPermissions: List<String>,
                deniedPermissions: List<String>,
                never: Boolean,
                callback: PermissionCallback?,
            ) {
                // Non-Fragment activities get no follow-up here, and this code does not call the
                // callback.
                if (activity !is FragmentActivity) return
                activity.supportFragmentManager.apply {
                    val showGuide = {
                        descriptionDialog?.dismissDialog()
                        descriptionDialog = PermissionDescriptionListDialog().apply {
                            setKnowCallback { requestPermissions(activity, allPermissions, callback) }
                        }
                        descriptionDialog?.show(this)
                    }
                    // When never is false, the explanation dialog returns and acknowledging it
                    // requests again. When it is true, no new request is made and the user is
                    // pointed to app settings instead.
                    if (!never) {
                        showGuide()
                        return
                    }
                    againDialog?.dismissDialog()
                    againDialog = NormalDisplayDialog.creatDialog(
                        context.getString(R.string.permission_status_change),
                        context.getString(R.string.permission_back_to_app_again),
                    ).apply {
                        setLeftCallback { dismissDialog() }
                        setRightCallback {
                            dismissDialog()
                            CameraUtil.openAppSettings()
                        }
                    }
                    againDialog?.show(this)
                }
            }

            // Hands the request over to the default permission flow
            private fun requestPermissions(
                activity: Activity,
                allPermissions: List<String>,
                callback: PermissionCallback?,
            ) {
                // Calls the interface's default implementation. Calling the overridden
                // launchPermissionRequest here would show the dialog again instead of asking.
                super.launchPermissionRequest(activity, allPermissions, callback)
            }
        })
        PermissionRequest.setDebugMode(AppConfig.isDebug())
        Logger.d("CommonInitializer init success")
        return true
    }
}
