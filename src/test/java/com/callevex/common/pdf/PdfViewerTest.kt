/*
 * Runs PdfViewer on Robolectric: building it puts a zoomable page list in the container, opening a
 * file that is not a PDF leaves that list empty without throwing, and the list's scroll amount at
 * its starting scale equals the distance asked for in either direction.
 */
package com.callevex.common.pdf

import android.app.Application
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.pdf.view.ZoomableRecyclerView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfViewerTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun buildingAttachesTheZoomablePageListToTheContainer() {
        val container = FrameLayout(context)

        // Only the container and a main-thread scope are given; build() alone must add the list.
        PdfViewer.Builder(container, CoroutineScope(Dispatchers.Main)).build()

        // Exactly one child, the page list itself.
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is ZoomableRecyclerView)
    }

    @Test
    fun aFileThatIsNoPdfOpensWithNoPagesInsteadOfFailing() {
        val container = FrameLayout(context)
        val viewer = PdfViewer.Builder(container, CoroutineScope(Dispatchers.Main)).build()
        // HTML text saved under a .pdf name, so only the contents tell it apart.
        val notAPdf = File(context.cacheDir, "not_a.pdf").apply { writeText("<html>Not found</html>") }

        viewer.open(notAPdf)

        // The adapter is set even when the file cannot be read, and reports zero pages.
        val adapter = (container.getChildAt(0) as RecyclerView).adapter
        assertNotNull(adapter)
        assertEquals(0, adapter!!.itemCount)
    }

    @Test
    fun atScaleOneTheListScrollsByTheWholeDistance() {
        val list = ZoomableRecyclerView(context)

        // A fresh list has scale one, so 10, -10 and 0 pass through unchanged.
        assertEquals(10, list.computeScrollAmount(10))
        assertEquals(-10, list.computeScrollAmount(-10))
        assertEquals(0, list.computeScrollAmount(0))
    }
}
