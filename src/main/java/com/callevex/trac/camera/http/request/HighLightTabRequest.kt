/*
 * Wraps an optional gameMode value, which stays null unless the caller sets it.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class HighLightTabRequest(
    var gameMode: Int? = null
): BaseCommonRequest()
