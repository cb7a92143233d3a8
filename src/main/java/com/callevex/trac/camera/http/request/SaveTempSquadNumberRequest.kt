/*
 * Holds a read-only game id, team user id and squad number, the last kept as a String.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class SaveTempSquadNumberRequest(
    val gameId: Long? = null,
    val teamUserId: Long? = null,
    val squadNumber: String? = null
) : BaseCommonRequest()
