package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One scored event of a game (goal, foul, shot ...), by its three event levels.
 */
data class ActionEventBean(
    var gameEventId: Long? = null,
    var gameId: Long? = null,
    var topLevel: Int? = null,
    var secondLevel: Int? = null,
    var thirdLevel: Int? = null,
    var eventName: String? = null,
    var result: String? = null,
    var shootType: Int? = null,
    var shootResult: Int? = null,
    var teamId: Long? = null,
    var teamName: String? = null,
    var teamUserId: Long? = null,
    var userName: String? = null,
    var squadNumber: String? = null,
    var quarter: Int? = null,
    var natureStartTime: Long? = null,
    var gameEventStartTime: Long? = null,
    var gameEventEndTime: Long? = null,
    var videoIndex: Int? = null,
    var gmtCreate: Long? = null,
    var isEligibleEvent: Boolean = false
) : Parcelable {

    /** Event type code the analysis filters match against (shoot and offence-round options); not parcelled. */
    var type: Int? = null

    /** Row of the analysis seek bar: 1 shoot, 2 attack, 3 defend; not parcelled. */
    var lineIndex: Int? = null

    /** Where a live-scoring event came from, sent with it; not parcelled. */
    var source: Int? = null

    /** Filter tab of the live event list the event falls in; not parcelled. */
    var sortType: Int? = null

    /** Fields are written in constructor order; createFromParcel reads them back in that order. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf<Any?>(
            gameEventId, gameId, topLevel, secondLevel, thirdLevel, eventName, result, shootType,
            shootResult, teamId, teamName, teamUserId, userName, squadNumber, quarter,
            natureStartTime, gameEventStartTime, gameEventEndTime, videoIndex, gmtCreate,
            isEligibleEvent
        ).forEach { parcel.writeValue(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ActionEventBean> {
        override fun createFromParcel(parcel: Parcel): ActionEventBean {
            val loader = ActionEventBean::class.java.classLoader
            fun <T> next(): T {
                @Suppress("UNCHECKED_CAST")
                return parcel.readValue(loader) as T
            }
            return ActionEventBean(
                next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                next()
            )
        }

        override fun newArray(size: Int): Array<ActionEventBean?> = arrayOfNulls(size)
    }
}
