/*
 * Handles a subscription check result by toasting its error code on the given activity, only when
 * autoDialog is false and a code exists.
 */
package com.callevex.trac.camera.activity.match.detail

import com.callevex.common.extension.showToastText
import com.callevex.trac.camera.manager.UserPowersManager

class BottomBtnStateCallback(
    private val autoDialog: Boolean, val activity: MatchDetailActivity
) : (res: UserPowersManager.SubscribeCheckResult) -> Unit {
    override fun invoke(it: UserPowersManager.SubscribeCheckResult) {
        if (!autoDialog && it.errorCode != null) {
            showToastText(activity, it.errorCode);
        }
    }
}
