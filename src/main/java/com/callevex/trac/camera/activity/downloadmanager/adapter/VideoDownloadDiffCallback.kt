/*
 * Compares two snapshots of download rows so RecyclerView can diff them. Rows are matched by id,
 * and a matched row counts as unchanged only when both its status and its progress are equal. For
 * a changed row, a Bundle holding just the fields that changed is passed to the adapter as a
 * partial-update payload.
 */
package com.callevex.trac.camera.activity.downloadmanager.adapter

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.callevex.trac.camera.room.table.VideoDownloadTable

class VideoDownloadDiffCallback(
    private val oldList: List<VideoDownloadTable>,
    private val newList: List<VideoDownloadTable>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    //判断两个item是不是同一个item
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    //如果areItemsTheSame返回true，才会执行这里的判断来更新UI
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val new = newList[newItemPosition]
        val old = oldList[oldItemPosition]
        // Other columns of the row are not compared, so a change limited to them raises no update
        // from this diff.
        return new.downloadStatus == old.downloadStatus &&
                new.downloadProgress == old.downloadProgress
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val new = newList[newItemPosition]
        val old = oldList[oldItemPosition]
        val bundle = Bundle()
        if (new.downloadProgress != old.downloadProgress) {
            // A null new value leaves the key out, so a change in progress from 40 to null adds no
            // "downloadProgress" entry.
            new.downloadProgress?.let { bundle.putInt("downloadProgress", it) }
        }
        if (new.downloadStatus != old.downloadStatus) {
            new.downloadStatus?.let { bundle.putInt("downloadStatus", it) }
        }
        // If nothing was put, for example when both fields changed to null, this returns null and
        // the adapter gets the change without a payload.
        if (bundle.size() > 0) return bundle
        return null
    }
}
