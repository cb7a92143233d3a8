/*
 * Singleton click handler that ignores the clicked view and opens the renewal web view for the
 * basic statistics subscription.
 */
package com.callevex.trac.camera.activity.train.detail

import android.view.View
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.manager.OrgSubscriptionHelper

object OpenStatisticBasicRenewAction: Function1<View, Unit> {
    override fun invoke(view: View) {
        OrgSubscriptionHelper.openRenewWebview(OrgSubscription.STATISTICS_BASIC)
    }
}
