/*
 * Contract for a player that exposes its view and position, takes a URL and listener, and can be
 * released.
 */
package com.callevex.trac.camera.player

import android.view.View

interface PlayListenable {

    val currentPosition: Long

    val playerView: View

    fun setPlayListener(listener: PlayListener)

    fun setPlayUrl(url: String)

    fun isPlayingNow(): Boolean

    fun stopAndRelease()

    fun bindGSYStateListener()

}
