/*
 * Response model with a nullable group ID and group name, both null until set.
 */
package com.callevex.trac.camera.http.response

class AddLeagueGameGroupResponse {
    var leagueGameGroupId:Int? = null
    var leagueGameGroupName:String? = null
}
