/*
 * Stores a quarter number with optional start and end times and parcels them with writeValue.
 * writeValue tags each value with its type, so null fields survive the round trip.
 */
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
        // This leading int carries no field. The reader discards it, and both sides must keep it
        // so the positions stay aligned.
        dest.writeInt(1)
        dest.writeValue(quarter)
        dest.writeValue(startTime)
        dest.writeValue(endTime)
    }

    companion object CREATOR : Parcelable.Creator<QuarterInfoBean> {
        /**
         * Reads back the int and the field values that writeToParcel writes, in the same order,
         * so the parcel position stays in step.
         */
        override fun createFromParcel(parcel: Parcel): QuarterInfoBean {
            parcel.readInt()
            val bean = QuarterInfoBean()
            // readValue needs a class loader. The casts rely on writeValue having stored an
            // Integer and two Longs, or nulls.
            val loader = QuarterInfoBean::class.java.classLoader
            bean.quarter = parcel.readValue(loader) as Int?
            bean.startTime = parcel.readValue(loader) as Long?
            bean.endTime = parcel.readValue(loader) as Long?
            return bean
        }

        override fun newArray(size: Int): Array<QuarterInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
