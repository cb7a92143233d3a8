/*
 * This activity either creates a new league or shows an existing one passed in through the extras.
 * In view mode the title button deletes the league and the league's teams are loaded. Every form
 * input is written into one CreateLeagueRequest. The view model receives that request through
 * intents to create, delete or load teams, and it sends results back through onViewModelState.
 * Each input change calls refreshCommitButton. That method enables the save button in the title
 * bar while creating, or the bottom commit button while viewing.
 */
package com.callevex.trac.camera.activity.league.create

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.IdentityBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.databinding.ActivityCreateLeagueBinding
import com.callevex.trac.camera.dialog.ChooseLeagueViewingPermissionDialog
import com.callevex.trac.camera.dialog.DateChooseDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.util.FormatUtils
import app.event.LeagueListChangeEvent
import org.greenrobot.eventbus.EventBus

/**
 * The activity is reachable through this router path. It opens in view mode when the extras carry
 * "league_bean", and in create mode otherwise. In create mode the "is_report_league" extra decides
 * whether the league is a report league.
 */
@Route(path = "/league/create_league_activity")
class CreateLeagueActivity :
    BaseViewModelActivity<ActivityCreateLeagueBinding, CreateLeagueViewModel, CreateLeagueViewModel.LeagueState>() {

    /**
     * The dialog is kept in a field so that its dateSelectListener can dismiss it after a date is
     * picked.
     */
    private var dateDialog: DateChooseDialog? = null
    /**
     * A report league (leagueGameType 1) shows the sport type radios and hides the scope input.
     * Its commit button also stays disabled until a sport type is set.
     */
    private var isReport = false
    /**
     * Only refreshTitle sets this flag, and only when a league bean exists and a title view is
     * present.
     */
    private var isLookMode = false
    /**
     * The date listener reads this field, not the isStartTime argument of showDateChooser. So each
     * click handler must set it before opening the dialog.
     */
    private var isChoosingStartTime = false
    /**
     * This request holds all form state. In view mode initData replaces it with a copy built from
     * the league bean.
     */
    private var request: CreateLeagueRequest = CreateLeagueRequest()
    /**
     * The extras are read on first access. The value is null when the key is missing or holds
     * something other than a LeagueBean.
     */
    private val leagueBeanLazy = lazy { intent.extras?.get("league_bean") as? LeagueBean }
    /**
     * One dialog instance is reused, and its callbacks are set once in initView.
     */
    private val scopeDialogLazy = lazy {
        ChooseLeagueViewingPermissionDialog.newInstance(true)
    }
    private val scopeDialog get() = scopeDialogLazy.value

    private val leagueBean: LeagueBean? get() = leagueBeanLazy.value

    override fun isTitleBarEnabled(): Boolean = true

    override fun initView() {
        // isLookMode is checked at click time, so the same button deletes in view mode and saves
        // in create mode.
        getTitleView()?.setRightOnClickListener {
            if (isLookMode) {
                showDeleteDialog()
            } else {
                triggerCreate()
            }
        }
        mViewBinding.llStartTime.setDebouncedClickListener {
            isChoosingStartTime = true
            showDateChooser(true)
        }
        mViewBinding.llEndTime.setDebouncedClickListener {
            isChoosingStartTime = false
            showDateChooser(false)
        }
        mViewBinding.inputLeagueName.textChangeCallBack = {
            request.leagueGameName = it
            refreshCommitButton()
        }
        // The chosen permission type and team ids are stored in the request, and the scope label
        // is updated from the type.
        scopeDialog.selectionCallback = { type, teamIds ->
            request.permissionType = type
            request.teamIds = teamIds
            mViewBinding.inputLeagueScope.setContent(FormatUtils.getPermissionTypeName(type, this))
        }
        mViewBinding.inputLeagueScope.setOnContentClickListener {
            // The dialog is loaded with the request's current selection before it is shown, so
            // reopening it keeps earlier choices.
            scopeDialog.selectedType = request.permissionType
            scopeDialog.selectedTeamIds = request.teamIds
            scopeDialog.showDialog(supportFragmentManager)
        }
        mViewBinding.tvCancel.setDebouncedClickListener { finish() }
        mViewBinding.tvCommit.setDebouncedClickListener { triggerCreate() }
    }

    override fun initData() {
        // A passed bean takes priority over the extra. The league counts as a report league when
        // the bean's leagueGameType is 1.
        isReport = if (leagueBean != null) {
            leagueBean?.leagueGameType == 1
        } else {
            intent.getBooleanExtra("is_report_league", false)
        }
        // This call must come before the isLookMode check below, because refreshTitle is what sets
        // that flag.
        refreshTitle()
        if (isLookMode) {
            // The JSON round trip copies the bean's fields into a request by matching field names.
            // The !! throws if parsing returns null.
            request = JsonUtils.fromJson(
                JsonUtils.toJson(leagueBean),
                CreateLeagueRequest::class.java
            )!!
            mViewBinding.llLookTeam.setVisible()
            mViewBinding.llBottom.setVisible()
            refreshTimeTexts()
            val tempRequest = request
            mViewBinding.inputLeagueName.setContent(tempRequest.leagueGameName)
            mViewBinding.inputLeagueScope.setContent(
                FormatUtils.getPermissionTypeName(
                    tempRequest.permissionType,
                    this
                )
            )
            // Asks the view model for the league's teams. The answer arrives as
            // GetLeagueGameTeamList.
            sendLookEvent()
        } else {
            // New leagues start with permissionType 4. The scope label is set only once the dialog
            // callback fires.
            request.permissionType = 4
        }
        if (isReport) {
            mViewBinding.llSportType.setVisibleIf(true)
            mViewBinding.inputLeagueScope.setGone()
            // When no sport type is set, it defaults to 2, so initSportTypes pre-checks the radio
            // whose code is 2.
            if (request.gameSportType == null) {
                request.gameSportType = 2
            }
            // Report leagues are forced to leagueGameType 1, even for new requests.
            request.leagueGameType = 1
            initSportTypes(request.gameSportType)
        }
    }

    private fun createSportRadio(
        identityBean: IdentityBean,
        isFirst: Boolean,
        pareView: ViewGroup,
        gameSportType: Int?,
        checkCallBack: (value: String) -> Unit
    ) {
        // The radio takes its id from the code so that the RadioGroup can keep only one radio
        // checked.
        val radio = RadioButton(this)
        identityBean.code?.let { radio.id = it }
        radio.setButtonDrawable(R.drawable.normal_circle_checkbox_sel)
        radio.setPadding(getDimensionOffset(R.dimen.dp8), 0, 0, 0)
        radio.setTextColor(getColorRes(R.color.common_1c1f2a))
        radio.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp14))
        radio.text = identityBean.text
        // The tag holds the code as a string, which the callback in initSportTypes parses back
        // with toInt.
        radio.tag = identityBean.code.toString()
        radio.isSingleLine = true
        radio.isChecked = identityBean.code == gameSportType
        // Sport type cannot be changed while viewing an existing report league.
        if (isLookMode and isReport) {
            radio.isEnabled = false
        }
        pareView.addView(radio)
        // The layout params are cast only after addView, because the RadioGroup assigns its own
        // LayoutParams at that point.
        val params = radio.layoutParams as RadioGroup.LayoutParams
        params.height = getDimensionOffset(R.dimen.dp24)
        // Only the first radio has no left margin. Each later radio is spaced by dp23.
        if (!isFirst) {
            val marginParams = radio.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.leftMargin = getDimensionOffset(R.dimen.dp23)
        }
        // Only the newly checked radio reports. Unchecking the previous one is ignored.
        radio.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                checkCallBack(buttonView.tag as String)
            }
        }
    }

    private fun initSportTypes(gameSportType: Int?) {
        // Nothing is drawn when the app config or its list is missing. Hidden items are filtered
        // out before indexing, so the first visible item counts as first.
        AppConfigManager.appConfigBean?.gameSportTypeList?.let {
            mViewBinding.gpChooseSport.removeAllViews()
            val showList = it.filter { item ->
                !item.hideSelect
            }
            showList.forEachIndexed { index, data ->
                createSportRadio(data, index == 0, mViewBinding.gpChooseSport, gameSportType) { value ->
                    request.gameSportType = value.toInt()
                    refreshCommitButton()
                }
            }
        }
    }



    override fun onViewModelState(state: CreateLeagueViewModel.LeagueState) {
        when (state) {
            CreateLeagueViewModel.LeagueState.CreateLeagueSuccess -> {
                // The activity closes first, then the list screens are told to refresh.
                finish()
                EventBus.getDefault().post(LeagueListChangeEvent())
            }
            is CreateLeagueViewModel.LeagueState.CreateLeagueFail -> {
                // a league with the same name already exists
                if (state.errorCode == "7038") {
                    // The dialog offers to create the league anyway. Choosing that resubmits with
                    // isConfirmed set.
                    showExistDialog()
                }
            }
            is CreateLeagueViewModel.LeagueState.DeleteLeagueSuccess -> {
                // A delete posts the change event with true, while a create posts it with the
                // default.
                EventBus.getDefault().post(LeagueListChangeEvent(true))
                finish()
            }
            is CreateLeagueViewModel.LeagueState.GetLeagueGameTeamList -> {
                val items = state.leagueBeanList
                // If the list is empty, the empty text is shown instead of the list.
                if (items.isNotEmpty()) {
                    val listAdapter = LeagueTeamInfoAdapter(items!!)
                    listAdapter.setOnItemClickListener { adapter, view, position ->
                        val data = listAdapter.getItem(position)
                        // Clicking a row opens the member screen with that team item and this
                        // league's id.
                        RouteNavigator.navigate(
                            "/league/league_team_member_info_activity",
                            "single_object_key", data,
                            "long_key", leagueBean?.leagueGameId
                        )
                    }
                    mViewBinding.rvTeamInfo.adapter = listAdapter
                    mViewBinding.rvTeamInfo.setVisible()
                    mViewBinding.tvTeamEmpty.setGone()
                } else {
                    mViewBinding.rvTeamInfo.setGone()
                    mViewBinding.tvTeamEmpty.setVisible()
                }
            }
        }
    }

    /**
     * The whole request is sent. The save button and the confirm-again path both reuse the same
     * request.
     */
    private fun triggerCreate() {
        viewModel.sendIntentEvent(
            this,
            CreateLeagueViewModel.LeagueIntent.CreateLeague(request)
        )
    }

    private fun triggerDelete() {
        viewModel.sendIntentEvent(
            this,
            CreateLeagueViewModel.LeagueIntent.DeleteLeague(request)
        )
    }

    private fun sendLookEvent() {
        viewModel.sendIntentEvent(
            this,
            CreateLeagueViewModel.LeagueIntent.GetLeagueGameTeamList(request)
        )
    }

    /**
     * A missing time shows its placeholder string. The method then rechecks the commit button,
     * since times are required.
     */
    private fun refreshTimeTexts() {
        if (request.leagueGameStartTime != null) {
            mViewBinding.tvStartTime.text = DateUtil.formatYearMonthDay(request.leagueGameStartTime!!)
        } else {
            mViewBinding.tvStartTime.setText(R.string.dialog_sort_start_time)
        }
        if (request.leagueGameEndTime != null) {
            mViewBinding.tvEndTime.text = DateUtil.formatYearMonthDay(request.leagueGameEndTime!!)
        } else {
            mViewBinding.tvEndTime.setText(R.string.dialog_sort_end_time)
        }
        refreshCommitButton()
    }

    /**
     * The title and right button text follow the mode, and the commit state is refreshed to match.
     */
    private fun refreshTitle() {
        getTitleView()?.let {
            if (leagueBean != null) {
                isLookMode = true
                it.setTitleRes(R.string.league_look_league_activity_title)
                it.setRightTitleRes(R.string.common_delete)
            } else {
                it.setTitleRes(R.string.league_create_league_activity_title)
                it.setRightTitleRes(R.string.common_save)
            }
            refreshCommitButton()
        }
    }

    private fun showDateChooser(isStartTime: Boolean) {
        // The default range runs from DateUtil.addYears(-1) to DateUtil.addYears(5).
        var minDate = DateUtil.addYears(-1)
        var maxDate = DateUtil.addYears(5)
        // the start time may not pass the end time and the other way round
        if (!isStartTime && request.leagueGameStartTime != null) {
            minDate = request.leagueGameStartTime!!
        } else if (isStartTime && request.leagueGameEndTime != null) {
            maxDate = request.leagueGameEndTime!!
        }
        dateDialog = DateChooseDialog.newInstance(booleanArrayOf(), minDate, maxDate)
        // The dialog preselects the existing value for that field, or the current time when the
        // field is unset.
        dateDialog?.selectedDate = (
            if (isStartTime) {
                request.leagueGameStartTime
            } else {
                request.leagueGameEndTime
            } ?: TimeUtil.currentTimeMillis()
        )
        dateDialog?.showDialog(supportFragmentManager)
        // The listener stores the date in the field named by isChoosingStartTime, then redraws the
        // time texts.
        dateDialog?.dateSelectListener = {
            if (isChoosingStartTime) {
                request.leagueGameStartTime = it
            } else {
                request.leagueGameEndTime = it
            }
            dateDialog?.dismiss()
            refreshTimeTexts()
        }
    }

    private fun showExistDialog() {
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.league_league_exist_dialog_title))
            .setLeftContent(getString(R.string.common_again_create))
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .setCloseIcon(true)
            .setRightContent(getString(R.string.common_cancel))
            .builder()
        // The left button's text is common_again_create. It marks the request as confirmed and
        // submits it again.
        dialog.setLeftCallback {
            dialog.dismiss()
            request.isConfirmed = true
            triggerCreate()
        }
        dialog.setRightCallback {
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager)
    }

    private fun showDeleteDialog() {
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.league_look_league_delete_dialog_content))
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.common_delete))
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .setCloseIcon(true)
            .builder()
        dialog.setLeftCallback {
            dialog.dismiss()
        }
        // Here the right button is the destructive one. It closes the dialog, then sends the
        // delete intent.
        dialog.setRightCallback {
            dialog.dismiss()
            triggerDelete()
        }
        dialog.show(supportFragmentManager)
    }

    private fun refreshCommitButton() {
        // a report league also needs a chosen sport type
        val sportTypeChosen = (isReport and (request.gameSportType == null)).not()
        val btnEnabled = with(request) {
            !TextUtils.isEmpty(leagueGameName)
                    && leagueGameStartTime != null
                    && leagueGameEndTime != null
                    && sportTypeChosen
        }
        // In view mode the bottom commit button is toggled. In create mode the right title text is
        // toggled and greyed out while disabled.
        if (isLookMode) {
            mViewBinding.tvCommit.isEnabled = btnEnabled
        } else {
            getTitleView()?.rightTitleView?.let {
                it.isEnabled = btnEnabled
                if (btnEnabled) {
                    it.setTextColor(getColorRes(R.color.common_1c1f2a))
                } else {
                    it.setTextColor(getColorRes(R.color.common_color_cacedc))
                }
            }
        }
    }


}
