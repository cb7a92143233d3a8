/*
 * Builds the media-image and camera permission lists to request on the running Android version. It
 * also checks whether those permissions are already granted, using the application context from
 * AppConfig.
 */
package com.callevex.common.utils

import android.Manifest
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import android.os.Build
import app.config.AppConfig

/**
 * 媒体图片与相机权限的列表和检查
 */
object PermissionUtils {

    @JvmStatic
    fun getMediaImagePermissions(): List<String> {
        // On API 34 and above, READ_MEDIA_VISUAL_USER_SELECTED is requested as well, so the user
        // can grant access to only selected photos. Below API 33, where READ_MEDIA_IMAGES does not
        // exist, READ_EXTERNAL_STORAGE is requested instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            arrayListOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
        } else {
            arrayListOf(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
                else Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }
    @JvmStatic
    fun getCameraPermissions(): List<String> {
        return arrayListOf(Manifest.permission.CAMERA)
    }

    @JvmStatic
    fun hasMediaStoragePermission(): Boolean {
        // On API 33 and above, full image access is enough by itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                AppConfig.getContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        // On API 34 and above, partial access to user-selected photos also counts as permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            ContextCompat.checkSelfPermission(
                AppConfig.getContext(), Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
           return true
        }
        // This check is reached on every version once the earlier checks fail. On newer versions,
        // the result therefore depends on the legacy storage permission being granted.
        return ContextCompat.checkSelfPermission(
            AppConfig.getContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(AppConfig.getContext(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }
}
