/*
 * Holds one team's sign-up record and lets Android pass it between components as a Parcelable. The
 * numeric fields use a flag-then-value scheme: 0 for null, or 1 followed by the value. The two
 * strings are written directly, since writeString encodes null itself. The constructor must read
 * in exactly the order that writeToParcel writes.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class TeamSignUpRecordBean (
	var checkState: Int?=null,
	var signUpRemark: String?=null,
	var signUpTeamMember: Int?=null,
	var signUpTime: Long?=null,
	var teamId: Long?=null,
	var teamName: String?=null,
	var teamSignUpRecordId: Long?=null
): Parcelable {

	/**
	 * The second and sixth arguments read strings with no preceding flag, matching the direct
	 * writeString calls.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt()==0) null else parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt()==0) null else parcel.readInt(),
		if (parcel.readInt()==0) null else parcel.readLong(),
		if (parcel.readInt()==0) null else parcel.readLong(),
		parcel.readString(),
		if (parcel.readInt()==0) null else parcel.readLong()) {
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (checkState==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(checkState!!)
		}
		// No presence flag is needed here, because writeString records null on its own.
		parcel.writeString(signUpRemark)
		if (signUpTeamMember==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(signUpTeamMember!!)
		}
		if (signUpTime==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeLong(signUpTime!!)
		}
		if (teamId==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeLong(teamId!!)
		}
		parcel.writeString(teamName)
		if (teamSignUpRecordId==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeLong(teamSignUpRecordId!!)
		}
	}

	/**
	 * Rebuilds records through the Parcel constructor, and newArray returns arrays filled with
	 * nulls.
	 */
	companion object CREATOR : Parcelable.Creator<TeamSignUpRecordBean> {
		override fun createFromParcel(parcel: Parcel): TeamSignUpRecordBean {
			return TeamSignUpRecordBean(parcel)
		}

		override fun newArray(size: Int): Array<TeamSignUpRecordBean?> {
			return arrayOfNulls(size)
		}
	}
}
