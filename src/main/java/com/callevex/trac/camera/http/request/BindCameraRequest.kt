/*
 * Request payload with a camera's name, MAC and serial number, all optional strings.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class BindCameraRequest(
    var name: String? = null, var mac: String? = null, var serialNumber: String? = null
) : BaseCommonRequest()
