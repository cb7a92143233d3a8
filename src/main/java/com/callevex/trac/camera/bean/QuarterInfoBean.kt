package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

class QuarterInfoBean() : Parcelable {
    var quarter:Int?=null
    var startTime:Long?=null
    var endTime:Long?=null
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<QuarterInfoBean> {
        /**
         * Reads back the single int that writeToParcel writes, so the parcel position stays in
         * step.
         */
        override fun createFromParcel(parcel: Parcel): QuarterInfoBean {
            parcel.readInt()
            return QuarterInfoBean()
        }

        override fun newArray(size: Int): Array<QuarterInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
