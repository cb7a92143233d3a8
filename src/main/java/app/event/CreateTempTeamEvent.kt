package app.event

import com.callevex.trac.camera.bean.TeamBean

/**
 * A temporary team was created; home is the "bool_key" flag the creating screen was opened with.
 */
data class CreateTempTeamEvent(val home: Boolean?, val team: TeamBean?)
