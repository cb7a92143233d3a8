package com.callevex.common.utils

import android.graphics.Bitmap
import android.net.Uri
import java.io.File

/**
 * Bitmap helpers named by callers.
 */
object BitmapUtils {

    /** Writes [bitmap] as a JPEG to the file [uri] points at. */
    fun saveBitmap(bitmap: Bitmap, uri: Uri) {
        File(uri.path ?: return).outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }
}
