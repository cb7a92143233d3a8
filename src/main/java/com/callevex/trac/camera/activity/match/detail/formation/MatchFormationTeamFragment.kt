/*
 * Shows one team's formation for a match inside the match detail screen. The match bean and the
 * home/away flag come from the fragment arguments. Formation data is requested from the view model
 * in initData and again on every FootballFormationUpdateEvent. The state callback then switches
 * between a preview and an empty placeholder. The edit buttons check device type, league
 * permission and user powers before routing to the formation page. Tapping the preview saves a
 * snapshot to the cache and opens it in an image viewer.
 */
package com.callevex.trac.camera.activity.match.detail.formation

import android.net.Uri
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.navigate
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.ScreenUtils
import com.callevex.common.utils.ViewSnapshotUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.databinding.FragmentMatchDetailTeamFormationBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.extension.openImagePreview
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.UserPowersManager
import app.event.FootballFormationUpdateEvent
import com.callevex.common.utils.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callevex.trac.camera.manager.UserManager
import java.io.File

@Route(path = "/match/detail_formation_team_fragment")
class MatchFormationTeamFragment :
    BaseViewModelFragment<FragmentMatchDetailTeamFormationBinding, MatchFormationTeamViewModel, MatchFormationTeamViewModel.State>() {

    companion object


    /**
     * Read once from the arguments; it is null if missing or of another type, so every use below
     * null-checks it and falls back to defaults such as 0L ids.
     */
    private val matchDetailBean: MathDetailBean? by lazy {
        arguments?.get("match_detail_bean") as? MathDetailBean
    }


    /**
     * A missing or non-Boolean argument yields false, which every branch below treats as the away
     * team.
     */
    private val isHomeTeam: Boolean by lazy {
        arguments?.get("bool_key") as? Boolean ?: false
    }

    /**
     * Checks run in order: tablet block first, then league permission, then the user's formation
     * power.
     */
    override fun initView() {
        mViewBinding.apply {
            tvInitFormation.setDebouncedClickListener {
                if (ScreenUtils.isPad(context)) {
                    showToastResource(R.string.pad_no_support, CustomToastUtil.Type.ERROR)
                    return@setDebouncedClickListener
                }

                // League permission skips the power check; without it, users lacking the power get
                // the tip dialog instead of the page.
                if (LeaguePermissions.hasCurrentLeague()) {
                    openFormationPage()
                } else {
                    if (!UserPowersManager.canCreateFootballFormation()) {
                        showTipDialog()
                    } else {
                        openFormationPage()
                    }
                }
            }

            // No power check here because visibility of this button is already gated on powers in
            // onViewModelStateChanged.
            tvSetFormation.setDebouncedClickListener {
                if (ScreenUtils.isPad(context)) {
                    showToastResource(R.string.pad_no_support, CustomToastUtil.Type.ERROR)
                    return@setDebouncedClickListener
                }
                openFormationPage()
            }

            // Here `it` is the clicked preview view; capture and file writing run on IO, and only
            // opening the preview returns to Main.
            viewFormationPreview.setDebouncedClickListener {
                // 将点击的预览视图生成一张截图
                // 然后使用uri展示
                lifecycleScope.launch(Dispatchers.IO) {
                    //创建目录
                    val dir = File(it.context.cacheDir.toString() + "/FootballFormation")
                    dir.mkdirs()
                    //目标文件的uri
                    val uri = Uri.fromFile(File(dir, "${System.currentTimeMillis()}.jpg"))
                    val bitmap = ViewSnapshotUtils.captureView(it)
                    BitmapUtils.saveBitmap(bitmap, uri)
                    withContext(Dispatchers.Main) {
                        // context is null once the fragment is detached, so the preview is skipped
                        // if the user left during the save.
                        if (context != null) {
                            viewFormationPreview.imageView.openImagePreview(
                                uri.path ?: ""
                            )
                        }
                    }
                }

            }

        }


        mViewBinding.apply {
            // For gameScheduleType 0 the button is enabled only when the match team equals the
            // current team, e.g. teamId 5 with current team 7 disables it; report leagues always
            // enable it.
            tvInitFormation.isEnabled = if (!isReportLeague()) {
                matchDetailBean?.teamId == UserManager.getCurrentTeam()?.teamId
            } else {
                true
            }
        }
    }

    override fun initData() {
        requestFormation()
    }

    override fun onViewModelStateChanged(state: MatchFormationTeamViewModel.State) {
        when (state) {
            is MatchFormationTeamViewModel.State.GetFormation -> {
                // A formation counts as present only if some arrangement has a non-zero
                // teamUserId, with null ids treated as 0; a null response or list gives false.
                val haveFormation = state.response?.gameFormationArrangement?.any {
                    (it.teamUserId ?: 0L) != 0L
                } ?: false
                if (haveFormation) {
                    mViewBinding.llNoFormation.setGone()
                    mViewBinding.viewFormationPreview.setVisible()
                    mViewBinding.viewFormationPreview.setData(state.response)
                    // Shown when the user both has formation power and owns this match team, or
                    // has league permission on its own.
                    mViewBinding.tvSetFormation.isVisible = (UserPowersManager
                        .canCreateFootballFormation() &&
                                matchDetailBean?.teamId == UserManager.getCurrentTeam()?.teamId) ||
                            LeaguePermissions.hasCurrentLeague()
                } else {
                    // Posted so the root has been laid out, since measuredHeight is still 0 before
                    // that; e.g. a 1000px root with 130dp at density 2 (260px) gives a 740px
                    // height.
                    mViewBinding.root.post {
                        //动态调整 llNoFormation 的高度为根布局高度减去130dp
                        mViewBinding.llNoFormation.setVisible()
                        val params =
                            android.widget.LinearLayout.LayoutParams(
                                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                                mViewBinding.root.measuredHeight - ScreenUtils.dpToPx(context, 130f)
                            )
                        mViewBinding.llNoFormation.layoutParams = params

                    }
                    mViewBinding.tvSetFormation.setGone()
                    mViewBinding.viewFormationPreview.setGone()
                }
            }

            else -> {}
        }
    }

    //注册EventBus，接收阵型更新事件后刷新页面
    override fun isEventBusEnabled(): Boolean = true

    /**
     * Re-requests on any formation update event, without checking which game or team it concerns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFootballFormationUpdateEvent(event: FootballFormationUpdateEvent) {
        requestFormation()
    }

    /**
     * The team id follows isHomeTeam; with a null bean both ids are sent as null.
     */
    fun requestFormation() {
        viewModel.sendIntentEvent(
            this,
            MatchFormationTeamViewModel.MatchFormationTeamIntent.GetFormation(
                gameId = matchDetailBean?.gameId,
                teamId = if (isHomeTeam) {
                    matchDetailBean?.homeTeamId
                } else {
                    matchDetailBean?.awayTeamId
                }
            )
        )
    }

    /**
     * A null bean gives null != 0, so missing arguments are treated as a report league.
     */
    fun isReportLeague(): Boolean {
        return matchDetailBean?.gameScheduleType != 0
    }

    /** 跳转到阵型页面 */
    fun openFormationPage() {
        // scoringState 1 or 2 blocks editing with a toast; every other value, including null,
        // falls through.
        when (matchDetailBean?.scoringState) {
            1, 2 ->
                showTypedToastRes(
                    R.string.football_formation_match_tip,
                    CustomToastUtil.Type.ERROR
                )

            else -> {
                // Navigation is allowed for gameScheduleType 0 or with league permission; ids
                // default to 0L and the team name to an empty string.
                if (matchDetailBean?.gameScheduleType == 0 || LeaguePermissions.hasCurrentLeague()) {
                    navigate(
                        "/football/formation",
                        "game_id", matchDetailBean?.gameId ?: 0L,
                        "team_id", if (isHomeTeam) matchDetailBean?.homeTeamId ?: 0L
                        else matchDetailBean?.awayTeamId ?: 0L,
                        "is_home_team", isHomeTeam,
                        "string_key", (if (isHomeTeam) matchDetailBean?.homeTeamName else matchDetailBean?.awayTeamName) ?: "",
                        "is_report_league", isReportLeague()
                    )
                } else {
                    showTypedToastRes(
                        R.string.football_formation_match_power_tip,
                        CustomToastUtil.Type.ERROR
                    )
                }
            }
        }
    }

    //无权限时提示由管理人员设定阵型
    fun showTipDialog() {
        // The dialog's single right button only dismisses it, and it is shown through
        // childFragmentManager so it is tied to this fragment.
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.main_match_please_manager_set_formation))
            .setRightContent(getString(R.string.common_i_know))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
        dialog.setRightCallback {
            dialog.dismissDialog()
        }
        dialog.show(childFragmentManager)
    }
}
