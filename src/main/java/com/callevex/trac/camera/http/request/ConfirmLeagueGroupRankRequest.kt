/*
 * Holds a league game group id with its rankings list.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.bean.LeagueGroupRankBean

/**
 * Both fields are mutable and null by default.
 */
class ConfirmLeagueGroupRankRequest constructor(var leagueGameGroupId: Int? = null, var leagueGameGroupRankings: List<LeagueGroupRankBean>? = null) : BaseCommonRequest()
