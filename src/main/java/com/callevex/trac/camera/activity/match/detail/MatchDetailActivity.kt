/*
 * Shows one match's detail screen: a header with both teams, the score and the time, a tabbed
 * pager of match fragments, an AI-analysis switch and a bottom bar whose buttons depend on the
 * current tab, the user's rights and the camera socket connection. Requests go out as Intent2
 * events through viewModel.sendIntentEvent, and each answer comes back as a State handled in
 * onViewModelState. That handler replaces or patches matchDetail, the one shared copy of the match
 * that every other method reads. The GetMatchInfo state rebuilds the title bar, the pager and the
 * buttons, so matchDetail must be set before initViewPager runs. EventBus events trigger
 * refetches, and a timer polls the score every 10 seconds while the screen is resumed and the
 * match has not ended.
 */
package com.callevex.trac.camera.activity.match.detail

import app.fragments.FragmentRefreshPagerAdapter
import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.callevex.common.base.dialog.ActivityCallback
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.intentExtras
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.navigateForResult
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.showToastRes
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.DownloadManager
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.match.detail.MatchDetailViewModel.Intent2
import com.callevex.trac.camera.activity.match.detail.MatchDetailViewModel.State
import com.callevex.trac.camera.activity.match.detail.formation.MatchFormationFragment
import com.callevex.trac.camera.activity.match.detail.info.MatchDetailInfoFragment
import com.callevex.trac.camera.activity.match.detail.score.MatchDetailScoreFragment
import com.callevex.trac.camera.activity.match.detail.video.MatchVideoFragment
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.OrgSubscriptionStatus
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.bean.TempTeamMemberBean
import com.callevex.trac.camera.constant.RoutePath
import com.callevex.trac.camera.databinding.ActivityMatchDetailBinding
import com.callevex.trac.camera.databinding.RightDoubleTitleLayoutBinding
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.KnockoutRankConfirmScoreDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.OpenAiDisplayDialog
import com.callevex.trac.camera.guide.FunctionGuidanceManager
import com.callevex.trac.camera.http.request.EndGameRequest
import com.callevex.trac.camera.http.request.GameListByGameIdListRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.callevex.trac.camera.http.request.OpenAIRequest
import com.callevex.trac.camera.http.request.ServiceInfoRequest
import com.callevex.trac.camera.http.response.GameEndResponse
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.LiveRecordingJumpUtil
import com.callevex.trac.camera.websocket.WebSocketManager
import app.event.CameraConnectedEvent
import app.event.CameraEvent
import app.event.CameraStateEvent
import app.event.CameraInfoUpdateEvent
import app.event.EndGameEvent
import app.event.StartGameEvent
import app.event.MatchListChangeEvent
import app.event.RefreshMatchScoreEvent
import app.event.UpdateVideoBelongPersonEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.callevex.common.utils.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.settings.H5Urls
import app.match.statistic.CloudVideoStatisticFragment
import com.callevex.trac.camera.manager.UserManager
import java.io.File
import java.util.Timer
import java.util.TimerTask

@Route(path = "/match/detail_activity")
class MatchDetailActivity :
    BaseViewModelActivity<ActivityMatchDetailBinding, MatchDetailViewModel, State>() {

    /**
     * Match id read from the "id_key" extra, -1 when absent. Match-info, score-record and
     * AI-member requests use it instead of matchDetail.gameId.
     */
    private val gameId: Long by intentExtras("id_key", -1L)

    /**
     * Filled by initViewPager in step with tabTitles, so index i of each list belongs to the same
     * pager page. Both stay null until the first match info arrives.
     */
    private var fragments: ArrayList<Fragment>? = null
    private var tabTitles: ArrayList<String>? = null
    /**
     * Current match. Each GetMatchInfo state replaces it, while ListGameScore, EndGameSuccess and
     * OpenAiSucceeded patch its fields in place.
     */
    internal var matchDetail: MathDetailBean? = null
    /**
     * End-game response kept from EndGameSuccess until the next GetMatchInfo state, which uses it
     * once to open the video-title screen and then clears it.
     */
    private var endGameBundle: GameEndResponse? = null
    /**
     * onResume skips its fetches while this is true. initData leaves it false in both of its
     * branches: with no bean it is set true and then at once cleared by getMatchInfo.
     */
    private var mFirst = true
    /**
     * Kept by onResume and onPause. It gates the function guidance and the navigation on camera
     * disconnect, so neither happens while the screen is in the background.
     */
    private var isResumed = true
    /**
     * Makes the connect-camera guidance appear at most once per activity instance.
     */
    private var hasShowFunctionGuidance = false
    /**
     * Polling timer. It is replaced on each start because a cancelled java.util.Timer cannot be
     * scheduled again.
     */
    private var mTimer: Timer? = null
    /**
     * Right-side title view added by the last initTitleView call. It is kept so the next call can
     * remove it before adding a fresh one.
     */
    private var headerView: View? = null

    /**
     * Built on first access, so gameSportType is read only at that moment. The chart option (0) is
     * always present, and the second option (1) is added only when gameSportType is 2. Later
     * changes to matchDetail do not rebuild it.
     */
    internal val chooseDataVersionDialog: ChooseSingleTypeDialog by lazy {
        val data = ArrayList<CopyWriteTypeBean>()
        data.add(CopyWriteTypeBean(R.string.match_statistic_chart_version, 0))
        val international = matchDetail?.gameSportType == 2
        if (international) {
            data.add(CopyWriteTypeBean(R.string.match_statistic_internation_version, 1))
        }
        ChooseSingleTypeDialog.newInstance(getString(R.string.match_statistic_export_dialog_title), data, true)
    }

    private val statisticViewModel: MatchDetailViewModel by viewModels()

    override fun initView() {
        // The end button only opens a confirmation. Ending the match goes through
        // showEndGameDialog and then showUpdateScoreDialog.
        mViewBinding.btnEnd.setDebouncedClickListener {
            showEndGameDialog()
        }

        // Both statistic statuses lead to updateFloatExpireView. That method reads both current
        // values, so a change in either one re-evaluates the overlay.
        statisticViewModel.memberStatisticServiceStatusLiveData.observe(this) { orgSubscriptionStatus ->
            onMemberStatisticStatus(orgSubscriptionStatus)
        }
        statisticViewModel.teamStatisticServiceStatusLiveData.observe(this) { orgSubscriptionStatus ->
            onTeamStatisticStatus(orgSubscriptionStatus)
        }
        // An empty listener makes the expiry overlay consume taps, so they do not reach the views
        // beneath it.
        mViewBinding.viewFloatExpire.root.setDebouncedClickListener { }

        // Scroll distances posted by the view model move the collapsing app bar through
        // onScrollToChanged.
        viewModel.scrollToLiveData.observe(this) { scrollDis ->
            onScrollToChanged(scrollDis)
        }

        // For a league game, a user without a current league gets an error toast. Otherwise the
        // scoring settings are requested, and the GetScoringSettingDataSuccess state opens the
        // starting-player screen.
        mViewBinding.tvChooseStarting.setDebouncedClickListener {
            if (isLeagueGame() && !LeaguePermissions.hasCurrentLeague()) {
                showTypedToastResource(
                    R.string.match_detail_choose_starting_player_league_power,
                    CustomToastUtil.Type.ERROR
                )
                return@setDebouncedClickListener
            }
            val gameInfo = matchDetail ?: return@setDebouncedClickListener
            val id = gameInfo.gameId ?: return@setDebouncedClickListener
            viewModel.sendIntentEvent(
                this,
                Intent2.GetScoringSettingData(id)
            )
        }
        mViewBinding.ivAiQuestion.setDebouncedClickListener {
            showAiDescription()
        }
    }

    /**
     * Information-only dialog with a single acknowledge button that dismisses it.
     */
    private fun showAiDescription() {
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.dialog_ai_description_title))
            .setContent(getString(R.string.dialog_ai_description_content))
            .setRightContent(getString(R.string.common_i_know))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
        dialog.setRightCallback {
            dialog.dismissDialog()
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * A bean passed as "match_detail_bean" is fed straight into the same handler that processes
     * server answers, so the screen renders without a request. With no bean, the match is fetched
     * by gameId.
     */
    override fun initData() {
        val matchDetailBean = intent.getParcelableExtra<MathDetailBean>("match_detail_bean")
        matchDetail = matchDetailBean
        mFirst = matchDetail == null
        if (matchDetailBean == null) {
            getMatchInfo()
        } else {
            onViewModelState(State.GetMatchInfo(matchDetailBean))
        }
    }

    /**
     * Clears mFirst so onResume starts fetching. The answer arrives as State.GetMatchInfo, which
     * rebuilds the title, the pager and the buttons, so every EventBus handler that calls this
     * redraws the whole screen.
     */
    fun getMatchInfo() {
        mFirst = false
        viewModel.sendIntentEvent(this, Intent2.GetMatchInfo(MatchInfoRequest(this.gameId)))
    }

    /**
     * Called from onActivityResult with the members picked in the AI member chooser. Each member
     * becomes a TempTeamMemberBean marked isAiSelected = 1. A null list sends a null roster, and a
     * missing match id sends nothing.
     */
    fun postOpenAi(phoneSongTeam: List<MemberBean>?) {
        val gameId = matchDetail?.gameId ?: return
        val firstTeamRosterList = phoneSongTeam?.map {
            TempTeamMemberBean(
                squadNumber = it.uploadPlayersSquadNumber,
                teamUserId = it.teamUserId,
                teamId = it.teamId,
                isAiSelected = 1
            )
        }
        val request = OpenAIRequest(gameId, firstTeamRosterList)
        viewModel.sendIntentEvent(this, Intent2.OpenAiAnalysis(request))
    }

    override fun useEventBus(): Boolean = true

    /**
     * Requests the score of this single match, as a one-element id list. The answer arrives as
     * State.ListGameScore. The polling timer calls it from its own thread.
     */
    private fun fetchMatchScoresList() {
        val gameId = matchDetail?.gameId ?: return
        val gameIdList = arrayListOf(gameId)
        Logger.d("MatchDetailActivity startTimerGetScoreList start request")
        viewModel.sendIntentEvent(
            this,
            Intent2.ListGameScore(
                GameListByGameIdListRequest(gameIdList)
            )
        )
    }

    /**
     * Title and content are each optional and are skipped when null. The expiry case passes a
     * title and button text only. The cancel button and the right button each only dismiss the
     * dialog.
     */
    private fun showAiExpireDialog(
        @StringRes title: Int? = null,
        @StringRes content: Int? = null,
        @StringRes rightText: Int
    ) {
        val builder = NormalDisplayDialog.Builder()
        if (title != null) {
            builder.setTitle(getString(title))
        }
        if (content != null) {
            builder.setContent(getString(content))
        }
        builder.setLeftContent(getString(R.string.common_cancel))
        builder.setRightContent(getString(rightText))
        builder.setCloseIcon(true)
        builder.setGravity(Gravity.CENTER_HORIZONTAL)
        val normalDisplayDialog = builder.builder()
        normalDisplayDialog.setLeftCallback {
            normalDisplayDialog.dismissDialog()
        }
        normalDisplayDialog.setRightCallback {
            normalDisplayDialog.dismissDialog()
        }
        normalDisplayDialog.show(supportFragmentManager)
    }

    /**
     * The left button confirms the end and moves on to score entry, and the right button only
     * dismisses. When the camera socket is not connected and videoIndex is not 0, a blue
     * parenthesised hint asking to connect the device is appended to the message. With videoIndex
     * 0, no hint is added even without a connection.
     */
    private fun showEndGameDialog() {
        val spannableText = SpannableStringBuilder(
            getString(R.string.match_detail_end_game_dialog_content)
        )
        val connect = WebSocketManager.isConnect()
        val isTestJumpGame = matchDetail?.videoIndex == 0
        if (!connect && !isTestJumpGame) {
            val prefixText = "（"
            val suffixText = "）"
            val spannableString = SpannableString("$prefixText${getString(R.string.live_video_end_game_please_connect_device_display)}$suffixText")
            val blueColor = getColorRes(R.color.common_color_388bff)
            spannableString.setSpan(
                ForegroundColorSpan(blueColor),
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            spannableText.append(spannableString)
        }
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.match_detail_end_game_dialog_title))
            .setContent(spannableText)
            .setLeftContent(getString(R.string.live_end_game))
            .setRightContent(getString(R.string.common_think))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
        dialog.setLeftCallback {
            dialog.dismissDialog()
            showUpdateScoreDialog()
        }
        dialog.setRightCallback {
            dialog.dismissDialog()
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Turns the right button into the statistics export button. A click checks the
     * STATISTICS_BASIC subscription of the current league's org. When it is active,
     * ExportChooserAction runs. When it has expired or is missing, the match creator gets the
     * renew or subscribe guide dialog and other users get an error toast.
     */
    private fun showExportStatisticDataBtn() {
        val binding = mViewBinding
        binding.btnRight.setVisible()
        binding.btnRight.setText(R.string.match_detail_export_share_data)
        binding.btnRight.setDebouncedClickListener {
            // Read at click time, so it reflects the matchDetail current when the button is
            // tapped.
            val isMy = matchDetail?.isMyCreate() == true
            UserPowersManager.checkNewSubscribeStatus(
                OrgSubscription.STATISTICS_BASIC,
                lifecycleScope,
                LeaguePermissions.currentLeague?.orgId,
                autoDialog = false,
                onNext = {
                    ExportChooserAction(this)()
                },
                onExpire = {
                    if (isMy) {
                        OrgSubscriptionHelper.showGuideRenewDialog(
                            this,
                            OrgSubscription.STATISTICS_BASIC
                        )
                    } else {
                        showTypedToastResource(
                            R.string.subscribe_basic_statistic_expire,
                            CustomToastUtil.Type.ERROR
                        )
                    }
                },
                onNoSubscribe = {
                    if (isMy) {
                        OrgSubscriptionHelper.showGuideSubscribeDialog(
                            this,
                            OrgSubscription.STATISTICS_BASIC,
                            OrgSubscription.STATISTICS_BASIC.guideTitleRes
                        )
                    } else {
                        showTypedToastResource(
                            R.string.subscribe_basic_statistic_settings,
                            CustomToastUtil.Type.ERROR
                        )
                    }
                }
            )
        }
    }

    /**
     * Confirmation shown before opening AI analysis on a match whose scoringState is not 0. OK
     * continues to the same subscription check that a not-started match reaches directly.
     */
    private fun showOpenAiSureDialog() {
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.dialog_open_ai_sure_title))
            .setContent(getString(R.string.dialog_open_ai_sure_content))
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.common_ok))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
        dialog.setLeftCallback {
            dialog.dismissDialog()
        }
        dialog.setRightCallback {
            dialog.dismissDialog()
            fetchServiceInfo()
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Shows the guidance only if it has not been shown yet, the screen is resumed, no camera is
     * connected, the right button is visible and the tab layout has more than two children. It is
     * anchored on the tab layout's third child, which is the score tab in the order initViewPager
     * uses.
     */
    fun showFunctionGuidance() {
        if (!hasShowFunctionGuidance && isResumed
            && !WebSocketManager.isConnect()
            && mViewBinding.btnRight.isVisible()
            && mViewBinding.tabLayout.childCount > 2
        ) {
            hasShowFunctionGuidance = true
            val rightButton = mViewBinding.btnRight
            val endButton = mViewBinding.btnEnd
            val isEndGameVisible = endButton.isVisible()
            val tabView = mViewBinding.tabLayout.getChildAt(2)
            FunctionGuidanceManager.showConnectCameraUploadVideoBtnGuide(
                this,
                rightButton,
                isEndGameVisible,
                tabView
            )
        }
    }

    /**
     * Redraws both score texts and the choose-starting button from the given bean. Missing scores
     * count as 0.
     */
    fun updateScoreViews(mathDetailBean: MathDetailBean) {
        val gameSportType = mathDetailBean.gameSportType
        val scoringState = mathDetailBean.scoringState
        // A match that has not started shows "-" on both sides, whatever its sport type.
        if (scoringState == 0) {
            mViewBinding.tvHomeScore.setText("-")
            mViewBinding.tvGuestScore.setText("-")
        } else if (gameSportType == 1) {
            val homeOvertimeScore = mathDetailBean.homeOvertimeScore ?: 0
            val awayOvertimeScore = mathDetailBean.awayOvertimeScore ?: 0
            // For sport type 1 the shootout scores, when shown, sit on the outer side of each
            // score. Example: home 2 with overtime 4 and away 2 with overtime 3 gives "(4)2" and
            // "2(3)".
            val homeShowPenaltyShootOutScore = MathDetailBean.isShowPenaltyShootOutScore(
                mathDetailBean.gameSportType,
                mathDetailBean.scoringModelType,
                mathDetailBean.quarter,
                homeOvertimeScore,
                awayOvertimeScore
            )

            val homeScoreText = StringBuffer()
            if (homeShowPenaltyShootOutScore) {
                homeScoreText.append("($homeOvertimeScore)")
            }
            homeScoreText.append((mathDetailBean.homeScore ?: 0).toString())
            mViewBinding.tvHomeScore.setText(homeScoreText)

            val guestScoreText = StringBuffer()
            guestScoreText.append((mathDetailBean.awayScore ?: 0).toString())
            if (homeShowPenaltyShootOutScore) {
                guestScoreText.append("($awayOvertimeScore)")
            }
            mViewBinding.tvGuestScore.setText(guestScoreText)
        } else {
            mViewBinding.tvHomeScore.setText((mathDetailBean.homeScore ?: 0).toString())
            mViewBinding.tvGuestScore.setText((mathDetailBean.awayScore ?: 0).toString())
        }
        // The starting-player picker is offered only for sport type 2 before scoring has started.
        // Every other case hides it.
        val needShowChooseStartingBtn =
            gameSportType == 2
                    && mathDetailBean.scoringState == 0
        mViewBinding.tvChooseStarting.setVisibleIf(needShowChooseStartingBtn)
    }

    /**
     * onResume fetches at once only while this is false. Polling fetches immediately anyway,
     * because the timer's first run has no delay.
     */
    var scoreListLoaded = true

    /**
     * Builds the pre-game setup from the current match and opens the score-confirmation dialog.
     * The winner and loser ids and their scores go into an EndGameRequest, with the scores in the
     * overtime fields. The dialog is the event owner, and success comes back as
     * State.EndGameSuccess.
     */
    private fun showUpdateScoreDialog() {
        val pregameSetUpTeamBean = buildPregameSetUpTeam()
        val rankDialog = KnockoutRankConfirmScoreDialog.newInstance(pregameSetUpTeamBean)
        rankDialog.scoreListener = { winTeamId, failTeamId, winTeamScore, failTeamScore ->
            val request = EndGameRequest(
                matchDetail?.gameId,
                winTeamId,
                failTeamId,
                homeOvertimeScore = winTeamScore,
                awayOvertimeScore = failTeamScore
            )
            viewModel.sendIntentEvent(rankDialog, Intent2.EndGame(request))
        }
        rankDialog.showDialog(supportFragmentManager)
    }

    override fun isTitleBarEnabled(): Boolean = true

    /**
     * Requests the score record list and the record type list for gameId. This activity's
     * onViewModelState handles neither answer; both fall to its else branch.
     */
    private fun fetchDataBase() {
        viewModel.sendIntentEvent(this, Intent2.GetMatchScoreRecordList(MatchInfoRequest(this.gameId)))
        viewModel.sendIntentEvent(this, Intent2.GetMatchScoreRecordTypeList(MatchInfoRequest(this.gameId)))
    }

    /**
     * Asks for the AI service subscription. The answer is branched in the GetAiSubscribeInfo
     * state.
     */
    private fun fetchServiceInfo() {
        val request = ServiceInfoRequest(1)
        viewModel.sendIntentEvent(this, Intent2.GetAiSubscribeInfo(request))
    }

    /**
     * Recomputes the bottom bar from the match, the user's rights, the current pager page and the
     * camera connection. It does nothing until both matchDetail and the pager exist.
     */
    private fun updateBottomBtnState() {
        val matchDetail = matchDetail ?: return
        val frags = fragments ?: return
        val binding = mViewBinding
        val scoringState = matchDetail.scoringState
        // The page is identified by the simple class name of the fragment at the current pager
        // index.
        val curFragment = frags[binding.viewPager.currentItem]
        val curFragmentName = curFragment.javaClass.simpleName
        val isMyMatch = matchDetail.isMyCreate()
        val isLeagueReport = LeaguePermissions.hasCurrentLeague()
        // The creator of the match, or any user with a current league, gets the end button and the
        // device actions. Scoring state 2 means the match has ended.
        val needShowBtn = isMyMatch || isLeagueReport
        val hasEnd = scoringState == 2
        // Without those rights the end button is hidden, and the right button appears only as the
        // statistics export button.
        if (!needShowBtn) {
            binding.btnEnd.setGone()
            if (curFragmentName == CloudVideoStatisticFragment::class.java.simpleName) {
                showExportStatisticDataBtn()
            } else {
                binding.btnRight.setGone()
            }
        } else {
            // The end button is shown only while the match has not ended.
            binding.btnEnd.setVisibleIf(!hasEnd)
            // On the video page of an ended match, the upload button appears only without a camera
            // connection. On a running match the button always shows: "record upload" when
            // connected, "connect" otherwise.
            if (curFragmentName == MatchVideoFragment::class.java.simpleName) {
                val connect = WebSocketManager.isConnect()
                if (hasEnd) {
                    binding.btnRight.setVisibleIf(!connect)
                    binding.btnRight.setText(R.string.match_detail_video_upload_video)
                } else {
                    binding.btnRight.setVisible()
                    if (connect) {
                        binding.btnRight.setText(R.string.match_detail_record_upload_video)
                    } else {
                        binding.btnRight.setText(R.string.match_detail_video_connect)
                    }
                }
                showFunctionGuidance()
                // A click requires an active DEVICE_MANAGE subscription. With a camera connected
                // it runs BottomButtonClickAction, and otherwise it opens the camera-connect
                // screen for this game id. Expired or missing subscriptions get the creator's
                // guide dialog or an error toast.
                binding.btnRight.setDebouncedClickListener {
                    val isMy = this.matchDetail?.isMyCreate() == true
                    UserPowersManager.checkNewSubscribeStatus(
                        OrgSubscription.DEVICE_MANAGE,
                        lifecycleScope,
                        LeaguePermissions.currentLeague?.orgId,
                        autoDialog = false,
                        onNext = {
                            if (WebSocketManager.isConnect()) return@checkNewSubscribeStatus BottomButtonClickAction(this)()
                            val matchGameId = this.matchDetail?.gameId ?: return@checkNewSubscribeStatus
                            navigateTo(
                                RoutePath.PATH_CAMERA_CONNECT_CAMERA_ACTIVITY,
                                RoutePath.BUNDLE_KEY_WEBSOCKET_GAME_ID,
                                matchGameId
                            )
                        },
                        onExpire = {
                            if (isMy) {
                                OrgSubscriptionHelper.showGuideRenewDialog(
                                    this,
                                    OrgSubscription.DEVICE_MANAGE
                                )
                            } else {
                                showTypedToastResource(
                                    R.string.subscribe_device_manage_expire,
                                    CustomToastUtil.Type.ERROR
                                )
                            }
                        },
                        onNoSubscribe = {
                            if (isMy) {
                                OrgSubscriptionHelper.showGuideSubscribeDialog(
                                    this,
                                    OrgSubscription.DEVICE_MANAGE,
                                    OrgSubscription.DEVICE_MANAGE.guideTitleRes
                                )
                            } else {
                                showTypedToastResource(
                                    R.string.subscribe_device_manage_settings,
                                    CustomToastUtil.Type.ERROR
                                )
                            }
                        }
                    )
                }
            } else if (curFragmentName == CloudVideoStatisticFragment::class.java.simpleName) {
                showExportStatisticDataBtn()
            } else if (curFragmentName == MatchDetailScoreFragment::class.java.simpleName ||
                curFragmentName == MatchFormationFragment::class.java.simpleName ||
                curFragmentName == MatchDetailInfoFragment::class.java.simpleName
            ) {
                binding.btnRight.setGone()
            }
        }
        val buttonBar = binding.llButtonRoot
        val endButton = binding.btnEnd
        val rightButton = binding.btnRight
        // The bar hides when both buttons are hidden. The scroll view's bottom padding is dp90
        // while the bar shows and 0 otherwise, so content never ends up under it.
        buttonBar.setVisibleIf(endButton.isVisible() || rightButton.isVisible())
        val btnRightHeight =
            if (binding.llButtonRoot.isVisible()) getDimensionOffset(R.dimen.dp90) else 0
        mViewBinding.scrollView.setPadding(0, 0, 0, btnRightHeight)
    }

    /**
     * The expiry overlay shows only when the member or team statistics status is EXPIRED and the
     * current tab's title equals the data tab string. The tab is matched by its title, not its
     * index.
     */
    private fun updateFloatExpireView() {
        val binding = mViewBinding
        val viewFloatExpire = binding.viewFloatExpire.root
        val isOpenExpired =
            statisticViewModel.memberStatisticServiceStatusLiveData.value == OrgSubscriptionStatus.EXPIRED ||
                    statisticViewModel.teamStatisticServiceStatusLiveData.value == OrgSubscriptionStatus.EXPIRED
        val curTabText = tabTitles?.getOrNull(binding.viewPager.currentItem)
        val isTargetFragment = curTabText == getString(R.string.match_detail_tab_data)
        viewFloatExpire.visibility = if (isOpenExpired && isTargetFragment) View.VISIBLE else View.GONE
    }

    /**
     * Status value unused; the overlay is recomputed from both LiveData values.
     */
    private fun onMemberStatisticStatus(orgSubscriptionStatus: OrgSubscriptionStatus?) {
        updateFloatExpireView()
    }

    /**
     * Same as for member status: only triggers the combined recomputation.
     */
    private fun onTeamStatisticStatus(orgSubscriptionStatus: OrgSubscriptionStatus?) {
        updateFloatExpireView()
    }

    /**
     * Moves the app bar as if the pager had nested-scrolled by scrollDis, passing type 1
     * (non-touch) to the AppBarLayout behavior. A positive distance collapses the bar and a
     * negative one expands it. The consumed array is discarded, and a null distance does nothing.
     */
    private fun onScrollToChanged(scrollDis: Int?) {
        if (scrollDis == null) return
        val binding = mViewBinding
        val params = binding.appBarLayout.layoutParams
        val behavior = (params as CoordinatorLayout.LayoutParams).behavior
        behavior?.onNestedPreScroll(
            binding.coordinatorLayout,
            binding.appBarLayout,
            binding.viewPager,
            0,
            scrollDis,
            intArrayOf(0, 0),
            1,
        )
    }

    override fun onResume() {
        super.onResume()
        // Set before the guidance check, because showFunctionGuidance refuses while the screen is
        // not resumed.
        isResumed = true
        showFunctionGuidance()
        // The record lists are refreshed on every resume once the match is known. An ended match
        // (scoringState 2) skips polling.
        if (mFirst) return
        fetchDataBase()

        if (matchDetail?.scoringState == 2) {
            return
        }
        if (!scoreListLoaded) {
            fetchMatchScoresList()
            scoreListLoaded = false
        }
        // Restarts polling. Its first fetch runs immediately, then one follows every 10 seconds.
        startTimerGetScoreList()
    }

    override fun onPause() {
        // Stops polling so no score requests run while the screen is in the background.
        super.onPause()
        isResumed = false
        stopTimerGetScoreList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        if (event == CameraInfoUpdateEvent) {
            updateBottomBtnState()
        } else if (event is CameraConnectedEvent) {
            updateBottomBtnState()
        } else if (event is CameraStateEvent) {
            dismissLoading()
            if (isResumed) {
                if (!event.isConnected) {
                    LiveRecordingJumpUtil.currentSetUpBean?.run {
                        navigateTo(
                            "/camera/set_video_title_activity",
                            "live_pregame_setup_info",
                            this,
                            "bool_key",
                            false,
                            "id_key",
                            event.cameraId
                        )
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEndGameEvent(event: EndGameEvent) {
        getMatchInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateVideoBelongPersonEvent(event: UpdateVideoBelongPersonEvent) {
        getMatchInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMatchScore(event: RefreshMatchScoreEvent) {
        fetchDataBase()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchListChangeEvent(event: MatchListChangeEvent) {
        if (event.isDelete) {
            finish()
        } else {
            getMatchInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStartEvent(event: StartGameEvent) {
        getMatchInfo()
    }

    /**
     * The answer, GetAIChooseMemberDataSuccess, opens the member chooser for result code 100.
     */
    private fun fetchOpenAiStatus() {
        viewModel.sendIntentEvent(this, Intent2.GetAIChooseMemberData(gameId))
    }

    /**
     * Rebuilds the title bar's right-side view from the current match on each call.
     */
    private fun initTitleView() {
        val title = getTitleView() ?: return
        val editView = RightDoubleTitleLayoutBinding.inflate(layoutInflater)
        val isHome = matchDetail?.isMyCreate() ?: false
        val powersManager = UserPowersManager
        // Editing is allowed for the creator with match-modify power, or for any user whose
        // current league can modify matches.
        var canEditMatch = isHome && powersManager.canModifyMatch()
        // 检查联赛权限
        val leaguePermissionsManager = LeaguePermissions
        if (leaguePermissionsManager.hasCurrentLeague() && leaguePermissionsManager.canModifyMatch()) {
            canEditMatch = true
        }
        if (canEditMatch) {
            editView.ivEdit.setVisible()
            // League games first pass the REPORT_LEAGUE subscription check. Other games open the
            // create-match screen with the current bean for editing.
            editView.ivEdit.setDebouncedClickListener {
                if (matchDetail != null) {
                    if (isLeagueGame()) {
                        checkSubscribeStatusInReportMatch()
                    } else {
                        navigateTo(
                            "/match/create_match_activity",
                            "match_detail_bean",
                            matchDetail
                        )
                    }
                }
            }
        }
        editView.ivDescription.setDebouncedClickListener {
            navigateTo(
                "/user/app_user_description_activity",
                "loadUrl",
                H5Urls.getSpecificationUrl()
            )
        }
        // Tactics show for a non-league match only when its team is the user's current team. For a
        // league match, they show only when the user has no current league.
        val showTactics = if (!isLeagueGame()) {
            matchDetail?.teamId == UserManager.getCurrentTeam()?.teamId
        } else {
            !LeaguePermissions.hasCurrentLeague()
        }
        editView.tvTactics.setVisibility(if (showTactics) View.VISIBLE else View.GONE)
        editView.tvTactics.setDebouncedClickListener {
            navigateTo(
                "/tactics/list"
            )
        }
        val rightDoubleView = editView.root
        // Removes the previous right view so repeated calls do not stack copies. The new one is
        // stored for the next call.
        if (headerView != null) {
            getTitleView()?.run { removeView(headerView) }
        }
        title.addRightView(rightDoubleView)
        headerView = rightDoubleView
        // Scoring states 0, 1 and 2 map to not started, in progress and ended. Any other value
        // leaves the title text unchanged.
        val stringRes = when (matchDetail?.scoringState) {
            0 -> R.string.match_detail_match_no_start
            1 -> R.string.match_detail_match_starting
            2 -> R.string.match_detail_match_end
            else -> null
        }
        stringRes?.let {
            title.setTitleRes(
                it,
                isLeftJustifying = true
            )
        }
    }

    fun checkSubscribeStatusInReportMatch() {
        // Checks REPORT_LEAGUE for the match's own org. When it is active, the league match editor
        // opens. When it has expired or is missing, a user whose current organization is not the
        // match's org gets an error toast, and one whose org matches gets the renew or subscribe
        // guide dialog.
        UserPowersManager.checkNewSubscribeStatus(
            OrgSubscription.REPORT_LEAGUE,
            orgId = matchDetail?.orgId,
            autoDialog = false,
            onNext = {
                navigateTo("/league/create_match_activity", "match_detail_bean", matchDetail)
            },
            onExpire = {
                if (matchDetail?.orgId != UserManager.getCurrentOrganize()?.orgId) {
                    showTypedToastResource(
                        R.string.league_report_power_expire_create_match,
                        CustomToastUtil.Type.ERROR
                    )
                } else {
                    OrgSubscriptionHelper.showGuideRenewDialog(
                        this,
                        OrgSubscription.REPORT_LEAGUE
                    )
                }
            },
            onNoSubscribe = {
                if (matchDetail?.orgId != UserManager.getCurrentOrganize()?.orgId) {
                    showTypedToastResource(
                        R.string.league_report_power_miss_create_match,
                        CustomToastUtil.Type.ERROR
                    )
                } else {
                    OrgSubscriptionHelper.showGuideSubscribeDialog(
                        this,
                        OrgSubscription.REPORT_LEAGUE,
                        OrgSubscription.REPORT_LEAGUE.guideTitleRes
                    )
                }
            }
        )
    }

    /**
     * Rebuilt on every GetMatchInfo state. Pages go video, data, score, formation (sport type 1
     * only), info, so there are 5 tabs for sport type 1 and 4 otherwise. Every page except info
     * gets matchDetail, which must be non-null here.
     */
    private fun initViewPager() {
        fragments = arrayListOf()
        tabTitles = arrayListOf()
        val binding = mViewBinding
        fragments?.add(
            RouteNavigator.getFragment(
                "/match/detail_video_fragment",
                "match_detail_bean",
                matchDetail!!
            )
        )
        tabTitles?.add(getString(R.string.match_detail_tab_video))

        fragments?.add(
            RouteNavigator.getFragment(
                "/match/detail_data_fragment",
                "match_detail_bean",
                matchDetail!!
            )
        )
        tabTitles?.add(getString(R.string.match_detail_tab_data))

        fragments?.add(
            RouteNavigator.getFragment(
                "/match/detail_score_fragment",
                "match_detail_bean",
                matchDetail!!
            )
        )
        tabTitles?.add(getString(R.string.match_detail_tab_score))

        if (matchDetail?.gameSportType == 1) {
            fragments?.add(
                RouteNavigator.getFragment(
                    "/match/detail_formation_fragment",
                    "match_detail_bean",
                    matchDetail!!
                )
            )
            tabTitles?.add(getString(R.string.football_formation))
        }

        fragments?.add(
            RouteNavigator.getFragment(
                "/match/detail_info_fragment",
            )
        )
        tabTitles?.add(getString(R.string.match_detail_tab_info))

        binding.viewPager.setAdapter(FragmentRefreshPagerAdapter(supportFragmentManager, fragments!!))
        binding.tabLayout.removeAllViewsInLayout()
        // One centred TextView tab per title, with dp10 side padding, in the same order as the
        // fragments.
        tabTitles?.forEach {
            binding.tabLayout.addView(
                TextView(this).apply {
                    gravity = Gravity.CENTER
                    text = it
                    setPadding(getDimensionOffset(R.dimen.dp10), 0, getDimensionOffset(R.dimen.dp10), 0)
                }
            )
        }
        binding.tabLayout.setupViewPager(
            ViewPager1Delegate(
                binding.viewPager,
                binding.tabLayout
            )
        )
        binding.tabLayout.setCurrentItem(0)
        // A limit of 4 keeps every other page alive. With 5 pages, all stay in memory while any
        // one is shown.
        binding.viewPager.setOffscreenPageLimit(4)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // Switching pages re-evaluates the bottom bar and the expiry overlay, which both
            // depend on the current page.
            override fun onPageSelected(position: Int) {
                updateBottomBtnState()
                updateFloatExpireView()
            }

        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 matches the AI member chooser started from the GetAIChooseMemberDataSuccess
        // state. The picked members come back as "list_key".
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val phoneVisitorsTeam = data?.getParcelableArrayListExtra<MemberBean>("list_key")
            postOpenAi(phoneVisitorsTeam)
        }
    }


    /**
     * Single entry point for view-model answers. States not listed below are ignored.
     */
    override fun onViewModelState(state: State) {
        when (state) {
            is State.GetMatchInfo -> {
                val mathDetailBean = state.infoBean
                // A null match leaves the screen as it was.
                if (mathDetailBean != null) {
                    matchDetail = mathDetailBean
                    // Set only after an end-game success. Opening the video-title screen here uses
                    // the freshly loaded match, and clearing the bundle makes it happen once.
                    endGameBundle?.let { bundle ->
                        val pregameSetUpTeamBean = buildPregameSetUpTeam()
                        if (pregameSetUpTeamBean != null) {
                            navigateTo(
                                "/camera/set_video_title_activity",
                                "live_pregame_setup_info",
                                pregameSetUpTeamBean,
                                "bool_key",
                                true,
                                "info_key",
                                bundle
                            )
                        }
                        endGameBundle = null
                    }
                    // Published before the title and pager are rebuilt.
                    viewModel.detailLiveData.setValue(matchDetail)
                    initTitleView()
                    initViewPager()
                    updateBottomBtnState()
                    mViewBinding.ivHomeTeamAvatar.loadAvatar(
                        mathDetailBean.homeTeamAvatarUrl ?: "",
                        R.drawable.vector_default_avatar
                    )
                    mViewBinding.tvHomeTeamName.setText(mathDetailBean.homeTeamName)
                    mViewBinding.tvHomeOrgName.setText(mathDetailBean.homeOrgName)
                    updateScoreViews(mathDetailBean)
                    mViewBinding.tvTime.setText(
                        DateUtil.formatDate(mathDetailBean.gameTime ?: 0L)
                    )
                    mViewBinding.ivGuestTeamAvatar.loadAvatar(
                        mathDetailBean.awayTeamAvatarUrl ?: "",
                        R.drawable.vector_default_avatar
                    )
                    mViewBinding.tvGuestTeamName.setText(mathDetailBean.awayTeamName)
                    mViewBinding.tvGuestOrgName.setText(mathDetailBean.awayOrgName)
                    updateAiAnalysisSwitchState()
                }
            }

            is State.EndGameSuccess -> {
                // Marks the match ended locally and keeps the response. The posted event returns
                // to onEndGameEvent, and its refetch consumes the response.
                matchDetail?.scoringState = 2
                endGameBundle = state.info
                EventBus.getDefault().post(EndGameEvent)
            }

            is State.GetAiSubscribeInfo -> {
                // Four outcomes: no subscription, expired, unlimited use (remainingCount null) or
                // limited use. Where a current league exists but isCurrentLeagueOrg is false, the
                // no-subscription and expired cases toast instead of showing dialogs.
                val bean = state.serverInfoBean
                if (bean == null) {
                    //显示购买弹框
                    if (!LeaguePermissions.isCurrentLeagueOrg() && LeaguePermissions.hasCurrentLeague()) {
                        showToastRes(R.string.league_report_no_open_ai_server)
                    } else {
                        showAiExpireDialog(
                            R.string.match_detail_ai_dialog_no_subscribe_title,
                            R.string.match_detail_ai_dialog_no_subscribe_content,
                            R.string.match_detail_ai_dialog_no_subscribe_go_upgrade
                        )
                    }
                } else {
                    if (bean.expired == true) {
                        //显示过期弹框
                        if (!LeaguePermissions.isCurrentLeagueOrg() && LeaguePermissions.hasCurrentLeague()) {
                            showToastRes(R.string.league_report_ai_is_expired)
                        } else {
                            showAiExpireDialog(
                                R.string.match_detail_ai_dialog_expire_content,
                                rightText = R.string.match_detail_ai_dialog_expire_renew
                            )
                        }
                    } else {
                        if (bean.remainingCount == null) {
                            //显示选择球员
                            fetchOpenAiStatus()
                        } else {
                            //显示次数弹框
                            val remainingCount = bean.remainingCount ?: 0
                            // In that league case, zero or fewer remaining uses toast. Otherwise
                            // the count dialog opens and its open callback proceeds to member
                            // selection.
                            if (!LeaguePermissions.isCurrentLeagueOrg() && LeaguePermissions.hasCurrentLeague() && remainingCount <= 0) {
                                showToastRes(R.string.league_report_ai_completed_use)
                            } else {
                                val openAiDisplayDialog = OpenAiDisplayDialog.newInstance(bean)
                                openAiDisplayDialog.openCallback = {
                                    //选择球员
                                    fetchOpenAiStatus()
                                }
                                openAiDisplayDialog.show(supportFragmentManager)
                            }
                        }
                    }
                }
            }


            is State.OpenAiSucceeded -> {
                showToastResource(
                    R.string.match_detail_ai_analysis_server_opened,
                    CustomToastUtil.Type.SUCCEED
                )
                // Patches the local copy before publishing it. isOpenAi 1 switches the AI row to
                // its opened state.
                this.matchDetail?.isOpenAi = 1
                this.matchDetail?.scoringModelType = 4
                viewModel.detailLiveData.setValue(matchDetail)
                updateAiAnalysisSwitchState()
                EventBus.getDefault().post(MatchListChangeEvent(false))
            }

            is State.GetScoringSettingDataSuccess -> {
                // Stamps the match id onto the settings. The choose-member screen opens when
                // LiveRecordingJumpUtil reports the team pre-selection limit as reached, and the
                // substitution screen opens otherwise, both in choose-starting mode.
                val gameInfo = matchDetail ?: return
                val id = gameInfo.gameId ?: return
                val result = state.response ?: return
                result.gameId = id
                navigateTo(
                    if (LiveRecordingJumpUtil.isTeamPreSelectLimitReached(
                            result
                        )
                    ) "/member/choose_member" else "/camera/live_match_substitution_activity",
                    "live_record_substitution_info",
                    result,
                    "is_choose_starting",
                    true
                )
            }

            is State.GetAIChooseMemberDataSuccess -> {
                // Only the game id is passed on. The chooser's result returns through
                // onActivityResult with request code 100.
                val id = this.matchDetail?.gameId ?: return
                val result = state.response ?: return
                result.gameId = id
                navigateForResult(
                    "/member/ai_choose_member",
                    100,
                    "long_key",
                    result.gameId
                )
            }

            is State.ListGameScore -> {
                // Polling answer. It copies the seven score and state fields into matchDetail in
                // place, then redraws the score, the status title and the bottom bar without
                // rebuilding the pager. A null answer changes nothing.
                val gameTimeBean = state.gameTimeBean
                if (gameTimeBean != null) {
                    this.matchDetail?.homeScore = gameTimeBean.homeScore
                    this.matchDetail?.awayScore = gameTimeBean.awayScore
                    this.matchDetail?.homeOvertimeScore = gameTimeBean.homeOvertimeScore
                    this.matchDetail?.awayOvertimeScore = gameTimeBean.awayOvertimeScore
                    this.matchDetail?.scoringState = gameTimeBean.scoringState
                    this.matchDetail?.quarter = gameTimeBean.quarter
                    this.matchDetail?.scoringModelType = gameTimeBean.scoringModelType
                    matchDetail?.let { updateScoreViews(it) }
                    initTitleView()
                    updateBottomBtnState()
                }
            }

            else -> {}
        }
    }

    private fun isLeagueGame(): Boolean {
        // A match is a league game only when leagueGameType is 1.
        return matchDetail?.leagueGameType == 1
    }

    /**
     * isOpenAi 0 shows the AI row with an open button, 1 shows it with the opened label, and null
     * or any other value hides the whole row.
     */
    private fun updateAiAnalysisSwitchState() {
        val openAi = matchDetail?.isOpenAi
        val binding = mViewBinding
        when (openAi) {
            0 -> {
                binding.llAiRoot.setVisible()
                binding.tvAiOpenState.setGone()
                binding.tvOpenAi.setVisible()
                binding.tvOpenAi.setDebouncedClickListener {
                    if (isLeagueGame() && !LeaguePermissions.hasCurrentLeague()) {
                        showTypedToastResource(
                            R.string.league_report_ai_no_permission,
                            CustomToastUtil.Type.ERROR
                        )
                        return@setDebouncedClickListener
                    }
                    // A match that has not started yet (scoringState 0) goes straight to the
                    // subscription check. Otherwise the confirmation dialog comes first.
                    val isShootScoring =
                        (matchDetail?.scoringState == 0)
                    if (isShootScoring) {
                        fetchServiceInfo()
                    } else {
                        showOpenAiSureDialog()
                    }
                }
            }

            1 -> {
                binding.llAiRoot.setVisible()
                binding.tvAiOpenState.setVisible()
                binding.tvOpenAi.setGone()
            }

            else -> {
                binding.llAiRoot.setGone()
            }
        }
    }

    private fun startTimerGetScoreList() {
        // Cancels any running timer first, so repeated resumes never leave two pollers running.
        stopTimerGetScoreList()
        mTimer = Timer().apply {
            // Runs on the Timer's own thread: first run at once, then every 10 * 1000 ms = 10
            // seconds.
            schedule(object : TimerTask() {
                override fun run() {
                    Logger.d("MatchDetailActivity startTimerGetScoreList")
                    fetchMatchScoresList()
                }
            }, 0L, 10 * 1000L)
        }
    }

    private fun stopTimerGetScoreList() {
        // A cancelled Timer cannot be rescheduled, so the next start creates a new one.
        mTimer?.cancel()
        Logger.d("MatchDetailActivity startTimerGetScoreList cancel")
    }

    /**
     * Copies matchDetail into the setup bean by a JSON round trip, so only fields with matching
     * JSON names carry over. isRecordScoring is forced to false. Returns null when there is no
     * match or the conversion yields null.
     */
    private fun buildPregameSetUpTeam(): PregameSetUpTeamBean? {
        return this.matchDetail?.let {
            val string = JsonUtils.toJson(it)
            val bean = JsonUtils.fromJson(string, PregameSetUpTeamBean::class.java)
            bean?.isRecordScoring = false
            bean
        }
    }

    /**
     * Shares the match's score sheet PDF, working on the IO dispatcher. A cached file is shared at
     * once, and a ready sheet (scoreSheetState 1 with a URL) is downloaded and then shared.
     * Otherwise the sheet is generated through the view model and the loading indicator is
     * dismissed.
     */
    internal fun checkPdfFileState() {
        showLoading(true)
        val mathDetailBean = matchDetail ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            val downloadDir = cacheDir.absolutePath + "/app_download"
            // Example: home "Lions", away "Tigers", id 42 gives
            // cacheDir/app_download/Lions_Tigers_42.pdf.
            val pdfFileName =
                "${mathDetailBean.homeTeamName}_${mathDetailBean.awayTeamName}_${mathDetailBean.gameId}.pdf"
            val pdfFilePath = "$downloadDir/$pdfFileName"
            val file = File(pdfFilePath)
            // Shares through a FileProvider content URI whose authority is the package name plus
            // ".fileProvider". The read grant flag lets the receiving app open the file.
            val showShareDialogCallback: (String) -> Unit = { path ->
                val pdfUri = FileProvider.getUriForFile(
                    this@MatchDetailActivity,
                    "${applicationInfo.packageName}.fileProvider",
                    File(path)
                )
                startActivity(
                    Intent(
                        Intent.ACTION_SEND
                    ).apply {
                        type = "application/pdf"
                        putExtra(Intent.EXTRA_STREAM, pdfUri)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                )
            }
            if (file.exists()) {
                withContext(Dispatchers.Main) {
                    dismissLoading()
                }
                showShareDialogCallback.invoke(file.absolutePath)
            } else {
                if (mathDetailBean.scoreSheetState == 1 && !TextUtils.isEmpty(
                        mathDetailBean.scoreSheetUrl
                    )
                ) {
                    // PdfExportCallback receives the share callback, and the file name matches the
                    // cached path checked above, so a later call finds it.
                    DownloadManager.getInstance()?.download(
                        application,
                        mathDetailBean.scoreSheetUrl!!,
                        downloadDir,
                        pdfFileName,
                        false,
                        PdfExportCallback(showShareDialogCallback)
                    )
                } else {
                    // No usable sheet yet, so generation is requested by game id.
                    matchDetail?.gameId?.let {
                        viewModel.sendIntentEvent(this@MatchDetailActivity, Intent2.GenerateScoreSheet(it))
                    }
                    withContext(Dispatchers.Main) {
                        dismissLoading()
                    }
                }
            }
        }
    }

    companion object
}
