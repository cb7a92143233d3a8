/*
 * Serializable wrapper pairing a numeric code and description with a nullable typed result.
 */
package com.callevex.common.http.base

import java.io.Serializable

class BaseCameraHttpResponse<T>(
    var code: Int? = null,
    var description: String? = null,
    var result: T? = null
) : Serializable
