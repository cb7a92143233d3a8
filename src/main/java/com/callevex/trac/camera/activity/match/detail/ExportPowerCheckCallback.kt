/*
 * Handles the subscription check result for exporting. When autoDialog is false and an error code
 * exists, it shows that code as a toast text.
 */
package com.callevex.trac.camera.activity.match.detail

import com.callevex.common.extension.showToastText
import com.callevex.trac.camera.manager.UserPowersManager

internal class ExportPowerCheckCallback(
    private val autoDialog: Boolean,
    private val activity: MatchDetailActivity
) : (UserPowersManager.SubscribeCheckResult) -> Unit {
    override fun invoke(result: UserPowersManager.SubscribeCheckResult) {
        // Either autoDialog being true or a null errorCode suppresses the toast.
        if (!autoDialog && result.errorCode != null) {
            activity.showToastText(result.errorCode)
        }
    }
}
