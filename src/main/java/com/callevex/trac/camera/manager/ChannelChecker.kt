package com.callevex.trac.camera.manager

/**
 * isGoogleChannel compares two constants, so it always returns false.
 */
object ChannelChecker {

    // The build channel is fixed to "normal"
    fun isGoogleChannel() = "normal" == "google"
}
