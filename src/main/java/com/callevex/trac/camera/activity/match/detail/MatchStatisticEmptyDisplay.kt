/*
 * Runs when match statistics turn out empty. It hides the loading indicator, then shows the
 * empty-data string resource as a toast.
 */
package com.callevex.trac.camera.activity.match.detail

import com.callevex.common.extension.showToastResource
import com.callevex.trac.camera.R

internal class MatchStatisticEmptyDisplay(private val activity: MatchDetailActivity) :
    () -> Unit {
    override fun invoke() {
        activity.dismissLoading()
        activity.showToastResource(R.string.match_statistic_data_empty_display)
    }
}
