/*
 * Response holding a mutable, nullable ArrayList of LeagueBean entries, also under the name
 * gameDtoList.
 */
package com.callevex.trac.camera.http.response

import com.callevex.trac.camera.bean.LeagueBean

class GetLeagueListResponse {
    var  gameDtoList:ArrayList<LeagueBean>? = null
}
