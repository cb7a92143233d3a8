/*
 * Member choice entry parcelled as two strings and then a flagged Boolean, and read back in the
 * same order.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class ChooseMemberBean(var teamUserId : String ?= null,
                            var userName : String ?= null,
                            var selected : Boolean ?= null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(teamUserId)
        out.writeString(userName)
        // For a non-null value, the inner writeInt(1) runs first as the flag, and then the outer
        // call writes the value. So selected = true yields 1, 1, while null yields just 0.
        out.writeInt(if (selected == null) 0 else {
            out.writeInt(1)
            if (selected!!) 1 else 0
        })
    }

    companion object CREATOR : Parcelable.Creator<ChooseMemberBean> {
        override fun createFromParcel(parcel: Parcel): ChooseMemberBean = ChooseMemberBean(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ChooseMemberBean?> = arrayOfNulls(size)
    }

}
