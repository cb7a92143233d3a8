/*
 * Drives a tactics board screen in two phases. In the edit phase players are toggled onto the
 * court from a horizontal member list. In the play phase paths are drawn step by step on
 * viewFormationContainer, and btnConfirm moves from the first phase to the second by copying the
 * on-court flags into the top member panel. Create, update and load requests go to the view model,
 * and the results come back through onViewModelState, which stores the server TacticResponse that
 * later saves and the unsaved-change check compare against. Loading an existing tactic hides the
 * board, waits for the response, then binds players and steps after a posted pass. Per-step
 * descriptions live in stepDescriptions, keyed by step number, and are written into every save.
 */
package com.callevex.trac.camera.activity.tactics.formation

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.DismissEvent
import app.event.ExitEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.settings.H5Urls
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.intentExtras
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TacticInfoBean
import com.callevex.trac.camera.bean.TacticsMemberBean
import com.callevex.trac.camera.databinding.ActivityTacticsFormationBinding
import com.callevex.trac.camera.dialog.LandInputDialog
import com.callevex.trac.camera.dialog.NormalDisplayPTDialog
import com.callevex.trac.camera.http.response.TacticResponse
import com.callevex.trac.camera.util.TacticsStepUtils
import com.callevex.trac.camera.util.adaptHeight
import com.callevex.trac.camera.manager.UserManager
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

/**
 * ARouter opens this screen by the path below; the extras tactic_type, ground_type and show_guest
 * configure a new tactic, while id_key in initData selects an existing one to load.
 */
@Route(path = "/tactics/formation")
class TacticsFormationActivity :
    BaseViewModelActivity<ActivityTacticsFormationBinding, TacticsFormationModel, TacticsFormationModel.TacticState>() {

    /**
     * Starts from the current team's sport type, with 1 treated as football, and is overwritten
     * from the loaded tactic in onViewModelState. getMembers and setFootBall calls made before a
     * load therefore use the team's value, and later calls use the tactic's value.
     */
    private var isFootball: Boolean = UserManager.getCurrentTeam()?.gameSportType == 1
    private val tacticType: Int by intentExtras("tactic_type", 0)

    /**
     * The member chosen to hold the ball. While it is null, saving and moving to the next step are
     * blocked, and the member panel listener keeps canDrawPath in line with it. bindTacticData
     * restores it from the loaded steps.
     */
    private var selectedBall: TacticsMemberBean? = null
    /**
     * 0 selects a half court for a new tactic; any other value, including the default 1, passes
     * false to setHalfGround. It is also sent as courtType when a new tactic is created.
     */
    private val groundType: Int by intentExtras("ground_type", 1)
    /**
     * When this is 1, every home player toggle is mirrored with the matching guest player, and the
     * member panel shows the guest team.
     */
    private val showGuest: Int by intentExtras("show_guest", 0)

    private val memberAdapter = TacticsMemberAdapter()

    /**
     * Maps step number to description text. It is filled from the loaded response and by
     * editStepDesc, passed to buildTacticSteps on save, and compared with the response in
     * hasUnsavedChanges.
     */
    private val stepDescriptions = HashMap<Int, String>()
    /**
     * Rebuilds the map from the response's steps, skipping any step whose number or description is
     * null; for steps (1, "a") and (2, null) the map ends as {1=a}. It clears first so entries
     * from an earlier response do not survive, and a null response or step list leaves the map
     * empty.
     */
    private fun refreshStepDescriptions() {
        stepDescriptions.clear()
        val steps = tacticResponse?.tacticSteps ?: return
        for (step in steps) {
            val stepNumber = step.tacticStepNumber ?: continue
            stepDescriptions[stepNumber] = step.tacticStepDesc ?: continue
        }
    }

    /**
     * Null until a tactic is loaded by id or created; saveTactic, the display button and the third
     * argument of viewTopDisplay.setItem all depend on it.
     */
    private var tacticId: Int? = null
    /**
     * Last server copy of the tactic, set on load, create and update success. buildTacticUpdate
     * takes sport, court, opponent flag and tactic type from it, and hasUnsavedChanges compares
     * against it.
     */
    private var tacticResponse: TacticResponse? = null

    /**
     * Upper bound on steps: at step 30 the next button is disabled, and drawing is allowed only
     * while the step is at most 30.
     */
    private val maxStep = 30

    /**
     * Holds the most recent toast so onPause can cancel it.
     */
    private var toast: Toast? = null

    //已发起保存，退出时通知刷新
    private var onSaveTactic: Boolean = false

    //有未保存的绘制改动
    private var isStateChanged: Boolean = false

    override fun createImmersionBar(): ImmersionBar {
        return super.createImmersionBar()
            .transparentStatusBar()
            .statusBarDarkFont(true)
    }

    override fun isTitleBarEnabled(): Boolean = false

    override fun useEventBus(): Boolean = true

    /**
     * Wires every click and board listener once, starting in the edit layout. A new tactic
     * therefore begins with player selection, while a loaded one switches to the play layout when
     * its data arrives.
     */
    override fun initView() {
        showEditLayout()
        mViewBinding.apply {
            ivBack.setDebouncedClickListener(500) {
                finish()
            }
            tvSave.setDebouncedClickListener(500) {
                saveTactic()
            }
            // The pencil icon forwards to the name view so both share the same rename handler.
            viewEtIcon.setDebouncedClickListener(500) {
                tvTacticsName.performClick()
            }
            tvTacticsName.setDebouncedClickListener(500, TacticsNameClickListener(this, this@TacticsFormationActivity))
            llTutorial.setDebouncedClickListener(500) {
                navigateTo("/user/app_user_description_activity", "loadUrl", H5Urls.getSpecificationUrl())
            }
            // Does nothing while isAnimPaused reports true; otherwise it asks for confirmation
            // before clearing the steps after the current one.
            ivTrashStep.setDebouncedClickListener(500) {
                if (viewFormationContainer.isAnimPaused()) return@setDebouncedClickListener
                NormalDisplayPTDialog.Builder()
                    .setCloseIcon(true)
                    .setTitle(getString(R.string.tactics_clear_step_tip_title))
                    .setContent(getString(R.string.tactics_clear_step_tip_content))
                    .setLeftContent(getString(R.string.common_cancel))
                    .setRightContent(getString(R.string.common_delete))
                    .setGravity(0)
                    .builder().apply {
                        leftCallback = {
                            dismiss()
                        }
                        rightCallback = {
                            viewFormationContainer.clearStepsAfterCurrent(true)
                            dismiss()
                        }
                        show(supportFragmentManager)
                    }
            }
            // When the current step has drawn history, undo runs with no confirmation. Only an
            // empty step, where undo reaches back into the previous step, shows the dialog.
            ivTurnStep.setDebouncedClickListener(500) {
                if (viewFormationContainer.isAnimPaused()) return@setDebouncedClickListener
                if (viewFormationContainer.hasCurrentStepHistory()) {
                    viewFormationContainer.undoLastAction()
                    return@setDebouncedClickListener
                }

                // The dialog names the previous step; at currentStep 4, for example, the formatted
                // text shows 3.
                val content = getString(R.string.tactics_turn_step_format)
                NormalDisplayPTDialog.Builder()
                    .setCloseIcon(true)
                    .setContent(
                        content.format(
                            mViewBinding.viewFormationContainer.currentStep - 1
                        )
                    )
                    .setLeftContent(getString(R.string.common_cancel))
                    .setRightContent(getString(R.string.common_ok))
                    .setGravity(0)
                    .builder().apply {
                        leftCallback = { dismiss() }
                        rightCallback = {
                            viewFormationContainer.undoLastAction()
                            dismiss()
                        }
                        show(supportFragmentManager)
                    }
            }
            // Leaves the edit phase. An empty court shows an error toast and stays in the edit
            // layout.
            btnConfirm.setDebouncedClickListener(500) {
                //棋盘判断
                if (!viewFormationContainer.hasMembers()) {
                    CustomToastUtil.showToastForResult(
                        getString(R.string.tactics_tip_choose_member_ground),
                        CustomToastUtil.Type.ERROR
                    )?.let { toast = it }
                    return@setDebouncedClickListener
                }

                // Fresh home and guest lists are built on each tap and receive the inGround flags
                // from the adapter items, matched by the items' home and guest member ids. This
                // makes the panel reflect the players placed on the board.
                val homeBeans = getMembers(false)
                val guestBeans = getMembers(true)
                val adapterBeans = memberAdapter.data

                // 遍历采集到的数据，然后主客队的数据源
                adapterBeans.forEach {
                    homeBeans.find { homeBean ->
                        it.getHomeMemberId() == homeBean.memberId
                    }?.inGround = it.inGround
                    guestBeans.find { guestBean ->
                        it.getGuestMemberId() == guestBean.memberId
                    }?.inGround = it.inGround
                }

                // 更新数据源
                clTopMemberPanel.setHomeTeamList(homeBeans)
                clTopMemberPanel.setGuestTeamList(guestBeans)

                showPlayLayout()
            }

            // 底部返回按钮
            btnLastStep.setDebouncedClickListener(500) {
                viewFormationContainer.stepBack()
            }
            // 底部下一步按钮
            btnNextStep.setDebouncedClickListener(500) {
                // Advancing needs a chosen ball holder and some drawing in the current step; each
                // failed check shows its own error toast.
                if (selectedBall == null) {
                    CustomToastUtil.showToastForResult(
                        getString(R.string.tactics_tip_choose_ball),
                        CustomToastUtil.Type.ERROR
                    )?.let { toast = it }
                    return@setDebouncedClickListener
                }

                //下一步
                if (!viewFormationContainer.hasCurrentStepHistory()) {
                    // 当前步骤尚未执行出手操作，提示用户完成绘制
                    CustomToastUtil.showToastForResult(
                        getString(R.string.tactics_tip_draw_step),
                        CustomToastUtil.Type.ERROR
                    )?.let { toast = it }
                    return@setDebouncedClickListener
                }
                // Resets both top tool items the same way as the initial setup and hides the
                // member panel before the board animates into the next step.
                viewTopDisplay.setItem(
                    R.drawable.vector_draft,
                    getString(R.string.tactics_tools_display),
                    tacticId == null
                )
                viewTopBall.setItem(
                    R.drawable.vector_basket_ball,
                    getString(R.string.tactics_tools_choose_ball)
                )
                clTopMemberPanel.setGone()
                viewFormationContainer.nextStepWithMoveAnim()
            }

            //初始化 成员导航栏
            rvTopNavMember.setHasFixedSize(true)
            rvTopNavMember.layoutManager = LinearLayoutManager(this@TacticsFormationActivity, LinearLayoutManager.HORIZONTAL, false)
            rvTopNavMember.adapter = memberAdapter

            //顶部导航栏
            viewTopDisplay.setItem(
                R.drawable.vector_draft,
                getString(R.string.tactics_tools_display),
                tacticId == null
            )
            viewTopBall.setItem(
                R.drawable.vector_basket_ball,
                getString(R.string.tactics_tools_choose_ball)
            )
            viewTopBall.setDebouncedClickListener(500, TopMemberPanelToggleAction(this, this@TacticsFormationActivity))
            viewTopDisplay.setDebouncedClickListener(500) {
                // 前往文发详情页
                val savedTacticId = tacticId
                // An unsaved tactic has no id to open, so the user is offered a save instead.
                // After a successful create, tacticId is set from the response, and a later tap
                // navigates with the id and whether the server marked the tactic editable
                // (editable == 1).
                if (savedTacticId == null) {
                    NormalDisplayPTDialog.Builder()
                        .setCloseIcon(true)
                        .setContent(getString(R.string.tactics_tip_display_no_save))
                        .setLeftContent(getString(R.string.common_cancel))
                        .setRightContent(getString(R.string.common_save))
                        .setGravity(0)
                        .builder().apply {
                            leftCallback = { dismiss() }
                            rightCallback = {
                                saveTactic()
                                dismiss()
                            }
                            show(supportFragmentManager)
                        }
                    return@setDebouncedClickListener
                }

                //保存后发帖，发布按钮可编辑
                navigateTo(
                    "/tactics/display",
                    "id_key", tacticId,
                    "bool_key", tacticResponse?.tactic?.editable == 1
                )
            }

            // Choosing a ball holder stores it and enables drawing; deselecting clears it and
            // disables drawing, so here canDrawPath always follows selectedBall.
            clTopMemberPanel.onChooseBallChangeListener = { homeMember, add ->
                //更新选中的球员
                if (add) {
                    selectedBall = homeMember
                }else{
                    selectedBall = null
                }
                viewFormationContainer.updateChooseBall(homeMember.memberId, add)
                viewFormationContainer.canDrawPath = selectedBall != null
            }
            clTopMemberPanel.setTeamStatus(showGuest == 1)
            clTopMemberPanel.setFootBall(isFootball)

            viewFormationContainer.canNotDrawPathCallback = {
                showEditLayout()
            }
            // Any path change marks the board as changed for hasUnsavedChanges. The member panel
            // stays visible only when the reported step is 1 and the current step has no history
            // yet; in every other case it is hidden.
            viewFormationContainer.onPathDrawUpdateListener = {
                isStateChanged = true

                //从人员选择界面 进行跳转 => step == 1
                val hasCacheStep = viewFormationContainer.hasCurrentStepHistory()
                val needHintChooseBall = it == 1 && !hasCacheStep

                viewTopBall.setItem(
                    R.drawable.vector_basket_ball,
                    getString(R.string.tactics_tools_choose_ball)
                )
                if (!needHintChooseBall) {
                    clTopMemberPanel.setGone()
                }
                setTrashEnabled(viewFormationContainer.hasCurrentStepHistory())
                setTurnEnabled(canTurnStep())
            }
            // Drawing is enabled only on the last step, so earlier steps can be viewed but not
            // drawn on. For example, step 5 of 5 turns drawing on and step 3 of 5 turns it off. A
            // step with no stored description sets null, which clears the text.
            viewFormationContainer.onStepChangeListener = {
                btnNextStep.isEnabled = it < maxStep
                tvStepDesc.text = stepDescriptions[it]
                btnLastStep.isEnabled = it > 1
                tvStepValue.text = it.toString()
                //开启绘制(最后一步则）
                viewFormationContainer.canDrawPath = viewFormationContainer.isAtLastStep() && it <= maxStep

                setTrashEnabled(viewFormationContainer.hasCurrentStepHistory())
                setTurnEnabled(canTurnStep())
            }
            // Ending a shot returns to the play layout, which turns drawing off and disables the
            // trash and undo buttons.
            viewFormationContainer.onShootFinishListener = {
                showPlayLayout()
            }

            // Both the pencil icon and the text open the same editor for the current step's
            // description.
            ivEditStepDesc.setDebouncedClickListener(500) { editStepDesc(it) }
            tvStepDesc.setDebouncedClickListener(500) { editStepDesc(it) }
        }
    }

    /**
     * Reads the id and fills the member list. It then either requests an existing tactic or sets
     * up an empty board from the intent extras.
     */
    override fun initData() {
        // A missing id_key yields -1, which maps to null and means a new tactic.
        intent.getIntExtra("id_key", -1).let {
            tacticId = if (it == -1) null else it
        }
        window.setBackgroundDrawableResource(R.color.common_color_ffffff)
        ImmersionBar.setTitleBarMarginTop(this, mViewBinding.clBar)

        memberAdapter.setList(getMembers(false))
        // A tap toggles a player: an item already on court is removed, together with its guest
        // twin when showGuest is 1, and any other item is added. inGround is flipped only after
        // the board call, so the branch reads the old value.
        memberAdapter.setOnItemClickListener { adapter, _, position ->
            val item = memberAdapter.getItem(position)
            if (item.inGround) {
                //取消添加
                mViewBinding.viewFormationContainer.removeMember(item.getHomeMemberId())
                if (showGuest == 1) {
                    mViewBinding.viewFormationContainer.removeMember(item.getGuestMemberId())
                }
            } else {
                // 添加球员
                mViewBinding.viewFormationContainer.addMember(item)
                if (showGuest == 1) {
                    mViewBinding.viewFormationContainer.addMember(item.guestBean)
                }
            }
            item.inGround = !item.inGround
            adapter.notifyDataSetChanged()
        }

        // The board stays hidden until the RequestTactic state makes it visible again.
        if (tacticId != null) {
            mViewBinding.viewFormationContainer.setInvisible()
            requestTacticDetail()
        } else {
            //战术板初始化
            mViewBinding.viewFormationContainer.setFootBall(isFootball)
            mViewBinding.viewFormationContainer.setHalfGround(groundType == 0)
        }
    }

    /**
     * Handles the three results of view model intents; each one clears isStateChanged, because the
     * board then matches the server copy.
     */
    override fun onViewModelState(state: TacticsFormationModel.TacticState) {
        when (state) {
            is TacticsFormationModel.TacticState.CreateTacticSuccess -> {
                isStateChanged = false
                //保存成功后的更新
                tacticResponse = state.resp
                // Storing the response and the new id sends every later save down the update path
                // in saveTactic.
                tacticId = tacticResponse?.tactic?.tacticId
                mViewBinding.viewTopDisplay.setItem(
                    R.drawable.vector_draft,
                    getString(R.string.tactics_tools_display)
                )
                toast = CustomToastUtil.showToastForResult(
                    getString(R.string.common_save_success),
                    CustomToastUtil.Type.SUCCEED
                )
            }
            is TacticsFormationModel.TacticState.RequestTactic -> {
                isStateChanged = false

                //回显战术板数据
                tacticResponse = state.resp
                mViewBinding.tvTacticsName.text = tacticResponse?.tactic?.tacticName
                // Descriptions are rebuilt from the response before binding, so each step shows
                // its saved text and hasUnsavedChanges starts from equal maps.
                refreshStepDescriptions()

                mViewBinding.viewTopBall.setItem(
                    R.drawable.vector_basket_ball,
                    getString(R.string.tactics_tools_choose_ball),
                    true
                )
                mViewBinding.clTopMemberPanel.setGone()
                showPlayLayout()
                // Sport type is taken from the tactic rather than the team, before setFootBall and
                // before the posted bindTacticData calls getMembers.
                isFootball = tacticResponse?.tactic?.gameSportType == 1

                mViewBinding.viewFormationContainer.setVisible()
                mViewBinding.viewFormationContainer.setFootBall(isFootball)
                mViewBinding.viewFormationContainer.setHalfGround(tacticResponse?.tactic?.courtType == 0)
                // 绘制棋盘后相关内容再做绘制，保证标识点处在中心点
                mViewBinding.viewFormationContainer.post {
                    bindTacticData()
                }
            }
            is TacticsFormationModel.TacticState.UpdateTacticSuccess ->{
                isStateChanged = false
                //保存成功后的更新
                tacticResponse = state.resp
                toast = CustomToastUtil.showToastForResult(
                    getString(R.string.common_save_success),
                    CustomToastUtil.Type.SUCCEED
                )
            }
            else -> {}
        }
    }

    /**
     * If the font scale is not 1, the configuration is reset to defaults, which puts fontScale
     * back to 1, so text ignores the system font size. The resources are then passed through
     * adaptHeight with 1024.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        if (res.configuration.fontScale != 1f) {
            val config = Configuration()
            config.setToDefaults()
            res.updateConfiguration(config, res.displayMetrics)
        }
        return adaptHeight(super.getResources(), 1024)
    }

    /**
     * tacticId!! relies on initData having checked that the id is non-null before calling.
     */
    private fun requestTacticDetail() {
        viewModel.sendIntentEvent(
            this,
            TacticsFormationModel.TacticIntent.RequestTactic(tacticId!!)
        )
    }

    /**
     * Builds a create request from the current board. The court size is the board's measured size,
     * so this must run after layout; sport type is 1 for football and 2 otherwise. Player ids are
     * joined as, for example, "3,5,7", the same format that bindTacticData splits.
     */
    private fun buildNewTactic(): TacticResponse {
        return TacticResponse().apply {
            tactic = TacticInfoBean().apply {
                courtWidth = mViewBinding.viewFormationContainer.measuredWidth
                courtHeight = mViewBinding.viewFormationContainer.measuredHeight
                gameSportType = if (isFootball) 1 else 2
                isShowOpponentPlayers = showGuest
                courtType = groundType
                stepCount = mViewBinding.viewFormationContainer.stepCount
                tacticName = mViewBinding.tvTacticsName.text.toString()
                playerIds =
                    mViewBinding.viewFormationContainer.playerIds.joinToString(",")
                tacticType = this@TacticsFormationActivity.tacticType
            }
            tacticSteps = mViewBinding.viewFormationContainer.buildTacticSteps(stepDescriptions).toMutableList()
        }
    }

    /**
     * Unlike buildNewTactic, this takes sport, court, opponent flag and tactic type from the last
     * server copy, not from intent extras or the team, and it includes the current tacticId. Name,
     * player ids, step count and steps come from the board.
     */
    private fun buildTacticUpdate(): TacticResponse {
        return TacticResponse().apply {
            tactic = TacticInfoBean().apply {
                courtWidth = mViewBinding.viewFormationContainer.measuredWidth
                courtHeight = mViewBinding.viewFormationContainer.measuredHeight
                gameSportType = tacticResponse?.tactic?.gameSportType
                isShowOpponentPlayers = tacticResponse?.tactic?.isShowOpponentPlayers
                courtType = tacticResponse?.tactic?.courtType
                stepCount = mViewBinding.viewFormationContainer.stepCount
                tacticName = mViewBinding.tvTacticsName.text.toString()
                playerIds =
                    mViewBinding.viewFormationContainer.playerIds.joinToString(",")
                tacticType = tacticResponse?.tactic?.tacticType
                tacticId = this@TacticsFormationActivity.tacticId
            }
            tacticSteps = mViewBinding.viewFormationContainer.buildTacticSteps(stepDescriptions).toMutableList()
        }
    }

    /**
     * Checks run in order: a non-empty name, a chosen ball holder, and some drawing (history on
     * the current step or a step beyond 1). The first failure shows its toast and returns. Create
     * is sent only when both id and response are null, so after any create or load every save is
     * an update.
     */
    private fun saveTactic() {
        if (mViewBinding.tvTacticsName.text.isEmpty()) {
            toast = CustomToastUtil.showToastForResult(
                getString(R.string.tactics_tip_name_null),
                CustomToastUtil.Type.ERROR
            )
            return
        }
        if (selectedBall == null) {
            toast = CustomToastUtil.showToastForResult(
                getString(R.string.tactics_tip_choose_ball),
                CustomToastUtil.Type.ERROR
            )
            return
        }
        if (!mViewBinding.viewFormationContainer.hasCurrentStepHistory()
            && mViewBinding.viewFormationContainer.currentStep <= 1
        ) {
            toast = CustomToastUtil.showToastForResult(
                getString(R.string.tactics_tip_step_null),
                CustomToastUtil.Type.ERROR
            )
            return
        }

        // Set before the request is sent, so onDestroy posts ExitEvent even if the save fails
        // later.
        onSaveTactic = true

        viewModel.apply {
            if (tacticId == null && tacticResponse == null) {
                sendIntentEvent(
                    this@TacticsFormationActivity,
                    TacticsFormationModel.TacticIntent.CreateTactic(buildNewTactic())
                )
            } else {
                sendIntentEvent(
                    this@TacticsFormationActivity,
                    TacticsFormationModel.TacticIntent.UpdateTactic(buildTacticUpdate())
                )
            }
        }
    }

    /**
     * Replays a loaded tactic onto the board and runs posted after the board is made visible.
     * Players are added from playerIds, with their guest twins when the opponent flag is 1, and
     * the loaded steps then decide the ball holder.
     */
    private fun bindTacticData() {
        //更新标头
        tacticResponse?.tactic?.apply {
            //更新球员领导栏
            val showOpponent = isShowOpponentPlayers == 1
            mViewBinding.clTopMemberPanel.setTeamStatus(showOpponent)

            //更新绘制球员
            mViewBinding.viewFormationContainer.clearMembers()
            memberAdapter.setList(getMembers(false))
            // Entries that are not integers, or that match no home member, are skipped; "3,x,99"
            // adds only member 3 when no member has id 99.
            playerIds?.split(",")?.forEach {
                val item = it.toIntOrNull()
                val homeMemberBean = memberAdapter.data.find { item != null && it.getHomeMemberId() == item }
                homeMemberBean?.inGround = true

                if (homeMemberBean != null) {
                    mViewBinding.viewFormationContainer.addMember(homeMemberBean)
                }
                if (showOpponent && homeMemberBean != null) {
                    mViewBinding.viewFormationContainer.addMember(homeMemberBean.guestBean)
                }
            }

            //更新人员选择界面
            val homeBeans = getMembers(false)
            val guestBeans = getMembers(true)
            // Uses the same home and guest flag copy as the confirm button, so the panel matches
            // the placed players.
            memberAdapter.data.forEach {
                homeBeans.find { homeBean -> it.getHomeMemberId() == homeBean.memberId }?.inGround = it.inGround
                guestBeans.find { guestBean -> it.getGuestMemberId() == guestBean.memberId }?.inGround = it.inGround
            }
            // 更新数据源
            mViewBinding.clTopMemberPanel.setHomeTeamList(homeBeans)
            mViewBinding.clTopMemberPanel.setGuestTeamList(guestBeans)
        }

        //更新每一步骤
        mViewBinding.viewFormationContainer.loadSteps(tacticResponse?.tacticSteps)
        // A missing ball holder becomes 0. A negative id is looked up among guest members and any
        // other id among home members; no match leaves selectedBall null, which blocks saving
        // until a holder is chosen.
        val fixedChooseBallMemberId = mViewBinding.viewFormationContainer.currentChooseBallMemberId ?: 0
        mViewBinding.clTopMemberPanel.setHasBallMemberId(fixedChooseBallMemberId)
        selectedBall = getMembers(fixedChooseBallMemberId < 0).find { it.memberId == fixedChooseBallMemberId }

        // Deferred with post so the position refresh and redraw run on a later main-thread pass,
        // after loadSteps.
        mViewBinding.viewFormationContainer.post {
            mViewBinding.viewFormationContainer.refreshMemberPositions()
            mViewBinding.viewFormationContainer.invalidate()
        }
    }

    /**
     * Tints the icon with the low-alpha colour and disables it together, so the look always
     * matches whether taps are accepted.
     */
    private fun setTrashEnabled(enable: Boolean) {
        mViewBinding.ivTrashStep.imageTintList = ColorStateList.valueOf(getColor(if (enable) R.color.common_color_3f465f else R.color.common_alpha14_3F465F))
        mViewBinding.ivTrashStep.isEnabled = enable
    }

    private fun setTurnEnabled(enable: Boolean) {
        mViewBinding.ivTurnStep.imageTintList = ColorStateList.valueOf(getColor(if (enable) R.color.common_color_3f465f else R.color.common_alpha14_3F465F))
        mViewBinding.ivTurnStep.isEnabled = enable
    }

    /**
     * True only on the last step when there is something to undo, meaning history on this step or
     * an earlier step to go back to. For example, step 1 with no history gives false, while step 3
     * with no history gives true.
     */
    private fun canTurnStep(): Boolean =
        mViewBinding.viewFormationContainer.let {
            it.isAtLastStep() && (it.hasCurrentStepHistory() || it.currentStep > 1)
        }

    /**
     * Edit phase: the member list and bottom settings are visible; the name, save button, tools
     * and step controls are hidden; drawing stays off until the play phase.
     */
    private fun showEditLayout() {
        mViewBinding.apply {
            tvSave.setGone()
            tvTitle.setVisible()

            tvTacticsName.setGone()
            viewEtIcon.setGone()
            llTopMemberNav.setVisible()
            clTopToolsNav.setGone()
            clTopMemberPanel.setGone()

            llDesc.setGone()
            flBottomSettingNav.setVisible()
            clBottomStepNav.setGone()

            btnConfirm.isEnabled = true

            viewFormationContainer.startDrawing()
            viewFormationContainer.canDrawPath = false
        }
    }

    /**
     * Play phase: the inverse of showEditLayout, with the trash and undo buttons disabled until a
     * path or step change re-evaluates them.
     */
    private fun showPlayLayout() {
        mViewBinding.apply {
            tvSave.setVisible()
            tvTitle.setGone()

            tvTacticsName.setVisible()
            viewEtIcon.setVisible()
            llTopMemberNav.setGone()
            clTopToolsNav.setVisible()
            clTopMemberPanel.setGone()

            llDesc.setVisible()
            flBottomSettingNav.setGone()
            clBottomStepNav.setVisible()

            btnNextStep.isEnabled = true
            viewFormationContainer.endDrawing()
            viewFormationContainer.canDrawPath = false
            setTrashEnabled(false)
            setTurnEnabled(false)
        }
    }

    /**
     * 前往 编辑步骤描述
     * @param view 请求视图
     * */
    internal fun editStepDesc(view: View) {
        // The new text is stored under whichever step is current when the dialog returns it, and
        // hasUnsavedChanges then sees it as differing from the server copy.
        LandInputDialog.newInstance(R.string.tactics_desc_hint, mViewBinding.tvStepDesc.text.toString(), 120).apply {
            textListener = {
                //更新文本 和 存储描述
                this@TacticsFormationActivity.mViewBinding.tvStepDesc.text = it
                stepDescriptions[this@TacticsFormationActivity.mViewBinding.viewFormationContainer.currentStep] = it
            }
            showDialog(this@TacticsFormationActivity.supportFragmentManager)
        }
    }

    /**
     * 监听返回事件
     * */
    override fun finish() {
        // The back icon ends up here. With unsaved changes, a dialog lets the user leave with the
        // left button or keep editing with the right one.
        if (!hasUnsavedChanges()) {
            super.finish()
        } else {
            NormalDisplayPTDialog.Builder()
                .setCloseIcon(true)
                .setContent(getString(R.string.tactics_tip_save))
                .setLeftContent(getString(R.string.common_logout))
                .setRightContent(getString(R.string.common_edit_continue))
                .setGravity(0)
                .builder().apply {
                    leftCallback = {
                        dismiss()
                        super.finish()
                    }
                    rightCallback = { dismiss() }
                    show(supportFragmentManager)
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // ExitEvent is posted on destroy only by screens that sent a save request.
        if (onSaveTactic) {
            //通知EventBus   更新后退事件
            EventBus.getDefault().post(ExitEvent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        toast?.cancel()
    }

    /**
     * A DismissEvent from the bus closes the screen through super.finish, skipping the
     * unsaved-changes prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTacticDeleteEvent(event: DismissEvent) {
        super.finish()
    }

    /**
     * Football takes createTeamMembers and any other sport takes createStarterMembers. Because
     * isFootball can change on load, calls before and after a load may return different sets.
     */
    private fun getMembers(guest: Boolean): List<TacticsMemberBean> {
        return if (isFootball)
            TacticsStepUtils.createTeamMembers(guest)
        else TacticsStepUtils.createStarterMembers(guest)
    }

    private fun alertWhenModifyLastStep(confirm: () -> Unit) {
        NormalDisplayPTDialog.Builder()
            .setCloseIcon(true)
            .setContent(getString(R.string.tactics_tip_edit_step))
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.common_edit_continue))
            .setGravity(0)
            .builder().apply {
                leftCallback = { dismiss() }
                rightCallback = {
                    dismiss()
                    confirm.invoke()
                }
                show(supportFragmentManager)
            }
    }

    /**
     * Drawing changes count first. Otherwise the name and each loaded step description are
     * compared with the server copy. With no response yet the name is compared with null, so the
     * result is true and an unsaved new tactic always prompts on exit.
     */
    private fun hasUnsavedChanges(): Boolean {
        if (isStateChanged) return true
        return mViewBinding.tvTacticsName.text.toString() != tacticResponse?.tactic?.tacticName
                || tacticResponse?.tacticSteps?.any {
            it.tacticStepDesc != stepDescriptions[it.tacticStepNumber]
        } == true
    }
}
