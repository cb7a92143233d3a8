/*
 * Carries a league game group, with its status fields and team list, between Android components as
 * a Parcelable. writeToParcel writes the fields in constructor order and puts a 0/1 presence
 * marker before each nullable number. The team list goes last as a marker, a count, and then each
 * TeamBean written by its own writeToParcel. createFromParcel reads the same sequence and rebuilds
 * the teams through TeamBean.CREATOR, so the two orders must match field for field.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class LeagueGroupBean(
    var circulateType: Int? = null,
    var gameGenerationStatus: Int? = null,
    var showConfirmButton: Int? = null,
    var leagueGameGroupId: Int? = null,
    var leagueGameGroupName: String? = null,
    var leagueGameId: Long? = null,
    var rankingStatus: Int? = null,
    var gameSize: Int? = null,
    var leagueGameTeamList: List<TeamBean>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (circulateType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(circulateType!!)
        }
        if (gameGenerationStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gameGenerationStatus!!)
        }
        if (showConfirmButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showConfirmButton!!)
        }
        if (leagueGameGroupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leagueGameGroupId!!)
        }
        parcel.writeString(leagueGameGroupName)
        // leagueGameId is a Long, so its value goes through writeLong and must be read back with
        // readLong.
        if (leagueGameId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(leagueGameId!!)
        }
        if (rankingStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rankingStatus!!)
        }
        if (gameSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gameSize!!)
        }
        // A null list writes only the marker 0 and returns early. This is only safe because the
        // list is the final field, so nothing after it is skipped.
        if (leagueGameTeamList == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // The count lets the reader know how many records follow. For example, two teams write 1
        // and 2, and then both TeamBean records back to back.
        parcel.writeInt(leagueGameTeamList!!.size)
        leagueGameTeamList!!.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeagueGroupBean> {
        override fun createFromParcel(parcel: Parcel): LeagueGroupBean {
            // Kotlin evaluates constructor arguments left to right, so the inline reads consume
            // the parcel in declaration order, matching writeToParcel.
            return LeagueGroupBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ArrayList<TeamBean>().apply {
                    // A count of zero yields an empty list rather than null, because null is
                    // signalled only by the preceding marker.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(TeamBean.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<LeagueGroupBean?> {
            return arrayOfNulls(size)
        }
    }

}
