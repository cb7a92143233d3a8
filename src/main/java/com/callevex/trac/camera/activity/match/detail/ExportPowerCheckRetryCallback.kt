/*
 * Retry variant of the export subscription check. It shows the result's error code as a toast only
 * when the checker is not showing its own dialog.
 */
package com.callevex.trac.camera.activity.match.detail

import com.callevex.common.extension.showToastText
import com.callevex.trac.camera.manager.UserPowersManager

internal class ExportPowerCheckRetryCallback(
    private val autoDialog: Boolean,
    private val activity: MatchDetailActivity
) : (UserPowersManager.SubscribeCheckResult) -> Unit {
    override fun invoke(result: UserPowersManager.SubscribeCheckResult) {
        // With autoDialog true, or with no errorCode, the result is ignored.
        if (!autoDialog && result.errorCode != null) {
            activity.showToastText(result.errorCode)
        }
    }
}
