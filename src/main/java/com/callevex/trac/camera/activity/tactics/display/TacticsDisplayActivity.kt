/*
 * Shows one saved tactic as a read-only animated playback. The id and edit flag come from the
 * launch extras, and the view model is asked for the tactic. When the RequestTactic state arrives,
 * the screen fills the step descriptions, sets up the formation container, binds players and steps
 * after layout, then starts playback by clicking the play button in code. The step, play, loop and
 * speed buttons change the local flags isPlaying, animEnded and loopEnabled and drive the
 * container. Share, collect and delete in the more dialog end in view model intents whose states
 * come back through onViewModelState.
 */
package com.callevex.trac.camera.activity.tactics.display

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.view.isVisible
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.tactics.display.TacticsDisplayModel.TacticsDisplayIntent
import com.callevex.trac.camera.activity.tactics.display.TacticsDisplayModel.TacticsDisplayState
import com.callevex.trac.camera.bean.ThirdShareBean
import com.callevex.trac.camera.databinding.ActivityTacticsDisplayBinding
import com.callevex.trac.camera.dialog.NormalDisplayPTDialog
import com.callevex.trac.camera.dialog.TacticsDisplayMoreDialog
import com.callevex.trac.camera.dialog.ThirdShareDialog
import com.callevex.trac.camera.http.response.TacticResponse
import com.callevex.trac.camera.util.TacticsStepUtils
import com.callevex.trac.camera.util.adaptHeight
import app.event.DismissEvent
import app.event.ExitEvent
import app.event.StopEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.settings.H5Urls

@Route(path = "/tactics/display")
class TacticsDisplayActivity :
    BaseViewModelActivity<ActivityTacticsDisplayBinding, TacticsDisplayModel, TacticsDisplayModel.TacticsDisplayState>() {
    override fun isTitleBarEnabled(): Boolean = false
    /**
     * Read once from the "id_key" extra, and 0 when the extra is missing or not an Int. Because
     * the value is cached, every later request, including those from onNewIntent, reuses this
     * first id.
     */
    private val tacticId: Int by lazy {
        intent.extras?.get("id_key") as? Int ?: 0
    }

    /**
     * Taken from the "bool_key" extra with a default of false; it only controls whether the edit
     * icon is shown.
     */
    private val editEnabled: Boolean by lazy {
        intent.extras?.get("bool_key") as? Boolean ?: false
    }

    private var tacticResponse: TacticResponse? = null
    /**
     * The play handler flips this after every start or pause, so it is false while an animation is
     * running and true when the next click would start one.
     */
    private var isPlaying = true  // 播放/暂停状态
    /**
     * Set by onAnimDisplayEndListener after a full run; any step or play click clears it and
     * restores the pause icon.
     */
    private var animEnded = false
    private var loopEnabled = false
    /**
     * Switched only between 2000 and 4000 by the speed button and passed to the container each
     * time.
     */
    private var animDuration = 2000L  // 动画播放一次的耗时时长，默认2000毫秒，播放慢时4000毫秒
    /**
     * Set once a collect or uncollect succeeds; onDestroy reads it to decide whether to post
     * StopEvent.
     */
    private var collectChanged = false
    /**
     * Kept so that a collect result can update the dialog that is still open.
     */
    private var moreDialog: TacticsDisplayMoreDialog? = null
    /**
     * Maps a step number to its description; fillStepDescriptions fills it and the step change
     * listener reads it.
     */
    private val stepDescriptions = hashMapOf<Int, String>()  // 步骤简介数据

    override fun initView() {
        //初始化视图
        mViewBinding.apply {
            ivEdit.isVisible = editEnabled

            // 关闭
            ivClose.setDebouncedClickListener { finish() }
            // 更多操作
            ivMore.setDebouncedClickListener {
                // 更多操作（第三方分享、收藏/取消收藏、删除）
                val collected = tacticResponse?.tactic?.collectionState == 1
                // Both flags are read from the current response on each click, and a new dialog
                // instance is built every time.
                val editable = tacticResponse?.tactic?.editable == 1
                moreDialog = TacticsDisplayMoreDialog.newInstance(collected, editable)
                moreDialog?.apply {
                    onShareCallback = {
                        val content = if (tacticResponse?.tactic?.userName.isNullOrEmpty()) {
                            // With no user name, the default format takes only the tactic name;
                            // otherwise the format takes the user name and then the tactic name.
                            val format = this@TacticsDisplayActivity.getString(R.string.tactics_share_content_def_format)
                            String.format(
                                format, tacticResponse?.tactic?.tacticName
                            )
                        } else {
                            val format = this@TacticsDisplayActivity.getString(R.string.tactics_share_content_format)
                            String.format(
                                format,
                                tacticResponse?.tactic?.userName,
                                tacticResponse?.tactic?.tacticName
                            )
                        }

                        val thirdShareBean = ThirdShareBean(
                            this@TacticsDisplayActivity.getString(R.string.tactics_share_title),
                            content,
                            H5Urls.getTacticsUrl(tacticId)
                        )
                        ThirdShareDialog.newInstance(thirdShareBean).show(supportFragmentManager)
                    }
                    // The collect intent asks for the opposite of the current collectionState.
                    onCollectCallback = {
                        sendCollectIntent()
                    }
                    // The delete action first asks for confirmation: the left button only closes
                    // the dialog, while the right one closes it and sends the delete intent.
                    onDeleteCallback = {
                        val dialog = NormalDisplayPTDialog.Builder()
                            .setCloseIcon(true)
                            .setContent(this@TacticsDisplayActivity.getString(R.string.tactics_tip_delete))
                            .setLeftContent(this@TacticsDisplayActivity.getString(R.string.common_back))
                            .setRightContent(this@TacticsDisplayActivity.getString(R.string.common_delete))
                            .setGravity(0)
                            .builder()
                        dialog.leftCallback = {
                            dialog.dismiss()
                        }
                        dialog.rightCallback = {
                            dialog.dismiss()
                            sendDeleteIntent()
                        }
                        dialog.show(supportFragmentManager)
                    }
                    show(supportFragmentManager)
                }
            }
            // 编辑
            ivEdit.setDebouncedClickListener {
                // Opens the formation editor route with the same tactic id.
                navigateTo("/tactics/formation", "id_key", tacticId)
            }

            // 上一步
            ivStepLast.setDebouncedClickListener {
                // A finished run is cleared first so the play icon shows pause again before the
                // step moves.
                if (animEnded) {
                    animEnded = false
                    ivPlay.setImageResource(R.drawable.play_pause_icon)
                }
                // Stepping back wraps around, so from the first step it jumps to the last.
                if (viewFormationContainer.isFirstStep()) {
                    viewFormationContainer.jumpToLastStep()
                } else {
                    viewFormationContainer.stepBack()
                }

                // A false flag means an animation was running, so movement restarts from the new
                // step to keep playback going.
                if (!isPlaying) {
                    viewFormationContainer.nextStepWithMoveAnim()
                }
            }
            // 下一步
            ivStepNext.setDebouncedClickListener {
                if (animEnded) {
                    animEnded = false
                    ivPlay.setImageResource(R.drawable.play_pause_icon)
                }

                // Stepping forward wraps around, so from the last step it returns to the first.
                if (viewFormationContainer.isAtLastStep()) {
                    viewFormationContainer.resetToFirstStep()
                } else {
                    viewFormationContainer.nextStep()
                }

                if (!isPlaying) {
                    viewFormationContainer.nextStepWithMoveAnim()
                }
            }
            // 播放/暂停
            ivPlay.setDebouncedClickListener {
                // After a full run, play restarts from the first step and leaves isPlaying false,
                // which marks the animation as running.
                if (animEnded) {
                    animEnded = false
                    isPlaying = false
                    ivPlay.setImageResource(R.drawable.play_pause_icon)
                    viewFormationContainer.resetToFirstStep()
                    viewFormationContainer.nextStepWithMoveAnim()
                } else {
                    // For example, the flag starts true: the first click starts the animation and
                    // sets it false, and the next click pauses and sets it true.
                    if (isPlaying) {
                        ivPlay.setImageResource(R.drawable.play_pause_icon)
                        viewFormationContainer.playOrResumeAnim()
                    } else {
                        ivPlay.setImageResource(R.drawable.play_video_icon)
                        viewFormationContainer.pauseAnimation()
                    }
                    isPlaying = !isPlaying
                }
            }
            // 重复播放
            ivLoop.setDebouncedClickListener {
                // The container reads the loop flag directly, so toggling takes effect on the
                // running playback.
                loopEnabled = !loopEnabled
                ivLoop.setImageResource(if (loopEnabled) R.drawable.vector_loop_on else R.drawable.vector_loop_off)
                viewFormationContainer.goToNextStepWithAnimLoopFlag = loopEnabled
            }
            // 播放速度
            tvSpeed.setDebouncedClickListener {
                // Any value other than 2000 switches back to the normal 2000 ms on the next click.
                if (animDuration == 2000L) {
                    animDuration = 4000L
                    tvSpeed.setText(R.string.tactics_speed_slow)
                } else {
                    animDuration = 2000L
                    tvSpeed.setText(R.string.tactics_speed_normal)
                }
                viewFormationContainer.setAnimDuring(animDuration)
            }
            // 绑定步骤改变的监听器（更新步骤描述）
            viewFormationContainer.setInvisible()
            // The container stays hidden until data arrives, and is put in display mode with
            // freehand drawing turned off.
            viewFormationContainer.endDrawing()
            viewFormationContainer.canDrawPath = false  // 禁止实时涂画
            viewFormationContainer.displayMode = true  // 动画展示模式
            // Updates the "index/count" label; a step with no description sets the text to null.
            viewFormationContainer.onStepChangeListener = { stepIndex->
                tvStepInfo.text = "$stepIndex/${viewFormationContainer.stepCount}"
                tvDesc.text = stepDescriptions[stepIndex]
            }
            // Both branches start the next step's movement, so the chain continues whatever
            // loopEnabled is; looping itself depends on the container flag set by the loop button.
            viewFormationContainer.onNextAnimEndListener = { index->
                if (loopEnabled) {
                    viewFormationContainer.nextStepWithMoveAnim()
                } else {
                    viewFormationContainer.nextStepWithMoveAnim()
                }
            }
            // 承载视图动画播放一轮后回调
            viewFormationContainer.onAnimDisplayEndListener = {
                animEnded = true
                ivPlay.setImageResource(R.drawable.play_video_icon)
            }
        }
    }

    override fun initData() {
        // Shifts the content below the status bar before loading the tactic.
        ImmersionBar.setTitleBarMarginTop(this, mViewBinding.llContent)
        // 请求战术的具体信息
        requestTactic()
    }

    /**
     * Registers this screen with EventBus so that onTacticUpdateEvent receives ExitEvent.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * If the system font scale is not 1, the whole configuration is reset to defaults so text
     * ignores the user's font size; the resources are then passed through adaptHeight with 1024.
     */
    override fun getResources(): Resources {
        // 固定字体缩放为默认值
        val res = super.getResources()
        if (res.configuration.fontScale != 1f) {
            val newConfig = Configuration()
            newConfig.setToDefaults()
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return adaptHeight(super.getResources(), 1024)
    }

    /**
     * A successful delete comes back as the TacticDeleted state.
     */
    private fun sendDeleteIntent() {
        viewModel.sendIntentEvent(this, TacticsDisplayIntent.DeleteTactic(tacticId))
    }

    override fun onViewModelState(state: TacticsDisplayState) {
        // Descriptions are filled before the container is shown so that the step listener can find
        // them, and the sport and court flags are set before any binding.
        if (state is TacticsDisplayState.RequestTactic) {
            tacticResponse = state.resp
            mViewBinding.apply {
                tvTacticName.text = tacticResponse?.tactic?.tacticName
                // 填充步骤描述数据
                fillStepDescriptions()
                // 绑定战术站位数据
                viewFormationContainer.setVisible()
                // A gameSportType of 1 selects football, and a courtType of 0 selects half court.
                viewFormationContainer.setFootBall(tacticResponse?.tactic?.gameSportType == 1)
                viewFormationContainer.setHalfGround(tacticResponse?.tactic?.courtType == 0)
                // 布局完成后绑定站位并开始播放
                viewFormationContainer.post {
                    // Posting waits until the container has been laid out, so member positions are
                    // computed with real sizes.
                    bindFormation()
                    tvStepInfo.text = "1/${viewFormationContainer.stepCount}"
                    // 配置完成，立即播放
                    isPlaying = true
                    ivPlay.performClick()
                }
            }
        } else if (state == TacticsDisplayState.TacticDeleted) {
            showTypedToastResource(R.string.tactics_has_delete, CustomToastUtil.Type.SUCCEED)
            EventBus.getDefault().post(DismissEvent)
            finish()
        } else if (state is TacticsDisplayState.SwitchCollectTacticSuccess) {
            // Updates the cached state so the next toggle sends the opposite value, and syncs the
            // open dialog.
            val tactic = tacticResponse?.tactic
            tactic?.collectionState = if (state.collect) 1 else 0
            moreDialog?.updateCollectState(state.collect)
            collectChanged = true
            if (state.collect) {
                showTypedToastResource(R.string.tactics_has_collect, CustomToastUtil.Type.SUCCEED)
            } else {
                showTypedToastResource(R.string.tactics_un_collect, CustomToastUtil.Type.ERROR)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (collectChanged) {
            // StopEvent is posted only when the collection state changed during this screen.
            EventBus.getDefault().post(StopEvent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reloads the tactic with the cached tacticId.
        requestTactic()
    }

    /**
     * Runs on the main thread, and every ExitEvent triggers a fresh request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTacticUpdateEvent(event: ExitEvent) {
        requestTactic()
    }

    private fun fillStepDescriptions() {
        // Clears the map first so that a reload does not keep entries from an older response.
        stepDescriptions.clear()
        tacticResponse?.tacticSteps?.forEach {
            // Steps with a null number or a null description are skipped through return@let, and a
            // repeated number keeps the last description.
            it.tacticStepNumber?.let { index ->
                stepDescriptions[index] = it.tacticStepDesc ?: return@let
            }
        }
    }

    /**
     * For example, with playerIds "3,7" the members whose home ids are 3 and 7 are marked inGround
     * and added, each followed by its guest bean when opponents are shown.
     */
    private fun bindFormation() {
        // 绑定队员站位关系
        tacticResponse?.tactic?.let { tactic ->
            val showOpponent = tactic.isShowOpponentPlayers == 1  // 是否展示对手球员角色
            mViewBinding.viewFormationContainer.let {
                // Clearing first prevents duplicate players when the tactic is bound again after a
                // reload.
                it.clearMembers()  // 先清除上一次绑定的球员
                // 构建队员数据
                val members = if (tactic.gameSportType == 1) {
                    // 足球
                    TacticsStepUtils.createTeamMembers()
                } else {
                    // Any sport type other than 1 uses the starter member template.
                    TacticsStepUtils.createStarterMembers()
                }
                tactic.playerIds?.split(",")?.forEach { idStr ->
                    val id = idStr.toIntOrNull()
                    members.firstOrNull { it.getHomeMemberId() == id }?.also { bean ->
                        bean.inGround = true
                        it.addMember(bean)
                        if (showOpponent) {
                            // 绑定对手角色
                            it.addMember(bean.guestBean)
                        }
                    }
                }
            }
        }
        // 绑定战术步骤信息
        mViewBinding.viewFormationContainer.apply {
            // Steps are loaded after the members, and positions are refreshed in a later post so
            // the redraw uses the laid-out coordinates.
            loadSteps(tacticResponse?.tacticSteps)
            // View坐标系的刷新显示
            post {
                refreshMemberPositions()
                postInvalidate()
            }
        }
    }

    private fun requestTactic() {
        // Skipped while the activity is finishing, so events that arrive during close do not start
        // a request.
        if (isFinishing) return
        viewModel.sendIntentEvent(this, TacticsDisplayIntent.RequestTactic(tacticId))
    }

    private fun sendCollectIntent() {
        // Sends the opposite of the current state: collected (1) asks to uncollect, and anything
        // else asks to collect.
        val collect = tacticResponse?.tactic?.collectionState == 1
        viewModel.sendIntentEvent(this, TacticsDisplayIntent.SwitchCollectTactic(tacticId, !collect))
    }

    /**
     * Uses a transparent status bar with light icons over the content.
     */
    override fun createImmersionBar(): ImmersionBar {
        return super.createImmersionBar()
            .transparentStatusBar()
            .statusBarDarkFont(false)
    }
}
