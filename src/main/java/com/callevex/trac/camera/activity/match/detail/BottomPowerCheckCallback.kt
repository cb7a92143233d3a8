/*
 * Takes the result of a subscription check for the bottom button and shows its error code as a
 * toast, but only when the checker was not asked to show its own dialog.
 */
package com.callevex.trac.camera.activity.match.detail

import com.callevex.common.extension.showToastText
import com.callevex.trac.camera.manager.UserPowersManager

internal class BottomPowerCheckCallback(
    private val autoDialog: Boolean,
    private val activity: MatchDetailActivity
) : (UserPowersManager.SubscribeCheckResult) -> Unit {
    override fun invoke(result: UserPowersManager.SubscribeCheckResult) {
        // A null errorCode shows nothing, and so does autoDialog being true.
        if (!autoDialog && result.errorCode != null) {
            activity.showToastText(result.errorCode)
        }
    }
}
