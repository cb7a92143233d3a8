/*
 * Binds each video team statistics row. It loads the team avatar and adds one TextView per
 * basicStatistics entry to llFoundationRoot. The avatar column and every cell share the same
 * itemWidth given at construction, so all columns have one width. Header items get a grey
 * background and other rows a white one.
 */
package com.callevex.trac.camera.adapter.statistic.item

import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getColor
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadAvatar
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberStatisticBean
import com.callevex.trac.camera.databinding.VideoTeamStatisticDataItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter

class VideoTeamStatisticDataAdapter(dataList: ArrayList<MemberStatisticBean>, val itemWidth: Int) : BaseQuickAdapter<MemberStatisticBean, BaseViewHolder>(
    R.layout.video_team_statistic_data_item, dataList) {


    override fun convert(holder: BaseViewHolder, item: MemberStatisticBean) {
        val binding = holder.getViewBinding(VideoTeamStatisticDataItemBinding::bind)

        // A recycled row would otherwise keep its previous cells and grow with every bind.
        binding.llFoundationRoot.removeAllViews()
        // The avatar column is set to the same width as the cells, so it lines up with them.
        binding.llAvatarRoot.layoutParams.width = itemWidth

        // The property is copied to a local val so the null check also covers the loadAvatar call.
        val avatarUrl = item.teamAvatarUrl
        if (avatarUrl != null) {
            binding.ivAvatar.loadAvatar(avatarUrl, R.drawable.vector_default_avatar)
        } else {
            binding.ivAvatar.setImageResource(R.drawable.vector_default_avatar)
        }

        item.basicStatistics?.forEach { string ->
            val textView = TextView(context)
            // Adding the view first gives it LinearLayout.LayoutParams, so the width cast on the
            // next line does not fail.
            binding.llFoundationRoot.addView(textView)
            (textView.layoutParams as LinearLayout.LayoutParams).width = itemWidth

            // The row background is set inside the loop, so a row with a null or empty
            // basicStatistics keeps whatever background it had.
            if (item.isHeader == true) {
                binding.llFoundationRoot.setBackgroundColor(textView.context.getColor(R.color.color_e5e6ed))
            } else {
                binding.llFoundationRoot.setBackgroundColor(textView.context.getColor(R.color.common_color_ffffff))
            }

            textView.setTextColor(textView.context.getColor(R.color.common_color_3f465f))
            textView.gravity = Gravity.CENTER
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimension(R.dimen.sp12))
            textView.text = string

        }

    }
}
