/*
 * A ConstraintLayout panel that shows a live camera stream with scoring controls: team names,
 * scores, section labels, a section timer and menu buttons whose clicks are forwarded to an
 * OnClickMenuListener. It shares a ScoringCameraViewModel taken from the host FragmentActivity,
 * reading setUpTeamBean and startGameState from it and writing sectionStartTimes and
 * sectionLeftTimeSecond back to it. The section timer ticks every 100 ms on a background Timer and
 * posts each tick to the UI thread, so it counts tenths of a second. EventBus camera events and
 * the WebSocket connection state decide whether playback runs and whether the disconnect and
 * look-back views show. The view registers with EventBus in init and again on attach if needed,
 * and it cancels the timer and unregisters on detach.
 */
package com.callevex.trac.camera.player

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.callevex.common.extension.setDebouncedClickListener
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.inflater
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setRoundCornerOutlineFit
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.ScoringCameraViewModel
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.databinding.CameraLiveScoringPlayerViewBinding
import com.callevex.trac.camera.util.CameraVersionUtil
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.wifi.WifiConnectUtil
import app.event.CameraConnectedEvent
import app.event.CameraEvent
import app.event.CameraRegisteredEvent
import app.event.StartLiveResultEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.callevex.trac.camera.manager.CameraInfoManager
import org.greenrobot.eventbus.ThreadMode
import app.settings.UserPrefKeys
import java.util.Timer
import java.util.TimerTask

/**
 * Scoring player view.
 *
 * Adds:
 *  - Event-bus listener for camera events
 *  - Scoring UI: start-game button, section timer, score text, expand/collapse toggle
 */
class CameraLiveScoringPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Set only when the context is a FragmentActivity; otherwise it stays null and every read goes
     * through safe calls, so for example the quarter falls back to 0.
     */
    private var scoringViewModel: ScoringCameraViewModel? = null
    /**
     * Non-null while a section is being timed; isTimerStopped and updateCircleBackground read
     * running or stopped from this reference.
     */
    private var sectionTimer: Timer? = null
    private var isSectionStartGame = false
    /**
     * Number of 100 ms timer ticks, so tenths of a second; code that needs seconds divides it by
     * 10.
     */
    var sectionStartTimes = 0
    /**
     * Expanded state of the panel; it decides whether playback runs, how dark the background is,
     * and whether the disconnect label and start-scoring hint show.
     */
    var playerViewExpand = true
    private val binding: CameraLiveScoringPlayerViewBinding

    init {
        binding = CameraLiveScoringPlayerViewBinding.inflate(context.inflater, this, true)
        playerViewExpand = true
        // Layout previews set isInEditMode, so EventBus, the view model and the listeners are set
        // up only at runtime.
        if (!isInEditMode) {
            // onAttachedToWindow checks isRegistered first, so this early registration is not
            // repeated on the first attach.
            EventBus.getDefault().register(this)
            binding.root.setRoundCornerOutlineFit(context.getDimension(R.dimen.dp12))
            if (context is FragmentActivity) {
                scoringViewModel = ViewModelProvider(context)[ScoringCameraViewModel::class.java]
            }
            // Seeds the remaining time before any tick; with sectionStartTimes at 0 and quarter 4
            // or less it is the full section length from preferences.
            scoringViewModel?.sectionLeftTimeSecond = getSectionLeftTimeSecond()
            bindClickListeners()
            onInitialized()
        }
    }

    /**
     * Called at the end of initialization; does nothing.
     */
    fun onInitialized() {}

    /**
     * Restores the player stream to the current play model when the panel is expanded.
     */
    private fun resumePlayerView(playerView: CameraLiveScoringPlayerView) {
        // Only an expanded panel resumes, so a collapsed panel stays stopped after the camera
        // registers again.
        if (playerView.playerViewExpand && playerView.binding.playerView != null) {
            playerView.applyPlayModel()
        }
    }

    fun hideStartGameButton() {
        binding.llStartGame.setGone()
    }

    private fun bindClickListeners() {
        binding.llStartGame.setDebouncedClickListener {
            onClickMenuListener?.onEndSection()
        }
        binding.tvRevokeDelete.setDebouncedClickListener {
            onClickMenuListener?.onRevokeDelete()
            // Dims the button to 0.3 right after the click; callers restore it through
            // setRevokeDeleteAlpha.
            setRevokeDeleteAlpha(0.3f)
        }
        binding.ivDeleteEvent.setDebouncedClickListener {
            onClickMenuListener?.onDeleteEvent()
            setDeleteEventAlpha(0.3f)
        }
        binding.llChooseSection.setDebouncedClickListener {
            // The chooser is blocked only when the sport type is 1 and the quarter is 5 or more.
            // For example, quarter 5 of sport type 1 does nothing, while quarter 5 of any other
            // sport type still opens it.
            val gameQuarter = scoringViewModel?.setUpTeamBean?.quarter ?: 0
            val isStageSport = scoringViewModel?.setUpTeamBean?.gameSportType
                ?.let { it == 1 }
            if (isStageSport != true || gameQuarter < 5) {
                onClickMenuListener?.onChooseSection()
            }
        }
        binding.llFolder.setDebouncedClickListener {
            updateExpandState()
        }
        binding.llSubstitution.setDebouncedClickListener {
            onClickMenuListener?.onSubstitution()
        }
        binding.tvRealTime.setScaleClickArea()
        binding.tvRealTime.setDebouncedClickListener {
            onClickMenuListener?.onClickRealTime()
        }
        binding.tvAllEvent.setDebouncedClickListener {
            onClickMenuListener?.onClickAllEvent()
        }
        binding.tvUpdateScore.setDebouncedClickListener {
            onClickMenuListener?.onUpdateScore()
        }
        binding.llLookBack.setDebouncedClickListener {
            onClickMenuListener?.onLookBack()
        }
        // Runs on each start-game state change. The section label is reset only when the game has
        // started and scoringModelType is not 1.
        scoringViewModel?.monitorStartGameState { isStarted ->
            val isSimpleScoring = scoringViewModel?.setUpTeamBean?.scoringModelType
                ?.let { it == 1 }
            if (isSimpleScoring != true && isStarted) {
                updateSectionTimeText()
            }
            updateLookBackVisibility()
            updateStartScoringDisplay()
        }
    }

    fun isTimerStopped(): Boolean {
        return sectionTimer == null
    }

    /**
     * Toggles (or forces) the expand state of the player controls panel.
     */
    fun updateExpandState(isExpand: Boolean? = null) {
        // Null toggles the state and a value forces it; calling with no argument while expanded
        // collapses the panel.
        val newExpand = isExpand ?: !playerViewExpand
        playerViewExpand = newExpand
        onClickMenuListener?.onPlayerViewExpandChanged(playerViewExpand)
        binding.ivExpandIcon.setImageResource(
            if (playerViewExpand) R.drawable.ic_horn_white_up else R.drawable.ic_horn_white_down
        )
        // Playback is started or released only while the socket is connected; otherwise only the
        // icon and overlays change.
        if (WebSocketManager.isConnect()) {
            if (playerViewExpand) {
                applyPlayModel()
            } else {
                stopPlayback()
            }
        }
        updateStartScoringDisplay()
        updateCameraDisconnectVisibility()
    }

    fun stopSectionTimer() {
        // Nulling the timer after cancelling lets isTimerStopped report true and turns the circle
        // to the stopped colour.
        sectionTimer?.cancel()
        sectionTimer = null
        updateCircleBackground()
    }

    fun updateScoreText() {
        // Shootout display applies when either overtime score is above 0, or when the sport type
        // is 1 and isPenaltyShootOut is set. Home 2 with overtime 4 reads "(4)2" and away 3 with
        // overtime 5 reads "3(5)", so the bracketed values sit on the outer sides.
        scoringViewModel?.setUpTeamBean?.let { setUpTeam ->
            val isPenaltyShootOut =
                (setUpTeam.overTimeHomeScore > 0 || setUpTeam.overTimeAwayScore > 0) ||
                        (setUpTeam.gameSportType == 1 && setUpTeam.isPenaltyShootOut)
            val homeScoreText = StringBuffer().apply {
                if (isPenaltyShootOut) append("(" + setUpTeam.overTimeHomeScore + ")")
                append(setUpTeam.getHomeScore().toString())
            }
            val awayScoreText = StringBuffer().apply {
                append(setUpTeam.getAwayScore().toString())
                if (isPenaltyShootOut) append("(" + setUpTeam.overTimeAwayScore + ")")
            }
            binding.tvHomeScore.text = homeScoreText.toString()
            binding.tvAwayScore.text = awayScoreText.toString()
        }
    }

    fun stopPlayback() {
        binding.playerView.stopAndRelease()
    }

    fun updateCircleBackground() {
        val builder = DrawableCreator.Builder().setShape(DrawableCreator.Shape.Oval)
        // The colour comes from whether the timer reference is set, so this must run after
        // sectionTimer is assigned or cleared.
        if (sectionTimer == null) {
            builder.setSolidColor(context.getColorRes(R.color.common_color_ef5c48))
        } else {
            builder.setSolidColor(context.getColorRes(R.color.common_color_2abb7f))
        }
        binding.viewCircle.background = builder.build()
    }

    /**
     * Returns the button to its not-started look: flat blue background, start label, hidden circle
     * and stopped timer.
     */
    fun applyStartGameStyle() {
        val shapeDrawable = DrawableCreator.Builder().setGradientAngle(180)
            .setSolidColor(context.getColorRes(R.color.common_color_388bff))
            .setCornersRadius(context.getDimension(R.dimen.dp8))
            .build()
        binding.llStartGame.background = shapeDrawable
        updateSectionTimeText()
        binding.viewCircle.setGone()
        stopSectionTimer()
    }

    fun updateCameraDisconnectVisibility() {
        // Shown only when the panel is expanded and the socket is down; a collapsed panel never
        // shows it.
        if (!WebSocketManager.isConnect() && playerViewExpand) {
            binding.tvCameraDisconnect.setVisible()
        } else {
            binding.tvCameraDisconnect.setGone()
        }
    }

    fun showLivePushRetry() {
        // All three must hold: the TV has started, playType is 2 and the camera version supports
        // push retry.
        if (CameraInfoManager.isTvStarted() &&
            scoringViewModel?.setUpTeamBean?.playType == 2 &&
            CameraVersionUtil.supportsPushRetry()
        ) {
            binding.livePushRetryView.show(true)
        }
    }

    fun updateLookBackVisibility() {
        // Visible only when connected, recording scoring and scoringState is 1; a null bean hides
        // it.
        binding.llLookBack.setVisibleIf(
            WebSocketManager.isConnect() &&
                    scoringViewModel?.setUpTeamBean?.isRecordScoring == true &&
                    scoringViewModel?.setUpTeamBean?.scoringState == 1
        )
    }

    fun applyPlayModel(playModel: Int? = null) {
        binding.playerView.startPlayModel(playModel)
    }

    fun startSectionTimer() {
        // The background is transparent when expanded and dimmed when collapsed, the same rule
        // updateStartScoringDisplay uses once the game has started.
        if (playerViewExpand) {
            binding.viewBg.setBackgroundColor(context.getColorRes(android.R.color.transparent))
        } else {
            binding.viewBg.setBackgroundColor(context.getColorRes(R.color.common_alpha_89_color_000000))
        }
        val timerDrawable = DrawableCreator.Builder().setGradientAngle(270)
            .setGradientColor(
                context.getColorRes(R.color.common_color_3f465f),
                context.getColorRes(R.color.common_1c1f2a),
            )
            .setCornersRadius(context.getDimension(R.dimen.dp8))
            .build()
        binding.llStartGame.background = timerDrawable
        binding.viewCircle.setVisible()
        // Cancels any previous timer first, so starting again never leaves two timers adding
        // ticks.
        sectionTimer?.cancel()
        sectionTimer = Timer()
        // TimerTask runs on the Timer's own thread, so post moves the counter update and the text
        // change onto the UI thread.
        sectionTimer?.schedule(object : TimerTask() {
            override fun run() {
                post {
                    sectionStartTimes++
                    scoringViewModel?.sectionStartTimes = sectionStartTimes
                    scoringViewModel?.sectionLeftTimeSecond = getSectionLeftTimeSecond()
                    // For example, 125 ticks become 12 seconds, because integer division drops the
                    // remaining tenths.
                    binding.tvSectionTime.text = DateUtil.formatTimeHms(sectionStartTimes / 10)
                }
            }
        }, 0, 100)
        // Called after the new timer is assigned, so the circle shows the running colour.
        updateCircleBackground()
    }

    fun setDeleteEventAlpha(alpha: Float) {
        binding.ivDeleteEvent.setAlpha(alpha)
    }

    fun updateStartScoringDisplay() {
        val isGameStarted = scoringViewModel?.startGameState
        // The background is transparent only when the panel is expanded and the game has started;
        // every other combination is dimmed.
        if (playerViewExpand && isGameStarted == true) {
            binding.viewBg.setBackgroundColor(context.getColorRes(android.R.color.transparent))
        } else {
            binding.viewBg.setBackgroundColor(context.getColorRes(R.color.common_alpha_89_color_000000))
        }
        // The start-scoring hint shows only before the game starts, and then only while expanded.
        if (isGameStarted != true) {
            binding.tvStartScoringDisplay.setVisibleIf(playerViewExpand)
        } else {
            binding.tvStartScoringDisplay.setGone()
        }
    }

    fun setRevokeDeleteVisible(show: Boolean) {
        binding.tvRevokeDelete.setVisibleIf(show)
    }

    fun setRevokeDeleteAlpha(alpha: Float) {
        binding.tvRevokeDelete.setAlpha(alpha)
    }

    fun updateSectionLabel(currentSection: Int) {
        // Sport type 1 shows the section name and hides the number and divider. From section 5 on
        // it drops the label drawable and refreshes the score so the shootout brackets can appear.
        if (scoringViewModel?.setUpTeamBean?.gameSportType == 1) {
            binding.tvCurrentSection.text = FormatUtils.getSectionName(currentSection)
            binding.tvCurrentNumSection.setGone()
            binding.viewSectionLine.setGone()
            if (currentSection >= 5) {
                binding.tvCurrentSection.setDrawable(null)
                updateScoreText()
            }
        } else {
            binding.tvCurrentNumSection.text = FormatUtils.getPlayerSectionName(currentSection)
            binding.tvCurrentNumSection.setVisible()
            binding.viewSectionLine.setVisible()
        }
    }

    fun updateSectionStartGame(isSectionStartGame: Boolean, isSimpleVersion: Boolean = false) {
        this.isSectionStartGame = isSectionStartGame
        // The start button is hidden only in the simple version once the section has started.
        if (isSimpleVersion && isSectionStartGame) {
            hideStartGameButton()
        }
    }

    fun updateSectionTimeText() {
        val isStageSport =
            scoringViewModel?.setUpTeamBean?.gameSportType?.let {
                it == 1
            }
        if (isStageSport == true) {
            binding.tvSectionTime.setText(R.string.live_start_recording_activity_stage_start)
        } else {
            binding.tvSectionTime.setText(R.string.live_start_recording_activity_section_start)
        }
    }

    fun getSectionLeftTimeSecond(): Int {
        val gameQuarter = scoringViewModel?.setUpTeamBean?.quarter ?: 0
        val maxSectionSecond = getQuarterDurationSeconds(gameQuarter)
        // With quarter 2 and a stored 12 minutes the maximum is 720; 1250 ticks are 125 s, so 595
        // is left. A negative result is clamped to 0.
        val leftTimeSecond = maxSectionSecond - sectionStartTimes / 10
        return if (leftTimeSecond >= 0) leftTimeSecond else 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        if (event == CameraRegisteredEvent) {
            // Waits 1000 ms before resuming, and only resumes while expanded.
            postDelayed({
                resumePlayerView(this)
            }, 1000)
            updateCameraDisconnectVisibility()
            updateLookBackVisibility()
        } else if (event is CameraConnectedEvent) {
            updateCameraDisconnectVisibility()
            updateLookBackVisibility()
        } else if (event is StartLiveResultEvent) {
            if (event.isSuccess == true) {
                showLivePushRetry()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers again after a detach and reattach, and skips registration if init already did
        // it.
        if (!isInEditMode && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the timer so no ticks are posted after detach, then unregisters and clears the
        // Wi-Fi connection state.
        stopSectionTimer()
        EventBus.getDefault().unregister(this)
        WifiConnectUtil.clearState()
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Reports a tap on ACTION_UP but returns the default result, so child views still get the
        // event.
        if (ev?.action == MotionEvent.ACTION_UP) {
            onClickMenuListener?.onTouchPlayerView()
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setEventInfo(content: String?) {
        binding.tvCurrentStatisticEvent.text = content
        binding.llCurrentStatisticEvent.setVisible()
        // The event row is shown even for empty content; only the delete icon depends on the text
        // being non-empty.
        if (TextUtils.isEmpty(content)) {
            binding.ivDeleteEvent.setGone()
        } else {
            binding.ivDeleteEvent.setVisible()
        }
    }

    fun setTeamInfo(setUpTeamBean: PregameSetUpTeamBean?) {
        // A null bean returns before any view is changed.
        val setUpTeam = setUpTeamBean ?: return
        updateLookBackVisibility()
        // Without record scoring the panel is forced collapsed after layout through post, and the
        // fold toggle is hidden so it cannot be expanded again.
        if (!setUpTeam.isRecordScoring) {
            post { updateExpandState(false) }
            binding.llFolder.setGone()
        }
        binding.tvHomeTeamName.text = setUpTeam.homeTeamName
        binding.viewHomeLine.setBackgroundColor(setUpTeam.homeColor)
        binding.tvAwayTeamName.text = setUpTeam.awayTeamName
        binding.viewAwayLine.setBackgroundColor(setUpTeam.awayColor)
        updateScoreText()
        // In simple scoring the event row and section chooser are hidden, and the substitution
        // button becomes a switch-court button.
        if (setUpTeam.scoringModelType == 1) {
            binding.llEventRoot.setGone()
            binding.llChooseSection.setGone()
            binding.tvSubstitution.setDrawable(context.getDrawable(R.drawable.ic_refresh_w))
            binding.tvSubstitution.setText(R.string.live_start_recording_activity_switch_court)
        }
        showLivePushRetry()
    }

    fun getQuarterDurationSeconds(quarter: Int): Int {
        // Quarters 1 to 4 use the stored minutes, which default to 12, so 720 s; later quarters
        // use a fixed 300 s.
        return if (quarter <= 4) {
            ((SpUtils.getInt(UserPrefKeys.getSectionKey(), 12) as Int) * 60)
        } else {
            5 * 60
        }
    }

    var onClickMenuListener: OnClickMenuListener? = null

    /**
     * Implementers must supply onPlayerViewExpandChanged, onUpdateScore, onSubstitution and
     * onLookBack; the other callbacks default to doing nothing.
     */
    interface OnClickMenuListener {
        fun onEndSection() {}
        fun onPlayerViewExpandChanged(playerViewExpand: Boolean)
        fun onClickAllEvent() {}
        fun onUpdateScore()
        fun onChooseSection() {}
        fun onSubstitution()
        fun onClickRealTime() {}
        fun onTouchPlayerView() {}
        fun onDeleteEvent() {}
        fun onRevokeDelete() {}
        fun onLookBack()
    }

    companion object
}
