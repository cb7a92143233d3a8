/*
 * Wraps the apk in a FileProvider content uri and starts the system installer on it.
 */
package com.callevex.common.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands a downloaded apk to the system installer.
 */
object InstallUtils {

    fun install(context: Context, path: String) {
        // This authority must match a provider in the manifest, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".takephoto.fileprovider", File(path))
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
