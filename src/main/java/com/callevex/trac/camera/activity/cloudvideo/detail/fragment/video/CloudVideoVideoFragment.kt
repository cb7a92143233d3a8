/*
 * Shows the video list for one game inside the cloud video detail screen. User actions and events
 * become intents sent through viewModel.sendIntentEvent, and onViewModelStateChanged routes each
 * resulting state to the match video view, to EventBus or to the detail view model shared with the
 * activity. That shared model is the link to the rest of the screen: this fragment writes the
 * chosen video into it and observes its play status and tab index. The member filter lives in
 * memberList and teamIdList, which the choose-member dialog replaces before the tabs are
 * refreshed.
 */
package com.callevex.trac.camera.activity.cloudvideo.detail.fragment.video

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.event.CloudVideoContentChangeEvent
import app.event.SubscriptionChangeEvent
import app.event.VideoCollectEvent
import com.callevex.common.extension.showToastText
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.cloudvideo.detail.CloudVideoDetailViewModel
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.FragmentCloudVideoVideoBinding
import com.callevex.trac.camera.dialog.MatchVideoChooseMemberDialog
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.callevex.trac.camera.http.response.MatchPlayerListResponse
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.manager.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.cloudvideo.base.BaseBindingFragment

class CloudVideoVideoFragment :
    BaseBindingFragment<FragmentCloudVideoVideoBinding, CloudVideoVideoViewModel, CloudVideoVideoViewModel.VideoState>() {

    // 从arguments获取videoInfo
    private val videoInfoBean: CloudVideoInfoBean? by lazy {
        // The safe cast yields null when the key is missing or holds another type, and then
        // loadVideoList and loadMatchInfo send nothing.
        arguments?.get("video_info_bean") as? CloudVideoInfoBean
    }

    /**
     * Only used in initData, where an exact match on the match detail route picks the empty-list
     * text.
     */
    private val pageFrom: String? by lazy {
        arguments?.getString("page_from")
    }

    /**
     * Scoped to the activity, so other fragments in the same activity see the same videoLiveData
     * and tab index.
     */
    private val detailViewModel: CloudVideoDetailViewModel by activityViewModels()

    /**
     * Starts empty and is replaced as a whole by the dialog callback. It is handed back to the
     * dialog so it reopens with the last selection.
     */
    private var memberList: ArrayList<MemberBean> = ArrayList()


    private var teamIdList: ArrayList<Long> = ArrayList()

    /**
     * Stays null until a GetMemberList state arrives. The member click checks it to decide between
     * loading members and opening the dialog.
     */
    private var matchPlayerListResponse: MatchPlayerListResponse? = null

    /**
     * Only the first list response is given videoInfoBean. Every later response gets null instead.
     */
    private var firstLoad: Boolean = true

    companion object {
        fun newInstance(
            videoInfoBean: CloudVideoInfoBean,
            index: Int,
            pageFrom: String?
        ): CloudVideoVideoFragment {

            // These keys must match the ones read by the lazy properties above.
            val bundle = bundleOf(
                "int_key" to index,
                "video_info_bean" to videoInfoBean,
                "page_from" to pageFrom
            )

            return CloudVideoVideoFragment().apply {
                arguments = bundle
            }
        }
    }

    fun isHeaderVisible(): Boolean {
        return true
    }

    fun isFooterVisible(): Boolean {
        return false
    }

    override fun onVideoInfoChanged(cloudVideoInfoBean: CloudVideoInfoBean) {
    }


    private fun dispatchVideoClick(info: CloudVideoInfoBean) {
        viewModel.sendIntentEvent(
            this, CloudVideoVideoViewModel.VideoIntent.GetVideoInfoByVideoId(info.videoId)
        )
    }

    override fun onViewModelStateChanged(state: CloudVideoVideoViewModel.VideoState) {
        if (state is CloudVideoVideoViewModel.VideoState.GetCloudVideoList) {
            mViewBinding.viewMatchVideo.applyResponse(
                state.data, if (firstLoad) {
                    videoInfoBean
                } else {
                    null
                }
            )
            // Cleared after the first response, so reloads from tab clicks or events pass null.
            firstLoad = false
            mViewBinding.viewMatchVideo.applyErrorCode(state.errorCode)
        } else if (state is CloudVideoVideoViewModel.VideoState.CollectVideo) {
            //收藏视频
            EventBus.getDefault()
                .post(
                    VideoCollectEvent(
                        state.videoId,
                        state.isCollect
                    )
                )
        } else if (state is CloudVideoVideoViewModel.VideoState.GetMemberList) {
            matchPlayerListResponse = state.response
        } else if (state is CloudVideoVideoViewModel.VideoState.GetVideoInfoByVideoId) {
            // Publishes the fetched video to every observer of the shared detail view model.
            detailViewModel.videoLiveData.value = state.videoInfoBean
        } else if (state is CloudVideoVideoViewModel.VideoState.GetVideoInfoByVideoIdFail) {
            // This one error code opens the renew guide with the message as its title. Other
            // failures show a toast only when a message is present.
            if (state.errorCode == "0013") {
                OrgSubscriptionHelper.showGuideRenewDialog(
                    requireActivity(),
                    title = state.errorMessage
                )
            } else {
                state.errorMessage?.let { showToastText(it) }
            }

        }
    }


    private fun loadVideoList() {
        // When the user is not logged in, no request is sent and the view keeps its current
        // content.
        if (!UserManager.isLogin()) {
            return
        }
        videoInfoBean?.let {
            // Uses the view's current tab type, so a reload fetches the list for the tab being
            // shown.
            val request =
                GetVideoListByIdRequest(
                    it.gameId,
                    mViewBinding.viewMatchVideo.currentType
                )
            viewModel.sendIntentEvent(
                this, CloudVideoVideoViewModel.VideoIntent.GetCloudVideoList(request)
            )
        }
    }

    private fun loadMatchInfo() {
        videoInfoBean?.let {
            val request =
                MatchInfoRequest(
                    it.gameId,
                )
            viewModel.sendIntentEvent(
                this, CloudVideoVideoViewModel.VideoIntent.GetMemberList(request)
            )
        }
    }


    override fun initView() {
        // Only requests when the clicked tab has no data yet, so revisiting a filled tab costs no
        // request.
        mViewBinding.viewMatchVideo.onTabClickRequestListener = { type, hasData ->
            if (!hasData) {
                loadVideoList()
            }
        }
        mViewBinding.viewMatchVideo.onVideoItemClickListener = {
            dispatchVideoClick(it)
        }

        mViewBinding.viewMatchVideo.onFavoriteClickCallBack = { videoId, reserveCollect ->
            viewModel.sendIntentEvent(
                this,
                CloudVideoVideoViewModel.VideoIntent.CollectVideo(
                    videoId,
                    reserveCollect
                )
            )
        }


        // Forwards both parts of the play-status pair to the list view.
        detailViewModel.videoPlayStatusLiveData.observe(this) {
            mViewBinding.viewMatchVideo.updatePlayStatus(it.first, it.second)
        }

        // If the members are not loaded yet, the first click only sends the request. The dialog
        // opens on a later click, once the response has been stored.
        mViewBinding.viewMatchVideo.onMemberClickListener = setOnMemberClickListener@{
            if (matchPlayerListResponse == null) {
                loadMatchInfo()
                return@setOnMemberClickListener
            }
            showChooseMemberDialog()
        }

    }


    private fun showChooseMemberDialog() {
        matchPlayerListResponse?.let {
            val dialog = MatchVideoChooseMemberDialog.newInstance(
                it,
                memberList,
                teamIdList
            )
            // Stores the new selection, pushes it to the view and then calls refreshTabs, so the
            // view filters with the updated lists.
            dialog.callback = { selectMember, tmpTeamIdList ->
                this.memberList = selectMember
                this.teamIdList = tmpTeamIdList

                mViewBinding.viewMatchVideo.chooseMemberList = selectMember
                mViewBinding.viewMatchVideo.chooseTeamIdList = tmpTeamIdList

                mViewBinding.viewMatchVideo.refreshTabs()
            }
            dialog.show(parentFragmentManager)
        }
    }



    override fun initData() {
        // Sets highlight visibility from the bean before any request goes out.
        updateMultiSelectEnabled()
        // Preloads the members so a first member click can usually open the dialog straight away.
        loadMatchInfo()

        detailViewModel.videoTabIndexLiveData.observe(this) {
            mViewBinding.viewMatchVideo.setTabIndex(it)
        }

        if (pageFrom == "/match/detail_activity"){
            mViewBinding.viewMatchVideo.noDatString = (getString(R.string.cloud_video_statistic_no_video))
        }
    }

    private fun updateMultiSelectEnabled() {
        // gameMode 0 shows highlights. gameMode 1 with trainingType 3 also shows them. A null bean
        // gives null == 0 and null == 3, both false, so they are hidden.
        val gameMode = videoInfoBean?.gameMode == 0
        mViewBinding.viewMatchVideo.setHighlightsVisible(gameMode || (videoInfoBean?.trainingType == 3))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscriptionChange(event: SubscriptionChangeEvent) {
        // A subscription change can change which videos are available, so the list is fetched
        // again.
        loadVideoList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloudVideoContentChangeEvent(event: CloudVideoContentChangeEvent) {
        loadVideoList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoCollectEvent(event: VideoCollectEvent) {
        // This fragment posts VideoCollectEvent itself on a CollectVideo state, so its own changes
        // also arrive here. The toast is suppressed for all of them.
        mViewBinding.viewMatchVideo.updateCollectionState(
            event.videoId,
            event.isCollect,
            toast = false
        )
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onScrollChanged() {
        // Reads the nullable callback once, then reports the scroll view's scrollY if a callback
        // is set.
        val scrollCallback = this.scrollCallback
        scrollCallback?.invoke(mViewBinding.scrollView.scrollY)
    }
}
