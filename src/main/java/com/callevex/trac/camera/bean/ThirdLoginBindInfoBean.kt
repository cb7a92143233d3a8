/*
 * Holds the fields for a third-party account binding, but its Parcel form carries a single marker
 * int and none of the three fields.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

class ThirdLoginBindInfoBean : Parcelable {

    var outAccId: String? = null
    var outAccName: String? = null
    var outAccType: Int? = null

    constructor()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThirdLoginBindInfoBean> {
        /**
         * Reading the marker int keeps the parcel position in step with writeToParcel; the
         * returned object has all three fields null.
         */
        override fun createFromParcel(parcel: Parcel): ThirdLoginBindInfoBean {
            parcel.readInt()
            return ThirdLoginBindInfoBean()
        }

        override fun newArray(size: Int): Array<ThirdLoginBindInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
