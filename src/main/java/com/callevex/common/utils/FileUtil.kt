package com.callevex.common.utils

import java.io.File

/**
 * 文件操作
 */
object FileUtil {

    /** Deletes the file at [path]; a null path or a missing file is left alone. */
    fun deleteFile(path: String?): Boolean {
        val file = File(path ?: return false)
        return file.isFile && file.delete()
    }
}
