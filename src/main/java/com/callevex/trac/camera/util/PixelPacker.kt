package com.callevex.trac.camera.util

/**
 * Packs 16-bit pixels into bytes for BitmapCodec.encodeBase64: two bytes a pixel, low byte first.
 */
object PixelPacker {
    fun pack(pixels: ShortArray): ByteArray {
        val bytes = ByteArray(pixels.size * 2)
        pixels.forEachIndexed { i, pixel ->
            bytes[2 * i] = pixel.toInt().toByte()
            bytes[2 * i + 1] = (pixel.toInt() shr 8).toByte()
        }
        return bytes
    }
}
