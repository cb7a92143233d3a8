/*
 * Camera device record that Android can pass between components as a Parcel. writeToParcel and
 * createFromParcel must handle the fields in exactly the same order, because a Parcel stores no
 * field names. Each nullable number and the Boolean get an int presence flag first: 0 for null, or
 * 1 followed by the value. Strings rely on writeString and readString to carry null themselves.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class CameraDeviceInfoBean(var orgDeviceId: Long ?= null,
                                var orgId: Long?= null,
                                var gmtCreate : Long ?= null,
                                var name: String ?= null,
                                var serialNumber: String ?= null,
                                var mac : String ?= null,
                                var isDelete : Int ?= null,
                                var frozenText: String ?= null,
                                var newTag : Boolean ?= null,
                                var localIpAddress : String ?= null) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Adding or moving a field here needs the same change in createFromParcel, or every later read
     * picks up the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (orgDeviceId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(orgDeviceId!!)
        }
        if (orgId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(orgId!!)
        }
        if (gmtCreate == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(gmtCreate!!)
        }
        out.writeString(name)
        out.writeString(serialNumber)
        out.writeString(mac)
        if (isDelete == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(isDelete!!)
        }
        out.writeString(frozenText)
        if (newTag == null) out.writeInt(0) else {
            out.writeInt(1)
            // The Boolean is stored as an int after its flag: false writes 1 then 0, true writes 1
            // then 1, and null writes only 0.
            out.writeInt(if (newTag!!) 1 else 0)
        }
        out.writeString(localIpAddress)
    }

    companion object CREATOR : Parcelable.Creator<CameraDeviceInfoBean> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each flag is read before its
         * value, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): CameraDeviceInfoBean = CameraDeviceInfoBean(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CameraDeviceInfoBean?> = arrayOfNulls(size)
    }

}
