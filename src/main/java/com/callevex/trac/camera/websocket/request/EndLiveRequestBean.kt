/*
 * Builds the "end tv" camera request, which carries the scoreboard court type and view mode as
 * serializable fields.
 */
package com.callevex.trac.camera.websocket.request

import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest

import java.io.Serializable

class EndLiveRequestBean(private val isAbnormalEnd: Boolean = false):BaseCameraRequest("end tv"),Serializable{
    //记分牌场地类型 1 全场 2 半场 3 平场
    var courtType:Int = 0
    // 比赛界面种类（1-9）
    var viewMode = 0

    init {
        // Each construction overwrites the shared companion flag, so the most recently built
        // instance sets it.
        abnormalEnd = isAbnormalEnd
    }

    companion object{
        /**
         * 异常结束推流
         */
        var abnormalEnd:Boolean = false
    }
}
