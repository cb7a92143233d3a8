/*
 * Pairs a nullable TeamBean with a required isHome flag; both values take part in equality.
 */
package app.event

import com.callevex.trac.camera.bean.TeamBean

data class ChooseTeamEvent(val teamBean: TeamBean?, val isHome: Boolean)
