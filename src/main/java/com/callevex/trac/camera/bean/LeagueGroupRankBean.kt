/*
 * Holds one team's ranking row within a league game group and makes it parcelable by hand.
 * writeToParcel writes the fields in constructor order, putting each nullable Int behind a
 * presence flag and writing strings directly. Creator.createFromParcel reads them back in that
 * same order, and the CREATOR field exposes that reader to Android, so both sides must always
 * change together.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 赛事组队伍排名信息
 */
data class LeagueGroupRankBean(
    var goalsDifference: Int? = null,
    var leagueGameGroupId: Int? = null,
    var leagueGameGroupRanking: Int? = null,
    var leagueGameGroupRankingId: Int? = null,
    var loseTimes: Int? = null,
    var score: Int? = null,
    var scoreTotal: Int? = null,
    var teamAvatarUrl: String? = null,
    var teamId: Int? = null,
    var teamName: String? = null,
    var winTimes: Int? = null
) : Parcelable {

    /**
     * The write order must match the constructor argument order that createFromParcel reads. For
     * example, score = null and scoreTotal = 7 write 0, then 1 and 7.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (goalsDifference == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(goalsDifference!!)
        }
        if (leagueGameGroupId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(leagueGameGroupId!!)
        }
        if (leagueGameGroupRanking == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(leagueGameGroupRanking!!)
        }
        if (leagueGameGroupRankingId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(leagueGameGroupRankingId!!)
        }
        if (loseTimes == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(loseTimes!!)
        }
        if (score == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(score!!)
        }
        if (scoreTotal == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(scoreTotal!!)
        }
        // Strings carry no flag of their own, because Parcel.writeString accepts null and
        // readString restores it.
        parcel.writeString(teamAvatarUrl)
        if (teamId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(teamId!!)
        }
        parcel.writeString(teamName)
        if (winTimes == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(winTimes!!)
        }
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LeagueGroupRankBean> {
        // Each nullable Int is preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): LeagueGroupRankBean {
            // When a flag is 0 no value follows, so none is read and the stream stays aligned. Any
            // nonzero flag counts as present, and a value is then read.
            return LeagueGroupRankBean(
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() }
            )
        }

        /**
         * Android calls this to size arrays when it unparcels lists of this type.
         */
        override fun newArray(size: Int): Array<LeagueGroupRankBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This publishes CREATOR as a static field, which is the name Android looks up on
         * Parcelable classes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LeagueGroupRankBean> = Creator()
    }
}
