package com.callevex.trac.camera.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A team's or a person's application to a league, as the league's reviewers see it.
 * state: 1 waiting, 2 passed, 3 refused.
 */
@Parcelize
data class LeagueCheckBean(
    var applyRecordId: Long? = null,
    var applyRecordType: Int? = null,
    var leagueGameId: Long? = null,
    var teamId: Long? = null,
    var teamName: String? = null,
    var avatarUrl: String? = null,
    var memberCount: Int? = null,
    var applyUserName: String? = null,
    var mobile: String? = null,
    var leagueGameRoleId: Int? = null,
    var state: Int? = null,
    var resubmitStatus: Int? = null,
    var refuseReason: String? = null,
    var remarks: String? = null,
    var gmtCreate: Long? = null
) : Parcelable
