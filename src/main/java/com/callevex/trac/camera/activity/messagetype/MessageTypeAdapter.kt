package com.callevex.trac.camera.activity.messagetype

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MessageBean
import com.callevex.trac.camera.constant.CommonConstant
import com.callevex.trac.camera.databinding.ItemMessageCenterBinding

/**
 * 消息列表的适配器
 */
class MessageTypeAdapter(val parentMessageBean: MessageBean?) :
    BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_message_center) {

    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        val binding = holder.getViewBinding(ItemMessageCenterBinding::bind)
        // Color.parseColor throws IllegalArgumentException for an unparseable logoColor. The
        // default colour resource is used when there is no parent bean or its colour is empty.
        val logoBackgroundColor = if (parentMessageBean != null && parentMessageBean.logoColor.orEmpty().isNotEmpty()) {
            Color.parseColor(parentMessageBean.logoColor)
        } else {
            context.getColor(R.color.common_color_2abb7f)
        }
        // Every row shows the parent's logo, so the badge is rebuilt with the same colour and text
        // on each bind.
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(context.getDimension(R.dimen.dp16))
            .setSolidColor(logoBackgroundColor)
            .build()
        binding.tvMessageType.background = drawable
        binding.tvMessageType.text = parentMessageBean?.logoText
        binding.tvMessageTitle.text = item.title
        binding.tvMessageContent.text = item.content
        // Both branches are needed because recycled rows keep the previous item's visibility.
        if (item.state == CommonConstant.MessageState.NO_READ.type) {
            binding.viewNoRead.setVisible()
        } else {
            binding.viewNoRead.setGone()
        }
        // A null gmtCreate sets null text, which clears a time left by a recycled row.
        binding.tvMessageTime.text = item.gmtCreate?.let { DateUtil.formatDateTimeSeconds(it) }
    }
}
