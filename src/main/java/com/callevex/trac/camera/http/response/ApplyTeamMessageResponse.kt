/*
 * Response exposing a read-only, nullable ArrayList of TeamCheckBean records under
 * applyRecordList.
 */
package com.callevex.trac.camera.http.response

import com.callevex.trac.camera.bean.TeamCheckBean

class ApplyTeamMessageResponse {
    val applyRecordList: java.util.ArrayList<TeamCheckBean>? = null

}
