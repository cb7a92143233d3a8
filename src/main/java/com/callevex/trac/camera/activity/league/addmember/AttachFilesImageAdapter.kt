/*
 * Adapts a list of string pairs into an image grid where each entry becomes a picture thumbnail,
 * an add slot or a hidden cell. Only the first element of each pair is read here, as the image
 * URL, and an empty one marks the add slot. Add, delete and thumbnail clicks go to the optional
 * ItemClickListener, which the host assigns after construction.
 */
package com.callevex.trac.camera.activity.league.addmember

import android.widget.ImageView
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.loadUrlImage
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.LeagueImageItemBinding

class AttachFilesImageAdapter(
    datas: MutableList<Pair<String, String>>,
    val isWriteState: Boolean,
    val maxPicture: Int
) : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(
    R.layout.league_image_item,
    datas
) {
    interface ItemClickListener {
        fun onAddClick()
        fun onDeleteClick(position: Int)
        fun onPictureClick(
            picture: String,
            targetImageView: ImageView
        )
    }

    var onItemClickListener: ItemClickListener? = null
    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        bindItem(holder, item)
    }

    private fun bindItem(
        holder: BaseViewHolder,
        item: Pair<String, String>
    ) {
        val binding = holder.getViewBinding(LeagueImageItemBinding::bind)
        // An entry without a picture is the "add" slot, shown only while below the picture limit
        if (item.first.isNullOrEmpty() && data.size - 1 < maxPicture) {
            binding.apply {
                ivImage.setGone()
                ivClearImage.setGone()
                viewAdd.setVisible()
                viewAdd.setDebouncedClickListener {
                    onItemClickListener?.onAddClick()
                }
            }

        } else if (item.first.isNullOrEmpty().not()) {
            binding.apply {
                ivImage.loadUrlImage(item.first, context.getDimensionOffset(R.dimen.dp8), R.drawable.vector_default_avatar)
                ivImage.setVisible()
                // The delete badge appears only in write state, so read-only lists show thumbnails
                // alone.
                ivClearImage.setVisibleIf(isWriteState)
                viewAdd.setGone()
                ivClearImage.setDebouncedClickListener {
                    // adapterPosition is read at click time, so the index is current after earlier
                    // items are removed; it is RecyclerView.NO_POSITION (-1) while the holder is
                    // not bound.
                    onItemClickListener?.onDeleteClick(holder.adapterPosition)
                }
                root.setDebouncedClickListener {
                    onItemClickListener?.onPictureClick(
                        item.first,
                        binding.ivImage
                    )
                }
            }
        } else {
            // Reached for an empty entry once the limit is hit. For example, with maxPicture 3 and
            // 4 entries, size - 1 = 3 is not below 3, so every view in the cell is hidden.
            binding.ivImage.setGone()
            binding.ivClearImage.setGone()
            binding.viewAdd.setGone()
        }
    }
}
