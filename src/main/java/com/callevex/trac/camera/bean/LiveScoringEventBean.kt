/*
 * Holds one live-scoring event entry, with optional level, result and shoot codes plus selection,
 * linkage and enable flags, and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order, so the two must change together. CREATOR is the factory Android calls to
 * rebuild instances from a Parcel.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class LiveScoringEventBean(
    val eventName: String,
    var topLevel: Int? = null,
    var secondLevel: Int? = null,
    var thirdLevel: Int? = null,
    var result: Int? = null,
    var shootType: Int? = null,
    var shootResult: Int? = null,
    var isChoose: Boolean = false,
    var isLinkAge: Boolean = false,
    var childEventName: String? = null,
    var isEnable: Boolean = true,
    var specialEventNameList: Array<String>? = null,

    ) :
    Parcelable {

    /**
     * Each nullable Int is stored as a presence flag followed by its value only when present. For
     * example, null is written as 0, and 5 is written as 1 then 5. The flag read therefore decides
     * whether a second readInt happens, which keeps later fields aligned.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.createStringArray()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventName)
        if (topLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topLevel!!)
        }
        if (secondLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(secondLevel!!)
        }
        if (thirdLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(thirdLevel!!)
        }
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(result!!)
        }
        if (shootType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shootType!!)
        }
        if (shootResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shootResult!!)
        }
        // Booleans travel as ints, 1 for true and 0 for false, and are read back as nonzero
        // meaning true.
        parcel.writeInt(if (isChoose) 1 else 0)
        parcel.writeInt(if (isLinkAge) 1 else 0)
        parcel.writeString(childEventName)
        parcel.writeInt(if (isEnable) 1 else 0)
        // A null array is written so that createStringArray returns null when it is read back.
        parcel.writeStringArray(specialEventNameList)
    }

    /**
     * Returns 0 because no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveScoringEventBean> {
        override fun createFromParcel(parcel: Parcel): LiveScoringEventBean {
            return LiveScoringEventBean(parcel)
        }

        /**
         * Returns an empty, null-filled array for the framework to fill.
         */
        override fun newArray(size: Int): Array<LiveScoringEventBean?> {
            return arrayOfNulls(size)
        }
    }
}
