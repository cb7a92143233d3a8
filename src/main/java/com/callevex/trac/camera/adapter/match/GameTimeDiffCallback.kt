/*
 * Tells RecyclerView's DiffUtil how two lists of GameTimeBean differ. Rows are matched by gameId
 * alone, and a matched pair is unchanged only when seven score and state fields are equal. For a
 * changed pair it builds a Bundle holding the new values of just the fields that differ. DiffUtil
 * reads both sizes, then calls areItemsTheSame, then areContentsTheSame for matched pairs, and
 * getChangePayload only for pairs whose contents differ.
 */
package com.callevex.trac.camera.adapter.match

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.callevex.trac.camera.bean.GameTimeBean

class GameTimeDiffCallback(
    var mOldList: List<GameTimeBean>,
    var newList: List<GameTimeBean>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return mOldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Identity rests on gameId only, so a game that shifts position is reported as a move rather
     * than a removal plus an insertion. Two null gameIds also count as the same game.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newList[newItemPosition].gameId == mOldList[oldItemPosition].gameId
    }

    /**
     * Team names, avatars and gameTime are not compared, so a change to only those fields does not
     * mark the row as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newList[newItemPosition]
        val oldItem = mOldList[oldItemPosition]
        return ((newItem.homeScore == oldItem.homeScore) && (newItem.awayScore == oldItem.awayScore)
                && (newItem.homeOvertimeScore == oldItem.homeOvertimeScore) && (newItem.awayOvertimeScore == oldItem.awayOvertimeScore)
                && (newItem.scoringState == oldItem.scoringState) && (newItem.quarter == oldItem.quarter)
                && (newItem.scoringModelType == oldItem.scoringModelType))
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val bundle = Bundle()
        val newItem = newList[newItemPosition]
        val oldItem = mOldList[oldItemPosition]

        if (newItem.homeScore != oldItem.homeScore) {
            newItem.homeScore?.let { bundle.putInt("homeScore", it) }
        }
        if (newItem.awayScore != oldItem.awayScore) {
            newItem.awayScore?.let { bundle.putInt("awayScore", it) }
        }
        if (newItem.homeOvertimeScore != oldItem.homeOvertimeScore) {
            newItem.homeOvertimeScore?.let { bundle.putInt("homeOvertimeScore", it) }
        }
        if (newItem.awayOvertimeScore != oldItem.awayOvertimeScore) {
            newItem.awayOvertimeScore?.let { bundle.putInt("awayOvertimeScore", it) }
        }
        if (newItem.scoringState != oldItem.scoringState) {
            newItem.scoringState?.let { bundle.putInt("scoringState", it) }
        }
        if (newItem.quarter != oldItem.quarter) {
            newItem.quarter?.let { bundle.putInt("quarter", it) }
        }
        if (newItem.scoringModelType != oldItem.scoringModelType) {
            newItem.scoringModelType?.let { bundle.putInt("scoringModelType", it) }
        }

        // A field that changed to null adds no key, so if every change was to null the bundle is
        // empty and null is returned; DiffUtil then reports the change without a payload, and the
        // adapter does a full bind.
        if (bundle.size() <= 0) {
            return null
        }
        return bundle
    }
}
