/*
 * Groups an organization, a team, role ids, power strings and a token as nullable mutable fields.
 */
package com.callevex.trac.camera.bean

class OrganizeTeamPowerInfoBean {
    var orgInfoDto: OrganizeBean? = null
    var teamInfoDto: TeamBean? = null
    var identityId: Int? = null
    var currentRoleId: Int? = null
    var powers: List<String>? = null
    var orgTeamToken: String? = null
}
