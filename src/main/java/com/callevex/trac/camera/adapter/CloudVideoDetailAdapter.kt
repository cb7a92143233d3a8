/*
 * Binds a RecyclerView list of cloud videos, one row per CloudVideoInfoBean, showing cover, title,
 * record date, size, duration, tags and action buttons, and routing row clicks to other screens or
 * to caller-supplied callbacks. A full bind first runs the payload bind, which only styles the row
 * for the currently playing video, then fills in everything else. The playingVideoId and playing
 * setters refresh just the affected rows with a Unit payload, so only the playing indicator is
 * redrawn. Constructor flags and setVideoLabelVisible choose which optional parts appear, and they
 * are read again on every bind.
 */
package com.callevex.trac.camera.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.View
import android.view.ViewGroup
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.activity
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.loadUrlImage
import com.callevex.common.extension.setRoundCornerOutlineFit
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.databinding.CloudNewVideoItemBinding
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.util.BitmapUtil
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.SpanUtils
import com.callevex.trac.camera.util.TimeFormatUtil
import androidx.core.content.ContextCompat
import org.libpag.PAGFile

class CloudVideoDetailAdapter(
    private val isShowFavoriteIcon: Boolean = false,
    private val showVideoTime: Boolean = true,
    private val showTrainPaint: Boolean = true,
    datas: ArrayList<CloudVideoInfoBean>? = arrayListOf(),
    private val isShowMatchTime: Boolean = false,
    private val breakLine: Boolean = true
) :
    BaseQuickAdapter<CloudVideoInfoBean, BaseViewHolder>(
        R.layout.cloud_new_video_item, datas
    ) {
    /**
     * Registering the title as a child click view lets hosts react to title taps through the base
     * adapter's child-click listener; the title is enabled only when it shows the edit icon.
     */
    init {
        addChildClickViewIds(R.id.tv_video_name)
    }

    override fun convert(holder: BaseViewHolder, item: CloudVideoInfoBean) {
        // Reusing the payload bind applies the playing highlight and text colour on a full bind,
        // so both bind paths style the row in the same way.
        convert(holder, item, emptyList())
        val binding = holder.getViewBinding(CloudNewVideoItemBinding::bind)
        val adapterPosition = holder.adapterPosition
        run {
            // Rows are grouped by day: a header appears on the first row and wherever the day
            // changes. For example, rows dated Mon, Mon, Tue show a header on rows 0 and 2 only. A
            // missing gameTime is compared as 0L.
            if (isShowMatchTime) {
                // 第一项始终显示比赛信息，其余项与上一项的比赛时间比较后决定是否显示
                if (adapterPosition != 0 && DateUtil.isSameDay(item.gameTime ?: 0L, data[adapterPosition - 1].gameTime)) {
                    binding.tvGameInfo.setGone()
                    return@run
                } else {
                    val str = StringBuffer()
                    str.append(item.gameTime?.let { DateUtil.formatDateWithWeekday(it) } ?: "")
                    // With breakLine the date and match text sit on two lines with 16dp vertical
                    // padding; without it they share one line, separated by a tab, with 9dp
                    // padding.
                    str.append(if (breakLine) "\n" else "\t")
                    // gameMode 0 is shown as a home-vs-away match; any other mode shows the
                    // training type name instead.
                    if (item.gameMode == 0) {
                        str.append(
                            String.format(
                                context.getString(R.string.download_manager_team_vs_other),
                                item.homeTeamName, item.awayTeamName
                            )
                        )
                    } else {
                        str.append(FormatUtils.getTrainTypeName(item.trainingType))
                    }
                    binding.tvGameInfo.text = str.toString()
                    binding.tvGameInfo.setPadding(
                        context.getDimensionOffset(R.dimen.dp16),
                        context.getDimensionOffset(if (breakLine) R.dimen.dp16 else R.dimen.dp9),
                        context.getDimensionOffset(R.dimen.dp16),
                        context.getDimensionOffset(if (breakLine) R.dimen.dp16 else R.dimen.dp9)
                    )
                    binding.tvGameInfo.setVisible()
                    return@run
                }
            }

            binding.tvGameInfo.setGone()
        }

        // AI 开启状态
        binding.tvOpenAiState.setVisibleIf(item.isOpenAi == 1)
        // The favourite star is hidden whenever a current league exists, even if the adapter was
        // built with isShowFavoriteIcon.
        if (isShowFavoriteIcon && !LeaguePermissions.hasCurrentLeague()) {
            binding.ivFavoriteState.setScaleClickArea()
            binding.ivFavoriteState.setVisible()
            // Only collectionState 1 counts as favourited; any other value, including null, shows
            // the unfavourited icon.
            if (item.collectionState != 1) {
                binding.ivFavoriteState.setImageResource(R.drawable.video_no_dark_favorite_icon)
            } else {
                binding.ivFavoriteState.setImageResource(R.drawable.video_dark_favorite_icon)
            }
        } else {
            binding.ivFavoriteState.setGone()
        }
        // The cover is loaded only when a URL is present, with the default video image used as
        // both placeholder and error image.
        item.coverUrl?.let {
            binding.ivVideoCover.loadUrlImage(
                it, context.getDimensionOffset(R.dimen.dp8),
                defaultAvatar = R.drawable.default_device_video_image,
                errorAvatar = R.drawable.default_device_video_image
            )
        }
        //描字相关
        val verifyGame = item.gameMode == 1
        val trainingType = item.trainingType
        val videoCategory = item.videoCategory
        // The title gets a trailing 12dp edit icon only for a verified game (gameMode 1) with
        // trainingType 2 and videoCategory 2, and showTrainPaint must be on.
        if (showTrainPaint && verifyGame && trainingType == 2 && videoCategory == 2) {
            SpanUtils.with(binding.tvVideoName)
                .append(item.videoTitle ?: "")
                .appendImage(
                    BitmapUtil.drawableToBitmap(
                        ContextCompat.getDrawable(context, R.drawable.vector_edit)!!,
                        context.getDimensionOffset(R.dimen.dp12), context.getDimensionOffset(R.dimen.dp12)
                    ),
                    2
                )
                .create()
            // Android does not deliver clicks to a disabled view, so the title's child click only
            // fires in this editable case.
            binding.tvVideoName.isEnabled = true
        } else {
            binding.tvVideoName.text = item.videoTitle ?: ""
            binding.tvVideoName.isEnabled = false
        }
        val videoDetailInfo = StringBuffer()
        // The description is two lines: the record date and time, then the formatted file size.
        videoDetailInfo.append("${item.recordDate?.let { DateUtil.formatSlashDateTime(it) }}\n")
            .append(item.getVideoSizeUnit())
        if (showVideoTime) {
            binding.tvVideoTotalTime.setVisible()
            binding.tvVideoTotalTime.text = TimeFormatUtil.formatDuration(item.videoDuration)
        } else {
            binding.tvVideoTotalTime.setGone()
        }
        binding.tvVideoDescription.text = videoDetailInfo.toString()
        // The click is ignored once the hosting activity is destroyed or finishing, so no
        // navigation is started from a dead screen.
        binding.clCoverRoot.setDebouncedClickListener {
            context.activity?.let {
                if (!it.isDestroyed) {
                    context.activity?.let {
                        if (!it.isFinishing) {
                            // The shooting-analysis screen takes priority. Otherwise the default
                            // detail screen opens unless the host has set onDetailClick, which
                            // then replaces that navigation.
                            if (item.showShootingAnalysisButton == true) {
                                RouteNavigator.navigate(
                                    "/cloud/video_action_analysis_activity", "long_key",
                                    item.videoId
                                )
                            } else if (onDetailClick == null) {
                                RouteNavigator.navigate(
                                    "/cloud/cloud_video_detail_activity", "id_key",
                                    item.videoId
                                )
                            } else {
                                onDetailClick?.invoke(item)
                            }
                        }
                    }
                }
            }
        }
        binding.ivFavoriteState.setDebouncedClickListener {
            onFavoriteClick?.invoke(item)
        }
        //是否显示片标签
        binding.tvVideoTag.visibility = if (showVideoLabel) View.VISIBLE else View.GONE
        binding.tvVideoTag.text = item.videoLabel
        if (item.showAnalyzeButton == true) { // 显示支持分析
            binding.tvAnalysisVideo.setVisible()
            binding.tvAnalysisVideo.setText(R.string.cloud_video_detail_analysis_video)
        } else {
            binding.tvAnalysisVideo.setGone()
        }
        // The change-belonging button needs both videoCategory 2 and the server flag
        // showChangeBelongingButton.
        if (item.videoCategory == 2 && item.showChangeBelongingButton == true) {
            binding.tvUpdateBelong.setVisible()
        } else {
            binding.tvUpdateBelong.setGone()
        }
        binding.tvUpdateBelong.setDebouncedClickListener {
            RouteNavigator.navigate(
                "/cloud/update_video_belong_person_activity",
                "video_info_bean",
                item
            )
        }
        // The button is visible only when showAnalyzeButton is true, so taps normally go to the
        // video-analysis screen with the whole bean.
        binding.tvAnalysisVideo.setDebouncedClickListener {
            if (item.showAnalyzeButton == true) {
                //跳转到视频分析页
                RouteNavigator.navigate(
                    "/cloud/cloud_video_analysis_activity", "video_info_bean",
                    item
                )
            } else {
                RouteNavigator.navigate(
                    "/cloud/video_action_analysis_activity", "long_key",
                    item.videoId
                )
            }
        }
    }

    /**
     * This bind runs alone for Unit-payload refreshes from the playing setters and at the start of
     * every full bind. It switches the row between the normal title colour and the highlighted
     * title with the PAG "playing" animation.
     */
    override fun convert(holder: BaseViewHolder, item: CloudVideoInfoBean, payloads: List<Any>) {
        val binding = holder.getViewBinding(CloudNewVideoItemBinding::bind)
        if (playingVideoId == null || playingVideoId != item.videoId) {
            binding.flPlayingRoot.setGone()
            binding.tvVideoName.setTextColor(context.getColor(R.color.common_1c1f2a))
        } else {
            binding.ivVideoPlaying.setComposition(
                PAGFile.Load(context.assets, "pag/icon_video_playing_white.pag")
            )
            // Int.MAX_VALUE repeats keep the animation looping for as long as the row stays the
            // playing one.
            binding.ivVideoPlaying.setRepeatCount(Int.MAX_VALUE)
            if (playing) {
                binding.ivVideoPlaying.play()
            } else {
                binding.ivVideoPlaying.stop()
            }
            binding.flPlayingRoot.setVisible()
            binding.tvVideoName.setTextColor(context.getColor(R.color.common_color_1d7afc))
        }
    }

    /**
     * The cover's rounded outline is set once, when the holder is created, rather than on every
     * bind.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        holder.getView<View>(R.id.iv_video_cover)
            .setRoundCornerOutlineFit(context.getDimension(R.dimen.dp8))
        return holder
    }

    /**
     * When set, this callback replaces the default detail-screen navigation on a cover tap, unless
     * the row shows the shooting-analysis button.
     */
    var onDetailClick: ((CloudVideoInfoBean) -> Unit)? = null
    var onFavoriteClick: ((CloudVideoInfoBean) -> Unit)? = null
    private var showVideoLabel = false
    /**
     * Setting this only redraws the row of the current playingVideoId, starting or stopping its
     * animation; nothing is redrawn if that id is null or not in the list.
     */
    var playing = false
        set(value) {
            field = value
            val position = data.indexOfFirst { playingVideoId != null && it.videoId == playingVideoId }
            if (position != -1) {
                notifyItemChanged(position, Unit)
            }
        }

    /**
     * 正在播放的视频id
     */
    var playingVideoId: Long? = null
        set(value) {
            var oldPlayingIndex = -1
            var newPlayingIndex = -1
            data.forEachIndexed { index, cloudVideoInfoBean ->
                if (playingVideoId != null && cloudVideoInfoBean.videoId == playingVideoId) {
                    oldPlayingIndex = index
                } else if (value != null && cloudVideoInfoBean.videoId == value) {
                    newPlayingIndex = index
                }
            }
            field = value
            if (oldPlayingIndex != -1) {
                notifyItemChanged(oldPlayingIndex, Unit)
            }
            if (newPlayingIndex != -1) {
                notifyItemChanged(newPlayingIndex, Unit)
            }
        }

    fun setVideoLabelVisible(visible: Boolean) {
        showVideoLabel = visible
    }
}
