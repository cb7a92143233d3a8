/*
 * Carries one page of member statistics: header lists, selectable members, team entries, an error
 * code and a hasMore paging flag. Every field defaults to null except hasMore, which starts false,
 * so readers must handle absent values.
 */
package com.callevex.trac.camera.http.response

import android.os.Parcelable
import com.callevex.trac.camera.bean.ChooseMemberBean
import com.callevex.trac.camera.bean.GameTimeBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberStatisticResponse(
    var type: Int? = null,
    var title: String? = null,
    var basicHeaders: ArrayList<String>? = null,
    var advancedHeaders: ArrayList<String>? = null,
    var selectList: ArrayList<ChooseMemberBean>? = null,
    var teamInfoList: ArrayList<GameTimeBean>? = null,
    var hasMore: Boolean? = false,
    var errorCode: String? = null,
) : Parcelable {
    // Not part of the parcel, equals or toString
    var items: ArrayList<LinkedHashMap<String, Any>>? = null
}
