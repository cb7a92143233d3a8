/*
 * Response pairing a nullable game ID with a nullable list of MemberBean entries.
 */
package com.callevex.trac.camera.http.response

import com.callevex.trac.camera.bean.MemberBean

class LeagueBatchAddTeamUserResponse {
    var gameId: Long? = null
    var tempTeamUserInfos:List<MemberBean>? = null
}
