/*
 * Edits a league's sign-up settings. On start it asks the view model for the league, using the id
 * passed in the intent extras. When the GetLeagueGameInfo state arrives, the league is copied into
 * `request` and shown in the views. Each input listener writes its value back into `request`, and
 * refreshSaveButton enables the buttons once the required fields are filled. Save or share first
 * compares `request` with `league` and submits only if something differs. A successful submit
 * posts LeagueListChangeEvent and then either closes the screen or fetches an invite URL for the
 * share dialog, and every finish clears the current league in LeaguePermissions.
 */
package com.callevex.trac.camera.activity.league.setting

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import org.greenrobot.eventbus.EventBus
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.setNumberRange
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.InviteUrlBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.ThirdShareBean
import com.callevex.trac.camera.databinding.ActivityLeagueSettingReportBinding
import com.callevex.trac.camera.dialog.DateChooseDialog
import com.callevex.trac.camera.dialog.DialogShareInviteUrl
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.InviteMemberRequest
import com.callevex.trac.camera.http.request.LeagueReportSettingRequest
import com.callevex.trac.camera.manager.LeaguePermissions
import app.event.LeagueListChangeEvent
import com.callevex.trac.camera.manager.UserManager

@Route(path = "/league/league_report_setting_activity")
class LeagueReportSettingActivity : BaseViewModelActivity<ActivityLeagueSettingReportBinding,
        LeagueReportSettingViewModel, LeagueReportSettingViewModel.State>() {

    companion object

    /**
     * Reads "long_key" from the extras; it is null when the extra is missing or is not a Long, and
     * that value goes unchanged into the info request.
     */
    private val longKeyLazy = lazy {
        intent.extras?.get("long_key") as? Long
    }
    private var dateDialog: DateChooseDialog? = null
    /**
     * Set by onStartTimeClick or onEndTimeClick before the picker opens; the date-select listener
     * reads this flag, not the isStartTime argument, to decide which field to write.
     */
    private var startTimeSelected = false
    /**
     * Server baseline for isChangedFromLeague; it stays null until the GetLeagueGameInfo state
     * arrives.
     */
    private var league: LeagueBean? = null
    /**
     * Replaced by a new instance in bindLeagueToViews, so listeners must read `request` at call
     * time rather than hold a reference to it.
     */
    private var request = LeagueReportSettingRequest()

    val longKey: Long?
        get() = longKeyLazy.value

    override fun isTitleBarEnabled() = false

    override fun initView() {
        requireBinding().ivBack.setDebouncedClickListener { showBackConfirmDialog() }
        requireBinding().inputMatchStartTime.setOnContentClickListener { onStartTimeClick(it) }
        requireBinding().inputMatchEndTime.setOnContentClickListener { onEndTimeClick(it) }
        // An empty field becomes null, which disables saving; any other text is parsed with
        // parseInt.
        requireBinding().inputTeamNumber.textChangeCallBack = {
            request.signUpTeamLimit = it?.let { if (it.isNotEmpty()) Integer.parseInt(it) else null }
            refreshSaveButton()
        }
        // Updates on every keystroke through onTextChanged; clearing the field stores null.
        requireBinding().edtMinMember.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
                    request.signUpTeamMemberAtLeast =
                        input?.let { if (it.isNotEmpty()) Integer.parseInt(input.toString()) else null }
                    refreshSaveButton()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
        requireBinding().edtMaxMember.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
                    request.signUpTeamMemberAtMost =
                        input?.let { if (it.isNotEmpty()) Integer.parseInt(input.toString()) else null }
                    refreshSaveButton()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
        // An empty string is stored as null, so clearing the scope compares equal to a league with
        // no scope in isChangedFromLeague; the contact fields below keep the raw text.
        requireBinding().inputLeagueScope.textChangeCallBack = {
            request.signUpKnown = if (it == "") null else it
        }
        requireBinding().inputReportHead.textChangeCallBack = {
            request.contactUserName = it
            refreshSaveButton()
        }
        requireBinding().inputReportHeadTel.textChangeCallBack = {
            request.contactUserMobile = it
            refreshSaveButton()
        }

        // With no edits, sharing skips the save and fetches the invite URL directly; with edits,
        // it saves with isShare = true, and the success state then fetches the URL.
        requireBinding().llCommitShare.setDebouncedClickListener {
            if (isChangedFromLeague()) {
                submitReport(true)
            } else {
                sendInviteRequest()
            }
        }
        // When nothing differs from the loaded league, save just closes the screen.
        requireBinding().tvSave.setDebouncedClickListener {
            if (isChangedFromLeague()) {
                submitReport(false)
            } else {
                finish()
            }
        }
    }

    /**
     * Input ranges are set before the league loads; changeSignUpStatus then starts the fetch.
     */
    override fun initData() {
        requireBinding().inputTeamNumber.setInputConfig(2, 1, 100)
        requireBinding().edtMinMember.setNumberRange(min = 1, max = 100)
        requireBinding().edtMaxMember.setNumberRange(min = 1, max = 100)
        initTitleBar()
        changeSignUpStatus()
    }

    /**
     * Runs after every exit path (save, discard from the back dialog, closing the share dialog),
     * so the current league is always cleared.
     */
    override fun finish() {
        super.finish()
        LeaguePermissions.clearCurrentLeague()
    }

    /**
     * Compares the eight editable fields one by one; leagueGameId and the league name are not
     * compared. If `league` is still null, the result is false only when all eight request fields
     * are null.
     */
    private fun isChangedFromLeague(): Boolean {
        if (request.signUpStartTime == league?.signUpStartTime
            && request.signUpEndTime == league?.signUpEndTime
            && request.signUpTeamLimit == league?.signUpTeamLimit
            && request.signUpTeamMemberAtLeast == league?.signUpTeamMemberAtLeast
            && request.signUpTeamMemberAtMost == league?.signUpTeamMemberAtMost
            && request.signUpKnown == league?.signUpKnown
            && request.contactUserName == league?.contactUserName
            && request.contactUserMobile == league?.contactUserMobile
        ) {
            return false
        }
        return true
    }

    /**
     * A LeagueReportSettingFail state produces no UI change here.
     */
    override fun onViewModelState(state: LeagueReportSettingViewModel.State) {
        when (state) {
            is LeagueReportSettingViewModel.State.LeagueReportSettingSuccess -> {
                this.showTypedToastResource(R.string.common_save_success, CustomToastUtil.Type.SUCCEED)
                EventBus.getDefault().post(LeagueListChangeEvent())
                // isShare is the flag passed into submitReport and carried through the intent.
                if (state.isShare) {
                    sendInviteRequest()
                } else {
                    finish()
                }

            }

            is LeagueReportSettingViewModel.State.LeagueReportSettingFail -> {

            }

            is LeagueReportSettingViewModel.State.InviteUrl -> {
                showShareDialog(state.inviteUrlBean)
            }

            is LeagueReportSettingViewModel.State.GetLeagueGameInfo -> {
                league = state.leagueBean
                bindLeagueToViews()
            }

            else -> {}
        }
    }

    /**
     * Copying the saved values into `league` makes isChangedFromLeague false from here on, so a
     * later back press closes without the discard prompt.
     */
    private fun sendInviteRequest() {
        league?.apply {
            signUpStartTime = request.signUpStartTime
            signUpEndTime = request.signUpEndTime
            signUpTeamLimit = request.signUpTeamLimit
            signUpTeamMemberAtLeast = request.signUpTeamMemberAtLeast
            signUpTeamMemberAtMost = request.signUpTeamMemberAtMost
            signUpKnown = request.signUpKnown
            contactUserName = request.contactUserName
            contactUserMobile = request.contactUserMobile
        }
        val inviteRequest = InviteMemberRequest().apply {
            source = 1
            leagueGameId = request.leagueGameId
        }
        viewModel.sendIntentEvent(this, LeagueReportSettingViewModel.LeagueReportSettingIntent.InviteUrl(inviteRequest))
    }

    /**
     * Requests the league info with longKey, which may be null if the extra was absent.
     */
    private fun changeSignUpStatus() {
        viewModel.sendIntentEvent(
            this, LeagueReportSettingViewModel.LeagueReportSettingIntent.GetLeagueGameInfo(
                ChangeSignUpStatusRequest(longKey)
            )
        )
    }

    /**
     * Blank member counts are treated as 0. For example, min 5 and max 3 shows an error toast and
     * sends nothing. The length check applies to contactUserMobile: "12345" has length 5, which is
     * under 6, so it is rejected with a toast.
     */
    private fun submitReport(isShare: Boolean) {
        val minMember = request.signUpTeamMemberAtLeast ?: 0
        val maxMember = request.signUpTeamMemberAtMost ?: 0
        val headerNameLength = request.contactUserMobile?.length ?: 0
        if (minMember > maxMember) {
            this.showTypedToastResource(R.string.league_report_setting_min_member_less_then_max_member, CustomToastUtil.Type.ERROR)
            return
        }
        if (headerNameLength < 6) {
            this.showTypedToastResource(R.string.league_report_setting_head_mobile_min_length_display, CustomToastUtil.Type.ERROR)
        } else {
            viewModel.sendIntentEvent(
                this,
                LeagueReportSettingViewModel.LeagueReportSettingIntent.LeagueReportSetting(request, isShare)
            )
        }
    }

    /**
     * Each time is shown formatted, or as an empty string when unset; button state is recomputed
     * afterwards.
     */
    private fun refreshTimeTexts() {
        var text = ""
        if (request.signUpStartTime != null) {
            text = DateUtil.formatSlashDateTime(request.signUpStartTime!!)
        }
        requireBinding().inputMatchStartTime.setContent(text)
        text = ""
        if (request.signUpEndTime != null) {
            text = DateUtil.formatSlashDateTime(request.signUpEndTime!!)
        }
        requireBinding().inputMatchEndTime.setContent(text)
        refreshSaveButton()
    }

    private fun initTitleBar() {
        ImmersionBar.setTitleBar(this, requireBinding().clTitle)
        requireBinding().tvLeagueTitle.setText(R.string.league_report_setting_activity_title)
    }

    /**
     * The JSON round trip copies the league's matching fields into a fresh request, so later edits
     * change `request` but not `league`. The `!!` throws if fromJson returns null. Calling setText
     * on the member EditTexts fires their TextWatchers, which write the same values back into the
     * new request.
     */
    private fun bindLeagueToViews() {
        league?.apply {
            request = JsonUtils.fromJson(JsonUtils.toJson(this), LeagueReportSettingRequest::class.java)!!
            //bind views
            requireBinding().tvLeagueName.text = leagueGameName
            refreshTimeTexts()
            requireBinding().inputTeamNumber.setContent(signUpTeamLimit?.toString())
            requireBinding().edtMinMember.setText(signUpTeamMemberAtLeast?.toString())
            requireBinding().edtMaxMember.setText(signUpTeamMemberAtMost?.toString())
            requireBinding().inputLeagueScope.setContent(signUpKnown)
            requireBinding().inputReportHead.setContent(contactUserName)
            requireBinding().inputReportHeadTel.setContent(contactUserMobile)
        }
    }

    /**
     * Back is always consumed here and goes through the same confirmation as the back icon.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackConfirmDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The title format is filled with the current user's name and the league name, in that order.
     * Closing the dialog finishes the activity.
     */
    private fun showShareDialog(inviteUrlBean: InviteUrlBean) {
        val signFormat = getString(R.string.league_report_setting_share_title)
        val shareTitle = String.format(
            signFormat,
            UserManager.getUserInfo()?.userName,
            league?.leagueGameName
        )
        val shareDescription = getString(R.string.league_report_setting_share_description)
        val thirdShareInfo = ThirdShareBean(shareTitle, shareDescription, inviteUrlBean.inviteUrl)
        val shareDialog = DialogShareInviteUrl.newInstance(thirdShareInfo)
        shareDialog.closeCallback = {
            this.finish()
        }
        shareDialog.show(supportFragmentManager)
    }

    /**
     * Prompts only when there are unsaved differences. The left button discards them and finishes;
     * the right button only dismisses the dialog.
     */
    private fun showBackConfirmDialog() {
        if (isChangedFromLeague()) {
            val dialog = NormalDisplayDialog.Builder().setTitle(getString(R.string.league_report_setting_back_dialog_title))
                .setLeftContent(getString(R.string.league_report_setting_back_dialog_left_btn))
                .setRightContent(getString(R.string.common_think))
                .setCloseIcon(true)
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .builder()
            dialog.setLeftCallback { this.finish() }
            dialog.setRightCallback {
                dialog.dismissDialog()
            }
            dialog.show(supportFragmentManager)
        } else {
            this.finish()
        }
    }


    /**
     * Default bounds come from DateUtil.addYears(-1) and addYears(5). When picking the end time
     * with a start already set, the minimum becomes that start. When picking the start with an end
     * set, the maximum becomes that end. Only one bound is ever replaced. The initial selection is
     * the current value, or the current time if none.
     */
    fun showDateChooser(isStartTime: Boolean) {
        var minDate = DateUtil.addYears(-1)
        var maxDate = DateUtil.addYears(5)
        if (request.signUpStartTime != null && !isStartTime) {
            minDate = request.signUpStartTime!!
        } else if (request.signUpEndTime != null && isStartTime) {
            maxDate = request.signUpEndTime!!
        }
        dateDialog = DateChooseDialog.newInstance(
            booleanArrayOf(true, true, true, true, true, false), minDate, maxDate, false
        )
        dateDialog?.apply {
            selectedDate = (if (isStartTime) (request.signUpStartTime ?: TimeUtil.currentTimeMillis()) else request.signUpEndTime
                ?: TimeUtil.currentTimeMillis())
            showDialog(supportFragmentManager)
        }

        // Re-validates against the other time, since the current-time default can fall outside the
        // order. Only strictly reversed times are rejected, so equal start and end pass. For
        // example, with the end at 10:00, choosing 11:00 as the start shows a toast and leaves the
        // dialog open.
        dateDialog?.dateSelectListener = listener@{
            val verificationSuccessCallBack = {
                dateDialog?.dismissDialog()
                refreshTimeTexts()
                refreshSaveButton()
            }
            if (startTimeSelected) {
                val endTime = request.signUpEndTime
                if (endTime != null && it > endTime) {
                    this.showTypedToastResource(R.string.league_report_setting_start_time_less_then_end_time, CustomToastUtil.Type.ERROR)
                    return@listener
                }
                request.signUpStartTime = it
                verificationSuccessCallBack.invoke()
            } else {
                val startTime = request.signUpStartTime
                if (startTime != null && it < startTime) {
                    this.showTypedToastResource(R.string.league_report_setting_end_time_greater_then_start_time, CustomToastUtil.Type.ERROR)
                    return@listener
                }
                request.signUpEndTime = it
                verificationSuccessCallBack.invoke()
            }
        }


    }

    /**
     * Every field except signUpKnown is required, and the contact name and mobile must be
     * non-empty. Save is turned off through isEnabled, while share is turned off only through
     * isClickable.
     */
    fun refreshSaveButton() {
        var isEnable = false
        if (request.signUpStartTime != null && request.signUpEndTime != null
            && request.signUpTeamLimit != null && request.signUpTeamMemberAtLeast != null
            && request.signUpTeamMemberAtMost != null
            && request.contactUserName?.isNotEmpty() == true
            && request.contactUserMobile?.isNotEmpty() == true
        ) {
            isEnable = true
        }
        if (isEnable) {
            requireBinding().tvSave.setTextColor(getColorRes(R.color.common_1c1f2a))
            requireBinding().llCommitShare.setBackgroundResource(R.drawable.btn_first_normal_gradient_corner)
        } else {
            requireBinding().tvSave.setTextColor(getColorRes(R.color.common_color_cacedc))
            requireBinding().llCommitShare.setBackgroundResource(R.drawable.btn_first_disable_gradient_corner)
        }
        requireBinding().tvSave.isEnabled = isEnable
        requireBinding().llCommitShare.isClickable = isEnable
    }

    /**
     * The flag is set before the picker is shown so the select listener writes signUpStartTime.
     */
    fun onStartTimeClick(view: View) {
        startTimeSelected = true
        showDateChooser(true)
    }

    private fun onEndTimeClick(view: View) {
        startTimeSelected = false
        showDateChooser(false)
    }

}
