/*
 * Lets the user pick a scoring mode before a live recording and opens the next screen for that
 * mode. The start-live request arrives as JSON and the match details arrive as an extra. A tap on
 * a row does one of three things: it opens the recording screen directly (simple, type 1), asks
 * the view model for the game's scoring settings and opens a substitution or member screen (types
 * 2 and 3), or starts the no-scoring flow (type 4). That flow runs as a chain: StartGame, then
 * CreateVideo for a video index, then a start-live message over the WebSocket, whose
 * StartLiveResultEvent opens the recording screen and closes this one. When the subscription check
 * calls onNext, the type 4 flow starts without a tap.
 */
package com.callevex.trac.camera.activity.camera.startlive.choosescoring

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.StartLiveResultEvent
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.base.dialog.ActivityCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MatchDetailScoreTypeBean
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.bean.camera.CameraExtraInfoBean
import com.callevex.trac.camera.databinding.ActivityChooseScoringVersionBinding
import com.callevex.trac.camera.databinding.ItemConnectDeviceChooseTypeBinding
import com.callevex.trac.camera.http.request.GameStartRequest
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.LiveRecordingJumpUtil
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.StartLiveRequestBean
import org.greenrobot.eventbus.ThreadMode
import com.callevex.trac.camera.manager.CameraInfoManager

@Route(path = "/camera/choose_scoring_version_activity")
class ChooseScoringVersionActivity : BaseViewModelActivity<ActivityChooseScoringVersionBinding, ChooseScoringViewModel, ChooseScoringViewModel.ScoringState>() {
    /**
     * Video index from the CreateVideo state, null until that step; it is copied into both the
     * camera extra info and the pregame setup bean.
     */
    private var videoIndex:Int?=null
    /**
     * Follows onPause/onResume so that a start-live result arriving while the screen is in the
     * background does not navigate.
     */
    private var isPaused: Boolean = false
    /**
     * Assigned in setupScoreTypeList; the click listener reads rows back from it by position.
     */
    private lateinit var mAdapter: ScoreTypeAdapter

    /**
     * Read once from the intent extras on first access; null when the extra is missing or is not a
     * MathDetailBean.
     */
    private val matchDetailBean: MathDetailBean? by lazy {
        intent.extras?.get("match_detail_bean") as? MathDetailBean
    }

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    /**
     * Scoring mode set by a row tap (3, 2, 1 or 4) or forced to 4 by the subscription callback;
     * null until then, and passed on to the next screen.
     */
    private var selectedScoringType: Int? = null

    /**
     * Parsed from the single_object_key JSON in initData. While it is null, sendGameStartRequest,
     * sendStartLiveInfo and the scoring-settings navigation do nothing, and a start-live result
     * does not navigate.
     */
    private var startLiveRequest: StartLiveRequestBean? = null

    override fun initView() {
        // autoLoading is off, so no loading indicator is shown for the check. sendGameStartRequest
        // needs startLiveRequest already parsed, or the callback sends nothing.
        UserPowersManager.checkNewSubscribeStatus(
            OrgSubscription.SCORE_PANEL,
            lifecycleScope,
            autoLoading = false,
            onNext = {
                // Trial mode logic (a trial answers as a live subscription, so it arrives here too)
                selectedScoringType = 4
                sendGameStartRequest()
            }
            // success = { _ ->
            //     // Subscribed logic
            //     selectedScoringType = 4
            //     sendGameStartRequest()
            // }
        )
    }

    override fun initData() {
        // getTitleView may return null; the safe call then skips setting the title.
        getTitleView()?.setTitleRes(R.string.choose_scoring_version_activity_title)

        val startLiveRequestStr = intent.getStringExtra("single_object_key")
        // An absent or empty extra leaves startLiveRequest null.
        if (startLiveRequestStr != null && !TextUtils.isEmpty(startLiveRequestStr)) {
            startLiveRequest = JsonUtils.fromJson(startLiveRequestStr, StartLiveRequestBean::class.java)
        }

        setupScoreTypeList()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Copies the match details into a PregameSetUpTeamBean by a JSON round trip, so fields with
     * matching names carry over, then overlays the current choice and the start-live values.
     * recordStartTime takes recordDate, which sendStartLiveInfo resets to the send time before the
     * result handler calls this. The !! throws if the conversion gives null.
     */
    private fun buildPregameSetUpTeamBean(mathDetailBean: MathDetailBean): PregameSetUpTeamBean =
        JsonUtils.fromJson(JsonUtils.toJson(mathDetailBean), PregameSetUpTeamBean::class.java)!!
            .also { pregameSetUpTeamBean ->
                pregameSetUpTeamBean.scoringModelType = selectedScoringType
                pregameSetUpTeamBean.videoIndex =videoIndex
                pregameSetUpTeamBean.playType = startLiveRequest?.videoType
                pregameSetUpTeamBean.recordStartTime = startLiveRequest?.recordDate
                pregameSetUpTeamBean.halfCourtSelection = startLiveRequest?.halfCourtSelection
            }

    override fun onViewModelState(state: ChooseScoringViewModel.ScoringState) {
        when (state) {
            ChooseScoringViewModel.ScoringState.StartGameSuccess -> {
                  // Second step of the type 4 chain: the game has started, so a video record is
                  // requested next.
                  requestVideoList()
            }
            is ChooseScoringViewModel.ScoringState.GetScoringSettingDataSuccess -> {
                // A missing game id or an empty response ends here without navigating.
                val gameId = getMatchDetailBean()?.gameId ?: return
                val bean = state.response ?: return
                bean.gameId = gameId
                // The server value wins unless it is null or 0. Example: server 3 with user choice
                // 2 keeps 3; server 0 with user choice 2 gives 2.
                if (bean.scoringModelType != null) {
                    if (bean.scoringModelType == 0) {
                        //等于0时 改成用户当前选择的计分模式
                        bean.scoringModelType = selectedScoringType
                    }
                } else {
                    bean.scoringModelType = selectedScoringType
                }
                bean.gameSportType = getMatchDetailBean()?.gameSportType
                // Training games (gameMode 1) go to the training substitution screen. Matches that
                // hit the team pre-select limit go to member choice, and all others go to match
                // substitution. The int_key extra carries the user's choice, which may differ from
                // the type kept in bean.
                startLiveRequest?.let {
                    navigateTo(
                        if (getMatchDetailBean()?.gameMode == 1) {
                            "/camera/live_train_substitution_activity"
                        } else if (LiveRecordingJumpUtil.isTeamPreSelectLimitReached(bean)) {
                            "/member/choose_member"
                        }  else {
                            "/camera/live_match_substitution_activity"
                        },
                        "live_record_substitution_info", bean,
                        "string_key", JsonUtils.toJson(startLiveRequest),
                        "int_key", selectedScoringType
                    )
                }
            }
            is ChooseScoringViewModel.ScoringState.CreateVideo -> {
                // Third step: keeps the new video's id so that sendStartLiveInfo can put it in the
                // camera extra info.
                videoIndex=state.id
                sendStartLiveInfo()
            }
        }
    }

    @JvmName("readMatchDetailBean") private fun getMatchDetailBean(): MathDetailBean? {
        return matchDetailBean
    }

    private fun requestVideoList() {
        // Builds a GetVideoListByIdRequest from the game id, and the view model answers with the
        // CreateVideo state. Without a game id the chain stops here.
        val gameId =  getMatchDetailBean()?.gameId ?: return
        viewModel.sendIntentEvent(this,
            ChooseScoringViewModel.ScoringIntent.CreateVideo(GetVideoListByIdRequest(gameId))
        )
    }

    private fun requestGameDetail() {
        // Used for types 2 and 3; the reply arrives as GetScoringSettingDataSuccess.
        val gameId =  getMatchDetailBean()?.gameId ?: return

        viewModel.sendIntentEvent(this,
            ChooseScoringViewModel.ScoringIntent.GetScoringSettingData(gameId)
        )
    }

    /**
     * Takes the game id from the start-live request, not from the match details, and asks for
     * scoring type 4. A null request or game id sends nothing.
     */
    private fun sendGameStartRequest(){
    startLiveRequest?.let { request ->
        val gameId = request.gameId ?: return
        viewModel.sendIntentEvent(this,
            ChooseScoringViewModel.ScoringIntent.StartGame(GameStartRequest(gameId,4))
        )
        }
    }
    private fun setupScoreTypeList() {
        // Scoring model types: 3 pro, 2 standard, 1 simple, 4 no scoring
        val scoreTypeBeans = arrayListOf(
            MatchDetailScoreTypeBean(getString(R.string.live_edition_pro), getString(R.string.live_edition_pro_desc), getString(R.string.live_edition_pro_en), 3),
            MatchDetailScoreTypeBean(getString(R.string.live_edition_standard), getString(R.string.live_edition_standard_desc), getString(R.string.live_edition_standard_en), 2),
            MatchDetailScoreTypeBean(getString(R.string.live_edition_simple), getString(R.string.live_edition_simple_desc), getString(R.string.live_edition_simple_en), 1),
            MatchDetailScoreTypeBean(getString(R.string.live_edition_no_scoring_desc), getString(R.string.live_edition_no_scoring_desc), getString(R.string.live_edition_no_scoring_desc), 4),
        )


        // The binding's root is the RecyclerView itself.
        mAdapter = ScoreTypeAdapter(scoreTypeBeans)
        mViewBinding.root.setHasFixedSize(true)
        mViewBinding.root.layoutManager = LinearLayoutManager(mViewBinding.root.context)
        mViewBinding.root.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, i ->
            val scoreTypeBean = mAdapter.data[i]
            // Stored before branching so that every path, including the later view model replies,
            // sees the tapped type.
            selectedScoringType = scoreTypeBean.scoringModelType
            // Type 1 skips the server round trips and opens the recording screen at once; nothing
            // happens if the match details are missing.
            if (scoreTypeBean.scoringModelType == 1) {
                getMatchDetailBean()?.let { detailBean ->
                    navigateTo(
                        LiveRecordingJumpUtil.getRecordActivityRoute(selectedScoringType, getMatchDetailBean()?.gameSportType),
                        "string_key",JsonUtils.toJson(startLiveRequest),
                        "live_pregame_setup_info", buildPregameSetUpTeamBean(detailBean)
                    )
                }
            }   else  if (scoreTypeBean.scoringModelType ==  4){
                sendGameStartRequest()
            }
            else {
                requestGameDetail()
            }
        }
    }
    private inner class ScoreTypeAdapter(dataList: ArrayList<MatchDetailScoreTypeBean>) :
        BaseQuickAdapter<MatchDetailScoreTypeBean, BaseViewHolder>(R.layout.item_connect_device_choose_type, dataList) {

        /**
         * Rows are reused, so the non-4 branch sets the visibility and text styling back after a
         * type 4 row has changed them.
         */
        override fun convert(holder: BaseViewHolder, item: MatchDetailScoreTypeBean) {
            val itemBinding = holder.getViewBinding(ItemConnectDeviceChooseTypeBinding::bind)
            itemBinding.tvTitle.text = item.title
            itemBinding.tvSubTitle.text = item.subTitle
            itemBinding.tvMark.text = item.mark
            val  gradientBuilder= DrawableCreator.Builder()
               .setCornersRadius(context.getDimension(R.dimen.dp8))
            val ovalBackground = DrawableCreator.Builder().setShape(DrawableCreator.Shape.Oval)
                .setSolidColor(context.getColorRes(R.color.common_1c1f2a))
             // The type 4 row shows only the subtitle, as bold 16sp dark text on a light fill,
             // centred vertically with the arrow aligned to it.
             if (item.scoringModelType ==4){
                 itemBinding.tvTitle.setInvisible()
                 itemBinding.tvMark.setInvisible()
                 itemBinding.tvSubTitle.setVisible()
                 gradientBuilder.setSolidColor(context.getColorRes(R.color.color_e5e6ed))
                 itemBinding.tvSubTitle.setTextColor(context.getColorRes(R.color.common_1c1f2a))
                 itemBinding.tvSubTitle.setTypeface(null, Typeface.BOLD);
                 itemBinding.tvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX ,context.getDimension(R.dimen.sp16))

                 val set = ConstraintSet()
                 set.clone(itemBinding.root)  // Copy the constraints from the existing layout to the ConstraintSet.

                 set.clear(itemBinding.tvSubTitle.id,ConstraintSet.TOP)   // Clear the TOP (top edge) constraint of the tvSubTitle view.
                 set.clear(itemBinding.ivArrorRight.id,ConstraintSet.TOP)  // Clear the TOP (top edge) constraint of the ivArrorRight view.
                 set.connect(itemBinding.tvSubTitle.id,ConstraintSet.TOP,ConstraintSet.PARENT_ID,ConstraintSet.TOP)  // Connect the top edge of the tvSubTitle view to the top edge of its parent.
                 set.connect(itemBinding.tvSubTitle.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)// Connect the bottom edge of the tvSubTitle view to the bottom edge of its parent.
                 set.connect(itemBinding.ivArrorRight.id,ConstraintSet.TOP,itemBinding.tvSubTitle.id,ConstraintSet.TOP)// Connect the top edge of the ivArrorRight view to the top edge of the tvSubTitle view.
                 set.connect(itemBinding.ivArrorRight.id,ConstraintSet.BOTTOM,itemBinding.tvSubTitle.id,ConstraintSet.BOTTOM)// Connect the bottom edge of the ivArrorRight view to the bottom edge of the tvSubTitle view.
                 set.connect(itemBinding.ivArrorRight.id,ConstraintSet.RIGHT,ConstraintSet.PARENT_ID,ConstraintSet.RIGHT)// Connect the right edge of the ivArrorRight view to the right edge of its parent.
                 set.applyTo(itemBinding.root)// Apply the modified constraints to the root view of the item layout.

            } else{
                 // Other rows get a gradient fill, an arrow circle with a white 1dp outline, and a
                 // 13sp grey subtitle.
                 ovalBackground.setStrokeWidth(context.getDimension(R.dimen.dp1))
                     .setStrokeColor(context.getColorRes(R.color.common_color_ffffff))
                 gradientBuilder.setGradientColor(context.getColorRes(R.color.common_1c1f2a), context.getColorRes(R.color.common_color_3f465f))
                 itemBinding.tvTitle.setVisible()
                 itemBinding.tvMark.setVisible()
                 itemBinding.tvSubTitle.setVisible()
                 itemBinding.tvSubTitle.setTextColor(context.getColorRes(R.color.common_color_7b84a7))
                 itemBinding.tvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getDimension(R.dimen.sp13))
                 itemBinding.tvSubTitle.setTypeface(null, Typeface.NORMAL);
             }
            // Both drawables are built fresh on each bind, after the branch has set their colours.
            itemBinding.ivArrorRight.background = ovalBackground.build()
            itemBinding.root.background = gradientBuilder.build()

        }
    }

    /**
     * Final step before the result event. Inside run, the unqualified names belong to the
     * start-live request, so extraInfo and recordDate are written on it. Loading is shown here and
     * dismissed in onStartLiveRequestSuccess.
     */
    private fun sendStartLiveInfo() {
        startLiveRequest?.run {
            showLoading(true)

            val cameraExtraInfoBean = CameraExtraInfoBean().also {
                it.gameId = getMatchDetailBean()?.gameId
                it.videoIndex=videoIndex
                it.authLeagueGameId = LeaguePermissions.currentLeague?.leagueGameId
                // siteAnnotation is stored as a JSON string, not as an object.
                it.courtAnnotation = JsonUtils.toJson(siteAnnotation)
                it.firmwareVersion = CameraInfoManager.getCurrentVersionInfo()?.firmwareVersion
                it.serialNumber = CameraInfoManager.getDeviceInfo()?.serialNumber
                it.halfCourtSelection=startLiveRequest?.halfCourtSelection
            }
            extraInfo = JsonUtils.toJson(cameraExtraInfoBean)
            // Overwrites the date parsed from the intent with the send time.
            recordDate = TimeUtil.currentTimeMillis()

            WebSocketManager.sendMessage(tDataEncryptToJsonString())
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    /**
     * Runs on the main thread. Navigation needs a successful result, a visible screen and a parsed
     * request, and the match details must be present because !! throws otherwise. Any result,
     * successful or not, dismisses loading and finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartLiveRequestSuccess(event: StartLiveResultEvent) {
        if (event.isSuccess == true && !isPaused && startLiveRequest != null) {
            val pregameSetUpTeamBean = buildPregameSetUpTeamBean(getMatchDetailBean()!!)
            navigateTo(
                LiveRecordingJumpUtil.getRecordActivityRoute(selectedScoringType, getMatchDetailBean()?.gameSportType),
                "live_pregame_setup_info", pregameSetUpTeamBean
            )
        }
        dismissLoading()
        finish()
    }
}
