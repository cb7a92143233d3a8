/*
 * Holds nullable subscription order fields: an organisation id and name, a list of
 * PackageServerInfoBean services, an order number and a payTime value. It implements Parcelable
 * through a nested Creator, exposed as CREATOR.
 */
package com.callevex.trac.camera.http.response

import android.os.Parcel
import android.os.Parcelable

import com.callevex.trac.camera.bean.PackageServerInfoBean

class SubscribePackageResponse  : Parcelable {
    var orgId: Long? = null
    var orgName: String? = null
    var services: ArrayList<PackageServerInfoBean>? = null
    var orderNo: String? = null
    var payTime: Long? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<SubscribePackageResponse> {
        override fun createFromParcel(parcel: Parcel): SubscribePackageResponse {
            parcel.readInt()
            return SubscribePackageResponse()
        }

        override fun newArray(size: Int): Array<SubscribePackageResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscribePackageResponse> = Creator()
    }
}
