/*
 * Wraps one required, read-only firmware version string as a common request.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class FirmVersionInfoRequest (
    val firmwareVersion: String
):BaseCommonRequest()
