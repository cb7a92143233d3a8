/*
 * Holds one team member's identity, avatar and selection markers, and flattens them to and from an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the eleven fields in the
 * same order. Nullable numbers are written after a presence flag, while strings are written
 * directly because Parcel strings can hold null. Adding or reordering a constructor property needs
 * matching edits in both methods.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable and defaults to null, so calling the constructor with no arguments
 * yields a member with all fields unset.
 */
data class TempTeamMemberBean(
    var squadNumber: String? = null,
    var teamUserId: Long? = null,
    var tempUserNumber: Int? = null,
    var userName: String? = null,
    var teamId: Long? = null,
    var isTopList: Int? = null,
    var isTemp: Int? = null,
    var avatarUrl: String? = null,
    var isPreSelected: Int? = null,
    var errorMsg: String? = null,
    var isAiSelected: Int? = null
) : Parcelable {

    /**
     * Example: teamUserId = 42 writes int 1 and then long 42, while teamUserId = null writes only
     * int 0, so the reader must check the flag before reading any payload.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(squadNumber)
        if (teamUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(teamUserId!!)
        }
        if (tempUserNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tempUserNumber!!)
        }
        parcel.writeString(userName)
        if (teamId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(teamId!!)
        }
        if (isTopList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isTopList!!)
        }
        if (isTemp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isTemp!!)
        }
        parcel.writeString(avatarUrl)
        if (isPreSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isPreSelected!!)
        }
        parcel.writeString(errorMsg)
        if (isAiSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isAiSelected!!)
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object is named CREATOR so the Android runtime can find it as the static creator field
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<TempTeamMemberBean> {
        override fun createFromParcel(parcel: Parcel): TempTeamMemberBean {
            // Nullable numbers are prefixed by a 0/1 presence flag
            return TempTeamMemberBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Parcel calls this when reading typed arrays; each slot starts as null until
         * createFromParcel fills it.
         */
        override fun newArray(size: Int): Array<TempTeamMemberBean?> {
            return arrayOfNulls(size)
        }
    }
}
