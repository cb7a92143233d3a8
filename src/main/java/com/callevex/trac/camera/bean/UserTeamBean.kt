/*
 * Carries a user id and team id pair across Android Parcel boundaries. writeToParcel writes the
 * fields in a fixed order, and createFromParcel reads them back in that same order.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class UserTeamBean(
    var userId: String?=null,
    var teamId: Long?=null
):Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        // A leading int flag marks presence, since writeLong cannot encode null: a null teamId
        // writes just 0, while teamId 42 writes 1 and then 42.
        if (teamId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(teamId!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserTeamBean> {
        override fun createFromParcel(parcel: Parcel): UserTeamBean {
            // Kotlin evaluates these arguments left to right, so readString runs before the flag
            // read, as in writeToParcel; swapping them would misalign every later read.
            return UserTeamBean(
                 parcel.readString(),
                 if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UserTeamBean?> {
            return arrayOfNulls(size)
        }
    }

    }
