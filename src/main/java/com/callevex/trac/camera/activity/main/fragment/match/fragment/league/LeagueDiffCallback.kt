/*
 * Supplies DiffUtil with the rules for comparing an old and a new LeagueBean list. Rows count as
 * the same item when their leagueGameId values match. Matched rows count as unchanged when their
 * signUpStatus values match. For a matched row whose status changed, it returns a Bundle that
 * carries only the new status.
 */
package com.callevex.trac.camera.activity.main.fragment.match.fragment.league

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil

import com.callevex.trac.camera.bean.LeagueBean

class LeagueDiffCallback(
    private val mOldList: List<LeagueBean>,
    private val newList: List<LeagueBean>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = mOldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newBean = newList[newItemPosition]
        val oldBean = mOldList[oldItemPosition]
        // Identity rests on leagueGameId alone, so a row whose id is unchanged is treated as an
        // update in place, not as a removal plus an insertion.
        return newBean.leagueGameId == oldBean.leagueGameId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newBean = newList[newItemPosition]
        val oldBean = mOldList[oldItemPosition]
        // Only signUpStatus is compared, so a change to any other field of a matched bean counts
        // as unchanged content and produces no rebind.
        return newBean.signUpStatus == oldBean.signUpStatus
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val newBean = newList[newItemPosition]
        val oldBean = mOldList[oldItemPosition]
        val payload = Bundle()

        // 比较报名状态
        if (newBean.signUpStatus != oldBean.signUpStatus) {
            // If the new status is null, nothing is put into the Bundle. The Bundle stays empty,
            // so null is returned below.
            newBean.signUpStatus?.let { payload.putInt("signUpStatus", it) }
        }
        // Returning null instead of an empty Bundle means the adapter receives no payload and
        // falls back to a full bind for that row.
        return if (payload.size() > 0) payload else null
    }
}
