/*
 * Holds a mobile number and an SMS code validity time. Parcelling writes one int marker, and
 * reading it back builds a new bean, so both values come back null.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

class UserLoginBean() : Parcelable {

    //手机号
    var mobile: String? = null

    // 验证码有效时间
    var smsCodeValidTime: Int? = null
    override fun describeContents(): Int {
        return 0
    }

    // 只写入占位标记，属性不参与序列化
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserLoginBean> {
            override fun createFromParcel(parcel: Parcel): UserLoginBean {
                // Reads the marker only to move past it.
                parcel.readInt()
                return UserLoginBean()
            }

            override fun newArray(size: Int) = arrayOfNulls<UserLoginBean>(size)

        }
    }
}
