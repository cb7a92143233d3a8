/*
 * Shows a league's sign-up details and walks the current team through registering for it. The
 * league comes from the intent's "league_bean" extra, and a "bool_key" flag switches the page to
 * details only: the team row and bottom bar are hidden, and back closes the page without asking.
 * Pressing the report button asks the view model for fresh league info through GetLeagueGameInfo.
 * onViewModelState then routes the answer through dialogs that check, in order, for an existing
 * sign-up, a current team, a matching sport type and the report permission before PreSignUp is
 * sent. On SignUpSucceeded the page opens member selection and finishes, while team switching is
 * only requested by posting ClearStateEvent.
 */
package com.callevex.trac.camera.activity.league.report

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityLeagueReportBinding
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.dialog.CreateOrganizeDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.LeagueReportSettingRequest
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.FormatUtils
import app.event.ClearStateEvent
import app.event.LeagueListChangeEvent
import app.event.SubscriptionChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.trac.camera.manager.UserManager

/**
 *  des 比赛报名页
 */
@Route(path = "/league/league_report_activity")
class LeagueReportActivity : BaseViewModelActivity<ActivityLeagueReportBinding, LeagueReportViewModel, LeagueReportViewModel.LeagueReportState>() {

    /**
     * The safe cast yields null when the extra is missing or of another type; every use below is
     * null-safe, so the page then shows empty league fields and requests carry a null id.
     */
    private val leagueBean: LeagueBean? by lazy { intent.extras?.get("league_bean") as? LeagueBean }
    /**
     * Only an explicit true counts: null and false both take the normal sign-up path in initData,
     * bindLeagueInfo, showBackRetentionDialog and onPowerChangeEvent.
     */
    private val boolKey: Boolean? by lazy {
        intent.extras?.get("bool_key") as? Boolean
    }

    /**
     * getTitleView is used in initView and initData to set the back handler and title, so the
     * title bar must stay enabled.
     */
    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        // The title bar's back arrow goes through the same check as the hardware back key in
        // onKeyDown.
        getTitleView()?.setLeftOnClickListener {
            showBackRetentionDialog()
        }
        requireBinding()
            .btnReport
            .setDebouncedClickListener {
                // The comparison with true sends a null organisation to the else branch, so only
                // an organisation flagged isChooseLeagueOrg is blocked from signing up.
                if (UserManager.getCurrentOrganize()?.isChooseLeagueOrg == true) {//运营
                    //弹出对话框提升切换球队
                    showOperateNoReportDialog()
                } else {
                    // The league id fills both the first argument and authLeagueGameId. The reply
                    // arrives later as LeagueLoaded in onViewModelState.
                    val changeSignUpStatusRequest = ChangeSignUpStatusRequest(
                        leagueBean?.leagueGameId,
                        authLeagueGameId = leagueBean?.leagueGameId
                    )
                    viewModel.sendIntentEvent(
                        this,
                        LeagueReportViewModel.LeagueReportIntent.GetLeagueGameInfo(
                            changeSignUpStatusRequest
                        )
                    )
                }
            }
        requireBinding()
            .tvSwitchTeam
            .setDebouncedClickListener {
                // This only posts ClearStateEvent; the page itself does nothing else to change
                // team.
                postRefreshEvent()
            }
        requireBinding()
            .tvCreate
            .setDebouncedClickListener {
                // The dialog receives the current league, which may be null.
                CreateOrganizeDialog.newInstance(leagueBean).show(supportFragmentManager)
            }
    }


    override fun initData() {
        // A true flag picks the detail title; null or false picks the sign-up title.
        getTitleView()?.setTitleRes(
            if (boolKey == true) R.string.league_report_activity_league_detail else R.string.league_report_activity_title
        )
        if (boolKey == true) {
            // In detail mode the team row is hidden outright, so the current organisation and team
            // are never read.
            requireBinding().llTopRoot.setGone()
        } else {
            bindTeamInfo()
        }
        bindLeagueInfo()
    }

    override fun useEventBus(): Boolean {
        return true
    }


    private fun checkSportTypeAndProceed() {
        // Both values may be null; comparing them with != treats null and a value as a mismatch,
        // while two nulls count as equal and lead to the team dialog.
        val teamSportType = UserManager.getCurrentTeam()?.gameSportType
        val competitionSportType = leagueBean?.gameSportType
        // The no-team case is checked before the sport comparison, so a missing team always shows
        // the create-team prompt, even when teamSportType is null.
        if (UserManager.getCurrentTeam() == null) {
            //还没有球队
            showCreateTeamDisplayDialog()
        } else if (teamSportType != competitionSportType) {
            //比赛项目不同
            // Null sport types are passed straight to getGameSportName for the mismatch message.
            val teamSportTypeStr = FormatUtils.getGameSportName(this, teamSportType)
            val competitionSportTypeStr = FormatUtils.getGameSportName(this, competitionSportType)
            // The two names fill the title placeholder in the order team sport, then league sport.
            showNoSameSportDialog(teamSportTypeStr, competitionSportTypeStr)
        } else {
            //项目一样，提示队员
            showTeamReportDialog()
        }
    }

    private fun bindLeagueInfo() {
        requireBinding()
            .run {
                // The bottom bar, which holds the report button, shows unless the flag is true.
                flBottom.setVisibleIf(boolKey != true)
                // When leagueBean is null the whole block is skipped, leaving the layout's default
                // texts in place.
                leagueBean?.run {
                    tvLeagueName.text = leagueGameName
                    //报名状态
                    val colorRes: Int
                    val stringRes: Int
                    // Branch order matters: a missing signUpStartTime wins over signUpState. For
                    // example, signUpStartTime = null with signUpState = 1 shows the grey "not
                    // set" label, not "in progress". Any state other than 1 or 2, including null,
                    // falls to "not started".
                    when {
                        signUpStartTime == null -> {//没有设置报名
                            colorRes = R.color.common_color_7b84a7
                            stringRes = R.string.main_league_no_setting_report
                        }
                        signUpState == 1 -> {//报名中
                            colorRes = R.color.common_color_2abb7f
                            stringRes = R.string.league_report_in_progress
                        }
                        signUpState == 2 -> {//报名结束
                            colorRes = R.color.common_color_e34935
                            stringRes = R.string.league_report_end
                        }

                        else -> {//未开始
                            colorRes = R.color.common_color_7b84a7
                            stringRes = R.string.league_report_no_start
                        }
                    }
                    // The same colour tints the label text and the dot icon, so both always match
                    // the state.
                    tvReportState.setText(stringRes)
                    tvReportState.setTextColor(getColorRes(colorRes))
                    // The tint is a single-colour ColorStateList, so the icon keeps that colour in
                    // every view state.
                    ivReportCircle.setImageTintList(
                        ColorStateList.valueOf(
                            getColorRes(
                                colorRes
                            )
                        )
                    )
                    //运动项目
                    tvGameSport.text =
                        FormatUtils.getGameSportName(this@LeagueReportActivity, gameSportType)
                    //队伍数量
                    tvTeamNum.text = String.format(
                        getString(R.string.league_report_team_num_placeholder),
                        signUpTeamLimit ?: 0
                    )
                    //人数要求
                    tvMemberNum.text = String.format(
                        getString(R.string.league_report_member_num_placeholder),
                        signUpTeamMemberAtLeast ?: 0,
                        signUpTeamMemberAtMost ?: 0
                    )
                    //报名时间
                    tvReportTime.text = String.format(
                        getString(R.string.common_time_to_time_placeholder),
                        DateUtil.formatYearMonthDay(signUpStartTime ?: 0),
                        DateUtil.formatYearMonthDay(signUpEndTime ?: 0)
                    )
                    //报名条件
                    tvReportDescription.text = if (!signUpKnown.isNullOrEmpty()) {
                        // A null or empty signUpKnown shows the shared "none" string instead.
                        signUpKnown
                    } else {
                        getString(R.string.common_no)
                    }
                    //联系人
                    if (!contactUserName.isNullOrEmpty()) {
                        // An empty contact name hides the whole row rather than leaving a blank
                        // label. Nothing here makes it visible again, which is fine because
                        // binding runs only once from initData.
                        tvReportHead.text = contactUserName
                    } else llReportHead.setGone()
                    //手机/微信
                    if (!contactUserMobile.isNullOrEmpty()) {
                        // The mobile row follows the same rule as the contact row.
                        tvReportMobileWechat.text = contactUserMobile
                    } else llReportMobile.setGone()
                }
            }
    }

    private fun bindTeamInfo() {
        requireBinding()
            .run {
                // With no current organisation the row is hidden. Since this also runs from
                // onPowerChangeEvent, the row can toggle between hidden and shown.
                if (UserManager.getCurrentOrganize() == null) {
                    //还没有运营
                    llTopRoot.setGone()
                } else {
                    llTopRoot.setVisible()
                    // The label joins the organisation name and, when a team exists, the team
                    // name. For example, org "A" with team "B" gives "A | B", and org "A" with no
                    // team gives "A".
                    val stringBuffer = StringBuffer()
                    stringBuffer.append(UserManager.getCurrentOrganize()?.orgName)
                    val teamInfoBean = UserManager.getCurrentTeam()
                    if (teamInfoBean != null) {
                        // An empty or null avatar URL uses the default drawable directly, so the
                        // !! below only runs on a non-empty URL.
                        if (!TextUtils.isEmpty(teamInfoBean.teamAvatarUrl)) {
                            ivTeamIcon.loadAvatar(
                                teamInfoBean.teamAvatarUrl!!,
                                R.drawable.vector_default_avatar,
                                R.drawable.vector_default_avatar
                            )
                        } else ivTeamIcon.setImageResource(R.drawable.vector_default_avatar)
                        stringBuffer.append(" | ${teamInfoBean.teamName}")
                    }
                    requireBinding().tvOrganizeTeamInfo.text = stringBuffer.toString()
                }
            }
    }

    /**
     * Both states come from the view model: LeagueLoaded answers the report button's
     * GetLeagueGameInfo, and SignUpSucceeded follows a sign-up. Any other state is ignored.
     */
    override fun onViewModelState(state: LeagueReportViewModel.LeagueReportState) {
        when (state) {
            is LeagueReportViewModel.LeagueReportState.LeagueLoaded -> {
                val leagueGameResponse = state.leagueBean
                // A non-null teamSignUpRecord on the freshly loaded league means this team is
                // already registered, so the sport and permission checks are skipped.
                if (leagueGameResponse?.teamSignUpRecord != null) {
                    //已经报名
                    showHaveReportedDialog()
                } else {
                    checkSportTypeAndProceed()
                }
            }
            LeagueReportViewModel.LeagueReportState.SignUpSucceeded -> {
                // 报名完成跳转到选择队员
                navigateTo(
                    "/league/league_choose_member_activity",
                    "league_bean",
                    leagueBean,
                    "is_from_h5_link",
                    true
                )
                // Finishing right after navigating leaves member selection in place of this page.
                // LeagueListChangeEvent is then posted so that subscribers can react to the new
                // sign-up.
                finish()
                EventBus.getDefault().post(LeagueListChangeEvent())
            }

            else -> {
                //不处理
            }
        }
    }

    /**
     * 发送报名接口
     */
    private fun sendReportSetting() {
        // Only the league id is sent; the current team is not part of this request.
        val leagueReportSetting = LeagueReportSettingRequest(
            leagueBean?.leagueGameId
        )
        viewModel.sendIntentEvent(
            this,
            LeagueReportViewModel.LeagueReportIntent.PreSignUp(
                leagueReportSetting
            )
        )
    }

    private fun showBackRetentionDialog() {
        // Detail mode has nothing to lose, so it exits without the retention prompt.
        if (boolKey == true) {
            finish()
            return
        }
        val back = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.league_report_retention_dialog_title))
            .setContent(getString(R.string.league_report_retention_dialog_content))
            .setLeftContent(getString(R.string.league_report_retention_dialog_left))
            .setRightContent(getString(R.string.league_report_retention_dialog_right))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
        // The left button leaves the page, while the right button only closes the dialog and keeps
        // the user here.
        back.setLeftCallback {
            back.dismiss()
            finish()
        }
        back.setRightCallback {
            back.dismiss()
        }
        back.show(supportFragmentManager)
    }

    private fun showCreateTeamDisplayDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.league_report_current_first_create_team))
            .setRightContent(getString(R.string.common_sure))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
            .apply {
                setRightCallback {
                    dismiss()
                    // The create-team page receives the league, and this page stays open
                    // underneath.
                    navigateTo("/team/create_team_activity", "league_bean", leagueBean)
                }
                show(supportFragmentManager)
            }
    }

    private fun showHaveReportedDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.league_report_reported_look_detail))
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.common_sure))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
            .apply {
                setLeftCallback { dismiss() }
                setRightCallback {
                    dismiss()
                    // The league id is passed under "long_key", and this page closes so back does
                    // not return to the sign-up screen.
                    navigateTo(
                        "/league/league_confirm_information_activity",
                        "long_key",
                        leagueBean?.leagueGameId
                    )
                    finish()
                }
                show(supportFragmentManager)
            }
    }

    private fun showNoSameSportDialog(teamSportTypeStr: String?, leagueSportTypeStr: String?) {
        NormalDisplayDialog.Builder()
            .setTitle(
                String.format(
                    getString(R.string.league_report_current_team_sport_type_placeholder),
                    teamSportTypeStr,
                    leagueSportTypeStr
                )
            )
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.league_report_switch_team))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
            .apply {
                // Only the right button requests a team switch; cancel just closes the dialog.
                setLeftCallback { dismiss() }
                setRightCallback {
                    dismiss()
                    postRefreshEvent()
                }
                show(supportFragmentManager)
            }
    }

    private fun showOperateNoReportDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(
                getString(com.callevex.trac.camera.R.string.league_report_operator_no_report)
            )
            .setLeftContent(getString(com.callevex.trac.camera.R.string.common_cancel))
            .setRightContent(getString(com.callevex.trac.camera.R.string.league_report_switch_team))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
            .apply {
                setLeftCallback { dismiss() }
                setRightCallback {
                    // Here the event is posted before the dialog is dismissed, the reverse of
                    // showNoSameSportDialog; neither order changes what is posted.
                    postRefreshEvent()
                    dismiss()
                }
                show(supportFragmentManager)
            }
    }

    private fun showSureReportDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(
                String.format(
                    getString(R.string.league_report_the_team_report_league_placeholder),
                    UserManager.getCurrentTeam()?.teamName
                )
            )
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.common_sure))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
            .apply {
                // Both buttons only close the dialog, so it is purely informational and sends no
                // request.
                setLeftCallback { dismiss() }
                setRightCallback { dismiss() }
                show(supportFragmentManager)
            }
    }

    // ================================= callback =========================================

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here, so the default handling that would finish the activity
        // never runs; leaving depends on showBackRetentionDialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackRetentionDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * In detail mode the team row stays hidden, so the event is ignored there.
     */
    @Subscribe
    fun onPowerChangeEvent(event: SubscriptionChangeEvent) {
        if (boolKey != true) bindTeamInfo()
    }


    private fun postRefreshEvent() {
        // ClearStateEvent is posted as an object with no payload; this page does not handle it
        // itself.
        EventBus.getDefault().post(ClearStateEvent)
    }

    /**
     * This is the last step of the chain from checkSportTypeAndProceed, reached only when the team
     * exists and its sport type equals the league's.
     */
    private fun showTeamReportDialog() {
        val teamReportNotifyDialog = NormalDisplayDialog.Builder()
            .setTitle(
                String.format(
                    getString(R.string.league_report_the_team_report_league_placeholder),
                    UserManager.getCurrentTeam()?.teamName
                )
            )
            .setLeftContent(getString(R.string.league_report_switch_team))
            .setRightContent(getString(R.string.league_report_sure_switch))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
        // The left button dismisses first and then requests a team switch.
        teamReportNotifyDialog.setLeftCallback { teamReportNotifyDialog.dismiss();postRefreshEvent() }
        // The right button does not dismiss this dialog, so any follow-up dialog or request opens
        // while it is still showing.
        teamReportNotifyDialog.setRightCallback {
            // The permission check comes before the sign-up check: without permission the user
            // only sees the ask-your-manager prompt, whatever isHaveReport returns.
            if (UserPowersManager.canReportLeague()) {
                // An isHaveReport of true, per the original comment, means already signed up; it
                // then shows only an informational dialog. Otherwise PreSignUp is sent, and
                // navigation waits for SignUpSucceeded.
                if (leagueBean?.isHaveReport() == true) {//已经报名
                    showSureReportDialog()
                } else {//去报名
                    sendReportSetting()
                }
            } else {//没有权限
                showTouchManagerReportLeague()
            }
        }
        teamReportNotifyDialog.show(supportFragmentManager)
    }

    private fun showTouchManagerReportLeague() {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.league_report_touch_manager_report))
            .setRightContent(getString(R.string.common_sure))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
            .apply {
                // The only button closes the dialog and takes no further action.
                setRightCallback {
                    dismiss()
                }
                show(supportFragmentManager)
            }
    }
}
