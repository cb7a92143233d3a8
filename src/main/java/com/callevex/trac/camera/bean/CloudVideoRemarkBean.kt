/*
 * Holds one video comment, with its author, text, creation time, hidden flag and linked comment
 * ids, and can nest replies in secondaryComments. The parcel code writes only a single int marker
 * and reads it back into a new default instance, so none of these fields cross a parcel.
 */
package com.callevex.trac.camera.bean

import android.os.Parcel
import android.os.Parcelable

class CloudVideoRemarkBean : Parcelable {
    /**
     * 用户头像
     */
    var avatarUrl: String? = null

    /**
     * 评论内容
     */
    var content: String? = null

    /**
     * 创建时间
     */
    var gmtCreate: Long? = null

    /**
     *  0 正常显示, 1 隐藏
     */
    var hiddenStatus: Int? = null

    /**
     * 父评论id
     */
    var parentCommentId: Long? = null

    /**
     * 一级评论id
     */
    var primaryCommentId: Long? = null

    /**
     * 二级评论
     */
    @Transient
    var secondaryComments: ArrayList<CloudVideoRemarkBean>? = null

    /**
     * 用户id
     */
    var userId: String? = null

    /**
     * 用户名
     */
    var userName: String? = null

    /**
     * 视频Id
     */
    var videoId: Long? = null
    /**
     * 评论Id
     */
    var videoCommentId: Long? = null

    /**
     * 默认是否伸展折叠举，
     * false：折叠全部
     * true：伸展
     */
    @Transient
    var isExpandAll: Boolean = false

    /**
     * Transient like the other view-only fields, so serializers that honour the JVM transient
     * modifier skip it.
     */
    @Transient
    var replayUserName: String? = null

    /**
     * 评论的删除状态
     */
    fun remarkDeleteState() : Boolean{
        // Only the value 1 counts as deleted; 0 and null both return false.
        return hiddenStatus == 1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<CloudVideoRemarkBean> {
        override fun createFromParcel(parcel: Parcel): CloudVideoRemarkBean {
            // Consumes the marker written by writeToParcel so the parcel position stays aligned
            // for whatever is read next.
            parcel.readInt()
            return CloudVideoRemarkBean()
        }

        override fun newArray(size: Int): Array<CloudVideoRemarkBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CloudVideoRemarkBean> = Creator()
    }

}
