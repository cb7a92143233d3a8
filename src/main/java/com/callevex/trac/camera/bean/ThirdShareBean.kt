/*
 * Carries share content (a title, a description, a link, an optional video link and a DouYin
 * display flag) and parcels it field by field in constructor order.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class ThirdShareBean(var title: String, var description: String, var url: String, var isShowDouYin: Boolean = false,var videoUrl: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(url)
        // The Boolean is sent as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isShowDouYin) 1 else 0)
        parcel.writeString(videoUrl)
    }

    companion object CREATOR : Parcelable.Creator<ThirdShareBean> {
        override fun createFromParcel(parcel: Parcel): ThirdShareBean {
            // Arguments are evaluated left to right, which matches the write order; a null title,
            // description or url in the parcel throws NullPointerException here.
            return ThirdShareBean(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readInt() != 0,parcel.readString())
        }

        override fun newArray(size: Int): Array<ThirdShareBean?> {
            return arrayOfNulls(size)
        }
    }
}
