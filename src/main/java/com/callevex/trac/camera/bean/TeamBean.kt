/*
 * Holds one team's identity, its league standing figures and an optional member list, and flattens
 * them into an Android Parcel by hand so the team can cross process or component boundaries.
 * writeToParcel and Creator.createFromParcel walk the fields in the same fixed order, and that
 * order is the whole format: the parcel carries no field names or tags. A nullable number is
 * stored as a 0/1 presence flag, followed by the value only when the flag is 1. The companion
 * CREATOR is the entry point Android uses to rebuild the object.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlin.jvm.Transient

data class TeamBean(

    val teamId: Long,
    val teamName: String,
    val orgName: String? = null,
    val teamAvatarUrl: String? = null,
    val teamType: String? = null,
    val gameSportType: Int? = null, // 球类
    var isTemp: Int? = null, // 队伍类型

    var orgId: Long? = null, // 所属联盟id
    @Transient
    var isChoose: Boolean = false, // 是否选中
    var leagueGameGroupId: Int? = null,
    var leagueGameGroupName: String? = null,// 分组别名
    var leagueGameGroupRanking: Int? = null,// 在组中排名
    var drawTimes: Int? = null, // 平局数
    var gameGenerationStatus: Int? = null,
    var goalsDifference: Int? = null,
    var leagueGameGroupRankingId: Int? = null,
    var leagueGameId: Int? = null,
    var leagueGameRanking: Int? = null, // 队伍总排名
    var loseTimes: Int? = null, // 输次数
    var score: Int? = null, //积分
    var scoreTotal: Int? = null, // 总分
    var winTimes: Int? = null, // 赢次数
    var memberList: ArrayList<MemberBean>? = null,
    var rankingStatus: Int? = null, // 积分状态
    // 排名
    @Transient
    var indexRanking: Int? = null
) : Parcelable {

    /**
     * Any field added, removed or reordered here must change in the same position in
     * createFromParcel, or every later read lands on the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(teamId)
        parcel.writeString(teamName)
        parcel.writeString(orgName)
        parcel.writeString(teamAvatarUrl)
        parcel.writeString(teamType)
        // For example, gameSportType = 3 writes the two ints 1 then 3, while null writes the
        // single int 0.
        if (gameSportType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // gameSportType is a val, so Kotlin can smart-cast it after the null check; the var
            // fields below cannot be smart-cast and use !! instead.
            parcel.writeInt(gameSportType)
        }
        if (isTemp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isTemp!!)
        }
        if (orgId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(orgId!!)
        }
        // A non-null Boolean needs no presence flag; it goes out as a single int, 1 for true and 0
        // for false.
        parcel.writeInt(if (isChoose) 1 else 0)
        if (leagueGameGroupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leagueGameGroupId!!)
        }
        parcel.writeString(leagueGameGroupName)
        if (leagueGameGroupRanking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leagueGameGroupRanking!!)
        }
        if (drawTimes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(drawTimes!!)
        }
        if (gameGenerationStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gameGenerationStatus!!)
        }
        if (goalsDifference == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goalsDifference!!)
        }
        if (leagueGameGroupRankingId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leagueGameGroupRankingId!!)
        }
        if (leagueGameId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leagueGameId!!)
        }
        if (leagueGameRanking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leagueGameRanking!!)
        }
        if (loseTimes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(loseTimes!!)
        }
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score!!)
        }
        if (scoreTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scoreTotal!!)
        }
        if (winTimes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(winTimes!!)
        }
        // A null list writes only the flag 0, while an empty list writes 1 then a size of 0, so
        // the reader can tell the two apart.
        if (memberList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes first because the reader needs it to know how many MemberBean records
            // to read back.
            parcel.writeInt(memberList!!.size)
            memberList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (rankingStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rankingStatus!!)
        }
        if (indexRanking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(indexRanking!!)
        }
    }

    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TeamBean> {
        override fun createFromParcel(parcel: Parcel): TeamBean {
            val teamId = parcel.readLong()
            // The !! holds for parcels produced by writeToParcel, which always writes teamName
            // from a non-null String.
            val teamName = parcel.readString()!!
            val orgName = parcel.readString()
            val teamAvatarUrl = parcel.readString()
            val teamType = parcel.readString()
            // The condition reads the flag first, and the value is read only when the flag is
            // nonzero, which mirrors the one-int or two-int layout that writeToParcel produces.
            val gameSportType = if (parcel.readInt() == 0) null else parcel.readInt()
            val isTemp = if (parcel.readInt() == 0) null else parcel.readInt()
            val orgId = if (parcel.readInt() == 0) null else parcel.readLong()
            val isChoose = parcel.readInt() != 0
            val leagueGameGroupId = if (parcel.readInt() == 0) null else parcel.readInt()
            val leagueGameGroupName = parcel.readString()
            val leagueGameGroupRanking = if (parcel.readInt() == 0) null else parcel.readInt()
            val drawTimes = if (parcel.readInt() == 0) null else parcel.readInt()
            val gameGenerationStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val goalsDifference = if (parcel.readInt() == 0) null else parcel.readInt()
            val leagueGameGroupRankingId = if (parcel.readInt() == 0) null else parcel.readInt()
            val leagueGameId = if (parcel.readInt() == 0) null else parcel.readInt()
            val leagueGameRanking = if (parcel.readInt() == 0) null else parcel.readInt()
            val loseTimes = if (parcel.readInt() == 0) null else parcel.readInt()
            val score = if (parcel.readInt() == 0) null else parcel.readInt()
            val scoreTotal = if (parcel.readInt() == 0) null else parcel.readInt()
            val winTimes = if (parcel.readInt() == 0) null else parcel.readInt()
            // size followed by the members, as written in writeToParcel
            val memberList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is sized up front from the stored count, and each member is rebuilt
                // through MemberBean.CREATOR in the order it was written.
                val list = ArrayList<MemberBean>(size)
                for (i in 0 until size) {
                    list.add(MemberBean.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val rankingStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val indexRanking = if (parcel.readInt() == 0) null else parcel.readInt()
            // The arguments are positional, so they must follow the constructor's declaration
            // order exactly.
            return TeamBean(
                teamId, teamName, orgName, teamAvatarUrl, teamType, gameSportType, isTemp, orgId, isChoose,
                leagueGameGroupId, leagueGameGroupName, leagueGameGroupRanking, drawTimes, gameGenerationStatus,
                goalsDifference, leagueGameGroupRankingId, leagueGameId, leagueGameRanking, loseTimes, score,
                scoreTotal, winTimes, memberList, rankingStatus, indexRanking
            )
        }

        /**
         * The array starts with every slot set to null; Android's parcel code fills it.
         */
        override fun newArray(size: Int): Array<TeamBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamBean> = Creator()
    }
}
