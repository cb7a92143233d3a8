package com.callevex.common.utils

import android.content.Context
import android.text.format.Formatter
import java.io.File

/**
 * The app's cache: its internal and external cache folders.
 */
object CacheUtil {

    private fun folders(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /** Total size of the cache folders, as the system writes file sizes (e.g. "1.2 MB"). */
    fun getCacheSize(context: Context): String =
        Formatter.formatFileSize(context, folders(context).sumOf { dir -> dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() } })

    /** Deletes everything inside the cache folders; the folders themselves stay. */
    fun clearCache(context: Context) {
        folders(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }
}
