/*
 * Holds resource, type and video ids plus an aimOperation code.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

/**
 * Every field is optional and defaults to null.
 */
class CollectResourceRequest constructor(
    val aimOperation: Int? = null,
    val resourceId: Int? = null,
    val resourceType: Int? = null,
    val videoId: Int? = null

) : BaseCommonRequest()
