/*
 * Both request fields are written before applyPermissionType and refreshSaveButton run, so the
 * save button is refreshed after the request holds the new choice.
 */
package com.callevex.trac.camera.activity.match.create

// 队伍权限选择结果：保存权限类型与可见队伍，并同步刷新权限标识。
class TeamPermissionListener(private val activity: CreateMatchActivity) : (Int, ArrayList<Long>?) -> Unit {
    // 记录权限范围和队伍集合。
    override fun invoke(permissionType: Int, teamIds: ArrayList<Long>?) = run {
        activity.createMatchRequest.permissionType = permissionType
        // A null team list is stored as is and replaces any earlier selection.
        activity.createMatchRequest.teamIds = teamIds
        activity.applyPermissionType(permissionType)
        activity.refreshSaveButton()
    }
}
