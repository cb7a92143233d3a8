/*
 * Combines a source key and a signature into one Glide Key, so the disk cache digest, equality and
 * hash code all change when either part changes.
 */
package app.cache

import com.bumptech.glide.load.Key
import java.security.MessageDigest

class DataCacheKey(
    private val sourceKey: Key,
    private val signature: Key
) : Key {
    /**
     * The source key is written before the signature; swapping the order would give a different
     * digest for the same pair.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        sourceKey.updateDiskCacheKey(messageDigest)
        signature.updateDiskCacheKey(messageDigest)
    }

    override fun equals(other: Any?): Boolean = if (other is DataCacheKey) {
        (sourceKey == other.sourceKey && signature == other.signature)
    } else false

    override fun hashCode(): Int = 31 * sourceKey.hashCode() + signature.hashCode()
    override fun toString(): String {
        return "DataCacheKey{sourceKey=$sourceKey, signature=$signature}"
    }
}
