/*
 * Exercises the Room database from MyDataBase.getDatabase on the Robolectric application. For the
 * video download DAO it covers insert, lookup by videoId and by URL plus status, update, getAll,
 * deleteById and a refused duplicate primary key. For the camera Wi-Fi DAO it covers lookup by
 * SSID, update and clearAll.
 */
package com.callevex.trac.camera.room

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import com.callevex.trac.camera.room.table.CameraWifiInfoTable
import com.callevex.trac.camera.room.table.VideoDownloadTable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyDataBaseTest {

    /**
     * A getter, so each use calls getDatabase again with the current Robolectric application.
     */
    private val db get() = MyDataBase.getDatabase(RuntimeEnvironment.getApplication())

    @Test
    fun savesAndReadsBackADownloadRecord() {
        val dao = db.getVideoDownloadDao()
        dao.insert(VideoDownloadTable(videoId = 4107L, videoTitle = "Cup final", downloadId = 3,
            downloadStatus = 1, downloadUrl = "http://127.0.0.1/v/4107.mp4", localFilePath = "/tmp/4107.mp4"))

        // findById matches videoId (4107), not the row id, which this insert leaves unset.
        val row = dao.findById(4107L)!!
        assertEquals("Cup final", row.videoTitle)
        assertEquals(3, row.downloadId)
        assertEquals(4107L, dao.findByUrlAndStatus("http://127.0.0.1/v/4107.mp4", 1)!!.videoId)
        // The status is part of the match: the same URL with status -3 finds nothing while the row
        // still holds 1.
        assertNull(dao.findByUrlAndStatus("http://127.0.0.1/v/4107.mp4", -3))

        row.downloadStatus = -3
        dao.update(row)
        assertEquals(-3, dao.findById(4107L)!!.downloadStatus)
        // getAll can return null, hence the !!; a count of one shows that update changed the row
        // in place rather than adding a row.
        assertEquals(1, dao.getAll()!!.size)

        dao.deleteById(4107L)
        assertNull(dao.findById(4107L))
    }

    @Test
    fun insertingARowWhoseIdIsTakenIsRefused() {
        val dao = db.getVideoDownloadDao()
        dao.insert(VideoDownloadTable(id = 900, videoId = 1L))
        // A second row with id 900 breaks the primary key, so insert throws instead of replacing
        // the first row.
        assertThrows(SQLiteConstraintException::class.java) {
            dao.insert(VideoDownloadTable(id = 900, videoId = 2L))
        }
        // The refused row, videoId 2, was not stored.
        assertNull(dao.findById(2L))
    }

    @Test
    fun savesAndFindsAWifiEntryBySsid() {
        val dao = db.getCameraWifiInfoDao()
        dao.insert(CameraWifiInfoTable(ssid = "Camera-5G", bssid = "02:11:22:33:44:55"))

        val entry = dao.findBySsid("Camera-5G")!!
        assertEquals("02:11:22:33:44:55", entry.bssid)
        entry.bssid = "02:aa:bb:cc:dd:ee"
        dao.update(entry)
        assertEquals("02:aa:bb:cc:dd:ee", dao.findBySsid("Camera-5G")!!.bssid)
        assertNull(dao.findBySsid("Other"))

        // clearAll removes every entry, so the earlier SSID no longer resolves.
        dao.clearAll()
        assertNull(dao.findBySsid("Camera-5G"))
    }
}
