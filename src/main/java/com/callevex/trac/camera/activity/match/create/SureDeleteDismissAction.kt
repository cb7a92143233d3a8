/*
 * Bound to one dialog, and no delete intent is sent from this path.
 */
package com.callevex.trac.camera.activity.match.create

import com.callevex.trac.camera.dialog.NormalDisplayDialog

// 删除确认取消：关闭提示。
class SureDeleteDismissAction(private val dialog: NormalDisplayDialog) : () -> Unit {
    override fun invoke() = run { dialog.dismiss() }
}
