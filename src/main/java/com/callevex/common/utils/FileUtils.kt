/*
 * Copies a file into the public Downloads folder. From Android 10 (Q) on it writes through a
 * MediaStore Downloads entry; before that it copies the file straight into the folder. Any
 * exception turns into false.
 */
package com.callevex.common.utils

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * 文件保存到系统下载目录
 */
object FileUtils {

    /** Copies [file] into the public Downloads folder under its own name; returns false when it could not. */
    fun saveToDownloads(context: Context, file: File): Boolean = runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, file.name)
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            val resolver = context.contentResolver
            // If the store creates no entry, the whole call returns false.
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return false
            // True once an output stream was opened and the copy did not throw.
            resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } } != null
        } else {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // A file with the same name already in Downloads is replaced.
            file.copyTo(File(dir, file.name), overwrite = true)
            true
        }
    }.getOrDefault(false)
}
