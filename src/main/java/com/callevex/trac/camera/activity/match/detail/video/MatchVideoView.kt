/*
 * A LinearLayout that shows a match's cloud videos in one of three modes chosen by a radio group:
 * recorded (0), highlights (1) and paragraph (2). Each mode's GameVideoResponse is cached in
 * responseMap. applyResponse stores a response, works out which tabs to select and calls
 * refreshTabs, which recounts the badges, rebuilds the first-level tab row and then fills the list
 * through updateVideoData. In paragraph mode a second row (rvThirdTab) picks a sub option, and
 * getVideoFilter narrows the videos to the chosen teams and members. The view never loads data
 * itself: mode switches and title edits go out through onTabClickRequestListener, while favorites
 * and play state come back in through updateCollectionState and updatePlayStatus.
 */
package com.callevex.trac.camera.activity.match.detail.video

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api2.CameraApiService
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.activity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.inflater
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.requestData
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.adapter.CloudVideoDetailAdapter
import com.callevex.trac.camera.adapter.MatchHighLightsScoreTabAdapter
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.databinding.ItemTabMatchVideoHighlightBinding
import com.callevex.trac.camera.databinding.ViewMatchVideoBinding
import com.callevex.trac.camera.dialog.InputContentDialog
import com.callevex.trac.camera.http.request.EditCloudVideoRequest
import com.callevex.trac.camera.http.response.GameVideoResponse
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.util.SpanUtils
import com.callevex.trac.camera.websocket.WebSocketManager
import net.renladex.RetrofitManager

class MatchVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated layout's views straight into this
     * LinearLayout.
     */
    private val binding: ViewMatchVideoBinding = ViewMatchVideoBinding.inflate(context.inflater, this)

    /**当前类型:0录播/1精彩集锦/2分段*/
    var currentType: Int = 0

    /**
     * The response now on screen; applyResponse also stores it as responseMap[currentType].
     */
    private var videoResponse: GameVideoResponse? = null

    /**
     * Set by applyErrorCode. While it is non-null, updateNoDataText leaves the no-data text
     * untouched.
     */
    private var errorCode: String? = null

    private val videoAdapter = CloudVideoDetailAdapter(true)

    /**
     * Second-level tabs. Its selectedPosition indexes the subOptions of the selected first-level
     * option.
     */
    private val scoreTabAdapter = MatchHighLightsScoreTabAdapter()

    /**true 已结束*/
    var matchFinish: Boolean = false

    /**
     * Member filter used by getVideoFilter. Changes take effect on the next refreshTabs or
     * updateVideoData.
     */
    var chooseMemberList: ArrayList<MemberBean> = arrayListOf()

    /**
     * Team filter used by getVideoFilter. If this list and chooseMemberList are both empty, every
     * video passes.
     */
    var chooseTeamIdList: ArrayList<Long> = arrayListOf()

    /**
     * Written by updateNoDataText: the connected-state message, or null when the socket is not
     * connected.
     */
    var noDatString: String? = null

    /**
     * Receives the mode and whether a cached response was shown for it. After a successful title
     * edit it also receives (currentType, false).
     */
    var onTabClickRequestListener: ((Int, Boolean) -> Unit)? = null

    /**
     * Receives the videoId and the target collectionState, which is 1 to collect and 0 to cancel.
     */
    var onFavoriteClickCallBack: ((Long, Int) -> Unit)? = null

    var onVideoItemClickListener: ((CloudVideoInfoBean) -> Unit)? = null
        set(value) {
            field = value
            // Forwarded to the adapter, so detail clicks go straight to the host without passing
            // through this view.
            videoAdapter.onDetailClick = value
        }

    var onMemberClickListener: (() -> Unit)? = null

    /**
     * Cached responses keyed by mode 0, 1 or 2. Only clearResponseCache empties it.
     */
    private val responseMap = mutableMapOf<Int, GameVideoResponse?>()

    val isParagraphMode: Boolean
        get() = 2 == currentType

    /**
     * Walks every cached response, not only the visible one, so other modes also show the new
     * state when switched to. A match in videoList, in option data or in sub option data is set to
     * 1 or 0. A null videoId changes nothing, but rows are still redrawn and the toast is still
     * shown.
     */
    fun updateCollectionState(videoId: Long?, collect: Boolean, toast: Boolean = true) {
        responseMap.forEach { (_, response) ->
            response?.videoList?.forEach {
                if (videoId != null && it.videoId == videoId) {
                    it.collectionState = if (collect) 1 else 0
                }
            }
            response?.videoOptionDtoList?.forEach { option ->
                option.data?.forEach {
                    if (videoId != null && it.videoId == videoId) {
                        it.collectionState = if (collect) 1 else 0
                    }
                }
                option.subOptions?.forEach { subOption ->
                    subOption.data?.forEach { item ->
                        if (videoId != null && item.videoId == videoId) {
                            item.collectionState = if (collect) 1 else 0
                        }
                    }
                }
            }
        }
        // Redraws every row so a changed collectionState shows without a new setList.
        videoAdapter.notifyDataSetChanged()
        if (toast) {
            if (collect) {
                CustomToastUtil.showResToast(
                    R.string.cloud_video_collect_success,
                    CustomToastUtil.Type.SUCCEED
                )
            } else {
                // Cancelling uses the ERROR toast type, while collecting uses SUCCEED.
                CustomToastUtil.showResToast(
                    R.string.cloud_video_cancel_collect_success,
                    CustomToastUtil.Type.ERROR
                )
            }
        }
    }

    /**
     * Code "0008" hides the list and shows a subscribe guide with a tappable link. The guide text
     * is the video-manage one in mode 0 and the highlights one otherwise. A null code restores the
     * list or empty text by item count. Any other code is only stored, which blocks
     * updateNoDataText.
     */
    fun applyErrorCode(errorCode: String?) {
        this.errorCode = errorCode
        if (errorCode == "0008") {
            binding.rvVideo.setGone()
            binding.tvNoData.setVisible()
            SpanUtils.with(binding.tvNoData)
                .append(context.getString(if (currentType == 0) R.string.subscription_guide_video_manage else R.string.subscription_guide_highlights))
                .append(context.getString(R.string.subscription_guide_subscribe))
                .setClickSpan(
                    context.getColorRes(R.color.common_color_388bff),
                    false
                ) {
                    // Evaluated on tap, so the mode current at that moment decides: 0 to
                    // VIDEO_MANAGE, 1 to VIDEO_HIGHLIGHT, anything else to VIDEO_CLIP.
                    val type = when (currentType) {
                        0 -> OrgSubscription.VIDEO_MANAGE
                        1 -> OrgSubscription.VIDEO_HIGHLIGHT
                        else -> OrgSubscription.VIDEO_CLIP
                    }
                    OrgSubscriptionHelper.openSubscribeWebview(type)
                }.create()
        } else if (errorCode == null) {
            if (videoAdapter.itemCount == 0) {
                binding.rvVideo.setGone()
                binding.tvNoData.setVisible()
            } else {
                binding.rvVideo.setVisible()
                binding.tvNoData.setGone()
            }
        }
    }

    fun updatePlayStatus(videoId: Long?, playStatus: Int) {
        // Only status 2 counts as playing. Any other value still records the videoId, with playing
        // false.
        if (playStatus == 2) {
            videoAdapter.playingVideoId = videoId
            videoAdapter.playing = true
        } else {
            videoAdapter.playingVideoId = videoId
            videoAdapter.playing = false
        }
    }

    /**刷新第一层级的tab*/
    fun refreshTabs(selectedPosition: Int? = null) {
        // Badge counts use only filtered videos. An option with no direct data sums its sub
        // options and also stores each sub option's own num. For example, sub options with 3 and 2
        // matching videos give the option 5.
        videoResponse?.videoOptionDtoList?.forEach { bean ->
            if (bean.data.isNullOrEmpty()) {
                bean.num = bean.subOptions?.map {
                    it.num = it.data?.count { getVideoFilter(it) } ?: 0
                    it.num
                }?.fold(0) { acc, num -> acc + num } ?: 0
            } else {
                bean.num = bean.data?.count { getVideoFilter(it) } ?: 0
            }
        }
        // Read before the tabs are removed, so the previous selection is kept when the caller
        // passes no position.
        val position = selectedPosition ?: binding.tabLayout.currentItemIndex
        binding.tabLayout.removeAllViews()
        videoResponse?.videoOptionDtoList?.forEach { option ->
            val tab = ItemTabMatchVideoHighlightBinding.inflate(
                context.inflater,
                binding.tabLayout,
                false
            )
            tab.tvText.text = option.optionName
            tab.tvBadge.text = "${option.num}"
            binding.tabLayout.addView(tab.root)
        }
        binding.tabLayout.dslSelector.selector(position)
        // Called directly so the list matches the rebuilt tabs and the selector's current index.
        updateVideoData()
    }

    /**刷新第二层级视频信息*/
    private fun updateVideoData() {
        // Recorded and highlights modes show videoList unfiltered. Paragraph mode with no options
        // shows the filtered videoList.
        if (isParagraphMode.not()) {
            videoAdapter.setList(videoResponse?.videoList)
        } else {
            if (videoResponse?.videoOptionDtoList.isNullOrEmpty()) {
                val data = videoResponse?.videoList?.filter { getVideoFilter(it) }
                videoAdapter.setList(data)
            } else {
                // If the sub tab index or option index is out of range, getOrNull gives null, the
                // list becomes empty and the no-data text shows.
                val currentOption = videoResponse?.videoOptionDtoList?.getOrNull(binding.tabLayout.currentItemIndex)
                val data = if (currentOption?.subOptions.isNotEmpty()) {
                    currentOption?.subOptions?.getOrNull(scoreTabAdapter.selectedPosition)?.data
                } else {
                    currentOption?.data
                }
                val filteredData = data?.filter { getVideoFilter(it) }
                videoAdapter.setList(filteredData)
            }
        }
        // Every list refresh ends here, so the empty state is decided after each tab or filter
        // change.
        if (videoAdapter.itemCount == 0) {
            binding.rvVideo.setGone()
            binding.tvNoData.setVisible()
            updateNoDataText()
        } else {
            binding.rvVideo.setVisible()
            binding.tvNoData.setGone()
        }
    }

    /**
     * When teams are chosen, a video passes if its belongTeamId is chosen or its member pair
     * (teamUserId and teamId) is chosen. For example, with teams [5], a video of team 7 passes
     * only if a chosen member has team 7 and the same user id. With no teams, only member matches
     * pass, unless no members are chosen either.
     */
    private fun getVideoFilter(videoInfoBean: CloudVideoInfoBean): Boolean {
       return if (chooseTeamIdList.isEmpty()) {
           if (chooseMemberList.isEmpty()) {
               true
           } else {
               chooseMemberList.any { it.teamUserId == videoInfoBean.belongTeamUserId && it.teamId == videoInfoBean.belongTeamId }
           }
        } else {
            if (chooseTeamIdList.contains(videoInfoBean.belongTeamId)) {
                true
            } else {
                chooseMemberList.any { it.teamUserId == videoInfoBean.belongTeamUserId && it.teamId == videoInfoBean.belongTeamId }
            }
        }
    }

    init {
        orientation = VERTICAL
        if (LanguageUtil.isChineseLocale()) {
            // Fixed tab width only for Chinese locales. Other locales keep the layout's width.
            binding.tabLayout.itemWidth = context.getDimensionOffset(R.dimen.dp60)
        }

        // Switching mode hides the second-level containers. applyResponse shows them again when
        // the new mode has data for them.
        binding.rgpTab.setOnCheckedChangeListener { _, checkId ->
            binding.llTabContainer.setGone()
            binding.viewDivider.setGone()
            binding.rvThirdTab.setGone()
            // Any checked id other than highlights or record falls back to paragraph mode 2.
            currentType = when (checkId) {
                R.id.rbtn_highlights -> 1
                R.id.rbtn_record -> 0
                else -> 2
            }
            // Video labels are shown only in highlights mode.
            videoAdapter.setVideoLabelVisible(currentType == 1)
            // A cached response is displayed at once. The listener still fires, with hasResponse
            // telling the host whether something was already shown.
            val hasResponse = responseMap[currentType] != null
            if (hasResponse) {
                refreshCurrentResponse()
            }
            onTabClickRequestListener?.invoke(currentType, hasResponse)
        }

        initRecyclerViews()

        // On a first-level tab change, the sub tabs are reloaded for the new option. Their
        // selection resets to 0 only when fromInit is true; otherwise the old index is kept and
        // may fall out of range.
        binding.tabLayout.observeIndexChange { index, currentItem, fromClick, fromInit ->
            if (fromInit) {
                scoreTabAdapter.selectedPosition = 0
            }
            val option = videoResponse?.videoOptionDtoList?.getOrNull(binding.tabLayout.currentItemIndex)
            scoreTabAdapter.setList(option?.subOptions)
            // The sub tab row shows only in paragraph mode when the option has sub options.
            binding.rvThirdTab.isVisible = hasScoreTabData()
            updateVideoData()
        }

        binding.llMemberFilter.setDebouncedClickListener {
            onMemberClickListener?.invoke()
        }

        // LinkMovementMethod makes the click span set in applyErrorCode respond to taps. The
        // transparent highlight hides the press tint.
        binding.tvNoData.movementMethod = LinkMovementMethod.getInstance()
        binding.tvNoData.highlightColor = context.getColorRes(android.R.color.transparent)

        videoAdapter.onFavoriteClick = {
            val targetState = if (it.collectionState == 0) 1 else 0
            onFavoriteClickCallBack?.invoke(it.videoId, targetState)
        }

        videoAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_video_name) {
                // Editing needs a BaseActivity host for the dialog manager and loading UI. Without
                // one, the tap is ignored.
                val activity = (context.activity as? BaseActivity<*>) ?: return@setOnItemChildClickListener
                val item = videoAdapter.getItem(position)
                val dialog = InputContentDialog.Builder()
                    .setTitle(context.getString(R.string.train_part_edit_dialog_title))
                    .setHint(context.getString(R.string.train_part_edit_dialog_hint))
                    .setMaxLength(16)
                    .setShowMaxLength(true)
                    .setContent(item.videoTitle)
                    .build()
                dialog.setOnConfirm { content ->
                    val request =
                        JsonUtils.fromJson<EditCloudVideoRequest>(
                            JsonUtils.toJson(item),
                            EditCloudVideoRequest::class.java
                        )!!
                    request.videoTitle = content
                    requestEditTrainingVideo(activity, request)
                    dialog.dismiss()
                }
                dialog.show(activity.supportFragmentManager)
            }
        }

        scoreTabAdapter.setOnItemClickListener { adapter, view, position ->
            if (scoreTabAdapter.selectedPosition == position) return@setOnItemClickListener
            scoreTabAdapter.selectedPosition = position
            scoreTabAdapter.notifyDataSetChanged()
            updateVideoData()
        }
    }

    /**
     * After clearing, the next mode switch reports hasResponse false and shows nothing until new
     * data arrives.
     */
    fun clearResponseCache() {
        responseMap.clear()
    }

    private fun initRecyclerViews() {
        binding.rvVideo.layoutManager = LinearLayoutManager(context)
        binding.rvVideo.setHasFixedSize(true)
        binding.rvVideo.adapter = videoAdapter

        binding.rvThirdTab.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvThirdTab.setHasFixedSize(true)
        binding.rvThirdTab.adapter = scoreTabAdapter
    }

    fun refreshCurrentResponse() {
        applyResponse(responseMap[currentType])
    }

    private fun requestEditTrainingVideo(activity: BaseActivity<*>, editRequest: EditCloudVideoRequest) {
        activity.showLoading(true)
        // Success asks the host to fetch the current mode again through the listener with false.
        // Failure only hides the loading indicator.
        activity.requestData(
            requestBody = {
                RetrofitManager.createService(CameraApiService::class.java).editVideo(editRequest)
            },
            success = {
                activity.dismissLoading()
                onTabClickRequestListener?.invoke(currentType, false)
            },
            fail = {
                activity.dismissLoading()
            }
        )
    }

    /**
     * Stores the response under the current mode, so it must be called while currentType matches
     * the data. Passing null caches null, which later counts as no response.
     */
    fun applyResponse(info: GameVideoResponse?, currentInfo: CloudVideoInfoBean? = null) {
        setContentVisible(true)
        responseMap[currentType] = info
        videoResponse = info
        // The first-level tab container shows only in paragraph mode with options.
        val showTab = isParagraphMode && info?.videoOptionDtoList.isNotEmpty()
        binding.llTabContainer.visibility = if (showTab) VISIBLE else GONE
        binding.viewDivider.visibility = if (showTab) VISIBLE else GONE

        var selectedOptionPosition: Int? = null
        var selectedSubOptionPosition = 0

        if (isParagraphMode) {
            // When a video is given, the tabs jump to the option and sub option that hold it. If
            // nothing matches, selectedOptionPosition stays null so the current tab is kept, and the
            // sub tab resets to 0.
            currentInfo?.let {
                videoResponse?.videoOptionDtoList?.forEachIndexed option@{ index, bean ->
                    if (bean.data.isNullOrEmpty()) {
                        bean.subOptions?.forEachIndexed { subIndex, subOptionDto ->
                            if (subOptionDto.data?.any { it.videoId == currentInfo.videoId } == true) {
                                selectedOptionPosition = index
                                selectedSubOptionPosition = subIndex
                                // first matching sub option of this option wins
                                return@option
                            }
                        }
                    } else {
                        // A later matching option overwrites selectedOptionPosition, so the last option
                        // holding the video is selected.
                        if (bean.data?.any { it.videoId == currentInfo.videoId } == true) {
                            selectedOptionPosition = index
                        }
                    }
                }
            }
            // Set before refreshTabs so that updateVideoData reads the new sub tab position.
            scoreTabAdapter.selectedPosition = selectedSubOptionPosition
        }
        refreshTabs(selectedOptionPosition)
    }

    fun updateNoDataText() {
        // An error code owns tvNoData, so its guide text is kept.
        if (errorCode != null) {
            return
        }
        noDatString = if (WebSocketManager.isConnect()) {
            context.getString(R.string.cloud_video_statistic_no_video)
        } else {
            null
        }
        // Without a connection, the text depends on the match state: a finished match gets the
        // no-record text, and an unfinished one gets the guide text.
        if (noDatString.isNullOrEmpty()) {
            if (matchFinish) {
                binding.tvNoData.setText(R.string.cloud_video_statistic_no_record_data)
            } else {
                binding.tvNoData.setText(R.string.cloud_video_statistic_no_record_data_guide)
            }
        } else {
            binding.tvNoData.text = noDatString
        }
    }

    fun setContentVisible(show: Boolean) {
        binding.llContent.setVisibleIf(show)
    }

    fun setHighlightsVisible(isShow: Boolean) {
        binding.rbtnHighlights.setVisibleIf(isShow)
    }

    private fun hasScoreTabData(): Boolean {
        return isParagraphMode && scoreTabAdapter.data.isNotEmpty()
    }

    /**
     * Checking a button fires the radio group listener, which switches mode and notifies the host.
     * Indices other than 0, 1 and 2 are ignored.
     */
    fun setTabIndex(index: Int) {
        when (index) {
            0 -> {
                binding.rbtnRecord.isChecked = true
            }
            1 -> {
                binding.rbtnHighlights.isChecked = true
            }
            2 -> {
                binding.rbtnParagraph.isChecked = true
            }
        }
    }
}
