/*
 * A Glide transformation that rounds a bitmap's corners by a fixed pixel radius and ignores the
 * requested output size. The cache key, equals and hashCode all depend only on the class ID and
 * the radius, so images with different radii are cached separately.
 */
package app.transform

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Rounds the corners of a loaded image by [corner] px.
 */
class CornerTransform(context: Context, private val corner: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, corner)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Writes the ID, then the radius as 4 big-endian bytes; for example, a radius of 8 adds 00
        // 00 00 08.
        messageDigest.update(ID.toByteArray(CHARSET))
        messageDigest.update(ByteBuffer.allocate(4).putInt(corner).array())
    }

    override fun equals(other: Any?): Boolean = other is CornerTransform && other.corner == corner

    /**
     * Agrees with equals: the same radius always gives the same hash.
     */
    override fun hashCode(): Int = ID.hashCode() * 31 + corner

    companion object {
        private const val ID = "app.transform.CornerTransform"
    }
}
