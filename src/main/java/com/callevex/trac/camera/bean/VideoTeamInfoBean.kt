/*
 * Holds a team's title, id, member list and selection flag, and flattens them into an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel share one fixed field order: title, teamId,
 * memberList and then isChoose. If either side is reordered, every later field is read from the
 * wrong bytes.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoTeamInfoBean(
    var title: String? = null, var teamId: Long? = null,
    var memberList: ArrayList<MemberBean>?, var isChoose: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val teamId = this.teamId
        if (teamId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(teamId)
        }
        val memberList = this.memberList
        if (memberList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many MemberBean records
            // to consume. For example, two members are written as flag 1, count 2, then two
            // records.
            parcel.writeInt(memberList.size)
            for (bean in memberList) {
                bean.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (isChoose) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoTeamInfoBean> {
        override fun createFromParcel(parcel: Parcel): VideoTeamInfoBean {
            val title = parcel.readString()
            // The presence flag int is consumed first, and the long is read only when the flag is
            // non-zero, which mirrors the write side.
            val teamId = if (parcel.readInt() == 0) null else parcel.readLong()
            val memberList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<MemberBean>(size).apply {
                    // Each member is rebuilt by MemberBean.CREATOR, so it must read back exactly
                    // the layout that MemberBean.writeToParcel produced.
                    repeat(size) { add(MemberBean.CREATOR.createFromParcel(parcel)) }
                }
            }
            // Any non-zero int reads as true, matching the 1 or 0 that writeToParcel stores.
            val isChoose = parcel.readInt() != 0
            return VideoTeamInfoBean(title, teamId, memberList, isChoose)
        }

        override fun newArray(size: Int): Array<VideoTeamInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
