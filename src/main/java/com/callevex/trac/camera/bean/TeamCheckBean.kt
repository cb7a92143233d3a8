/*
 * Holds the fields of one apply record and lets it travel through Android Parcels. writeToParcel
 * writes every constructor field in declaration order, and CREATOR.createFromParcel reads them
 * back in exactly that order by position, since a Parcel carries no field names. Nullable numbers
 * go as an int flag (0 for null, 1 for present) followed by the value only when present. Adding,
 * removing or reordering a field means changing both methods identically, or later reads shift
 * onto the wrong values.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * roleId, identityId and applyUserId are the only non-null parameters besides applyRecordId;
 * createFromParcel asserts the two Strings with !!, so a parcel holding null there throws
 * NullPointerException.
 */
data class TeamCheckBean(var applyRecordId: Long,
                         var orgId: String? = null,
                         var teamId: String? = null,
                         var orgName: String? = null,
                         var teamName: String? = null,
                         var roleId: String,
                         var identityId: Int,
                         var applyUserId: String,
                         var applyUserName: String? = null,
                         var gmtCreate: Long? = null,
                         var applyAvatarUrl: String? = null,
                         var role: String? = null,
                         var mobile: String? = null,
                         var email: String? = null,
                         var remarks: String? = null,
                         var state: Int? = null,
                         var resubmitStatus: Int? = null,
                         var memberCount: Int? = null,
                         var refuseReason: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TeamCheckBean> {
            override fun createFromParcel(parcel: Parcel): TeamCheckBean {
                // Each flagged value reads an int first and reads the number only when the flag is
                // non-zero; for example, a gmtCreate flag of 0 yields null and the next read is
                // applyAvatarUrl.
                return TeamCheckBean(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TeamCheckBean?> {
                // Parcel uses this to allocate arrays of this type; the entries start as null.
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // 0 declares that no special objects such as file descriptors are written.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(applyRecordId)
        parcel.writeString(orgId)
        parcel.writeString(teamId)
        parcel.writeString(orgName)
        parcel.writeString(teamName)
        parcel.writeString(roleId)
        parcel.writeInt(identityId)
        parcel.writeString(applyUserId)
        parcel.writeString(applyUserName)
        // writeLong cannot carry null, hence the flag; !! is needed because a mutable property is
        // not smart-cast after the null check.
        if (gmtCreate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(gmtCreate!!)
        }
        parcel.writeString(applyAvatarUrl)
        parcel.writeString(role)
        parcel.writeString(mobile)
        parcel.writeString(email)
        parcel.writeString(remarks)
        // state, resubmitStatus and memberCount follow the same flag scheme, in the order
        // createFromParcel reads them.
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(state!!)
        }
        if (resubmitStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resubmitStatus!!)
        }
        if (memberCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(memberCount!!)
        }
        // writeString handles null itself, so String fields need no flag.
        parcel.writeString(refuseReason)
    }
}
