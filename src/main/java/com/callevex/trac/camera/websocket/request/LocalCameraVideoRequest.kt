package com.callevex.trac.camera.websocket.request

import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest

/**
 * [videoType] 视频类型 1 仅查询本地 307 2未上传优先 3 已上传优先
 * [organizeId] 组织ID 查询 [ourOrgId]传0时必传
 * [teamId] 球队ID 查询[ourTeamId]传0时必传
 */
class LocalCameraVideoRequest: BaseCameraRequest("get tv list") {
    /**
     * All three start null; callers set organizeId or teamId when the doc requires it.
     */
    var videoType:Int? = null
    var organizeId:Long? = null
    var teamId:Long? = null
}
