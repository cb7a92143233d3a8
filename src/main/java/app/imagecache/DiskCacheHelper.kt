/*
 * Finds where the original downloaded data of a remote image sits in Glide's disk cache, and
 * clears Glide's memory cache. getCachedFile rebuilds the cache key from the URL with an empty
 * signature and hashes it. It then opens the cache directory itself to read that entry.
 */
package app.imagecache

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.cache.DataCacheKey
import app.cache.KeyDigestCache
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.EmptySignature
import com.bumptech.glide.disklrucache.DiskLruCache
import com.bumptech.glide.load.model.GlideUrl
import java.io.File

object DiskCacheHelper {
    /**
     * 内存缓存清理。
     */
    @JvmStatic
    fun clearMemory(activity: AppCompatActivity) {
        Glide.get(activity.applicationContext).clearMemory()
    }


    /**
     * 获取DiskCache中文件地址。
     */
    fun getCachedFile(context: Context, url: String?): File? {
        try {
            val glideUrl = GlideUrl(url)
            val signature: EmptySignature = EmptySignature.obtain()
            val dataCacheKey = DataCacheKey(glideUrl, signature)
            val keyDigestCache = KeyDigestCache()
            val safeKey = keyDigestCache.hashKey(dataCacheKey)
            Log.d("ImageLoader", "safeKey = $safeKey")
            val diskCacheDir = File(context.cacheDir, "image_manager_disk_cache")
            // This is opened with version 1, one value per entry and a 262144000-byte size limit.
            // Each call opens its own instance and closes it afterwards.
            val diskLruCache = DiskLruCache.open(diskCacheDir, 1, 1, 262144000)
            try {
                val snapshot = diskLruCache.get(safeKey)
                // If there is no entry, the snapshot is null and so is the result. Index 0 is the
                // only value file.
                return snapshot?.getFile(0)
            } finally {
                diskLruCache.close()
            }
        } catch (e: Exception) {
            // Any exception while building the key or opening or reading the cache ends here, and
            // the method returns null.
            e.printStackTrace()
        }
        return null
    }
}
