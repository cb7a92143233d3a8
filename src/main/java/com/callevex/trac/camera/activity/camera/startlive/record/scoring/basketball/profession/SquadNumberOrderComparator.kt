/*
 * Orders members by squad number parsed as an integer, so 9 comes before 10; a missing or
 * non-numeric number becomes null and sorts first.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import com.callevex.trac.camera.bean.MemberBean

class SquadNumberOrderComparator : Comparator<MemberBean> {
    override fun compare(first: MemberBean, second: MemberBean): Int {
        return compareValues(
            first.uploadPlayersSquadNumber?.toIntOrNull(),
            second.uploadPlayersSquadNumber?.toIntOrNull()
        )
    }
}
