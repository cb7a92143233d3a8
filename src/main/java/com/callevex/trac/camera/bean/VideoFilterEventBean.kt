/*
 * Represents a tree of video filter events that can be flattened into an Android Parcel and
 * rebuilt. writeToParcel emits each nullable scalar as a presence flag plus a value. It then
 * writes the child list as a flag, a count and each child written recursively. createFromParcel
 * consumes the same sequence in the same order, recursing for children, so any change to field
 * order or encoding must be made in both methods together.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoFilterEventBean(
    var code: Int? = null,
    var name: String? = null,
    var teamId: Long? = null,
    var teamUserId: Long? = null,
    var secondLevel: Int?=null,
    var thirdLevel: Int?=null,
    var quarter: Int?=null,
    var children: MutableList<VideoFilterEventBean>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable number is written as 0 alone when null, or as 1 followed by the value, so
        // the reader can tell null from a real zero.
        if (code == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(code!!)
        }
        dest.writeString(name)
        if (teamId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(teamId!!)
        }
        if (teamUserId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(teamUserId!!)
        }
        if (secondLevel == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(secondLevel!!)
        }
        if (thirdLevel == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(thirdLevel!!)
        }
        if (quarter == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(quarter!!)
        }
        // Children are written depth-first and inline, each with the same flags. A non-null empty
        // list writes 1 and then size 0, and it reads back as an empty list rather than null.
        if (children == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(children!!.size)
            for (i in children!!) i.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoFilterEventBean> {
        override fun createFromParcel(parcel: Parcel): VideoFilterEventBean {
            // Kotlin evaluates these constructor arguments left to right, so each read lines up
            // with the position written in writeToParcel.
            return VideoFilterEventBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                 parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                 run{
                     // Reads the presence flag and then the count. For example, flag 1 and size 2
                     // make two recursive createFromParcel calls, and each call consumes a whole
                     // child subtree before the next one starts.
                     if (parcel.readInt() != 0) {
                         val size = parcel.readInt()
                         ArrayList<VideoFilterEventBean>(size).apply {
                             for (n in 0 until size) {
                                 add(createFromParcel(parcel))
                             }
                         }
                     } else null
                }
            )
        }

        override fun newArray(size: Int): Array<VideoFilterEventBean?> {
            return arrayOfNulls(size)
        }
    }
}
