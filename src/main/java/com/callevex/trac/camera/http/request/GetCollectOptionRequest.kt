/*
 * Holds one optional module type, null by default.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class GetCollectOptionRequest(
    var moduleType: Int? = null,
): BaseCommonRequest()
