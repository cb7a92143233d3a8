/*
 * Shows one training session: the bean comes from the intent, or is fetched by idKey through the
 * view model, and is then drawn into a title bar, a header, a tab pager, the bottom buttons and an
 * AI row. Every server reply arrives through onViewModelState, which writes it into the shared
 * matchDetailBean and redraws the views that depend on it. EventBus events trigger the same
 * re-fetch, and this activity also receives the events it posts itself. While the activity is
 * resumed and the session has not ended, a Timer polls the scores every 10 seconds. The detail
 * reply must arrive before the pager and the buttons exist, because updateBottomBtnState does
 * nothing until fragments is set.
 */
package com.callevex.trac.camera.activity.train.detail

import app.fragments.FragmentRefreshPagerAdapter
import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.settings.H5Urls
import app.event.CameraConnectedEvent
import app.event.CameraEvent
import app.event.CameraStateEvent
import app.event.CameraInfoUpdateEvent
import app.event.EndGameEvent
import app.event.StartGameEvent
import app.event.MatchListChangeEvent
import app.event.RefreshMatchScoreEvent
import app.event.TrainListChangeEvent
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.utils.Logger
import app.match.statistic.CloudVideoStatisticFragment
import app.tabs.ViewPagerTabLinker
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.intentExtras
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.navigateForResult
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import androidx.core.view.isVisible
import com.callevex.common.extension.showToastRes
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.match.detail.MatchDetailViewModel
import com.callevex.trac.camera.activity.match.detail.info.MatchDetailInfoFragment
import com.callevex.trac.camera.activity.match.detail.score.MatchDetailScoreFragment
import com.callevex.trac.camera.activity.match.detail.statistic.fragment.MatchStatisticFragment
import com.callevex.trac.camera.activity.match.detail.video.MatchVideoFragment
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.OrgSubscriptionStatus
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.bean.TempTeamMemberBean
import com.callevex.trac.camera.databinding.ActivityTrainDetailBinding
import com.callevex.trac.camera.databinding.RightDoubleTitleLayoutBinding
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
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.LiveRecordingJumpUtil
import com.callevex.trac.camera.websocket.WebSocketManager
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Routed screen that reads "id_key" and, optionally, a ready "match_detail_bean" from its intent
 * extras.
 */
@Route(path = "/train/train_detail_activity")
class TrainDetailActivity : BaseViewModelActivity<ActivityTrainDetailBinding, MatchDetailViewModel, MatchDetailViewModel.State>() {
    override fun isTitleBarEnabled(): Boolean = true

    /**
     * Falls back to -1 when the extra is missing; the detail, score-record and AI-member requests
     * are all keyed by this id.
     */
    private val idKey: Long by intentExtras("id_key",-1L)

    /**
     * Parallel to tabTitles: index i of tabTitles labels page i here. Both lists stay null until
     * the first GetMatchInfo and are rebuilt on every later one.
     */
    private var fragments: ArrayList<Fragment>? = null
    private var tabTitles: ArrayList<String>? = null

    /**
     * requestMatchDetail clears this, so it stays true only until the first detail request has
     * been sent; while it is true, onResume stops after the guidance check.
     */
    private var needFetch = true
    /**
     * Set in onResume and cleared in onPause. It gates the guidance popup and the navigation
     * triggered by camera-state events.
     */
    private var isResumed = true
    /**
     * Keeps the connect-camera guide to at most one showing per activity instance.
     */
    private var guidanceShown = false
    private var scoreTimer: Timer? = null
    /**
     * Read in onResume to decide whether to ask for scores once before the timer starts.
     */
    private var scoreRequestPending = true
    /**
     * Set by EndGameSuccess and consumed by the next GetMatchInfo. For trainingType 3 it is passed
     * on to the video-title screen, and it is cleared in every case.
     */
    private var pendingGameEndResponse: GameEndResponse? = null
    /**
     * Central state, changed in place by the EndGameSuccess, OpenAiSucceeded and ListGameScore
     * replies as well as replaced by GetMatchInfo.
     */
    private var matchDetailBean: MathDetailBean? = null
    /**
     * The subscription-status LiveData are observed through this delegate, while intents,
     * detailLiveData and scrollToLiveData go through the base class's viewModel.
     */
    private val viewModel2 by viewModels<MatchDetailViewModel>()
    private val binding get() = mViewBinding

    /**
     * The title view inflated last time, kept so a redraw removes it before adding a new one;
     * otherwise each refresh would stack another copy on the title bar.
     */
    private var titleRootView: View? = null
    /**
     * Kept so initViewPager can remove the previous listener before adding a new one; otherwise
     * each rebuild would fire onPageSelected once more.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Rebuilds the right-hand title actions and the title text from the current bean. It runs
     * after every GetMatchInfo and ListGameScore, so visibility follows the latest state, and it
     * does nothing when there is no title view.
     */
    private fun initTitleView() {
        val titleView = getTitleView()
        if (titleView != null) {
            val binding = RightDoubleTitleLayoutBinding.inflate(layoutInflater)
            // Edit shows only when the current user created the session and holds modify rights; a
            // null bean hides it.
            binding.ivEdit.setVisibleIf(matchDetailBean?.isMyCreate() == true && UserPowersManager.canModifyMatch())
            binding.ivEdit.setDebouncedClickListener {
                matchDetailBean?.also {
                    navigateTo(
                        "/train/create_train_activity",
                        "match_detail_bean",
                        it
                    )
                }
            }

            binding.ivDescription.setDebouncedClickListener {
                navigateTo(
                    "/user/app_user_description_activity",
                    "loadUrl",
                    H5Urls.getSpecificationUrl()
                )
            }

            val trainType = matchDetailBean?.trainingType

            // The tactics entry shows for trainingType 2 or 3; a null type hides it.
            binding.tvTactics.setVisibleIf(
                trainType == 2 ||
                        trainType == 3
            )
            binding.tvTactics.setDebouncedClickListener {
                navigateTo("/tactics/list")
            }

            val rootView = binding.root

            // 如果之前有添加过视图，先移除
            if (titleRootView != null) getTitleView()?.removeView(titleRootView)

            titleView.addRightView(rootView)
            titleRootView = rootView

            // Maps scoringState 0, 1 and 2 to the not-started, in-progress and ended titles. Any
            // other value, null included, leaves the current title unchanged.
            when (matchDetailBean?.scoringState) {
                0 -> R.string.train_detail_match_no_start
                1 -> R.string.train_detail_match_starting
                2 -> R.string.train_detail_match_end
                else -> null
            }?.let {
                titleView.setTitleRes(it, null, true)
            }
        }
    }

    /**
     * Wires the click handlers and LiveData observers once. The three status observers all end in
     * updateFloatExpireView, because the overlay depends on all three statuses together.
     */
    override fun initView() {
        binding.btnEnd.setDebouncedClickListener {
            showEndGameDialog()
        }

        viewModel2.memberStatisticServiceStatusLiveData.observe(this) {
            onMemberStatusChanged(it)
        }
        viewModel2.teamStatisticServiceStatusLiveData.observe(this) {
            onTeamStatusChanged(it)
        }
        viewModel2.statisticServiceStatusLiveData.observe(this) {
            onStatisticStatusChanged(it)
        }

        binding.viewFloatExpire.root.setDebouncedClickListener {}

        // A height sent by the view model is turned into a programmatic app-bar scroll.
        viewModel.scrollToLiveData.observe(this) { height ->
            applyScrollTo(height)
        }

        binding.ivAiQuestion.setDebouncedClickListener {
            showAiDescription()
        }
    }

    /**
     * A bean passed in is drawn at once through the same GetMatchInfo path a server reply takes;
     * otherwise the detail is fetched by idKey.
     */
    override fun initData() {
        matchDetailBean = intent.getParcelableExtra("match_detail_bean")

        needFetch = matchDetailBean == null

        if (matchDetailBean == null) {
            requestMatchDetail()
        } else {
            onViewModelState(MatchDetailViewModel.State.GetMatchInfo(matchDetailBean))
        }
    }

    /**
     * Generic notice dialog in which both buttons only dismiss; the title is shown only when one
     * is given.
     */
    private fun showAiExpireDialog(title: Int? = null, content: Int, rightBtn: Int) {
        val builder = NormalDisplayDialog.Builder()
        if (title != null) {
            builder.setTitle(getString(title))
        }
        builder.setContent(getString(content))
        builder.setLeftContent(getString(R.string.common_cancel))
        builder.setRightContent(getString(rightBtn))
        builder.setCloseIcon(true)
        builder.setGravity(Gravity.CENTER_HORIZONTAL)
        val dialog = builder.builder()
        dialog.setLeftCallback {
            dialog.dismiss()
        }
        dialog.setRightCallback {
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Confirmation before ending. Here the left button is the one that goes ahead and opens the
     * score dialog, while the right one only closes.
     */
    private fun showEndGameDialog() {
        val content = SpannableStringBuilder(getString(R.string.match_detail_end_game_dialog_content))
        // The blue "connect device" hint is appended only when the camera socket is down and
        // videoIndex is not 0; a null videoIndex also counts as not 0.
        if (!WebSocketManager.isConnect()) {
            if (matchDetailBean?.videoIndex != 0) {
                val connectDeviceContent = SpannableString(
                    "（${getString(R.string.live_video_end_train_please_connect_device_display)}）"
                )
                connectDeviceContent.setSpan(
                    ForegroundColorSpan(getColorRes(R.color.common_color_388bff)),
                    0,
                    connectDeviceContent.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                content.append(connectDeviceContent)
            }
        }

        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.train_detail_end_game_dialog_title))
            .setContent(content)
            .setLeftContent(getString(R.string.train_detail_end_train))
            .setRightContent(getString(R.string.common_think))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()

        dialog.setLeftCallback {
            dialog.dismiss()
            showUpdateScoreDialog()
        }
        dialog.setRightCallback {
            dialog.dismiss()
        }

        dialog.show(supportFragmentManager)
    }

    override fun useEventBus(): Boolean = true

    private fun showFunctionGuidance() {
        // Skips the guide if it was already shown, if the activity is paused, if the camera is
        // connected, if btnRight is hidden, or if there are fewer than three tabs, since tab child
        // 2 anchors the guide. Only trainingType 3 builds three tabs; trainingType 0 builds two,
        // so it never gets the guide.
        if (guidanceShown || !isResumed || WebSocketManager.isConnect() ||
            binding.btnRight.isVisible.not() || binding.tabLayout.childCount <= 2) {
            return
        }
        guidanceShown = true
        FunctionGuidanceManager.showConnectCameraUploadVideoBtnGuide(
            this,
            binding.btnRight,
            binding.btnEnd.isVisible,
            binding.tabLayout.getChildAt(2)
        )
    }

    /**
     * trainingType 3 uses the two-team layout with avatars, names, date and score. Every other
     * type uses the single-team layout with type, remarks and date-time. Null names and URLs
     * become "" and a null time becomes 0L.
     */
    private fun bindTrainInfo(bean: MathDetailBean) {
        if (bean.trainingType == 3) {
            binding.clPracticeRoot.setVisible()
            binding.clOtherTrainRoot.setGone()

            binding.ivHomeTeamAvatar.loadAvatar(
                bean.homeTeamAvatarUrl ?: "",
                R.drawable.vector_default_avatar
            )

            binding.tvHomeTeamName.text = bean.homeTeamName

            binding.tvTime.text = DateUtil.formatDate(bean.gameTime ?: 0L)

            binding.ivGuestTeamAvatar.loadAvatar(
                bean.awayTeamAvatarUrl ?: "",
                R.drawable.vector_default_avatar
            )
            binding.tvGuestTeamName.text = bean.awayTeamName

            updateScoreViews(bean)
        } else {
            binding.clPracticeRoot.setGone()
            binding.clOtherTrainRoot.setVisible()

            // Formats the org name and team name into one label using the common_pha_vertical_phb
            // pattern.
            binding.tvTeamName.text = getString(R.string.common_pha_vertical_phb).format(
                bean.orgName ?: "",
                bean.teamName ?: ""
            )

            binding.ivTeamAvatar.loadAvatar(
                bean.homeTeamAvatarUrl ?: "",
                R.drawable.vector_default_avatar
            )

            FormatUtils.getTrainTypeName(bean.trainingType)?.let {
                binding.tvTrainType.text = it
            }
            val drawable = FormatUtils.getTrainTypeIcon(bean.trainingType)
            binding.tvTrainType.setDrawable(drawable)

            binding.tvRemark.text = bean.remarks
            // The remark line hides when remarks are null or empty.
            binding.tvRemark.setVisibleIf(bean.remarks?.isNotEmpty() == true)

            binding.tvTrainTime.text = DateUtil.formatSlashDateTime(bean.gameTime ?: 0L)
        }
    }

    /**
     * The dialog gets a JSON copy of the bean. Confirmed regular and overtime scores are sent as
     * EndGame for this gameId with the other request fields left null, and the reply comes back as
     * EndGameSuccess. The dialog itself is passed as the owner of the intent.
     */
    private fun showUpdateScoreDialog() {
        KnockoutRankConfirmScoreDialog.newInstance(buildPregameSetUpTeamBean()).also {
            it.scoreListener = { homeScore, awayScore, homeOvertimeScore, awayOvertimeScore ->
                val requestBean = EndGameRequest(
                    matchDetailBean?.gameId,
                    homeScore, awayScore, null, null,
                    null, null,
                    homeOvertimeScore, awayOvertimeScore
                )
                viewModel.sendIntentEvent(it, MatchDetailViewModel.Intent2.EndGame(requestBean))
            }
        }.showDialog(supportFragmentManager)
    }

    /**
     * Any running timer is cancelled first, so only one polls at a time. The first run fires with
     * no delay, then every 10,000 ms, on the Timer's own background thread, so requestGameScores
     * runs off the main thread.
     */
    private fun startScoreTimer() {
        stopScoreTimer()

        scoreTimer = Timer()

        scoreTimer?.schedule(object : TimerTask() {
            override fun run() {
                Logger.info("TrainDetailActivity startTimerGetScoreList")
                requestGameScores()
            }

        }, 0, 10000)
    }

    /**
     * isOpenAi 0 shows the open button, 1 shows the opened label, and any other value, null
     * included, hides the whole row. The click handler is set again on every call, replacing the
     * previous one.
     */
    private fun updateAiAnalysisSwitchState() {
        when (matchDetailBean?.isOpenAi) {
            0 -> {
                binding.llAiRoot.setVisible()
                binding.tvAiOpenState.setGone()
                binding.tvOpenAi.setVisible()

                binding.tvOpenAi.setDebouncedClickListener {
                    // 比赛未开始时请求服务信息
                    if (matchDetailBean?.scoringState == 0) {
                        requestServiceInfo()
                        return@setDebouncedClickListener
                    }
                    showOpenAiSureDialog()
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

    /**
     * Confirm step before opening AI analysis; only the right button goes on to the subscription
     * check.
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
            dialog.dismiss()
        }
        dialog.setRightCallback {
            dialog.dismiss()
            requestServiceInfo()
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Chooses the bottom buttons for the page now selected. It returns early until both the bean
     * and the pager exist, and afterwards it sizes the scroll padding so the floating bar does not
     * cover the content.
     */
    private fun updateBottomBtnState() {
        if (matchDetailBean == null || fragments == null) return

        val currentFragment = fragments!![binding.viewPager.currentItem]
        val currentClassName = currentFragment.javaClass.simpleName

        val isStatisticEnd = matchDetailBean?.scoringState == 2
        // An ended session (scoringState 2) has no end button.
        binding.btnEnd.setVisibleIf(isStatisticEnd.not())

        if (currentClassName == MatchVideoFragment::class.java.simpleName) {
            val isConnected = WebSocketManager.isConnect()

            // On the video page, btnRight is hidden when the session has ended and the camera is
            // connected. Ended and not connected shows "upload video", not ended and connected
            // shows "record upload", and not ended and not connected shows "connect".
            if (isStatisticEnd) {
                binding.btnRight.setVisibleIf(isConnected.not())
                binding.btnRight.setText(R.string.match_detail_video_upload_video)
            } else {
                binding.btnRight.setVisible()

                if (isConnected) {
                    binding.btnRight.setText(R.string.match_detail_record_upload_video)
                } else {
                    binding.btnRight.setText(R.string.match_detail_video_connect)
                }
            }

            showFunctionGuidance()

            binding.btnRight.setDebouncedClickListener {
                val isMine = matchDetailBean?.isMyCreate() ?: false

                // Checks the DEVICE_MANAGE subscription for the current league's org. onNext opens
                // the video-type screen for this gameId, and a null gameId does nothing. The
                // expiry and no-subscription cases are handed to the two action classes along with
                // whether the user created the session.
                UserPowersManager.checkNewSubscribeStatus(
                    OrgSubscription.DEVICE_MANAGE,
                    lifecycleScope,
                    LeaguePermissions.currentLeague?.orgId,
                    null,
                    isMine,
                    false,
                    onNext = {
                        matchDetailBean?.also { bean ->
                            bean.gameId?.also {
                                LiveRecordingJumpUtil.navigateVideoTypeDetail(
                                    this@TrainDetailActivity,
                                    LiveRecordingJumpUtil.createPregameSetUpBean(it, bean),
                                    UserPowersManager::canManageDevice
                                )
                            }
                        }
                    },
                    onExpire = UpdateBottomBtnStateErrorAction2(isMine, this@TrainDetailActivity),
                    onNoSubscribe = UpdateBottomBtnStateErrorAction3(isMine, this@TrainDetailActivity)
                )
            }

        } else if (currentClassName == CloudVideoStatisticFragment::class.java.simpleName ||
            currentClassName == MatchStatisticFragment::class.java.simpleName ||
            currentClassName == MatchDetailScoreFragment::class.java.simpleName ||
            currentClassName == MatchDetailInfoFragment::class.java.simpleName
        ) {
            // A page whose class matches none of those checked here leaves btnRight in whatever
            // state it had.
            binding.btnRight.setGone()
        }

        binding.llButtonRoot.setVisibleIf(binding.btnEnd.isVisible || binding.btnRight.isVisible)

        // 90dp of bottom padding when the bar shows, otherwise none.
        val floatButtonHeight = if (binding.llButtonRoot.isVisible) {
            getDimensionOffset(R.dimen.dp90)
        } else {
            0
        }
        binding.scrollView.setPadding(0, 0, 0, floatButtonHeight)
    }

    /**
     * A session that has not started shows dashes. Null scores display as 0. When penalties apply,
     * home is written "(pen)reg" and away "reg(pen)", so the penalty figures sit on the outside:
     * home 1, away 1, penalties 4 and 3 give "(4)1" and "1(3)".
     */
    private fun updateScoreViews(bean: MathDetailBean) {
        if (bean.scoringState == 0) {
            binding.tvHomeScore.text = "-"
            binding.tvGuestScore.text = "-"
        } else {
            // 足球比赛需要显示点球大战比分
            if (bean.gameSportType == 1) {
                val homeOvertimeScore = bean.homeOvertimeScore ?: 0
                val awayOvertimeScore = bean.awayOvertimeScore ?: 0

                // Whether penalties show is decided by the bean's static rule from sport, scoring
                // model, quarter and both overtime scores.
                val isShowPenaltyShootOutScore = MathDetailBean.isShowPenaltyShootOutScore(
                    bean.gameSportType,
                    bean.scoringModelType,
                    bean.quarter,
                    homeOvertimeScore,
                    awayOvertimeScore
                )

                val homeScoreValue = StringBuffer().apply {
                    if (isShowPenaltyShootOutScore) {
                        append("(${homeOvertimeScore})")
                    }
                    append((bean.homeScore ?: 0).toString())
                }.toString()
                binding.tvHomeScore.text = homeScoreValue

                binding.tvGuestScore.text = StringBuffer().apply{
                    append((bean.awayScore ?: 0).toString())
                    if (isShowPenaltyShootOutScore) {
                        append("(${awayOvertimeScore})")
                    }
                }.toString()
            } else {
                binding.tvHomeScore.text = "${bean.homeScore ?: 0}"
                binding.tvGuestScore.text = "${bean.awayScore ?: 0}"
            }
        }
    }

    /**
     * The expiry overlay shows only when at least one of the three statuses is EXPIRED and the
     * current tab's title equals the data-tab string. The check matches title text, so it relies
     * on tabTitles staying parallel to the pages; a null tabTitles hides the overlay.
     */
    private fun updateFloatExpireView() {
        binding.viewFloatExpire.root.visibility = if (
            (viewModel2.memberStatisticServiceStatusLiveData.value == OrgSubscriptionStatus.EXPIRED ||
                    viewModel2.teamStatisticServiceStatusLiveData.value == OrgSubscriptionStatus.EXPIRED ||
                    viewModel2.statisticServiceStatusLiveData.value == OrgSubscriptionStatus.EXPIRED
            ) && tabTitles?.getOrNull(binding.viewPager.currentItem) == getString(R.string.match_detail_tab_data)
        ) View.VISIBLE else View.GONE
    }

    private fun stopScoreTimer() {
        // A cancelled java.util.Timer cannot be scheduled again, which is why startScoreTimer
        // always creates a new one.
        scoreTimer?.cancel()
        Logger.info("TrainDetailActivity startTimerGetScoreList cancel")
    }

    /**
     * Converts the bean into a PregameSetUpTeamBean by a JSON round trip, so fields carry over by
     * matching JSON names, and marks it as not recording the score. It returns null when there is
     * no bean or parsing yields null.
     */
    private fun buildPregameSetUpTeamBean(): PregameSetUpTeamBean? {
        return matchDetailBean?.let {
            return JsonUtils.fromJson(JsonUtils.toJson(it), PregameSetUpTeamBean::class.java)?.also { tempBean ->
                tempBean.isRecordScoring = false
            }
        }
    }

    /**
     * The status argument is not used; the overlay is recomputed from all three current values.
     */
    private fun onMemberStatusChanged(status: OrgSubscriptionStatus) {
        updateFloatExpireView()
    }

    private fun onTeamStatusChanged(status: OrgSubscriptionStatus) {
        updateFloatExpireView()
    }

    private fun onStatisticStatusChanged(status: OrgSubscriptionStatus) {
        updateFloatExpireView()
    }

    /**
     * Feeds the height as a vertical pre-scroll of type non-touch to the app bar's
     * CoordinatorLayout behavior, which moves the bar without user input. The consumed array is
     * thrown away, and a null height does nothing.
     */
    private fun applyScrollTo(height: Int?) {
        height?.also { scrollToValue ->
            val ablLayoutParams = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = ablLayoutParams.behavior
            behavior?.onNestedPreScroll(
                binding.coordinatorLayout,
                binding.appBarLayout,
                binding.viewPager,
                0,
                scrollToValue,
                intArrayOf(0, 0),
                ViewCompat.TYPE_NON_TOUCH
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 100 matches the member chooser opened on GetAIChooseMemberDataSuccess;
        // "list_key" holds the members the user picked.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            sendOpenAiRequest(data?.getParcelableArrayListExtra("list_key"))
        }
    }

    /**
     * Camera info and connect events only refresh the bottom buttons. A state event always clears
     * loading; then, only while resumed and disconnected, it opens the video-title screen with the
     * current set-up bean, false for "bool_key" and the camera id. The end-of-game path in
     * onViewModelState passes true instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        if (event == CameraInfoUpdateEvent) {
            updateBottomBtnState()
        } else if (event is CameraConnectedEvent) {
            updateBottomBtnState()
        } else if (event is CameraStateEvent) {
            dismissLoading()

            if (!isResumed) return

            if (!event.isConnected) {
                LiveRecordingJumpUtil.currentSetUpBean?.let { setUpBean ->
                    navigateTo(
                        "/camera/set_video_title_activity",
                        "live_pregame_setup_info",
                        setUpBean,
                        "bool_key",
                        false,
                        "id_key",
                        event.cameraId
                    )
                }
            }
        }
    }

    /**
     * This activity posts EndGameEvent itself after EndGameSuccess. The re-fetch here produces the
     * GetMatchInfo that consumes pendingGameEndResponse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEndGameEvent(event: EndGameEvent) {
        requestMatchDetail()
    }

    /**
     * A started game changes scoringState, so the whole detail is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStartEvent(event: StartGameEvent) {
        requestMatchDetail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchListChangeEvent(event: MatchListChangeEvent) {
        requestMatchDetail()
    }

    /**
     * Polling stops whenever the screen leaves the foreground; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        isResumed = false

        stopScoreTimer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMatchScore(event: RefreshMatchScoreEvent) {
        requestMatchInfo()
    }

    /**
     * The guidance check runs first, even before any data. Once the detail has been requested, the
     * score records are refreshed, and polling restarts unless the session has ended. A null bean
     * counts as not ended, but polling then sends nothing until a bean with a gameId exists.
     */
    override fun onResume() {
        super.onResume()
        isResumed = true

        showFunctionGuidance()

        if (needFetch) return

        requestMatchInfo()

        if (matchDetailBean?.scoringState != 2) {
            if (!scoreRequestPending) {
                requestGameScores()
                scoreRequestPending = false
            }
            startScoreTimer()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrainListChangeEvent(event: TrainListChangeEvent) {
        if (event.isDelete) {
            finish()
        } else {
            requestMatchDetail()
        }
    }

    /**
     * Rebuilds the pages from trainingType. Type 3 gets video, data and score; type 0 gets video
     * and a MatchStatisticFragment with statisticType 2; every other type gets only video. Because
     * of the !! calls, the bean must be set, which holds since this is called only from
     * GetMatchInfo after assignment.
     */
    private fun initViewPager() {
        fragments = ArrayList()
        tabTitles = ArrayList()
        val trainingType = matchDetailBean?.trainingType
        val isPlayTraining = trainingType == 3

        // 视频
        fragments?.add(
            RouteNavigator.getFragment(
                "/match/detail_video_fragment",
                "match_detail_bean",
                matchDetailBean!!
            )
        )
        tabTitles?.add(getString(R.string.match_detail_tab_video))

        // 数据
        if (trainingType == 0 || isPlayTraining) {
            if (isPlayTraining) {
                fragments?.add(RouteNavigator.getFragment(
                    "/match/detail_data_fragment",
                    "match_detail_bean",
                    matchDetailBean!!
                ))
            } else {
                val fragment = MatchStatisticFragment.newInstance(
                    gameInfoBean = matchDetailBean,
                    statisticType = 2
                )
                fragments?.add(fragment)
            }
            tabTitles?.add(getString(R.string.match_detail_tab_data))

            if (isPlayTraining) {
                fragments?.add(RouteNavigator.getFragment(
                    "/match/detail_score_fragment",
                    "match_detail_bean",
                    matchDetailBean!!
                ))
                tabTitles?.add(getString(R.string.match_detail_tab_score))
            }
        }

        val adapter = FragmentRefreshPagerAdapter(
            supportFragmentManager,
            fragments!!
        )
        binding.viewPager.adapter = adapter

        // 设置 TabLayout
        binding.tabLayout.removeAllViewsInLayout()

        // 添加 Tab
        tabTitles?.forEach { title ->
            binding.tabLayout.addView(TextView(this).apply {
                gravity = Gravity.CENTER
                text = title
                setPadding(
                    getDimensionOffset(R.dimen.dp10),
                    0,
                    getDimensionOffset(R.dimen.dp10),
                    0
                )
            })
        }

        // 关联 ViewPager 和 TabLayout
        binding.tabLayout.setupViewPager(ViewPagerTabLinker(binding.viewPager, binding.tabLayout))

        // Every rebuild returns the pager to the first tab.
        binding.tabLayout.setCurrentItem(0)

        // 设置预加载页面数量
        binding.viewPager.offscreenPageLimit = 4

        // 设置页面监听
        pageChangeListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
        // Both the bottom buttons and the expiry overlay depend on the current page, so both are
        // refreshed on each page change.
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                updateBottomBtnState()
                updateFloatExpireView()
            }
        }.also { binding.viewPager.addOnPageChangeListener(it) }
    }

    /**
     * Single entry point for view-model replies; any state not listed here is ignored by this
     * activity.
     */
    override fun onViewModelState(state: MatchDetailViewModel.State) {
        when (state) {
            is MatchDetailViewModel.State.GetMatchInfo -> {
                state.infoBean?.also {
                    matchDetailBean = it

                    // After an ended game, the fresh detail is turned into a set-up bean, and for
                    // trainingType 3 the video-title screen opens with the end response.
                    if (pendingGameEndResponse != null) {
                        buildPregameSetUpTeamBean()?.also { setUpTeamBean ->
                            if (setUpTeamBean.trainingType == 3) {
                                navigateTo(
                                    "/camera/set_video_title_activity",
                                    "live_pregame_setup_info",
                                    setUpTeamBean,
                                    "bool_key",
                                    true,
                                    "info_key",
                                    pendingGameEndResponse
                                )
                            }
                        }
                        pendingGameEndResponse = null
                    }

                    // Publishes the new bean, then redraws. Title and pager come before
                    // updateBottomBtnState, because that method needs fragments to exist.
                    viewModel.detailLiveData.value = matchDetailBean
                    initTitleView()
                    initViewPager()
                    updateBottomBtnState()
                    bindTrainInfo(it)

                    updateAiAnalysisSwitchState()
                }
            }

            is MatchDetailViewModel.State.EndGameSuccess -> {
                // Marks the session ended locally at once, so the end button hides on the next
                // button refresh, and holds the end response until the re-fetch triggered by
                // EndGameEvent returns.
                matchDetailBean?.scoringState = 2
                pendingGameEndResponse = state.info
                EventBus.getDefault().post(EndGameEvent)
            }

            is MatchDetailViewModel.State.GetAiSubscribeInfo -> {
                // With no subscription, or an expired one, the session's creator gets an upgrade
                // or renew dialog and anyone else gets a toast. A null remainingCount goes
                // straight to member selection. Otherwise the creator may always open, while
                // others need a count above 0, so a count of 0 gives the "used up" toast.
                if (state.serverInfoBean == null) {
                    if (matchDetailBean?.isMyCreate() == true) {
                        showAiExpireDialog(
                            R.string.match_detail_ai_dialog_no_subscribe_title,
                            R.string.match_detail_ai_dialog_no_subscribe_content,
                            R.string.match_detail_ai_dialog_no_subscribe_go_upgrade
                        )
                    } else {
                        showToastRes(R.string.league_report_no_open_ai_server)
                    }
                } else {
                    if (state.serverInfoBean.expired == true) {
                        if (matchDetailBean?.isMyCreate() == true) {
                            showAiExpireDialog(
                                null,
                                R.string.match_detail_ai_dialog_expire_content,
                                R.string.match_detail_ai_dialog_expire_renew
                            )
                        } else {
                            showToastRes(R.string.league_report_ai_is_expired)
                        }
                    } else if (state.serverInfoBean.remainingCount == null) {
                        requestAiInfo()
                    } else {
                        val canUse = if (matchDetailBean?.isMyCreate() == true) {
                            true
                        } else {
                            (state.serverInfoBean.remainingCount ?: 0) > 0
                        }
                        if (canUse) {
                            OpenAiDisplayDialog.newInstance(state.serverInfoBean).also {
                                it.openCallback = {
                                    requestAiInfo()
                                }
                            }.show(supportFragmentManager)
                        } else {
                            showToastRes(R.string.league_report_ai_completed_use)
                        }
                    }
                }
            }

            is MatchDetailViewModel.State.GetAIChooseMemberDataSuccess -> {
                // Stops when the bean has no gameId. It copies the gameId onto the reply and opens
                // the member chooser for result 100, passing only the gameId; a null reply does
                // nothing.
                matchDetailBean?.also {
                    val gameId = it.gameId ?: return

                    state.response?.apply {
                        this.gameId = gameId
                        navigateForResult(
                            "/member/ai_choose_member",
                            100,
                            "long_key",
                            this.gameId
                        )
                    }
                }
            }

            is MatchDetailViewModel.State.OpenAiSucceeded -> {
                // The new AI state (isOpenAi 1, scoringModelType 4) is written locally and
                // republished before the list-change event triggers a full re-fetch.
                showToastResource(R.string.match_detail_ai_analysis_server_opened, CustomToastUtil.Type.SUCCEED)

                matchDetailBean?.isOpenAi = 1
                matchDetailBean?.scoringModelType = 4
                viewModel.detailLiveData.value = matchDetailBean
                updateAiAnalysisSwitchState()

                EventBus.getDefault().post(TrainListChangeEvent(false))
            }

            is MatchDetailViewModel.State.ListGameScore -> {
                // Copies only the live scoring fields into the bean and redraws score, title and
                // buttons, leaving the pager as it is; a null gameTimeBean is ignored.
                state.gameTimeBean?.also { gameTimeBean ->
                    matchDetailBean?.homeScore = gameTimeBean.homeScore
                    matchDetailBean?.awayScore = gameTimeBean.awayScore
                    matchDetailBean?.homeOvertimeScore = gameTimeBean.homeOvertimeScore
                    matchDetailBean?.awayOvertimeScore = gameTimeBean.awayOvertimeScore
                    matchDetailBean?.scoringState = gameTimeBean.scoringState
                    matchDetailBean?.quarter = gameTimeBean.quarter
                    matchDetailBean?.scoringModelType = gameTimeBean.scoringModelType
                    matchDetailBean?.also { updateScoreViews(it) }
                    initTitleView()
                    updateBottomBtnState()
                }
            }

            else -> {}
        }
    }

    private fun requestAiInfo() {
        // The reply is GetAIChooseMemberDataSuccess.
        viewModel.sendIntentEvent(this, MatchDetailViewModel.Intent2.GetAIChooseMemberData(idKey))
    }

    /**
     * Sends two requests, score records and record types, both by idKey; neither resulting state
     * is handled in onViewModelState.
     */
    private fun requestMatchInfo() {
        viewModel.sendIntentEvent(this, MatchDetailViewModel.Intent2.GetMatchScoreRecordList(MatchInfoRequest(idKey)))
        viewModel.sendIntentEvent(this, MatchDetailViewModel.Intent2.GetMatchScoreRecordTypeList(MatchInfoRequest(idKey)))
    }

    internal fun requestServiceInfo() {
        viewModel.sendIntentEvent(this, MatchDetailViewModel.Intent2.GetAiSubscribeInfo(ServiceInfoRequest(1)))
    }

    private fun requestMatchDetail() {
        // Cleared before sending, so onResume resumes its score work even if this reply fails.
        needFetch = false
        viewModel.sendIntentEvent(this, MatchDetailViewModel.Intent2.GetMatchInfo(MatchInfoRequest(idKey)))
    }

    /**
     * 指定成员分析
     */
    private fun sendOpenAiRequest(list: MutableList<MemberBean>?) {
        // Each picked member becomes a TempTeamMemberBean marked isAiSelected = 1; a null list
        // sends null as the member list, and a missing gameId sends nothing.
        matchDetailBean?.also {
            val gameId = it.gameId ?: return

            viewModel.sendIntentEvent(
                this, MatchDetailViewModel.Intent2.OpenAiAnalysis(
                    OpenAIRequest(
                        gameId,
                        list?.let {
                            ArrayList(list.map { member ->
                                TempTeamMemberBean(
                                    squadNumber = member.uploadPlayersSquadNumber,
                                    teamUserId = member.teamUserId,
                                    teamId = member.teamId,
                                    isAiSelected = 1
                                )
                            })
                        }
                    )
                )
            )
        }
    }

    /**
     * Wraps the single gameId in a list. Nothing is sent while the bean or its gameId is null, and
     * the call may come from the Timer thread.
     */
    private fun requestGameScores() {
        matchDetailBean?.also {
            val gameIds = arrayListOf(it.gameId ?: return)

            Logger.info("TrainDetailActivity startTimerGetScoreList start request")

            viewModel.sendIntentEvent(
                this, MatchDetailViewModel.Intent2.ListGameScore(
                    GameListByGameIdListRequest(
                        gameIds
                    )
                )
            )
        }
    }

    /**
     * Read-only info dialog whose single button just dismisses it.
     */
    private fun showAiDescription() {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.dialog_ai_description_title))
            .setContent(getString(R.string.dialog_ai_description_content))
            .setRightContent(getString(R.string.common_i_know))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder().also {
                it.setRightCallback {
                    it.dismiss()
                }
                it.show(supportFragmentManager)
            }
    }

    companion object
}
