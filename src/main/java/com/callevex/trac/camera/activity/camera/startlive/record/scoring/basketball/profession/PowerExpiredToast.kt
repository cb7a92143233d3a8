/*
 * Shows a toast for an expired scoring power. It uses league-report wording when isReportLeague is
 * set and the current league check returns false, and renewal wording otherwise.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.UserPowersManager

private object PowerExpiredToast : (UserPowersManager.SubscribeCheckResult) -> Unit {
    override fun invoke(powerCheckReport: UserPowersManager.SubscribeCheckResult) {
        val toastRes = if (powerCheckReport.isReportLeague && !LeaguePermissions.isCurrentLeagueOrg()) {
            R.string.league_report_power_expire_create_match
        } else {
            R.string.subscription_guide_renew_basic_score
        }
        CustomToastUtil.showResToast(toastRes)
    }
}
