/*
 * Holds one video download record, pairing the match's teams, date and source URLs with its
 * download id, status, progress, local file path and editing flags.
 */
package com.callevex.trac.camera.room.table

import androidx.annotation.Keep

/**
 * Because this is a data class, equals and hashCode compare every property, so two records
 * differing only in isChoose or downloadProgress count as unequal.
 */
@Keep
data class VideoDownloadTable(
    var id: Int? = null,
    var downloadId: Int = 0,
    var taskId: Int = 0,
    var videoTitle: String? = null,
    var videoId: Long? = null,
    var myTeamName: String? = null,
    var otherTeamName: String? = null,
    var matchDate: Long? = null,
    var downloadStatus: Int? = null,
    var localFilePath: String? = null,
    var downloadUrl: String? = null,
    var downloadOriginUrl: String? = null,
    var read: Int = 0,
    var videoCategory: Int? = null,
    var secondLevel: Int? = null,
    var videoCover: String? = null,
    var isEditModel: Boolean = false,
    var isChoose: Boolean = false,
    var downloadProgress:Int? = null,
)
