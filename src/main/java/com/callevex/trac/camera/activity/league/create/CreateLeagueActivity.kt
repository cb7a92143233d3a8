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
import com.callevex.common.extension.getDimension2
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

@Route(path = "/league/create_league_activity")
class CreateLeagueActivity :
    BaseViewModelActivity<ActivityCreateLeagueBinding, CreateLeagueViewModel, CreateLeagueViewModel.LeagueState>() {

    private var dateDialog: DateChooseDialog? = null
    private var isReport = false
    private var isLookMode = false
    private var isChoosingStartTime = false
    private var request: CreateLeagueRequest = CreateLeagueRequest()
    private val leagueBeanLazy = lazy { intent.extras?.get("league_bean") as? LeagueBean }
    private val scopeDialogLazy = lazy {
        ChooseLeagueViewingPermissionDialog.newInstance(true)
    }
    private val scopeDialog get() = scopeDialogLazy.value

    private val leagueBean: LeagueBean? get() = leagueBeanLazy.value

    override fun isTitleBarEnabled(): Boolean = true

    override fun initView() {
        titleView?.setRightOnClickListener {
            if (isLookMode) {
                showDeleteDialog()
            } else {
                triggerCreate()
            }
        }
        binding.llStartTime.setDebouncedClickListener {
            isChoosingStartTime = true
            showDateChooser(true)
        }
        binding.llEndTime.setDebouncedClickListener {
            isChoosingStartTime = false
            showDateChooser(false)
        }
        binding.inputLeagueName.setTextChangeCallBack {
            request.leagueGameName = it
            refreshCommitButton()
        }
        scopeDialog.setSelectionCallback { type, teamIds ->
            request.permissionType = type
            request.teamIds = teamIds
            binding.inputLeagueScope.setContent(FormatUtils.getPermissionName(type, this))
        }
        binding.inputLeagueScope.setOnContentClickListener {
            scopeDialog.setSelectedType(request.permissionType)
            scopeDialog.setSelectedTeamIds(request.teamIds)
            scopeDialog.showDialog(supportFragmentManager)
        }
        binding.tvCancel.setDebouncedClickListener { finish() }
        binding.tvCommit.setDebouncedClickListener { triggerCreate() }
    }

    override fun initData() {
        isReport = if (leagueBean != null) {
            leagueBean?.leagueGameType == 1
        } else {
            intent.getBooleanExtra("is_report_league", false)
        }
        refreshTitle()
        if (isLookMode) {
            request = JsonUtils.fromJson(
                JsonUtils.toJson(leagueBean),
                CreateLeagueRequest::class.java
            )!!
            binding.llLookTeam.setVisible()
            binding.llBottom.setVisible()
            refreshTimeTexts()
            val tempRequest = request
            binding.inputLeagueName.setContent(tempRequest.leagueGameName)
            binding.inputLeagueScope.setContent(
                FormatUtils.getPermissionName(
                    tempRequest.permissionType,
                    this
                )
            )
            sendLookEvent()
        } else {
            request.permissionType = 4
        }
        if (isReport) {
            binding.llSportType.setVisibleIf(true)
            binding.inputLeagueScope.setGone()
            if (request.gameSportType == null) {
                request.gameSportType = 2
            }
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
        val radio = RadioButton(this)
        identityBean.code?.let { radio.id = it.toInt() }
        radio.setButtonDrawable(R.drawable.normal_circle_checkbox_sel)
        radio.setPadding(getDimensionOffset(R.dimen.dp8), 0, 0, 0)
        radio.setTextColor(getColorRes(R.color.common_1c1f2a))
        radio.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension2(R.dimen.sp14))
        radio.text = identityBean.text
        radio.tag = identityBean.code.toString()
        radio.isSingleLine = true
        radio.isChecked = identityBean.code == gameSportType
        if (isLookMode and isReport) {
            radio.isEnabled = false
        }
        pareView.addView(radio)
        val params = radio.layoutParams as RadioGroup.LayoutParams
        params.height = getDimensionOffset(R.dimen.dp24)
        if (!isFirst) {
            val params2 = radio.layoutParams as ViewGroup.MarginLayoutParams
            params2.leftMargin = getDimensionOffset(R.dimen.dp23)
        }
        radio.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                checkCallBack(buttonView.tag as String)
            }
        }
    }

    private fun initSportTypes(gameSportType: Int?) {
        AppConfigManager.appConfigBean?.gameSportTypeList?.let {
            binding.gpChooseSport.removeAllViews()
            val showList = it.filter { item ->
                !item.hideSelect
            }
            showList.forEachIndexed { index, data ->
                createSportRadio(data, index == 0, binding.gpChooseSport, gameSportType) { value ->
                    request.gameSportType = value.toInt()
                    refreshCommitButton()
                }
            }
        }
    }



    override fun onViewModelState(state: CreateLeagueViewModel.LeagueState) {
        when (state) {
            CreateLeagueViewModel.LeagueState.CreateSuccessState -> {
                finish()
                EventBus.getDefault().post(LeagueListChangeEvent())
            }
            is CreateLeagueViewModel.LeagueState.CreateFailState -> {
                // a league with the same name already exists
                if (state.code == "7038") {
                    showExistDialog()
                }
            }
            is CreateLeagueViewModel.LeagueState.DeleteSuccessState -> {
                EventBus.getDefault().post(LeagueListChangeEvent(true))
                finish()
            }
            is CreateLeagueViewModel.LeagueState.TeamListState -> {
                val items = state.teams
                if (items.isNotEmpty()) {
                    val listAdapter = LeagueTeamInfoAdapter(items!!)
                    listAdapter.setOnItemClickListener { adapter, view, position ->
                        val data = listAdapter.e0(position)
                        RouteNavigator.navigate(
                            "/league/league_team_member_info_activity",
                            "single_object_key", data,
                            "long_key", leagueBean?.leagueGameId
                        )
                    }
                    binding.rvTeamInfo.adapter = listAdapter
                    binding.rvTeamInfo.setVisible()
                    binding.tvTeamEmpty.setGone()
                } else {
                    binding.rvTeamInfo.setGone()
                    binding.tvTeamEmpty.setVisible()
                }
            }
        }
    }

    private fun triggerCreate() {
        viewModel.sendIntentEvent(
            this,
            CreateLeagueViewModel.LeagueIntent.CreateLeagueIntent(request)
        )
    }

    private fun triggerDelete() {
        viewModel.sendIntentEvent(
            this,
            CreateLeagueViewModel.LeagueIntent.DeleteLeagueIntent(request)
        )
    }

    private fun sendLookEvent() {
        viewModel.sendIntentEvent(
            this,
            CreateLeagueViewModel.LeagueIntent.GetTeamListIntent(request)
        )
    }

    private fun refreshTimeTexts() {
        if (request.leagueGameStartTime != null) {
            binding.tvStartTime.text = DateUtil.formatYearMonthDay(request.leagueGameStartTime!!)
        } else {
            binding.tvStartTime.setText(R.string.dialog_sort_start_time)
        }
        if (request.leagueGameEndTime != null) {
            binding.tvEndTime.text = DateUtil.formatYearMonthDay(request.leagueGameEndTime!!)
        } else {
            binding.tvEndTime.setText(R.string.dialog_sort_end_time)
        }
        refreshCommitButton()
    }

    private fun refreshTitle() {
        titleView?.let {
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
        var minDate = DateUtil.addYears(-1)
        var maxDate = DateUtil.addYears(5)
        // the start time may not pass the end time and the other way round
        if (!isStartTime && request.leagueGameStartTime != null) {
            minDate = request.leagueGameStartTime!!
        } else if (isStartTime && request.leagueGameEndTime != null) {
            maxDate = request.leagueGameEndTime!!
        }
        dateDialog = DateChooseDialog.newInstance(booleanArrayOf(), minDate, maxDate)
        dateDialog?.setSelectedDate(
            if (isStartTime) {
                request.leagueGameStartTime
            } else {
                request.leagueGameEndTime
            } ?: TimeUtil.currentTimeMillis()
        )
        dateDialog?.showDialog(supportFragmentManager)
        dateDialog?.setDateSelectListener {
            if (isChoosingStartTime) {
                request.leagueGameStartTime = it
            } else {
                request.leagueGameEndTime = it
            }
            dateDialog?.k()
            refreshTimeTexts()
        }
    }

    private fun showExistDialog() {
        val dialog = NormalDisplayDialog.Builder()
            .setTitleContent(getString(R.string.league_league_exist_dialog_title))
            .setLeftContent(getString(R.string.common_again_create))
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .setShowCloseIcon(true)
            .setRightContent(getString(R.string.common_cancel))
            .builder()
        dialog.setLeftCallback {
            dialog.k()
            request.confirmed = true
            triggerCreate()
        }
        dialog.setRightCallback {
            dialog.k()
        }
        dialog.show(supportFragmentManager)
    }

    private fun showDeleteDialog() {
        val dialog = NormalDisplayDialog.Builder()
            .setTitleContent(getString(R.string.league_look_league_delete_dialog_content))
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.common_delete))
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .setShowCloseIcon(true)
            .builder()
        dialog.setLeftCallback {
            dialog.k()
        }
        dialog.setRightCallback {
            dialog.k()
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
        if (isLookMode) {
            binding.tvCommit.isEnabled = btnEnabled
        } else {
            titleView?.rightTitleView?.let {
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
