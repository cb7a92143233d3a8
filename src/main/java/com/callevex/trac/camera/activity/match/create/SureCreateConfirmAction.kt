/*
 * Resubmits through activity.submitCreate once the user agrees.
 */
package com.callevex.trac.camera.activity.match.create

import com.callevex.trac.camera.dialog.NormalDisplayDialog

// 确认创建确认：带已确认标记重新提交创建流程。
class SureCreateConfirmAction(private val dialog: NormalDisplayDialog, private val activity: CreateMatchActivity) : () -> Unit {
    override fun invoke() = run {
        dialog.dismiss()
        // The flag is set before submitCreate, so the resubmitted request carries it.
        activity.createMatchRequest.confirmed = true
        activity.submitCreate()
    }
}
