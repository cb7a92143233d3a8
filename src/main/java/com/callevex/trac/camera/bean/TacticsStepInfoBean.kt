/*
 * Holds one ordered tactic step with an optional ball holder and member actions.
 */
package com.callevex.trac.camera.bean

import java.util.HashMap

class TacticsStepInfoBean() {

    // 顺序
    var tacticStepId: Int? = null
    // 持球人id，可选
    var chooseBallMemberId: Int? = null
    var memberActionMap = HashMap<Int, TacticsMemberActionBean>()
}
