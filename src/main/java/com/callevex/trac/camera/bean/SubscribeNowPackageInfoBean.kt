/*
 * Holds a basic package id and a list of service ids, and implements Parcelable by hand.
 * writeToParcel and CREATOR must handle the same sequence of ints in the same order, or reading
 * will go out of step.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class SubscribeNowPackageInfoBean(
    var basicPackageId: Int? = null,
    var serviceIds: ArrayList<Int>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 写basicPackageId，处理可能的null值
        dest.writeInt(if (basicPackageId != null) 1 else 0)
        basicPackageId?.let { dest.writeInt(it) }
        // A null list writes only the 0 flag. Otherwise it writes flag 1, then the size, then each
        // id; for example, [2, 3] writes 1, 2, 2, 3.
        dest.writeInt(if (serviceIds != null) 1 else 0)
        serviceIds?.let {
            dest.writeInt(it.size)
            it.forEach { dest.writeInt(it) }
        }
    }

    companion object CREATOR : Parcelable.Creator<SubscribeNowPackageInfoBean> {
        override fun createFromParcel(parcel: Parcel): SubscribeNowPackageInfoBean {
            // Each flag is read before its value, mirroring writeToParcel; a 0 flag means null and
            // no value follows.
            val basicPackageId = if (parcel.readInt() == 0) null else parcel.readInt()
            val serviceIds = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } }
            } else null
            return SubscribeNowPackageInfoBean(basicPackageId, serviceIds)
        }

        override fun newArray(size: Int): Array<SubscribeNowPackageInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
