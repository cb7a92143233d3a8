/*
 * Wraps a required, non-null MemberBean; the data class equality depends on the bean's own equals.
 */
package app.event

import com.callevex.trac.camera.bean.MemberBean

data class LeagueAddMemberEvent(val memberBean: MemberBean)
