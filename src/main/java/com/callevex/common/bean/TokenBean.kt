/*
 * Parcelable holder for a named token value plus a mutable loseEfficacy flag, with hand-written
 * equality, hashing and parceling. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order: name, value, then the flag as an int.
 */
package com.callevex.common.bean

import android.os.Parcel
import android.os.Parcelable

class TokenBean(val tokenName: String, val tokenValue: String, var loseEfficacy: Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tokenName)
        parcel.writeString(tokenValue)
        // The flag is stored as 1 or 0, and createFromParcel reads any nonzero int back as true.
        parcel.writeInt(if (loseEfficacy) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenBean) return false

        if (tokenName != other.tokenName) return false
        if (tokenValue != other.tokenValue) return false
        if (loseEfficacy != other.loseEfficacy) return false

        return true
    }

    /**
     * loseEfficacy is a var and feeds the hash, so changing it while the object sits in a hash set
     * or map key changes its bucket.
     */
    override fun hashCode(): Int {
        var result = tokenName.hashCode()
        result = 31 * result + tokenValue.hashCode()
        result = 31 * result + if (loseEfficacy) 1 else 0
        return result
    }

    override fun toString(): String {
        return "TokenBean(tokenName=$tokenName, tokenValue=$tokenValue, loseEfficacy=$loseEfficacy)"
    }

    companion object CREATOR : Parcelable.Creator<TokenBean> {
        /**
         * The non-null assertions rely on the two strings written by writeToParcel, which come
         * from non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): TokenBean {
            return TokenBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TokenBean?> {
            return arrayOfNulls(size)
        }
    }
}
