/*
 * Sorts members in ascending order of squad number read as an integer; a null or unparsable number
 * becomes null, which compareValues places before every numeric value.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import com.callevex.trac.camera.bean.MemberBean

class SquadNumberSortComparator : Comparator<MemberBean> {
    override fun compare(
        first: MemberBean,
        second: MemberBean
    ): Int {
        return compareValues(
            first.uploadPlayersSquadNumber?.toIntOrNull(),
            second.uploadPlayersSquadNumber?.toIntOrNull()
        )
    }
}
