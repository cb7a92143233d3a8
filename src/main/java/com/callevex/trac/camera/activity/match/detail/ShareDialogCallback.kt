/*
 * Called with the local PDF path once export finishes. It hides loading, records the path on the
 * activity's match detail and opens the share dialog for the bean captured at construction.
 */
package com.callevex.trac.camera.activity.match.detail

import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.dialog.MatchStatisticDataShareDialog

internal class ShareDialogCallback(
    private val activity: MatchDetailActivity,
    private val bean: MathDetailBean
) : (String) -> Unit {
    override fun invoke(path: String) {
        activity.dismissLoading()
        // If matchDetail is null, the path is not stored, but the dialog still opens with bean.
        activity.matchDetail?.statisticLocalPdfUrl = path
        MatchStatisticDataShareDialog.newInstance(bean, false)
            .showDialog(activity.supportFragmentManager)
    }
}
