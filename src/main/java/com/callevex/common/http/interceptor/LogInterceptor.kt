/*
 * Logs each OkHttp call through Logger as a request block and a response block, each framed by
 * banner lines. The request side logs the URL, method and headers, then logs the body only when it
 * can be written out more than once and looks like text. The call then goes down the chain and is
 * timed; a failure is logged and rethrown. On the response side the whole body is buffered, and a
 * gzip-encoded body is inflated from a copy. The body is logged only when it is printable and of a
 * text-like media type, and the response is returned to the caller unchanged.
 */
package com.callevex.common.http.interceptor

import android.net.Uri
import com.google.gson.JsonParser
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.Logger
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

/**
 * 网络请求过程日志输出拦截器
 */
class LogInterceptor : Interceptor {

    companion object {
        private val UTF8: Charset = Charset.forName("UTF-8")
        private val LINE_SEPARATOR = System.getProperty("line.separator")

        fun isFormEncoded(mediaType: MediaType?): Boolean =
            mediaType?.subtype?.lowercase(Locale.getDefault())?.contains("x-www-form-urlencoded") == true

        fun isHtml(mediaType: MediaType?): Boolean =
            mediaType?.subtype?.lowercase(Locale.getDefault())?.contains("html") == true

        fun isJson(mediaType: MediaType?): Boolean =
            mediaType?.subtype?.lowercase(Locale.getDefault())?.contains("json") == true

        /**
         * A missing content type counts as loggable, so a body with no media type is logged
         * whenever isPrintable accepts its bytes.
         */
        private fun isLoggableMedia(mediaType: MediaType?): Boolean =
            mediaType == null || isTextType(mediaType) ||
                    isPlainText(mediaType) ||
                    isJson(mediaType) ||
                    isFormEncoded(mediaType) ||
                    isHtml(mediaType) ||
                    isXml(mediaType)

        fun isPlainText(mediaType: MediaType?): Boolean =
            mediaType?.subtype?.lowercase(Locale.getDefault())?.contains("plain") == true

        /**
         * Reads at most 16 code points from a copy of the first 64 bytes and rejects the body on
         * any control character that is not whitespace. A multi-byte code point cut off at the end
         * of the copied bytes throws EOFException, which is reported as not printable.
         */
        private fun isPrintable(buffer: Buffer): Boolean {
            return try {
                val prefix = Buffer()
                val byteCount = if (buffer.size < 64) buffer.size else 64L
                // copyTo leaves the source buffer unconsumed, so the full body can still be read
                // as a string afterwards.
                buffer.copyTo(prefix, 0, byteCount)
                for (i in 0..15) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                true
            } catch (e: EOFException) {
                false
            }
        }

        fun isTextType(mediaType: MediaType?): Boolean =
            mediaType?.type == "text"

        fun isXml(mediaType: MediaType?): Boolean =
            mediaType?.subtype?.lowercase(Locale.getDefault())?.contains("xml") == true

        private fun logBody(msg: String) {
            var text = msg
            try {
                // The text is URL-decoded, parsed as JSON and re-serialized with the shared Gson
                // instance. If decoding or parsing throws, the exception is swallowed and the
                // original, undecoded text is logged as it was.
                text = JsonUtils.gsonUtilInstance.toJson(JsonParser().parse(Uri.decode(text))) ?: ""
            } catch (e: Exception) {
            }

            text.split(LINE_SEPARATOR.toRegex()).forEach {
                Logger.log("LogInterceptor | $it")
            }
        }
    }

    /**
     * The lock is held across chain.proceed, so calls through the same instance run one at a time
     * and their log blocks never interleave.
     */
    @Synchronized
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request();
        val body: RequestBody? = request.body
        val url: HttpUrl = request.url
        Logger.log("LogInterceptor ┌->>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Begin Request >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
        Logger.log("LogInterceptor | Request Url = $url Method = ${request.method}")
        Logger.log("LogInterceptor | Headers = ${request.headers.joinToString(";") { "${it.first}: ${it.second}" }}")
        body?.let {
            // One-shot bodies are skipped because writing one here would use up the only write
            // allowed before it is sent.
            if (!it.isOneShot()) {
                val buffer = Buffer()
                it.writeTo(buffer)
                var charset: Charset? = UTF8
                val mediaType: MediaType? = it.contentType(); //get mediaType
                mediaType?.let { mt ->
                    charset = mt.charset(charset)
                }
                if (isPrintable(buffer) && charset != null && isLoggableMedia(mediaType)) {
                    Logger.log("LogInterceptor | Param = ")
                    logBody(buffer.readString(charset!!))
                } else {
                    Logger.log("LogInterceptor | Param = 参数解析失败")
                }
            }
        }
        Logger.log("LogInterceptor └->>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> End Request >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")

        val startTime = System.currentTimeMillis()
        val response: Response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            val consume = (System.currentTimeMillis() - startTime).toInt()
            Logger.log("LogInterceptor ┌-<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< Begin Response <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<")
            Logger.log("LogInterceptor | Request Url = $url Status = Error Consume = ${consume}ms")
            Logger.log("LogInterceptor | HTTP FAILED: $e")
            Logger.log("LogInterceptor └-<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< End Response <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<")
            // Rethrown after logging so the caller sees the same failure the chain produced.
            throw e
        }
        val consume = (System.currentTimeMillis() - startTime).toInt()
        val headers = response.headers.joinToString(";") { "${it.first}: ${it.second}" }; //headers

        Logger.log("LogInterceptor ┌-<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< Begin Response <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<")
        Logger.log("LogInterceptor | Request Url = $url Status = ${response.code} Consume = ${consume}ms")
        Logger.log("LogInterceptor | Headers = $headers")

        try {
            val content = response.body //get content
            content?.let {
                val source = it.source();
                // Asks the source to buffer the entire body in memory; source.buffer then holds
                // every byte without consuming it, so the caller can still read the body.
                source.request(Long.MAX_VALUE);
                var buffer = source.buffer
                if ("gzip".equals(response.headers.get("Content-Encoding"), ignoreCase = true)) {
                    try {
                        // Inflates a clone so the compressed bytes stay in the source buffer for
                        // the caller. If inflating throws, the stack trace is printed and logging
                        // goes on with whatever the buffer holds.
                        val gzippedResponseBody = GzipSource(buffer.clone())
                        buffer = Buffer()
                        buffer.writeAll(gzippedResponseBody);
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                var charset: Charset? = UTF8
                val mediaType: MediaType? = it.contentType()
                if (mediaType != null) {
                    charset = mediaType.charset(charset)
                }

                if (isPrintable(buffer) && charset != null && isLoggableMedia(mediaType)) {
                    Logger.log("LogInterceptor | Data = ")
                    // Reads from a clone because reading source.buffer directly would drain the
                    // body before the caller gets it.
                    logBody(buffer.clone().readString(charset!!))
                } else {
                    Logger.log("LogInterceptor | Data = 数据解析失败")
                }
            }
        } catch (e: java.lang.Exception) {
            // Any error while logging the response is printed and swallowed, so the response is
            // still returned.
            e.printStackTrace()
        }
        Logger.log("LogInterceptor └-<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< End Response <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<")
        return response
    }
}
