package app.event

/**
 * 足球比赛阵型中的球员的上场修改事件
 */
data class FootballFormationMemberUpdateInGround(val homeTeam:Boolean, val inGroundTeamUserIdList:List<Long>?)
