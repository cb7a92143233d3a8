/*
 * Room queries over the video_downloaded table, used to record downloads and find them by row id
 * or by URL plus status.
 */
package app.download.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.callevex.trac.camera.room.table.VideoDownloadTable

@Dao
interface VideoDownloadDao {
    /**
     * An empty table gives an empty list.
     */
    @Query("SELECT * FROM video_downloaded")
    fun getAll(): List<VideoDownloadTable?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(videoDownloadTable: VideoDownloadTable)

    @Update
    fun update(videoDownloadTable: VideoDownloadTable)

    /**
     * Yields null when no row has this id, so callers must handle a missing download.
     */
    @Query("SELECT * FROM video_downloaded WHERE id = :videoId LIMIT 1")
    fun findById(videoId: Long): VideoDownloadTable?

    @Query("SELECT * FROM video_downloaded WHERE download_url = :downloadUrl AND download_status = :downloadStatus LIMIT 1")
    fun findByUrlAndStatus(
        downloadUrl: String, downloadStatus: Int,
    ): VideoDownloadTable?

    @Query("DELETE FROM video_downloaded WHERE id = :videoId")
    fun deleteById(videoId: Long)

    /**
     * Removes every row, unlike deleteById, which removes one.
     */
    @Query("DELETE FROM video_downloaded")
    fun deleteAll()
}
