/*
 * Holds one action within a tactic step, linked by tacticId and tacticStepId and ordered by
 * tacticActionSort; every field is nullable.
 */
package com.callevex.trac.camera.bean

class TacticActionBean {
    var tacticActionId: Int? = null
    var tacticId: Int? = null
    var tacticStepId: Int? = null
    var tacticActionSort: Int? = null
    var playerId: Int? = null              // 本步骤球员
    var playerType: Int? = null
    var passToPlayerId: Int? = null        // 传球给某名球员
    var originTrack: String? = null        // 坐标点轨迹
    var tacticActionType: Int? = null

    var holdingStatus: Int? = null

    var playerTrack: String? = null
}
