package app.event

import com.callevex.trac.camera.bean.MemberBean

/**
 * Members of a football formation changed: memberList the added ones, member an edited one;
 * homeTeam tells which side.
 */
data class FootballFormationMemberUpdate(val memberList: List<MemberBean>?, val member: MemberBean?, val homeTeam: Boolean)
