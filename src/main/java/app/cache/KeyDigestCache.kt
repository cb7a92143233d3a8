/*
 * Turns Glide keys into SHA-256 hex strings for disk cache names and keeps up to 1000 of them in
 * an LRU map, so repeat lookups skip hashing.
 */
package app.cache

import com.bumptech.glide.load.Key
import com.bumptech.glide.util.LruCache
import com.bumptech.glide.util.Util
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class KeyDigestCache {
    private val cache = LruCache<Key, String?>(1000L)

    fun hashKey(key: Key): String? {
        var cacheKey: String?
        synchronized(cache) { cacheKey = cache[key] }
        // The lock covers only the map read and write, so two threads that miss on the same key
        // may both hash it. If hashing throws, cacheKey stays null, and that null is stored and
        // returned.
        if (cacheKey == null) {
            try {
                val messageDigest = MessageDigest.getInstance("SHA-256")
                key.updateDiskCacheKey(messageDigest)
                cacheKey = Util.sha256BytesToHex(messageDigest.digest())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            synchronized(cache) { cache.put(key, cacheKey) }
        }
        return cacheKey
    }
}
