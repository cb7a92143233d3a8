package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

/**
 * Fields live in the body, not the constructor, so callers create it empty and assign each one;
 * every field starts as null.
 */
class InviteMemberRequest : BaseCommonRequest() {
    var teamId: Long? = null
    var leagueGameId: Long? = null //联赛id
    var roleId: String? = null  //队员编码str
    var identityId: Int? = null  //队员身份
    var leagueGameRoleId: Int? = null  // 球队角色
    var orgId: Long? = null  //邀请人id
    var teamUserId: Long? = null  //队员id（非球队带的队员 而是队员单独注册的）

    /**
     * 源  1-通过球队搜索邀请成员  2-通过联赛队伍详情添加成员
     */
    var source: Int? = null
    /**
     * 是否是海外版
     */
    var isOverseasEdition: Boolean? = null
}
