/*
 * Callbacks a player raises on play, stop, seek, completion and pause.
 */
package com.callevex.trac.camera.player

interface PlayListener {

    fun onPlay()
    fun onStop()
    fun onSeek()
    fun onComplete()
    fun onPause()

}
