/*
 * Holds the fields of a cloud video record as a single request object extending BaseCommonRequest,
 * with every field optional so a caller fills in only the ones it has.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

/**
 * Each property is a nullable var defaulting to null; the generated equals, hashCode, toString and
 * copy use only these constructor properties, not any state inherited from BaseCommonRequest.
 */
data class EditCloudVideoRequest(
    var id: Long? = null,
    var videoId: Long? = null,
    var gmtCreate: Long? = null,
    var ourTeamId: Long? = null,
    var ourTeamName: String? = null,
    var ourOrgId: Long? = null,
    var ourOrgName: String? = null,
    var videoTitle: String? = null,
    var videoType: Int? = null,
    var videoUrl: String? = null,
    var matchDate: Long? = null,
    var videoDescribe: String? = null,
    var matchPlace: String? = null,
    var otherOrgName: String? = null,
    var otherTeamName: String? = null,
    var ourTeamType: Int? = null,
    var recordUserId: Long? = null,
    var recordUserName: String? = null,
    var recordDate: Long? = null,
    var videoDuration: Int? = null,
    var videoSize: Int? = null,
    var collectionState: Int? = null,
    var panoramicVideoDuration: Int? = null,
    var panoramicVideoSize: Int? = null
) : BaseCommonRequest()
