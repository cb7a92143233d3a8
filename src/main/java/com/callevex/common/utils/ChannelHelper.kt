package com.callevex.common.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * The build channel, read from the manifest's application meta-data "channel"; "normal" when the
 * manifest names none.
 */
object ChannelHelper {

    fun getChannel(context: Context): String {
        val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return appInfo.metaData?.getString("channel") ?: "normal"
    }
}
