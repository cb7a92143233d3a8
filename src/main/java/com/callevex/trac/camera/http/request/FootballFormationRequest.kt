/*
 * Carries a formation title and a list of position beans for a game and team; every value is
 * read-only and defaults to null.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.bean.FormationPositionBean

class FootballFormationRequest(
    val gameFormationArrangement: List<FormationPositionBean>? = null,
    val gameFormationTitle: String? = null,
    val gameId: Long? = null,
    val teamId: Long? = null,
):BaseCommonRequest()
