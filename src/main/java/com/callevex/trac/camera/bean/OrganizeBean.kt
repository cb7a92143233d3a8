/*
 * Carries an organization's name, id and user id, plus an optional type and league-choice flag,
 * and flattens them into an Android Parcel. writeToParcel writes the three required fields first,
 * then each nullable field as a presence int followed by its value. CREATOR reads them back in
 * exactly that order. The two @Transient fields are not written at all, so they come back null
 * after a parcel round trip.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class OrganizeBean(
    val orgName: String,
    val orgId: Long,
    var userId: String,
    var orgType: Int? = null,
    var isChooseLeagueOrg: Boolean? = null
) : Parcelable {

    @Transient
    var teamListBean: ArrayList<TeamBean>? = null

    @Transient
    var totalOrganizeNumber: Int? = null
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orgName)
        dest.writeLong(orgId)
        dest.writeString(userId)
        dest.apply {
            // A 0 marker stands for null; otherwise the marker 1 is followed by the value, so
            // orgType 3 is written as 1 then 3.
            if (orgType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(orgType!!)
            }
        }

        dest.apply {
            // The flag is stored as ints: null writes 0, true writes 1,1 and false writes 1,0.
            if (isChooseLeagueOrg == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(
                    if (isChooseLeagueOrg!!)
                        1
                    else
                        0
                )
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OrganizeBean> {
        override fun createFromParcel(parcel: Parcel): OrganizeBean {
            // readString()!! throws if the parcel holds a null string at this position.
            val bean = OrganizeBean(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
            )
            bean.orgType = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            bean.isChooseLeagueOrg = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            return bean

        }

        override fun newArray(size: Int): Array<OrganizeBean?> {
            return arrayOfNulls(size)
        }
    }
}
