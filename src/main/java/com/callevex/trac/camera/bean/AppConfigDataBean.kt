/*
 * Holds app configuration (IdentityBean lists, URLs, power and storage thresholds, code rate lists
 * and optional integer settings) and flattens it into an Android Parcel by hand. writeToParcel
 * writes every field in one fixed sequence, and CREATOR.createFromParcel reads them back in that
 * same sequence, so any added, removed or reordered field must be changed in both places at once.
 * Nullable lists and nullable Ints carry a leading 0/1 presence flag; non-null numbers are written
 * bare.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * createFromParcel calls this constructor positionally, so the parameter order here is part of the
 * parcel format and cannot be changed on its own.
 */
data class AppConfigDataBean(

    /**
     * 列表数据
     */
     var identityList: ArrayList<IdentityBean>? = null,
    val roleList: ArrayList<IdentityBean>? = null,
    val gameSportTypeList: ArrayList<IdentityBean>? = null,
    val positionList: ArrayList<IdentityBean>? = null,


    var identityRolePicUrl: String? = null,

    var leagueGameRolePicUrl: String? = null,

    var h5RootUrl: String? = null,

    var customerServiceTel: String? = null,

    var aboutUsUrls: ArrayList<String>? = null,

    var defaultTeamAvatarUrl: String? = null,
    var defaultNoTeamAvatarUrl: String? = null,


    val recordPreparePower: Int,
    val recordPrepareStorage: Long,
    val recordingLowPower: Int,
    val recordingLowStorage: Long,
    val recordingHighLowPower: Int,
    val recordingHighLowStorage: Long,
    val otaUpgradePower: Long,

    val highDefinitionCodeRates: List<Int>? = null,
    val superDefinitionCodeRates: List<Int>? = null,
    var teamUserPreSelectedCountLimit: Int? = null,

    var mixVolumeWeight: Int? = null,
    var isOpenAi: Int? = null,

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A null list is written as a single 0. Otherwise the layout is 1, then the size, then
        // each bean via its own writeToParcel with no per-element marker. A list of two beans
        // gives 1, 2, bean, bean, so the reader must call IdentityBean.CREATOR directly for each
        // element.
        identityList.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { identityBean -> identityBean.writeToParcel(this, flags) }
            }
        }
        roleList.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { identityBean -> identityBean.writeToParcel(this, flags) }
            }
        }
        gameSportTypeList.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { identityBean -> identityBean.writeToParcel(this, flags) }
            }
        }
        positionList.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { identityBean -> identityBean.writeToParcel(this, flags) }
            }
        }
        // writeString accepts null, so these fields need no presence flag. The reader's readString
        // calls must stay in exactly this order.
        writeString(identityRolePicUrl)
        writeString(leagueGameRolePicUrl)
        writeString(h5RootUrl)
        writeString(customerServiceTel)
        // writeStringList keeps a null list distinct from an empty one, and createStringArrayList
        // in the reader restores it.
        writeStringList(aboutUsUrls)
        writeString(defaultTeamAvatarUrl)
        writeString(defaultNoTeamAvatarUrl)
        // These seven fields are non-null and written without flags. Ints and Longs alternate, and
        // otaUpgradePower is a Long, so each read must use the matching readInt or readLong or the
        // stream shifts.
        writeInt(recordPreparePower)
        writeLong(recordPrepareStorage)
        writeInt(recordingLowPower)
        writeLong(recordingLowStorage)
        writeInt(recordingHighLowPower)
        writeLong(recordingHighLowStorage)
        writeLong(otaUpgradePower)
        // Int lists use the same flag-size-values layout as the bean lists, but with raw ints. For
        // example, [800, 1200] is written as 1, 2, 800, 1200.
        if (highDefinitionCodeRates == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(highDefinitionCodeRates.size)
            highDefinitionCodeRates.forEach { writeInt(it) }
        }
        if (superDefinitionCodeRates == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(superDefinitionCodeRates.size)
            superDefinitionCodeRates.forEach { writeInt(it) }
        }
        // A null optional Int costs one int (0). A value of 5 is written as 1, 5.
        teamUserPreSelectedCountLimit.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        mixVolumeWeight.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }

        isOpenAi.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
    }

    /**
     * Zero declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires for reconstruction.
     */
    companion object CREATOR : Parcelable.Creator<AppConfigDataBean> {
        override fun createFromParcel(parcel: Parcel): AppConfigDataBean {
            // The flag read decides the branch. A 0 consumes one int and yields null; otherwise
            // the next int is used as both the capacity and the number of beans read.
            val identityList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<IdentityBean>(size).apply {
                    repeat(size) {
                        add(IdentityBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val roleList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<IdentityBean>(size).apply {
                    repeat(size) {
                        add(IdentityBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val gameSportTypeList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<IdentityBean>(size).apply {
                    repeat(size) {
                        add(IdentityBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val positionList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<IdentityBean>(size).apply {
                    repeat(size) {
                        add(IdentityBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            // Kotlin evaluates arguments left to right, so these inline reads consume the parcel
            // in the same order writeToParcel produced it.
            return AppConfigDataBean(
                identityList, roleList, gameSportTypeList, positionList,
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.createStringArrayList(), parcel.readString(),
                parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readInt(),
                parcel.readLong(), parcel.readInt(), parcel.readLong(), parcel.readLong(),
                if (parcel.readInt() == 0) null else {
                    // This runs only after the preceding flag read returned non-zero. The size is
                    // read next, followed by that many raw ints.
                    val size = parcel.readInt()
                    ArrayList<Int>(size).apply {
                        repeat(size) {
                            add(parcel.readInt())
                        }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Int>(size).apply {
                        repeat(size) {
                            add(parcel.readInt())
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        /**
         * Supplies a null-filled array of the requested size for Parcel to fill.
         */
        override fun newArray(size: Int): Array<AppConfigDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
