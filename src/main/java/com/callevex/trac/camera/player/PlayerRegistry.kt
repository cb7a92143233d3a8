package com.callevex.trac.camera.player

/**
 * Which player manager class the engine plays with.
 */
object PlayerRegistry {
    var managerClass: Class<*>? = null

    fun setPlayerManager(manager: Class<*>) {
        managerClass = manager
    }
}
