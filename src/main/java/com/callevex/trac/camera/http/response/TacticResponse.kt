/*
 * Carries a nullable tactic info bean and a nullable mutable list of its step beans, on top of
 * BaseCommonRequest.
 */
package com.callevex.trac.camera.http.response

import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.bean.TacticInfoBean
import com.callevex.trac.camera.bean.TacticStepBean

class TacticResponse(
    var tactic: TacticInfoBean? = null,
    var tacticSteps: MutableList<TacticStepBean>? = null
) : BaseCommonRequest() {
}
