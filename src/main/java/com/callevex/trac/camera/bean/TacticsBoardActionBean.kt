/*
 * Wraps one optional member movement path, which starts as null.
 */
package com.callevex.trac.camera.bean

data class TacticsBoardActionBean (
    // 运动路径信息
    var pathInfo: TacticsMemberActionBean? = null,
)
