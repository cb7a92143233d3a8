/*
 * Hosts a live basketball scoring panel with two event lists, a pause/resume button and a voice
 * block, and arranges them in one of two ConstraintSet layouts. refreshLayout and applyState store
 * mode flags, rebuild the constraints, and then post the creation of both list adapters so each
 * one gets its container's measured width. The two adapters are created lazily and share one
 * selection: a click in either list clears the other, and the host is told through
 * OnViewClickListener. Methods that read the adapters need the posted setup to have run first.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.callevex.common.extension.setDebouncedClickListener
import com.noober.background.view.BLConstraintLayout
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.inflater
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession.adapter.NormalEventAdapter
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.LiveScoringEventBean
import com.callevex.trac.camera.databinding.LiveScoringNormalEventViewBinding
import com.callevex.trac.camera.util.BasketballScoringEvents
import com.callevex.trac.camera.util.FootballScoringEventHelper

class LiveScoringNormalEventView : ConstraintLayout {
    /**
     * Whether the one-row layout is wanted; it starts true, so the constructors build the one-row
     * layout.
     */
    private var isExpand: Boolean
    /**
     * Whether the event lists take touches and are at full opacity; it is kept so adapters rebuilt
     * later get the same state.
     */
    private var isActive: Boolean
    /**
     * Last value given to setPauseControllerActive, which refreshLayout applies again after
     * rebuilding.
     */
    private var isActivePause: Boolean
    private var isPro: Boolean
    var onViewClickListener: OnViewClickListener? = null
    private lateinit var binding: LiveScoringNormalEventViewBinding
    private lateinit var normalLeftEventAdapter: NormalEventAdapter
    private lateinit var normalRightEventAdapter: NormalEventAdapter
    /**
     * Null until refreshLayout gets a non-null flag; only true picks the pad layout and the
     * smaller sizes.
     */
    private var padLayout: Boolean? = null

    init {
        isExpand = true
        isActive = false
        isActivePause = false
        isPro = false
    }

    constructor(context: Context) : super(context, null) {
        binding = LiveScoringNormalEventViewBinding.inflate(context.inflater, this)
        updateLayoutConstraints()
        setPauseControllerActive(false)
        bindPauseClick()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LiveScoringNormalEventViewBinding.inflate(context.inflater, this)
        updateLayoutConstraints()
        setPauseControllerActive(false)
        bindPauseClick()
    }

    /**
     * Rebuilds the layout with the stored isPro and applies the stored active state again. The
     * button shows the resume text and can be clicked only when both the game flag and the pause
     * flag are true; in every other case it shows the pause text and is dimmed.
     */
    fun applyState(isExpand: Boolean, isStatGame: Boolean, isGamePause: Boolean) {
        this.isExpand = isExpand
        refreshLayout(isPro)
        setActiveEventAndTeamView(isActive)
        if (isStatGame && isGamePause) {
            showResumeState()
            setPauseControllerActive(true)
        } else {
            showPauseState()
            setPauseControllerActive(false)
        }
    }

    /**
     * The button is left in its current enabled or disabled state; only its text and the lists
     * change.
     */
    fun resetPauseAndActivate() {
        showPauseState()
        setActiveEventAndTeamView(true)
    }

    private fun showResumeState() {
        binding.tvPauseState.setText(R.string.live_start_recording_activity_continue_game)
        binding.tvPauseEnglishState.setText(R.string.live_start_recording_activity_start)
    }

    /**
     * Starts from a clone of the current constraints and clears the four blocks, so no old
     * connection survives the switch between the one-row and stacked layouts. In the connect and
     * setMargin calls, sides 1, 2, 3 and 4 are left, right, top and bottom, and 0 is the parent.
     */
    private fun updateLayoutConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        
        constraintSet.clear(binding.clAttachRoot.id)
        constraintSet.clear(binding.clPauseController.id)
        constraintSet.clear(binding.clMisplayRoot.id)
        constraintSet.clear(binding.clVoice.id)
        
        // The gap between blocks is dp8 in a Chinese locale and dp4 in any other.
        val margin = if (LanguageUtil.isChineseLocale()) context.getDimensionOffset(R.dimen.dp8) else context.getDimensionOffset(R.dimen.dp4)
        
        // The pad flag wins over isExpand, so a pad always gets the stacked layout.
        if (isExpand && padLayout != true) {
            // Expanded layout: all four blocks in one row
            constraintSet.connect(binding.clAttachRoot.id, 3, 0, 3)
            constraintSet.connect(binding.clAttachRoot.id, 4, 0, 4)
            constraintSet.connect(binding.clAttachRoot.id, 1, 0, 1)
            // The blocks are linked both ways, so parent-left, attack list, pause button, misplay
            // list, voice and parent-right form one horizontal chain.
            constraintSet.connect(binding.clAttachRoot.id, 2, binding.clPauseController.id, 1)

            constraintSet.connect(binding.clPauseController.id, 1, binding.clAttachRoot.id, 2)
            constraintSet.connect(binding.clPauseController.id, 2, binding.clMisplayRoot.id, 1)
            constraintSet.connect(binding.clPauseController.id, 3, binding.clAttachRoot.id, 3)
            constraintSet.connect(binding.clPauseController.id, 4, binding.clAttachRoot.id, 4)
            constraintSet.setMargin(binding.clPauseController.id, 2, margin)

            constraintSet.connect(binding.clMisplayRoot.id, 1, binding.clPauseController.id, 2)
            constraintSet.connect(binding.clMisplayRoot.id, 2, binding.clVoice.id, 1)
            constraintSet.connect(binding.clMisplayRoot.id, 3, binding.clAttachRoot.id, 3)
            constraintSet.connect(binding.clMisplayRoot.id, 4, binding.clAttachRoot.id, 4)
            
            constraintSet.connect(binding.clVoice.id, 3, binding.clPauseController.id, 3)
            constraintSet.connect(binding.clVoice.id, 1, binding.clMisplayRoot.id, 2)
            constraintSet.connect(binding.clVoice.id, 2, 0, 2)
            constraintSet.connect(binding.clVoice.id, 4, binding.clPauseController.id, 4)
            constraintSet.setMargin(binding.clVoice.id, 1, margin)
            
            // Pro uses 50dp buttons and shares the space between the lists 5:6. Non-pro uses 74dp
            // buttons and shares it 4:2.
            if (isPro) {
                constraintSet.setMargin(binding.clPauseController.id, 1, margin)
                constraintSet.setHorizontalWeight(binding.clAttachRoot.id, 5.0f)
                constraintSet.setHorizontalWeight(binding.clMisplayRoot.id, 6.0f)
                constraintSet.constrainWidth(binding.clPauseController.id, context.getDimensionOffset(R.dimen.dp50))
                constraintSet.constrainWidth(binding.clVoice.id, context.getDimensionOffset(R.dimen.dp50))
            } else {
                constraintSet.constrainWidth(binding.clPauseController.id, context.getDimensionOffset(R.dimen.dp74))
                constraintSet.constrainWidth(binding.clVoice.id, context.getDimensionOffset(R.dimen.dp74))
                constraintSet.setMargin(binding.clPauseController.id, 1, margin)
                constraintSet.setHorizontalWeight(binding.clAttachRoot.id, 4.0f)
                constraintSet.setHorizontalWeight(binding.clMisplayRoot.id, 2.0f)
            }
        } else {
            // Collapsed or pad layout: event lists stacked vertically
            val dim = if (padLayout == true) context.getDimensionOffset(R.dimen.dp40) else context.getDimensionOffset(R.dimen.dp72)
            constraintSet.constrainWidth(binding.clPauseController.id, dim)
            constraintSet.constrainWidth(binding.clVoice.id, dim)
            
            constraintSet.connect(binding.clAttachRoot.id, 1, 0, 1)
            constraintSet.connect(binding.clAttachRoot.id, 2, binding.clPauseController.id, 1)
            constraintSet.connect(binding.clAttachRoot.id, 3, 0, 3)
            constraintSet.connect(binding.clAttachRoot.id, 4, binding.clMisplayRoot.id, 3)
            // Equal vertical weights on the attack and misplay lists give each of them half of the
            // height on the left.
            constraintSet.setVerticalWeight(binding.clAttachRoot.id, 1.0f)
            constraintSet.setMargin(binding.clAttachRoot.id, 4, context.getDimensionOffset(R.dimen.dp6))
            constraintSet.setMargin(binding.clAttachRoot.id, 2, margin)
            constraintSet.setMargin(binding.clAttachRoot.id, 3, context.getDimensionOffset(R.dimen.dp6))

            constraintSet.connect(binding.clPauseController.id, 2, 0, 2)
            constraintSet.connect(binding.clPauseController.id, 3, binding.clAttachRoot.id, 3)
            
            // The voice block sits in the same column as the pause button, but aligned with the
            // misplay list.
            constraintSet.connect(binding.clVoice.id, 3, binding.clMisplayRoot.id, 3)
            constraintSet.connect(binding.clVoice.id, 4, binding.clMisplayRoot.id, 4)
            constraintSet.connect(binding.clVoice.id, 1, binding.clPauseController.id, 1)
            constraintSet.connect(binding.clVoice.id, 2, binding.clPauseController.id, 2)
            
            constraintSet.connect(binding.clMisplayRoot.id, 3, binding.clAttachRoot.id, 4)
            constraintSet.connect(binding.clMisplayRoot.id, 4, 0, 4)
            constraintSet.connect(binding.clMisplayRoot.id, 1, binding.clAttachRoot.id, 1)
            constraintSet.setVerticalWeight(binding.clMisplayRoot.id, 1.0f)
            
            // Pro ends the misplay list at the voice block. Non-pro ends it at the pause button's
            // left edge.
            if (isPro) {
                constraintSet.connect(binding.clPauseController.id, 4, binding.clAttachRoot.id, 4)
                constraintSet.connect(binding.clMisplayRoot.id, 2, binding.clVoice.id, 1)
            } else {
                constraintSet.connect(binding.clPauseController.id, 4, binding.clAttachRoot.id, 4)
                constraintSet.connect(binding.clMisplayRoot.id, 2, binding.clPauseController.id, 1)
            }
            constraintSet.setMargin(binding.clMisplayRoot.id, 2, margin)
        }
        
        constraintSet.applyTo(this)
    }

    /**
     * Only the attack list's data is updated with the chosen event and team, and then the whole
     * list is redrawn. This needs the posted adapter setup to have run, because the adapter is
     * lateinit.
     */
    fun applyChosenEvent(chooseEventBean: ActionEventBean, teamId: Long): Boolean {
        BasketballScoringEvents.updateLinkAge(
            chooseEventBean,
            normalLeftEventAdapter.data,
            teamId
        )
        normalLeftEventAdapter.notifyDataSetChanged()
        return normalLeftEventAdapter.hasLinkAge()
    }

    fun showPauseState() {
        binding.tvPauseState.setText(R.string.common_pause)
        binding.tvPauseEnglishState.setText(R.string.live_start_recording_activity_stop)
    }

    /**
     * An inactive button is drawn at 20% opacity and is marked not clickable.
     */
    fun setPauseControllerActive(active: Boolean) {
        isActivePause = active
        if (active) {
            binding.clPauseController.alpha = 1.0f
            binding.clPauseController.isClickable = true
        } else {
            binding.clPauseController.alpha = 0.2f
            binding.clPauseController.isClickable = false
        }
    }

    /**
     * Size unit 0 means pixels. A pad gets sp7 and a non-Chinese locale gets sp10; a Chinese
     * locale that is not a pad keeps whatever size the text already has.
     */
    private fun updateTextSize() {
        if (padLayout == true) {
            binding.tvPauseState.setTextSize(0, context.getDimension(R.dimen.sp7))
        } else if (LanguageUtil.isNotChineseLocale()) {
            binding.tvPauseState.setTextSize(0, context.getDimension(R.dimen.sp10))
        }
    }

    /**
     * Returns copies: first every attack item, then every misplay item, then one pause event added
     * at the end. Changes to the returned list do not reach the adapters.
     */
    fun getAllEventList(): java.util.ArrayList<LiveScoringEventBean> {
        val resultList = java.util.ArrayList<LiveScoringEventBean>()
        for (item in normalLeftEventAdapter.getItems()) {
            resultList.add(item.copy())
        }
        for (item in normalRightEventAdapter.getItems()) {
            resultList.add(item.copy())
        }
        resultList.add(FootballScoringEventHelper.getPauseEvent())
        return resultList
    }

    /**
     * The attack list is checked first. Since a click in one list clears the other, usually at
     * most one of them has a choice.
     */
    fun getChooseEventBean(): LiveScoringEventBean? {
        return if (normalLeftEventAdapter.findChosen() != null) {
            normalLeftEventAdapter.findChosen()
        } else if (normalRightEventAdapter.findChosen() != null) {
            normalRightEventAdapter.findChosen()
        } else {
            null
        }
    }

    fun getVoiceView(): BLConstraintLayout {
        return binding.clVoice
    }

    /**
     * Both adapters may not exist yet, so they are checked; setupAttackEventList and
     * setupMisplayEventList later pass isActive to the new adapters.
     */
    fun setActiveEventAndTeamView(active: Boolean) {
        isActive = active
        binding.rvAttackEvent.setEnableTouch(active)
        binding.rvMisplayEvent.setEnableTouch(active)
        if (::normalLeftEventAdapter.isInitialized) {
            normalLeftEventAdapter.setActive(active)
        }
        if (::normalRightEventAdapter.isInitialized) {
            normalRightEventAdapter.setActive(active)
        }
        // Event lists use the same 20% opacity as an inactive pause button.
        val alpha = if (active) 1.0f else 0.2f
        binding.clAttachRoot.alpha = alpha
        binding.clMisplayRoot.alpha = alpha
    }

    /**
     * Like the other adapter methods, this needs both posted setups to have finished.
     */
    fun clearEventSelections() {
        normalLeftEventAdapter.clearChoose()
        normalRightEventAdapter.clearChoose()
    }

    fun resetEventAdapters() {
        normalLeftEventAdapter.clearLinkAge()
        normalRightEventAdapter.clearLinkAge()
    }

    private fun bindPauseClick() {
        // Clicks only go to the host. Pausing or resuming the game, and changing the button's
        // text, is up to the listener.
        binding.clPauseController.setDebouncedClickListener {
            onViewClickListener?.onPauseClick()
        }
    }

    /**
     * A null isPadLayout keeps the last pad flag. The text size is set before the constraints, so
     * the layout measures the new size.
     */
    fun refreshLayout(isPro: Boolean, isPadLayout: Boolean? = null) {
        this.isPro = isPro
        if (isPadLayout != null) padLayout = isPadLayout
        updateTextSize()
        updateLayoutConstraints()
        
        // Setup sub-lists
        binding.clAttachRoot.post {
            setupAttackEventList(isPro)
        }
        binding.clMisplayRoot.post {
            setupMisplayEventList(isPro)
        }
        // The rebuilt layout keeps the button's last enabled state.
        setPauseControllerActive(isActivePause)
    }

    private fun setupAttackEventList(isPro: Boolean) {
        // The isPro argument picks the event set; the adapter gets the container width and the pad
        // flag.
        val events = BasketballScoringEvents.getBasketballEvents(isPro)
        normalLeftEventAdapter = NormalEventAdapter(binding.clAttachRoot.width, padLayout)
        binding.rvAttackEvent.setAdapter(normalLeftEventAdapter)
        normalLeftEventAdapter.setList(events)
        normalLeftEventAdapter.setActive(isActive)
        // Clearing the other list's choice here keeps at most one event chosen across both lists.
        // If the misplay adapter has not been created yet, this would touch an uninitialized
        // property.
        normalLeftEventAdapter.setItemClickListener {
            normalRightEventAdapter.clearChoose()
            onViewClickListener?.onEventClick()
        }
    }

    private fun setupMisplayEventList(isPro: Boolean) {
        normalRightEventAdapter = NormalEventAdapter(binding.clMisplayRoot.width, padLayout)
        binding.rvMisplayEvent.setAdapter(normalRightEventAdapter)
        val events = BasketballScoringEvents.getFoulEvents(isPro)
        normalRightEventAdapter.setList(events)
        normalRightEventAdapter.setActive(isActive)
        // Mirror of the attack list: a choice here clears the attack list's choice before the host
        // is told.
        normalRightEventAdapter.setItemClickListener {
            normalLeftEventAdapter.clearChoose()
            onViewClickListener?.onEventClick()
        }
    }

    interface OnViewClickListener {
        fun onPauseClick()
        fun onEventClick()
    }

    companion object
}
