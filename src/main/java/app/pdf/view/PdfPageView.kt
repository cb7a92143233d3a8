/*
 * Contract for a component that shows pages of a PDF file. It exposes its Android View, loads a
 * file, reports page changes, and accepts quality, coroutine dispatcher and zoom settings.
 */
package app.pdf.view

import android.view.View
import com.callevex.common.pdf.utils.PdfPageQuality
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import pdfview.OnPageChangedListener

interface PdfPageView {
    val view: View

    fun load(file: File)

    fun setOnPageChangedListener(listener: OnPageChangedListener?)

    fun setQuality(quality: PdfPageQuality)

    fun setDispatcher(dispatcher: CoroutineDispatcher)

    fun setZoomEnabled(enabled: Boolean)

    fun setMaxZoom(zoom: Float)
}
