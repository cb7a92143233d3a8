/*
 * Binds a list of top-level comments on a cloud video, each with a nested list of replies shown by
 * the inner adapter. Both adapters build each row the same way: avatar, an own-comment tag, delete
 * visibility, time, name and content, greyed when the remark is deleted. Taps are not handled here
 * but passed to the three callback properties, which the host must set before rows are clicked.
 * Replies reach these same callbacks, so a single handler serves both levels.
 */
package com.callevex.trac.camera.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadResImage
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CloudVideoRemarkBean
import com.callevex.trac.camera.databinding.CloudVideoFirstRemarkItemBinding
import com.callevex.trac.camera.databinding.CloudVideoSecondRemarkItemBinding
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.SpanUtils
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * showAllRemark skips the two-reply limit, and isFromCloudVideoMain sends the "all remarks" tap to
 * onAllRemarkClickListener instead of expanding in place.
 */
class CloudVideoRemarkListAdapter(
    private val showAllRemark: Boolean = false,
    private val isFromCloudVideoMain: Boolean = false
) :
    BaseQuickAdapter<CloudVideoRemarkBean, BaseViewHolder>(R.layout.cloud_video_first_remark_item) {
    /**
     * Called with the top-level remark and either null, when that remark itself is tapped, or the
     * tapped reply.
     */
    var onReplyListener: ((CloudVideoRemarkBean, CloudVideoRemarkBean?) -> Unit)? =
        null
    /**
     * Receives either a top-level remark or a reply, so the handler cannot tell the level from the
     * call alone.
     */
    var onDeleteListener: ((CloudVideoRemarkBean) -> Unit)? = null
    var onAllRemarkClickListener: ((CloudVideoRemarkBean) -> Unit)? = null
    /**
     * Rebuilds every view state on each bind, since recycled rows keep the visibility and colours
     * of their last item.
     */
    override fun convert(holder: BaseViewHolder, item: CloudVideoRemarkBean) {
        val binding = holder.getViewBinding(CloudVideoFirstRemarkItemBinding::bind)
        if (TextUtils.isEmpty(item.avatarUrl)) {
            binding.ivAvatar.loadResImage(R.drawable.user_default_avatar)
        } else {
            binding.ivAvatar.loadAvatar(
                item.avatarUrl!!,
                R.drawable.user_default_avatar
            )
        }
        // Your own remark shows the delete button until it is deleted; anyone else's shows it only
        // when UserPowersManager.canDeleteComment() allows it.
        if (FormatUtils.isCurrentUser(item.userId)) {
            binding.tvMyTag.setVisible()
            if (!item.remarkDeleteState()) {
                binding.tvDelete.setVisible()
            } else {
                binding.tvDelete.setGone()
            }
        } else {
            if (UserPowersManager.canDeleteComment() && !item.remarkDeleteState()) {
                binding.tvDelete.setVisible()
            } else {
                binding.tvDelete.setGone()
            }
            binding.tvMyTag.setGone()
        }
        // A null gmtCreate leaves the time text empty.
        binding.tvRemarkTime.text =
            item.gmtCreate?.toLong()?.let { DateUtil.formatMonthDayTime(it) }
        binding.tvUserName.text = item.userName
        // A deleted remark keeps its row but shows placeholder text in the lighter colour.
        if (item.remarkDeleteState()) {
            binding.tvRemarkContent.setText(R.string.cloud_video_remark_have_delete)
            binding.tvRemarkContent.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
        } else {
            binding.tvRemarkContent.text = item.content
            binding.tvRemarkContent.setTextColor(context.getColorRes(R.color.common_color_3f465f))
        }
        // Caps the content view at the screen height in pixels.
        binding.tvRemarkContent.maxHeight = context.resources.displayMetrics.heightPixels

        // Debounced so a quick double tap does not open two replies.
        binding.root.setDebouncedClickListener {
            onReplyListener?.invoke(item, null)
        }
        binding.tvDelete.setOnClickListener {
            onDeleteListener?.invoke(item)
        }
        // With no replies, both the nested list and the "all remarks" link are hidden.
        if (item.secondaryComments.isNullOrEmpty()) {
            binding.tvAllRemark.setGone()
            binding.rvSecondRemark.setGone()
        } else {
            // A new inner adapter is made on every bind and bound to this parent remark, so reply
            // taps report the right parent.
            val secondAdapter = SecondRemarkAdapter(item)
            secondAdapter.data.clear()
            // Only the first two replies are shown until "all remarks" is tapped
            if (!showAllRemark && item.secondaryComments!!.size > 2) {
                // Example: with 5 replies and showAllRemark false, 2 rows are shown and the link
                // is visible; with exactly 2, the else branch shows both.
                binding.tvAllRemark.setVisible()
                secondAdapter.addData(item.secondaryComments!!.subList(0, 2))
                binding.tvAllRemark.setDebouncedClickListener {
                    // From the main screen the tap goes to the host; elsewhere setList swaps in
                    // all replies and the link hides itself.
                    if (isFromCloudVideoMain) {
                        onAllRemarkClickListener?.invoke(item)
                    } else {
                        secondAdapter.setList(item.secondaryComments)
                        binding.tvAllRemark.setGone()
                    }
                }
            } else {
                secondAdapter.addData(item.secondaryComments!!)
                binding.tvAllRemark.setGone()
            }
            binding.rvSecondRemark.adapter = secondAdapter
            binding.rvSecondRemark.setVisible()
        }
        // The divider is hidden only when the list holds exactly one remark; with two or more it
        // shows on every row.
        binding.viewLine.setVisibleIf(
            data.size != 1
        )
    }


    /**
     * Inner so it can reach the outer callbacks; cloudVideoRemarkBean is the parent remark that
     * owns these replies.
     */
    inner class SecondRemarkAdapter(var cloudVideoRemarkBean: CloudVideoRemarkBean) :
        BaseQuickAdapter<CloudVideoRemarkBean, BaseViewHolder>(R.layout.cloud_video_second_remark_item) {
        override fun convert(holder: BaseViewHolder, item: CloudVideoRemarkBean) {
            val binding = holder.getViewBinding(CloudVideoSecondRemarkItemBinding::bind)

            if (TextUtils.isEmpty(item.avatarUrl)) {
                binding.ivAvatar.loadResImage(R.drawable.user_default_avatar)
            } else {
                binding.ivAvatar.loadAvatar(
                    item.avatarUrl!!,
                    R.drawable.user_default_avatar
                )
            }


            // Applies the same delete and own-comment rules as the top-level rows.
            if (FormatUtils.isCurrentUser(item.userId)) {
                binding.tvMyTag.setVisible()
                if (!item.remarkDeleteState()) {
                    binding.tvDelete.setVisible()
                } else {
                    binding.tvDelete.setGone()
                }
            } else {
                if (UserPowersManager.canDeleteComment() && !item.remarkDeleteState()) {
                    binding.tvDelete.setVisible()
                } else {
                    binding.tvDelete.setGone()
                }
                binding.tvMyTag.setGone()
            }
            binding.tvRemarkTime.text =
                item.gmtCreate?.toLong()?.let { DateUtil.formatMonthDayTime(it) }
            binding.tvUserName.text = item.userName
            if (item.remarkDeleteState()) {
                binding.tvRemarkContent.setText(R.string.cloud_video_remark_have_delete)
                binding.tvRemarkContent.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
            } else {
                // Reply text is prefixed with the replied user's name, falling back to the parent remark's author
                SpanUtils.with(binding.tvRemarkContent)
                    .append("@" + (item.replayUserName ?: cloudVideoRemarkBean.userName)).highlight()
                    .append("  " + item.content).create()
                // Set after the spanned text so the body colour still applies outside the
                // highlighted name.
                binding.tvRemarkContent.setTextColor(context.getColorRes(R.color.common_color_3f465f))
            }
            binding.tvRemarkContent.maxHeight = context.resources.displayMetrics.heightPixels
            // Replying to a reply passes the parent remark first and this reply second.
            binding.root.setDebouncedClickListener {
                onReplyListener?.invoke(cloudVideoRemarkBean, item)
            }
            // Deletes only this reply, not its parent remark.
            binding.tvDelete.setOnClickListener {
                onDeleteListener?.invoke(item)
            }
        }
    }
}
