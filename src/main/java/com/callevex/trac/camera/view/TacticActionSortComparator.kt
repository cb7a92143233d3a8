/*
 * Orders tactic actions ascending by tacticActionSort; compareValues ranks null below any value.
 */
package com.callevex.trac.camera.view

import com.callevex.trac.camera.bean.TacticActionBean

class TacticActionSortComparator : Comparator<TacticActionBean> {
    override fun compare(o1: TacticActionBean, o2: TacticActionBean) = compareValues(
        o1.tacticActionSort, o2.tacticActionSort
    )
}
