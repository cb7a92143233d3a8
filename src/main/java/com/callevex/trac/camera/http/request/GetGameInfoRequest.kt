/*
 * A data class holding a nullable game id, with no base request.
 */
package com.callevex.trac.camera.http.request

data class GetGameInfoRequest(
    var gameId: Long? = null
)
