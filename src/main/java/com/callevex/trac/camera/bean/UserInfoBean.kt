/*
 * Describes a user account with identity, contact, profile, deletion flag, token and bound
 * third-party account fields. It crosses a Parcel as one int marker only, so a bean read back
 * through CREATOR has every property null, outAccList included.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

class UserInfoBean() : Parcelable {

    //用户ID
    var userId: String? = null

    //用户名称
    var userName: String? = null

    //手机号
    var mobile: String? = null

    //邮箱
    var email: String? = null

    //用户性别
    var gender: Int? = null

    //生日时间戳
    var birthday: Long? = null

    //头像
    var avatarUrl: String? = null

    //个人签名
    var personalInfo: String? = null

    //删除标识
    var isDelete: Int? = null

    //Token信息
    var tokenName: String? = null
    var tokenValue: String? = null

    //第三方账号绑定列表
    var outAccList: List<ThirdLoginBindInfoBean>? = null
    override fun describeContents(): Int {
        return 0
    }

    // 只写入占位标记，属性不参与序列化
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfoBean> {
            override fun createFromParcel(parcel: Parcel): UserInfoBean {
                // Consumes the single marker int so the parcel position matches what writeToParcel
                // wrote; its value is never checked.
                parcel.readInt()
                return UserInfoBean()
            }

            override fun newArray(size: Int) = arrayOfNulls<UserInfoBean>(size)

        }
    }
}
