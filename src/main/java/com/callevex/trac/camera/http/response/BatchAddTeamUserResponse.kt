/*
 * Response pairing a nullable game ID with a nullable list of TempTeamMemberBean entries.
 */
package com.callevex.trac.camera.http.response

import com.callevex.trac.camera.bean.TempTeamMemberBean

class BatchAddTeamUserResponse {
    var gameId: Long? = null
    var tempTeamUserInfos:List<TempTeamMemberBean>? = null
}
