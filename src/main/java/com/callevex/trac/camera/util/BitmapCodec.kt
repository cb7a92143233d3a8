/*
 * Converts bitmaps to and from bytes. Decoding uses BitmapFactory, while encoding shrinks each
 * pixel to 16 bits, hands the row-major array to PixelPacker and returns the result as a
 * single-line Base64 string.
 */
package com.callevex.trac.camera.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.callevex.common.utils.Logger

object BitmapCodec {
    fun decodeBitmap(byteArray: ByteArray): Bitmap? {
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }

    fun encodeBase64(bitmap: Bitmap): String {
        val width=bitmap.width
        val height=bitmap.height
        var shortArray=ShortArray(width*height)
        var index=0
        for(h in 0 until height){
            for(w in  0 until width){
                val color= bitmap.getPixel(w,h)
                //分别取出rgba的8位高的4位来用
                val color4=
                    ((color and (0xFF shl 0)) shr 0 shr 4 shl 0) or
                            ((color and (0xFF shl 8)) shr 8 shr 4 shl 4) or
                            ((color and (0xFF shl 16)) shr 16 shr 4 shl 8) or
                            ((color and (0xFF shl 24)) shr 24 shr 4 shl 12)

                shortArray[index]=color4.toShort()
                index++
            }
        }

        val byteArray = PixelPacker.pack(shortArray)

        Logger.log("translateCameraImageBaseData translate end")
        return Base64.encodeToString(byteArray, Base64.NO_WRAP)
    }
}
