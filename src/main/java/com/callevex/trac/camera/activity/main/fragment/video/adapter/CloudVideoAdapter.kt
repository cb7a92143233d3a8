/*
 * Binds groups of cloud videos, each a Pair of a header bean (game time, team names) and its video
 * list, to rows that each hold a nested CloudVideoDetailAdapter. Click callbacks, selectMode and
 * selectedVideoId are kept here and pushed down. A full bind builds a fresh nested adapter with
 * all current values. A refresh with the Unit payload only updates an existing nested adapter's
 * mode and selection, so callbacks should be set before rows bind.
 */
package com.callevex.trac.camera.activity.main.fragment.video.adapter

import com.callevex.common.extension.bind
import com.callevex.common.extension.dimenPx
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.trac.camera.R
import com.callevex.trac.camera.adapter.CloudVideoDetailAdapter
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.databinding.GameInfoItemBinding
import com.callevex.common.utils.TimeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * <p>
 * 云端卡片适配器
 * </p>
 *
 */
class CloudVideoAdapter(
          private val isShowFavoriteIcon : Boolean = false,
                   private val breakLine : Boolean = true,
          /** 是否需要显示时间  */
          private val showVideoTime: Boolean = true) : BaseQuickAdapter<Pair<CloudVideoInfoBean, ArrayList<CloudVideoInfoBean>>, BaseViewHolder>(R.layout.game_info_item) {

    /**
     * Reaches nested adapters only on full bind; a later change does not affect rows already
     * bound.
     */
    private var onVideoClick: ((CloudVideoInfoBean) -> Unit)? = null

    fun setOnVideoClick(value: ((CloudVideoInfoBean) -> Unit)? ) {
        onVideoClick = value
    }

    private var onFavoriteClick: ((CloudVideoInfoBean) -> Unit)? = null

    fun setOnFavoriteClick(value: ((CloudVideoInfoBean) -> Unit)? ) {
        onFavoriteClick = value
    }

    /**
     * Scans every video of every group to find the rows holding the old and new ids, stores the
     * new id, then refreshes only those rows; old id in group 0 and new in group 2 gives refreshes
     * of rows 0 and 2.
     */
    var selectedVideoId: Long? = null
        set(selectedVideoId) {
            // A value of -1 means not found; if an id appears in several groups, the last matching
            // group wins.
            var currentOldPosition = -1
            var newSelectPosition = -1
            for(i in 0 until getData().size){
                for(j in 0 until getData()[i].second.size){
                    // 找到旧的
                    if(field == getData()[i].second[j].videoId){
                        currentOldPosition = i
                    } else {
                        // 找到新选中的
                        val videoId = selectedVideoId
                        if(videoId != null && getData()[i].second[j].videoId == videoId){
                            newSelectPosition = i
                        }
                    }
                }
            }
            // Assigned before notifying so bindItemPayloads reads the new id.
            field = selectedVideoId
            // 更新旧的
            if(currentOldPosition != -1){
                // The Unit payload marks a partial refresh, handled by bindItemPayloads rather
                // than a full bind.
                notifyItemChanged(currentOldPosition, Unit)
            }
            // 更新选中的
            if(newSelectPosition != -1){
                notifyItemChanged(newSelectPosition, Unit)
            }
        }

    /** 是否处于选择模式  */
    var selectMode: Boolean = false
        set(selectMode) {
            field = selectMode
            // Every group is refreshed with a payload, so each nested adapter gets the new mode.
            notifyItemRangeChanged(0, getData().size, Unit)
        }


    override fun bindItemPayloads(holder: BaseViewHolder, item: Pair<CloudVideoInfoBean, ArrayList<CloudVideoInfoBean>>, payloads: List<Any>) {
        // A row with no nested adapter yet is skipped; data and callbacks are not refreshed here.
        val binding = holder.bind(GameInfoItemBinding::bind)
        (binding.rvVideoList.adapter as CloudVideoDetailAdapter?)?.selectMode = selectMode
        (binding.rvVideoList.adapter as CloudVideoDetailAdapter?)?.selectedVideoId = selectedVideoId
    }


    override fun bindItem(holder: BaseViewHolder, item: Pair<CloudVideoInfoBean, ArrayList<CloudVideoInfoBean>>) {
        val binding = holder.bind(GameInfoItemBinding::bind)
        val value = item.first
        binding.tvGameInfo.text = StringBuffer().apply {
            // When gameTime is null, the header starts with an empty string.
            append(value.gameTime?.toLong()?.let { TimeFormatter.format(it) } ?: "")
            // breakLine picks a two-line header with a newline or a one-line header with a tab,
            // and also sets the vertical padding below.
            append(if(breakLine)"\n" else "\t")
            append(String.format(context.getString(R.string.download_manager_team_vs_other), value.homeTeamName, value.awayTeamName))
        }.toString()

        // With breakLine true, padding is dp16 on all sides; with false, top and bottom use dp9
        // while the sides stay dp16.
        binding.tvGameInfo.setPadding(
            context.dimenPx(R.dimen.dp16),
            context.dimenPx(if(breakLine)R.dimen.dp16 else R.dimen.dp9),
            context.dimenPx(R.dimen.dp16),
            context.dimenPx(if(breakLine)R.dimen.dp16 else R.dimen.dp9))

        // A new nested adapter is made on each full bind, so it picks up the current callbacks,
        // selection and mode.
        binding.rvVideoList.adapter = CloudVideoDetailAdapter(isShowFavoriteIcon, showVideoTime, item.second).apply {
            setOnVideoClick(onVideoClick)
            setOnFavoriteClick(onFavoriteClick)
            this.selectedVideoId = this@CloudVideoAdapter.selectedVideoId
            this.selectMode = this@CloudVideoAdapter.selectMode
        }

    }

}
