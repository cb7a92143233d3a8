/*
 * Checks that the specification screen downloads the PDF its loadUrl extra names into the cache
 * file app_download/app_use_description.pdf and shows it in the viewer. It also checks that a bare
 * file name instead of a URL downloads nothing. Each test starts the screen with an intent
 * carrying that extra and then inspects the PDF container.
 */
package com.callevex.trac.camera.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.settings.H5Urls
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The specification PDF: fetched from the stand-in into the cache and shown in the PDF viewer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUserDescriptionActivityTest {

    @get:Rule
    val app = SignedInApp(signedIn = false)
    private val application get() = RuntimeEnvironment.getApplication()
    private val downloaded get() = File(application.cacheDir, "app_download/app_use_description.pdf")

    private fun launch(loadUrl: String) = Robolectric.buildActivity(
        AppUserDescriptionActivity::class.java,
        Intent(application, AppUserDescriptionActivity::class.java).putExtra("loadUrl", loadUrl)
    ).setup().get()

    @Test
    fun downloadsTheSpecificationToALocalFileAndOpensItInTheViewer() {
        val url = H5Urls.getSpecificationUrl()

        val container = launch(url).findViewById<FrameLayout>(R.id.pdf_container)
        // The viewer is added to the container only once the download has finished, so the test
        // polls until the container has a child.
        waitUntil { container.childCount > 0 }

        assertArrayEquals(URL(url).readBytes(), downloaded.readBytes())
        assertNotNull((container.getChildAt(0) as RecyclerView).adapter)
    }

    @Test
    fun aLinkThatIsNoUrlDownloadsNothing() {
        val container = launch("app_specification.pdf").findViewById<FrameLayout>(R.id.pdf_container)
        // Idling the main looper runs all queued work, so an empty container and no file
        // afterwards mean that no download was started.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, container.childCount)
        assertFalse(downloaded.exists())
    }
}
