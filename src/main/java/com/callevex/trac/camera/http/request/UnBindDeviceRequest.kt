/*
 * Request naming one organization device by its required, immutable orgDeviceId.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class UnBindDeviceRequest(
    val orgDeviceId:Long
) : BaseCommonRequest()
