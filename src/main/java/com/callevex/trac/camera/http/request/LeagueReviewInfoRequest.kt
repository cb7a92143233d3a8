/*
 * Request holding a team id and a league game id, both nullable and null by default.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class LeagueReviewInfoRequest (
    var teamId:Long?=null,

    var leagueGameId:Long?=null
) : BaseCommonRequest()
