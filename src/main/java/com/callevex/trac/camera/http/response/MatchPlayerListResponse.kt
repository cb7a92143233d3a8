/*
 * Holds a match's players split into home and away sides, each with a nullable id, name and
 * MemberBean list; @Parcelize lets it pass between Android components.
 */
package com.callevex.trac.camera.http.response

import android.os.Parcelable
import com.callevex.trac.camera.bean.MemberBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchPlayerListResponse(
    var homeTeamId: Long? = null,
    var homeTeamName: String? = null,
    var homeTeamUserList: ArrayList<MemberBean>? = null,
    var awayTeamId: Long? = null,
    var awayTeamName: String? = null,
    var awayTeamUserList: ArrayList<MemberBean>? = null,
) : Parcelable
