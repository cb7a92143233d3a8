/*
 * Wraps a member statistic response as one typed list item that can be passed through a Parcel.
 * writeToParcel writes a presence flag and then the response, then itemType, then a presence flag
 * followed by the boolean as 0 or 1. The Creator reads these ints in that exact order. For
 * example, a null response, itemType 2 and isFoundationData false give 0, 2, 1, 0.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

import adapter.MultipleItem

import com.callevex.trac.camera.http.response.MemberStatisticResponse
import kotlinx.parcelize.parcelableCreator

class CloudVideoStatisticMultipleItem(var response: MemberStatisticResponse?= null,
                                      override var itemType: Int,
                                      var isFoundationData : Boolean? = null
                               ) : MultipleItem, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        response?.run {
            out.writeInt(1)
            this.writeToParcel(out, flags) } ?: out.writeInt(0)
        out.writeInt(itemType)
        isFoundationData?.run {out.writeInt(1)
            out.writeInt(if(this) 1 else 0) } ?: out.writeInt(0)
    }

    class Creator : Parcelable.Creator<CloudVideoStatisticMultipleItem> {
        override fun createFromParcel(parcel: Parcel): CloudVideoStatisticMultipleItem {
            val response = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<MemberStatisticResponse>().createFromParcel(parcel)
            }
            // Kotlin evaluates these arguments left to right, so itemType and the two flag ints
            // are read in the order they were written.
            return CloudVideoStatisticMultipleItem(response?.run {
                response
            }, parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }
        override fun newArray(size: Int): Array<CloudVideoStatisticMultipleItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CloudVideoStatisticMultipleItem> = Creator()
    }

}
