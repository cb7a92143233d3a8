package com.callevex.trac.camera.player

/**
 * Lets a player report playback events to a PlayListener.
 */
interface PlayListenable {

    fun setPlayListener(listener: PlayListener)

}
