/*
 * Copies a video into the shared Movies folder. On Android 10 and later it inserts a MediaStore
 * video entry and streams the bytes into it; earlier it copies the file directly and asks the
 * media scanner to index the copy. Nothing reports success, and exceptions from reading the file
 * reach the caller.
 */
package com.callevex.common.utils

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * 保存到手机相册
 */
object GalleryUtil {

    /** Copies the video at [path] into the phone's Movies, where the gallery finds it. */
    fun saveVideoToGallery(context: Context, path: String) {
        val file = File(path)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
                // Every file is labelled video/mp4, whatever its real format.
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            }
            val resolver = context.contentResolver
            // If the store creates no entry, the call ends silently.
            val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return
            resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
        } else {
            @Suppress("DEPRECATION")
            val target = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), file.name)
            // A same-named video already in Movies is replaced.
            file.copyTo(target, overwrite = true)
            // Without this scan, the gallery would not list the copy.
            MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), null, null)
        }
    }
}
