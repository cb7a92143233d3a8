/*
 * Reads header lines from a buffered source until an empty line and adds each one to an OkHttp
 * Headers builder. All lines together share one shrinking length limit.
 */
package app.http.headers

import okhttp3.Headers
import okio.BufferedSource

class HeadersReader(private val source:BufferedSource) {
    // Remaining number of bytes allowed for all header lines
    private var headerLimit = 256 * 1024L

    fun readHeaders():Headers {
        val builder = Headers.Builder()
        while (true) {
            val line = readLine()
            if (line.isEmpty()) return builder.build()
            builder.add(line)
        }
    }

    fun readLine():String {
        // The strict read throws if no line ends within the remaining limit, and each line's
        // character count is then subtracted from that limit.
        val line = source.readUtf8LineStrict(headerLimit)
        headerLimit -= line.length.toLong()
        return line
    }

    companion object
}
