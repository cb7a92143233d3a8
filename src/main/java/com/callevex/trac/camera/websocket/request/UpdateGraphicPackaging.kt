/*
 * Holds image content with its width, height, x and y position and an index, all required.
 */
package com.callevex.trac.camera.websocket.request

import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest

/**
 * Being a data class, equality and copy are built from these six constructor properties.
 */
data class UpdateGraphicPackaging(
    var imageContent: String,
    var imageWidth: Int,
    var imageHeight: Int,
    var positionX: Int,
    var positionY: Int,
    var index: Int
) : BaseCameraRequest("update graphic packaging")
