/*
 * Compares the old and new team lists for DiffUtil. Rows match by teamId, and only the isChoose
 * flag counts as content, so a selection change becomes a change event with a Bundle payload.
 */
package com.callevex.trac.camera.activity.team.choose

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.callevex.trac.camera.bean.TeamBean

class TeamDiffCallback(private val mOldList: List<TeamBean>, private val newList: List<TeamBean>) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int = mOldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem: TeamBean = newList[newItemPosition]
        val oldItem: TeamBean = mOldList[oldItemPosition]
        return newItem.teamId == oldItem.teamId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem: TeamBean = newList[newItemPosition]
        val oldItem: TeamBean = mOldList[oldItemPosition]
        // Changes to names or any other field are not detected here; only the selection flag is.
        return newItem.isChoose == oldItem.isChoose
    }

    /**
     * 添加一组数据的局部刷新规则
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val newItem: TeamBean = newList[newItemPosition]
        val oldItem: TeamBean = mOldList[oldItemPosition]
        // 用 Bundle 按 key/value 记录变化的字段
        val payload = Bundle()
        if (newItem.isChoose != oldItem.isChoose) {
            // The stored value is the new flag, but the adapter reads only the key and redraws
            // from the item itself.
            payload.putBoolean("isChoose", newItem.isChoose)
        }
        // 如果有哪个改变了，记得加到bundle里
        return if (payload.size() > 0) payload else null
    }
}
