/*
 * Carries one player's combined statistics and implements Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel walk the twelve fields in the same order. Each nullable number or
 * Boolean is preceded by an int flag, 0 for null and 1 for present, so both sides stay aligned.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 球员综合统计
 */
data class MemberStatisticBean(
    var userName: String? = null,
    var teamUserId: Long? = null,
    var userId: Long? = null,
    var identityId: Long? = null,
    var roleId: String? = null,
    var squadNumber: Int? = null,
    var avatarUrl: String? = null,
    var teamAvatarUrl: String? = null,
    var bestPosition: String? = null,
    var basicStatistics: ArrayList<String>? = null,
    var advancedStatistics: ArrayList<String>? = null,
    var isHeader:Boolean? = null,
) :Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeString(userName)
        // A null teamUserId writes only the 0 flag. A value of 7 writes 1 and then 7L.
        if(teamUserId==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(teamUserId!!)
        }
        if(userId==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(userId!!)
        }
        if(identityId==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(identityId!!)
        }
        dest.writeString(roleId)
        if(squadNumber==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(squadNumber!!)
        }
        dest.writeString(avatarUrl)
        dest.writeString(teamAvatarUrl)
        dest.writeString(bestPosition)
        // The lists get no separate flag. Each is read back by the matching createStringArrayList
        // call.
        dest.writeStringList(basicStatistics)
        dest.writeStringList(advancedStatistics)
        if(isHeader==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The Boolean becomes a second int, 1 for true and 0 for false. For example, isHeader
            // = false writes 1 and then 0.
            dest.writeInt(if(isHeader==true)1 else 0)
        }
    }
    /**
     * Returns 0 because none of the written fields are special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<MemberStatisticBean> {
        override fun createFromParcel(parcel: Parcel): MemberStatisticBean {
            // The reads must follow the write order exactly. Reordering or adding a field on only
            // one side shifts every later value.
            return MemberStatisticBean(
                parcel.readString(),
                if(parcel.readInt()==0)null else parcel.readLong(),
                if(parcel.readInt()==0)null else parcel.readLong(),
                if(parcel.readInt()==0)null else parcel.readLong(),
                parcel.readString(),
                if(parcel.readInt()==0)null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if(parcel.readInt()==0)null else parcel.readInt()!=0
            )
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<MemberStatisticBean?> {
            return arrayOfNulls(size)
        }
    }
}
