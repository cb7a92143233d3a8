/*
 * Acts on the export format picked for the current match. Type 0 opens the statistics share dialog
 * directly, and any other type starts the PDF file check.
 */
package com.callevex.trac.camera.activity.match.detail

import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.dialog.MatchStatisticDataShareDialog

internal class ExportTypeSelectedAction(private val activity: MatchDetailActivity) :
    (CopyWriteTypeBean) -> Unit {
    override fun invoke(selected: CopyWriteTypeBean) {
        // If matchDetail is null, the selection is silently dropped.
        activity.matchDetail?.let {
            if (selected.type == 0) {
                MatchStatisticDataShareDialog.newInstance(it, true)
                    .showDialog(activity.supportFragmentManager)
            } else {
                // Any non-zero type, for example 1, lands here.
                activity.checkPdfFileState()
            }
        }
    }
}
