/*
 * Collects the fields of a match into one shared CreateMatchRequest, either for a new match or,
 * when a match detail bean arrives in the intent extras, for editing it. Team, league, date,
 * scope, score and place are picked through dialogs, routed screens and EventBus events, and each
 * result is written into the request and mirrored in the views. Most of these updates end in
 * refreshSaveButtonState, which decides whether save is allowed. In create mode, save first asks
 * the view model for package info and submits only after that reply. In edit mode it submits
 * directly, and view model state events then show dialogs, finish the screen or post
 * MatchListChangeEvent.
 */
package com.callevex.trac.camera.activity.match.create

import android.content.Intent
import android.widget.RadioButton
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.setGone
import com.callevex.common.extension.intentExtras
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.navigateForResult
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.SpUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.bean.UpdateScoreTeamInfoBean
import com.callevex.trac.camera.databinding.ActivityCreateMatchBinding
import com.callevex.trac.camera.dialog.ChooseLeagueViewingPermissionDialog
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.ChooseTeamScoreDialog
import com.callevex.trac.camera.dialog.DateChooseDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.ServiceInfoRequest
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.MatchHistoryPlaceUtils
import app.event.ChooseLeagueEvent
import app.event.ChooseTeamEvent
import app.event.CreateTempTeamEvent
import app.event.MatchListChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callevex.trac.camera.manager.UserManager

@Route(path = "/match/create_match_activity")
class CreateMatchActivity : BaseViewModelActivity<ActivityCreateMatchBinding, CreateMatchViewModel, CreateMatchViewModel.StateEvent>() {
    /**
     * Defaults to the user's current team, so a new match starts with that team on the home side;
     * bindMatchDetail replaces it in edit mode.
     */
    private var homeTeam: TeamBean? = UserManager.getCurrentTeam()
    private var awayTeam: TeamBean? = null
    private var selectedLeague: LeagueBean? = null
    /**
     * Set only by initLeagueFromIntent, true when a league bean arrived under "league_bean".
     */
    private var leagueFromIntent: Boolean = false
    /**
     * The presence of this extra alone is what makes isEditMode true.
     */
    private val matchDetailBean: MathDetailBean? by intentExtras(KEY_MATCH_DETAIL_BEAN)
    private val isEditMode: Boolean
        get() = matchDetailBean != null

    /**
     * One mutable request shared by every handler on this screen; fields are filled in piece by
     * piece, read by refreshSaveButtonState and sent as they stand by submitMatch.
     */
    private val createMatchRequest = CreateMatchRequest(null, null, null, null, null, null, null, 0)
    private val dateChooseDialog: DateChooseDialog by lazy { DateChooseDialog() }
    /**
     * Item types map to routes in setHomeTeamDialog: 0 and 1 open the team chooser (1 with
     * bool_key true), and 2 opens temporary team creation.
     */
    private val chooseTeamDialog: ChooseSingleTypeDialog by lazy {
        ChooseSingleTypeDialog.newInstance(getString(R.string.create_match_choose_team_dialog_title), arrayListOf(
                CopyWriteTypeBean(R.string.create_match_choose_team_choose_team_factory, 0),
                CopyWriteTypeBean(R.string.create_match_choose_team_choose_team_history, 1),
                CopyWriteTypeBean(R.string.create_match_choose_team_choose_create_temp_team, 2, R.string.create_match_choose_team_choose_create_temp_team_sub_title)
        ), true)
    }
    private val chooseScopeDialog: ChooseLeagueViewingPermissionDialog by lazy { ChooseLeagueViewingPermissionDialog() }

    /**
     * Decided only from the match being edited, so in create mode all three arguments are null.
     */
    private fun isPenaltyShootOutScore(): Boolean {
        return MathDetailBean.editPenaltyShootOutScore(matchDetailBean?.gameSportType, matchDetailBean?.scoringModelType, matchDetailBean?.quarter)
    }

    /**
     * Uses the same check as updateScoreVisibility, so text is written to whichever score layout
     * is the one shown; each side is formatted with FormatUtils.formatNumber into the "vs"
     * placeholder string.
     */
    private fun updateScoreDisplay() {
        if (isPenaltyShootOutScore()) {
            requireBinding().inputFootballScore.setContent(
                    String.format(
                            getString(R.string.common_placeholder_vs_placeholder),
                            FormatUtils.formatNumber(createMatchRequest.homeScore),
                            FormatUtils.formatNumber(createMatchRequest.awayScore)
                    )
            )
            // The overtime row reads the separate overtime fields, which only the overtime score
            // dialog and bindMatchDetail write.
            requireBinding().inputFootballOvertimeScore.setContent(
                    String.format(
                            getString(R.string.common_placeholder_vs_placeholder),
                            FormatUtils.formatNumber(createMatchRequest.homeOvertimeScore),
                            FormatUtils.formatNumber(createMatchRequest.awayOvertimeScore)
                    )
            )
        } else {
            requireBinding().inputScoreInfo.setContent(
                    String.format(
                            getString(R.string.common_placeholder_vs_placeholder),
                            FormatUtils.formatNumber(createMatchRequest.homeScore),
                            FormatUtils.formatNumber(createMatchRequest.awayScore)
                    )
            )
        }
    }

    /**
     * Exactly one of the two score layouts can be visible; the other is always set gone, and
     * showScore only decides whether the active one appears.
     */
    private fun updateScoreVisibility(showScore: Boolean) {
        if (isPenaltyShootOutScore()) {
            requireBinding().inputScoreInfo.setGone()
            requireBinding().llFootballScore.setVisibleIf(showScore)
            requireBinding().inputFootballScore.setDefaultTextSize()
            requireBinding().inputFootballOvertimeScore.setDefaultTextSize()
        } else {
            requireBinding().inputScoreInfo.setDefaultTextSize()
            requireBinding().inputScoreInfo.setVisibleIf(showScore)
            requireBinding().llFootballScore.setGone()
        }
    }

    /**
     * Place and remarks are read from the inputs at submit time, so the latest text is sent even
     * though onActivityResult only fills the view. This is called from save in edit mode, the
     * confirm dialog and the duplicate-match dialog.
     */
    private fun submitMatch() {
        createMatchRequest.gamePlace = requireBinding().inputMatchPlace.getContent()
        createMatchRequest.remarks = requireBinding().inputMatchDesc.getContent()
        viewModel.sendIntentEvent(this, CreateMatchViewModel.Intent.CreateMatch(createMatchRequest))
    }

    /**
     * Reads the current team rather than the edited match; only sport type 1 makes the save check
     * look at the football score row.
     */
    private fun isFootballSport(): Boolean {
        return UserManager.getCurrentTeam()?.gameSportType == 1
    }

    /**
     * History is one comma-separated id string in SpUtils that only grows by appending. For
     * example, a stored "12,34" and a saved team id of 56 give "12,34,56", and an empty value
     * gives "56". If the current team is on neither side, the home team is the one saved.
     */
    private fun saveChosenTeamHistory() {
        val teamIdsStr = SpUtils.getString("choose_team_history_team_id")
        // 记录对手球队（非当前球队的一方）
        val saveTeam = if (UserManager.getCurrentTeam()?.teamId == homeTeam?.teamId) {
            awayTeam
        } else {
            homeTeam
        }
        // A null team writes nothing, and an id already in the list is appended again.
        saveTeam?.let { SpUtils.putString("choose_team_history_team_id", if (!teamIdsStr.isNullOrEmpty()) "$teamIdsStr,${it.teamId}" else "${it.teamId}") }
    }

    /**
     * The dialog callback is replaced on every open, so the picked item goes to the side that was
     * tapped. The chosen team comes back later through ChooseTeamEvent or CreateTempTeamEvent, not
     * as a return value.
     */
    private fun setHomeTeamDialog(isHomeTeam: Boolean) {
        chooseTeamDialog.onItemSelected = {
            it.type?.let { type ->
                when (type) {
                    0, 1 -> {
                        // bool_key is true only for the history item (type 1); the team now on
                        // that side is passed along under "team_bean".
                        navigateTo("/team/choose_team_activity", "bool_key", type == 1, "is_home_team", isHomeTeam, "team_bean", if (isHomeTeam) homeTeam else awayTeam)
                    }

                    else -> {
                        // Any type other than 0 or 1 goes to temporary team creation, carrying the
                        // side in bool_key.
                        navigateTo("/team/create_temp_team_activity", "bool_key", isHomeTeam)
                    }
                }
            }
        }
        chooseTeamDialog.show(this.supportFragmentManager)
    }

    private fun refreshHomeTeam() {
        // The first argument is false when the home side holds the user's current team;
        // isEnableClickable is passed as true in both cases.
        requireBinding().inputChooseHome.applyEnabledState(homeTeam?.teamId != UserManager.getCurrentTeam()?.teamId, isEnableClickable = true)
        requireBinding().inputChooseHome.setContent(homeTeam?.teamName)
        // The request id mirrors the bean, so a null team clears it and save turns disabled.
        createMatchRequest.homeTeamId = homeTeam?.teamId
        refreshSaveButtonState()
    }

    private fun refreshAwayTeam() {
        requireBinding().inputChooseAway.applyEnabledState(awayTeam?.teamId != UserManager.getCurrentTeam()?.teamId, isEnableClickable = true)
        requireBinding().inputChooseAway.setContent(awayTeam?.teamName)
        createMatchRequest.awayTeamId = awayTeam?.teamId
        refreshSaveButtonState()
    }

    /**
     * A null side means the event is ignored, leaving both teams unchanged.
     */
    private fun applyChosenTeam(isHomeTeam: Boolean?, teamBean: TeamBean?) {
        isHomeTeam?.let {
            if (it) {
                homeTeam = teamBean
                refreshHomeTeam()
            } else {
                awayTeam = teamBean
                refreshAwayTeam()
            }
        }
    }

    /**
     * The request's league id, permission type and team ids all follow selectedLeague, so a null
     * league clears all three together.
     */
    private fun applyLeagueInfo() {
        requireBinding().inputLeague.setContent(selectedLeague?.leagueGameName)
        createMatchRequest.leagueGameId = selectedLeague?.leagueGameId
        createMatchRequest.permissionType = selectedLeague?.permissionType
        createMatchRequest.teamIds = selectedLeague?.teamIds
    }

    /**
     * A null time leaves the date text as it was.
     */
    private fun applyGameTimeContent(gameTime: Long?) {
        gameTime?.let { requireBinding().inputMatchDate.setContent(DateUtil.formatSlashDateTime(it)) }
    }

    private fun applyPermissionContent(permissionType: Int?) {
        requireBinding().inputMatchScope.setContent(FormatUtils.getPermissionTypeName(permissionType, this))
    }

    /**
     * Only type 0, the value bindMatchDetail maps to rbLeagueMatch, shows the league input.
     */
    private fun applyGameType(gameTypeId: Int) {
        createMatchRequest.gameType = gameTypeId
        if (gameTypeId == 0) {
            requireBinding().inputLeague.setVisible()
        } else {
            requireBinding().inputLeague.setGone()
        }
    }

    /**
     * Save needs a time, both team ids, a game type, a score when a score view is visible, and
     * either type 0 with a league or any non-null permissionType. For example, choosing type 1
     * sets permissionType to 0, so the last part passes without a league. A hidden score view
     * counts as having a score.
     */
    private fun refreshSaveButtonState() {
        val hasScore = if (isFootballSport()) {
            // Only the regular football score text is checked; the overtime score is not required.
            !requireBinding().llFootballScore.isVisible() || requireBinding().inputFootballScore.getContent().isNotEmpty()
        } else {
            !requireBinding().inputScoreInfo.isVisible() || requireBinding().inputScoreInfo.getContent().isNotEmpty()
        }
        requireBinding().tvSave.isEnabled = createMatchRequest.gameTime != null && createMatchRequest.homeTeamId != null && createMatchRequest.awayTeamId != null && hasScore && createMatchRequest.gameType != null && ((createMatchRequest.gameType == 0 && createMatchRequest.leagueGameId != null) || createMatchRequest.permissionType != null)
    }

    /**
     * Copies the edited match into the request and views. scoringState gates editing: delete is
     * offered unless it is 1, most fields lock unless it is 0, and scores are editable only when
     * it is 2.
     */
    private fun bindMatchDetail() {
        matchDetailBean?.let {
            if (it.scoringState != 1) {
                requireBinding().titleView.setRightTitleRes(R.string.common_delete)
                requireBinding().titleView.setRightOnClickListener { showSureDeleteDialog() }
            }
            createMatchRequest.gameId = it.gameId
            createMatchRequest.gameTime = it.gameTime
            createMatchRequest.gamePlace = it.gamePlace
            requireBinding().inputMatchPlace.setContent(it.gamePlace)
            requireBinding().inputMatchDesc.setContent(it.remarks)
            // The league is rebuilt only when the match has a league id; otherwise selectedLeague
            // keeps whatever initLeagueFromIntent set.
            if (it.leagueGameId != null) {
                selectedLeague = LeagueBean(
                        leagueGameId = it.leagueGameId,
                        leagueGameName = it.leagueGameName,
                        permissionType = it.permissionType,
                        teamIds = it.teamIds,
                        teamId = it.teamId
                )
                applyLeagueInfo()
            }
            // Known types check their radio button; any other value still goes through
            // applyGameType, which hides the league input.
            it.gameType?.let { gameType ->
                when (gameType) {
                    0 -> {
                        requireBinding().rbLeagueMatch.isChecked = true
                    }

                    1 -> {
                        requireBinding().rbFriendlyMatch.isChecked = true
                    }

                    2 -> {
                        requireBinding().rbPracticeMatch.isChecked = true
                    }
                }
                applyGameType(gameType)
            }
            // Permission and team ids come from the match even when it has no league.
            createMatchRequest.permissionType = it.permissionType
            createMatchRequest.teamIds = it.teamIds
            applyPermissionContent(it.permissionType)
            applyGameTimeContent(matchDetailBean?.gameTime)
            createMatchRequest.homeScore = it.homeScore
            createMatchRequest.awayScore = it.awayScore
            createMatchRequest.homeOvertimeScore = it.homeOvertimeScore
            createMatchRequest.awayOvertimeScore = it.awayOvertimeScore
            updateScoreDisplay()
            // Requires the match to carry home and away team ids and names; the !! throws
            // otherwise.
            homeTeam = TeamBean(
                    teamId = it.homeTeamId!!, teamName = it.homeTeamName!!, orgName = it.homeOrgName
            )
            refreshHomeTeam()
            awayTeam = TeamBean(
                    teamId = it.awayTeamId!!, teamName = it.awayTeamName!!, orgName = it.awayOrgName
            )
            refreshAwayTeam()
            // Any state other than 0 locks teams, league, game type radios, the swap button, place
            // and remarks; rgGameType and tvRechargeTeam are dimmed to 0.2 alpha.
            if (it.scoringState != 0) {
                requireBinding().inputChooseHome.applyEnabledState(false)
                requireBinding().inputChooseAway.applyEnabledState(false)
                requireBinding().inputLeague.applyEnabledState(false)
                requireBinding().rbLeagueMatch.isEnabled = false
                requireBinding().rbFriendlyMatch.isEnabled = false
                requireBinding().rbPracticeMatch.isEnabled = false
                requireBinding().rgGameType.alpha = 0.2f
                requireBinding().tvRechargeTeam.isEnabled = false
                requireBinding().tvRechargeTeam.alpha = 0.2f
                requireBinding().inputMatchPlace.applyEnabledState(false)
                requireBinding().inputMatchDesc.applyEnabledState(false)
            }
            // The date input is disabled but stays clickable only in state 0; all three score
            // inputs are enabled only in state 2.
            val showScore = it.scoringState == 2
            requireBinding().inputMatchDate.applyEnabledState(false, isEnableClickable = it.scoringState == 0)
            requireBinding().inputScoreInfo.applyEnabledState(showScore)
            requireBinding().inputFootballScore.applyEnabledState(showScore)
            requireBinding().inputFootballOvertimeScore.applyEnabledState(showScore)
        }
    }

    /**
     * A league passed in the intent fixes the league: the league input and all three game type
     * radios are disabled, and the game type title is hidden. The league's fields and permission
     * name are then applied.
     */
    private fun initLeagueFromIntent() {
        selectedLeague = intent.getParcelableExtra("league_bean")
        leagueFromIntent = selectedLeague != null
        if (leagueFromIntent) {
            requireBinding().inputLeague.applyEnabledState(false)
            requireBinding().rbPracticeMatch.setButtonDrawable(R.drawable.normal_circle_checkbox_disable_selector)
            requireBinding().rbFriendlyMatch.setButtonDrawable(R.drawable.normal_circle_checkbox_disable_selector)
            requireBinding().rbLeagueMatch.setButtonDrawable(R.drawable.normal_circle_checkbox_disable_selector)
            requireBinding().rbPracticeMatch.isEnabled = false
            requireBinding().rbFriendlyMatch.isEnabled = false
            requireBinding().rbLeagueMatch.isEnabled = false
            requireBinding().llGameTypeTitle.setGone()
            applyLeagueInfo()
            applyPermissionContent(selectedLeague?.permissionType)
        }
    }

    /**
     * Wires every input; handlers that change the request end by calling refreshSaveButtonState,
     * except the place picker, whose text is read only at submit.
     */
    override fun initView() {
        requireBinding().tvCancel.setDebouncedClickListener {
            finish()
        }
        requireBinding().inputMatchDate.setOnContentClickListener {
            dateChooseDialog.showDialog(supportFragmentManager)
        }
        // When DateUtil.isTodayOrPast is true for the picked time, the regular home and away
        // scores are cleared; overtime scores are left as they were.
        dateChooseDialog.dateSelectListener = { selectTime ->
            applyGameTimeContent(selectTime)
            createMatchRequest.gameTime = selectTime
            if (DateUtil.isTodayOrPast(selectTime)) {
                createMatchRequest.homeScore = null
                createMatchRequest.awayScore = null
                updateScoreDisplay()
            }
            refreshSaveButtonState()
        }
        requireBinding().inputChooseHome.setOnContentClickListener { setHomeTeamDialog(true) }
        requireBinding().inputChooseAway.setOnContentClickListener { setHomeTeamDialog(false) }
        requireBinding().inputLeague.setOnContentClickListener {
            navigateTo("/league/choose_league_activity", "league_bean", selectedLeague)
        }
        // Swaps the two teams and the regular scores together. Both refresh calls rerun the save
        // check, and the display then shows the swapped scores.
        requireBinding().tvRechargeTeam.setDebouncedClickListener {
            val tempTeamBean = homeTeam
            homeTeam = awayTeam
            awayTeam = tempTeamBean
            val tempHomeScore = createMatchRequest.homeScore
            createMatchRequest.homeScore = createMatchRequest.awayScore
            createMatchRequest.awayScore = tempHomeScore
            refreshHomeTeam()
            refreshAwayTeam()
            updateScoreDisplay()
        }
        // The checked radio's String tag is parsed as the game type, so a tag that is not an
        // integer throws NumberFormatException. Order matters: in the type 0 branch,
        // applyLeagueInfo reads selectedLeague before it is set to null below. Other types set
        // permissionType to 0 and clear the league fields.
        requireBinding().rgGameType.setOnCheckedChangeListener { group, id ->
            val selectedGameType = (group.findViewById<RadioButton>(id).tag as String).toInt()
            if (selectedGameType == 0) {
                applyPermissionContent(null)
                applyLeagueInfo()
            } else {
                createMatchRequest.permissionType = 0
                createMatchRequest.leagueGameId = null
                createMatchRequest.teamIds = null
                applyPermissionContent(createMatchRequest.permissionType)
            }
            selectedLeague = null
            applyGameType(selectedGameType)
            refreshSaveButtonState()
        }
        requireBinding().inputMatchScope.setOnContentClickListener {
            // For type 0 the scope comes from the league, so a toast is shown instead of the scope
            // dialog; null or any other type opens it.
            if (createMatchRequest.gameType == null || createMatchRequest.gameType != 0) {
                // The callback is reassigned on each open, and the dialog is preset with the
                // request's current permission type and team ids.
                chooseScopeDialog.selectionCallback = { permissionType, teamIds ->
                    createMatchRequest.permissionType = permissionType
                    createMatchRequest.teamIds = teamIds
                    applyPermissionContent(permissionType)
                    refreshSaveButtonState()
                }
                chooseScopeDialog.selectedType = createMatchRequest.permissionType
                chooseScopeDialog.selectedTeamIds = createMatchRequest.teamIds
                chooseScopeDialog.showDialog(supportFragmentManager)
            } else {
                showToast(getString(R.string.create_match_no_update_scope_display), CustomToastUtil.Type.QUESTION)
            }
        }
        // No argument means a null isOverTimeScore, which edits the regular score in the
        // non-penalty layout.
        requireBinding().inputScoreInfo.setOnContentClickListener {
            showUpdateScoreDialog()
        }
        // false edits the regular score of the penalty-shootout layout.
        requireBinding().inputFootballScore.setOnContentClickListener {
            showUpdateScoreDialog(false)
        }
        // true edits the overtime pair.
        requireBinding().inputFootballOvertimeScore.setOnContentClickListener {
            showUpdateScoreDialog(true)
        }
        requireBinding().inputMatchPlace.setOnContentClickListener {
            // Request code 100 is the one onActivityResult checks; the current place text is
            // passed as "string_key".
            navigateForResult("/choose/choose_history_place_activity", 100, "string_key", requireBinding().inputMatchPlace.getContent())
        }
        // Edit mode saves at once; create mode first sends a package check, and its reply in
        // onViewModelState decides whether submitMatch runs.
        requireBinding().tvSave.setDebouncedClickListener {
            if (isEditMode) {
                submitMatch()
            } else {
                viewModel.sendIntentEvent(this, CreateMatchViewModel.Intent.CheckPackageInfo(ServiceInfoRequest(0)))
            }
        }
    }

    /**
     * 确认创建比赛对话框
     */
    private fun showCreateMatchSureDialog(isUserOver: Boolean, title: String, content: String? = null, onClickOk: () -> Unit) {
        // isUserOver switches the right button label from OK to upgrade; the action is always
        // onClickOk.
        val rightBtnContent = if (isUserOver) R.string.my_subscribe_upgrade else R.string.common_ok
        NormalDisplayDialog.Builder()
                .setTitle(title)
                .setContent(content)
                .setLeftContent(getString(R.string.common_cancel))
                .setRightContent(getString(rightBtnContent))
                .setCloseIcon(true)
                .setGravity(1)
                .builder().apply {
                    setLeftCallback { dismiss() }
                    // onClickOk runs before the dialog is dismissed.
                    setRightCallback {
                        onClickOk()
                        dismiss()
                    }
                }.show(supportFragmentManager)
    }

    /**
     * 套餐已到期对话框
     */
    private fun showExpiredDialog() {
        NormalDisplayDialog.Builder()
                .setTitle(getString(R.string.create_match_dialog_package_expired_title))
                .setLeftContent(getString(R.string.common_cancel))
                .setRightContent(getString(R.string.message_center_renew))
                .setCloseIcon(true)
                .setGravity(1)
                .builder().apply {
                    setLeftCallback { dismiss() }
                    setRightCallback {
                        dismiss()
                        // The expired and not-bought dialogs both lead to the same subscription
                        // web view route.
                        requireActivity().navigateTo("/webview/subscribe_webview_activity")
                    }
                }.show(supportFragmentManager)
    }

    /**
     * 未购买套餐对话框
     */
    private fun showNoBuyDialog() {
        NormalDisplayDialog.Builder()
                .setTitle(getString(R.string.create_match_dialog_package_no_buy_title))
                .setLeftContent(getString(R.string.common_cancel))
                .setRightContent(getString(R.string.main_mine_go_know))
                .setCloseIcon(true)
                .setGravity(1)
                .builder().apply {
                    setLeftCallback { dismiss() }
                    setRightCallback {
                        dismiss()
                        requireActivity().navigateTo("/webview/subscribe_webview_activity")
                    }
                }.show(supportFragmentManager)
    }

    /**
     * 比赛已存在，确认是否再次创建
     */
    private fun showSureCreateDialog() {
        NormalDisplayDialog.Builder()
                .setTitle(getString(R.string.create_match_exist_dialog_title))
                .setLeftContent(getString(R.string.common_again_create))
                .setRightContent(getString(R.string.common_cancel))
                .setGravity(1)
                .setCloseIcon(true)
                .builder().apply {
                    // Here the left button is the one that proceeds: it sets isConfirmed on the
                    // shared request before resubmitting, and the flag then stays true for any
                    // later submit.
                    setLeftCallback {
                        dismiss()
                        createMatchRequest.isConfirmed = true
                        submitMatch()
                    }
                    setRightCallback { dismiss() }
                }.show(supportFragmentManager)
    }

    /**
     * 确认删除比赛
     */
    private fun showSureDeleteDialog() {
        NormalDisplayDialog.Builder()
                .setTitle(getString(R.string.create_match_delete_dialog_title))
                .setLeftContent(getString(R.string.common_cancel))
                .setRightContent(getString(R.string.common_delete))
                .setGravity(1)
                .setCloseIcon(true)
                .builder().apply {
                    setLeftCallback { dismiss() }
                    setRightCallback {
                        dismiss()
                        // The delete entry is added only by bindMatchDetail, which also copies
                        // gameId; the !! throws if the match has none.
                        viewModel.sendIntentEvent(this@CreateMatchActivity, CreateMatchViewModel.Intent.DeleteMatch(createMatchRequest.gameId!!))
                    }
                }.show(supportFragmentManager)
    }

    /**
     * 更新比分点击
     */
    private fun showUpdateScoreDialog(isOverTimeScore: Boolean? = null) {
        // Picks which stored pair prefills the dialog: the overtime pair only for true, otherwise
        // the regular pair.
        var homeScore = createMatchRequest.homeScore
        var awayScore = createMatchRequest.awayScore
        if (isOverTimeScore == true) {
            homeScore = createMatchRequest.homeOvertimeScore
            awayScore = createMatchRequest.awayOvertimeScore
        }
        ChooseTeamScoreDialog.newInstance(
                UpdateScoreTeamInfoBean(
                        homeOrgName = homeTeam?.orgName,
                        homeTeamName = homeTeam?.teamName,
                        homeScore = homeScore,
                        awayOrgName = awayTeam?.orgName,
                        awayTeamName = awayTeam?.teamName,
                        awayScore = awayScore,
                        gameSportType = UserManager.getCurrentTeam()?.gameSportType,
                        isOverTimeScore = isOverTimeScore,
                )
        ).apply {
            // Scores go back to the same pair that prefilled the dialog; null and false both write
            // the regular scores.
            setScoreListener { homeTeamScore: Int, awayTeamScore: Int ->
                    if (isOverTimeScore == true) {
                        createMatchRequest.homeOvertimeScore = homeTeamScore
                        createMatchRequest.awayOvertimeScore = awayTeamScore
                    } else {
                        createMatchRequest.homeScore = homeTeamScore
                        createMatchRequest.awayScore = awayTeamScore
                    }
                    updateScoreDisplay()
                    refreshSaveButtonState()
            }
        }.show(supportFragmentManager)
    }

    /**
     * Order matters: the intent league is applied first, then the default home team, then
     * bindMatchDetail overrides both. Score visibility is set last, after the score text is
     * written.
     */
    override fun initData() {
        // The date dialog starts on the current time.
        dateChooseDialog.selectedDate = TimeUtil.currentTimeMillis()
        ImmersionBar.setTitleBar(this, requireBinding().titleView)
        initLeagueFromIntent()
        refreshHomeTeam()
        bindMatchDetail()
        if (isEditMode) {
            requireBinding().tvCancel.setGone()
            //编辑比赛
            requireBinding().titleView.setTitleRes(R.string.edit_match_activity_title)
            // The score section is shown only in edit mode with scoringState 2; create mode always
            // hides it.
            val isShowScore = matchDetailBean?.scoringState == 2
            if (isShowScore) {
                updateScoreVisibility(true)
            } else {
                updateScoreVisibility(false)
            }
        } else {
            //新建比赛
            requireBinding().titleView.setTitleRes(R.string.create_match_activity_title)
            updateScoreVisibility(false)
        }
    }

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for request 100 is used; a null intent sets null content. The request's
        // gamePlace is filled later by submitMatch.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val place = data?.getStringExtra("string_key")
            requireBinding().inputMatchPlace.setContent(place)
        }
    }

    /**
     * Routes view model replies. The package check decides whether to submit, a create or delete
     * success finishes the screen, and one failure code asks for confirmation.
     */
    override fun onViewModelState(state: CreateMatchViewModel.StateEvent) {
        when (state) {
            is CreateMatchViewModel.StateEvent.CheckPackageInfo -> {
                if (state.subscribeInfoBean != null) {
                    val packageServerInfo = state.subscribeInfoBean
                    // A non-null bean that is expired shows the renew dialog; a null bean means no
                    // package and shows the not-bought dialog.
                    if (packageServerInfo.expired == true) {
                        //到期了
                        showExpiredDialog()
                    } else {
                        // A null remaining count submits with no dialog, 0 shows the upgrade
                        // dialog, and any other value shows a confirm dialog with the count and
                        // service dates.
                        if (packageServerInfo.remainingCount == null) { //无限用量
                            submitMatch()
                        } else if (packageServerInfo.remainingCount == 0) {
                            //用尽了
                            showCreateMatchSureDialog(true, getString(R.string.create_match_use_over_dialog_title)) {
                                navigateTo("/webview/subscribe_webview_activity")
                            }
                        } else {
                            // Missing service dates are formatted from 0L.
                            val showStartTime = DateUtil.formatYearMonthDay(packageServerInfo.serviceStartDate ?: 0L)
                            val showEndTime = DateUtil.formatYearMonthDay(packageServerInfo.serviceEndDate ?: 0L)
                            //还有剩余的
                            val showContent = String.format(getString(R.string.create_match_sure_dialog_content), packageServerInfo.remainingCount, showStartTime, showEndTime)
                            showCreateMatchSureDialog(false, getString(R.string.create_match_sure_dialog_title), showContent) { submitMatch() }
                        }
                    }
                } else {
                    showNoBuyDialog()
                }
            }

            // Team history is saved before the screen finishes; the posted event carries false
            // here and true after a delete.
            CreateMatchViewModel.StateEvent.CreateMatchSucceeded -> {
                saveChosenTeamHistory()
                finish()
                EventBus.getDefault().post(MatchListChangeEvent(false))
                // The place saved is the one submitMatch copied into the request.
                MatchHistoryPlaceUtils.saveGamePlace(createMatchRequest.gamePlace)
            }

            is CreateMatchViewModel.StateEvent.CreateMatchFail -> {
                // Only the error code "7039" is handled; it opens the dialog that resubmits with
                // isConfirmed set. Other failures do nothing here.
                if (state.errorCode == "7039") {
                    showSureCreateDialog()
                }
            }

            is CreateMatchViewModel.StateEvent.DeleteMatchSucceeded -> {
                finish()
                EventBus.getDefault().post(MatchListChangeEvent(true))
            }
        }
    }

    /**
     * A league chosen on the league screen replaces selectedLeague. A null league clears the
     * league fields in the request and the permission text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseLeague(chooseLeagueEvent: ChooseLeagueEvent) {
        selectedLeague = chooseLeagueEvent.leagueBean
        applyLeagueInfo()
        applyPermissionContent(selectedLeague?.permissionType)
        refreshSaveButtonState()
    }

    /**
     * Team chooser results and temporary team results both go through applyChosenTeam, so both
     * refresh the team view, the request id and the save state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseTeam(chooseTeamEvent: ChooseTeamEvent) {
        applyChosenTeam(chooseTeamEvent.isHome, chooseTeamEvent.teamBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateTempTeamSuccess(createTempTeamEvent: CreateTempTeamEvent) {
        applyChosenTeam(createTempTeamEvent.home, createTempTeamEvent.team)
    }

    companion object {
        private const val KEY_MATCH_DETAIL_BEAN = "match_detail_bean"
    }
}
