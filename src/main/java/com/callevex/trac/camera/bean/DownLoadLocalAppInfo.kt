/*
 * Pairs a possibly null version name with a required local file path, and parcels them as two
 * strings in that order.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

class DownLoadLocalAppInfo(var versionName: String?, var localPath: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(versionName)
        out.writeString(localPath)
    }

    class Creator : Parcelable.Creator<DownLoadLocalAppInfo> {
        override fun createFromParcel(parcel: Parcel): DownLoadLocalAppInfo {
            val versionName = parcel.readString()
            val localPath = parcel.readString()
            // localPath is non-null in the constructor, so it is always written as a string; the
            // assertion throws only if the parcel holds null there.
            return DownLoadLocalAppInfo(versionName, localPath!!)
        }

        override fun newArray(size: Int): Array<DownLoadLocalAppInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownLoadLocalAppInfo> = Creator()
    }
}
