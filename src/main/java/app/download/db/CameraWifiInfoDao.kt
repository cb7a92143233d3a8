/*
 * Room data access for camera Wi-Fi records in the camera_wifi_info table: insert, update, lookup
 * by SSID and clearing.
 */
package app.download.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.callevex.trac.camera.room.table.CameraWifiInfoTable

@Dao
interface CameraWifiInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(wifiInfoTable: CameraWifiInfoTable)

    @Update
    fun update(wifiInfoTable: CameraWifiInfoTable)

    /**
     * Returns null when no row matches, and LIMIT 1 keeps just one row if SSIDs repeat.
     */
    @Query("SELECT * FROM camera_wifi_info WHERE ssid = :ssid LIMIT 1")
    fun findBySsid(ssid: String): CameraWifiInfoTable?

    @Query("DELETE FROM camera_wifi_info")
    fun clearAll()
}
