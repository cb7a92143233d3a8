package app.event

/**
 * 重新请求球员列表的通知事件
 */
data class RequestOrganizeMemberListEvent(val isHaveTeam: Boolean = true)
