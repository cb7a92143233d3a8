/*
 * Process-wide registry that maps download URLs to a progress listener, held in a synchronized map
 * so that registrations from several threads are serialized.
 */
package app.download2

import android.text.TextUtils
import java.util.Collections
import java.util.HashMap

object DownloadListeners {
    @JvmStatic
    fun register(url: String?, listener: DownloadListener?) {
        // Null or empty URLs are ignored. Registering the same URL again replaces the earlier
        // listener. The new listener is told at once that the download is at 1 percent, not
        // completed, with zero bytes.
        if (!TextUtils.isEmpty(url)) {
            listeners[url!!] = listener
            listener?.onProgress(url, false, 1, 0, 0)
        }
    }

    private val listeners: MutableMap<String, DownloadListener?> = Collections.synchronizedMap(
        HashMap()
    )
    private val LOCK: Any = LockHolder()

    private class LockHolder
}
