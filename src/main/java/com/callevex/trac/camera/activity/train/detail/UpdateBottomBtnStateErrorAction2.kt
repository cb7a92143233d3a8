/*
 * Error callback for a subscription check on the bottom button: when the dialog is not shown
 * automatically, it shows the result's error code as a toast, and only if there is one.
 */
package com.callevex.trac.camera.activity.train.detail

import com.callevex.common.extension.showToastText
import com.callevex.trac.camera.manager.UserPowersManager

class UpdateBottomBtnStateErrorAction2(private val autoDialog:Boolean,private val activity: TrainDetailActivity):(UserPowersManager.SubscribeCheckResult)->Unit {
    override fun invoke(checkResult: UserPowersManager.SubscribeCheckResult) {
        if (!autoDialog) {
            if (checkResult.errorCode!=null){
                activity.showToastText(checkResult.errorCode!!)
            }
        }
    }
}
