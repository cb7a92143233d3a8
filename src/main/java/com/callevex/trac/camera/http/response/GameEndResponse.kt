/*
 * Carries a nullable ranking flag, group ID and group name across a Parcel. writeToParcel and
 * CREATOR keep the same order: for each nullable field, a presence int (0 for null, 1 otherwise),
 * then the value, then the name string.
 */
package com.callevex.trac.camera.http.response

import android.os.Parcel
import android.os.Parcelable

class GameEndResponse(
    var showGroupRankings:Boolean? = null,
    var leagueGameGroupId:Int? = null,
    var leagueGameGroupName:String? = null
):Parcelable {

    companion object CREATOR : Parcelable.Creator<GameEndResponse> {
        override fun createFromParcel(parcel: Parcel): GameEndResponse {
            return GameEndResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GameEndResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (showGroupRankings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showGroupRankings!!) 1 else 0)
        }
        if (leagueGameGroupId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(leagueGameGroupId!!)
        }
        out.writeString(leagueGameGroupName)
    }
}
