package app.event

import com.callevex.trac.camera.bean.LeagueBean

/**
 * A team's attach files for the league were uploaded; leagueBean carries the new file list.
 */
data class LeagueAttachFilesEvent(val leagueBean: LeagueBean?)
