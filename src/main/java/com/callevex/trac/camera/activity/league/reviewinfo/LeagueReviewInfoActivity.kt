/*
 * Shows one team's league application for review and lets the reviewer pass or reject it. The
 * LeagueCheckBean from the intent supplies the ids for both the info request and the decision
 * request. initData asks the view model for the review info. The success state stores the
 * LeagueBean, fills the member list and builds the team header. The pass and reject buttons send a
 * decision, and once it is handled the screen posts ReloadEvent and closes.
 */
package com.callevex.trac.camera.activity.league.reviewinfo

import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.league.confirminfo.LeagueConfirmInformationAdapter
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.LeagueCheckBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.ActivityLeagueReviewInfoBinding
import com.callevex.trac.camera.dialog.InputContentDialog
import com.callevex.trac.camera.http.request.HandlerTeamApplyRequest
import com.callevex.trac.camera.http.request.LeagueReviewInfoRequest
import app.event.ReloadEvent
import org.greenrobot.eventbus.EventBus

/**
 * 团体联赛信息审批界面
 */
@Route(path = "/league/league_review_info_activity")
class LeagueReviewInfoActivity :
    BaseViewModelActivity<ActivityLeagueReviewInfoBinding, LeagueReviewInfoViewModel, LeagueReviewInfoViewModel.ReviewInfoState>() {

    /**
     * Built in examine mode and attached in initRecyclerView; it stays empty until the success
     * state gives it the league and its members.
     */
    private val confirmAdapter = LeagueConfirmInformationAdapter(isExaminePage = true)

    /**
     * Read lazily, so the intent is first touched after the activity exists. The safe cast yields
     * null if the key is missing or holds another type, and the requests then carry null ids.
     */
    private val checkBeanLazy =
        lazy { intent.extras?.get("info_key") as? LeagueCheckBean }
    val checkBean get() = checkBeanLazy.value

    /**
     * Null until RequestLeagueReviewSuccess arrives; initTeamInfo reads every header field from
     * it.
     */
    var leagueBean: LeagueBean? = null


    override fun isTitleBarEnabled() = true

    override fun initView() {
        // Rejecting needs a reason, so nothing is sent until the dialog confirms; that sends
        // result 3 with the typed reason.
        mViewBinding.btnReject.setDebouncedClickListener {
            //弹出对话框
            //设置驳回理由
            InputContentDialog.Builder()
                .setTitle(getString(R.string.league_confirm_information_reject_tip))
                .setHint(getString(R.string.league_confirm_information_reject_hint))
                .build()
                .apply {
                    setOnConfirm { reason ->
                        sendHandleRequest(checkBean?.applyRecordId, 3, reason)
                    }
                }
                .show(supportFragmentManager)
        }

        // Passing sends result 2 at once, with no reason.
        mViewBinding.btnPass.setDebouncedClickListener {
            sendHandleRequest(checkBean?.applyRecordId, 2)
        }

    }

    /**
     * Blanks the title and attaches the adapter before the request, so the success state has a
     * list ready to fill.
     */
    override fun initData() {
        getTitleView()?.setTitleText("")
        initRecyclerView()
        requestReviewInfo()
    }

    /**
     * The buttons use result 2 for pass and 3 for reject; reason defaults to null for the pass
     * case.
     */
    fun sendHandleRequest(id: Long?, result: Int, reason: String? = null) {
        val requestBean = HandlerTeamApplyRequest(id, result, reason)
        viewModel.sendIntentEvent(
            this@LeagueReviewInfoActivity,
            LeagueReviewInfoViewModel.ReviewInfoIntent.HandleTeamApply(requestBean)
        )
    }

    private fun initRecyclerView() {
        mViewBinding.rvList.adapter = confirmAdapter
    }

    private fun initTeamInfo() {
        mViewBinding.tvOrganizeName.text = leagueBean?.teamInfo?.orgName
        mViewBinding.tvTeamName.text = leagueBean?.teamInfo?.teamName

        val teamAvatarUrl = leagueBean?.teamInfo?.teamAvatarUrl
        // A null or empty URL sets the default drawable directly; otherwise the same drawable is
        // passed to loadAvatar for both of its image arguments.
        if (teamAvatarUrl.isNullOrEmpty()) {
            mViewBinding.ivTeamAvatar.setImageResource(R.drawable.vector_default_avatar)
        } else {
            mViewBinding.ivTeamAvatar.loadAvatar(
                teamAvatarUrl,
                R.drawable.vector_default_avatar,
                R.drawable.vector_default_avatar
            )
        }

        //附加文件
        val attachFileUrl = leagueBean?.attachFileUrl
        // The attachment block is hidden when there is no attachment string.
        if (attachFileUrl.isNullOrEmpty()) {
            mViewBinding.clTeamAttachFiles.setGone()
        } else {
            mViewBinding.clTeamAttachFiles.setVisible()
            // A comma-separated string gives one image per entry, so "a.jpg,b.jpg" gives two. An
            // empty string was already hidden above; empty entries, as from a trailing comma, are
            // dropped.
            val imageUrlList = attachFileUrl.split(",").filter { it.isNotEmpty() }
            // A new adapter is built each time initTeamInfo runs, so a repeated success replaces
            // the earlier images.
            val imageAdapter = TeamAttachFilesImageAdapter(imageUrlList.toMutableList())
            mViewBinding.rvAttachTeamFiles.adapter = imageAdapter

            // Toggles the image list; the icon shows ic_horn_up_b while the list is hidden and
            // ic_horn_down_b while it is shown.
            mViewBinding.ivAttachFileExpand.setDebouncedClickListener {
                if (mViewBinding.rvAttachTeamFiles.isVisible()) {
                    mViewBinding.rvAttachTeamFiles.setGone()
                    mViewBinding.ivAttachFileExpand.setImageResource(R.drawable.ic_horn_up_b)
                } else {
                    mViewBinding.rvAttachTeamFiles.setVisible()
                    mViewBinding.ivAttachFileExpand.setImageResource(R.drawable.ic_horn_down_b)
                }
            }
        }

    }

    override fun onViewModelState(state: LeagueReviewInfoViewModel.ReviewInfoState) {
        when (state) {
            is LeagueReviewInfoViewModel.ReviewInfoState.RequestLeagueReviewSuccess -> {
                leagueBean = state.info
                confirmAdapter.league = state.info
                // The member records are sorted by MemberBean.sortMemberList before display.
                confirmAdapter.setList(MemberBean.sortMemberList(leagueBean?.teamUserSignUpRecords))

                initTeamInfo()
            }

            is LeagueReviewInfoViewModel.ReviewInfoState.HandlerTeamApply -> {
                // Either decision ends the same way: ReloadEvent is posted before finish so that
                // subscribers refresh.
                EventBus.getDefault().post(ReloadEvent)
                finish()
            }
        }
    }

    private fun requestReviewInfo() {
        // Both ids come from the check bean and are null if it is absent.
        val requestBean = LeagueReviewInfoRequest(checkBean?.teamId, checkBean?.leagueGameId)
        viewModel.sendIntentEvent(
            this@LeagueReviewInfoActivity,
            LeagueReviewInfoViewModel.ReviewInfoIntent.RequestLeagueReview(requestBean)
        )
    }

}
