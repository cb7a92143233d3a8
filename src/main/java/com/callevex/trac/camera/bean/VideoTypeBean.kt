/*
 * Describes a video type with an integer title and type, an optional list of child VideoTypeBean
 * entries, an optional parent type, and selection and expansion flags. Parceling is recursive:
 * each child is written by this same writeToParcel and rebuilt by this same createFromParcel. A
 * tree of any depth is therefore encoded depth-first, and both methods must keep the same field
 * order.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoTypeBean(
    val title: Int, val type: Int,var secondTypeBeanList: ArrayList<VideoTypeBean>? = null,val parentType: Int? = null,var isChoose: Boolean = false
    ,var isExpand: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(type)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val secondTypeBeanList = this.secondTypeBeanList
        if (secondTypeBeanList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(secondTypeBeanList.size)
            for (bean in secondTypeBeanList) {
                // Each child writes its whole subtree before the next sibling starts.
                bean.writeToParcel(parcel, flags)
            }
        }
        val parentType = this.parentType
        if (parentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentType)
        }
        // The two Booleans are stored as single bytes and read back by comparing against byte
        // zero.
        parcel.writeByte(if (isChoose) 1 else 0)
        parcel.writeByte(if (isExpand) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoTypeBean> {
        override fun createFromParcel(parcel: Parcel): VideoTypeBean {
            val title = parcel.readInt()
            val type = parcel.readInt()
            val secondTypeBeanList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<VideoTypeBean>(size).apply {
                    // This calls createFromParcel recursively. For example, a parent with two
                    // children, where the first child has one grandchild, reads as: parent, count
                    // 2, child1, count 1, grandchild, child2.
                    repeat(size) { add(createFromParcel(parcel)) }
                }
            }
            // The flag is read first, then the parentType value only when the flag is non-zero.
            val parentType = if (parcel.readInt() == 0) null else parcel.readInt()
            val isChoose = parcel.readByte() != 0.toByte()
            val isExpand = parcel.readByte() != 0.toByte()
            return VideoTypeBean(title, type, secondTypeBeanList, parentType, isChoose, isExpand)
        }

        override fun newArray(size: Int): Array<VideoTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
