/*
 * Bound to a single dialog at construction, with no other state or effects.
 */
package com.callevex.trac.camera.activity.match.create

import com.callevex.trac.camera.dialog.NormalDisplayDialog

// 过期提示取消按钮：关闭对话框。
class ExpiredDismissAction(private val dialog: NormalDisplayDialog) : () -> Unit {
    override fun invoke() = run { dialog.dismiss() }
}
