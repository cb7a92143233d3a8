package com.callevex.common.pdf

import android.app.Application
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfViewerTest {
    @Test
    fun probe() {
        val f = File(RuntimeEnvironment.getApplication().cacheDir, "a.pdf")
        val m = Class.forName("stubs.server.BackendServer").getDeclaredMethod("specificationPdf")
        m.isAccessible = true
        f.writeBytes(m.invoke(null) as ByteArray)
        println("PROBE size=" + f.length())
        try {
            val r = PdfRenderer(ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY))
            println("PROBE pages=" + r.pageCount)
            val p = r.openPage(0)
            println("PROBE w=" + p.width + " h=" + p.height)
        } catch (t: Throwable) { println("PROBE err " + t) }
    }
}
