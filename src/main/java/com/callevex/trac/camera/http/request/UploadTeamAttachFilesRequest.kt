/*
 * Request object whose team ID, league game ID and attachment URL are nullable constructor
 * properties defaulting to null.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class UploadTeamAttachFilesRequest(var teamId:Long? = null, var leagueGameId:Long? = null,var attachFileUrl:String? = null):BaseCommonRequest() {
}
