/*
 * Holds match and video details for a recording under a fixed command string; every field starts
 * null, so callers set only the ones they need.
 */
package com.callevex.trac.camera.websocket.request

import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest

class UpdateRecordingInfoRequest : BaseCameraRequest("update record info") {
    var matchDate: Long? = null
    var matchPlace: String? = null
    var ourTeamType: Int? = null
    var otherTeamName: String? = null
    var otherOrgName: String? = null
    var videoTitle: String? = null
    var videoDescribe: String? = null
    var extraInfo: String? = null
}
