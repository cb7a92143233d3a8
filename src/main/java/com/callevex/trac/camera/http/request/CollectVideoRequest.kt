/*
 * Data class pairing a required video id with an aimOperation code.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

data class CollectVideoRequest constructor(val videoId: Long, val aimOperation: Int) : BaseCommonRequest()
