/*
 * Compresses one image with Luban into a compressimage folder under the app cache, creating the
 * folder first if needed. It reports a single path through the callback: the compressed file on
 * success or the original path on error.
 */
package com.callevex.trac.camera.util

import android.content.Context
import java.io.File
import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban

/**
 * 图片压缩工具类
 * - 使用 Luban 对本地图片文件进行压缩
 */
object ImageCompressUtil {

    /**
     * 压缩本地图片
     * @param context 上下文
     * @param path 本地图片路径
     * @param success 压缩成功后回调，返回压缩后的图片路径；若失败则返回入参原始路径
     */
    fun compressImage(context: Context, path: String, success: (String) -> Unit) {
        val cacheDir = context.cacheDir.absolutePath + File.separator + "compressimage"
        val file = File(cacheDir)
        if (!file.exists()) file.mkdirs()

        Luban.with(context)
            .load(path)
            .ignoreBy(1024)
            // 压缩后缓存目录
            .setTargetDir(cacheDir)
            .setCompressListener(CompressCallback(success, path))
            .launch()
    }

    private class CompressCallback(
        private val success: (String) -> Unit,
        private val path: String
    ) : OnCompressListener {
        override fun onStart() { /* no-op */ }

        override fun onSuccess(file: File) {
            // The callback receives the output file's absolute path.
            success(file.absolutePath)
        }

        override fun onError(e: Throwable?) {
            // 压缩失败时回退到原图
            success(path)
        }
    }
}
