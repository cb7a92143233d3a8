/*
 * Drives a screen that creates a new league match or edits an existing one, depending on whether a
 * match-detail extra was supplied. Picker dialogs, the place picker and the score dialogs each
 * write into one shared CreateMatchRequest and call refreshSaveButton, which enables saving only
 * once time, both teams, a category id and any visible score are filled. In create mode saving
 * first asks the view model for the organization's package info; the CheckPackageInfoSuccess
 * branch of onViewModelState then decides whether submitMatch runs, asks for confirmation or
 * blocks. Team lists and schedule categories also come back asynchronously through
 * onViewModelState, and the small private callable classes serve as dialog button callbacks.
 */
package com.callevex.trac.camera.activity.league.creatematch

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.intentExtras
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.navigateForResult
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.requestData
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.SpUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.GameScheduleCategoryBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.LeagueGroupBean
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.bean.UpdateScoreTeamInfoBean
import com.callevex.trac.camera.databinding.ActivityLeagueCreateMatchBinding
import com.callevex.trac.camera.dialog.ChooseTeamScoreDialog
import com.callevex.trac.camera.dialog.DateChooseDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.SelectGameScheduleCategoryDialog
import com.callevex.trac.camera.dialog.SelectLeagueGroupDialog
import com.callevex.trac.camera.dialog.SelectLeagueTeamDialog
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.GameScheduleTypeRequest
import com.callevex.trac.camera.http.request.ServiceInfoRequest
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.MatchHistoryPlaceUtils
import net.renladex.RetrofitManager
import api2.CameraApiService

import com.callevex.trac.camera.manager.UserManager
import app.event.RefreshLeagueGroupPartListEvent
import app.event.MatchListChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 创建联赛比赛页：承载联赛赛程创建和编辑。
 */
@Route(path = "/league/create_match_activity")
class CreateLeagueMatchActivity : BaseViewModelActivity<ActivityLeagueCreateMatchBinding, CreateLeagueMatchViewModel, CreateLeagueMatchViewModel.CreateLeagueMatchState>() {

    /**
     * Intent extra keys this screen reads, plus the request code for the place picker.
     */
    companion object {
        private const val EXTRA_LEAGUE_BEAN = "league_bean"
        private const val EXTRA_INT_KEY = "int_key"
        private const val EXTRA_MATCH_DETAIL_BEAN = "match_detail_bean"
        /**
         * Request code passed to the place picker; onActivityResult acts only on a result carrying
         * this code together with RESULT_OK.
         */
        private const val CHOOSE_TEACH_PLACE_CODE = 100
    }

    /**
     * Currently picked teams. Every change goes through refreshHomeTeamView or
     * refreshAwayTeamView, which copy the teamId into matchRequest, so these fields and the
     * request stay in step.
     */
    private var homeTeam: TeamBean? = null
    private var awayTeam: TeamBean? = null
    /**
     * Set only when the user leaves for group creation from the empty-group prompt; the next
     * RequestTeamListSuccess then selects the first group if none is selected, and clears the
     * flag.
     */
    private var pendingSelectFirstGroup = false
    /**
     * Rebuilt by buildGroupList on every RequestTeamListSuccess; it stays null until the first
     * response, and chooseGroup treats null the same as an empty list.
     */
    private var groupList: List<LeagueGroupBean>? = null
    /**
     * Filled by GetListGameScheduleCategorySuccess and handed to both the knockout and the field
     * picker; while still null the pickers receive null.
     */
    private var categoryList: List<GameScheduleCategoryBean>? = null
    /**
     * Shared by the knockout and field pickers; at most one of them is visible for a given
     * schedule type, so only one writes it in practice.
     */
    private var selectedCategory: GameScheduleCategoryBean? = null
    private var selectedGroup: LeagueGroupBean? = null
    /**
     * Kept so a refreshed group list can be pushed into an open dialog and so choosing a group can
     * dismiss it.
     */
    private var groupDialog: SelectLeagueGroupDialog? = null
    private val leagueBean: LeagueBean? by intentExtras(EXTRA_LEAGUE_BEAN)
    /**
     * Defaults to 1 when the extra is absent, and is read only when there is no match detail (see
     * getScheduleType).
     */
    private val scheduleTypeExtra: Int by intentExtras(EXTRA_INT_KEY, 1)
    /**
     * Non-null means edit mode; its gameScheduleType and leagueGameId take precedence over the
     * other extras.
     */
    private val mMatchDetailBean: MathDetailBean? by intentExtras(EXTRA_MATCH_DETAIL_BEAN)
    /**
     * The single request object that callbacks fill in piece by piece and submitMatch sends as is;
     * the gameScheduleType of 0 given here is overwritten in initData.
     */
    private val matchRequest: CreateMatchRequest = CreateMatchRequest(gameScheduleType = 0)
    /**
     * Created on first access, so the same dialog instance, with its listener and selected date,
     * is reused on every open.
     */
    private val dateChooseDialog: DateChooseDialog by lazy { DateChooseDialog.newInstance(null) }

    override fun isTitleBarEnabled() = false

    override fun useEventBus() = true

    override fun initView() {
        mViewBinding.inputMatchDate.setOnContentClickListener { dateChooseDialog.showDialog(supportFragmentManager) }
        // Any picked date is stored as gameTime, which refreshSaveButton requires. When DateUtil
        // reports the date as today or earlier, the main home and away scores are cleared and
        // redrawn, while the overtime scores are left as they are.
        dateChooseDialog.dateSelectListener = { date ->
            showGameTime(date)
            matchRequest.gameTime = date
            if (DateUtil.isTodayOrPast(date)) {
                matchRequest.homeScore = null
                matchRequest.awayScore = null
                refreshScoreText()
            }
            refreshSaveButton()
        }
        // 选择主、客队伍
        mViewBinding.inputChooseHome.setOnContentClickListener {
            // Home and away use the same dialog; the flag decides which side's team is
            // preselected, which side is excluded and which field the choice is written to.
            showChooseTeamDialog(true)
        }
        mViewBinding.inputChooseAway.setOnContentClickListener {
            showChooseTeamDialog(false)
        }
        // 选择组别
        mViewBinding.inputChooseGroup.setOnContentClickListener {
            chooseGroup()
        }
        // Opens the category picker with the current category preselected. A null result changes
        // nothing; a non-null one updates selectedCategory, the request's category id and the
        // displayed name.
        mViewBinding.inputChooseKnockout.setOnContentClickListener {
            SelectGameScheduleCategoryDialog.newInstance(
                getString(R.string.create_match_choose_knockout_title), categoryList, selectedCategory?.gameScheduleCategoryId
            ).apply {
                callback = { category ->
                    if (category != null) {
                        selectedCategory = category
                        matchRequest.gameScheduleCategoryId = category.gameScheduleCategoryId
                        this@CreateLeagueMatchActivity.mViewBinding.inputChooseKnockout.setContent(category.gameScheduleCategoryName)
                        refreshSaveButton()
                    }
                }
            }.show(supportFragmentManager)
        }
        // Same flow as the knockout picker, but it shows the name in the field input. This picker,
        // the knockout picker and setSelectedGroup all write gameScheduleCategoryId, so whichever
        // ran last decides the id that is sent.
        mViewBinding.inputChooseField.setOnContentClickListener {
            SelectGameScheduleCategoryDialog.newInstance(
                getString(R.string.create_match_choose_field_title), categoryList, selectedCategory?.gameScheduleCategoryId
            ).apply {
                callback = { category ->
                    if (category != null) {
                        selectedCategory = category
                        matchRequest.gameScheduleCategoryId = category.gameScheduleCategoryId
                        this@CreateLeagueMatchActivity.mViewBinding.inputChooseField.setContent(category.gameScheduleCategoryName)
                        refreshSaveButton()
                    }
                }
            }.show(supportFragmentManager)
        }

        // The generic score input passes no flag and edits the main score; the football inputs
        // pass false for the main score and true for overtime.
        mViewBinding.inputScoreInfo.setOnContentClickListener {
            showUpdateScoreDialog()
        }
        mViewBinding.inputFootballScore.setOnContentClickListener {
            showUpdateScoreDialog(isOverTimeScore = false)
        }
        mViewBinding.inputFootballOvertimeScore.setOnContentClickListener {
            showUpdateScoreDialog(isOverTimeScore = true)
        }

        mViewBinding.inputMatchPlace.setOnContentClickListener {
            // The current place text is sent under "string_key", and onActivityResult reads the
            // chosen place back under the same key.
            navigateForResult("/choose/choose_history_place_activity", CHOOSE_TEACH_PLACE_CODE, "string_key", mViewBinding.inputMatchPlace.getContent())
        }

        // Swaps the teams and the main score pair together so each score stays with its team; only
        // the main pair moves, and the overtime scores stay where they are.
        mViewBinding.tvRechargeTeam.setDebouncedClickListener {
            val oldHomeTeam = homeTeam
            homeTeam = awayTeam
            awayTeam = oldHomeTeam
            val oldHomeScore = matchRequest.homeScore
            matchRequest.homeScore = matchRequest.awayScore
            matchRequest.awayScore = oldHomeScore

            // The refresh calls write the swapped team ids into matchRequest; without them the
            // request would still hold the old home and away ids.
            refreshHomeTeamView()
            refreshAwayTeamView()
            refreshScoreText()
        }
        // Edit mode submits directly. Create mode first sends a package check, and the match is
        // created only from the CheckPackageInfoSuccess branch of onViewModelState.
        mViewBinding.tvSave.setDebouncedClickListener {
            if (isEditMode()) {
                submitMatch()
            } else {
                val currentLeague = leagueBean
                viewModel.sendIntentEvent(this, CreateLeagueMatchViewModel.CreateLeagueMatchIntent.CheckPackageInfo(ServiceInfoRequest(0, currentLeague?.orgId)))
            }
        }
        // Type 1 shows only the group picker, type 2 only the knockout picker and type 3 only the
        // field picker. In edit mode the group or knockout picker appears only when
        // leagueGamePreGameId is null.
        when (getScheduleType()) {
            1 -> {
                if (isEditMode()) {
                    if (mMatchDetailBean?.leagueGamePreGameId == null) {
                        mViewBinding.inputChooseGroup.setVisible()
                        val scoringState = mMatchDetailBean?.scoringState
                        // Only a scoringState of exactly 0 keeps the picker usable; a null state
                        // or any other value, e.g. 1 or 2, disables it.
                        val editAvailable = mMatchDetailBean != null && scoringState != null && scoringState == 0
                        if (!editAvailable) {
                            mViewBinding.inputChooseGroup.applyEnabledState(false)
                        }
                    } else {
                        mViewBinding.inputChooseGroup.setGone()
                    }
                } else {
                    mViewBinding.inputChooseGroup.setVisible()
                }
                mViewBinding.inputChooseKnockout.setGone()
                mViewBinding.inputChooseField.setGone()
            }
            2 -> {
                mViewBinding.inputChooseGroup.setGone()
                if (isEditMode()) {
                    if (mMatchDetailBean?.leagueGamePreGameId == null) {
                        mViewBinding.inputChooseKnockout.setVisible()
                        val scoringState = mMatchDetailBean?.scoringState
                        val editAvailable = mMatchDetailBean != null && scoringState != null && scoringState == 0
                        if (!editAvailable) {
                            mViewBinding.inputChooseKnockout.applyEnabledState(false)
                        }
                    } else {
                        mViewBinding.inputChooseKnockout.setGone()
                    }
                } else {
                    mViewBinding.inputChooseKnockout.setVisible()
                }
                mViewBinding.inputChooseField.setGone()
            }
            // The field picker ignores leagueGamePreGameId and is always shown for type 3, but it
            // is still disabled in edit mode unless scoringState is 0.
            3 -> {
                mViewBinding.inputChooseGroup.setGone()
                mViewBinding.inputChooseKnockout.setGone()
                mViewBinding.inputChooseField.setVisible()
                if (isEditMode()) {
                    val scoringState = mMatchDetailBean?.scoringState
                    val editAvailable = mMatchDetailBean != null && scoringState != null && scoringState == 0
                    if (!editAvailable) {
                        mViewBinding.inputChooseField.applyEnabledState(false)
                    }
                }
            }
        }
    }

    /**
     * Fetches the league's team list straight through RetrofitManager instead of the view model,
     * showing a loading state while it runs. A failed request is reported as an empty list, so
     * callers treat a failure as having no teams.
     */
    private fun checkByTeamList(callback: (List<TeamBean>) -> Unit) {
        showLoading(true)
        requestData(
            requestBody = {
                RetrofitManager.createService(CameraApiService::class.java).getLeagueGameTeamList(CreateLeagueRequest(getLeagueGameId()))
            },
            success = {
                dismissLoading()
                callback.invoke(it.data ?: emptyList())
            },
            fail = {
                dismissLoading()
                callback.invoke(emptyList())
            }
        )
    }

    /**
     * Copies the schedule type and league id into the request, defaults the date dialog to the
     * current time, and sets the title and button text for the mode. It then fills the edit data
     * and fires the team and category loads, whose results arrive in onViewModelState.
     */
    override fun initData() {
        matchRequest.gameScheduleType = getScheduleType()
        matchRequest.leagueGameId = getLeagueGameId()

        dateChooseDialog.selectedDate = TimeUtil.currentTimeMillis()

        ImmersionBar.setTitleBar(this, mViewBinding.titleView)
        if (isEditMode()) {
            // Edit-mode titles: type 1 uses the group string and 2 the knockout string; any other
            // value, including null, uses the short extra string.
            val scheduleTypeText = when (mMatchDetailBean?.gameScheduleType) {
                1 -> {
                    getString(R.string.league_match_type_group)
                }
                2 -> {
                    getString(R.string.league_match_type_knockout)
                }
                else -> {
                    getString(R.string.league_match_type_extra_short)
                }
            }
            mViewBinding.titleView.setTitleText(getString(R.string.common_edit) + scheduleTypeText)
            mViewBinding.tvSave.setText(R.string.common_save)

            // Both the category and the group are seeded from the match's category id and name, so
            // whichever picker the schedule type shows starts on the saved value; setSelectedGroup
            // also writes that id into the request.
            selectedCategory = GameScheduleCategoryBean(
                gameScheduleCategoryId = mMatchDetailBean?.gameScheduleCategoryId,
                gameScheduleCategoryName = mMatchDetailBean?.gameScheduleCategoryName
            )
            val selectGroup = LeagueGroupBean(
                leagueGameGroupId = mMatchDetailBean?.gameScheduleCategoryId,
                leagueGameGroupName = mMatchDetailBean?.gameScheduleCategoryName
            )
            setSelectedGroup(selectGroup)

            // In edit mode score inputs appear only when scoringState is exactly 2; create mode
            // always hides them.
            val scoringState = mMatchDetailBean?.scoringState
            val inputScoreEnable = mMatchDetailBean != null && scoringState != null && scoringState == 2
            updateScoreVisibility(inputScoreEnable)
        } else {
            mViewBinding.titleView.setTitleText(
                String.format(
                    getString(R.string.league_match_create_format), when (getScheduleType()) {
                        1 -> {
                            getString(R.string.league_match_type_group)
                        }
                        2 -> {
                            getString(R.string.league_match_type_knockout)
                        }
                        else -> {
                            getString(R.string.league_match_type_extra)
                        }
                    }
                )
            )
            mViewBinding.tvSave.setText(R.string.create_match)

            updateScoreVisibility(false)
        }
        // In create mode both teams are still null, so these calls clear the team text and the
        // request's team ids and run the first save-button check.
        refreshHomeTeamView()
        refreshAwayTeamView()

        fillEditData()
        loadScheduleCategories()
        loadLeagueGroups()
    }

    /**
     * Button callback that dismisses the dialog and resubmits the same matchRequest unchanged.
     */
    private class createAgainDialog(
        private val dialog: NormalDisplayDialog,
        private val activity: CreateLeagueMatchActivity
    ) : () -> Unit {
        override fun invoke() {
            dialog.dismissAllowingStateLoss()
            activity.submitMatch()
        }
    }

    /**
     * Button callback that dismisses the dialog and then opens the subscribe web-view route
     * through ARouter.
     */
    private class renewDialog(
        private val dialog: NormalDisplayDialog
    ) : () -> Unit {
        override fun invoke() {
            dialog.dismissAllowingStateLoss()
            ARouter.getInstance().build("/webview/subscribe_webview_activity").navigation()
        }
    }

    /**
     * Reloads the team list on the main thread whenever a RefreshLeagueGroupPartListEvent arrives,
     * which rebuilds groupList and updates any open group dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshLeagueGroupPartList(event: RefreshLeagueGroupPartListEvent) {
        loadLeagueGroups()
    }

    /**
     * Single place where the group is stored. A null group also clears the request's category id
     * and the displayed text, which keeps saving disabled.
     */
    private fun setSelectedGroup(group: LeagueGroupBean?) {
        selectedGroup = group
        matchRequest.gameScheduleCategoryId = group?.leagueGameGroupId
        mViewBinding.inputChooseGroup.setContent(group?.leagueGameGroupName)
    }

    /**
     * A team with an indexRanking is shown through the group-and-rank format string built from its
     * group name and ranking; otherwise its team name is shown. The team id, or null, then goes
     * into the request and the save button is rechecked.
     */
    private fun refreshAwayTeamView() {
        if (awayTeam?.indexRanking != null) {
            mViewBinding.inputChooseAway.setContent(
                String.format(
                    getString(R.string.create_match_group_rank_format),
                    awayTeam?.leagueGameGroupName,
                    awayTeam?.indexRanking
                )
            )
        } else {
            mViewBinding.inputChooseAway.setContent(awayTeam?.teamName)
        }
        matchRequest.awayTeamId = awayTeam?.teamId
        refreshSaveButton()
    }

    /**
     * A null time leaves the displayed date untouched.
     */
    private fun showGameTime(gameTime: Long?) {
        gameTime?.let { time ->
            mViewBinding.inputMatchDate.setContent(DateUtil.formatSlashDateTime(time))
        }
    }

    /**
     * Button callback that only dismisses the dialog.
     */
    private class cancelDialog(
        private val dialog: NormalDisplayDialog
    ) : () -> Unit {
        override fun invoke() {
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Button callback that dismisses the dialog and asks the view model to delete the match, but
     * only when the match has a gameId; the result comes back as DeleteMatchSuccess.
     */
    private class deleteDialog(
        private val dialog: NormalDisplayDialog,
        private val activity: CreateLeagueMatchActivity
    ) : () -> Unit {
        override fun invoke() {
            dialog.dismissAllowingStateLoss()
            val matchId = activity.mMatchDetailBean?.gameId
            if (matchId != null) {
                activity.viewModel.sendIntentEvent(activity, CreateLeagueMatchViewModel.CreateLeagueMatchIntent.DeleteMatch(matchId))
            }
        }
    }

    /**
     * Button callback that only dismisses the dialog, used for the single acknowledging button.
     */
    private class okDialog(
        private val dialog: NormalDisplayDialog
    ) : () -> Unit {
        override fun invoke() {
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Button callback that dismisses the dialog before running the supplied action.
     */
    private class confirmDialog(
        private val onClickOk: () -> Unit,
        private val dialog: NormalDisplayDialog
    ) : () -> Unit {
        override fun invoke() {
            dialog.dismissAllowingStateLoss()
            onClickOk.invoke()
        }
    }

    /**
     * 创建分组dialog的二次提醒
     */
    private class createGroupOnConfirm(
        private val dialog: NormalDisplayDialog,
        private val activity: CreateLeagueMatchActivity
    ) :
        () -> Unit {
        /**
         * The flag is set before navigating so that the team-list reload after a group is created
         * selects the first group automatically.
         */
        override fun invoke() {
            dialog.dismissAllowingStateLoss()
            activity.pendingSelectFirstGroup = true
            activity.navigateTo("/league/create_group_activity", "league_bean", activity.leagueBean)
        }
    }

    /**
     * With no groups, or a list not loaded yet, the user is offered group creation; otherwise the
     * group selection dialog opens with the current group preselected.
     */
    private fun chooseGroup() {
        if (groupList.isNullOrEmpty()) {
            val dialog = NormalDisplayDialog.Builder()
                .setCloseIcon(true)
                .setTitle(getString(R.string.league_create_group_create_dialog_error_title))
                .setLeftContent(getString(R.string.common_cancel))
                .setRightContent(getString(R.string.league_create_group_title))
                .setGravity(1)
                .builder()
            dialog.setLeftCallback(cancelDialog(dialog))
            dialog.setRightCallback(createGroupOnConfirm(dialog, this))
            dialog.show(supportFragmentManager)
        } else {
            val dialog = SelectLeagueGroupDialog.newInstance(groupList, selectedGroup?.leagueGameGroupId)
            groupDialog = dialog
            // Creating a group from inside the dialog first checks that there are at least two
            // ungrouped teams.
            dialog.createCallback = {
                this@CreateLeagueMatchActivity.checkCreateGroup()
            }
            dialog.teamClickCallback = { team ->
                RouteNavigator.navigate("/league/league_team_member_info_activity", "single_object_key", team, "long_key", this@CreateLeagueMatchActivity.getLeagueGameId())
            }
            // Choosing a group clears both teams, because in group matches the team picker offers
            // only teams of the selected group and the old picks may belong to another one.
            dialog.groupSelectedCallback = { group ->
                groupDialog?.dismissDialog()
                this@CreateLeagueMatchActivity.setSelectedGroup(group)
                homeTeam = null
                awayTeam = null
                refreshHomeTeamView()
                refreshAwayTeamView()
                refreshSaveButton()
            }
            dialog.show(supportFragmentManager)
        }
    }

    /**
     * 检测能否建分组
     */
    private fun checkCreateGroup() {
        // Fewer than two teams without a group id, e.g. three teams that are all grouped or a
        // failed request that returns an empty list, only shows an info dialog; two or more open
        // the group-creation screen.
        this.checkByTeamList { teams ->
            val noGroupTeams = teams.filter { it.leagueGameGroupId == null }
            if (noGroupTeams.size < 2) {
                val dialog = NormalDisplayDialog.Builder()
                    .setCloseIcon(true)
                    .setTitle(getString(R.string.league_create_group_dialog_error_title))
                    .setRightContent(getString(R.string.common_ok))
                    .setGravity(1)
                    .builder()
                dialog.setRightCallback(okDialog(dialog))
                dialog.show(supportFragmentManager)
            } else {
                // Unlike the route taken from the empty-group prompt, this one leaves
                // pendingSelectFirstGroup unchanged, so no group is selected automatically on
                // return.
                this.navigateTo("/league/create_group_activity", "league_bean", leagueBean)
            }
        }
    }

    /**
     * Mirror of refreshAwayTeamView for the home side, writing homeTeamId into the request.
     */
    private fun refreshHomeTeamView() {
        if (homeTeam?.indexRanking != null) {
            mViewBinding.inputChooseHome.setContent(
                String.format(
                    getString(R.string.create_match_group_rank_format),
                    homeTeam?.leagueGameGroupName,
                    homeTeam?.indexRanking
                )
            )
        } else {
            mViewBinding.inputChooseHome.setContent(homeTeam?.teamName)
        }
        matchRequest.homeTeamId = homeTeam?.teamId
        refreshSaveButton()
    }

    /**
     * [containsNoGroup] 参数如为 false，则只解析有组别的队伍。
     */
    private fun buildGroupList(teams: List<TeamBean>?, containsNoGroup: Boolean): List<LeagueGroupBean> {
        // Groups teams by leagueGameGroupId in first-seen order, naming each group after its first
        // team. Example: teams T1(group 5), T2(null), T3(group 5) give [5:{T1,T3}, null:{T2}] when
        // containsNoGroup is true, and [5:{T1,T3}] when it is false.
        val retList = mutableListOf<LeagueGroupBean>()
        teams?.forEach { team ->
            if (containsNoGroup || team.leagueGameGroupId != null) {
                var group = retList.find { bean -> bean.leagueGameGroupId == team.leagueGameGroupId }
                if (group == null) {
                    group = LeagueGroupBean()
                    group.leagueGameGroupId = team.leagueGameGroupId
                    group.leagueGameGroupName = team.leagueGameGroupName
                    group.leagueGameId = getLeagueGameId()
                    group.leagueGameTeamList = arrayListOf(team)
                    retList.add(group)
                } else {
                    (group.leagueGameTeamList as? MutableList)?.add(team)
                }
            }
        }
        return retList
    }

    /**
     * Prefers the match's league id, then the league bean's, and falls back to 0 when neither is
     * present.
     */
    private fun getLeagueGameId(): Long {
        return mMatchDetailBean?.leagueGameId ?: leagueBean?.leagueGameId ?: 0L
    }

    private fun getScheduleType(): Int {
        return mMatchDetailBean?.gameScheduleType ?: scheduleTypeExtra
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHOOSE_TEACH_PLACE_CODE && resultCode == RESULT_OK) {
            val place = data?.getStringExtra("string_key")
            // A missing extra sets the place text to null.
            mViewBinding.inputMatchPlace.setContent(place)
        }
    }

    private fun isEditMode(): Boolean {
        return mMatchDetailBean != null
    }

    /**
     * True only when the current team's gameSportType is 1; with no current team the result is
     * false.
     */
    private fun isFootballSport(): Boolean {
        return UserManager.getCurrentTeam()?.gameSportType == 1
    }

    // <view model>

    override fun onViewModelState(state: CreateLeagueMatchViewModel.CreateLeagueMatchState) {
        when (state) {
            is CreateLeagueMatchViewModel.CreateLeagueMatchState.RequestTeamListSuccess -> {
                // Group matches (type 1) list only grouped teams; the other types also get a
                // bucket for teams without a group.
                groupList = buildGroupList(state.teamList, getScheduleType() != 1)
                groupDialog?.setGroups(groupList)
                if (pendingSelectFirstGroup && selectedGroup == null) {
                    pendingSelectFirstGroup = false
                    setSelectedGroup(groupList?.firstOrNull())
                }
            }
            is CreateLeagueMatchViewModel.CreateLeagueMatchState.CheckPackageInfoSuccess -> {
                // Package check outcome: no info shows the no-buy dialog, an expired package shows
                // the expired dialog, a null remainingCount submits at once, 0 blocks creation,
                // and any other count asks for confirmation first.
                if (state.packageServerInfo == null) {
                    showNoBuyDialog()
                } else if (state.packageServerInfo.expired == true) {
                    showExpiredDialog()
                } else {
                    val packageInfo = state.packageServerInfo
                    if (packageInfo.remainingCount == null) {
                        submitMatch()
                    } else if (packageInfo.remainingCount == 0) {
                        val league = leagueBean
                        // With nothing remaining, only the league's creator gets the upgrade
                        // dialog; everyone else just sees an error toast.
                        if (league?.isMyCreateLeague() != true) {
                            showTypedToastResource(R.string.league_report_power_invalid_create_match, CustomToastUtil.Type.ERROR)
                        } else {
                            showCreateMatchSureDialog(true, getString(R.string.league_report_power_invalid_create_match)) {
                                navigateTo("/webview/subscribe_webview_activity")
                            }
                        }
                    } else {
                        // A missing service date is formatted from 0L; the remaining count and
                        // both dates fill the confirmation text.
                        val start = DateUtil.formatYearMonthDay(packageInfo.serviceStartDate ?: 0L)
                        val end = DateUtil.formatYearMonthDay(packageInfo.serviceEndDate ?: 0L)
                        val msg = String.format(getString(R.string.create_league_match_sure_dialog_content), packageInfo.remainingCount.toString(), start, end)
                        showCreateMatchSureDialog(false, getString(R.string.create_match_sure_dialog_title), msg) {
                            submitMatch()
                        }
                    }
                }
            }
            // finish() only schedules the close, so the history save, the event post with false
            // and the schedule type, and the place save all still run.
            CreateLeagueMatchViewModel.CreateLeagueMatchState.CreateMatchSuccess -> {
                saveTeamHistory()
                finish()
                EventBus.getDefault().post(MatchListChangeEvent(false, getScheduleType()))
                MatchHistoryPlaceUtils.saveGamePlace(matchRequest.gamePlace)
            }
            is CreateLeagueMatchViewModel.CreateLeagueMatchState.CreateMatchFail -> {
                // Only this error code leads to the prompt that lets the user send the same
                // request again; any other failure code does nothing here.
                if (state.errorCode == "7039") {
                    showSureCreateDialog()
                }
            }
            is CreateLeagueMatchViewModel.CreateLeagueMatchState.DeleteMatchSuccess -> {
                // The list-change event is posted with true after a delete, unlike the false
                // posted after creation.
                finish()
                EventBus.getDefault().post(MatchListChangeEvent(true, getScheduleType()))
            }
            is CreateLeagueMatchViewModel.CreateLeagueMatchState.GetListGameScheduleCategorySuccess -> {
                categoryList = state.categoryList.toMutableList()
            }
            else -> {}
        }
    }

    /**
     * Does nothing in create mode; in edit mode it copies the match into the request and the
     * inputs and locks fields according to scoringState.
     */
    private fun fillEditData() {
        mMatchDetailBean?.let { match ->
            if (match.scoringState != 1 && match.positionIndex == null) {
                mViewBinding.titleView.setRightTitleRes(R.string.common_delete)
                mViewBinding.titleView.setRightOnClickListener {
                    showSureDeleteDialog()
                }
            }
            matchRequest.gameId = match.gameId
            matchRequest.gameTime = match.gameTime
            matchRequest.gamePlace = match.gamePlace
            mViewBinding.inputMatchPlace.setContent(match.gamePlace)
            mViewBinding.inputMatchDesc.setContent(match.remarks)

            when (match.gameScheduleType) {
                2 -> mViewBinding.inputChooseKnockout.setContent(match.gameScheduleCategoryName)
                1 -> mViewBinding.inputChooseGroup.setContent(match.gameScheduleCategoryName)
                3 -> mViewBinding.inputChooseField.setContent(match.gameScheduleCategoryName)
            }

            matchRequest.permissionType = match.permissionType
            matchRequest.teamIds = match.teamIds

            // The saved date is shown, and the date input is disabled for the rest of editing.
            showGameTime(mMatchDetailBean?.gameTime)
            matchRequest.homeScore = match.homeScore
            matchRequest.awayScore = match.awayScore
            matchRequest.homeOvertimeScore = match.homeOvertimeScore
            matchRequest.awayOvertimeScore = match.awayOvertimeScore
            refreshScoreText()
            mViewBinding.inputMatchDate.applyEnabledState(false)
            // Edit mode requires the match to carry both team ids and team names; the non-null
            // assertions throw otherwise.
            homeTeam = TeamBean(match.homeTeamId!!, match.homeTeamName!!, match.homeOrgName)
            refreshHomeTeamView()
            awayTeam = TeamBean(match.awayTeamId!!, match.awayTeamName!!, match.awayOrgName)
            refreshAwayTeamView()

            // Any scoringState other than 0, including null, locks both teams, the swap button
            // (dimmed to 0.2 alpha) and the place.
            if (match.scoringState != 0) {
                mViewBinding.inputChooseHome.applyEnabledState(false)
                mViewBinding.inputChooseAway.applyEnabledState(false)
                mViewBinding.tvRechargeTeam.isEnabled = false
                mViewBinding.tvRechargeTeam.alpha = 0.2f
                mViewBinding.inputMatchPlace.applyEnabledState(false)
            }
            // Scores stay editable only when scoringState is 2 and the match is not a
            // knockout-rank match.
            val needVerifyKnockOutSport = match.scoringState == 2
            val scoreEditable = mMatchDetailBean?.isKnockOutRank() != true && needVerifyKnockOutSport
            mViewBinding.inputScoreInfo.applyEnabledState(scoreEditable)
            mViewBinding.inputFootballScore.applyEnabledState(scoreEditable)
            mViewBinding.inputFootballOvertimeScore.applyEnabledState(scoreEditable)
        }
    }

    /**
     * Place and remarks are read from the inputs at submit time rather than kept in sync as they
     * change.
     */
    private fun submitMatch() {
        matchRequest.gamePlace = mViewBinding.inputMatchPlace.getContent()
        matchRequest.remarks = mViewBinding.inputMatchDesc.getContent()

        // For knockout matches, a team whose rankingStatus is not 1 also sends its group id and
        // index ranking.
        if (getScheduleType() == 2) {
            if (homeTeam?.rankingStatus != 1) {
                matchRequest.homeTeamGroupId = homeTeam?.leagueGameGroupId
                matchRequest.homeTeamRanking = homeTeam?.indexRanking
            }

            if (awayTeam?.rankingStatus != 1) {
                matchRequest.awayTeamGroupId = awayTeam?.leagueGameGroupId
                matchRequest.awayTeamRanking = awayTeam?.indexRanking
            }
        }

        // The shared matchRequest object itself is sent, so any fields set earlier, including
        // scores, travel with it.
        viewModel.sendIntentEvent(this, CreateLeagueMatchViewModel.CreateLeagueMatchIntent.CreateMatch(matchRequest))
    }

    private fun loadScheduleCategories() {
        viewModel.sendIntentEvent(this, CreateLeagueMatchViewModel.CreateLeagueMatchIntent.GetListGameScheduleCategory(GameScheduleTypeRequest(getLeagueGameId(), getScheduleType())))
    }

    private fun loadLeagueGroups() {
        viewModel.sendIntentEvent(this, CreateLeagueMatchViewModel.CreateLeagueMatchIntent.RequestTeamList(getLeagueGameId()))
    }

    /**
     * Stores the opponent of the current team, meaning the away team when the current team plays
     * at home and the home team otherwise, by appending its id to a comma-separated list. Example:
     * a stored "12,34" and an opponent id 56 become "12,34,56".
     */
    private fun saveTeamHistory() {
        val histories = SpUtils.getString("choose_team_history_team_id")
        val currentId = UserManager.getCurrentTeam()?.teamId
        val newTeam = if (currentId == homeTeam?.teamId) awayTeam else homeTeam
        newTeam?.let {
            SpUtils.putString("choose_team_history_team_id", if (histories.isNullOrEmpty()) it.teamId.toString() else "${histories},${it.teamId.toString()}")
        }
    }

    /**
     * With the penalty-shootout layout both football inputs get a "home vs away" text for the main
     * and overtime pairs; otherwise only the generic input gets the main pair. Null scores are
     * passed to FormatUtils.formatNumber as they are.
     */
    private fun refreshScoreText() {
        if (isPenaltyShootOutEditable()) {
            mViewBinding.inputFootballScore.setContent(
                String.format(getString(R.string.common_placeholder_vs_placeholder), FormatUtils.formatNumber(matchRequest.homeScore), FormatUtils.formatNumber(matchRequest.awayScore))
            )
            mViewBinding.inputFootballOvertimeScore.setContent(
                String.format(getString(R.string.common_placeholder_vs_placeholder), FormatUtils.formatNumber(matchRequest.homeOvertimeScore), FormatUtils.formatNumber(matchRequest.awayOvertimeScore))
            )
        } else {
            mViewBinding.inputScoreInfo.setContent(String.format(getString(R.string.common_placeholder_vs_placeholder), FormatUtils.formatNumber(matchRequest.homeScore), FormatUtils.formatNumber(matchRequest.awayScore)))
        }
    }

    /**
     * For group matches a group must be chosen first, and only that group's teams are offered;
     * other types get every group.
     */
    private fun showChooseTeamDialog(isHomeTeam: Boolean) {
        if (getScheduleType() == 1 && selectedGroup == null) {
            showToastResource(R.string.create_match_choose_group_alert, CustomToastUtil.Type.ERROR)
            return
        }

        val teamGroups = if (getScheduleType() == 1) {
            if (selectedGroup == null) {
                groupList
            } else {
                groupList?.filter { it.leagueGameGroupId == selectedGroup?.leagueGameGroupId }
            }
        } else {
            groupList
        }
        // The side's current team is preselected, and the opposite side's team is excluded.
        // listOfNotNull yields an empty exclusion list while the other side is still unpicked.
        SelectLeagueTeamDialog.newInstance(
            teamGroups,
            if (isHomeTeam) homeTeam?.teamId else awayTeam?.teamId,
            listOfNotNull(if (isHomeTeam) awayTeam?.teamId else homeTeam?.teamId),
            getString(if (isHomeTeam) R.string.create_match_choose_home_team else R.string.create_match_choose_guest),
            getScheduleType() == 2 || getScheduleType() == 3,
            false,
            getScheduleType() == 2
        ).apply {
            onTeamItemClicked = { team ->
                RouteNavigator.navigate("/league/league_team_member_info_activity", "single_object_key", team, "long_key", getLeagueGameId())
            }
            // The chosen team goes through the refresh call, which updates the request and the
            // save button.
            onTeamChosen = { team ->
                if (isHomeTeam) {
                    this@CreateLeagueMatchActivity.homeTeam = team
                    refreshHomeTeamView()
                } else {
                    this@CreateLeagueMatchActivity.awayTeam = team
                    refreshAwayTeamView()
                }
            }
        }.show(supportFragmentManager)
    }

    /**
     * isUserOver switches the confirm label to the upgrade text. The right button dismisses the
     * dialog and then runs onClickOk.
     */
    private fun showCreateMatchSureDialog(isUserOver: Boolean, title: String, content: String? = null, onClickOk: () -> Unit) {
        NormalDisplayDialog.Builder()
            .setTitle(title)
            .setContent(content)
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(if (isUserOver) R.string.my_subscribe_upgrade else R.string.common_ok))
            .setCloseIcon(true)
            .setGravity(1)
            .builder()
            .apply {
                setLeftCallback(cancelDialog(this))
                setRightCallback(confirmDialog(onClickOk, this))
            }.show(supportFragmentManager)
    }

    /**
     * 当前赛事是否可以编辑点球大战比分
     */
    private fun isPenaltyShootOutEditable(): Boolean {
        // In create mode all three arguments are null, and the result comes from
        // MathDetailBean.editPenaltyShootOutScore.
        return MathDetailBean.editPenaltyShootOutScore(mMatchDetailBean?.gameSportType, mMatchDetailBean?.scoringModelType, mMatchDetailBean?.quarter)
    }

    /**
     * Only the league's creator is offered the renew route; anyone else gets an error toast.
     */
    private fun showExpiredDialog() {
        if (leagueBean?.isMyCreateLeague() == true) {
            NormalDisplayDialog.Builder()
                .setTitle(getString(R.string.create_match_dialog_package_expired_title))
                .setLeftContent(getString(R.string.common_cancel))
                .setRightContent(getString(R.string.message_center_renew))
                .setCloseIcon(true)
                .setGravity(1)
                .builder()
                .apply {
                    setLeftCallback(cancelDialog(this))
                    setRightCallback(renewDialog(this))
                }.show(supportFragmentManager)
        } else {
            showTypedToastResource(R.string.league_report_power_expire_create_match, CustomToastUtil.Type.ERROR)
        }
    }

    /**
     * Both buttons only dismiss the dialog.
     */
    private fun showNoBuyDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.create_match_dialog_package_no_buy_title))
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.main_mine_go_know))
            .setCloseIcon(true)
            .setGravity(1)
            .builder()
            .apply {
                setLeftCallback(cancelDialog(this))
                setRightCallback(okDialog(this))
            }.show(supportFragmentManager)
    }

    /**
     * Here the left button resubmits and the right one cancels, the reverse of the other
     * confirmation dialogs.
     */
    private fun showSureCreateDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.create_match_exist_dialog_title))
            .setLeftContent(getString(R.string.common_again_create))
            .setGravity(1)
            .setCloseIcon(true)
            .setRightContent(getString(R.string.common_cancel))
            .builder()
            .apply {
                setLeftCallback(createAgainDialog(this, activity = this@CreateLeagueMatchActivity))
                setRightCallback(cancelDialog(this))
            }.show(supportFragmentManager)
    }

    /**
     * The right button deletes through deleteDialog; the left one only dismisses.
     */
    private fun showSureDeleteDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.create_match_delete_dialog_title))
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.common_delete))
            .setGravity(1)
            .setCloseIcon(true)
            .builder()
            .apply {
                setLeftCallback(cancelDialog(this))
                setRightCallback(deleteDialog(this, activity = this@CreateLeagueMatchActivity))
            }.show(supportFragmentManager)
    }

    /**
     * A null or false flag edits the main score pair and true edits the overtime pair; the dialog
     * receives team names, org names and the current team's sport type.
     */
    private fun showUpdateScoreDialog(isOverTimeScore: Boolean? = null) {
        var homeScore = matchRequest.homeScore
        var awayScore = matchRequest.awayScore

        if (isOverTimeScore == true) {
            homeScore = matchRequest.homeOvertimeScore
            awayScore = matchRequest.awayOvertimeScore
        }
        ChooseTeamScoreDialog.newInstance(
            UpdateScoreTeamInfoBean(
                homeTeam?.orgName,
                homeTeam?.teamName,
                homeScore,
                awayTeam?.orgName,
                awayTeam?.teamName,
                awayScore,
                UserManager.getCurrentTeam()?.gameSportType,
                isOverTimeScore,
            )
        ).apply {
            // The listener keeps the flag, so the scores that come back are written to the same
            // pair that was shown.
            setScoreListener(scoreUpdated(isOverTimeScore, this@CreateLeagueMatchActivity))
        }.show(supportFragmentManager)
    }

    /**
     * Score dialog listener: it writes the returned pair, or clears it in onUnScore, then redraws
     * the scores and rechecks the save button.
     */
    private class scoreUpdated(private val isOverTimeScore: Boolean?, private val activity: CreateLeagueMatchActivity) : (Int, Int) -> Unit {
        override fun invoke(changeHomeScore: Int, changeAwayScore: Int) {
            if (isOverTimeScore == true) {
                activity.matchRequest.homeOvertimeScore = changeHomeScore
                activity.matchRequest.awayOvertimeScore = changeAwayScore
            } else {
                activity.matchRequest.homeScore = changeHomeScore
                activity.matchRequest.awayScore = changeAwayScore
            }
            activity.refreshScoreText()
            activity.refreshSaveButton()
        }

        fun onUnScore() {
            if (isOverTimeScore == true) {
                activity.matchRequest.homeOvertimeScore = null
                activity.matchRequest.awayOvertimeScore = null
            } else {
                activity.matchRequest.homeScore = null
                activity.matchRequest.awayScore = null
            }
            activity.refreshScoreText()
            activity.refreshSaveButton()
        }
    }

    /**
     * Scores count as filled when their input is hidden; football checks the football container
     * and the main football score only, and overtime is never required. Example: all required
     * fields set but the visible generic score text empty keeps save disabled.
     */
    private fun refreshSaveButton() {
        val isScoreFilled = if (isFootballSport()) {
            !mViewBinding.llFootballScore.isVisible() || mViewBinding.inputFootballScore.getContent().isNotEmpty()
        } else {
            !mViewBinding.inputScoreInfo.isVisible() || mViewBinding.inputScoreInfo.getContent().isNotEmpty()
        }
        mViewBinding.tvSave.isEnabled = matchRequest.gameTime != null && matchRequest.homeTeamId != null && matchRequest.awayTeamId != null && matchRequest.gameScheduleCategoryId != null && isScoreFilled
    }

    /**
     * The penalty-shootout layout hides the generic input and toggles the football container;
     * otherwise the generic input is toggled and the football container hidden.
     */
    private fun updateScoreVisibility(isShow: Boolean) {
        if (isPenaltyShootOutEditable()) {
            mViewBinding.inputScoreInfo.setGone()
            mViewBinding.llFootballScore.setVisibleIf(isShow)
            mViewBinding.inputFootballScore.setDefaultTextSize()
            mViewBinding.inputFootballOvertimeScore.setDefaultTextSize()
        } else {
            mViewBinding.inputScoreInfo.setDefaultTextSize()
            mViewBinding.inputScoreInfo.setVisibleIf(isShow)
            mViewBinding.llFootballScore.setGone()
        }
    }

}
