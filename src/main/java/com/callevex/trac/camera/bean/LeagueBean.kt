/*
 * Holds one league game's details as a nullable-field bean, together with the current team's
 * sign-up record and its members, and adds two small checks on that data. Instances travel between
 * Android components through Parcelable: writeToParcel flattens every constructor property in a
 * fixed order, and the secondary constructor rebuilds them by reading in exactly that order.
 * Nullable numbers and lists are prefixed by a 0/1 presence int, while strings rely on the
 * parcel's own null handling. Nested beans write themselves inline and are read back through their
 * own CREATORs.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable
import com.callevex.trac.camera.manager.UserManager

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the UI
 * selection flag isChoose, so toggling selection makes two otherwise equal beans unequal.
 */
data class LeagueBean(
    var leagueGameId: Long? = null,
    var leagueGameName: String? = null,
    var leagueGameStartTime: Long? = null,
    var leagueGameEndTime: Long? = null,
    var permissionType: Int? = null,
    var permissions: String? = null,
    var gameSportType: Int? = null,
    var orgId: Long? = null,
    var teamId: Long? = null,
    var teamName: String? = null,
    var teamIds: ArrayList<Long>? = null,//分组ID数组
    @kotlin.jvm.Transient
    var isChoose: Boolean = false,//是否选中
    var leagueGameState: Int? = null,
    var leagueGameType: Int? = null,
    var signUpEndTime: Long? = null,
    var signUpKnown: String? = null,
    var refuseReason: String? = null,
    var signUpStartTime: Long? = null,
    var signUpState: Int? = null,
    var signUpStatus: Int? = null,
    var signUpTeamLimit: Int? = null,
    var signUpTeamMemberAtLeast: Int? = null,
    var signUpTeamMemberAtMost: Int? = null,
    var teamSignUpRecord: TeamSignUpRecordBean? = null,
    var teamUserSignUpRecords: ArrayList<MemberBean>? = null,  // 参赛队员
    var teamSignUpState: Int? = null,
    var resubmitStatus: Int? = null,
    var teamInfo: TeamBean? = null,
    var groupGameAllConfirmed: Int? = null,
    var contactUserName: String? = null,
    var contactUserMobile: String? = null,
    var attachFileUrl: String? = null,
    var eliminationGameMode: Int? = null,
    var eliminationGameType: Int? = null
) : Parcelable {
    /**
     * Only the presence of a sign-up record counts; its contents are not inspected.
     */
    fun isHaveReport(): Boolean {
        return teamSignUpRecord != null
    }

    /**
     * Compares against the organization currently held by UserManager, so the result can change
     * when the user switches organization; if orgId is null and there is no current organization
     * (or it has no orgId), null == null makes this return true.
     */
    fun isMyCreateLeague(): Boolean {
        return orgId == UserManager.getCurrentOrganize()?.orgId
    }

    /**
     * Each read must mirror the matching write in writeToParcel; for example leagueGameId = 42 was
     * written as 1 then 42L, so readInt() gives 1 and readLong() gives 42, while null was written
     * as a single 0 and nothing else is consumed.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<Long>().apply {
            // The element count precedes the elements, so an empty list (written as 1 then 0)
            // comes back as an empty list rather than null.
            repeat(parcel.readInt()) {
                add(parcel.readLong())
            }
        },
        isChoose = parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else TeamSignUpRecordBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<MemberBean>().apply {
            // Members are read one after another with MemberBean's creator, so MemberBean's own
            // write and read must consume the same bytes or every later field misaligns.
            repeat(parcel.readInt()) {
                add(MemberBean.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else TeamBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    ) {
    }

    /**
     * Field order here is the wire format: a property added or moved in one place but not the
     * other shifts every later read and corrupts the rebuilt bean.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (leagueGameId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The presence flag 1 goes first so the reader knows a long follows; for a null id
            // only 0 is written.
            parcel.writeLong(leagueGameId!!)
        }
        // writeString accepts null itself, so strings need no presence flag, unlike the boxed
        // numbers.
        parcel.writeString(leagueGameName)
        if (leagueGameStartTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeLong(leagueGameStartTime!!)
        }
        if (leagueGameEndTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeLong(leagueGameEndTime!!)
        }
        if (permissionType == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(permissionType!!)
        }
        parcel.writeString(permissions)
        if (gameSportType == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(gameSportType!!)
        }
        if (orgId == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeLong(orgId!!)
        }
        if (teamId == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeLong(teamId!!)
        }
        parcel.writeString(teamName)
        if (teamIds == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The size is written before the ids so the reader knows how many longs to consume.
            parcel.writeInt(teamIds!!.size)
            teamIds!!.forEach {
                parcel.writeLong(it)
            }
        }
        // isChoose is non-nullable, so it is written as a plain 1/0 without a presence flag; the
        // @Transient annotation does not affect parceling.
        parcel.writeInt(if (isChoose) 1 else 0)
        if (leagueGameState == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(leagueGameState!!)
        }
        if (leagueGameType == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(leagueGameType!!)
        }
        if (signUpEndTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeLong(signUpEndTime!!)
        }
        parcel.writeString(signUpKnown)
        parcel.writeString(refuseReason)
        if (signUpStartTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeLong(signUpStartTime!!)
        }
        if (signUpState == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(signUpState!!)
        }
        if (signUpStatus == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(signUpStatus!!)
        }
        if (signUpTeamLimit == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(signUpTeamLimit!!)
        }
        if (signUpTeamMemberAtLeast == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(signUpTeamMemberAtLeast!!)
        }
        if (signUpTeamMemberAtMost == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(signUpTeamMemberAtMost!!)
        }
        if (teamSignUpRecord == null) parcel.writeInt(0) else {
            // The nested record writes its fields inline into this parcel with the same flags,
            // which is why the constructor reads it back straight from this parcel through
            // TeamSignUpRecordBean.CREATOR.
            parcel.writeInt(1); teamSignUpRecord!!.writeToParcel(parcel, flags)
        }
        if (teamUserSignUpRecords == null) parcel.writeInt(0) else {
            // Presence flag and element count are written back to back, matching the two reads in
            // the constructor.
            parcel.writeInt(1); parcel.writeInt(teamUserSignUpRecords!!.size)
            teamUserSignUpRecords!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (teamSignUpState == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(teamSignUpState!!)
        }
        if (resubmitStatus == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(resubmitStatus!!)
        }
        if (teamInfo == null) parcel.writeInt(0) else {
            // Written inline like teamSignUpRecord and read back through TeamBean.CREATOR at the
            // same position.
            parcel.writeInt(1); teamInfo!!.writeToParcel(parcel, flags)
        }
        if (groupGameAllConfirmed == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(groupGameAllConfirmed!!)
        }
        parcel.writeString(contactUserName)
        parcel.writeString(contactUserMobile)
        parcel.writeString(attachFileUrl)
        if (eliminationGameMode == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(eliminationGameMode!!)
        }
        if (eliminationGameType == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(eliminationGameType!!)
        }
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors in the flattened data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to unparcel LeagueBean.
     */
    companion object CREATOR : Parcelable.Creator<LeagueBean> {
        override fun createFromParcel(parcel: Parcel): LeagueBean {
            return LeagueBean(parcel)
        }

        /**
         * Gives an array of nulls of the requested length, which the caller fills.
         */
        override fun newArray(size: Int): Array<LeagueBean?> {
            return arrayOfNulls(size)
        }
    }
}
