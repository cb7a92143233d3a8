package com.callevex.common.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES 加密：H5 页面链接里的 id 以密文传递
 */
object AesCrypto {

    /**
     * AES/ECB/PKCS5Padding over the key's UTF-8 bytes; the result is URL-safe Base64 without line
     * breaks, so it can go into a query string as it is. Without a key (off-device, see H5Urls) the
     * content goes as it is.
     */
    fun encrypt(key: String, content: String): String {
        if (key.isEmpty()) return content
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        val bytes = cipher.doFinal(content.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
    }
}
