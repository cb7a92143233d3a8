/*
 * Lets the user arrange the home and away rosters into on-field and off-field groups, before a
 * recorded game or during it, and then submit that arrangement. The activity reads the team setup
 * bean from the intent and splits each team's member list by isGoUp into four SubstitutionAdapter
 * lists. From then on those adapter lists are the working lineup: taps move members between them,
 * dialogs and child screens edit names and squad numbers, and EventBus formation events rewrite
 * them. Edits that need the server go to LiveSubstitutionViewModel as intents, and handleState
 * applies the returned states to the adapters. On save, syncTeamMembers copies the adapters back
 * into teamBean before the request is built, and the success state either returns the bean to the
 * caller or opens the scoring screen.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.intentExtras
import com.callevex.common.extension.navigateForResult
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.shouldHideSystemBar
import com.callevex.common.extension.showToast
import com.callevex.common.extension.showToastRes
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.bean.TempTeamMemberBean
import com.callevex.trac.camera.databinding.ActivityLiveSubstitutionBinding
import com.callevex.trac.camera.dialog.ChooseTeamColorDialog
import com.callevex.trac.camera.dialog.UpdateNewTeamMemberDialog
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.PregameSettingRequest
import com.callevex.trac.camera.http.request.UpdateMemberRequest
import com.callevex.trac.camera.util.LiveRecordingJumpUtil
import com.callevex.trac.camera.websocket.request.StartLiveRequestBean
import app.event.FootballFormationInGroundEvent
import app.event.FootballFormationMemberEvent
import com.callevex.common.utils.ColorUtils
import com.callevex.common.extension.fitStatusBar
import com.callevex.common.extension.setGone
import com.callevex.common.extension.isNotNullOrEmpty
import com.callevex.common.extension.max
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callevex.common.utils.DeviceUtil
import com.callevex.common.utils.JsonUtils

/**
 * Two intent flags choose the mode. boolKey true is in-game substitution, which returns its result
 * to the caller. isChooseStarting true is picking starting players, which simply closes after
 * save. With neither set, it is pregame setup followed by the scoring screen.
 */
@Route(path = "/camera/live_substitution_activity")
class LiveSubstitutionActivity :
    BaseViewModelActivity<ActivityLiveSubstitutionBinding, LiveSubstitutionViewModel, LiveSubstitutionViewModel.LiveSubstitutionState>() {

    /**
     * Setup bean that is mutated in place and later handed on in finishWithResult: syncTeamMembers
     * refills its member lists from the adapters, and created members are appended to its
     * tempTeamUserInfos.
     */
    private val teamBean by intentExtras<PregameSetUpTeamBean>("live_record_substitution_info")

    private val isChooseStarting by intentExtras<Boolean>("is_choose_starting")

    private val boolKey by intentExtras<Boolean>("bool_key")

    /**
     * Parsed from the "string_key" JSON extra in initView and stays null when that extra is
     * missing or empty; finishWithResult then leaves playType and gameId untouched and serializes
     * null.
     */
    private var startLiveRequest: StartLiveRequestBean? = null

    /**
     * One adapter per team and side. Their data lists hold the live lineup, and the adapter a
     * member sits in decides whether it is saved as off-field or on-field.
     */
    private val homeOffField = SubstitutionAdapter(true, true)
    private val homeInField = SubstitutionAdapter(false, false)
    private val awayOffField = SubstitutionAdapter(true, false)
    private val awayInField = SubstitutionAdapter(false, true)


    override fun initView() {
        teamBean?.let { LiveRecordingJumpUtil.initTeamMembers(it) }
        // The request is parsed only from a non-empty string; otherwise startLiveRequest keeps
        // null.
        intent.getStringExtra("string_key")?.let {
            if (!TextUtils.isEmpty(it)) {
                startLiveRequest = JsonUtils.fromJson(it, StartLiveRequestBean::class.java)
            }
        }
        // In in-game substitution mode the team colors are fixed, so both color pickers are
        // hidden.
        if (boolKey == true) {
            mViewBinding.llHomeChooseColor.setGone()
            mViewBinding.llAwayChooseColor.setGone()

            (mViewBinding.viewHomeColor.layoutParams as ConstraintLayout.LayoutParams).apply {
                O = 0.4f
            }
            (mViewBinding.viewAwayColor.layoutParams as ConstraintLayout.LayoutParams).apply {
                O = 0.4f
            }
        } else if (isChooseStarting == true) {
            mViewBinding.tvTitle.setText(R.string.live_substitution_set_starting_player)
            mViewBinding.tvSave.setText(R.string.common_save)
        } else {
            mViewBinding.tvTitle.setText(R.string.live_substitution_set_team_title)
            mViewBinding.tvSave.setText(R.string.live_substitution_enter_scoring)
        }
        setupImmersionBar()
        initTeamView()
        // The formation entry points appear only for sport type 1 and never in in-game
        // substitution mode.
        if (teamBean?.gameSportType == 1 && boolKey != true) {
            initSetFormationUI()
        }
        applyTopMargin()
    }


    /**
     * 初始化队伍和球员View
     */
    private fun initTeamView() {
        // With a null teamBean nothing is bound, the adapters stay empty and the choose buttons
        // get no click listener.
        teamBean?.let { bean ->
            mViewBinding.tvHomeTeamInfo.text =
                getString(R.string.common_home_team) + " | " + (bean.homeTeamName?.max(12))
            mViewBinding.tvAwayTeamInfo.text =
                (bean.awayTeamName?.max(12)) + " | " + getString(R.string.common_guest_team)
            applyTeamColors()

            // Members with isGoUp false start off field and those with isGoUp true start on field.
            // Each filter builds a new list, but the MemberBean objects are shared with the bean,
            // so editing a member changes both.
            mViewBinding.rvOffFieldHomeMember.adapter = homeOffField
            homeOffField.updateData(
                bean.homeTeamMemberList.filter { !it.isGoUp }.toMutableList(),
                bean.homeColor
            )

            mViewBinding.rvInTheFieldHomeMember.adapter = homeInField
            homeInField.updateData(
                bean.homeTeamMemberList.filter { it.isGoUp }.toMutableList(),
                bean.homeColor
            )

            mViewBinding.rvOffFieldAwayMember.adapter = awayOffField
            awayOffField.updateData(
                bean.awayTeamMemberList.filter { !it.isGoUp }.toMutableList(),
                bean.awayColor
            )

            mViewBinding.rvInTheFieldAwayMember.adapter = awayInField
            awayInField.updateData(
                bean.awayTeamMemberList.filter { it.isGoUp }.toMutableList(),
                bean.awayColor
            )

            updateChooseButtons(bean)

            // Offers the temp users that LiveRecordingJumpUtil.filterTeamMembers selects for the
            // home team id; the picked members come back under ACTIVITY_CHOOSE_TEMP_USER_LAND.
            mViewBinding.tvChooseHomeMember.setDebouncedClickListener {
                navigateForResult(
                    "/member/choose_member_land",
                    ACTIVITY_CHOOSE_TEMP_USER_LAND,
                    "list_key", LiveRecordingJumpUtil.filterTeamMembers(
                        teamBean?.tempTeamUserInfos,
                        teamBean?.homeTeamId
                    ),
                    "game_id", bean.gameId
                )

            }
            // Same as the home button but filtered by the away team id, with the result coming
            // back under ACTIVITY_CHOOSE_TEMP_USER_AWAY.
            mViewBinding.tvChooseAwayMember.setDebouncedClickListener {
                navigateForResult(
                    "/member/choose_member_land",
                    ACTIVITY_CHOOSE_TEMP_USER_AWAY,
                    "list_key", LiveRecordingJumpUtil.filterTeamMembers(
                        teamBean?.tempTeamUserInfos,
                        teamBean?.awayTeamId
                    ),
                    "game_id", bean.gameId
                )

            }

            // Runs after all four adapters are filled, so each empty-state text matches its list.
            updateEmptyViews()
        }
    }

    /**
     * 保存球队设置
     */
    private fun submitPregameSetting() {
        // Must run first so the request reflects the adapters rather than the lists the screen
        // opened with. Because it adds off-field members before on-field ones, the mapIndexed
        // index counts off-field members first.
        syncTeamMembers()
        val homeList = mutableListOf<TempTeamMemberBean>()
        teamBean?.homeTeamMemberList?.let {
            // Example: with 3 home off-field and 2 home on-field members, on-field members with no
            // teamUserId get tempUserNumber 3 or 4. Away indices start again at 0 because they are
            // mapped from their own list.
            homeList.addAll(it.mapIndexed { index, member ->
                TempTeamMemberBean().apply {
                    isTopList = member.isTopList
                    squadNumber = member.squadNumber
                    userName = member.userName
                    teamId = member.teamId
                    teamUserId = member.teamUserId
                    preSelected = 1
                    if (member.teamUserId == null) {
                        tempUserNumber = index
                    }
                }
            })
        }
        // Away members are appended to the same list, so homeList carries both teams despite its
        // name.
        teamBean?.awayTeamMemberList?.let {
            homeList.addAll(it.mapIndexed { index, member ->
                TempTeamMemberBean().apply {
                    isTopList = member.isTopList
                    squadNumber = member.squadNumber
                    userName = member.userName
                    teamId = member.teamId
                    teamUserId = member.teamUserId
                    preSelected = 1
                    if (member.teamUserId == null) {
                        tempUserNumber = index
                    }
                }
            })
        }

        // In-game substitution sends the game id, video index, both start times and the quarter,
        // which defaults to 1 when the bean has none. Pregame setup sends the two team colors
        // instead.
        if (boolKey == true) {
            mViewModel.sendIntentEvent(
                this,
                LiveSubstitutionViewModel.LiveSubstitutionIntent.SubstituteInGameIntent(
                    PregameSettingRequest(
                        teamBean?.gameId,
                        teamBean?.videoIndex,
                        gameEventStartTime = teamBean?.gameEventStartTime,
                        natureStartTime = teamBean?.natureStartTime,
                        quarter = teamBean?.quarter ?: 1,
                        squadNumberList = homeList
                    )
                )
            )
        } else {
            mViewModel.sendIntentEvent(
                this,
                LiveSubstitutionViewModel.LiveSubstitutionIntent.GamePreSettingIntent(
                    PregameSettingRequest(
                        teamBean?.gameId,
                        homeTeamColor = teamBean?.homeTeamColor,
                        awayTeamColor = teamBean?.awayTeamColor,
                        squadNumberList = homeList
                    )
                )
            )
        }

    }

    /**
     * 设置顶部Margin
     */
    private fun applyTopMargin() {
        // Only tablets get the 4dp top margin. The safe cast skips the change when the view's
        // layout params are not ConstraintLayout ones.
        if (DeviceUtil.isTablet(this)) {
            (mViewBinding.tvInTheField.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topMargin = ColorUtils.getDimensionPixelSize(this@LiveSubstitutionActivity, R.dimen.dp4)
            }
        }
    }

    /**
     * 更新"选择成员"按钮的显示状态
     */
    private fun updateChooseButtons(bean: PregameSetUpTeamBean) {
        // A choose button shows only when the team's filtered temp users reach
        // LiveRecordingJumpUtil's threshold and the sport type is 2. This runs only from
        // initTeamView, so members added later do not change the buttons.
        val isInHomeTeam = LiveRecordingJumpUtil.filterTeamMembers(
            teamBean?.tempTeamUserInfos,
            teamBean?.homeTeamId
        ).size >= LiveRecordingJumpUtil.getChooseMemberThreshold()
        val isInAwayTeam = LiveRecordingJumpUtil.filterTeamMembers(
            teamBean?.tempTeamUserInfos,
            teamBean?.awayTeamId
        ).size >= LiveRecordingJumpUtil.getChooseMemberThreshold()
        mViewBinding.tvChooseHomeMember.setVisibility(
            if (isInHomeTeam && bean.gameSportType == 2) View.VISIBLE else View.GONE
        )
        mViewBinding.tvChooseAwayMember.setVisibility(
            if (isInAwayTeam && bean.gameSportType == 2) View.VISIBLE else View.GONE
        )
    }

    /**
     * 应用队伍颜色到UI组件
     */
    private fun applyTeamColors() {
        // Paints each swatch as a rounded solid drawable from homeColor or awayColor and passes
        // the same color to that team's on-field adapter. The off-field adapters get their color
        // only through updateData in initTeamView.
        teamBean?.let { bean ->
            bean.homeColor.let { homeColor ->
                mViewBinding.viewHomeColor.background = DrawableCreator.Builder()
                    .setCornersRadius(ColorUtils.getDimension(this, R.dimen.dp15))
                    .setSolidColor(homeColor).build()
                homeInField.setTeamColor(homeColor)
            }
            bean.awayColor.let { awayColor ->
                mViewBinding.viewAwayColor.background = DrawableCreator.Builder()
                    .setCornersRadius(ColorUtils.getDimension(this, R.dimen.dp15))
                    .setSolidColor(awayColor).build()
                awayInField.setTeamColor(awayColor)
            }
        }
    }

    /**
     * 显示球队颜色选择对话框
     */
    private fun showChoseTeamColor(isHome: Boolean) {
        // The picked color is stored as homeTeamColor or awayTeamColor, then the UI is repainted
        // by applyTeamColors, which reads homeColor and awayColor. The dialog is dismissed only
        // after a color is picked.
        val dialog = ChooseTeamColorDialog()
        dialog.setOnColorSelectedListener { color ->
            teamBean?.let { bean ->
                if (isHome) {
                    bean.homeTeamColor = color
                } else {
                    bean.awayTeamColor = color
                }
            }
            applyTeamColors()
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Each empty-state text shows exactly when its adapter has no data, so this has to be called
     * after every change to any of the four lists.
     */
    private fun updateEmptyViews() {
        mViewBinding.tvHomeOffEmpty.setVisibleIf(!homeOffField.data.isNotNullOrEmpty())
        mViewBinding.tvHomeInEmpty.setVisibleIf(!homeInField.data.isNotNullOrEmpty())
        mViewBinding.tvAwayOffEmpty.setVisibleIf(!awayOffField.data.isNotNullOrEmpty())
        mViewBinding.tvAwayInEmpty.setVisibleIf(!awayInField.data.isNotNullOrEmpty())
    }

    /**
     * 显示修改成员对话框
     */
    private fun showModifyDialog(
        memberBean: MemberBean,
        position: Int,
        adapter: SubstitutionAdapter,
        isHome: Boolean
    ) {
        // Edit dialog for members reached through onNewMemberClick. Confirming checks the number
        // across the member's team before sending the update. Deleting removes the member from the
        // adapter locally and sends no request.
        val dialog = UpdateNewTeamMemberDialog.newEditInstance(
            if (isHome) teamBean?.homeTeamName else teamBean?.awayTeamName,
            memberBean.userName,
            memberBean.squadNumber
        ).apply {
            // The dialog is dismissed only for a valid number; on a clash isDuplicateNumber shows
            // its toast and the dialog stays open.
            setOnConfirmListener { newName, newNum ->
                if (isSquadNumberValid(newNum, isHome, adapter, position)) {
                    //调用接口
                    dismiss()
                    updateMember(memberBean, newName, newNum, isHome)
                }
            }
            setOnDeleteListener {
                adapter.removeMember(memberBean)
                updateEmptyViews()
            }
        }
        // 显示对话框
        dialog.show(supportFragmentManager)
    }

    /**
     * 校验号码在本队场上、场下是否重复
     */
    private fun isSquadNumberValid(
        newNum: String,
        isHome: Boolean,
        adapter: SubstitutionAdapter,
        position: Int
    ): Boolean {
        // Checks the edited team's on-field and off-field lists and stops at the first clash. The
        // other team's numbers are never compared, so both teams may use the same number.
        if (isHome) {
            // Example: editing position 2 of homeInField to "10". If homeInField index 2 holds
            // "10", that is the member itself and is skipped. If homeOffField index 2 holds "10",
            // it sits in another adapter and counts as a duplicate.
            homeInField.data.forEachIndexed { index, it ->
                if (isDuplicateNumber(homeInField == adapter, index, position, it, newNum)) {
                    return false
                }
            }
            homeOffField.data.forEachIndexed { index, it ->
                if (isDuplicateNumber(homeOffField == adapter, index, position, it, newNum)) {
                    return false
                }
            }
        } else {
            awayInField.data.forEachIndexed { index, it ->
                if (isDuplicateNumber(awayInField == adapter, index, position, it, newNum)) {
                    return false
                }
            }
            awayOffField.data.forEachIndexed { index, it ->
                if (isDuplicateNumber(awayOffField == adapter, index, position, it, newNum)) {
                    return false
                }
            }
        }

        return true
    }

    private fun isDuplicateNumber(
        sameAdapter: Boolean,
        index: Int,
        position: Int,
        it: MemberBean,
        newNum: String
    ): Boolean {
        // A matching number counts unless it belongs to the member being edited, identified by the
        // same adapter and the same index. The toast is shown here as a side effect, and callers
        // stop at the first true, so a check shows at most one toast.
        if (it.squadNumber == newNum &&
            (!sameAdapter || index != position)
        ) {
            showToastRes(
                R.string.live_pregame_tip_num_error
            )
            return true
        }
        return false
    }

    private fun openSquadNumberEditor(
        memberBean: MemberBean,
        isHome: Boolean,
        isInFiled: Boolean,
        adapter: SubstitutionAdapter
    ) {
        // Sends the team's on-field list, the member, the game id and isInFiled to the squad
        // number editor. pendingAdapter records where the member sits so onActivityResult can
        // update that list.
        navigateForResult(
            "/camera/update_tem_user_squad_number_activity",
            ACTIVITY_UPDATE_SQUAD_NUMBER,
            "choose_member_bean_list", if (isHome) homeInField.data else awayInField.data,
            "member_bean", memberBean,
            "long_key", teamBean?.gameId,
            "bool_key", isInFiled
        )
        pendingAdapter = adapter
    }

    /**
     * Adapter of the member last sent to the squad number editor; each call overwrites it and
     * nothing clears it.
     */
    private var pendingAdapter: SubstitutionAdapter? = null

    /**
     * Retry action stored when a number dialog is confirmed. handleState runs it once after
     * ModifyMemberState and then clears it, which lets startRecharge continue once a missing
     * number has been filled in.
     */
    private var updateSuccessCallback: (() -> Unit)? = null

    private fun showUpdateDialog(
        adapter: SubstitutionAdapter,
        item: MemberBean,
        position: Int,
        isHome: Boolean,
        isUpdateSuccessCallBack: (() -> Unit)? = null
    ) {
        // Number-only dialog: the existing name is sent back unchanged, or as an empty string when
        // it is null.
        UpdateNewTeamMemberDialog.newNumberInstance(
            item.userName,
            if (isHome) teamBean?.homeTeamName else teamBean?.awayTeamName
        ).apply {
            setOnConfirmListener { _, newNum ->
                if (isSquadNumberValid(newNum, isHome, adapter, position)) {
                    dismiss()
                    // The callback is stored only after validation passes, so a rejected number
                    // never triggers the retry.
                    updateSuccessCallback = isUpdateSuccessCallBack
                    updateMember(item, item.userName ?: "", newNum, isHome)
                }
            }
        }.show(supportFragmentManager)
    }

    private fun startRecharge(
        memberBean: MemberBean,
        fromAdapter: SubstitutionAdapter,
        toAdapter: SubstitutionAdapter,
        isInFiled: Boolean,
        position: Int,
        isHome: Boolean
    ) {
        // isInFiled true means the member is moving onto the field and has to pass three checks.
        // Moving off the field only clears isTopList.
        if (isInFiled) {
            // Example: in football with one player sent off the limit is 10. A tap while 10
            // members are on that team's field shows the limit toast formatted with 10, and
            // nothing moves.
            val maxCount = maxOnFieldCount(isHome)
            if (toAdapter.data.size >= maxCount) {
                val msg = getString(
                    R.string.live_substitution_tip_go_up_error
                )
                showToast(String.format(msg, maxCount))
                return
            }
            // A member without a squad number first gets the number dialog. Once the update
            // succeeds, the callback calls startRecharge again with the same arguments, and this
            // check then passes.
            if (memberBean.squadNumber.isNullOrEmpty()) {
                showUpdateDialog(fromAdapter, memberBean, position, isHome) {
                    startRecharge(memberBean, fromAdapter, toAdapter, isInFiled, position, isHome)
                }
                return
            }
            // A member whose uploadPlayersSquadNumber matches someone already on that team's field
            // is rejected with a toast.
            val duplicate = if (isHome) {
                homeInField.data.find { it.uploadPlayersSquadNumber == memberBean.uploadPlayersSquadNumber }
            } else {
                awayInField.data.find { it.uploadPlayersSquadNumber == memberBean.uploadPlayersSquadNumber }
            }
            duplicate?.let {
                showToastRes(R.string.update_temp_in_field_squad_number_same)
                return
            }
            memberBean.isTopList = 1
        } else {
            memberBean.isTopList = 0
        }
        // Removes the member before adding it. The same MemberBean object moves, so its isTopList
        // change goes with it.
        fromAdapter.removeMember(memberBean)
        toAdapter.addMember(memberBean)
        updateEmptyViews()
    }


    /**
     * Football allows 11 on-field players minus those in the bean's team list whose foulCardNumber
     * is above 1; other sports allow 5. Example: two players with 2 cards each give 9. The bean's
     * list is refreshed only by syncTeamMembers on save.
     */
    private fun maxOnFieldCount(isHome: Boolean): Int {
        return if (isFootball()) {
            val list = if (isHome) teamBean?.homeTeamMemberList else teamBean?.awayTeamMemberList
            if (list.isNotNullOrEmpty()) {
                // 犯规牌数大于1的球员被罚下，不计入场上名额
                11 - (list?.filter { it.foulCardNumber > 1 }?.size ?: 0)
            } else {
                11
            }
        } else {
            5
        }
    }

    /**
     * 完成后携带结果返回
     */
    private fun finishWithResult() {
        // In-game mode returns the updated bean to the caller. Pregame mode copies the video type
        // and game id from startLiveRequest into the bean, opens the scoring route chosen by
        // scoring model and sport type, and forwards the request as JSON. Choose-starting mode
        // sends nothing on. Every mode then finishes.
        if (boolKey == true) {
            setResult(
                RESULT_OK, Intent().putExtra(
                    "live_record_substitution_info",
                    teamBean
                )
            )
        } else if (isChooseStarting != true) {
            teamBean?.apply {
                startLiveRequest?.let {
                    playType = it.videoType
                    gameId = it.gameId
                }
                this@LiveSubstitutionActivity.navigateTo(
                    LiveRecordingJumpUtil.getScoringRoute(scoringModelType, gameSportType),
                    "live_pregame_setup_info", this, "string_key", JsonUtils.toJson(startLiveRequest)
                )
            }
        }
        finish()
    }

    override fun handleState(state: LiveSubstitutionViewModel.LiveSubstitutionState) {
        when (state) {
            is LiveSubstitutionViewModel.LiveSubstitutionState.ModifyMemberState -> {
                // Applies the requested name and number to every member with that teamUserId in
                // both of the team's lists, since the member may sit in either.
                val adapter = if (state.homeTeam) homeOffField else awayOffField
                val inFieldAdapter = if (state.homeTeam) homeInField else awayInField
                adapter.data.forEachIndexed { index, it ->
                    if (it.teamUserId == state.req.teamUserId) {
                        it.userName = state.req.userName
                        it.squadNumber = state.req.squadNumber
                        adapter.replaceMember(index, it)
                    }
                }
                inFieldAdapter.data.forEachIndexed { index, it ->
                    if (it.teamUserId == state.req.teamUserId) {
                        it.userName = state.req.userName
                        it.squadNumber = state.req.squadNumber
                        inFieldAdapter.replaceMember(index, it)
                    }
                }
                // Runs the pending retry once and clears it.
                updateSuccessCallback?.let {
                    it()
                    updateSuccessCallback = null
                }
                updateEmptyViews()
            }
            is LiveSubstitutionViewModel.LiveSubstitutionState.CreateMemberState -> {
                val adapter = if (state.homeTeam) homeOffField else awayOffField
                val inFieldAdapter = if (state.homeTeam) homeInField else awayInField
                // Created members are split by isTopList: 0 goes to the off-field list and 1 to
                // the on-field list. Each toMemberList call builds new MemberBean objects.
                appendMembers(adapter, state.resp?.tempTeamUserInfos.toMemberList(), state.homeTeam, 0)
                appendMembers(inFieldAdapter, state.resp?.tempTeamUserInfos.toMemberList(), state.homeTeam, 1)
                updateEmptyViews()
                // Also adds the created members to tempTeamUserInfos, so later chooser lists
                // include them.
                state.resp?.tempTeamUserInfos.toMemberList()?.let { list ->
                    teamBean?.tempTeamUserInfos?.addAll(list)
                }
            }
            is LiveSubstitutionViewModel.LiveSubstitutionState.SubstitutionSettingSuccessState -> {
                // Matches server entries to local members by squad number, taking the first match
                // in the team chosen by teamId; any id other than the away team's is treated as
                // home. A matched member takes the server's teamUserId and isTemp and has
                // newCreate cleared.
                state.resp?.let { resp ->
                    resp.tempTeamUserInfos?.forEach { bean ->
                        if (bean.teamId == teamBean?.awayTeamId) {
                            teamBean?.apply {
                                awayTeamMemberList?.firstOrNull {
                                    it.squadNumber == bean.squadNumber
                                }?.let {
                                    it.teamUserId = bean.teamUserId
                                    it.isTemp = bean.isTemp
                                    it.newCreate = false
                                }
                            }
                        } else {
                            teamBean?.apply {
                                homeTeamMemberList?.firstOrNull {
                                    it.squadNumber == bean.squadNumber
                                }?.let {
                                    it.teamUserId = bean.teamUserId
                                    it.isTemp = bean.isTemp
                                    it.newCreate = false
                                }
                            }
                        }
                        // Matches the temp user list by teamUserId so its isTopList follows the
                        // saved lineup.
                        teamBean?.tempTeamUserInfos?.firstOrNull { it.teamUserId == bean.teamUserId }
                            ?.apply {
                                isTopList = bean.isTopList
                            }
                    }
                }
                // Finishing follows the success state even when resp is null.
                finishWithResult()
            }
        }
    }


    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Fits the back button below the status bar and hides the system bars only when
     * shouldHideSystemBar says so; init applies the configuration.
     */
    private fun setupImmersionBar() {
        mViewBinding.ivBack.fitStatusBar()
        val bar = ImmersionBar.with(this)
        if (shouldHideSystemBar()) {
            bar.hideBar(BarHide.FLAG_HIDE_BAR)
        }
        bar.init()
    }

    /**
     * Sport type 1 is treated as football; a null bean or sport type gives false.
     */
    private fun isFootball(): Boolean {
        return teamBean?.gameSportType != null && teamBean?.gameSportType == 1
    }

    override fun initBind() {
        //选择颜色
        mViewBinding.llHomeChooseColor.setDebouncedClickListener {
            showChoseTeamColor(true)
        }
        mViewBinding.llAwayChooseColor.setDebouncedClickListener {
            showChoseTeamColor(false)
        }
        mViewBinding.ivBack.setDebouncedClickListener {
            finish()
        }

        mViewBinding.tvAddHomeMember.setDebouncedClickListener {
            openChooseMember(true)
        }
        mViewBinding.tvAddAwayMember.setDebouncedClickListener {
            openChooseMember(false)
        }


        // Each adapter routes taps the same way. A plain tap moves the member to the other side of
        // the same team, an empty-number tap opens the number dialog, a new-member tap opens the
        // edit dialog, and a numbered-member tap opens the squad number editor.
        homeOffField.setOnItemClickListener(object : SubstitutionAdapter.OnItemClickListener {
            override fun onItemClick(memberBean: MemberBean, position: Int) {
                // Leaving the off-field list means going on field, so the capacity, number and
                // duplicate checks apply.
                startRecharge(memberBean, homeOffField, homeInField, true, position, true)
            }

            override fun onEmptyNumberClick(memberBean: MemberBean, position: Int) {
                showUpdateDialog(homeOffField, memberBean, position, true)
            }

            override fun onNewMemberClick(memberBean: MemberBean, position: Int) {
                showModifyDialog(memberBean, position, homeOffField, true)
            }

            override fun onNumberedMemberClick(memberBean: MemberBean, position: Int) {
                openSquadNumberEditor(memberBean, true, false, homeOffField)
            }
        })

        homeInField.setOnItemClickListener(object : SubstitutionAdapter.OnItemClickListener {
            override fun onItemClick(memberBean: MemberBean, position: Int) {
                // Leaving the on-field list only sets isTopList to 0, with no checks.
                startRecharge(memberBean, homeInField, homeOffField, false, position, true)
            }


            override fun onEmptyNumberClick(memberBean: MemberBean, position: Int) {
                showUpdateDialog(homeInField, memberBean, position, true)
            }

            override fun onNewMemberClick(memberBean: MemberBean, position: Int) {
                showModifyDialog(memberBean, position, homeInField, true)
            }

            override fun onNumberedMemberClick(memberBean: MemberBean, position: Int) {
                openSquadNumberEditor(memberBean, true, true, homeInField)
            }
        })

        awayOffField.setOnItemClickListener(object : SubstitutionAdapter.OnItemClickListener {
            override fun onItemClick(memberBean: MemberBean, position: Int) {
                startRecharge(memberBean, awayOffField, awayInField, true, position, false)
            }

            override fun onEmptyNumberClick(memberBean: MemberBean, position: Int) {
                showUpdateDialog(awayOffField, memberBean, position, false)
            }

            override fun onNewMemberClick(memberBean: MemberBean, position: Int) {
                showModifyDialog(memberBean, position, awayOffField, false)
            }

            override fun onNumberedMemberClick(memberBean: MemberBean, position: Int) {
                openSquadNumberEditor(memberBean, false, false, awayOffField)
            }
        })


        awayInField.setOnItemClickListener(object : SubstitutionAdapter.OnItemClickListener {
            override fun onItemClick(memberBean: MemberBean, position: Int) {
                startRecharge(memberBean, awayInField, awayOffField, false, position, false)
            }

            override fun onEmptyNumberClick(memberBean: MemberBean, position: Int) {
                showUpdateDialog(awayInField, memberBean, position, false)
            }

            override fun onNewMemberClick(memberBean: MemberBean, position: Int) {
                showModifyDialog(memberBean, position, awayInField, false)
            }

            override fun onNumberedMemberClick(memberBean: MemberBean, position: Int) {
                openSquadNumberEditor(memberBean, false, true, awayInField)
            }
        })
        //保存
        mViewBinding.tvSave.setDebouncedClickListener {
            // Saving rebuilds the team lists from the adapters and sends the request; the screen
            // closes only when the success state arrives.
            submitPregameSetting()
        }
    }

    /**
     * The immersion bar is configured here by setupImmersionBar instead.
     */
    override fun isUseImmersionBar(): Boolean {
        return false
    }

    /**
     * Data class copy creates a new instance, so the member screen works on copies, not on the
     * adapters' objects.
     */
    private fun copyMember(member: MemberBean): MemberBean {
        return member.copy(
            userName = member.userName,
            squadNumber = member.squadNumber,
            isTopList = member.isTopList,
            newCreate = member.newCreate
        )
    }

    /**
     * Builds the list from on-field members, then off-field members, then the team's temp users
     * not already present. The result comes back under ACTIVITY_CHOOSE_OR_EDIT_MEMBER and goes to
     * batchAddMembers.
     */
    private fun openChooseMember(isHome: Boolean) {
        val list = mutableListOf<MemberBean>()
        if (isHome) {
            homeInField.data.forEach {
                list.add(copyMember(it))
            }
            homeOffField.data.forEach {
                list.add(copyMember(it))
            }
        } else {
            awayInField.data.forEach {
                list.add(copyMember(it))
            }
            awayOffField.data.forEach {
                list.add(copyMember(it))
            }
        }
        teamBean?.tempTeamUserInfos?.forEach {
            if (isHome) {
                if (it.teamId == teamBean?.homeTeamId) {
                    // contains compares with equals, and the entries added earlier are copies, so
                    // a temp user is skipped only when it equals one of those copies.
                    if (!list.contains(it)) {
                        list.add(copyMember(it))
                    }
                }
            } else {
                if (it.teamId == teamBean?.awayTeamId) {
                    if (!list.contains(it)) {
                        list.add(copyMember(it))
                    }
                }
            }
        }
        navigateForResult(
            "/camera/new_add_temp_member_activity",
            ACTIVITY_CHOOSE_OR_EDIT_MEMBER,
            "choose_member_bean_list", list,
            "bool_key", isHome
        )
    }

    /**
     * 更新球员展示集合
     */
    private fun appendMembers(
        adapter: SubstitutionAdapter,
        tempMemberList: List<MemberBean>?,
        isHomeTeam: Boolean?,
        isTopList: Int
    ) {
        // Adds only members whose isTopList equals the requested value and stamps each with its
        // side's team id; a null isHomeTeam counts as away. The passed beans are mutated and added
        // to adapter.data directly, and the adapter is refreshed once at the end.
        tempMemberList?.forEach {
            if (it.isTopList == isTopList) {
                val teamId = if (isHomeTeam == true) {
                    teamBean?.homeTeamId
                } else {
                    teamBean?.awayTeamId
                }
                it.teamId = teamId
                adapter.data.add(it)
            }
        }
        adapter.updateData(adapter.data)
    }

    /**
     * 批量添加参赛成员
     */
    private fun batchAddMembers(homeTeam: Boolean, list: List<MemberBean>?) {
        // Every entry is sent with isTemp 1 and the team's id. homeTeam goes with the intent so
        // that CreateMemberState can pick the right adapters.
        val teamId = if (homeTeam) teamBean?.homeTeamId else teamBean?.awayTeamId
        mViewModel.sendIntentEvent(
            this,
            LiveSubstitutionViewModel.LiveSubstitutionIntent.CreateMemberIntent(
                BatchAddTeamUserRequest(
                    teamId,
                    teamBean?.gameId,
                    list?.map {
                        TempTeamMemberBean(
                            squadNumber = it.squadNumber,
                            teamUserId = it.teamUserId,
                            userName = it.userName,
                            teamId = if (homeTeam) teamBean?.homeTeamId else teamBean?.awayTeamId,
                            isTemp = 1
                        )
                    }
                ), homeTeam
            )
        )
    }

    /**
     * 更新成员姓名和号码
     */
    private fun updateMember(bean: MemberBean, newName: String, newNum: String, homeTeam: Boolean) {
        // Only teamUserId, name and number are set. The lists change when handleState receives
        // ModifyMemberState.
        val request = UpdateMemberRequest().apply {
            teamUserId = bean.teamUserId
            squadNumber = newNum
            userName = newName
        }
        mViewModel.sendIntentEvent(
            this@LiveSubstitutionActivity,
            LiveSubstitutionViewModel.LiveSubstitutionIntent.ModifyMemberIntent(
                request, homeTeam
            )
        )
    }

    /**
     * 转换成成员列表
     */
    private fun List<TempTeamMemberBean>?.toMemberList(): MutableList<MemberBean>? {
        // Null input gives null. Each new member gets userType "2" and preSelected 1 and keeps the
        // server's isTopList, which decides its list in appendMembers.
        return this?.map {
            MemberBean(
                teamUserId = it.teamUserId,
                teamId = it.teamId,
                userType = "2",
                userName = it.userName,
                avatarUrl = it.avatarUrl,
                squadNumber = it.squadNumber,
                isTemp = it.isTemp,
                isTopList = it.isTopList,
                preSelected = 1
            )
        }?.toMutableList()
    }

    /**
     * Hides the title, gives clCenter a dashed border and adds two images to the root as entry
     * points to each team's formation screen.
     */
    private fun initSetFormationUI() {
        val binding = mViewBinding
        // 隐藏标题
        binding.tvTitle.setGone()
        // 设置虚线边框
        binding.clCenter.background = DrawableCreator.Builder()
            .setSolidColor(getColor(R.color.color_e5e6ed))
            .setStrokeColor(getColor(R.color.common_color_cacedc))
            .setStrokeWidth(ColorUtils.getDimension(this, R.dimen.dp1))
            .setStrokeDashGap(ColorUtils.getDimension(this, R.dimen.dp5))
            .setStrokeDashWidth(ColorUtils.getDimension(this, R.dimen.dp5))
            .build()
        // 创建 ImageView 并添加到根布局
        val start = ImageView(this).apply {
            setImageResource(R.drawable.live_set_formation_start)
            adjustViewBounds = true
            // Both images get generated ids before either is added, because each one's constraints
            // refer to the other's id.
            id = View.generateViewId()
            translationY = ColorUtils.getDimension(this@LiveSubstitutionActivity, R.dimen.dp1)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val end = ImageView(this).apply {
            setImageResource(R.drawable.live_set_formation_end)
            adjustViewBounds = true
            id = View.generateViewId()
            translationY = ColorUtils.getDimension(this@LiveSubstitutionActivity, R.dimen.dp1)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // 为 start 添加约束
        binding.root.addView(start, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            q = R.id.cl_center
            r = end.id
            j = R.id.cl_center
        })
        // 为 end 添加约束
        binding.root.addView(end, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            p = start.id
            s = R.id.cl_center
            j = R.id.cl_center
        })
        // 为 start 添加点击事件
        start.setDebouncedClickListener {
            // Opens the formation screen for the home team; bool_key true marks it as home.
            navigateTo(
                "/football/formation",
                "game_id", teamBean?.gameId,
                "team_id", teamBean?.homeTeamId,
                "bool_key", true, // 是否主队
                "string_key", teamBean?.homeTeamName
            )
        }
        // 为 end 添加点击事件
        end.setDebouncedClickListener {
            // Same screen for the away team, with bool_key false.
            navigateTo(
                "/football/formation",
                "game_id", teamBean?.gameId,
                "team_id", teamBean?.awayTeamId,
                "bool_key", false, // 是否主队
                "string_key", teamBean?.awayTeamName
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            ACTIVITY_CHOOSE_OR_EDIT_MEMBER -> {// 选择编辑成员回调
                if (resultCode == RESULT_OK) {
                    val list = data?.getParcelableArrayListExtra<MemberBean>(
                        "choose_member_bean_list"
                    )
                    // The team flag comes back from the member screen. Missing data or a missing
                    // flag gives false, which batchAddMembers treats as the away team.
                    batchAddMembers(data?.getBooleanExtra("bool_key", false) ?: false, list)
                }
            }
            ACTIVITY_CHOOSE_TEMP_USER_LAND -> {// 主队选择球员
                if (resultCode == RESULT_OK) {
                    val list =
                        data?.getParcelableArrayListExtra<MemberBean>("list_key")
                    // Picked members are marked preSelected in tempTeamUserInfos by teamUserId.
                    // Only those with isTopList 0 are appended to the home off-field list, because
                    // appendMembers filters on it.
                    list?.forEach { msg ->
                        teamBean?.tempTeamUserInfos?.firstOrNull { it.teamUserId == msg.teamUserId }
                            ?.apply {
                                preSelected = 1
                            }
                    }
                    appendMembers(homeOffField, list, true, 0)
                    updateEmptyViews()
                }
            }
            ACTIVITY_CHOOSE_TEMP_USER_AWAY -> { // 客队
                if (resultCode == RESULT_OK) {
                    val list =
                        data?.getParcelableArrayListExtra<MemberBean>("list_key")
                    // Same handling as the home result, but the members go to the away off-field
                    // list.
                    list?.forEach { msg ->
                        teamBean?.tempTeamUserInfos?.firstOrNull { it.teamUserId == msg.teamUserId }
                            ?.apply {
                                preSelected = 1
                            }
                    }
                    appendMembers(awayOffField, list, false, 0)
                    updateEmptyViews()
                }
            }
            ACTIVITY_UPDATE_SQUAD_NUMBER -> {
                // The edited member comes back under "member_bean". On RESULT_OK with a pending
                // adapter, only tempSquadNumber is copied to members with the same teamUserId in
                // that adapter's list.
                val message = data?.getParcelableExtra<MemberBean>("member_bean")
                pendingAdapter?.takeIf { resultCode == RESULT_OK }?.let { messageAdapter ->
                    messageAdapter.data.forEach { msg ->
                        if (msg.teamUserId == message?.teamUserId) {
                            msg.tempSquadNumber = message?.tempSquadNumber
                        }
                    }
                    messageAdapter.updateData(messageAdapter.data)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to run before any content is set, so the window setup comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }

    /**
     * 接收足球阵型比赛阵容上场队员消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFootballFormationMemberUpdate(event: FootballFormationMemberEvent) {
        // Formation members are always appended to the off-field list, filtered to isTopList 0.
        // updatedMember then refreshes name and number in that list only.
        val adapter = if (event.isHome) homeOffField else awayOffField
        event.memberList?.let {
            appendMembers(adapter, it, event.isHome, 0)
        }
        event.updatedMember?.let { updated ->
            adapter.data.forEachIndexed { index, msg ->
                if (msg.teamUserId == updated.teamUserId) {
                    msg.userName = updated.userName
                    msg.squadNumber = updated.squadNumber
                    adapter.replaceMember(index, msg)
                }
            }
        }
        updateEmptyViews()
    }

    /**
     * 接收足球阵型比赛上场队员消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFootballFormationMemberUpdateInGround(event: FootballFormationInGroundEvent) {
        // Rebuilds the team's field from the event. Every current on-field member goes off field
        // unless one with its teamUserId is already there, the on-field list is emptied, and each
        // id in teamUserIds moves from off field to on field with isTopList 1. Ids missing from
        // the off-field list are ignored. Example: on field {A,B} with ids [B,C] and C off field
        // ends with {B,C} on field and A off field.
        val field = if (event.isHome) homeInField else awayInField
        val oFfField = if (event.isHome) homeOffField else awayOffField
        // 登场 -> 下场
        field.data.toMutableList().forEach { oldMsg ->
            // 确认 oldMsg 是否已在场下列表中
            if (oFfField.data.none { it.teamUserId == oldMsg.teamUserId }) {
                oldMsg.isTopList = 0 // 修改 topList 属性
                oFfField.data.add(oldMsg) // 添加到目标列表
            }
        }
        // 清空 field 列表
        field.data.clear()
        // 下场 -> 登场
        event.teamUserIds?.forEach { listMessageDTO ->
            oFfField.data.find { it.teamUserId == listMessageDTO }?.let { messageDTO ->
                messageDTO.isTopList = 1
                oFfField.remove(messageDTO) // 从源列表中移除
                field.data.add(messageDTO) // 添加到目标列表
            }
        }
        // Both adapters refresh once, after both lists are final.
        oFfField.updateData(oFfField.data)
        field.updateData(field.data)
        updateEmptyViews()
    }

    /**
     * 将当前适配器中的成员同步到队伍信息
     */
    private fun syncTeamMembers() {
        // Clears and refills the lists in off-field then on-field order, holding the same
        // MemberBean objects as the adapters.
        teamBean?.apply {
            homeTeamMemberList.clear()
            awayTeamMemberList.clear()
            homeTeamMemberList.addAll(homeOffField.data)
            homeTeamMemberList.addAll(homeInField.data)
            awayTeamMemberList.addAll(awayOffField.data)
            awayTeamMemberList.addAll(awayInField.data)
        }
    }

    /**
     * Request codes for results handled in onActivityResult.
     */
    companion object {
        /**
         * Request codes passed to navigateForResult and matched in onActivityResult.
         */
        private const val ACTIVITY_CHOOSE_OR_EDIT_MEMBER = 103
        private const val ACTIVITY_CHOOSE_TEMP_USER_LAND = 200
        private const val ACTIVITY_CHOOSE_TEMP_USER_AWAY = 201
        private const val ACTIVITY_UPDATE_SQUAD_NUMBER = 104
    }

}
