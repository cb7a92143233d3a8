/*
 * Request payload with a required product key and optional org and league ids.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class CheckSubscriptionRequest(
    val productKey: String,
    val orgId: Long? = null, val authLeagueGameId: Long? = null
) : BaseCommonRequest()
