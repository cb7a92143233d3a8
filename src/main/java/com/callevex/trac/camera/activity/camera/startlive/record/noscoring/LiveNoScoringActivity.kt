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
import app.event.EmptyEventG
import java.util.Timer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 录制-不记分
 */
@Route(path = "/camera/live_no_scoring_activity")
class LiveNoScoringActivity :
    BaseRecordCameraActivity<ActivityLiveNoScoringBinding, ScoringCameraViewModel, ScoringCameraViewModel.ScoringState>() {

    companion object

    override fun isTitleBarEnabled(): Boolean = false

    private val reConnectLoadingDialog by lazy { CustomLoadingDialog.newInstance(getString(R.string.dialog_device_connecting), true) }
    private var timer: Timer? = null

    override fun initView() {
        binding.root.setOnRefreshListener {
            binding.videoPlayer.refreshVideoPlayer()
        }
        binding.videoPlayer.setPlayListener(object : PlayListener {
            override fun onPlay() {}

            override fun onPause() {}

            override fun onSeek() {}

            override fun onStop() {
                // Stop and complete both end the pull-to-refresh spinner started by the root
                // refresh listener.
                binding.root.isRefreshing = false
            }

            override fun onComplete() {
                binding.root.isRefreshing = false
            }
        })
        binding.btnEndLive.setDebouncedClickListener(block = { showEndRecordDialog() })
        binding.btnEndGame.setDebouncedClickListener(block = { executeEndGame() })

        binding.tvDisconnectCamera.setDebouncedClickListener(block = { showDisconnectDialog() })

        // 解说开关按钮点击事件
        binding.ivAudioExplain.setDebouncedClickListener {
            // A null switch state counts as off, so the first tap asks to turn commentary on.
            switchAudioExplain(viewModel.audioExplainSwitchState != true)
        }

        binding.tvLookBack.setDebouncedClickListener(onClick = { startLookBack() })

        binding.llEditMember.visibility = if (getSetUpTeamBean()?.isOpenAi == 1) View.VISIBLE else View.GONE
        binding.llEditMember.setDebouncedClickListener(block = {
            navigateForResult("/member/ai_choose_member", 100, "long_key", getSetUpTeamBean()?.gameId)
        })

        viewModel.monitorAudioExplainState {
            updateAudioExplainUi(it)
        }

        // 显示功能引导
        showFunctionGuidance(binding.ivAudioExplain, binding.llEditMember)
    }


    override fun onSetupComplete() {
        super.onSetupComplete()
        (binding.tvAudioExplainState.layoutParams as? LinearLayout.LayoutParams)?.apply {
            width = getDimensionOffset(R.dimen.dp169)
        }
    }

    override fun initData() {
        super.initData()
        ImmersionBar.setTitleBar(this, binding.cameraDeviceInfoView)

        getSetUpTeamBean()?.let {
            // playType!! throws if the team bean has no play type; the timer needs it.
            binding.cameraDeviceInfoView.startTimer(it.playType!!, it.recordStartTime)
            //直播按钮文字（playType 为 2 时是直播）
            if (it.playType == 2) {
                binding.btnEndLive.setText(R.string.live_end_live)
            } else {
                binding.btnEndLive.setText(R.string.live_end_record)
            }

            //对应的名称替换
            val playName = getString(
                if (it.playType == 2) R.string.common_live else R.string.common_record
            )
            //弹窗描述
            binding.tvDisconnectCameraDisplay.text =
                String.format(getString(R.string.disconnect_camera_record_no_close), playName, playName)
            binding.tvDisconnectCamera.text = String.format(getString(R.string.disconnect_camera_keep_record), playName)
            // Train games also relabel the end-game button and use the train prompt template.
            val endRecordTitle = if (getSetUpTeamBean()?.isTrainType == true) {
                binding.btnEndGame.setText(R.string.train_detail_end_train)
                getString(R.string.click_end_train_friendly_display)
            } else {
                getString(R.string.click_end_record_friendly_display)
            }
            // The template takes the end-live button's current label and the live/record name, in
            // that order.
            binding.tvEndRecordFriendlyDisplay.text = String.format(
                endRecordTitle,
                binding.btnEndLive.text,
                playName
            )

            // Push retry is only refreshed for live sessions on camera versions that support it.
            if (it.playType == 2 && CameraVersionUtil.supportsPushRetry()) {
                binding.cameraDeviceInfoView.refreshLivePushRetry()
            }
        }


    }

    /**
     * 直接结束录制
     */
    private fun executeEndGame() {
        getSetUpTeamBean()?.let {
            // Nothing is submitted when there is no team bean or its gameId is null.
            it.gameId?.let { gameId ->
                submitEndGame(gameId, it.homeScore, it.awayScore, gameId = defaultGameId(), elapsedMillis = getRecordElapsedTime()) {
                    connectCamera()
                }
            }
        }
    }

    private fun defaultGameId() = 0L

    override fun onStateChanged(state: ScoringCameraViewModel.ScoringState) {

    }

    private fun sendAiPlayerRequest(list: MutableList<MemberBean>?) {
        // A null member list gives players = null rather than an empty list. Each member is sent
        // with uniformNumberType fixed at 1.
        val request = OpenAIRequest(gameId = getSetUpTeamBean()?.gameId, players = list?.map {
            TempTeamMemberBean(
                uniformNumber = it.uploadPlayersSquadNumber,
                uniformNumberType = 1,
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
            audioExplainView = ivAudioExplain,
            aiPlayerView = llEditMember,
        )
    }

    private fun updateAudioExplainUi(isOpen: Boolean) {
        binding.ivAudioExplain.playPagAnimation(isOpen)
        // The icon grows to 1.25× over 500 ms while on and returns to 1.0× when off.
        binding.ivAudioExplain.animate()
            .scaleX(if (isOpen) 1.25f else 1.0f)
            .scaleY(if (isOpen) 1.25f else 1.0f)
            .setDuration(500L)
            .start()
        if (isOpen) {
            binding.tvAudioExplainState.setText(R.string.audio_record_explaining)
            CustomToastUtil.showResToast(
                R.string.live_recording_audio_explain_open,
                CustomToastUtil.Type.QUESTION
            )
        } else {
            binding.tvAudioExplainState.setText(R.string.audio_record_explain)
            CustomToastUtil.showResToast(
                R.string.live_recording_audio_explain_close,
                CustomToastUtil.Type.QUESTION
            )
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // 100 is the request code used when opening the AI member chooser from llEditMember.
            // Only a RESULT_OK reply forwards the picked members, and a missing "list_key" extra
            // passes null.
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁用返回键
            return true
        }
        // Returning true for the back key keeps super from handling it, so this screen is left
        // only through its own buttons or events.
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // The player is released while paused and rebuilt on resume, so it holds no stream in the
        // background.
        binding.videoPlayer.stopAndRelease()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.refreshVideoPlayer()
    }

    override fun onReceiverCameraEvent(event: CameraEvent) {
        super.onReceiverCameraEvent(event)
        // The reconnect dialog is closed for every camera event before the event type is checked.
        reConnectLoadingDialog.dismiss()
        when (event) {
            EmptyEventG -> {
                // The refresh waits 1000 ms. It runs in lifecycleScope, so it is cancelled if the
                // activity is destroyed first.
                lifecycleScope.launch {
                    delay(1000)
                    binding.videoPlayer.refreshVideoPlayer()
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
