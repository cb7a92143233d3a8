/*
 * Defines a comparator for ActionEventBean lists keyed on gmtCreate.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import com.callevex.trac.camera.bean.ActionEventBean

// Sorts events by creation time, newest first.
class GmtCreateComparator : Comparator<ActionEventBean> {
    override fun compare(first: ActionEventBean, second: ActionEventBean): Int {
        // Swapping the arguments reverses the order, so a null gmtCreate sorts last.
        return compareValues(second.gmtCreate, first.gmtCreate)
    }
}
