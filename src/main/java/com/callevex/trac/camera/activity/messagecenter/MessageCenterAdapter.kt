/*
 * Binds each MessageBean into an item_message_center row: a rounded type badge coloured from
 * logoColor, the title, content, an unread dot and an optional creation time. BaseQuickAdapter
 * calls convert for each row it shows and reuses holders, so every view touched here is set again
 * on every bind.
 */
package com.callevex.trac.camera.activity.messagecenter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MessageBean
import com.callevex.trac.camera.constant.CommonConstant
import com.callevex.trac.camera.databinding.ItemMessageCenterBinding

class MessageCenterAdapter : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_message_center) {
    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        val binding = holder.getViewBinding(ItemMessageCenterBinding::bind)
        // A null or empty logoColor falls back to common_color_2abb7f; otherwise the string goes
        // to Color.parseColor.
        val messageTypeBg: Int = if (item.logoColor?.isNotEmpty() == true) {
            Color.parseColor(item.logoColor)
        } else {
            context.getColor(R.color.common_color_2abb7f)
        }

        val radiusDrawable = DrawableCreator.Builder().apply {
            setCornersRadius(context.getDimension(R.dimen.dp16).toFloat())
            setSolidColor(
                messageTypeBg
            )
        }
        binding.tvMessageType.background = radiusDrawable.build()
        binding.tvMessageType.text = item.logoText
        binding.tvMessageTitle.text = item.title
        binding.tvMessageContent.text = item.content
        // The dot shows only when state equals the NO_READ type value.
        binding.viewNoRead.setVisibleIf(item.state == CommonConstant.MessageState.NO_READ.type)
        // Both branches set visibility, so a recycled holder never keeps the previous item's time.
        item.gmtCreate?.let {
            binding.tvMessageTime.text = DateUtil.formatDateTimeSeconds(it)
            binding.tvMessageTime.setVisible()
        } ?: binding.tvMessageTime.setGone()

    }

}
