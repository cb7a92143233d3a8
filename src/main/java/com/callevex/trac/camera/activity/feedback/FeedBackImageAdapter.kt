/*
 * Binds a list of image pairs in which every entry except the last shows a thumbnail loaded from
 * the pair's first string, along with a clear button. The last entry is drawn as an add tile
 * instead, so the caller must keep a placeholder entry at the end of the data. Taps reach
 * onItemClickListener: a clear tap passes the row position and an add tap passes null.
 */
package com.callevex.trac.camera.activity.feedback

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.loadUrlImage
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.FeedbackImageItemBinding
import com.callevex.common.extension.setDebouncedClickListener

class FeedBackImageAdapter(datas: MutableList<Pair<String, String>>) :
    BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(
        R.layout.feedback_image_item,
        datas
    ) {

    var onItemClickListener: OnItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        val binding = holder.getViewBinding(FeedbackImageItemBinding::bind)
        // With 3 entries, positions 0 and 1 show images and position 2 becomes the add tile.
        if (holder.adapterPosition != this.data.size - 1) {
            binding.ivImage.setVisible()
            binding.ivClearImage.setVisible()
            binding.viewAdd.setGone()
            binding.ivImage.loadUrlImage(
                item.first,
                binding.ivImage.context.getDimensionOffset(R.dimen.dp8)
            )
            binding.ivClearImage.setDebouncedClickListener {
                // The position is read when the tap happens rather than when the row is bound, so
                // it stays correct after earlier rows are removed.
                onItemClickListener?.onItemClick(holder.adapterPosition)
            }
        } else {
            // Position 8 means eight images already come before the tile, so all three views are
            // hidden and no more can be added. With 9 entries, rows 0 to 7 are images and row 8 is
            // blank.
            if (holder.adapterPosition >= 8) {
                binding.ivImage.setGone()
                binding.ivClearImage.setGone()
                binding.viewAdd.setGone()
            } else {
                binding.viewAdd.setDebouncedClickListener {
                    // Null tells the listener that the add tile was tapped rather than a clear
                    // button.
                    onItemClickListener?.onItemClick(null)
                }
                binding.ivClearImage.setGone()
                binding.ivImage.setGone()
                binding.viewAdd.setVisible()
            }
        }
    }

    interface OnItemClickListener {

        /**
         * The position is null for the add tile and the row index for a clear button.
         */
        fun onItemClick(position: Int?)

    }
}
