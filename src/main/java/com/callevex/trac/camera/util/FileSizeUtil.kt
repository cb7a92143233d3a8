/*
 * Formats byte counts as B/K/M/G text, reads free space on the data partition and reads a file's
 * length. isSpaceAvailable ties the first two together, logging the free space before comparing it
 * with a requested size.
 */
package com.callevex.trac.camera.util

import android.os.Environment
import android.os.StatFs
import java.io.File
import java.text.DecimalFormat
import com.callevex.common.utils.Logger

/**
 * 文件大小单位换算
 */
object FileSizeUtil {
    private val INTEGER_FORMAT = DecimalFormat("#0")
    private val DECIMAL_FORMAT = DecimalFormat("#0.#")

    fun formatSize(size: Long, isInteger: Boolean): String {
        val df = if (isInteger) INTEGER_FORMAT else DECIMAL_FORMAT
        return when {
            // Each unit step divides by 1024, so 1536 gives "1.5K" with one decimal or "2K" as an
            // integer. Zero and negative sizes land in the K branch, so 0 prints "0K".
            size < 1024 && size > 0 -> df.format(size.toDouble()) + "B"
            size < 1024 * 1024 -> (df.format(size.toDouble() / 1024) + "K")
            size < 1024 * 1024 * 1024 -> (df.format((size.toDouble() / (1024 * 1024))) + "M")
            else -> (df.format(size.toDouble() / (1024 * 1024 * 1024)) + "G")
        }
    }

    fun getAvailableSpace(): Long {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSize.toLong()
        val availableBlocks = stat.availableBlocks.toLong()
        // Free space is available blocks times block size, with both widened to Long before
        // multiplying.
        return availableBlocks * blockSize
    }

    /**
     * 获取文件大小 单位：b
     */
    fun getFileSize(filePath: String?): Long {
        var fileSize: Long = 0
        if (filePath != null) {
            val file = File(filePath)
            if (file.exists()) {
                fileSize = file.length()
            }
        }
        // A null path or a missing file yields 0.
        return fileSize
    }

    /**
     * 判断可用空间是否大于 downloadSize
     */
    fun isSpaceAvailable(downloadSize: Long): Boolean {

        val availableSpace = getAvailableSpace()

        Logger.d("FileSizeUtil isHasMoreAvaliableSpace " +
                "${FileSizeUtil.formatSize(availableSpace, false)} " +
                "$downloadSize")

        return availableSpace  > downloadSize
    }
}
