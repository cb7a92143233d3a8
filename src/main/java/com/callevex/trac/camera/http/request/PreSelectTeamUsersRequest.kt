/*
 * Holds a game id and a map from nullable Long keys to lists of nullable Longs.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class PreSelectTeamUsersRequest(
    var gameId: Long? = null,
    var teamUserIdMap: Map<Long?, List<Long?>>? = null
) : BaseCommonRequest()
