/*
 * Lets the user pick filter values in eight categories and marks each action event of a cloud
 * video as eligible or not. The activity-scoped view model supplies the option lists and the event
 * list through LiveData. Each new option response restores the saved selections into the choose
 * views and hides categories that have no options. Tapping a category opens a multi-choice dialog,
 * and confirming, removing or clearing a selection reruns the filter. The filter writes flags onto
 * the events, saves every selection back to the view model, republishes the list and reports to
 * the confirm listener.
 */
package com.callevex.trac.camera.activity.cloudvideo.analysis.fragment

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.callevex.common.extension.setDebouncedClickListener
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.base.fragment.BaseFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.isLandscape
import com.callevex.common.extension.isNotEmpty
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.cloudvideo.analysis.CloudVideoAnalysisViewModel
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.VideoFilterEventBean
import com.callevex.trac.camera.databinding.FragmentVideoAnalysisChooseEventBinding
import com.callevex.trac.camera.dialog.ChooseVideoEventMultipleV2Dialog
import com.callevex.trac.camera.http.response.VideoAnalysisOptionResponse
import com.callevex.trac.camera.view.VideoChooseEventView
import com.callevex.trac.camera.manager.UserManager
import com.callevex.common.extension.getDrawableById

class VideoAnalysisChooseEventFragment : BaseFragment<FragmentVideoAnalysisChooseEventBinding>() {

    /**
     * Shared with the host activity, so selections and events outlive this fragment and are seen
     * by whatever else uses the same view model.
     */
    private val viewModel: CloudVideoAnalysisViewModel by activityViewModels()
    /**
     * Null until the first option response arrives; before that, dialogs open with a null source
     * list and "all clear" does nothing.
     */
    private var optionResponse: VideoAnalysisOptionResponse? = null
    /**
     * Receives the event list, whose eligibility flags have just been updated in place, and
     * whether at least one event passed; it is invoked at the end of every filter run.
     */
    private var onConfirmListener: ((ArrayList<ActionEventBean>?, Boolean) -> Unit)? = null
    /**
     * Items are the view model's own event objects, so setting isEligibleEvent on them changes the
     * shared data directly.
     */
    private var eventList: ArrayList<ActionEventBean>? = null

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    fun setOnConfirmListener(listener: ((ArrayList<ActionEventBean>?, Boolean) -> Unit)?) {
        onConfirmListener = listener
    }

    override fun initView() {
        // Each view's removal callback reruns the filter, so the view model and listener follow a
        // selection that shrinks inside the view itself.
        mViewBinding.chooseViewTeamUser.removeCallBack = { filterMeetsTheFilteringCriteriaEvent() }
        mViewBinding.chooseViewShoot.removeCallBack = { filterMeetsTheFilteringCriteriaEvent() }
        mViewBinding.chooseViewAttack.removeCallBack = { filterMeetsTheFilteringCriteriaEvent() }
        mViewBinding.chooseViewDefend.removeCallBack = { filterMeetsTheFilteringCriteriaEvent() }
        mViewBinding.chooseViewFoul.removeCallBack = { filterMeetsTheFilteringCriteriaEvent() }
        mViewBinding.chooseViewSection.removeCallBack = { filterMeetsTheFilteringCriteriaEvent() }
        mViewBinding.chooseViewTactic.removeCallBack = { filterMeetsTheFilteringCriteriaEvent() }
        mViewBinding.chooseViewOffenceRound.removeCallBack = { filterMeetsTheFilteringCriteriaEvent() }

        // Only the team/user dialog passes true for isChooseUser; every other category uses the
        // default false.
        mViewBinding.chooseViewTeamUser.setDebouncedClickListener {
            showChooserEventDialog(
                optionResponse?.teamAndUsers,
                mViewBinding.chooseViewTeamUser.chooseDataList,
                mViewBinding.chooseViewTeamUser,
                getString(R.string.cloud_video_team_or_sport_multiple_choose),
                true
            )
        }

        // The title is filled in from shootName, which becomes an empty string when no option
        // response has arrived.
        mViewBinding.chooseViewShoot.setDebouncedClickListener {
            showChooserEventDialog(
                optionResponse?.shoot,
                mViewBinding.chooseViewShoot.chooseDataList,
                mViewBinding.chooseViewShoot,
                String.format(getString(R.string.cloud_video_suffix_multiple_choose_format), optionResponse?.shootName.orEmpty())
            )
        }

        mViewBinding.chooseViewAttack.setDebouncedClickListener {
            showChooserEventDialog(
                optionResponse?.offensive,
                mViewBinding.chooseViewAttack.chooseDataList,
                mViewBinding.chooseViewAttack,
                getString(R.string.cloud_video_attack_multiple_choose)
            )
        }

        mViewBinding.chooseViewDefend.setDebouncedClickListener {
            showChooserEventDialog(
                optionResponse?.defence,
                mViewBinding.chooseViewDefend.chooseDataList,
                mViewBinding.chooseViewDefend,
                getString(R.string.cloud_video_define_multiple_choose)
            )
        }

        mViewBinding.chooseViewFoul.setDebouncedClickListener {
            showChooserEventDialog(
                optionResponse?.foul,
                mViewBinding.chooseViewFoul.chooseDataList,
                mViewBinding.chooseViewFoul,
                getString(R.string.cloud_video_foul_multiple_choose)
            )
        }

        mViewBinding.chooseViewSection.setDebouncedClickListener {
            showChooserEventDialog(
                optionResponse?.quarter,
                mViewBinding.chooseViewSection.chooseDataList,
                mViewBinding.chooseViewSection,
                getString(R.string.cloud_video_quarter_multiple_choose)
            )
        }

        mViewBinding.chooseViewTactic.setDebouncedClickListener {
            showChooserEventDialog(
                optionResponse?.tactic,
                mViewBinding.chooseViewTactic.chooseDataList,
                mViewBinding.chooseViewTactic,
                getString(R.string.cloud_video_tactic_hint_single)
            )
        }

        mViewBinding.chooseViewOffenceRound.setDebouncedClickListener {
            showChooserEventDialog(
                optionResponse?.offenceRound,
                mViewBinding.chooseViewOffenceRound.chooseDataList,
                mViewBinding.chooseViewOffenceRound,
                getString(R.string.cloud_video_choose_offence_round_hint)
            )
        }

        // Clearing empties every category, and the filter then marks every event eligible: both
        // AND checks pass on empty, and all six type categories are empty.
        mViewBinding.tvAllClear.setDebouncedClickListener {
            if (optionResponse != null) {
                mViewBinding.chooseViewTeamUser.setChooseData(null)
                mViewBinding.chooseViewShoot.setChooseData(null)
                mViewBinding.chooseViewAttack.setChooseData(null)
                mViewBinding.chooseViewDefend.setChooseData(null)
                mViewBinding.chooseViewFoul.setChooseData(null)
                mViewBinding.chooseViewSection.setChooseData(null)
                mViewBinding.chooseViewTactic.setChooseData(null)
                mViewBinding.chooseViewOffenceRound.setChooseData(null)
                filterMeetsTheFilteringCriteriaEvent()
            }
        }
    }

    override fun initData() {
        // Every response replaces the options and re-applies the saved selections, so a reload
        // keeps what the user picked.
        viewModel.videoAnalysisEventsResponseLiveData.observe(this) { response ->
            optionResponse = response
            refreshChooseViews()
        }

        // Only stores the list; new events are not filtered until the next selection change.
        viewModel.eventDataLiveData.observe(this) {
            eventList = it
        }

        applyTheme()

        // A gameSportType of 1 selects football labels for the shoot category; any other value, or
        // no current team, uses the default labels.
        if (isFootballSport()) {
            mViewBinding.chooseViewShoot.setTitleAndContent(
                getString(R.string.cloud_video_shoot_football),
                getString(R.string.cloud_video_shoot_football_hint)
            )
        } else {
            mViewBinding.chooseViewShoot.setTitleAndContent(
                getString(R.string.cloud_video_shoot),
                getString(R.string.cloud_video_shoot_hint)
            )
        }
    }

    private fun isFootballSport(): Boolean {
        val bean = UserManager.getCurrentTeam()
        return bean?.gameSportType == 1
    }

    /**
     * Selections are restored before visibility is set, so a hidden category can still hold saved
     * values that the filter counts.
     */
    private fun refreshChooseViews() {
        mViewBinding.chooseViewTeamUser.setChooseData(viewModel.chooseTeamUserBeanList)
        mViewBinding.chooseViewShoot.setChooseData(viewModel.chooseShootBeanList)
        mViewBinding.chooseViewAttack.setChooseData(viewModel.chooseAttachBeanList)
        mViewBinding.chooseViewDefend.setChooseData(viewModel.chooseDefendBeanList)
        mViewBinding.chooseViewFoul.setChooseData(viewModel.chooseFoulBeanList)
        mViewBinding.chooseViewSection.setChooseData(viewModel.chooseSectionBeanList)
        mViewBinding.chooseViewTactic.setChooseData(viewModel.chooseTacticBeanList)
        mViewBinding.chooseViewOffenceRound.setChooseData(viewModel.chooseOffenceRoundBeanList)

        // The isNotEmpty extension is called on a nullable list, so a missing response or a null
        // list hides that category.
        mViewBinding.chooseViewTeamUser.isVisible = optionResponse?.teamAndUsers.isNotEmpty()
        mViewBinding.chooseViewShoot.isVisible = optionResponse?.shoot.isNotEmpty()
        mViewBinding.chooseViewAttack.isVisible = optionResponse?.offensive.isNotEmpty()
        mViewBinding.chooseViewDefend.isVisible = optionResponse?.defence.isNotEmpty()
        mViewBinding.chooseViewFoul.isVisible = optionResponse?.foul.isNotEmpty()
        mViewBinding.chooseViewSection.isVisible = optionResponse?.quarter.isNotEmpty()
        mViewBinding.chooseViewTactic.isVisible = optionResponse?.tactic.isNotEmpty()
        mViewBinding.chooseViewOffenceRound.isVisible = optionResponse?.offenceRound.isNotEmpty()
    }

    private fun applyTheme() {
        // Only landscape recolors the panel, title and clear button; portrait keeps the layout's
        // own styling.
        if (isLandscape()) {
            mViewBinding.llContent.background = DrawableCreator.Builder()
                .setSolidColor(requireContext().getColorRes(R.color.common_1c1f2a)).build()
            mViewBinding.tvTitle.setTextColor(requireContext().getColorRes(R.color.common_color_ffffff))
            mViewBinding.tvAllClear.setTextColor(requireContext().getColorRes(R.color.common_color_ffffff))
            mViewBinding.tvAllClear.setDrawable(requireContext().getDrawableById(R.drawable.ic_trash_white))
        }
    }

    private fun showChooserEventDialog(
        sourceList: List<VideoFilterEventBean>?,
        chooseList: List<VideoFilterEventBean>?,
        view: VideoChooseEventView,
        title: String,
        isChooseUser: Boolean = false
    ) {
        // The current selection is passed along so the dialog can open with those items already
        // marked.
        val dialog = ChooseVideoEventMultipleV2Dialog.newInstance(sourceList, chooseList, title, isChooseUser)
        // The confirmed selection replaces the view's data before the filter reads it back from
        // the view.
        dialog.onChooseListener = {
            view.setChooseData(it)
            filterMeetsTheFilteringCriteriaEvent()
        }
        // Shown with the child fragment manager, so the dialog belongs to this fragment.
        dialog.show(childFragmentManager)
    }

    /**
     * Team/user and quarter are AND conditions that pass when nothing is chosen. The six type
     * categories (shoot, attack, defend, foul, tactic, offence round) form an OR group. An event
     * passes that group if it matches any selection in any of them, or if all six are empty. If
     * eventList is null, the loop is skipped and the listener gets false.
     */
    private fun filterMeetsTheFilteringCriteriaEvent() {
        var isEligibleEvent: Boolean
        var eligibleEvent = false
        eventList?.forEach { actionEventBean ->
            val teamUserChoose = if (mViewBinding.chooseViewTeamUser.chooseDataList.isNullOrEmpty()) {
                true
            } else {
                mViewBinding.chooseViewTeamUser.chooseDataList!!.any {
                    if(it.teamUserId == null) {
                        it.teamId == actionEventBean.teamId
                    } else {
                        it.teamUserId == actionEventBean.teamUserId && it.teamId == actionEventBean.teamId
                    }
                }
            }
            // Comparing to true turns a null list into false, so an empty category never counts as
            // a match here.
            val isShootChoose =
                mViewBinding.chooseViewShoot.chooseDataList?.any { it.code == actionEventBean.type } == true
            val isAttackChoose =
                mViewBinding.chooseViewAttack.chooseDataList?.any {
                    // The second level must match, and a null third level acts as a wildcard. A
                    // selection of 2/null matches events 2/1 and 2/3, while 2/1 matches only 2/1.
                    it.secondLevel == actionEventBean.secondLevel && (it.thirdLevel == null || it.thirdLevel == actionEventBean.thirdLevel)
                } == true
            val isDefendChoose =
                mViewBinding.chooseViewDefend.chooseDataList?.any {
                    it.secondLevel == actionEventBean.secondLevel && (it.thirdLevel == null || it.thirdLevel == actionEventBean.thirdLevel)
                } == true
            val isFoulChoose =
                mViewBinding.chooseViewFoul.chooseDataList?.any {
                    it.secondLevel == actionEventBean.secondLevel && (it.thirdLevel == null || it.thirdLevel == actionEventBean.thirdLevel)
                } == true
            // The !! only runs once the list is known to be non-null and non-empty.
            val isSectionChoose = mViewBinding.chooseViewSection.chooseDataList.isNullOrEmpty() ||
                    mViewBinding.chooseViewSection.chooseDataList!!.any { it.quarter == actionEventBean.quarter }
            val isTactic =
                mViewBinding.chooseViewTactic.chooseDataList?.any {
                    it.secondLevel == actionEventBean.secondLevel && (it.thirdLevel == null || it.thirdLevel == actionEventBean.thirdLevel)
                } == true
            val isOffenceChoose =
                mViewBinding.chooseViewOffenceRound.chooseDataList?.any {
                    // Offence round matches on code against event type, just as shoot does.
                    it.code == actionEventBean.type
                } == true
            // Example: shoot set to {A}, all else empty. An event of type A gets true and false
            // from the two AND checks' empty default, so it passes; an event of type B falls to
            // the else branch and fails because shoot is not empty.
            if (isShootChoose || isAttackChoose || isDefendChoose || isFoulChoose || isTactic || isOffenceChoose) {
                isEligibleEvent = teamUserChoose && isSectionChoose
            } else {
                // Reached when no type category matched. The event passes only if all six type
                // categories are empty, which leaves team/user and quarter as the only
                // constraints.
                isEligibleEvent = if (teamUserChoose && isSectionChoose &&
                    mViewBinding.chooseViewShoot.chooseDataList.isNullOrEmpty() &&
                    mViewBinding.chooseViewAttack.chooseDataList.isNullOrEmpty() &&
                    mViewBinding.chooseViewDefend.chooseDataList.isNullOrEmpty() &&
                    mViewBinding.chooseViewFoul.chooseDataList.isNullOrEmpty() &&
                    mViewBinding.chooseViewTactic.chooseDataList.isNullOrEmpty() &&
                    mViewBinding.chooseViewOffenceRound.chooseDataList.isNullOrEmpty()
                ) {
                    true
                } else {
                    false
                }
            }
            // 更新每个事件的合格状态
            actionEventBean.isEligibleEvent = isEligibleEvent
            // Becomes true as soon as any single event passes and stays true for the rest of the
            // loop.
            if (actionEventBean.isEligibleEvent) {
                eligibleEvent = true
            }
        }
        // Saved so that refreshChooseViews can restore these selections when the next option
        // response arrives.
        viewModel.chooseTeamUserBeanList = mViewBinding.chooseViewTeamUser.chooseDataList
        viewModel.chooseShootBeanList = mViewBinding.chooseViewShoot.chooseDataList
        viewModel.chooseAttachBeanList = mViewBinding.chooseViewAttack.chooseDataList
        viewModel.chooseDefendBeanList = mViewBinding.chooseViewDefend.chooseDataList
        viewModel.chooseFoulBeanList = mViewBinding.chooseViewFoul.chooseDataList
        viewModel.chooseSectionBeanList = mViewBinding.chooseViewSection.chooseDataList
        viewModel.chooseTacticBeanList = mViewBinding.chooseViewTactic.chooseDataList
        viewModel.chooseOffenceRoundBeanList = mViewBinding.chooseViewOffenceRound.chooseDataList
        // Republishes the same list object so observers see the new flags; this fragment's own
        // observer just assigns it back to eventList.
        viewModel.eventDataLiveData.value = eventList
        // 调用确认回调，通知筛选结果
        onConfirmListener?.invoke(eventList, eligibleEvent)
    }

    companion object
}
