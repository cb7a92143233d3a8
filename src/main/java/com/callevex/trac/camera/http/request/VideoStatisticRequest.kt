/*
 * Data class request with one nullable game ID; generated equality compares only that property.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

data class VideoStatisticRequest(var gameId:Long? = null) : BaseCommonRequest() {
}
