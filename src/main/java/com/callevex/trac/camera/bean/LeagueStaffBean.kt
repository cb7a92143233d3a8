/*
 * Describes one staff member of a league game, with avatar, ids, role and contact fields. It
 * extends BaseCommonRequest and implements Parcelable by hand with the same scheme as the other
 * bean: avatarUrl first, then the three numeric fields, each behind an int flag (0 for null, 1 for
 * value), then mobile, userId and userName as strings. The reader must consume these in exactly
 * this order.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable
import com.callevex.common.http.base.BaseCommonRequest

data class LeagueStaffBean(
    var avatarUrl: String? = null,
    var leagueGameId: Long? = null,
    var leagueGameMemberId: Long? = null,
    var leagueGameRoleId: Int? = null,
    var mobile: String? = null,
    var userId: String? = null,
    var userName: String? = null
):BaseCommonRequest(),Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatarUrl)
        // The two Long ids use writeLong after the flag, and the Int role id uses writeInt, so
        // createFromParcel must use readLong and readInt in the same places or the byte offsets
        // drift.
        if (leagueGameId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(leagueGameId!!)
        }
        if (leagueGameMemberId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(leagueGameMemberId!!)
        }
        if (leagueGameRoleId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(leagueGameRoleId!!)
        }
        parcel.writeString(mobile)
        parcel.writeString(userId)
        parcel.writeString(userName)
    }
    /**
     * The companion named CREATOR becomes the static field Android requires to recreate this class
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LeagueStaffBean> {
        override fun createFromParcel(parcel: Parcel): LeagueStaffBean {
            // The reads mirror writeToParcel one to one; a null id, for example, is a lone 0 flag,
            // and the next value read is the following field.
            return LeagueStaffBean(
                avatarUrl = parcel.readString(),
                leagueGameId = if (parcel.readInt() == 0) null else parcel.readLong(),
                leagueGameMemberId = if (parcel.readInt() == 0) null else parcel.readLong(),
                leagueGameRoleId = if (parcel.readInt() == 0) null else parcel.readInt(),
                mobile = parcel.readString(),
                userId = parcel.readString(),
                userName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LeagueStaffBean?> {
            return arrayOfNulls(size)
        }

    }

}
