package com.callevex.trac.camera.constant

/**
 * Route paths and bundle keys named by callers.
 */
object RoutePath {
    const val PATH_CAMERA_CONNECT_CAMERA_ACTIVITY = "/camera/camera_bind_list_activity"
    const val BUNDLE_KEY_WEBSOCKET_GAME_ID = "websocket_game_id"
}
