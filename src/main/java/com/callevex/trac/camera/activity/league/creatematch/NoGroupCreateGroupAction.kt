/*
 * Dismisses the dialog, sets the activity's pending first-group flag, then routes to the
 * create-group screen passing the activity's league bean under "league_bean".
 */
package com.callevex.trac.camera.activity.league.creatematch

import com.callevex.common.extension.navigateTo
import com.callevex.trac.camera.dialog.NormalDisplayDialog

internal class NoGroupCreateGroupAction(
    private val dialog: NormalDisplayDialog,
    private val activity: CreateLeagueMatchActivity
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        activity.setPendingSelectFirstGroup(true)
        activity.navigateTo("/league/create_group_activity", "league_bean", activity.getLeagueBean())
    }
}
