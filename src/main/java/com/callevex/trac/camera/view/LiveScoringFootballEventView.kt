/*
 * Hosts the live football scoring controls: a main scoring-event list ("attach" area), a
 * foul/other-event list ("misplay" area), a pause/continue control and a voice area.
 * updateLayoutMode re-lays the four areas with a ConstraintSet and then rebuilds both list
 * adapters in posted callbacks, so each adapter is created with its container's laid-out width.
 * The fields expanded, padLayout, pro, eventActive and activePause are kept so every rebuild,
 * popup and enable pass reuses the latest state. Tapping an event opens
 * FootballSecondEventPopupWindow; the chosen event and pause taps go out through
 * OnViewClickListener. buildEventList, getChooseEventBean, applyChosenEvent and the two animation
 * methods use the lateinit adapters unchecked, so they must run only after both posted callbacks
 * have finished.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.callevex.common.extension.setDebouncedClickListener
import com.noober.background.view.BLConstraintLayout
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.inflater
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.ScoringCameraViewModel
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.football.profession.adapter.FootballEventAdapter
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.LiveScoringEventBean
import com.callevex.trac.camera.databinding.LiveScoringFootballEventViewBinding
import com.callevex.trac.camera.popupwindow.FootballSecondEventPopupWindow
import com.callevex.trac.camera.util.FootballScoringEventHelper
import java.util.Objects
import java.util.stream.Collectors

class LiveScoringFootballEventView : ConstraintLayout {

    companion object {
    }

    /**
     * Code-only constructor: viewModel is not fetched, so it stays null and every penalty-shootout
     * check reads as false; the pause control starts dimmed to 0.2 and not clickable.
     */
    constructor(context: Context) : super(context) {
        binding = LiveScoringFootballEventViewBinding.inflate(context.inflater, this@LiveScoringFootballEventView, true)
        applyConstraints()
        updatePauseController(false)
        applyPadTextSize()
        bindPauseClick()
    }

    /**
     * Inflation layout constructor; binding must be inflated first because applyConstraints reads
     * the child ids from it. The view model is taken from the activity's ViewModelProvider only
     * when the context is a FragmentActivity, so it is the instance shared at activity scope.
     */
    constructor(
        context: Context, attrs: AttributeSet?,
    ) : super(context, attrs) {
        binding = LiveScoringFootballEventViewBinding.inflate(context.inflater, this@LiveScoringFootballEventView, true)
        applyConstraints()
        updatePauseController(false)
        applyPadTextSize()
        if (context is FragmentActivity) {
            viewModel = ViewModelProvider(context).get(
                ScoringCameraViewModel::class.java
            )
        }
        bindPauseClick()
    }

    /**
     * Callbacks to the host; onEventClicked receives what the second-level popup reports as
     * selected.
     */
    interface OnViewClickListener {
        fun onPauseClicked()

        fun onEventClicked(eventBean: LiveScoringEventBean?)
    }

    var onViewClickListener: OnViewClickListener? = null

    private lateinit var binding: LiveScoringFootballEventViewBinding

    private var viewModel: ScoringCameraViewModel? = null

    /**
     * Starts true, so the single-row phone arrangement in applyConstraints is used until
     * updateExpandState says otherwise.
     */
    private var expanded: Boolean = true

    private var padLayout: Boolean = false

    /**
     * Remembered so adapters created later in posted callbacks start with the same active flag as
     * the rest of the view.
     */
    private var eventActive: Boolean = false

    /**
     * Last requested pause-control state, re-applied after rebuilds by updateLayoutMode and
     * refreshEventEnable.
     */
    private var activePause: Boolean = false
    private var pro: Boolean = false

    /**
     * Replaced with a new instance on every updateLayoutMode; assigned only inside the posted
     * callbacks.
     */
    private lateinit var normalLeftEventAdapter: FootballEventAdapter

    private lateinit var normalRightEventAdapter: FootballEventAdapter

    fun updateLayoutMode(isPro:Boolean, isPadLayout: Boolean) {
        pro = isPro
        padLayout = isPadLayout

        // Runs after the constructor's applyPadTextSize, so in pad layout the 10sp size wins over
        // the 13sp non-Chinese size; it is not restored if padLayout later becomes false.
        if (padLayout) {
            binding.tvPauseState.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, context.getDimension(R.dimen.sp10)
            )
        }
        applyConstraints()

        // The left header label depends only on expanded: the shot label when expanded, otherwise
        // the all-events label.
        binding.tvLeftEventDisplay.setText(if (expanded) R.string.football_scoring_event_list_english_shot else R.string.football_scoring_event_list_english_all)

        // Deferred until after the layout pass triggered by applyTo, so clAttachRoot.width is the
        // width under the new constraints rather than the old one.
        binding.clAttachRoot.post {
            val clAttachRoot = binding.clAttachRoot
            populateLeftEventList(isPadLayout, clAttachRoot)
        }

        // Fetched now so the right container's visibility is set at once; the adapter is still
        // rebuilt in the post even when the list is empty.
        val rightEventList = FootballScoringEventHelper.getFoulAndOtherEvents(expanded, padLayout)
        binding.clMisplayRoot.setVisibleIf(rightEventList.isNotEmpty())

        val clMisplayRoot = binding.clMisplayRoot
        clMisplayRoot.post {
            populateRightEventList(clMisplayRoot, isPadLayout, rightEventList)
        }
        // Re-applies the stored pause state so a layout change does not alter whether the control
        // is usable.
        updatePauseController(activePause)
    }

    /**
     * Stores the flag, rebuilds layout and lists, then re-applies the active state; that call
     * reaches the old adapters, while the new ones read eventActive when their posted callbacks
     * run. The pause control shows "continue" and is enabled only when a stat game is paused; in
     * every other case it shows "pause" and is disabled, overriding what updateLayoutMode just
     * applied.
     */
    fun updateExpandState(isExpand: Boolean, isStatGame: Boolean, isGamePause: Boolean) {
        expanded = isExpand
        updateLayoutMode(pro, padLayout)
        setActiveEventAndTeamView(eventActive)
        if (isStatGame && isGamePause) {
            showContinueState()
            updatePauseController(true)
        } else {
            showPauseState()
            updatePauseController(false)
        }
    }

    /**
     * The popup is sized to the whole tapped container, not the single item, and gets the
     * adapter's current data, the header text as touchSort and the current pro, expanded,
     * penalty-shootout and pad flags; with a null view model the shootout flag is false. The
     * selection listener is attached after showing and forwards straight to onViewClickListener.
     */
    private fun showSecondEventPopupWindow(
        bean: LiveScoringEventBean, targetView: View,
        eventAdapter: FootballEventAdapter, tvEventSortDisplay: TextView,
    ) {
        val targetWidth = targetView.width
        val targetHeight = targetView.height
        val choose: MutableList<LiveScoringEventBean> = eventAdapter.data
        val touchSort: String = tvEventSortDisplay.text.toString()
        val popupWindow: FootballSecondEventPopupWindow = FootballSecondEventPopupWindow(
            context, targetWidth, targetHeight, bean, choose, pro, expanded, touchSort,
            viewModel?.setUpTeamBean?.isPenaltyShootOut ?: false, padLayout
        )
        popupWindow.showAsDropDown(targetView, 0, 0, Gravity.TOP or Gravity.START)
        popupWindow.setOnEventSelectedListener { eventBean ->
            onViewClickListener?.onEventClicked(eventBean)
        }
    }

    /**
     * Builds a new left adapter from the helper's main events; active is set before it is attached
     * so the first bind already uses the current state.
     */
    private fun populateLeftEventList(isPadLayout: Boolean, clAttachRoot: ConstraintLayout) {
        val eventList = FootballScoringEventHelper.getMainScoringEvents(expanded, isPadLayout)
        val adapter =
            FootballEventAdapter(clAttachRoot.width, isPadLayout)
        normalLeftEventAdapter = adapter
        adapter.active = eventActive
        binding.rvAttackEvent.adapter = adapter
        adapter.updateEvents(eventList, expanded)
        // Reads normalLeftEventAdapter at tap time, which is the adapter built here unless a later
        // rebuild replaced it.
        adapter.onEventClick = { bean ->
            showSecondEventPopupWindow(bean, binding.clAttachRoot, normalLeftEventAdapter, binding.tvLeftEventDisplay)
        }
    }

    /**
     * Same as the left list, but the caller supplies the events, and refreshEventEnable then
     * reapplies the shootout rules to both lists.
     */
    private fun populateRightEventList(
        clMisplayRoot: ConstraintLayout,
        isPadLayout: Boolean,
        rightEventList: ArrayList<LiveScoringEventBean>
    ) {
        val adapter =
            FootballEventAdapter(clMisplayRoot.width, isPadLayout)
        normalRightEventAdapter = adapter
        adapter.active = eventActive
        binding.rvMisplayEvent.adapter = adapter
        adapter.updateEvents(rightEventList, expanded)
        adapter.onEventClick = { bean ->
            showSecondEventPopupWindow(bean, binding.clMisplayRoot, normalRightEventAdapter, binding.tvRightEventDisplay)
        }
        // refreshEventEnable also writes to the left adapter; it relies on the left callback,
        // posted first, having already run.
        refreshEventEnable()
    }

    /**
     * In a penalty shootout, returns a fixed list: straight shot with value 1, plus shots off
     * target with value 2 when isPro; a pro call gives 2 items, a non-pro call gives 1. A null
     * isPenaltyShootOut counts as false. Otherwise, it returns copy() results of every left bean
     * followed by every right bean, so changes to the result do not touch the displayed beans.
     */
    fun buildEventList(isPro: Boolean, isPenaltyShootOut: Boolean?): ArrayList<LiveScoringEventBean> {
        val eventList: ArrayList<LiveScoringEventBean> = ArrayList<LiveScoringEventBean>()
        if (isPenaltyShootOut == true) {
            eventList.add(
                LiveScoringEventBean(
                    context.getString(R.string.football_scoring_shooting_straight),
                    1
                )
            )
            if (isPro) {
                eventList.add(
                    LiveScoringEventBean(
                        context.getString(R.string.football_scoring_shots_off_target),
                        2
                    )
                );
            }
        } else {
            eventList.addAll(normalLeftEventAdapter.data.stream().map({ obj: LiveScoringEventBean -> obj.copy() }).collect(
                Collectors.toList()))
            eventList.addAll(normalRightEventAdapter.data.stream().map({ obj: LiveScoringEventBean -> obj.copy() }).collect(Collectors.toList()))
        }
        return eventList;
    }

    private fun bindPauseClick() {
        // Taps are debounced; whether a tap gets through also depends on isClickable, which
        // updatePauseController sets.
        binding.clPauseController.setDebouncedClickListener {
            onViewClickListener?.onPauseClicked()
        }
    }

    /** Shows the pause state and re-enables the event lists. */
    fun activateEventView() {
        showPauseState()
        setActiveEventAndTeamView(true)
    }

    /**
     * Sets both labels for the paused-allowed state; showContinueState sets the pair for resuming.
     */
    private fun showPauseState() {
        binding.tvPauseState.setText(R.string.common_pause)
        binding.tvPauseEnglishState.setText(R.string.live_start_recording_activity_stop)
    }

    fun showContinueState() {
        binding.tvPauseState.setText(R.string.live_start_recording_activity_continue_game)
        binding.tvPauseEnglishState.setText(R.string.live_start_recording_activity_start)
    }

    /**
     * Clears the constraints of the children it moves and rebuilds them from a clone of the root.
     * Expanded phone layout is one row: attach list from the left edge, then pause control, then
     * voice at the right edge, with pause and voice matching the attach list's top and bottom.
     * Misplay gets no new constraints there. Pad or collapsed layout is a grid: attach above
     * misplay on the left, pause at the right edge beside attach, and voice under pause down to
     * misplay's bottom.
     */
    private fun applyConstraints() {
        val clRoot: ConstraintSet = ConstraintSet()
        clRoot.clone(binding.root)
        clRoot.clear((binding.clAttachRoot.id))
        clRoot.clear((binding.clPauseController.id))
        clRoot.clear((binding.clMisplayRoot.id))
        clRoot.clear((binding.clPauseController.id))
        clRoot.clear((binding.clVoice.id))
        clRoot.setMargin(binding.clPauseController.id, ConstraintSet.LEFT, context.getDimensionOffset(R.dimen.dp8))
        if (expanded && !padLayout) {
            clRoot.setMargin(binding.clAttachRoot.id, ConstraintSet.RIGHT, context.getDimensionOffset(R.dimen.dp8))
            clRoot.setMargin(binding.clPauseController.id, ConstraintSet.RIGHT, context.getDimensionOffset(R.dimen.dp8))

            clRoot.connect(binding.clAttachRoot.id, ConstraintSet.TOP, 0, ConstraintSet.TOP)
            clRoot.connect(binding.clAttachRoot.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
            clRoot.connect(binding.clAttachRoot.id, ConstraintSet.LEFT, 0, ConstraintSet.LEFT)
            clRoot.connect(
                binding.clAttachRoot.id,
                ConstraintSet.RIGHT,
                binding.clPauseController.id,
                ConstraintSet.LEFT
            );

            clRoot.connect(
                binding.clPauseController.id,
                ConstraintSet.RIGHT,
                binding.clVoice.id,
                ConstraintSet.LEFT
            )
            clRoot.connect(
                binding.clPauseController.id,
                ConstraintSet.TOP,
                binding.clAttachRoot.id,
                ConstraintSet.TOP
            )
            clRoot.connect(
                binding.clPauseController.id,
                ConstraintSet.BOTTOM,
                binding.clAttachRoot.id,
                ConstraintSet.BOTTOM
            )

            clRoot.connect(binding.clVoice.id, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT)
            clRoot.connect(
                binding.clVoice.id,
                ConstraintSet.TOP,
                binding.clPauseController.id,
                ConstraintSet.TOP
            )
            clRoot.connect(
                binding.clVoice.id,
                ConstraintSet.BOTTOM,
                binding.clPauseController.id,
                ConstraintSet.BOTTOM
            )

            // Chinese locale gets the wider dp78 resource for both pause and voice, other locales
            // dp50.
            var dp: Int = if ((LanguageUtil.isChineseLocale())) context.getDimensionOffset(R.dimen.dp78) else context.getDimensionOffset(R.dimen.dp50)
            clRoot.constrainWidth(binding.clPauseController.id, dp)
            clRoot.constrainWidth(binding.clVoice.id, dp)
        } else {
            clRoot.constrainWidth(binding.clPauseController.id, context.getDimensionOffset(R.dimen.dp72))
            clRoot.constrainWidth(binding.clVoice.id, context.getDimensionOffset(R.dimen.dp72))

            clRoot.connect(binding.clAttachRoot.id, ConstraintSet.LEFT, 0, ConstraintSet.LEFT)
            clRoot.connect(
                binding.clAttachRoot.id,
                ConstraintSet.RIGHT,
                binding.clPauseController.id,
                ConstraintSet.LEFT
            )
            clRoot.connect(binding.clAttachRoot.id, ConstraintSet.TOP, 0, ConstraintSet.TOP)
            clRoot.connect(
                binding.clAttachRoot.id,
                ConstraintSet.BOTTOM,
                binding.clMisplayRoot.id,
                ConstraintSet.TOP
            )
            // Attach and misplay are chained top to bottom, each with weight 1, so under
            // match-constraint heights they split the column equally.
            clRoot.setVerticalWeight(binding.clAttachRoot.id, 1.0f)
            clRoot.setMargin(binding.clAttachRoot.id, ConstraintSet.BOTTOM, context.getDimensionOffset(R.dimen.dp6))
            clRoot.setMargin(binding.clAttachRoot.id, ConstraintSet.RIGHT, context.getDimensionOffset(R.dimen.dp8))
            clRoot.setMargin(binding.clAttachRoot.id, ConstraintSet.TOP, context.getDimensionOffset(R.dimen.dp6))
            clRoot.setMargin(binding.clVoice.id, ConstraintSet.TOP, context.getDimensionOffset(R.dimen.dp6))

            clRoot.connect(
                binding.clPauseController.id,
                ConstraintSet.RIGHT,
                0,
                ConstraintSet.RIGHT
            )
            clRoot.connect(
                binding.clPauseController.id,
                ConstraintSet.TOP,
                binding.clAttachRoot.id,
                ConstraintSet.TOP
            )
            clRoot.connect(
                binding.clPauseController.id,
                ConstraintSet.BOTTOM,
                binding.clAttachRoot.id,
                ConstraintSet.BOTTOM
            )

            clRoot.connect(
                binding.clMisplayRoot.id,
                ConstraintSet.TOP,
                binding.clAttachRoot.id,
                ConstraintSet.BOTTOM
            )
            clRoot.connect(binding.clMisplayRoot.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
            clRoot.connect(
                binding.clMisplayRoot.id,
                ConstraintSet.LEFT,
                binding.clAttachRoot.id,
                ConstraintSet.LEFT
            )

            clRoot.connect(
                binding.clVoice.id,
                ConstraintSet.LEFT,
                binding.clPauseController.id,
                ConstraintSet.LEFT
            )
            clRoot.connect(
                binding.clVoice.id,
                ConstraintSet.RIGHT,
                binding.clPauseController.id,
                ConstraintSet.RIGHT
            )
            clRoot.connect(
                binding.clVoice.id,
                ConstraintSet.TOP,
                binding.clPauseController.id,
                ConstraintSet.BOTTOM
            )
            clRoot.connect(
                binding.clVoice.id,
                ConstraintSet.BOTTOM,
                binding.clMisplayRoot.id,
                ConstraintSet.BOTTOM
            )
            // Misplay shares attach's left and right edges, so both lists have the same width.
            clRoot.setVerticalWeight(binding.clMisplayRoot.id, 1.0f)
            clRoot.connect(
                binding.clMisplayRoot.id,
                ConstraintSet.RIGHT,
                binding.clAttachRoot.id,
                ConstraintSet.RIGHT
            )
        }

        // Applied to the root, which triggers the new layout that the posted list rebuilds wait
        // for.
        clRoot.applyTo(binding.root)
    }

    /**
     * Only the locale is checked: non-Chinese locales get 13sp pause text; in pad layout,
     * updateLayoutMode replaces it.
     */
    private fun applyPadTextSize() {
        if (LanguageUtil.isNotChineseLocale()) {
            binding.tvPauseState.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.getDimension(R.dimen.sp13)
            )
        }
    }

    /**
     * Only acts when the right adapter exists and the game is a penalty shootout. Left beans are
     * enabled for topLevel 1, or 1 and 2 when scoringModelType is 3; every right bean is disabled.
     * Example with model type 3 and topLevels 1, 2, 3: enabled, enabled, disabled. Outside a
     * shootout the beans keep whatever isEnable the helper gave them.
     */
    private fun refreshEventEnable() {
        if (::normalRightEventAdapter.isInitialized) {
            if ((viewModel?.setUpTeamBean?.isPenaltyShootOut == true)) {
                normalLeftEventAdapter.selectable = true
                normalLeftEventAdapter.data.stream().forEach { bean ->
                    bean.isEnable = (
                        if ((viewModel?.setUpTeamBean?.scoringModelType == 3)) (bean.topLevel == 1 || bean.topLevel == 2) else bean.topLevel == 1
                    )
                }
                normalRightEventAdapter.selectable = true
                normalRightEventAdapter.data.forEach({ bean ->
                    bean.isEnable = (
                        false
                    )
                })
                normalLeftEventAdapter.notifyDataSetChanged()
                normalRightEventAdapter.notifyDataSetChanged()
            }
        }
        // Re-applies the stored pause state, including when the lists are not yet built.
        updatePauseController(activePause)
    }

    /**
     * The left list takes priority; the right list is checked only when the left has no choice,
     * and null is returned when neither has one.
     */
    fun getChooseEventBean(): LiveScoringEventBean? {
        var chooseEvent: LiveScoringEventBean? = null
        if (Objects.nonNull(normalLeftEventAdapter.getChosenEvent())) {
            chooseEvent = normalLeftEventAdapter.getChosenEvent()
        } else if (Objects.nonNull(normalRightEventAdapter.getChosenEvent())) {
            chooseEvent = normalRightEventAdapter.getChosenEvent()
        }
        return chooseEvent
    }

    /**
     * The helper updates the link state of each list's beans for this event and team, then each
     * list is fully redrawn.
     */
    fun applyChosenEvent(chooseEventBean: ActionEventBean, teamId: Long) {
        FootballScoringEventHelper.updateLinkAge(chooseEventBean, normalLeftEventAdapter.data, teamId)
        normalLeftEventAdapter.notifyDataSetChanged()
        FootballScoringEventHelper.updateLinkAge(chooseEventBean, normalRightEventAdapter.data, teamId)
        normalRightEventAdapter.notifyDataSetChanged()
    }

    /**
     * Enabled only when the pause is requested and the game is not a penalty shootout; a null view
     * model leaves only isActivePause to decide. Disabled means 0.2 alpha and not clickable.
     */
    fun updatePauseController(isActivePause: Boolean) {
        activePause = isActivePause
        if (isActivePause && viewModel?.setUpTeamBean?.isPenaltyShootOut != true) {
            binding.clPauseController.setAlpha(1.0f)
            binding.clPauseController.isClickable = true
        } else {
            binding.clPauseController.setAlpha(0.2f)
            binding.clPauseController.isClickable = false
        }
    }

    fun getVoiceView(): BLConstraintLayout {
        return binding.clVoice
    }

    /**
     * Adapters are updated only if built; later-built ones read eventActive instead. In a penalty
     * shootout the containers stay opaque and only the header labels dim; otherwise the containers
     * themselves dim to 0.2 when inactive.
     */
    fun setActiveEventAndTeamView(isActive: Boolean) {
        eventActive = isActive

        binding.rvAttackEvent.setEnableTouch(isActive)
        binding.rvMisplayEvent.setEnableTouch(isActive)

        if (::normalLeftEventAdapter.isInitialized) {
            normalLeftEventAdapter.active = isActive
        }
        if (::normalRightEventAdapter.isInitialized) {
            normalRightEventAdapter.active = isActive
        }
        val targetAlpha = if (isActive) 1f else 0.2f

        if (viewModel?.setUpTeamBean?.isPenaltyShootOut == true) {
            binding.clAttachRoot.setAlpha(1f)
            binding.clMisplayRoot.setAlpha(1f)

            binding.tvLeftEventDisplay.setAlpha(targetAlpha)
            binding.tvRightEventDisplay.setAlpha(targetAlpha)
        } else {
            binding.clAttachRoot.setAlpha(targetAlpha)
            binding.clMisplayRoot.setAlpha(targetAlpha)
        }
    }

    /**
     * Only clears the chosen item in both adapters; requires both to be built.
     */
    fun startAdapterAnimation() {
        normalLeftEventAdapter.clearChoose()
        normalRightEventAdapter.clearChoose()
    }

    /**
     * Clears the link state set by applyChosenEvent in both adapters; requires both to be built.
     */
    fun stopAdapterAnimation() {
        normalLeftEventAdapter.clearLinkAge()
        normalRightEventAdapter.clearLinkAge()
    }
}
