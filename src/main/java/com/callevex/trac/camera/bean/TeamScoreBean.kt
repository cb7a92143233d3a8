/*
 * Holds one team's score entry (team, quarter, result and several timestamps) and lets Android
 * pass it between components as a Parcelable. Each nullable field is written as an int flag, 0 for
 * null or 1 for present, followed by the value only when present. The Parcel constructor reads
 * fields back in the same order, so the two must be changed together.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class TeamScoreBean (
	var teamId: Long? = null,
	var quarter: Int? = null,
	var result: Int? = null,
	var natureStartTime: Long? = null,
	var timeFromGameStart: Long? = null,
	var gameEventStartTime: Long? = null,
	var gameEventEndTime: Long? = null
): Parcelable {
	/**
	 * Each argument reads a flag and then reads the value only if the flag is nonzero. For
	 * example, teamId 42 arrives as 1 then 42L, while a null quarter arrives as a lone 0.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt()==0) null else parcel.readLong(),
		if (parcel.readInt()==0) null else parcel.readInt(),
		if (parcel.readInt()==0) null else parcel.readInt(),
		if (parcel.readInt()==0) null else parcel.readLong(),
		if (parcel.readInt()==0) null else parcel.readLong(),
		if (parcel.readInt()==0) null else parcel.readLong(),
		if (parcel.readInt()==0) null else parcel.readLong()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// For a null field only the 0 flag is written, so the reader knows not to read a value.
		if (teamId==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeLong(teamId!!)
		}
		if (quarter==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(quarter!!)
		}
		if (result==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(result!!)
		}
		if (natureStartTime==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeLong(natureStartTime!!)
		}
		if (timeFromGameStart==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeLong(timeFromGameStart!!)
		}
		if (gameEventStartTime==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeLong(gameEventStartTime!!)
		}
		if (gameEventEndTime==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeLong(gameEventEndTime!!)
		}
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TeamScoreBean> {
		override fun createFromParcel(parcel: Parcel): TeamScoreBean {
			return TeamScoreBean(parcel)
		}

		override fun newArray(size: Int): Array<TeamScoreBean?> {
			return arrayOfNulls(size)
		}
	}
}
