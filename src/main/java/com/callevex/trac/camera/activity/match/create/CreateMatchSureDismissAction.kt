/*
 * Each instance is bound to one dialog and changes no request state.
 */
package com.callevex.trac.camera.activity.match.create

import com.callevex.trac.camera.dialog.NormalDisplayDialog

// 确认创建：取消操作仅关闭弹窗。
class CreateMatchSureDismissAction(private val dialog: NormalDisplayDialog) : () -> Unit {
    override fun invoke() = run { dialog.dismiss() }
}
