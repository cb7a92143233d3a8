/*
 * Loads a match's cloud videos into MatchVideoView and passes favourite toggles on, through the
 * view model's intent and state loop. The match comes from the fragment arguments. Requests go out
 * as intents, and onViewModelStateChanged hands each result back to the view. initData loads the
 * first list, and clicking a tab that holds no data loads again.
 */
package com.callevex.trac.camera.activity.match.detail.video

import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.databinding.FragmentCloudVideoVideoBinding
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
import com.callevex.trac.camera.activity.match.detail.video.MatchVideoViewModel.MatchVideoIntent
import com.callevex.trac.camera.activity.match.detail.video.MatchVideoViewModel.MatchVideoState

/**
 * The video tab of the match detail screen: the match's cloud videos of the chosen type in
 * MatchVideoView; the star collects a video.
 */
@Route(path = "/match/detail_video_fragment")
class MatchVideoFragment :
    BaseViewModelFragment<FragmentCloudVideoVideoBinding, MatchVideoViewModel, MatchVideoState>() {

    private val matchDetail: MathDetailBean? by lazy { arguments?.getParcelable("match_detail_bean") }

    override fun initView() {
        // Only a tab without data sends a request, so a tab that already holds videos is not
        // fetched again.
        mViewBinding.viewMatchVideo.onTabClickRequestListener = { _, hasData ->
            if (!hasData) loadVideoList()
        }
        mViewBinding.viewMatchVideo.onFavoriteClickCallBack = { videoId, isCollect ->
            viewModel.sendIntentEvent(this, MatchVideoIntent.CollectVideo(videoId, isCollect))
        }
    }

    override fun initData() {
        // A scoringState of 2 marks the match as finished for the view.
        mViewBinding.viewMatchVideo.matchFinish = matchDetail?.scoringState == 2
        mViewBinding.viewMatchVideo.noDatString = getString(R.string.cloud_video_statistic_no_video)
        loadVideoList()
    }

    private fun loadVideoList() {
        // Without a match argument, nothing is requested.
        val gameId = matchDetail?.gameId ?: return
        // The view's currently selected type decides which videos the request asks for.
        val request = GetVideoListByIdRequest(gameId, mViewBinding.viewMatchVideo.currentType)
        viewModel.sendIntentEvent(this, MatchVideoIntent.GetCloudVideoList(false, request))
    }

    override fun onViewModelStateChanged(state: MatchVideoState) {
        if (state is MatchVideoState.GetCloudVideoList) {
            mViewBinding.viewMatchVideo.applyResponse(state.data)
            // Each list result applies both the data and the error code, so the view gets failures
            // as well as successes.
            mViewBinding.viewMatchVideo.applyErrorCode(state.errorCode)
        } else if (state is MatchVideoState.CollectVideo) {
            mViewBinding.viewMatchVideo.updateCollectionState(state.videoId, state.isCollect)
        }
    }
}
