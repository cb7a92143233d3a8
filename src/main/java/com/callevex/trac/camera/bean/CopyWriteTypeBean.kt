/*
 * Holds a title id plus an optional type and subtitle id, and flattens them into a Parcel. Each
 * optional value is written as a presence flag, followed by the value only when it is present. So
 * type null and subTitleId 5 give titleId, 0, 1, 5.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * @Description 文案类型
 *
 *
 */
data class CopyWriteTypeBean(val titleId: Int, val type: Int? = null, val subTitleId: Int? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(titleId)
        type?.run {
            out.writeInt(1)
            out.writeInt(this)
        } ?: out.writeInt(0)

        subTitleId?.run {
            out.writeInt(1)
            out.writeInt(this)
        } ?: out.writeInt(0)
    }

    class Creator : Parcelable.Creator<CopyWriteTypeBean> {
        override fun createFromParcel(parcel: Parcel): CopyWriteTypeBean {
            // Arguments run left to right, so each flag is read before its value, matching
            // writeToParcel.
            return CopyWriteTypeBean(parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<CopyWriteTypeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CopyWriteTypeBean> = Creator()
    }
}
