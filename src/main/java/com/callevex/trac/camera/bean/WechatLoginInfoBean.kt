/*
 * Carries a WeChat login's unionid and nickname so Android can pass it between components inside a
 * Parcel.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

class WechatLoginInfoBean(var unionid: String?, var nickname: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // unionid is written before nickname, and createFromParcel reads them back in that order,
        // so both sides must change together.
        dest.writeString(unionid)
        dest.writeString(nickname)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WechatLoginInfoBean> =
            object : Parcelable.Creator<WechatLoginInfoBean> {
                override fun createFromParcel(source: Parcel): WechatLoginInfoBean {
                    return WechatLoginInfoBean(source.readString(), source.readString())
                }

                // Returns an array of the requested size filled with nulls, as Parcelable.Creator
                // requires.
                override fun newArray(size: Int): Array<WechatLoginInfoBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
