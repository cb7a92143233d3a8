/*
 * Builds a permission-choice dialog through newInstance(false) each time it is invoked, so callers
 * hold a factory function.
 */
package com.callevex.trac.camera.activity.match.create

import com.callevex.trac.camera.dialog.ChooseLeagueViewingPermissionDialog

// 权限选择弹窗：以对象单例提供闭包。
object ChooseScopeDialogProvider : () -> ChooseLeagueViewingPermissionDialog {
    override fun invoke(): ChooseLeagueViewingPermissionDialog =
        ChooseLeagueViewingPermissionDialog.newInstance(false)
}
