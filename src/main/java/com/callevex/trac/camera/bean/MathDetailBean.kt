/*
 * Holds one game's detail record: team, organisation, score, schedule and scoring-mode fields,
 * every one nullable. It also serves as a request body through BaseCommonRequest and can be passed
 * between Android components as a Parcelable. The "my"/"other" helpers choose a side by comparing
 * homeTeamId with the current team's id from UserManager. writeToParcel and
 * Creator.createFromParcel share one hand-written wire layout: each nullable number is written as
 * a presence flag followed by its value, and strings are written directly. The companion object
 * holds static rules that decide whether a penalty shootout score may be edited or should be
 * shown.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.manager.UserManager

/**
 * 比赛详情
 */
data class MathDetailBean(
    var gameId: Long? = null,
    var homeOrgName: String? = null,
    var homeTeamId: Long? = null,
    var homeTeamName: String? = null,
    var homeTeamAvatarUrl: String? = null,
    var awayOrgName: String? = null,
    var awayTeamId: Long? = null,
    var awayTeamName: String? = null,
    var awayTeamAvatarUrl: String? = null,
    var leagueGamePreGameId: Long? = null,
    var leagueGameId: Long? = null,
    var leagueGameName: String? = null,
    var gameTime: Long? = null,
    var homeScore: Int? = null,
    var awayScore: Int? = null,
    var homeOvertimeScore: Int? = null,
    var awayOvertimeScore: Int? = null,
    var gameType: Int? = null,
    var gamePlace: String? = null,
    var remarks: String? = null,
    var teamId: Long? = null,
    var scoringState: Int? = null,
    var scoringModelType: Int? = null,//评分模式
    var teamIds: ArrayList<Long>? = null,
    var permissionType: Int? = null,
    var statisticLocalPdfUrl: String? = null,//统计表pdf
    var scoreSheetUrl: String? = null,//记统 pdf
    var scoreSheetState: Int? = null,//记统生成状态

    var gameSportType: Int? = null,
    var quarter: Int? = null,
    var isOpenAi: Int? = null,//是否支持ai评分
    var isColdStorage: Boolean? = null,//是否为冷库
    var gameScheduleType: Int? = null,//赛程类型
    var gameScheduleCategoryId: Int? = null,//赛程类型id
    var gameScheduleCategoryName: String? = null,//赛程类型名称
    var orgId: Long? = null,//组织id
    var trainingType: Int? = null,//训练类型
    var teamName: String? = null,//队伍名称
    var orgName: String? = null,//机构名称

    var gameMode: Int? = null,//比赛模式
    var positionIndex: Int? = null,

    var leagueGameType: Int? = null,//赛事类型

    var videoIndex: Int? = null,//视频模式
    ) :
    BaseCommonRequest(), Parcelable {

    /**
     * 是否为淘汰赛排名
     */
    fun isKnockOutRank(): Boolean {
        // Only schedule types 2 and 3 count, so a null gameScheduleType returns false.
        return gameScheduleType == 2 || gameScheduleType == 3
    }

    // The safe call yields null when there is no current team, and Kotlin's == treats null == null
    // as true. So a null teamId with no current team also returns true.
    fun isMyCreate() = teamId == UserManager.getCurrentTeam()?.teamId

    fun getMyTeamName(): String? {
        // Only homeTeamId is compared. Any non-match, including having no current team, falls to
        // the away side. For example, with current team 7, home 7 and away 9, this returns
        // homeTeamName.
        return if (homeTeamId == UserManager.getCurrentTeam()?.teamId) {
            homeTeamName
        } else {
            awayTeamName
        }
    }

    // This is the mirror of getMyTeamName and uses the same homeTeamId test. A home match returns
    // the away name; anything else returns the home name.
    fun getOtherTeamName(): String? {
        return if (homeTeamId == UserManager.getCurrentTeam()?.teamId) {
            awayTeamName
        } else {
            homeTeamName
        }
    }

    // This uses the same side rule as getMyTeamName but returns organisation names.
    fun getMyOrgName(): String? {
        return if (homeTeamId == UserManager.getCurrentTeam()?.teamId) {
            homeOrgName
        } else {
            awayOrgName
        }
    }

    // This mirrors getMyOrgName. When the current team is not the home team, or there is no
    // current team, it returns homeOrgName.
    fun getOtherOrgName(): String? {
        return if (homeTeamId == UserManager.getCurrentTeam()?.teamId) {
            awayOrgName
        } else {
            homeOrgName
        }
    }

    // A return of 0 declares no special contents such as file descriptors in the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the wire format and must match createFromParcel read for read. A
    // nullable Long or Int becomes int 0 alone when null, or int 1 followed by the value. For
    // example, gameId = 42 writes 1 then 42L, while gameId = null writes only 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (gameId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(gameId!!)
        }
        // writeString records null itself, so strings need no separate presence flag.
        dest.writeString(homeOrgName)
        if (homeTeamId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(homeTeamId!!)
        }
        dest.writeString(homeTeamName)
        dest.writeString(homeTeamAvatarUrl)
        dest.writeString(awayOrgName)
        if (awayTeamId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(awayTeamId!!)
        }
        dest.writeString(awayTeamName)
        dest.writeString(awayTeamAvatarUrl)
        if (leagueGamePreGameId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(leagueGamePreGameId!!)
        }
        if (leagueGameId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(leagueGameId!!)
        }
        dest.writeString(leagueGameName)
        if (gameTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(gameTime!!)
        }
        if (homeScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(homeScore!!)
        }
        if (awayScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(awayScore!!)
        }
        if (homeOvertimeScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(homeOvertimeScore!!)
        }
        if (awayOvertimeScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(awayOvertimeScore!!)
        }
        if (gameType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gameType!!)
        }
        dest.writeString(gamePlace)
        dest.writeString(remarks)
        if (teamId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(teamId!!)
        }
        if (scoringState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(scoringState!!)
        }
        if (scoringModelType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(scoringModelType!!)
        }
        // The list is encoded as a presence flag, then its size, then each Long. An empty list
        // writes 1, 0 and reads back as an empty list rather than null.
        if (teamIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(teamIds!!.size)
            for (item in teamIds!!) {
                dest.writeLong(item)
            }
        }
        if (permissionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(permissionType!!)
        }
        dest.writeString(statisticLocalPdfUrl)
        dest.writeString(scoreSheetUrl)
        if (scoreSheetState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(scoreSheetState!!)
        }
        if (gameSportType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gameSportType!!)
        }
        if (quarter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quarter!!)
        }
        if (isOpenAi == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isOpenAi!!)
        }
        // The Boolean is stored as a presence flag followed by 1 for true or 0 for false.
        if (isColdStorage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isColdStorage!!) 1 else 0)
        }
        if (gameScheduleType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gameScheduleType!!)
        }
        if (gameScheduleCategoryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gameScheduleCategoryId!!)
        }
        // This is a plain string between the flagged ints, so its position in the sequence matters
        // just as much as theirs.
        dest.writeString(gameScheduleCategoryName)
        if (orgId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(orgId!!)
        }
        if (trainingType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(trainingType!!)
        }
        dest.writeString(teamName)
        dest.writeString(orgName)
        if (gameMode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gameMode!!)
        }
        if (positionIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(positionIndex!!)
        }
        if (leagueGameType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(leagueGameType!!)
        }
        // videoIndex is written last. A field added later must be written and read at the same
        // position in both methods, or every following read shifts.
        if (videoIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(videoIndex!!)
        }
    }

    // The reads mirror writeToParcel step for step. One missing or extra read misaligns all later
    // fields and can make a flag get read as a value.
    class Creator : Parcelable.Creator<MathDetailBean> {
        override fun createFromParcel(parcel: Parcel): MathDetailBean {
            // A flag of 0 means null. Any other flag means the value follows and is read next.
            val gameId: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val homeOrgName: String? = parcel.readString()
            val homeTeamId: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val homeTeamName: String? = parcel.readString()
            val homeTeamAvatarUrl: String? = parcel.readString()
            val awayOrgName: String? = parcel.readString()
            val awayTeamId: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val awayTeamName: String? = parcel.readString()
            val awayTeamAvatarUrl: String? = parcel.readString()
            // This is a Long field, so it is read with readLong to consume the 8-byte value that
            // writeLong produced; reading it with readInt would desynchronise the rest.
            val leagueGamePreGameId: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val leagueGameId: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val leagueGameName: String? = parcel.readString()
            val gameTime: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            // Score fields are Ints, so the value after the flag is read with readInt.
            val homeScore: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val awayScore: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val homeOvertimeScore: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val awayOvertimeScore: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val gameType: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val gamePlace: String? = parcel.readString()
            val remarks: String? = parcel.readString()
            val teamId: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val scoringState: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val scoringModelType: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            var teamIds: ArrayList<Long>? = null
            // When the flag is 0, the empty branch leaves teamIds null, and no size or elements
            // are consumed.
            if (parcel.readInt() == 0) {
            } else {
                val teamIdsSize = parcel.readInt()
                // The capacity is preset to the stored size, and exactly that many Longs are read
                // next.
                teamIds = ArrayList(teamIdsSize)
                for (i in 0 until teamIdsSize) {
                    teamIds.add(parcel.readLong())
                }
            }
            val permissionType: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val statisticLocalPdfUrl: String? = parcel.readString()
            val scoreSheetUrl: String? = parcel.readString()
            val scoreSheetState: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val gameSportType: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val quarter: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val isOpenAi: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            // After a non-zero flag, the stored int maps to true when it is non-zero and false
            // when it is 0.
            val isColdStorage: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val gameScheduleType: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val gameScheduleCategoryId: Int? =
                if (parcel.readInt() == 0) null else parcel.readInt()
            val gameScheduleCategoryName: String? = parcel.readString()
            val orgId: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val trainingType: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val teamName: String? = parcel.readString()
            val orgName: String? = parcel.readString()
            val gameMode: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            // The type is inferred as Int?, because one branch of the if is null.
            val positionIndex = if (parcel.readInt() == 0) null else parcel.readInt()
            val leagueGameType = if (parcel.readInt() == 0) null else parcel.readInt()
            val videoIndex = if (parcel.readInt() == 0) null else parcel.readInt()
            // Arguments are positional and follow the constructor's parameter order. That order
            // happens to equal the parcel order, so reordering the constructor parameters would
            // assign values to the wrong fields.
            return MathDetailBean(
                gameId,
                homeOrgName,
                homeTeamId,
                homeTeamName,
                homeTeamAvatarUrl,
                awayOrgName,
                awayTeamId,
                awayTeamName,
                awayTeamAvatarUrl,
                leagueGamePreGameId,
                leagueGameId,
                leagueGameName,
                gameTime,
                homeScore,
                awayScore,
                homeOvertimeScore,
                awayOvertimeScore,
                gameType,
                gamePlace,
                remarks,
                teamId,
                scoringState,
                scoringModelType,
                teamIds,
                permissionType,
                statisticLocalPdfUrl,
                scoreSheetUrl,
                scoreSheetState,
                gameSportType,
                quarter,
                isOpenAi,
                isColdStorage,
                gameScheduleType,
                gameScheduleCategoryId,
                gameScheduleCategoryName,
                orgId,
                trainingType,
                teamName,
                orgName,
                gameMode,
                positionIndex,
                leagueGameType,
                videoIndex
            )
        }

        /**
         * The array is created with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<MathDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MathDetailBean> = Creator()

        /**
         * 点球大战的比分是否可编辑
         * @param quarter 节数
         */
        fun editPenaltyShootOutScore(
            gameSportType: Int?,
            scoringModelType: Int?,
            quarter: Int?
        ): Boolean {
            // scoringModelType 2 or 3 forms one group, and 1 or 4 forms the other. Any other
            // value, including null, falls in neither group and yields false.
            val is2v2 = scoringModelType == 3
                    || scoringModelType == 2
            val is11v11 = scoringModelType == 4
                    || scoringModelType == 1
            // A null quarter is treated as 0, so it never meets the quarter >= 5 threshold.
            val quatter = quarter ?: 0
            // Editing requires gameSportType == 1. The 2/3 group also needs quarter >= 5, while
            // the 1/4 group is editable at any quarter. For example, sport 1, model 3, quarter 4
            // gives false; quarter 5 gives true; model 1 with a null quarter gives true.
            return gameSportType == 1 && ((is2v2 && quatter >= 5) || is11v11)
        }

        /**
         * 判断 点球大战的比分显示
         * @param quarter 节数
         */
        fun isShowPenaltyShootOutScore(
            gameSportType: Int?,
            scoringModelType: Int?,
            quarter: Int?,
            homeOvertimeScore: Int?,
            awayOvertimeScore: Int?
        ): Boolean {
            // The grouping is the same as in editPenaltyShootOutScore. Only the condition for the
            // 1/4 group differs here.
            val is2v2 = scoringModelType == 3
                    || scoringModelType == 2
            val is11v11 = scoringModelType == 4
                    || scoringModelType == 1
            val quatter = quarter ?: 0
            // Null overtime scores count as 0, so a side with no recorded overtime score does not
            // trigger display.
            val homeOverTimeScoreIsNormal = homeOvertimeScore ?: 0
            val awayOverTimeScoreIsNormal = awayOvertimeScore ?: 0
            // The 2/3 group shows the score from quarter 5 on, whatever the scores are. The 1/4
            // group shows it only when either overtime score is above 0. For example, sport 1,
            // model 4 with overtime scores 0 and 0 gives false, while a home overtime score of 3
            // gives true.
            return gameSportType == 1 && ((is2v2 && quatter >= 5)
                    || (is11v11 && (homeOverTimeScoreIsNormal > 0 || awayOverTimeScoreIsNormal > 0)))
        }
    }
}
