/*
 * Holds a game's pregame setup and live state (both teams' ids, names, colors and member lists,
 * timing, quarter, scores, mode flags) and passes it between Android components as a Parcelable.
 * Scores are private: callers read them through getters that turn null into 0 and change them
 * through the update methods. writeToParcel and CREATOR.createFromParcel must stay in lockstep.
 * Each nullable scalar is a presence int (1 or 0) followed by the value only when present, strings
 * are written directly, and lists are a count followed by elements. Adding or moving a field means
 * changing both methods at the same position.
 */
package com.callevex.trac.camera.bean

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

/**
 * Parameter order is part of the parcel format, because createFromParcel passes its values
 * positionally in exactly this order.
 */
data class PregameSetUpTeamBean(
    var scoringState: Int? = null,
    var scoringModelType: Int? = null,
    var ourTeamType: Int? = null,
    var gameTime: Long? = null,
     var homeTeamColor: String? = null,
     var homeTeamId: Long? = null,
     var homeTeamAvatarUrl: String? = null,
     var homeTeamName: String? = null,
     var teamName: String? = null,
     var teamId: Long? = null,
     var orgName: String? = null,
     var homeOrgName: String? = null,
     var homeTeamMemberList: MutableList<MemberBean> = mutableListOf(),
     var awayTeamId: Long? = null,
     var awayTeamColor: String? = null,
     var awayTeamAvatarUrl: String? = null,
     var awayTeamName: String? = null,
     var awayOrgName: String? = null,
     var awayTeamMemberList: MutableList<MemberBean> = mutableListOf(),
    var gameId: Long? = null,
    var quarter: Int? = null,
    var changeSidesCount: Int? = null,
    var natureStartTime: Long? = null,
    var gameEventStartTime: Long? = null,
    var isQuarterStart: Boolean? = null,
    var gameEvents: ArrayList<ActionEventBean>? = null,
    var videoIndex: Int? = null,
    var playType: Int? = null,
    var recordStartTime: Long? = null,
    var isRecordScoring: Boolean = true,
    var gameSportType: Int? = null,
    private var homeScore: Int? = null,
    private var awayScore: Int? = null,
    private var homeOvertimeScore: Int? = null,
    private var awayOvertimeScore: Int? = null,
    var tempTeamUserInfos: MutableList<MemberBean>? = null,
    var hasPreSelected: Boolean? = null,
    var leagueGameType: Int? = null,
    var gameScheduleType: Int? = null,
    var gameMode: Int? = null,
    var trainingType: Int? = null,
    var remarks: String? = null,
    var isOpenAi: Int? = null,
    var halfCourtSelection: Int? = null,
) : Parcelable {
    // Falls back to the fixed hex color when awayTeamColor is null, or always when
    // scoringModelType is 1, whatever color was stored. Color.parseColor throws
    // IllegalArgumentException if the stored string is not a color it understands.
    val awayColor: Int
        get() {
            val color = if (awayTeamColor == null || scoringModelType == 1) {
                "#F18D13"
            } else {
                awayTeamColor
            }
            return Color.parseColor(color)
        }
     // Returns 0 for an unset score, so callers cannot tell "not set" from "zero". The null itself
     // is still kept and parceled.
     fun getAwayScore(): Int {
        return if (awayScore != null) awayScore!! else 0
    }
    // Same fallback rule as awayColor, with a different default hex color.
    val homeColor: Int
        get() {
            val color = if (homeTeamColor == null || scoringModelType == 1) {
                "#388BFF"
            } else {
                homeTeamColor
            }
            return Color.parseColor(color)
        }
     fun getHomeScore(): Int {
        return if (homeScore != null) homeScore!! else 0
    }

    // Reads the private overtime value with the same null-to-0 rule. For example, after
    // updateOverTimeAwayScore(null) this gives 0.
    val overTimeAwayScore: Int
        get() = if (awayOvertimeScore != null) awayOvertimeScore!! else 0
    // Takes a non-null Int, so once set the regular score cannot be returned to null through this
    // class.
    fun updateAwayScore(score: Int) {
        this.awayScore = score
    }
    fun updateHomeScore(score: Int) {
        homeScore = score
    }
    // Unlike the regular score update, this accepts null. Passing null resets the value, so the
    // getter returns 0 and the parcel writes only the 0 presence flag.
    fun updateOverTimeAwayScore(score: Int?) {
        awayOvertimeScore = score
    }

    val overTimeHomeScore: Int
        get() = if (homeOvertimeScore != null) homeOvertimeScore!! else 0

    fun updateOverTimeHomeScore(score: Int?) {
        homeOvertimeScore = score
    }

    // True only when gameScheduleType is 2 or 3. Null or any other value gives false.
    val isKnockOutRank: Boolean
        get() = (gameScheduleType == 2 || gameScheduleType == 3)

    // Quarter 5 or above counts as a penalty shootout. For example, quarter 4 gives false, 5 or 6
    // gives true, and null gives false.
    val isPenaltyShootOut: Boolean
        get() = (quarter != null && quarter!! >= 5)

    // A null gameMode gives false.
    val isTrainType: Boolean
        //快速模式下时：gameMode== 1
        get() = gameMode == 1

    // Returns 0 to say the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in constructor order, and createFromParcel reads them back in the same order.
    // Nothing in the parcel marks field boundaries, so one missing or extra int shifts every later
    // read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Presence pattern: scoringState 3 writes 1 then 3, and null writes just 0. The reader
            // takes the flag first and reads a value only after a 1.
            if (scoringState != null) {
                writeInt(1)
                writeInt(scoringState!!)
            } else {
                writeInt(0)
            }
            if (scoringModelType != null) {
                writeInt(1)
                writeInt(scoringModelType!!)
            } else {
                writeInt(0)
            }
            if (ourTeamType != null) {
                writeInt(1)
                writeInt(ourTeamType!!)
            } else {
                writeInt(0)
            }
            // Long fields use the same int flag but a long value, so the reader must pair them
            // with readLong.
            if (gameTime != null) {
                writeInt(1)
                writeLong(gameTime!!)
            } else {
                writeInt(0)
            }
            // Parcel.writeString encodes null itself, so strings need no presence flag.
            writeString(homeTeamColor)
            if (homeTeamId != null) {
                writeInt(1)
                writeLong(homeTeamId!!)
            } else {
                writeInt(0)
            }
            writeString(homeTeamAvatarUrl)
            writeString(homeTeamName)
            writeString(teamName)
            if (teamId != null) {
                writeInt(1)
                writeLong(teamId!!)
            } else {
                writeInt(0)
            }
            writeString(orgName)
            writeString(homeOrgName)
            // The member lists are never null, so only the size is written, then each MemberBean
            // through its own writeToParcel. An empty list writes just 0.
            writeInt(homeTeamMemberList.size)
            for (item in homeTeamMemberList) {
                item.writeToParcel(this, flags)
            }
            if (awayTeamId != null) {
                writeInt(1)
                writeLong(awayTeamId!!)
            } else {
                writeInt(0)
            }
            writeString(awayTeamColor)
            writeString(awayTeamAvatarUrl)
            writeString(awayTeamName)
            writeString(awayOrgName)
            writeInt(awayTeamMemberList.size)
            for (item in awayTeamMemberList) {
                item.writeToParcel(this, flags)
            }

            if (gameId != null) {
                writeInt(1)
                writeLong(gameId!!)
            } else {
                writeInt(0)
            }
            if (quarter != null) {
                writeInt(1)
                writeInt(quarter!!)
            } else {
                writeInt(0)
            }
            if (changeSidesCount != null) {
                writeInt(1)
                writeInt(changeSidesCount!!)
            } else {
                writeInt(0)
            }
            if (natureStartTime != null) {
                writeInt(1)
                writeLong(natureStartTime!!)
            } else {
                writeInt(0)
            }
            if (gameEventStartTime != null) {
                writeInt(1)
                writeLong(gameEventStartTime!!)
            } else {
                writeInt(0)
            }
            // Nullable Boolean becomes two ints: presence, then 1 for true or 0 for false. Null
            // writes just 0.
            if (isQuarterStart != null) {
                writeInt(1)
                writeInt(if (isQuarterStart!!) 1 else 0)
            } else {
                writeInt(0)
            }

            // Nullable list: null writes 0, while an empty list writes 1 then size 0. That keeps
            // null and empty distinct after a round trip.
            if (gameEvents==null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(gameEvents!!.size)
                for (event in gameEvents!!) {
                    event.writeToParcel(this, flags)
                }
            }

            if (videoIndex != null) {
                writeInt(1)
                writeInt(videoIndex!!)
            } else {
                writeInt(0)
            }
            if(playType!=null){
                writeInt(1)
                writeInt(playType!!)
            }else{
                writeInt(0)
            }
            if (recordStartTime != null) {
                writeInt(1)
                writeLong(recordStartTime!!)
            } else {
                writeInt(0)
            }
            // Non-null Boolean is a single int with no presence flag, read back as readInt() != 0.
            writeInt(if (isRecordScoring) 1 else 0)
            if (gameSportType != null) {
                writeInt(1)
                writeInt(gameSportType!!)
            } else {
                writeInt(0)
            }
            // Writes the raw private fields, not the getters, so an unset score stays null after
            // unparceling instead of becoming 0.
            if (homeScore != null) {
                writeInt(1)
                writeInt(homeScore!!)
            } else {
                writeInt(0)
            }
            if (awayScore != null) {
                writeInt(1)
                writeInt(awayScore!!)
            } else {
                writeInt(0)
            }
            if (homeOvertimeScore != null) {
                writeInt(1)
                writeInt(homeOvertimeScore!!)
            } else {
                writeInt(0)
            }
            if (awayOvertimeScore != null) {
                writeInt(1)
                writeInt(awayOvertimeScore!!)
            } else {
                writeInt(0)
            }
            // Same null-versus-empty encoding as gameEvents: flag, size, then each MemberBean.
            if (tempTeamUserInfos != null) {
                writeInt(1)
                writeInt(tempTeamUserInfos!!.size)
                for (item in tempTeamUserInfos!!) {
                    item.writeToParcel(parcel, flags)
                }
            } else {
                writeInt(0)
            }
            if (hasPreSelected != null) {
                writeInt(1)
                writeInt(if (hasPreSelected!!) 1 else 0)
            } else {
                writeInt(0)
            }
            if (leagueGameType != null) {
                writeInt(1)
                writeInt(leagueGameType!!)
            } else {
                writeInt(0)
            }
            if (gameScheduleType != null) {
                writeInt(1)
                writeInt(gameScheduleType!!)
            } else {
                writeInt(0)
            }

            if(gameMode!=null){
                writeInt(1)
                writeInt(gameMode!!)
            }else{
                writeInt(0)
            }

            if(trainingType!=null){
                writeInt(1)
                writeInt(trainingType!!)
            }else{
                writeInt(0)
            }
            // The nullable string is written as is, between two flagged ints.
            writeString(remarks)

            if (isOpenAi != null) {
                writeInt(1)
                writeInt(isOpenAi!!)
            } else {
                writeInt(0)
            }

            if (halfCourtSelection != null) {
                writeInt(1)
                writeInt(halfCourtSelection!!)
            } else {
                writeInt(0)
            }


        }

    }

    // @JvmField exposes CREATOR as a static field, which is where Android looks up the Parcelable
    // factory by name.
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<PregameSetUpTeamBean> {
                override fun createFromParcel(parcel: Parcel): PregameSetUpTeamBean {

                    // Arguments are evaluated left to right, and in each "if(readInt()==0) null
                    // else readX()" the flag is read before the value. Together these reproduce
                    // the write order exactly.
                    return PregameSetUpTeamBean(
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        if(parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        if(parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if(parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        MutableList(parcel.readInt()) {
                            // MutableList(n) calls this block n times in order, so each call
                            // consumes one MemberBean from the parcel.
                            MemberBean.CREATOR.createFromParcel(parcel)
                        },
                        if(parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        MutableList(parcel.readInt()) {
                            // The away member list is read with the same count-then-elements shape
                            // as the home list.
                            MemberBean.CREATOR.createFromParcel(parcel)
                        },
                        if(parcel.readInt() == 0) null else parcel.readLong(),
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        if(parcel.readInt() == 0) null else parcel.readLong(),
                        if(parcel.readInt() == 0) null else parcel.readLong(),
                        if(parcel.readInt() == 0) null else parcel.readInt()!=0,
                        if(parcel.readInt() == 0) null else (0 until parcel.readInt())
                            .map { ActionEventBean.CREATOR.createFromParcel(parcel) }.toCollection(
                                ArrayList()
                            ),
                        if(parcel.readInt() == 0) null else parcel.readInt() ,
                        if(parcel.readInt() == 0) null else parcel.readInt() ,
                        if(parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readInt()!=0,
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        if(parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                            // The flag is read first, and only after a 1 is the count read and the
                            // list built, mirroring the tempTeamUserInfos write.
                            MemberBean.CREATOR.createFromParcel(parcel)
                        },
                        if(parcel.readInt() == 0) null else parcel.readInt() !=0,
                        if(parcel.readInt() == 0) null else parcel.readInt() ,
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if(parcel.readInt() == 0) null else parcel.readInt() ,
                        if(parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                // Returns an array of the requested size with every slot null, for Parcelable
                // array support.
                override fun newArray(size: Int): Array<PregameSetUpTeamBean?> {
                    return arrayOfNulls(size)
                }
            }
    }



}
