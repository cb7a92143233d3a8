/*
 * Carries an enable flag plus two volume weights that stay null unless the caller sets them.
 */
package com.callevex.trac.camera.websocket.request

import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest

data class SwitchAudioBufferRequest(
    var enable: Boolean,
    var mixVolumeWeight: Int? = null,
    var backVolumeWeight: Int? = null
) : BaseCameraRequest("set put audio buffer enable")
