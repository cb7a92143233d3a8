/*
 * Carries an identity option with its code, label, position category, sport type and sort value
 * between Android components as a Parcelable. writeToParcel writes the fields in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order. Each nullable Int is
 * stored as a 0/1 presence marker, followed by the value only when it is present, so both methods
 * must change together.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class IdentityBean(
    var code: Int? = null,
    var text: String? = null,
    var hideSelect: Boolean = false,
    var positionCategoryCode: Int? = null,
    var positionCategoryText: String? = null,
    var gameSportType: Int? = null,
    var sort: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null field writes only the marker 0. A present value writes marker 1 and then the
        // value, so code=5 takes two ints: 1, 5.
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code!!)
        }
        parcel.writeString(text)
        // The Boolean is stored as an Int, and any non-zero value reads back as true.
        parcel.writeInt(if (hideSelect) 1 else 0)
        if (positionCategoryCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(positionCategoryCode!!)
        }
        parcel.writeString(positionCategoryText)
        if (gameSportType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gameSportType!!)
        }
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdentityBean> {
        override fun createFromParcel(parcel: Parcel): IdentityBean {
            // The first readInt consumes the marker, and the value is read only when the marker is
            // non-zero. If a read is out of order, every later field shifts.
            val code: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val text: String? = parcel.readString()
            val hideSelect: Boolean = parcel.readInt() != 0
            val positionCategoryCode: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val positionCategoryText: String? = parcel.readString()
            val gameSportType: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val sort: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            return IdentityBean(
                code,
                text,
                hideSelect,
                positionCategoryCode,
                positionCategoryText,
                gameSportType,
                sort
            )
        }

        override fun newArray(size: Int): Array<IdentityBean?> {
            return arrayOfNulls(size)
        }
    }
}
