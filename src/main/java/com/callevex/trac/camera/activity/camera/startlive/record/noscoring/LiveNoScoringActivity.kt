/*
 * Runs the record or live-stream screen for games without scoring, built on the base record-camera
 * activity and a scoring view model whose state updates it ignores. initView wires the preview
 * player, pull-to-refresh, the end, disconnect and look-back buttons, and the commentary toggle,
 * whose UI follows a view-model monitor. initData fills labels from setUpTeamBean, where playType
 * 2 means live. Players picked in the AI member screen come back under request code 100 and go to
 * the view model as an OpenAI analysis intent. Camera events close the reconnect dialog, and then
 * either restart the player after registration or finish the screen once a camera connects.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.noscoring

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.navigateForResult
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.startlive.record.BaseRecordCameraActivity
import com.callevex.trac.camera.activity.camera.startlive.record.scoring.ScoringCameraViewModel
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.TempTeamMemberBean
import com.callevex.trac.camera.databinding.ActivityLiveNoScoringBinding
import com.callevex.trac.camera.dialog.CustomLoadingDialog
import com.callevex.trac.camera.guide.FunctionGuidanceManager
import com.callevex.trac.camera.http.request.OpenAIRequest
import com.callevex.trac.camera.player.PlayListener
import com.callevex.trac.camera.util.CameraVersionUtil
import app.event.CameraConnectedEvent
import app.event.CameraEvent
import app.event.CameraRegisteredEvent
import java.util.Timer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 录制-不记分
 */
@Route(path = "/camera/live_no_scoring_activity")
class LiveNoScoringActivity :
    BaseRecordCameraActivity<ActivityLiveNoScoringBinding, ScoringCameraViewModel, ScoringCameraViewModel.ScoringState>() {

    companion object {}

    override fun isTitleBarEnabled(): Boolean = false

    /**
     * Created lazily on first access; every camera event dismisses it before branching.
     */
    private val reConnectLoadingDialog by lazy { CustomLoadingDialog.newInstance(getString(R.string.dialog_device_connecting), true) }
    private var timer: Timer? = null

    override fun initView() {
        // Pull-to-refresh rebuilds the player, and the spinner is cleared only when the player
        // reports stop or complete.
        mViewBinding.root.setOnRefreshListener {
            mViewBinding.videoPlayer.resetVideoPlayer()
        }
        mViewBinding.videoPlayer.setPlayListener(object : PlayListener {
            override fun onPlay() {}

            override fun onPause() {}

            override fun onSeek() {}

            override fun onStop() {
                mViewBinding.root.isRefreshing = false
            }

            override fun onComplete() {
                mViewBinding.root.isRefreshing = false
            }
        })
        mViewBinding.btnEndLive.setDebouncedClickListener(block = { showEndRecordDialog() })
        mViewBinding.btnEndGame.setDebouncedClickListener(block = { executeEndGame() })

        mViewBinding.tvDisconnectCamera.setDebouncedClickListener(block = { showDisconnectDialog() })

        // 解说开关按钮点击事件
        mViewBinding.ivAudioExplain.setDebouncedClickListener {
            // A null switch state counts as off, so the first tap asks to turn commentary on; the
            // icon and label change only when the monitor below reports back.
            switchAudioCommentary(viewModel.audioExplainSwitchState != true)
        }

        mViewBinding.tvLookBack.setDebouncedClickListener(block = { startLookBack() })

        // Shown only when isOpenAi is 1, so a null setUpTeamBean hides it.
        mViewBinding.llEditMember.visibility = if (setUpTeamBean?.isOpenAi == 1) View.VISIBLE else View.GONE
        // Request code 100 must match the check in onActivityResult, or the chosen players are
        // dropped.
        mViewBinding.llEditMember.setDebouncedClickListener(block = {
            navigateForResult("/member/ai_choose_member", 100, "long_key", setUpTeamBean?.gameId)
        })

        viewModel.monitorAudioExplainState {
            updateAudioExplainUi(it)
        }

        // 显示功能引导
        showFunctionGuidance(mViewBinding.ivAudioExplain, mViewBinding.llEditMember)
    }


    override fun onSetupComplete() {
        super.onSetupComplete()
        (mViewBinding.tvAudioExplainState.layoutParams as? LinearLayout.LayoutParams)?.apply {
            // Runs after the base setup so the widened label is not overwritten; the as? cast
            // skips the resize when the params are not LinearLayout params.
            width = getDimensionOffset(R.dimen.dp169)
        }
    }

    override fun initData() {
        super.initData()
        ImmersionBar.setTitleBar(this, mViewBinding.cameraDeviceInfoView)

        setUpTeamBean?.let {
            // The !! throws if playType is null, before any label is set.
            mViewBinding.cameraDeviceInfoView.startTimer(it.playType!!, it.recordStartTime)
            //直播按钮文字（playType 为 2 时是直播）
            if (it.playType == 2) {
                mViewBinding.btnEndLive.setText(R.string.live_end_live)
            } else {
                mViewBinding.btnEndLive.setText(R.string.live_end_record)
            }

            //对应的名称替换
            val playName = getString(
                if (it.playType == 2) R.string.common_live else R.string.common_record
            )
            //弹窗描述
            mViewBinding.tvDisconnectCameraDisplay.text =
                String.format(getString(R.string.disconnect_camera_record_no_close), playName, playName)
            mViewBinding.tvDisconnectCamera.text = String.format(getString(R.string.disconnect_camera_keep_record), playName)
            // Training games also relabel the end-game button and use the training hint text.
            val endRecordTitle = if (setUpTeamBean?.isTrainType == true) {
                mViewBinding.btnEndGame.setText(R.string.train_detail_end_train)
                getString(R.string.click_end_train_friendly_display)
            } else {
                getString(R.string.click_end_record_friendly_display)
            }
            // Reads btnEndLive's text, so it must run after that text is set above.
            mViewBinding.tvEndRecordFriendlyDisplay.text = String.format(
                endRecordTitle,
                mViewBinding.btnEndLive.text,
                playName
            )

            // Push retry is refreshed only for live sessions on cameras that support it.
            if (it.playType == 2 && CameraVersionUtil.supportsPushRetry()) {
                mViewBinding.cameraDeviceInfoView.refreshLivePushRetry()
            }
        }


    }

    /**
     * 直接结束录制
     */
    private fun executeEndGame() {
        // Nothing happens when setUpTeamBean or its gameId is null; after the end-game dialog
        // completes, connectCamera is called.
        setUpTeamBean?.let {
            it.gameId?.let { gameId ->
                showEndGameDialog(gameId, it.getHomeScore(), it.getAwayScore(), natureStartTime = defaultGameId(), gameEventStartTime = getRecordElapsedTime()) {
                    connectCamera()
                }
            }
        }
    }

    /**
     * Always 0, so the natural start time passed to the end-game dialog is 0.
     */
    private fun defaultGameId() = 0L

    /**
     * State updates from the view model need no handling on this screen.
     */
    override fun onViewModelState(state: ScoringCameraViewModel.ScoringState) {

    }

    private fun sendAiPlayerRequest(list: MutableList<MemberBean>?) {
        // Every returned member is marked isAiSelected = 1; a null list gives null teamUserInfos.
        val request = OpenAIRequest(gameId = setUpTeamBean?.gameId, teamUserInfos = list?.map {
            TempTeamMemberBean(
                squadNumber = it.uploadPlayersSquadNumber,
                isAiSelected = 1,
                teamUserId = it.teamUserId,
                teamId = it.teamId
            )
        })
        viewModel.sendIntentEvent(
            this,
            ScoringCameraViewModel.ScoringIntent.OpenAiAnalysis(
                request
            )
        )
    }

    override fun createImmersionBar(): ImmersionBar = super.createImmersionBar().statusBarColor(R.color.common_color_3f465f)

    /**
     * 显示功能引导
     */
    private fun showFunctionGuidance(ivAudioExplain: View, llEditMember: View) {
        // 显示解说引导
        FunctionGuidanceManager.showAudioExplainGuide(
            activity = this,
            targetView = ivAudioExplain,
            aiPlayerView = llEditMember,
        )
    }

    private fun updateAudioExplainUi(isOpen: Boolean) {
        mViewBinding.ivAudioExplain.playPagAnimation(isOpen)
        // Enlarges the icon to 1.25x over 500 ms when on and shrinks it back to 1.0x when off.
        mViewBinding.ivAudioExplain.animate()
            .scaleX(if (isOpen) 1.25f else 1.0f)
            .scaleY(if (isOpen) 1.25f else 1.0f)
            .setDuration(500L)
            .start()
        // A toast appears on every state change the monitor reports, not only on taps.
        if (isOpen) {
            mViewBinding.tvAudioExplainState.setText(R.string.audio_record_explaining)
            CustomToastUtil.showResToast(
                R.string.live_recording_audio_explain_open,
                CustomToastUtil.Type.QUESTION
            )
        } else {
            mViewBinding.tvAudioExplainState.setText(R.string.audio_record_explain)
            CustomToastUtil.showResToast(
                R.string.live_recording_audio_explain_close,
                CustomToastUtil.Type.QUESTION
            )
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Cancelled results and other request codes are ignored; the chosen members arrive
            // under list_key.
            requestCode == 100 && resultCode == RESULT_OK -> {
                sendAiPlayerRequest(data?.getParcelableArrayListExtra<MemberBean>("list_key"))
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consuming the back key means the screen can only be left through the end or disconnect
        // flows or a camera connection.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁用返回键
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // The player is released while the screen is hidden and rebuilt in onResume.
        mViewBinding.videoPlayer.stopAndRelease()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.videoPlayer.resetVideoPlayer()
    }

    override fun onReceiverCameraEvent(event: CameraEvent) {
        super.onReceiverCameraEvent(event)
        // The loading dialog closes on any camera event, including ones handled by the else
        // branch.
        reConnectLoadingDialog.dismiss()
        when (event) {
            CameraRegisteredEvent -> {
                lifecycleScope.launch {
                    // Waits one second after registration before rebuilding the player;
                    // lifecycleScope cancels this wait if the activity is destroyed.
                    delay(1000)
                    mViewBinding.videoPlayer.resetVideoPlayer()
                }
                reConnectLoadingDialog.dismiss()
            }

            is CameraConnectedEvent -> {
                // A connected camera ends this screen.
                finishActivity()
            }

            else -> {}
        }
    }
}
