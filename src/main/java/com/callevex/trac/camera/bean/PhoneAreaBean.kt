/*
 * Holds an optional area code and name, extends BaseCommonRequest, and writes both fields to a
 * Parcel in the order its CREATOR reads them.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable
import com.callevex.common.http.base.BaseCommonRequest

data class PhoneAreaBean(
    var areaCode: Int?=null,
    var areaName: String?=null,
) : BaseCommonRequest(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let block writes the marker 1 before the outer call writes the code, so code 44
        // becomes 1,44 and null becomes a single 0. The reader checks that marker first.
        parcel.writeInt(

            areaCode?.let {
                parcel.writeInt(1)
                it
            } ?: 0


        )
        parcel.writeString(areaName)


    }

    companion object CREATOR : Parcelable.Creator<PhoneAreaBean> {
        override fun createFromParcel(parcel: Parcel): PhoneAreaBean {
            return PhoneAreaBean(
                areaCode = if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                areaName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PhoneAreaBean?> {
            return arrayOfNulls(size)
        }
    }

}
