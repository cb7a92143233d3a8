/*
 * Error callback for a subscription check on the bottom button: it stays silent when autoDialog is
 * true, otherwise it shows any non-null error code as a toast.
 */
package com.callevex.trac.camera.activity.train.detail

import com.callevex.common.extension.showToastText
import com.callevex.trac.camera.manager.UserPowersManager

class UpdateBottomBtnStateErrorAction3(private val autoDialog:Boolean,private val activity: TrainDetailActivity):(UserPowersManager.SubscribeCheckResult)->Unit {
    override fun invoke(checkResult: UserPowersManager.SubscribeCheckResult) {
        if (!autoDialog) {
            if (checkResult.errorCode!=null){
                activity.showToastText(checkResult.errorCode!!)
            }
        }
    }
}
