/*
 * Hashes text as UTF-8 with MD5 and returns a 16-character slice of the lowercase hex digest.
 */
package com.callevex.trac.camera.util

import java.security.MessageDigest

object Md5Util {

    /**
     * 16 位 MD5：32 位小写十六进制摘要的第 9 到 24 位
     */
    fun getShortMD5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        // %02x gives two digits for each byte, negative ones too.
        return digest.joinToString("") { "%02x".format(it) }.substring(8, 24)
    }
}
