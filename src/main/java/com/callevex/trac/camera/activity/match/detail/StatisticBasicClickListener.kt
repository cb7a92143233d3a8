/*
 * Stateless singleton click listener that opens the renewal web view for the basic statistics
 * subscription; the clicked view is ignored.
 */
package com.callevex.trac.camera.activity.match.detail

import android.view.View
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.manager.OrgSubscriptionHelper

internal object StatisticBasicClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        OrgSubscriptionHelper.openRenewWebview(OrgSubscription.STATISTICS_BASIC)
    }
}
