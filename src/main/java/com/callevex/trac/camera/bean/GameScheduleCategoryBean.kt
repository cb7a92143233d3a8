/*
 * Carries a game category id and name through a Parcel: writeToParcel writes a 0/1 null flag, then
 * the id if present, then the name, and CREATOR reads them back in that order.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

//比赛种类分类Bean
class GameScheduleCategoryBean(
        var gameScheduleCategoryId: Int? = null,
        var gameScheduleCategoryName: String? = null) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        //先写入是否为空的标记，再写入值
        val categoryId = gameScheduleCategoryId
        if (categoryId == null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        parcel.writeString(gameScheduleCategoryName)
    }

    class Creator : Parcelable.Creator<GameScheduleCategoryBean>
    {
        override fun createFromParcel(parcel: Parcel): GameScheduleCategoryBean
        {
            // The flag must be read before the id: a flag of 0 yields a null id without reading
            // another int, so the next read lands on the name.
            return GameScheduleCategoryBean(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GameScheduleCategoryBean?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<GameScheduleCategoryBean> = Creator()
    }
}
