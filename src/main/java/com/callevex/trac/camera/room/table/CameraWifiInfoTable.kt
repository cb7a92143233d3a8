/*
 * Room entity that stores a Wi-Fi ssid and bssid pair under a nullable integer primary key.
 */
package com.callevex.trac.camera.room.table

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class CameraWifiInfoTable(@PrimaryKey var id:Int? = null, var ssid:String,
                                var bssid:String)
