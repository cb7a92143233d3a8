/*
 * Renders single pages of a PDF file into bitmaps as wide as the quality value, opening the file
 * only when it is first needed. Each render moves to the given dispatcher and, under a mutex, gets
 * or starts a deferred render for the page, then awaits its Result and drops the entry. Failures
 * are logged and returned rather than thrown.
 */
package com.callevex.common.pdf.renderer

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import com.callevex.common.pdf.utils.PdfPageQuality
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PdfPageRenderer(private val file: File, val quality: PdfPageQuality, val dispatcher: CoroutineDispatcher) {
    private val mutex = Mutex()
    private val pendingBitmaps = mutableMapOf<Int, Deferred<Result<Bitmap>>>()
    /**
     * Kept as a Lazy object so close can check whether the file was ever opened.
     */
    private val lazyPdfRenderer = lazy { openPdfRenderer(file) }
    private val pdfRenderer by lazyPdfRenderer

    val pageCount by lazy { pdfRenderer.pageCount }
    private fun openPdfRenderer(file: File) = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
    private fun renderPageToBitmap(position: Int): Bitmap {
        return pdfRenderer.openPage(position).use { page ->
            val bitmapHeight = quality.value * page.height / page.width
            Bitmap.createBitmap(quality.value, bitmapHeight, Bitmap.Config.ARGB_8888).also {
                page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
        }
    }

    // Reuses a pending render of the same page, otherwise starts one and remembers it
    private suspend fun getBitmapAsync(position: Int) = mutex.withLock {
        // coroutineScope returns only once its async child completes, so each render finishes
        // while the mutex is held.
        pendingBitmaps[position] ?: coroutineScope {
            async {
                runCatching { renderPageToBitmap(position) }.also {
                    it.exceptionOrNull()?.let {
                        e -> Log.e(TAG, "Page #$position render has failed", e)
                    }
                }
            }
        }.also {
            pendingBitmaps[position] = it
        }
    }

    suspend fun render(position: Int) = withContext(dispatcher) {
        getBitmapAsync(position).await().also {
            mutex.withLock {
                // Removing the entry after the await means a later call for the same page renders
                // it again.
                pendingBitmaps.remove(position)
            }
        }
    }

    // Holds the mutex that every render holds, so no page is open when the file is closed. A file
    // not opened yet is left unopened.
    suspend fun close() = mutex.withLock {
        if (lazyPdfRenderer.isInitialized()) pdfRenderer.close()
    }

    companion object {
        private const val TAG = "PdfPageRenderer"
    }
}
