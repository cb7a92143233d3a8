package com.callevex.trac.camera.player

/**
 * The player manager the engine is registered with; holds the engine's log level.
 */
class PlayerConfig {
    companion object {
        var level = 0

        fun setLogLevel(logLevel: Int) {
            level = logLevel
        }
    }
}
