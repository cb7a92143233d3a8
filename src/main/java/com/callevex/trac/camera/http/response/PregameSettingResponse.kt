/*
 * Holds a nullable gameId and a nullable list of TempTeamMemberBean entries.
 */
package com.callevex.trac.camera.http.response

import com.callevex.trac.camera.bean.TempTeamMemberBean

class PregameSettingResponse {
    var gameId: Long? = null
    var tempTeamUserInfos: List<TempTeamMemberBean>? = null
}
