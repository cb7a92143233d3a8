/*
 * Serializable response wrapper holding a success flag, error details, extra info, typed data and
 * timestamp, all nullable.
 */
package com.callevex.common.http.base

import java.io.Serializable

class BaseHttpResponse<T>(
    var success: Boolean? = null,
    var errorCode: String? = null,
    var errorMessage: String? = null,
    var extInfo: String? = null,
    var data: T? = null,
    var timestamp: Long? = null,
) : Serializable
