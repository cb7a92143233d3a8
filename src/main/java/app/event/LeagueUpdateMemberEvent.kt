/*
 * Wraps a required, non-null MemberBean; its equality depends on the bean's own equals.
 */
package app.event

import com.callevex.trac.camera.bean.MemberBean

data class LeagueUpdateMemberEvent(val memberBean: MemberBean)
