/*
 * Request carrying one nullable league pre-game id; it is null unless the caller sets it.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class DeleteAutoCreateLeagueGroupMatchRequest(var leagueGamePreGameId: Int? = null ) : BaseCommonRequest()
