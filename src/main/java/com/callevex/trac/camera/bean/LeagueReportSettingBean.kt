/*
 * Holds a league's registration settings as nullable fields and flattens them into an Android
 * Parcel so the object can be passed between components. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep. Each nullable number or Boolean goes out as an
 * int presence flag (0 for null, 1 for present) followed by its value, and the two strings come
 * last through writeString, which accepts null. Adding, removing or reordering a field needs the
 * same change on both sides, or every later read shifts and yields wrong values.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class LeagueReportSettingBean(
    var isStartReport: Boolean? = null,
    var leagueReportStartTime: Long? = null,
    var leagueReportEndTime: Long? = null,
    var teamNumber: Int? = null,
    var minMember: Int? = null,
    var maxMember: Int? = null,
    var reportDescription:String? = null,
    var gameSportType: String? = null,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int after its flag: false becomes 1 then 0, true becomes 1
        // then 1, and null is a single 0.
        if (isStartReport == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (isStartReport == true) 1 else 0)
        }
        if (leagueReportStartTime == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(leagueReportStartTime!!)
        }
        if (leagueReportEndTime == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(leagueReportEndTime!!)
        }
        if (teamNumber == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(teamNumber!!)
        }
        if (minMember == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(minMember!!)
        }
        if (maxMember == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(maxMember!!)
        }
        // Strings need no presence flag because writeString and readString carry null themselves.
        parcel.writeString(reportDescription)
        parcel.writeString(gameSportType)
    }
    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<LeagueReportSettingBean> {
        override fun createFromParcel(parcel: Parcel): LeagueReportSettingBean {
            // Named arguments are evaluated in the order written, so each flag is read just before
            // its value; a flag of 0 leaves the field null, and the next read is the following
            // field's flag.
            return LeagueReportSettingBean(
                isStartReport = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                leagueReportStartTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                leagueReportEndTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                teamNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                minMember = if (parcel.readInt() == 0) null else parcel.readInt(),
                maxMember = if (parcel.readInt() == 0) null else parcel.readInt(),
                reportDescription = parcel.readString(),
                gameSportType = parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, for callers that unparcel arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<LeagueReportSettingBean?> {
            return arrayOfNulls(size)
        }

    }

}
