/*
 * Holds one numbered step of a tactic and the actions in it.
 */
package com.callevex.trac.camera.bean

class TacticStepBean {
    var tacticStepId: Int? = null
    var tacticId: Int? = null
    var tacticStepNumber: Int? = null   // 步骤号
    var tacticStepDesc: String? = null  // 描述
    var tacticActions: List<TacticActionBean>? = null
}
