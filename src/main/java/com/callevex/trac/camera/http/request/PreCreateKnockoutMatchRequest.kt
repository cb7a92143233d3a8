/*
 * Its three read-only fields have no defaults, so callers must pass the elimination type, the
 * league game id and the pre-generated game list.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.bean.PreGenerateGameBean

class PreCreateKnockoutMatchRequest(
    val eliminationGameType: Int?,
    val leagueGameId: Long?,
    val preGenerateGameList: MutableList<PreGenerateGameBean>?
) : BaseCommonRequest()
