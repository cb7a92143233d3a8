/*
 * Shows one of three kinds of match statistics, picked by the statistic_type argument, for the
 * match passed in as a MathDetailBean. Each time the fragment resumes it sends a request intent
 * with the match's game id to its own view model. The state that comes back is turned into two
 * things: a subscription status written to the activity-scoped MatchDetailViewModel, and one of
 * three screens. These are a blurred expired view, a tappable subscription guide, or the statistic
 * list or its empty message. Pull-to-refresh is only turned on for match statistics.
 */
package com.callevex.trac.camera.activity.match.detail.statistic.fragment

import android.text.method.LinkMovementMethod
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.applyBlur
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.match.detail.MatchDetailViewModel
import com.callevex.trac.camera.adapter.statistic.StatisticMultipleAdapter
import com.callevex.trac.camera.bean.CloudVideoStatisticMultipleItem
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.OrgSubscriptionStatus
import com.callevex.trac.camera.databinding.FragmentVideoMemberStatisticDataBinding
import com.callevex.trac.camera.http.request.VideoStatisticRequest
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.util.SpanUtils
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class MatchStatisticFragment :
    BaseViewModelFragment<FragmentVideoMemberStatisticDataBinding, MatchStatisticViewModel, MatchStatisticViewModel.State>() {

    companion object {
        /**
         * The bundle keys must match the ones the lazy properties below read back; the index is
         * stored under int_key but nothing in this class reads it.
         */
        fun newInstance(index: Int? = null, gameInfoBean: MathDetailBean? = null, statisticType: Int) =
            MatchStatisticFragment().apply {
                arguments = bundleOf(
                    "match_detail_bean" to gameInfoBean,
                    "int_key" to index,
                    "statistic_type" to statisticType
                )
            }
    }

    private val matchDetailBean by lazy {
        // Read once on first use; it becomes null if arguments are missing or hold another type,
        // and then the request is built with a null gameId.
        arguments?.get("match_detail_bean") as? MathDetailBean
    }

    // 0: member statistics, 1: team statistics, 2: match statistics
    private val statisticType by lazy {
        // A null value or one outside 0..2 makes requestStatistic send nothing and makes every
        // status when block skip the LiveData write.
        arguments?.get("statistic_type") as? Int
    }

    /**
     * Scoped to the activity, so sibling fragments of the same activity share the status LiveData
     * written in onViewModelStateChanged.
     */
    private val matchDetailViewModel by activityViewModels<MatchDetailViewModel>()

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun initView() {
        // The movement method lets the click span built in showSubscriptionGuide receive taps; the
        // transparent highlight hides the press colour.
        mViewBinding.tvEmpty.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.tvEmpty.highlightColor = requireContext().getColorRes(android.R.color.transparent)
    }

    override fun initData() {
        mViewBinding.rvMemberStatisticData.setHasFixedSize(true)
        // Stops the list from sending nested scroll events to its parents.
        mViewBinding.rvMemberStatisticData.isNestedScrollingEnabled = false
        // Only type 2 gets a refresh header and listener; the other types are refreshed only
        // through onResume.
        if (statisticType == 2) {
            mViewBinding.refreshLayout.setRefreshHeader(ClassicsHeader(activity))
            mViewBinding.refreshLayout.setOnRefreshListener {
                requestStatistic()
            }
        } else {
            mViewBinding.refreshLayout.setEnableRefresh(false)
        }

    }

    /**
     * Types 0 and 2 both send the member statistics intent, and type 1 sends the team one.
     */
    fun requestStatistic() {
        val gameId = matchDetailBean?.gameId
        when (statisticType) {
            0, 2 -> {
                viewModel.sendIntentEvent(
                    this,
                    MatchStatisticViewModel.MatchStatisticIntent.GetVideoMemberStatisticData(
                        VideoStatisticRequest(gameId)
                    )
                )
            }

            1 -> {
                viewModel.sendIntentEvent(
                    this,
                    MatchStatisticViewModel.MatchStatisticIntent.GetVideoTeamStatisticData(
                        VideoStatisticRequest(gameId)
                    )
                )
            }

            else -> {}
        }

    }

    override fun onResume() {
        super.onResume()
        // A new request goes out on every resume, not just the first, so coming back to the
        // fragment reloads its data.
        requestStatistic()
    }

    override fun onViewModelStateChanged(state: MatchStatisticViewModel.State) {
        when (state) {
            is MatchStatisticViewModel.State.GetVideoStatisticData -> {
                // Stopping the refresh before branching means the spinner ends whatever the error
                // code is.
                mViewBinding.refreshLayout.finishRefresh()
                // subscription expired
                if (state.errorCode == "0009") {
                    // The three branches below differ only in the status value; each one writes to
                    // the LiveData that matches this fragment's type.
                    when (statisticType) {
                        0 -> {
                            matchDetailViewModel.memberStatisticServiceStatusLiveData.value =
                                OrgSubscriptionStatus.EXPIRED
                        }

                        1 -> {
                            matchDetailViewModel.teamStatisticServiceStatusLiveData.value =
                                OrgSubscriptionStatus.EXPIRED
                        }

                        2 -> {
                            matchDetailViewModel.statisticServiceStatusLiveData.value =
                                OrgSubscriptionStatus.EXPIRED
                        }
                    }
                    // updateContent runs after clContent is hidden, so a non-empty response with
                    // scoringState not 0 makes the list visible again underneath the blur.
                    mViewBinding.clContent.setGone()
                    mViewBinding.tvEmpty.setGone()
                    mViewBinding.ivExpire.setVisible()
                    updateContent(state)
                    mViewBinding.blurView.applyBlur()
                    mViewBinding.blurView.setVisible()
                } else if (state.errorCode == "0008") {
                    // no subscription
                    when (statisticType) {
                        0 -> {
                            matchDetailViewModel.memberStatisticServiceStatusLiveData.value =
                                OrgSubscriptionStatus.NULL
                        }

                        1 -> {
                            matchDetailViewModel.teamStatisticServiceStatusLiveData.value =
                                OrgSubscriptionStatus.NULL
                        }

                        2 -> {
                            matchDetailViewModel.statisticServiceStatusLiveData.value = OrgSubscriptionStatus.NULL
                        }
                    }
                    // Clears any blur left from an earlier expired result before the guide text
                    // replaces the content.
                    mViewBinding.blurView.setGone()
                    showSubscriptionGuide()
                } else {

                    // Every code other than the two above, including other error codes, is treated
                    // as LIVE.
                    when (statisticType) {
                        0 -> {
                            matchDetailViewModel.memberStatisticServiceStatusLiveData.value =
                                OrgSubscriptionStatus.LIVE
                        }

                        1 -> {
                            matchDetailViewModel.teamStatisticServiceStatusLiveData.value =
                                OrgSubscriptionStatus.LIVE
                        }

                        2 -> {
                            matchDetailViewModel.statisticServiceStatusLiveData.value = OrgSubscriptionStatus.LIVE
                        }
                    }
                    // Clears the expired image and blur in case an earlier result showed them.
                    mViewBinding.ivExpire.setGone()
                    mViewBinding.blurView.setGone()
                    updateContent(state)
                }
            }

            is MatchStatisticViewModel.State.Failure -> {
                // A failure only stops the spinner, so the views keep whatever the last successful
                // state showed.
                mViewBinding.refreshLayout.finishRefresh()
            }

            else -> {}
        }
    }

    private fun showSubscriptionGuide() {
        mViewBinding.ivExpire.setGone()
        mViewBinding.clContent.setGone()
        mViewBinding.tvEmpty.setVisible()
        // The first sentence depends on whether a current league permission exists, then the
        // subscribe text is appended with a click span that opens the subscription webview.
        SpanUtils.with(mViewBinding.tvEmpty)
            .append(
                getString(
                    if (LeaguePermissions.hasCurrentLeague()) {
                        R.string.subscription_guide_report_league
                    } else {
                        R.string.subscription_guide_basic_statistics_basic
                    }
                )
            )
            .append(getString(R.string.subscription_guide_subscribe))
            .setClickSpan(requireContext().getColorRes(R.color.common_color_388bff), false) {
                OrgSubscriptionHelper.openSubscribeWebview()
            }
            .create()
    }

    private fun updateContent(state: MatchStatisticViewModel.State.GetVideoStatisticData) {
        // A null matchDetailBean gives null != 0, which is true, so only the response decides in
        // that case.
        if (state.response.isNotEmpty() && matchDetailBean?.scoringState != 0) {
            mViewBinding.clContent.setVisible()
            mViewBinding.tvEmpty.setGone()
            // A new adapter replaces the old list on each result. Entries with a null type are
            // skipped, and addItemIfSupported decides whether each remaining one is added.
            val adapter = StatisticMultipleAdapter()
            state.response?.forEach {
                it.type?.let { type -> adapter.addItemIfSupported(CloudVideoStatisticMultipleItem(it, type)) }
            }
            mViewBinding.rvMemberStatisticData.adapter = adapter
        } else {

            // For example, a scoringState of 2 shows the score no-data text, while 0 with a
            // non-empty response or any empty response shows the generic statistic no-data text.
            val tip =
                if (matchDetailBean?.scoringState == 2) R.string.match_detail_score_no_data else R.string.cloud_video_statistic_no_data
            mViewBinding.tvEmpty.setText(tip)
            mViewBinding.clContent.setGone()
            mViewBinding.tvEmpty.setVisible()
        }
    }
}
