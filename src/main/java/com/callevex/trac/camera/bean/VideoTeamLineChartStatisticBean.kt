/*
 * Carries one team's chart data and flattens it into a Parcel: a name, an id, a list of
 * TeamScoreBean stats, an optional home flag and a list of QuarterInfoBean entries. The write and
 * read methods follow the same sequence. Each nullable field is guarded by a flag int, and each
 * list is prefixed by its size. The CREATOR must consume the ints in exactly that order, or all
 * later fields shift.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoTeamLineChartStatisticBean(
    var teamName: String? = null, var teamId: Long? = null,
    var basicStatistics: ArrayList<TeamScoreBean>? = null,
    var isHomeTeam: Boolean? = null,
    var quarterTime: ArrayList<QuarterInfoBean>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teamName)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val teamId = this.teamId
        if (teamId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(teamId)
        }
        val basicStatistics = this.basicStatistics
        if (basicStatistics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so createFromParcel can repeat exactly that
            // many TeamScoreBean reads.
            parcel.writeInt(basicStatistics.size)
            for (bean in basicStatistics) {
                bean.writeToParcel(parcel, flags)
            }
        }
        val isHomeTeam = this.isHomeTeam
        if (isHomeTeam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nullable Boolean is stored tri-state: null takes one int (0), false takes two
            // (1, 0) and true takes two (1, 1).
            parcel.writeInt(if (isHomeTeam) 1 else 0)
        }
        val quarterTime = this.quarterTime
        if (quarterTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quarterTime.size)
            for (bean in quarterTime) {
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoTeamLineChartStatisticBean> {
        override fun createFromParcel(parcel: Parcel): VideoTeamLineChartStatisticBean {
            val teamName = parcel.readString()
            val teamId = if (parcel.readInt() == 0) null else parcel.readLong()
            val basicStatistics = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<TeamScoreBean>(size).apply {
                    repeat(size) { add(TeamScoreBean.CREATOR.createFromParcel(parcel)) }
                }
            }
            // The flag is read first, then the value. For example, the ints 1, 0 give false, while
            // a lone 0 gives null and consumes no second int.
            val isHomeTeam = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val quarterTime = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<QuarterInfoBean>(size).apply {
                    // Each quarter entry is rebuilt by QuarterInfoBean.CREATOR, so it must match
                    // that class's own write layout.
                    repeat(size) { add(QuarterInfoBean.CREATOR.createFromParcel(parcel)) }
                }
            }
            // The arguments follow the constructor's parameter order, so every decoded value lands
            // in its own field.
            return VideoTeamLineChartStatisticBean(teamName, teamId, basicStatistics, isHomeTeam, quarterTime)
        }

        override fun newArray(size: Int): Array<VideoTeamLineChartStatisticBean?> {
            return arrayOfNulls(size)
        }
    }
}
