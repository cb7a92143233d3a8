/*
 * Lets the user create a training session, or view and edit one when a match detail bean is passed
 * in the launch extras. Input from the radio buttons, the date dialog, the text fields and the
 * score dialogs is written into one CreateTrainRequest held in `request`. After each change that
 * can affect saving, updateSaveEnabled recomputes the save button's state. Saving a new session
 * first asks the view model for package info, and onViewModelState then uses dialogs to decide
 * whether to send the create intent; an edit sends it straight away. View-model results close the
 * screen and post a TrainListChangeEvent on EventBus.
 */
package com.callevex.trac.camera.activity.train.create

import android.view.Gravity
import android.widget.CompoundButton

import app.event.TrainListChangeEvent

import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.navigate
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.UpdateScoreTeamInfoBean
import com.callevex.trac.camera.databinding.ActivityCreateTrainBinding
import com.callevex.trac.camera.dialog.ChooseTeamScoreDialog
import com.callevex.trac.camera.dialog.DateChooseDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.CreateTrainRequest
import com.callevex.trac.camera.http.request.ServiceInfoRequest
import com.callevex.trac.camera.util.FormatUtils


import org.greenrobot.eventbus.EventBus

import com.callevex.trac.camera.manager.UserManager

@Route(
    path = "/train/create_train_activity"
)
class CreateTrainActivity :
    BaseViewModelActivity<ActivityCreateTrainBinding, CreateTrainViewModel, CreateTrainViewModel.CreateTrainState>(),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Read once from the "match_detail_bean" extra. A missing extra, or a value of another type,
     * yields null, which puts the screen in create mode; the rest of the class branches on this
     * through hasMatchDetail().
     */
    private val matchDetailLazy: MathDetailBean? by lazy {
        intent.extras?.get("match_detail_bean") as? MathDetailBean
    }
    /**
     * Shared form state: every input callback mutates this object, and sendCreateTrain sends it as
     * it stands. fillForm replaces the whole instance in edit mode, and the lambdas below read the
     * property at call time, so they see the replacement.
     */
    var request = CreateTrainRequest()
    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    /**
     * Built on first use, with bounds taken from DateUtil.addYears(-1) and DateUtil.addYears(5).
     * initView creates it first to attach the listener, and initData then preselects the current
     * time.
     */
    private val dateChooseDialog: DateChooseDialog by lazy {
        val startTime = DateUtil.addYears(-1)
        val endTime = DateUtil.addYears(5)
        DateChooseDialog.newInstance(booleanArrayOf(), startTime, endTime)
    }

    override fun initView() {
        // Visible only in create mode, because updateTitle hides it when editing.
        mViewBinding.tvCancel.setDebouncedClickListener {
            finish()
        }
        // All four buttons share onCheckedChanged, which enforces single selection itself.
        mViewBinding.rbTrainShot.setOnCheckedChangeListener(this)
        mViewBinding.rbTrainDri.setOnCheckedChangeListener(this)
        mViewBinding.rbTrainTactic.setOnCheckedChangeListener(this)
        mViewBinding.rbTrainPractice.setOnCheckedChangeListener(this)
        mViewBinding.inputTrainDate.setOnContentClickListener {
            dateChooseDialog.showDialog(supportFragmentManager)
        }
        // A picked date updates the shown text and the request, then re-checks the save button,
        // since gameTime is one of its two required fields.
        dateChooseDialog.dateSelectListener = {
            showGameTime(it)
            request.gameTime = it
            updateSaveEnabled()
        }
        // Edit mode skips the package check and sends the request directly. Create mode first asks
        // the view model for package info, and the reply arrives as a CheckPackageInfo state.
        mViewBinding.tvSave.setDebouncedClickListener {
            if (hasMatchDetail()) {
                sendCreateTrain()
            } else {
                viewModel.sendIntentEvent(
                    this,
                    CreateTrainViewModel.CreateTrainIntent.CheckPackageInfo(ServiceInfoRequest(0))
                )
            }
        }
        // Empty text is stored as null so a cleared field is not sent as an empty name; the
        // remarks callback below stores its value unchanged.
        mViewBinding.inputGroupA.textChangeCallBack = {
            request.homeGroupName = it?.takeIf { it.isNotEmpty() }
        }
        mViewBinding.inputGroupB.textChangeCallBack = {
            request.awayGroupName = it?.takeIf { it.isNotEmpty() }
        }
        mViewBinding.inputRemark.textChangeCallBack = {
            request.remarks = it
        }
        // This row edits the single regular score. The football rows below pass false for the
        // regular pair and true for the overtime pair; showUpdateScoreDialog treats null and false
        // alike, though it hands the flag to the dialog unchanged.
        mViewBinding.inputScoreInfo.setOnContentClickListener {
            showUpdateScoreDialog()
        }
        mViewBinding.inputFootballScore.setOnContentClickListener {
            showUpdateScoreDialog( false)
        }

        mViewBinding.inputFootballOvertimeScore.setOnContentClickListener {
            showUpdateScoreDialog( true)
        }
    }

    /**
     * initView has already attached the listeners, so updateTitle can fill the form without
     * missing callbacks.
     */
    override fun initData() {
        updateTitle()
        dateChooseDialog.selectedDate = TimeUtil.currentTimeMillis()
    }

    /**
     * Group names show only while the practice button is checked, which fillForm maps to
     * trainingType 3. Hidden inputs keep whatever they already wrote into the request.
     */
    private fun refreshGroupInputs() {
        val shouldShow = mViewBinding.rbTrainPractice.isChecked
        mViewBinding.inputGroupA.setVisibleIf(shouldShow)
        mViewBinding.inputGroupB.setVisibleIf(shouldShow)
    }

    /**
     * A null time leaves the previously shown text in place.
     */
    private fun showGameTime(gameTime: Long?) {
        gameTime?.let { time ->
            val dateText = DateUtil.formatSlashDateTime(time)
            mViewBinding.inputTrainDate.setContent(dateText)
        }
    }

    private fun updateSaveEnabled() {
        // Scores and names do not affect this; only a date and a training type are required.
        mViewBinding.tvSave.isEnabled = request.gameTime != null && request.trainingType != null
    }

    /**
     * Acts only for an edit-mode bean with trainingType 3; otherwise, including create mode where
     * the bean is null, every score view keeps its layout default. In the penalty-shootout case
     * the split regular/overtime pair replaces the single score row. updateTitle passes isShow as
     * scoringState == 2.
     */
    private fun updateScoreLayout(isShow : Boolean) {
        val isTraining = getMatchDetailBean()?.trainingType == 3
        if (isTraining) {
            if (isPenaltyShootOut()) {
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

    private fun getMatchDetailBean() = matchDetailLazy

    /**
     * In edit mode the order is: hide cancel, set the title, lay out the scores, then fillForm,
     * which loads the request and locks the type buttons.
     */
    private fun updateTitle() {
        if (hasMatchDetail()) {
            mViewBinding.tvCancel.setGone()
            getTitleView()?.setTitleRes(R.string.create_train_edit_train)
            updateScoreLayout( getMatchDetailBean()?.scoringState == 2)
            fillForm()
        } else {
            getTitleView()?.setTitleRes(R.string.create_train_create_train)
            updateScoreLayout( false)
        }
    }

    private fun hasMatchDetail(): Boolean = getMatchDetailBean() != null



    override fun onViewModelState(state: CreateTrainViewModel.CreateTrainState) {
        when (state) {

            CreateTrainViewModel.CreateTrainState.DeleteMatchSuccess -> {
                finish()
                // Deletion posts true while a successful save posts false, so list listeners can
                // tell the two apart.
                EventBus.getDefault().post(TrainListChangeEvent(true))
            }


            is CreateTrainViewModel.CreateTrainState.CreateTrainFail -> {
                // Only this exact error code opens the confirm-again dialog; any other failure
                // code is ignored here.
                if (state.errorCode == "7039") {
                    showSureCreateDialog()
                }
            }

            CreateTrainViewModel.CreateTrainState.CreateTrainSuccess -> {
                EventBus.getDefault().post(TrainListChangeEvent(false))
                finish()
            }

            is CreateTrainViewModel.CreateTrainState.CheckPackageInfo -> {
                // Decision chain: null info shows the no-purchase dialog; expired shows the renew
                // dialog; a null remainingCount creates directly; zero shows an upgrade dialog
                // whose OK navigates away instead of creating. Any other count shows a confirm
                // dialog whose OK creates. For example, remainingCount 3 puts "3" and the service
                // dates into the content string.
                state.subscribeInfoBean?.let {
                    if (it.expired == true) {
                        showExpiredDialog()
                    } else {
                        if (it.remainingCount == null) {
                            sendCreateTrain()
                        } else {
                            if (it.remainingCount == 0) {
                                showCreateMatchSureDialog(
                                    true,
                                    getString(R.string.create_train_use_over_dialog_title)
                                ) {
                                    navigateTo("")
                                }
                            } else {
                                // Missing service dates fall back to 0 before formatting.
                                val remainTime = String.format(
                                    getString(R.string.create_train_sure_dialog_content),
                                    it.remainingCount.toString(),
                                    DateUtil.formatYearMonthDay(it.serviceStartDate ?: 0),
                                    DateUtil.formatYearMonthDay(it.serviceEndDate ?: 0)
                                )
                                showCreateMatchSureDialog(
                                    false,
                                    getString(R.string.create_train_sure_dialog_title),
                                    remainTime
                                ) {
                                    sendCreateTrain()
                                }
                            }
                        }
                    }
                } ?: run {
                    //弹出去开通
                    showNoBuyDialog()
                }
            }
        }
    }

    /**
     * Only checked events act. The clicked button stays checked and the others are unchecked;
     * their callbacks then arrive with isChecked false and are ignored, so the handler does not
     * loop. The type comes from the button's tag string; for example, tag "2" gives trainingType
     * 2. fillForm also reaches this path when it checks a button in code.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            mViewBinding.rbTrainShot.isChecked = buttonView == mViewBinding.rbTrainShot
            mViewBinding.rbTrainDri.isChecked = buttonView == mViewBinding.rbTrainDri
            mViewBinding.rbTrainTactic.isChecked = buttonView == mViewBinding.rbTrainTactic
            mViewBinding.rbTrainPractice.isChecked =
                buttonView == mViewBinding.rbTrainPractice
            request.trainingType = (buttonView?.tag as String).toInt()
            refreshGroupInputs()
            updateSaveEnabled()
        }

    }

    private fun fillForm() {
        val matchDetail = getMatchDetailBean() ?: return
        // Copies the bean into a fresh request by a JSON round trip, so fields that share names in
        // MathDetailBean and CreateTrainRequest carry over. The team names are copied by hand
        // because the bean stores them under other names.
        request = JsonUtils.fromJson(JsonUtils.toJson(matchDetail), CreateTrainRequest::class.java)!!
        request.homeGroupName = matchDetail.homeTeamName
        request.awayGroupName = matchDetail.awayTeamName
        getTitleView()?.apply {
            // Delete is offered unless scoringState is 1.
            if (matchDetail.scoringState != 1) {
                setRightTitleRes(R.string.common_delete)
                setRightOnClickListener {
                   showSureDeleteDialog()
                }
            }
        }

        showGameTime(matchDetail.gameTime)
        // The type cannot change when editing: the buttons switch to the disabled drawable and are
        // disabled before being checked below.
        mViewBinding.rbTrainShot.setButtonDrawable(R.drawable.normal_circle_checkbox_disable_selector)
        mViewBinding.rbTrainDri.setButtonDrawable(R.drawable.normal_circle_checkbox_disable_selector)
        mViewBinding.rbTrainTactic.setButtonDrawable(R.drawable.normal_circle_checkbox_disable_selector)
        mViewBinding.rbTrainPractice.setButtonDrawable(R.drawable.normal_circle_checkbox_disable_selector)
        mViewBinding.rbTrainShot.isEnabled = false
        mViewBinding.rbTrainDri.isEnabled = false
        mViewBinding.rbTrainTactic.isEnabled = false
        mViewBinding.rbTrainPractice.isEnabled = false
        // Passes false plus a clickable flag that holds only when scoringState is 0.
        mViewBinding.inputTrainDate.applyEnabledState(
            false,
            isEnableClickable = matchDetail.scoringState == 0
        )

        // Setting isChecked here still fires onCheckedChanged, which writes the type from the tag
        // and refreshes the group inputs and the save state.
        mViewBinding.rbTrainShot.isChecked = matchDetail.trainingType ==0
        mViewBinding.rbTrainDri.isChecked = matchDetail.trainingType ==1
        mViewBinding.rbTrainTactic.isChecked = matchDetail.trainingType ==2
        mViewBinding.rbTrainPractice.isChecked = matchDetail.trainingType ==3
        refreshGroupInputs()

        // Score inputs get true only when scoringState is 2, the same condition updateTitle uses
        // for score visibility.
        val isScored =matchDetail.scoringState== 2
        mViewBinding.inputScoreInfo.applyEnabledState(isScored)
        mViewBinding.inputFootballScore.applyEnabledState(isScored)
        mViewBinding.inputFootballOvertimeScore.applyEnabledState(isScored)
        // 填充输入框
        mViewBinding.inputGroupA.setContent(matchDetail.homeTeamName)
        mViewBinding.inputGroupB.setContent(matchDetail.awayTeamName)
        // Remarks come from the copied request rather than from the bean.
        mViewBinding.inputRemark.setContent(request.remarks)

        // Runs after the JSON copy so the score rows show the stored scores.
        updateScoreText()
        updateSaveEnabled()
    }

    private fun sendCreateTrain() {
        viewModel.sendIntentEvent(
            this,
            CreateTrainViewModel.CreateTrainIntent.CreateTrain(request)
        )
    }

    /**
     * The penalty-shootout layout fills two rows, regular and overtime; otherwise only the single
     * row is filled. Each row uses the shared "vs" template; for example, homeScore 2 and
     * awayScore 1 fill its two placeholders with the formatted numbers.
     */
    private fun updateScoreText() {
        if (isPenaltyShootOut()){
            mViewBinding.inputFootballScore.setContent(
                String.format(
                    getString(R.string.common_placeholder_vs_placeholder),
                    FormatUtils.formatNumber(request.homeScore),
                    FormatUtils.formatNumber(request.awayScore)
                )
            )


            mViewBinding.inputFootballOvertimeScore.setContent(
                String.format(
                    getString(R.string.common_placeholder_vs_placeholder),
                    FormatUtils.formatNumber(request.homeOvertimeScore),
                    FormatUtils.formatNumber(request.awayOvertimeScore)
                )
            )
        }else{
            mViewBinding.inputScoreInfo.setContent(
                String.format(
                    getString(R.string.common_placeholder_vs_placeholder),
                    FormatUtils.formatNumber(request.homeScore),
                    FormatUtils.formatNumber(request.awayScore)
                )
            )
        }
    }

    /**
     * isUserOver picks the right button's label: upgrade or OK. The right button runs onClickOk
     * and then dismisses, while the left one only dismisses.
     */
    private fun showCreateMatchSureDialog(
        isUserOver: Boolean,
        title: String,
        content: String? = null,
        onClickOk: () -> Unit
    ) {

        val rightButTextId = if (isUserOver) {
            R.string.my_subscribe_upgrade
        } else {
            R.string.common_ok
        }

        NormalDisplayDialog.Builder()
            .setTitle(title)
            .setContent(content)
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(rightButTextId))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder().apply {
                setLeftCallback {
                    dismiss()
                }
                setRightCallback {
                    onClickOk()
                    dismiss()
                }
            }.show(supportFragmentManager)
    }

    /**
     * The dialog opens with the request's current pair for the chosen kind, and its listener
     * writes back to that same pair, so regular and overtime scores never overwrite each other.
     * For example, showUpdateScoreDialog(true) with an overtime score of 3 and 2 opens at 3 and 2
     * and stores the result in the overtime fields.
     */
    private fun showUpdateScoreDialog(isOverTimeScore:Boolean?=null) {
        var homeScore=request.homeScore
        var awayScore = request.awayScore
        if (isOverTimeScore==true){
            homeScore = request.homeOvertimeScore
            awayScore = request.awayOvertimeScore
        }
        val updateScoreTeamInfoBean = UpdateScoreTeamInfoBean(
            homeTeamName = request.homeGroupName,
            homeScore = homeScore,
            awayTeamName = request.awayGroupName,
            awayScore = awayScore,
            gameSportType = UserManager.getCurrentTeam()?.gameSportType,
            isOverTimeScore = isOverTimeScore
        )
        val chooseTeamScoreDialog = ChooseTeamScoreDialog.newInstance(updateScoreTeamInfoBean)
        chooseTeamScoreDialog.setScoreListener { homeScore, awayScore ->
            if (isOverTimeScore==true){
                request.homeOvertimeScore = homeScore
                request.awayOvertimeScore = awayScore
            }else{
                request.homeScore = homeScore
                request.awayScore = awayScore
            }

            updateScoreText()
            updateSaveEnabled()
        }
        chooseTeamScoreDialog.show(supportFragmentManager)
    }


    private fun isPenaltyShootOut(): Boolean {
        // Decided from the bean's sport type, scoring model and quarter; in create mode all three
        // are null.
        return MathDetailBean.editPenaltyShootOutScore(getMatchDetailBean()?.gameSportType, getMatchDetailBean()?.scoringModelType,getMatchDetailBean()?.quarter)
    }

    private fun showExpiredDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.create_match_dialog_package_expired_title))
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.message_center_renew))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder().apply {
                setLeftCallback {
                    dismiss()
                }
                setRightCallback {
                    dismiss()
                    navigate("")
                }
            }.show(supportFragmentManager)
    }

    // 弹框：用户未开通服务
    private fun showNoBuyDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.create_match_dialog_package_no_buy_title))
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.main_mine_go_know))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder().apply {
                setLeftCallback {
                    dismiss()
                }
                setRightCallback {
                    dismiss()
                    navigate("")
                }
            }.show(supportFragmentManager)
    }

    /**
     * The buttons here are the reverse of the other dialogs: the left one confirms by setting
     * isConfirmed and resending the same request, and the right one cancels.
     */
    private fun showSureCreateDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.create_train_exist_dialog_title))
            .setLeftContent(getString(R.string.common_again_create))
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .setCloseIcon(true)
            .setRightContent(getString(R.string.common_cancel))
            .builder().apply {
                setLeftCallback {
                    dismiss()
                    request.isConfirmed = true
                    sendCreateTrain()
                }
                setRightCallback {
                    dismiss()
                }
            }.show(supportFragmentManager)
    }

    private fun showSureDeleteDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.create_train_delete_train))
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.common_delete))
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .setCloseIcon(true)
            .builder().apply {
                setLeftCallback {
                    dismiss()
                }
                setRightCallback {
                    dismiss()
                    // Deletion needs the bean's gameId; if it is null nothing is sent and the
                    // dialog simply closes. Success comes back as DeleteMatchSuccess.
                    getMatchDetailBean()?.gameId?.let {gameId->
                        viewModel.sendIntentEvent(this@CreateTrainActivity,CreateTrainViewModel.CreateTrainIntent.DeleteMatch(gameId))
                    }

                }
            }.show(supportFragmentManager)
    }
}
