/*
 * Wraps a page view controller as a viewer that forwards every PdfPageView call to it and places
 * its view in a container. The Builder makes a PdfViewController with fixed defaults and builds
 * the viewer, which adds that view to the container while it is being constructed. Only after that
 * does the Builder push quality, zoom, listener and dispatcher settings into the controller.
 * Opening a file goes through the controller's load, either propagating its exceptions or
 * discarding them.
 */
package com.callevex.common.pdf

import android.content.Context
import android.view.ViewGroup
import com.callevex.common.pdf.utils.PdfPageQuality
import com.callevex.common.pdf.view.PdfViewController
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import pdfview.ErrorListener
import app.pdf.view.PdfPageView

class PdfViewer private constructor(private val pdfViewController: PdfPageView, rootView: ViewGroup, var scope: CoroutineScope, errorListener: ErrorListener?) : PdfPageView by pdfViewController {
    private val context: Context by lazy { rootView.context }
    class Builder(private val container: ViewGroup, private val lifecycleScope: CoroutineScope) {
        val context: Context = container.context
        /**
         * Setters are private and nothing here assigns them, so build always applies these initial
         * values.
         */
        var controller: PdfPageView = PdfViewController(container.context, lifecycleScope); private set
        var quality: PdfPageQuality = PdfPageQuality.QUALITY_1080; private set
        var maxZoom: Float = 3F; private set
        var zoomEnabled: Boolean = true; private set
        var dispatcher: CoroutineDispatcher = Dispatchers.IO; private set
        fun build(): PdfViewer {
            val result = PdfViewer(controller, container, lifecycleScope, null)
            controller.run {
                setQuality(quality)
                setZoomEnabled(zoomEnabled)
                setMaxZoom(maxZoom)
                setOnPageChangedListener(null)
                setDispatcher(dispatcher)
            }
            return result
        }
    }

    init {
        try {
            // view comes from the delegated PdfPageView, so it is the controller's view that joins
            // the container.
            rootView.addView(view)
        } catch (ignored: IOException) {
        }
    }

    /**
     * Any exception from load is swallowed and Unit is returned; open lets it propagate to the caller.
     */
    fun openQuietly(file: File) = try {
        load(file)
    } catch (ignored: Exception) {
    }

    fun open(file: File) = load(file)
}
