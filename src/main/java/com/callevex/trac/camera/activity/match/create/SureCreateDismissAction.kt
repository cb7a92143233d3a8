/*
 * Closes only its bound dialog and leaves createMatchRequest.confirmed untouched.
 */
package com.callevex.trac.camera.activity.match.create

import com.callevex.trac.camera.dialog.NormalDisplayDialog

// 确认创建提示取消按钮：关闭对话框。
class SureCreateDismissAction(private val dialog: NormalDisplayDialog) : () -> Unit {
    override fun invoke() = run { dialog.dismiss() }
}
