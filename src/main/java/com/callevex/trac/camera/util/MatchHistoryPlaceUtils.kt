package com.callevex.trac.camera.util

import app.settings.UserPrefKeys
import com.callevex.common.utils.SpUtils

/**
 * The signed-in user's match places, kept comma-separated under [UserPrefKeys.getHistoryPlaceKey]
 * and listed by the place chooser. An empty place is not kept; a place already listed is not
 * added again.
 */
object MatchHistoryPlaceUtils {

    fun saveGamePlace(place: String?) {
        if (place.isNullOrEmpty()) return
        val history = SpUtils.getString(UserPrefKeys.getHistoryPlaceKey())
        val places = if (history.isNullOrEmpty()) emptyList() else history.split(",")
        if (place in places) return
        SpUtils.putString(UserPrefKeys.getHistoryPlaceKey(), (places + place).joinToString(","))
    }
}
