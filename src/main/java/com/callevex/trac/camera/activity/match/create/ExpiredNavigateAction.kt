/*
 * Has the same dismiss-then-navigate shape as the no-purchase confirm action, bound to one dialog.
 */
package com.callevex.trac.camera.activity.match.create

import com.callevex.common.extension.navigate
import com.callevex.trac.camera.dialog.NormalDisplayDialog

// 过期提示确定按钮：关闭对话框后执行导航。
class ExpiredNavigateAction(private val dialog: NormalDisplayDialog) : () -> Unit {
    override fun invoke() = run {
        dialog.dismiss()
        dialog.navigate("")
    }
}
