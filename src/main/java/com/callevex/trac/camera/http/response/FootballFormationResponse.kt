/*
 * Read-only response with a nullable game ID, team ID, formation title and a list of
 * FormationPositionBean arrangement entries.
 */
package com.callevex.trac.camera.http.response

import com.callevex.trac.camera.bean.FormationPositionBean

class FootballFormationResponse {
    val gameId: Int? =null
    val gameFormationTitle: String? =null
    val gameFormationArrangement: List<FormationPositionBean>? =null
    val teamId: Int? =null
}
