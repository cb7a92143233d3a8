package app.event

import com.callevex.trac.camera.bean.OrganizeBean
import com.callevex.trac.camera.bean.TeamBean

/**
 * The organisation/team powers were updated; both are null when they were cleared. isOrgChange
 * is null for a cleared update.
 */
data class SubscriptionChangeEvent(
    val orgInfo: OrganizeBean?,
    val teamInfo: TeamBean?,
    val isOrgChange: Boolean?
)
