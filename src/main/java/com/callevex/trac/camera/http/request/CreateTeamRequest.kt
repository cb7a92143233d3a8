/*
 * Holds the fields for a create-team request as mutable properties that are all nullable and start
 * as null, while the shared request behaviour comes from BaseCommonRequest.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.bean.MemberBean

/**
 * Callers set only the fields they need; teamType, gameSportType and isTemp are plain Int codes,
 * and tempTeamUserInfos carries MemberBean entries.
 */
class CreateTeamRequest: BaseCommonRequest() {
    /**
     * 组织ID
     */
    var orgId: Long? = null

    /**
     * 组织名称
     */
    var orgName: String? = null

    /**
     * 俱乐部/团队名称
     */
    var teamName: String? = null

    /**
     * 俱乐部/团队头像
     */
    var teamAvatarUrl: String? = null

    /**
     * 团队类型
     */
    var teamType: Int? = null

    /**
     * 球类
     */
    var gameSportType: Int? = null
    /**
     *  团队标识
     */
    var isTemp: Int? = null
    /**
     * 临时球队下临时队员信息
     */
    var tempTeamUserInfos: List<MemberBean>? = null
    /**
     * 身份id
     */
    var identityId: String? = null
}
