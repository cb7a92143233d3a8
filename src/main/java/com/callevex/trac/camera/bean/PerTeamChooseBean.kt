/*
 * Holds a team id, a name and an optional selection flag, and writes them to a Parcel in the order
 * its CREATOR reads them.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class PerTeamChooseBean(
    val teamId: Long,
    val teamName: String,
    var isSelected: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(teamId)
        dest.writeString(teamName)
        // The argument is evaluated before the outer writeInt runs. A non-null flag first writes
        // the marker 1 inside let and then its 0 or 1 value, while null skips let and writes only
        // 0. So true becomes 1,1 and null becomes a single 0, which matches the reader.
        dest.writeInt(
            isSelected?.let {
                dest.writeInt(1)
                if (it)
                    1
                else
                    0
            } ?: 0

        )
    }

    companion object CREATOR : Parcelable.Creator<PerTeamChooseBean> {
        override fun createFromParcel(parcel: Parcel): PerTeamChooseBean {
            return PerTeamChooseBean(
                teamId = parcel.readLong(),
                teamName = parcel.readString()!!,
                isSelected = if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt() != 0


            )
        }

        override fun newArray(size: Int): Array<PerTeamChooseBean?> {
            return arrayOfNulls(size)
        }
    }
}
