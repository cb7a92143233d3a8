/*
 * Sends a DeleteMatch intent to the activity's view model.
 */
package com.callevex.trac.camera.activity.match.create

import com.callevex.trac.camera.dialog.NormalDisplayDialog

// 删除确认确定：关闭弹窗并发起比赛删除意图。
class SureDeleteConfirmAction(private val dialog: NormalDisplayDialog, private val activity: CreateMatchActivity) : () -> Unit {
    override fun invoke() = run {
        dialog.dismiss()
        // Without a loaded match detail or gameId, the dialog still closes but no delete is sent.
        val gameId = activity.matchDetailBean?.gameId ?: return@run
        activity.viewModel.sendIntentEvent(
            activity,
            CreateMatchViewModel.Intent2.DeleteMatch(gameId.toLong())
        )
    }
}
