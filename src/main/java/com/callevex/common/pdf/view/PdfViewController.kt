/*
 * Implements PdfPageView on top of a ZoomableRecyclerView. The setters either store quality and
 * dispatcher or forward zoom settings to the view, and load builds a DefaultPdfPageAdapter from
 * the stored values. Quality and dispatcher must therefore be set before load to apply to that
 * file.
 */
package com.callevex.common.pdf.view

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callevex.common.pdf.utils.PdfPageQuality
import com.callevex.common.pdf.view.adapter.DefaultPdfPageAdapter

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.Dispatchers

import pdfview.OnPageChangedListener
import app.pdf.view.PdfPageView

class PdfViewController(context: Context, private val scope: CoroutineScope) : PdfPageView {

    /**
     * Returned as view; its ZoomableLinearLayoutManager is installed by ZoomableRecyclerView's own
     * init.
     */
    internal var recyclerView = ZoomableRecyclerView(context)
        private set

    private var quality: PdfPageQuality = PdfPageQuality.QUALITY_1080
    private var dispatcher: CoroutineDispatcher = Dispatchers.IO

    override fun setOnPageChangedListener(onPageChangedListener: OnPageChangedListener?) {

    }

    /**
     * Index of the first visible item. It stays -1 until a scroll reports a real position and is
     * updated only by scrollListener.
     */
    private var currentPage = -1
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (position != currentPage && position != RecyclerView.NO_POSITION) {
                    currentPage = position
                }
            }

        }

    override fun setDispatcher(dispatcher: CoroutineDispatcher) {
        this.dispatcher = dispatcher
    }

    override fun setMaxZoom(maxZoom: Float) {
        recyclerView.maxZoom = maxZoom
    }

    override fun setQuality(pdfPageQuality: PdfPageQuality) {
        quality = pdfPageQuality
    }

    override fun setZoomEnabled(isZoomEnabled: Boolean) {
        recyclerView.zoomEnabled = isZoomEnabled
        // The listener is registered here, so currentPage tracking starts only once setZoomEnabled
        // is called, whether zoom is turned on or off.
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun load(file: File) {
        // The file is scheduled for deletion at JVM exit, not now, so it stays readable while the
        // adapter uses it.
        file.deleteOnExit()
        // Setting a new adapter replaces any earlier document; quality, dispatcher and scope are
        // captured at this moment.
        recyclerView.adapter = DefaultPdfPageAdapter(file, quality, dispatcher, scope)
    }

    override val view: View
        get() = recyclerView

}
