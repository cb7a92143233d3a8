/*
 * Shows three scoring-version choices, and on a tap checks the organisation's score-panel
 * subscription, remembers the chosen version and asks the view model for the game's pre-game
 * scoring settings. When the view model reports those settings, the fragment fills in the game id
 * and a version where needed, then routes to a substitution or member screen or straight to
 * pregame setup. Match detail is read first from the arguments, then replaced on each update of
 * the activity-shared view model, and every update rebuilds the adapter. The click stores the
 * version and the state handler reads it, so a tap must come before the response.
 */
package com.callevex.trac.camera.activity.match.detail.score.fragment

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.navigate
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.match.detail.MatchDetailViewModel
import com.callevex.trac.camera.activity.match.detail.score.adapter.ScoreTypeAdapter
import com.callevex.trac.camera.activity.match.detail.score.fragment.ScoreTypeViewModel.ScoreTypeIntent
import com.callevex.trac.camera.activity.match.detail.score.fragment.ScoreTypeViewModel.ScoreTypeState
import com.callevex.trac.camera.bean.MatchDetailScoreTypeBean
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.databinding.FragmentMatchDetailScoreRecordBinding
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.LiveRecordingJumpUtil

/**
 * 直播记分选择版本界面：选择版本后请求队伍的记分设置，再决定跳转人员选择界面还是直接进入记分。
 */
@Route(path = "/match/detail_score_type_fragment")
class ScoreTypeFragment : BaseViewModelFragment<FragmentMatchDetailScoreRecordBinding, ScoreTypeViewModel, ScoreTypeState>() {

    private val matchViewModel: MatchDetailViewModel by activityViewModels() //宿主Activity共享的viewModel
    private var matchDetail: MathDetailBean? = null
    /**
     * Holds the version code of the last tapped row. It stays null until the first tap and is
     * copied into settings that carry no version or version 0.
     */
    private var scoringModelType: Int? = null
    private lateinit var mAdapter: ScoreTypeAdapter

    override fun onViewModelStateChanged(state: ScoreTypeState) {
        when(state){
            is ScoreTypeState.GetScoringSettingDataSuccess -> {
                // If there is no game id or no response body, the result is dropped without
                // navigating.
                val gameId = matchDetail?.gameId ?: return
                val teamData = state.response ?: return
                teamData.isRecordScoring = false
                teamData.gameId = gameId
                // A version from the server is kept unless it is 0: a server value of 2 stays 2,
                // while 0 with a tap on the pro row (code 3) becomes 3.
                if (teamData.scoringModelType != null){
                    if (teamData.scoringModelType == 0){
                        teamData.scoringModelType = scoringModelType
                    }
                }else{ //未设置记分版本时，使用当前选择的版本
                    teamData.scoringModelType = scoringModelType
                }
                 if (teamData.scoringState == 0 && teamData.scoringModelType != 1){ //记分状态为0且非简单版时，先跳转人员选择界面
                    val isTrain = matchDetail?.gameMode == 1  //练习赛
                    if (isTrain) {
                        navigate(
                            "/camera/live_train_substitution_activity",
                            "live_record_substitution_info",
                            teamData
                        )
                    }else{
                        // Non-practice games go to member choosing when the team's pre-select
                        // limit check returns true, and to match substitution otherwise.
                        if (LiveRecordingJumpUtil.isTeamPreSelectLimitReached(teamData)){
                            navigate("/member/choose_member",  "live_record_substitution_info", teamData)
                        }else{
                            navigate("/camera/live_match_substitution_activity", "live_record_substitution_info", teamData)
                        }
                    }
                }else{ //否则直接进入记分
                    LiveRecordingJumpUtil.navigateToPregameSetUp(gameId, teamData, false)
                }
            }
            else -> {}
        }
    }

    override fun initData() {
        // This key must match the one the caller put in the arguments. Without it matchDetail
        // stays null, so taps send no request until the live data supplies a detail.
        matchDetail = arguments?.getParcelable("match_detail_bean")

        setupAdapter()
    }

    override fun initView() {
        // Each emission replaces the stored detail and rebuilds the adapter with it. A null
        // emission clears the detail, so later taps send no request.
        matchViewModel.detailLiveData.observe(viewLifecycleOwner) { matchDetail: MathDetailBean? ->
            this.matchDetail = matchDetail
            setupAdapter()
        }
    }

    private fun setupAdapter() {
        // Rows are in the order pro, standard, simple, with version codes 3, 2 and 1. The click
        // handler reads the code back by row position.
        val titles = arrayListOf<MatchDetailScoreTypeBean>(
            MatchDetailScoreTypeBean(requireContext().getString(R.string.live_edition_pro), requireContext().getString(R.string.live_edition_pro_desc), requireContext().getString(R.string.live_edition_pro_en), 3),
            MatchDetailScoreTypeBean(requireContext().getString(R.string.live_edition_standard), requireContext().getString(R.string.live_edition_standard_desc), requireContext().getString(R.string.live_edition_standard_en), 2),
            MatchDetailScoreTypeBean(requireContext().getString(R.string.live_edition_simple), requireContext().getString(R.string.live_edition_simple_desc), requireContext().getString(R.string.live_edition_simple_en), 1),
        )

        mAdapter = ScoreTypeAdapter(matchDetail, titles)
        // The binding's root is configured here as the list view itself.
        mViewBinding.root.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val currentLeague = LeaguePermissions.currentLeague
            // onNext runs only after the subscription check lets the tap through. The version is
            // stored before the game id check, so it is kept even when no request follows.
            UserPowersManager.checkNewSubscribeStatus(
                sub = OrgSubscription.SCORE_PANEL,
                uiScope = lifecycleScope,
                orgId = currentLeague?.orgId,
                onNext = {
                    scoringModelType = mAdapter.data[position].scoringModelType
                    val gameId = matchDetail?.gameId ?: return@checkNewSubscribeStatus
                    viewModel.sendIntentEvent(this, ScoreTypeIntent.GetScoringSettingData(gameId))
                }
            )
        }
    }
}
