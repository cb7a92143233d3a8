/*
 * Binds each GameTimeBean to a match_item row, choosing between a training layout and a match
 * layout from gameMode. Training rows (gameMode 1) show only the training type name, and all other
 * rows show home and away team names. Tapping a row routes to the matching detail page with the
 * gameId.
 */
package com.callevex.trac.camera.activity.usercenter.fragment.match

import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.databinding.MatchItemBinding
import com.callevex.trac.camera.util.FormatUtils

class MatchAdapter() : BaseQuickAdapter<GameTimeBean, BaseViewHolder>(R.layout.match_item,null) {
    override fun convert(holder: BaseViewHolder, item: GameTimeBean) {
        holder.getViewBinding(MatchItemBinding::bind).apply {
            // A null gameTime sets the date text to null; otherwise the value is converted to a
            // Long before formatting.
            tvMatchDate.text = item.gameTime?.let { DateUtil.formatSlashDateTime(it.toLong()) }
            val trainItem = item.gameMode == 1
            if (trainItem) {
                tvHomeInfo.text = FormatUtils.getTrainTypeName(item.trainingType)
                tvGuestInfo.setGone()
            } else {
                // Both views are made visible again because a recycled holder may come from a
                // training row whose guest view was hidden.
                tvHomeInfo.setVisible()
                tvGuestInfo.setVisible()
                tvHomeInfo.text = String.format(context.getString(R.string.userinfo_center_home_info_placeholder),item.homeTeamName)
                tvGuestInfo.text = String.format(context.getString(R.string.userinfo_center_guest_info_placeholder),item.awayTeamName)
            }
            // trainItem is captured when the row is bound, and gameId is passed under the "id_key"
            // extra to whichever page opens.
            root.setDebouncedClickListener {
                // Training sessions and matches open different detail pages
                RouteNavigator.navigate(
                    if(trainItem){
                        "/train/train_detail_activity"
                    }else{
                        "/match/detail_activity"
                    },
                    "id_key",
                    item.gameId
                )
            }
        }
    }
}
