/*
 * Pairs a user id with an organisation id, and writes them to a Parcel in that order for CREATOR
 * to read back in the same order.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class UserOrganizeBean(
    // 用户id
    var userId: String? = null,

    // 组织id
    var orgId: Long? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        // Copying to a local lets the smart cast to Long hold for the mutable property. Null is
        // written as a lone 0; otherwise a 1 is followed by the long, so 42 becomes 1, 42.
        val orgId = this.orgId
        if (orgId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(orgId)
        }
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserOrganizeBean> {
            override fun createFromParcel(parcel: Parcel) = UserOrganizeBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<UserOrganizeBean>(size)

        }
    }
}
