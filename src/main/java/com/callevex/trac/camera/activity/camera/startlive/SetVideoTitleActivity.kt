/*
 * Lets the user review a game when a live recording ends, set its score and/or the video's title
 * and description, save them and close. The game data arrives as intent extras, and the pregame
 * bean is edited in place by the score dialog and read back by the input and score-text refresh
 * methods. Saving uses updateScore over HTTP and/or uploadVideoInfo over the camera WebSocket,
 * whose result arrives later in onUpdateVideoTitleSuccessEvent. Successful saves lead to
 * exitWithRankCheck, and the back key is swallowed.
 */
package com.callevex.trac.camera.activity.camera.startlive

import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.setGone
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.requestData
import com.callevex.common.extension.showToastMessage
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.bean.UpdateScoreTeamInfoBean
import com.callevex.trac.camera.databinding.ActivitySetVideoTitleBinding
import com.callevex.trac.camera.dialog.ChooseTeamScoreDialog
import com.callevex.trac.camera.dialog.SaveVideoUploadDisplayDialog
import com.callevex.trac.camera.http.request.UpdateScoreRequest
import com.callevex.trac.camera.http.response.GameEndResponse
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.UpdateVideoInfoRequest
import api2.CameraApiService
import net.renladex.RetrofitManager
import com.callevex.common.base.dialog.ActivityCallback
import com.callevex.common.extension.setDebouncedClickListener
import app.event.MatchListChangeEvent
import app.event.UpdateVideoTitleSuccessEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @说明: 结束直播编辑信息
 */
@Route(path = "/camera/set_video_title_activity")
class SetVideoTitleActivity : BaseActivity<ActivitySetVideoTitleBinding>() {

    /**
     * Read with as?, so a missing extra or one of another type gives null rather than throwing;
     * the three extras below are read the same way.
     */
    private val gameId by lazy {
        intent.extras?.get("id_key") as? Long
    }

    /**
     * Only the value true selects game-info mode; false and null both count as video-info mode
     * everywhere below.
     */
    private val gameInfoMode by lazy {
        intent.extras?.get("bool_key") as? Boolean
    }

    /**
     * Scores are changed directly on this object, so it holds the current state that the score
     * views, the dialog and the update request all read.
     */
    private val pregameInfo by lazy {
        intent.extras?.get("live_pregame_setup_info") as? PregameSetUpTeamBean
    }

    /**
     * Used only by exitWithRankCheck, which checks showGroupRankings and passes it on to the rank
     * screen.
     */
    private val gameEndInfo by lazy {
        intent.extras?.get("info_key") as? GameEndResponse
    }

    //点球大战
    private var isPenaltyShootOut = false


    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData() {
        // Computed once from sport type, scoring model and quarter. It chooses between the split
        // regular/overtime score inputs and the single score input, and whether overtime scores
        // are shown in brackets.
        isPenaltyShootOut =
            MathDetailBean.editPenaltyShootOutScore(pregameInfo?.gameSportType, pregameInfo?.scoringModelType, pregameInfo?.quarter)

        if (gameInfoMode == true) {
            mViewBinding.tvTitle.setText(R.string.live_save_game_info_title)
            var isShowFootballScore = false

            // For a training whose type is not 3, both score inputs are hidden and
            // isShowFootballScore is set, which skips the visibility choice and the content fill
            // below.
            if (pregameInfo?.isTrainType == true && pregameInfo?.trainingType != 3) {
                mViewBinding.llFootballScore.setGone()
                mViewBinding.inputScoreInfo.setGone()
                isShowFootballScore = true
            }


            if (!isShowFootballScore) {
                if (isPenaltyShootOut) {
                    mViewBinding.llFootballScore.setVisible()
                    mViewBinding.inputScoreInfo.setGone()
                } else {
                    mViewBinding.llFootballScore.setGone()
                    mViewBinding.inputScoreInfo.setVisible()
                }
                // Fills only the inputs made visible just above.
                updateScoreInputs()
            }

            // A knock-out ranking game passes false to applyEnabledState on all three score
            // inputs; any other game passes true.
            val isKnockRank = pregameInfo?.isKnockOutRank == true
            mViewBinding.inputScoreInfo.applyEnabledState(!isKnockRank)
            mViewBinding.inputFootballScore.applyEnabledState(!isKnockRank)
            mViewBinding.inputFootballOvertimeScore.applyEnabledState(!isKnockRank)
        } else {
            mViewBinding.tvTitle.setText(R.string.live_save_video_info_title)
            mViewBinding.inputScoreInfo.setGone()
            mViewBinding.llFootballScore.setGone()
        }

        //不是录像记分端,隐藏视频标题和描述
        pregameInfo?.let {
            // Without record scoring the title and description inputs are hidden, and the finish
            // click skips the WebSocket upload.
            if (!it.isRecordScoring) {
                mViewBinding.inputVideoTitle.setGone()
                mViewBinding.inputVideoDesc.setGone()
            }
        }

        // ImmersionBar offsets the title view by the status bar height so it sits below the bar
        // colored in createImmersionBar.
        ImmersionBar.setTitleBar(this@SetVideoTitleActivity, mViewBinding.tvTitle)

        bindPregameInfo()
    }

    override fun createImmersionBar(): ImmersionBar {
        return super.createImmersionBar().statusBarColor(R.color.color_e5e6ed)
    }

    override fun initView() {
        // The finish button is enabled only while the title is non-empty; bindPregameInfo
        // pre-fills the title from recordStartTime.
        mViewBinding.inputVideoTitle.textChangeCallBack = {
            mViewBinding.btnFinish.isEnabled = !TextUtils.isEmpty(it)
        }

        // Record scoring needs a connected camera socket. Game-info mode then saves the score
        // first and uploads the video info after. Video-info mode uploads only. Without record
        // scoring only the score is saved.
        mViewBinding.btnFinish.setDebouncedClickListener {
            if (pregameInfo?.isRecordScoring == true) {
                if (WebSocketManager.isConnect()) {
                    if (gameInfoMode == true) {
                        //录像记分端编辑比赛信息
                        updateScore()
                    } else {
                        //录像记分端编辑视频信息
                        uploadVideoInfo()
                    }
                } else {
                    CustomToastUtil.showResToast(R.string.common_no_connect_camera, CustomToastUtil.Type.ERROR)
                }
            } else {
                //非录像记分端，编辑信息
                updateScore()
            }
        }

        // Passing no argument (null) makes the dialog edit the regular score, as false does.
        mViewBinding.inputScoreInfo.setOnContentClickListener {
            showUpdateScoreDialog()
        }

        mViewBinding.inputFootballScore.setOnContentClickListener {
            showUpdateScoreDialog(false)
        }
        mViewBinding.inputFootballOvertimeScore.setOnContentClickListener {
            showUpdateScoreDialog(true)
        }
    }


    private fun uploadVideoInfo() {
        // The loading state is dismissed only in onUpdateVideoTitleSuccessEvent, since sending the
        // message returns no result here.
        showLoading(false)
        val updateVideoInfoRequest = UpdateVideoInfoRequest()
        updateVideoInfoRequest.id = gameId
        updateVideoInfoRequest.videoTitle = mViewBinding.inputVideoTitle.getContent()
        updateVideoInfoRequest.videoDescribe = mViewBinding.inputVideoDesc.getContent()
        // The request is serialized by its own tDataEncryptToJsonString and sent over the camera
        // WebSocket.
        WebSocketManager.sendMessage(updateVideoInfoRequest.tDataEncryptToJsonString())
    }

    /**
     * 更新比分参数
     */
    private fun updateScoreInputs() {
        // In penalty mode the regular score goes to inputFootballScore and the overtime score to
        // inputFootballOvertimeScore. Otherwise only the regular score fills inputScoreInfo.
        if (isPenaltyShootOut) {
            mViewBinding.inputFootballScore.setContent(String.format(
                getString(R.string.common_placeholder_vs_placeholder),
                FormatUtils.formatNumber(pregameInfo?.getHomeScore()),
                FormatUtils.formatNumber(pregameInfo?.getAwayScore())
            ))
            mViewBinding.inputFootballOvertimeScore.setContent(String.format(
                getString(R.string.common_placeholder_vs_placeholder),
                FormatUtils.formatNumber(pregameInfo?.overTimeHomeScore),
                FormatUtils.formatNumber(pregameInfo?.overTimeAwayScore)
            ))
        } else {
            mViewBinding.inputScoreInfo.setContent(String.format(
                getString(R.string.common_placeholder_vs_placeholder),
                FormatUtils.formatNumber(pregameInfo?.getHomeScore()),
                FormatUtils.formatNumber(pregameInfo?.getAwayScore())
            ))
        }
    }


    private fun bindPregameInfo() {
        pregameInfo?.apply {
            val binding = mViewBinding
            // Pre-fills the video title with the compact record start time. A null start time
            // passes null content.
            binding.inputVideoTitle.setContent(recordStartTime?.let { DateUtil.formatDateTimeCompact(it) })
            // Game mode 0 or training type 3 shows the home-versus-away layout. Any other case
            // shows the single-team training layout.
            if (gameMode == 0 || trainingType == 3) {
                binding.llMatchTeamRoot.setVisible()
                binding.clOtherTrainRoot.setGone()
                binding.tvGameTime.text = gameTime?.toLong()?.let { DateUtil.formatDate(it) }
                bindTeamViews(
                    binding.ivMyTeamAvatar,
                    this.homeTeamAvatarUrl,
                    binding.tvMyTeamName,
                    this.homeTeamName,
                    binding.tvMyOrgName,
                    this.homeOrgName,
                    binding.tvMyTeamType,
                    true
                )
                bindTeamViews(
                    binding.ivOtherTeamAvatar,
                    this.awayTeamAvatarUrl,
                    binding.tvOtherTeamName,
                    this.awayTeamName,
                    binding.tvOtherOrgName,
                    this.awayOrgName,
                    binding.tvOtherTeamType,
                    false
                )
            } else {
                binding.llMatchTeamRoot.setGone()
                binding.clOtherTrainRoot.setVisible()
                binding.tvTeamName.text =
                    String.format(getString(R.string.common_pha_vertical_phb), orgName ?: "", teamName ?: "")
                binding.ivTeamAvatar.loadAvatar(this.homeTeamAvatarUrl ?: "", R.drawable.vector_default_avatar)
                binding.tvTrainType.text = FormatUtils.getTrainTypeName(trainingType)
                binding.tvTrainType.setDrawable(FormatUtils.getTrainTypeIcon(trainingType))
                binding.tvRemark.text = remarks
                binding.tvRemark.setVisibleIf(!remarks.isNullOrEmpty())
                // A missing gameTime is formatted as 0 rather than left blank.
                binding.tvTrainTime.text = DateUtil.formatSlashDateTime(gameTime?.toLong() ?: 0)
            }
            // Header scores are filled on every path, even when the score inputs are hidden.
            updateScoreTextViews()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consuming the back key keeps the user on this screen, where leaving otherwise goes
        // through exitWithRankCheck.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Delivered on the main thread, and only because useEventBus returns true. It ends the loading
     * state started in uploadVideoInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateVideoTitleSuccessEvent(event: UpdateVideoTitleSuccessEvent) {
        dismissLoading()
        //读取跳过弹框的值
        if (SpUtils.get("save_video_upload_display_key", false) == false) {
            val dialog = SaveVideoUploadDisplayDialog.newInstance()
            dialog.showDialog(supportFragmentManager)
            dialog.onConfirm = {
                exitWithRankCheck()
            }
        } else {
            exitWithRankCheck()
        }
    }

    /**
     * 更新比分
     */
    private fun updateScore() {
        showLoading(false)
        pregameInfo?.let {
            // A null gameId is sent as 0. Regular and overtime scores are always sent together,
            // whichever mode the inputs showed.
            val matchGameScoreRequest = UpdateScoreRequest(it.gameId ?: 0L, it.getHomeScore(), it.getAwayScore(), it.overTimeHomeScore, it.overTimeAwayScore)

            requestData(
                {
                    RetrofitManager.createService(CameraApiService::class.java).modifyGameScore(matchGameScoreRequest)
                },
                success = {
                    if (it.success == true) {
                        // With record scoring the loading state stays up, because uploadVideoInfo
                        // continues it until the WebSocket reply arrives.
                        if (pregameInfo?.isRecordScoring == true) {
                            uploadVideoInfo()
                        } else {
                            exitWithRankCheck()
                        }
                        //更新赛事列表
                        org.greenrobot.eventbus.EventBus.getDefault().post(MatchListChangeEvent(false))
                    } else {
                        // A response without success ends loading and shows its error message if
                        // one is present; the screen stays open so the user can retry.
                        dismissLoading()
                        it.errorMessage?.let { msg ->
                            this@SetVideoTitleActivity.showToastMessage(msg)
                        }
                    }
                },
                fail = {
                    dismissLoading()
                    it.message?.let { msg ->
                        this@SetVideoTitleActivity.showToastMessage(msg)
                    }
                })
        }
    }

    /**
     * 展示更新比分的弹框
     */
    private fun showUpdateScoreDialog(isOverTimeScore: Boolean? = null) {
        pregameInfo?.let { gameInfo ->
            val dialog  = gameInfo.run {
                // Starts from the regular score and switches to overtime only when isOverTimeScore
                // is exactly true.
                var homeScore = getHomeScore()
                var awayScore = getAwayScore()

                if (isOverTimeScore == true) {
                    homeScore = gameInfo.overTimeHomeScore
                    awayScore = gameInfo.overTimeAwayScore
                }
                val info = UpdateScoreTeamInfoBean(
                    homeOrgName
                    ,homeTeamName
                    ,homeScore
                    ,awayOrgName
                    ,awayTeamName
                    ,awayScore
                    ,gameInfo.gameSportType
                    ,isOverTimeScore
                )
                ChooseTeamScoreDialog.newInstance(info)
            }
            // Writes the picked scores back into the shared bean, then refreshes both the input
            // contents and the header score texts from it.
            dialog.setScoreListener { newHomeScore, newAwayScore ->
                if (isOverTimeScore == true) {
                    gameInfo.updateOverTimeHomeScore(newHomeScore)
                    gameInfo.updateOverTimeAwayScore(newAwayScore)
                } else {
                    gameInfo.updateHomeScore(newHomeScore)
                    gameInfo.updateAwayScore(newAwayScore)
                }
                updateScoreInputs()
                updateScoreTextViews()
            }
            dialog.show(supportFragmentManager)
        }
    }

    /**
     * Overtime is bracketed on the outside only in penalty mode, and only when either overtime
     * score is above 0. Example: regular 2-2 and overtime 4-3 give home "(4)2" and guest "2(3)",
     * while overtime 0-0 gives "2" and "2".
     */
    private fun updateScoreTextViews() {
        pregameInfo?.let {
            var showScoreStr = StringBuffer()
            if (isPenaltyShootOut && (it.overTimeHomeScore > 0 || it.overTimeAwayScore > 0)) {
                showScoreStr.append("(" + it.overTimeHomeScore + ")")
            }
            showScoreStr.append("${it.getHomeScore()}")
            mViewBinding.tvHomeScore.text = showScoreStr.toString()
            showScoreStr = StringBuffer()
            showScoreStr.append("${it.getAwayScore()}")
            if (isPenaltyShootOut && (it.overTimeAwayScore > 0 || it.overTimeHomeScore > 0)) {
                showScoreStr.append("(" + it.overTimeAwayScore + ")")
            }
            mViewBinding.tvGuestScore.text = showScoreStr.toString()
        }
    }


    private fun bindTeamViews(
        teamAvatar: ImageView, avatarUrl: String?,
        teamName: TextView, teamNameStr: String?,
        orgName: TextView, orgNameStr: String?,
        teamType : TextView,
        homeTeam: Boolean
    ) {
        // A null URL leaves the avatar view unchanged instead of loading the default drawable.
        avatarUrl?.let {
            teamAvatar.loadAvatar(it, R.drawable.vector_default_avatar)
        }
        teamName.text = teamNameStr
        orgName.text = orgNameStr
        // homeTeam only chooses between the home and guest label.
        teamType.setText(if (homeTeam) R.string.common_home_team else R.string.common_guest_team)
    }

    private fun exitWithRankCheck() {
        finish()
        // The group rank screen opens only in game-info mode, and only when the end response asks
        // for group rankings.
        if (gameInfoMode == true && gameEndInfo?.showGroupRankings == true) {
            navigateTo("/league/group_match_rank_activity", "info_key", gameEndInfo)
        }
    }
}
