/*
 * Renders training-match rows from GameTimeBean values, showing each row's time, training type, AI
 * badge and scoring state, and opening the detail screen on a click. A score helper is tied to the
 * host fragment's child fragments: a resumed child starts its timer with this adapter, and a
 * paused child cancels it. A bind with a payload redraws only the state views, while a bind
 * without one redraws the whole row.
 */
package com.callevex.trac.camera.activity.main.fragment.match.fragment.train

import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.databinding.ItemTrainMatchInfoBinding
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.UpdateRealTimeScoreUtil
import org.libpag.PAGFile

class TrainMatchTimeAdapter(private val hostFragment: Fragment) : BaseQuickAdapter<GameTimeBean, BaseViewHolder>(
    R.layout.item_train_match_info
) {

    private val scoreUpdater = UpdateRealTimeScoreUtil()

    init {
        // Only direct children of the host are observed, because the flag is false, and the host's
        // own lifecycle is not. Each resume of any child starts the timer again.
        hostFragment.childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                scoreUpdater.startTimerGetScoreList(hostFragment, this@TrainMatchTimeAdapter)
            }

            override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                super.onFragmentPaused(fm, f)
                scoreUpdater.cancelTimer()
            }
        }, false)
    }

    override fun convert(holder: BaseViewHolder, item: GameTimeBean) {
        val binding = holder.getViewBinding(ItemTrainMatchInfoBinding::bind)
        // A null game time is formatted as 0L rather than skipped.
        binding.tvMatchTime.text = DateUtil.formatHourMinute(item.gameTime ?: 0L)

        binding.tvTrainType.text = FormatUtils.getTrainTypeName(item.trainingType)
        // Open AI state
        binding.tvOpenAiState.setVisibleIf(item.isOpenAi == 1)
        bindMatchState(binding, item)
        // Item click
        binding.clContent.setDebouncedClickListener {
            RouteNavigator.navigate(
                "/train/train_detail_activity",
                "id_key",
                item.gameId
            )
        }

        // The last row has no next item, so its bottom connector is hidden. For example, with
        // three items, position 2 gets null and the connector is gone.
        val nextData = if (holder.adapterPosition < data.size - 1) {
            data[holder.adapterPosition + 1]
        } else {
            null
        }
        val nextTime = nextData?.gameTime
        // The connector joins a row to the next only when both fall on the same day.
        if (nextTime != null && DateUtil.isSameDay(item.gameTime, nextTime)) {
            binding.viewBottom.setVisible()
        } else {
            binding.viewBottom.setGone()
        }
    }

    /**
     * An empty payload list means a normal bind. Any payload at all refreshes just the match state
     * and leaves the time, type and click handler as they were.
     */
    override fun convert(holder: BaseViewHolder, item: GameTimeBean, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            val binding = holder.getViewBinding(ItemTrainMatchInfoBinding::bind)
            bindMatchState(binding, item)
        }
    }

    fun bindMatchState(binding: ItemTrainMatchInfoBinding, trainBean: GameTimeBean) {
        // A state of 1 means in progress and 2 means ended. Every other value, null included,
        // falls to not started.
        when (trainBean.scoringState) {
            1 -> {
                //进行中
                binding.tvMatchState.setText(R.string.main_match_in_progress)
                binding.tvMatchState.setTextColor(context.getColorRes(R.color.common_1c1f2a))
                binding.ivPlaying.setVisible()
                // The animation is loaded again from assets on each bind in this state and repeats
                // up to Integer.MAX_VALUE times.
                binding.ivPlaying.composition = PAGFile.Load(context.assets, "pag/icon_video_playing.pag")
                binding.ivPlaying.setRepeatCount(Integer.MAX_VALUE)
                binding.ivPlaying.play()

            }

            2 -> {
                //已结束
                binding.tvMatchState.setText(R.string.main_match_end)
                binding.tvMatchState.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
                binding.ivPlaying.setGone()
            }

            else -> {
                // 未开始
                binding.tvMatchState.setText(R.string.main_match_no_start)
                binding.tvMatchState.setTextColor(context.getColorRes(R.color.common_1c1f2a))
                binding.ivPlaying.setGone()
            }

        }
    }


}
