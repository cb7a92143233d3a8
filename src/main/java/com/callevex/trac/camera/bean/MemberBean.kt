package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable
import app.config.AppConfig
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import java.util.Locale

/**
 * A team member (player or staff) as the team, league and scoring screens hold it.
 */
data class MemberBean(
    var squadNumber: String? = null,
    var teamUserId: Long? = null,
    var userName: String? = null,
    var teamId: Long? = null,
    var identityId: Int? = null,
    var roleId: String? = null,
    var userId: String? = null,
    var userRealName: String? = null,
    var avatarUrl: String? = null,
    var userSignUpAvatarUrl: String? = null,
    var bestPosition: String? = null,
    var isTopList: Int? = null,
    var isTemp: Int? = null,
    var isLeader: Int? = null,
    var tempSquadNumber: String? = null,
    var certNumber: String? = null,
    var gender: Int? = null,
    var birthday: Long? = null,
    var mobile: String? = null,
    var isRealNameAuthentication: Boolean = false,
    var isPreSelected: Int? = null,
    var isAiSelected: Int? = null,
    var orderNumber: Int? = null,
    var gmtCreate: Long? = null,
    var foulCardNumber: Int = 0,
    var isChoose: Boolean = false,
    var newCreate: Boolean = false,
    var canSelect: Boolean = true,
    var remarks: String? = null,
    var weight: String? = null,
    var height: String? = null,
    var attachFileUrl: String? = null,
    var index: Int? = null
) : Parcelable {

    /** On the field in this game: the line-up's isTopList 1. */
    val isGoUp: Boolean
        get() = isTopList == 1

    /** The number this member plays under in the current game: the temporary one when set. */
    val uploadPlayersSquadNumber: String?
        get() = if (tempSquadNumber.isNullOrEmpty()) squadNumber else tempSquadNumber

    /** The number as speech recognition writes it, e.g. "10号" / "number 10". */
    val squadNumberUnit: String
        get() {
            val word = AppConfig.getContext().getString(R.string.speech_player_number).lowercase(Locale.ROOT)
            val number = uploadPlayersSquadNumber ?: ""
            return if (LanguageUtil.isChineseLocale()) "$number$word" else "$word $number"
        }

    /** Fields are written in constructor order; createFromParcel reads them back in that order. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf<Any?>(
            squadNumber, teamUserId, userName, teamId, identityId, roleId, userId, userRealName,
            avatarUrl, userSignUpAvatarUrl, bestPosition, isTopList, isTemp, isLeader,
            tempSquadNumber, certNumber, gender, birthday, mobile, isRealNameAuthentication,
            isPreSelected, isAiSelected, orderNumber, gmtCreate, foulCardNumber, isChoose,
            newCreate, canSelect, remarks, weight, height, attachFileUrl, index
        ).forEach { parcel.writeValue(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MemberBean> {
        override fun createFromParcel(parcel: Parcel): MemberBean {
            val loader = MemberBean::class.java.classLoader
            fun <T> next(): T {
                @Suppress("UNCHECKED_CAST")
                return parcel.readValue(loader) as T
            }
            return MemberBean(
                next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                next(), next(), next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                next()
            )
        }

        override fun newArray(size: Int): Array<MemberBean?> = arrayOfNulls(size)

        /**
         * Members with a number first, by number (numerically when it is one), then those without;
         * ties keep their order. A null list gives an empty one.
         */
        fun sortMemberList(list: List<MemberBean>?): List<MemberBean> =
            list.orEmpty().sortedWith(
                compareBy<MemberBean> { it.uploadPlayersSquadNumber.isNullOrEmpty() }
                    .thenBy { it.uploadPlayersSquadNumber?.toIntOrNull() ?: Int.MAX_VALUE }
                    .thenBy { it.uploadPlayersSquadNumber }
            )
    }
}
