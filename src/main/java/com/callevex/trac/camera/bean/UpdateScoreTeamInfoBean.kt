/*
 * Carries home and away organisation names, team names and scores, plus a sport type and an
 * overtime flag, and writes them field by field into a Parcel. writeToParcel and CREATOR must
 * agree on the order: string, string, optional int, string, string, optional int, optional int,
 * optional boolean. Each optional value is written as a 0 marker for null, or as a 1 marker
 * followed by the value.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class UpdateScoreTeamInfoBean(var homeOrgName: String? = null,
                                   var homeTeamName: String? = null,
                                   var homeScore: Int? = null,
                                   var awayOrgName: String? = null,
                                   var awayTeamName: String? = null,
                                   var awayScore: Int? = null,
                                   var gameSportType: Int? = null,
                                   var isOverTimeScore: Boolean? = false): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // 可空数值先写入是否存在的标记，再写入值
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(homeOrgName)
        parcel.writeString(homeTeamName)
        val homeScore = this.homeScore
        if (homeScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(homeScore)
        }
        parcel.writeString(awayOrgName)
        parcel.writeString(awayTeamName)
        val awayScore = this.awayScore
        if (awayScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(awayScore)
        }
        val gameSportType = this.gameSportType
        if (gameSportType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gameSportType)
        }
        val isOverTimeScore = this.isOverTimeScore
        if (isOverTimeScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean is stored as an int, so true is written as 1 then 1, false as 1 then 0,
            // and null as a lone 0.
            parcel.writeInt(if (isOverTimeScore) 1 else 0)
        }
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateScoreTeamInfoBean> {
            // Kotlin evaluates arguments left to right, so each marker read decides whether the
            // next int is read; reordering the parameters or the writes would misread the stream.
            override fun createFromParcel(parcel: Parcel) = UpdateScoreTeamInfoBean(parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<UpdateScoreTeamInfoBean>(size)

        }
    }

}
