/*
 * Wraps a nullable LeagueBean choice; unlike several sibling events, it does not extend
 * CameraEvent.
 */
package app.event

import com.callevex.trac.camera.bean.LeagueBean

data class ChooseLeagueEvent(val leagueBean: LeagueBean?)
