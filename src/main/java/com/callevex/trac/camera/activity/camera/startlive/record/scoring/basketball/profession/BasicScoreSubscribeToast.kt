/*
 * Shows a toast asking the user to subscribe for basic scoring. The league wording is chosen only
 * when the check result has isReportLeague set and LeaguePermissions.isCurrentLeagueOrg() returns
 * false.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.UserPowersManager

private object BasicScoreSubscribeToast : (UserPowersManager.SubscribeCheckResult) -> Unit {
    override fun invoke(powerCheckReport: UserPowersManager.SubscribeCheckResult) {
        // Both conditions must hold for the league text; any other combination falls back to the
        // generic subscription text.
        val toastRes = if (powerCheckReport.isReportLeague && !LeaguePermissions.isCurrentLeagueOrg()) {
            R.string.subscription_guide_league_sub_basic_score
        } else {
            R.string.subscription_guide_sub_basic_score
        }
        CustomToastUtil.showResToast(toastRes)
    }
}
