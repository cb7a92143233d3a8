/*
 * Holds one team member's details for a league request, on top of the fields inherited from
 * BaseCommonRequest, with every field nullable and starting as null. After clearProperties runs,
 * only the ids, roleId, userName, avatarUrl, remarks and isTemp can still hold values.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class LeagueAddTeamUserRequest : BaseCommonRequest() {
    //*******队员信息*******

    /**
     * 队员标识 userId 队员id
     */
    var userId: String? = null

    /**
     * 联赛比赛标识
     */
    var leagueGameId: Long? = null

    /**
     * 队标识
     */
    var teamId: Long? = null

    /**
     * 队员标识
     */
    var teamUserId: Long? = null

    /**
     * 是否是队长，1是“队长，2“成员”
     */
    var isLeader: Int? = null

    /**
     * 角色id
     */
    var roleId:String? = null

    /**
     * 队员名称
     */
    var userName: String? = null
    var userRealName: String? = null

    /**
     * 身份证id
     */
    var certNumber: String? = null

    /**
     * 0是“未知” 1“男”  2 是“女”
     */
    var gender: Int? = null

    /**
     * 生日
     */
    var birthday: Long? = null
    var identityId: Int? = null

    /**
     * 队号
     */
    var squadNumber: String? = null
    var height: String? = null
    var weight: String? = null
    var bestPosition: String? = null
    var userSignUpAvatarUrl: String? = null
    var avatarUrl: String? = null
    var attachFileUrl: String? = null
    var remarks:String? = null

    var isTemp:Int? = null

    /**
     * Sets twelve personal and sign-up fields to null, including isLeader and certNumber. The
     * member, team and game ids and the other kept fields are left as they are.
     */
    fun clearProperties() {
        certNumber = null
        bestPosition = null
        gender = null
        height = null
        identityId = null
        birthday = null
        squadNumber = null
        weight = null
        isLeader = null
        attachFileUrl = null
        userRealName = null
        userSignUpAvatarUrl = null
    }
}
