package oss

import android.content.pm.PackageManager
import app.config.AppConfig

/**
 * Where the camera puts the videos it uploads: the manifest's oss_end_point and oss_bucket_name
 * meta-data, empty when unset.
 */
object OssConfig {

    fun endPoint(): String = metaData("oss_end_point")

    fun bucketName(): String = metaData("oss_bucket_name")

    private fun metaData(key: String): String {
        val context = AppConfig.getApplication()
        return context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.getString(key) ?: ""
    }
}
