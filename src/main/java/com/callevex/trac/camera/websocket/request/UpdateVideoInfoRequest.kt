/*
 * Unlike the recording-info request, it adds an id and drops the team fields; every property
 * starts null and is set after construction.
 */
package com.callevex.trac.camera.websocket.request

import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest

class UpdateVideoInfoRequest : BaseCameraRequest("update tv info") {
    var id: Long? = null
    var matchDate: Long? = null
    var matchPlace: String? = null
    var videoTitle: String? = null
    var videoDescribe: String? = null
    var extraInfo: String? = null
}
