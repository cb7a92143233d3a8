/*
 * Parcelable record of a payment outcome: its type, a success flag, an optional error code and
 * optional result text.
 */
package com.callevex.trac.camera.eventbus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThirdPayResultEvent(
    val payType: Int,
    val paySuccess: Boolean,
    val errorCode: String?,
    val payResultInfo: String?
): Parcelable {

}
