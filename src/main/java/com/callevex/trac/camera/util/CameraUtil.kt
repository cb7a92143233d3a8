package com.callevex.trac.camera.util

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.config.AppConfig

object CameraUtil {

    /**
     * Opens this app's page in the system settings, e.g. to grant a permission that can no longer
     * be asked for.
     */
    fun openAppSettings() {
        val context = AppConfig.getApplication()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
