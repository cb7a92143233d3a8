/*
 * Binds the scoring-mode choices for a match and decides which rows look selected and which can be
 * tapped. A row is selected when its scoringModelType equals the match's. Clickability and dimming
 * to 0.4 alpha then follow from checks run in a fixed order, and the first two end the bind early.
 */
package com.callevex.trac.camera.activity.match.detail.score.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisibleIf
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MatchDetailScoreTypeBean
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.databinding.ItemMatchDetailScoreTypeBinding
import com.callevex.trac.camera.manager.LeaguePermissions
import com.chad.library.adapter.base.BaseQuickAdapter

class ScoreTypeAdapter(val matchDetail: MathDetailBean?, dataList: ArrayList<MatchDetailScoreTypeBean>) :
    BaseQuickAdapter<MatchDetailScoreTypeBean, BaseViewHolder>(R.layout.item_match_detail_score_type,dataList) {

    override fun convert(holder: BaseViewHolder, item: MatchDetailScoreTypeBean) {
        val itemViewBinding = holder.getViewBinding(ItemMatchDetailScoreTypeBinding::bind)
        itemViewBinding.root.isSelected = item.scoringModelType == matchDetail?.scoringModelType
        itemViewBinding.tvTitle.text = item.title
        itemViewBinding.tvSubTitle.text = item.subTitle
        itemViewBinding.tvMark.text = item.mark

        // A scoring state of 2 dims and locks every row before permissions are checked.
        if (matchDetail?.scoringState == 2) {
            itemViewBinding.root.isClickable = false
            itemViewBinding.root.alpha = 0.4f
            return
        }

        // Without a current league, the row is locked unless isMyCreate returns true; a null match
        // counts as not the user's.
        if (!LeaguePermissions.hasCurrentLeague() && matchDetail?.isMyCreate() != true) {
            itemViewBinding.root.isClickable = false
            itemViewBinding.root.alpha = 0.4f
            return
        }

        // With AI on, or else with scoring state 1, only the match's current mode stays clickable
        // and fully opaque. The continue-match label can show only in state 1, on that current
        // row.
        val isAiModel = (matchDetail?.isOpenAi == 1)
        if (isAiModel) {
            //开了Ai
            var canSelect = (item.scoringModelType == matchDetail?.scoringModelType)
            itemViewBinding.root.isClickable = canSelect
            itemViewBinding.root.alpha = if (canSelect) 1f else 0.4f
            itemViewBinding.tvContinueMatch.setGone()
        } else if (matchDetail?.scoringState == 1) {
            var canSelect = (item.scoringModelType == matchDetail?.scoringModelType)
            itemViewBinding.root.isClickable = canSelect
            itemViewBinding.root.alpha = if (canSelect) 1f else 0.4f

            //显示"继续比赛"
            itemViewBinding.tvContinueMatch.setVisibleIf(item.scoringModelType == matchDetail?.scoringModelType || isAiModel)
        }
    }
}
