/*
 * Holds share title, type, description, friend title, icon and an untyped content value, but
 * crosses a Parcel as a single int marker, so a bean rebuilt through CREATOR has every property
 * null.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

class ThirdShareContentBean() : Parcelable {
    //分享标题
    var shareTitle: String? = null

    //分享类型
    var shareType: Int? = null

    //分享描述
    var shareDescription: String? = null

    //分享特殊处理
    var shareFriendTitle: String? = null

    //朋友圈与聊天分享配图
    var shareIcon: String? = null

    //分享内容
    var shareContent: Any? = null
    override fun describeContents(): Int {
        return 0
    }

    // 只写入占位标记，属性不参与序列化
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThirdShareContentBean> {
            override fun createFromParcel(parcel: Parcel): ThirdShareContentBean {
                // Reading the one int keeps the parcel position in step with what writeToParcel
                // wrote; the value itself is ignored.
                parcel.readInt()
                return ThirdShareContentBean()
            }

            override fun newArray(size: Int) = arrayOfNulls<ThirdShareContentBean>(size)

        }
    }
}
