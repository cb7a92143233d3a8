/*
 * Lets a user pick a date and time and a home/away order for a league fixture, then saves it as a
 * match. The GameTimeBean passed through newInstance is copied into one shared CreateMatchRequest
 * in initView; the date picker and the two team buttons then change that same request. On commit,
 * checkPackageInfo first asks for the organisation's service info. processResp then either stops
 * with a prompt or calls requestSetMatchTime, which sends the request and calls onConfirm on
 * success.
 */
package com.callevex.trac.camera.dialog

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import api2.CameraApiService
import app.util.BundleBuilder
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.navigate
import com.callevex.common.extension.requestData
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.showTypedToast
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.bean.PackageServerInfoBean
import com.callevex.trac.camera.databinding.DialogSetLeagueMatchTimeBinding
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.ServiceInfoRequest
import com.callevex.common.base.dialog.LoadingDialog
import net.renladex.RetrofitManager

/**
 *  功能：联赛，设置赛程时间
 *
 */
class SetLeagueMatchTimeDialog : BaseDialogFragment<DialogSetLeagueMatchTimeBinding>() {
    companion object {
        val TAG: String = SetLeagueMatchTimeDialog::class.java.simpleName
        /**
         * The bean goes into the arguments bundle under "info_key", which is the key gameTimeBean
         * reads back.
         */
        fun newInstance(info: GameTimeBean): SetLeagueMatchTimeDialog =
            SetLeagueMatchTimeDialog().apply {
                arguments = BundleBuilder.build("info_key" to info)
            }

    }

    /**
     * Called only after the save succeeds, just before this dialog closes. It is not called on
     * cancel or on failure.
     */
    var onConfirm: (() -> Unit)? = null
    private val binding get() = mViewBinding

    /**
     * Built lazily on first use, with date limits from DateUtil.addYears(-1) and
     * DateUtil.addYears(5).
     */
    private val dateChooseDialog by lazy {
        val minDate = DateUtil.addYears(-1)
        val maxDate = DateUtil.addYears(5)
        DateChooseDialog.newInstance(booleanArrayOf(), fromDate = minDate, toDate = maxDate)
    }

    /**
     * The safe cast gives null when the arguments or the key are missing, so every read below is
     * null-tolerant.
     */
    private val gameTimeBean: GameTimeBean? by lazy {
        arguments?.get("info_key") as? GameTimeBean
    }

    /**
     * One mutable request lives for the whole dialog. initView fills it, the date listener and
     * team buttons change it, and requestSetMatchTime sends it as it stands at that moment.
     */
    private val createMatchRequest = CreateMatchRequest(gameType = 0)


    override fun initView() {
        createMatchRequest.gameScheduleType = gameTimeBean?.gameScheduleType
        createMatchRequest.leagueGameId = gameTimeBean?.leagueGameId
        // A stored 0 counts as no match id, so 0L is sent as null, 15L is sent as 15L, and null
        // stays null.
        createMatchRequest.gameId =
            (if (gameTimeBean?.gameId == 0L) null else gameTimeBean?.gameId) // gameId 传0也要置空

        createMatchRequest.gamePlace = gameTimeBean?.gamePlace
        createMatchRequest.permissionType = gameTimeBean?.permissionType
        createMatchRequest.leagueGamePreGameId = gameTimeBean?.leagueGamePreGameId
        createMatchRequest.gameScheduleType = gameTimeBean?.gameScheduleType
        createMatchRequest.gameScheduleCategoryId = gameTimeBean?.gameScheduleCategoryId
        createMatchRequest.positionIndex = gameTimeBean?.positionIndex
        createMatchRequest.isAutoGenerateTeams = gameTimeBean?.isAutoGenerateTeams
        createMatchRequest.homeTeamId = gameTimeBean?.homeTeamId
        createMatchRequest.awayTeamId = gameTimeBean?.awayTeamId

        // 二次确定
        createMatchRequest.isConfirmed = true

    }

    override fun initBind() {
        binding.ivBack.setScaleClickArea()

        // A team counts as known only when its id is non-null and non-zero. For example, null and
        // 0L both give false.
        val homeTeamId = (gameTimeBean?.homeTeamId ?: 0L) != 0L
        val awayTeamId = (gameTimeBean?.awayTeamId ?: 0L) != 0L
        if (homeTeamId) {
            binding.tvHomeTeamTitle.text = gameTimeBean?.homeTeamName
        } else {
            binding.tvHomeTeamTitle.setText(R.string.match_chart_team_pending)
            setTeamTitle(gameTimeBean, binding.tvHomeTeamTitle, true)
        }

        if (awayTeamId) {
            binding.tvAwayTeamTitle.text = gameTimeBean?.awayTeamName
        } else {
            setTeamTitle(gameTimeBean, binding.tvAwayTeamTitle, false)
        }

        binding.ivBack.setDebouncedClickListener { dismiss() }
        // Each time the view binds, the picker's selected date is reset to the current time. The
        // request's gameTime stays unset until the listener fires.
        dateChooseDialog.selectedDate = TimeUtil.currentTimeMillis()
        // This is the only place gameTime is set. Filling the date field here is also what lets
        // updateCommitEnabled pass its date check.
        dateChooseDialog.dateSelectListener = { timestamp ->
            createMatchRequest.gameTime = timestamp
            binding.inputMatchDate.setContent(
                DateUtil.formatSlashDateTime(timestamp)
            )
            updateCommitEnabled()
        }

        binding.inputMatchDate.setOnContentClickListener {
            dateChooseDialog.showDialog(childFragmentManager)
        }

        // 选择主队
        binding.tvSetHomeTeam.setDebouncedClickListener {
            // Choosing "home" disables this button and re-enables the other, so exactly one side
            // stays chosen. The request ids go back to the bean's original order.
            binding.tvSetHomeTeam.isEnabled = false
            binding.tvSetAwayTeam.isEnabled = true
            updateCommitEnabled()

            createMatchRequest.homeTeamId = gameTimeBean?.homeTeamId
            createMatchRequest.awayTeamId = gameTimeBean?.awayTeamId
        }
        // 选择客队
        binding.tvSetAwayTeam.setDebouncedClickListener {
            binding.tvSetHomeTeam.isEnabled = true
            binding.tvSetAwayTeam.isEnabled = false
            updateCommitEnabled()

            // Choosing "away" swaps the ids: the bean's away team is sent as home and its home
            // team as away.
            createMatchRequest.homeTeamId = gameTimeBean?.awayTeamId
            createMatchRequest.awayTeamId = gameTimeBean?.homeTeamId
        }

        binding.tvCommit.setDebouncedClickListener {
            checkPackageInfo()
        }

        // @formatter:off
        if (
            gameTimeBean?.gameScheduleType == 2 &&
            !homeTeamId &&
            !awayTeamId
        ) {
            // For schedule type 2 with neither team known, the team area is hidden.
            // updateCommitEnabled then stops requiring a side to be chosen.
            binding.clTeam.setGone()
        }
        // @formatter:on
        updateCommitEnabled()
    }


    private fun checkPackageInfo() {
        // 先查询套餐是否还有使用赛事次数
        val loadingDialog = LoadingDialog()
        // The loading dialog is dismissed in both the success and the fail branch, so it never
        // outlives the request.
        loadingDialog.show(childFragmentManager)
        requestData(
            { ->
                RetrofitManager.createService(CameraApiService::class.java)
                    .getServiceInfo(
                        ServiceInfoRequest(
                            0,
                            gameTimeBean?.orgId
                        )
                    )
            },
            success = { response ->
                loadingDialog.dismiss()
                if (response.success == true) {
                    // The data may be null here; processResp treats null as no package bought.
                    processResp(response.data)
                } else {
                    showTypedToast(response.errorMessage.toString(), CustomToastUtil.Type.ERROR)
                }
            },
            fail = {
                loadingDialog.dismiss()
                showTypedToast(it.localizedMessage, CustomToastUtil.Type.ERROR)
            }
        )
    }

    /**
     * Decides whether creating a match is allowed. The expired flag is checked before the
     * remaining count, so an expired package never reaches the count branches.
     */
    private fun processResp(subscribeInfoBean: PackageServerInfoBean?) {
        if (subscribeInfoBean != null) {
            if (subscribeInfoBean.expired == true) {
                // 用户已过期
                showExpiredDialog()
            } else {
                // A null count skips any confirmation and saves at once. A count of 0 offers the
                // upgrade dialog instead of saving. Any other count, for example 3, shows the
                // confirmation first and saves only when it is accepted.
                when (subscribeInfoBean.remainingCount) {
                    null -> {
                        requestSetMatchTime()
                    }

                    0 -> {
                        // 使用完
                        val title = getString(R.string.create_match_use_over_dialog_title)
                        showCreateMatchSureDialog(
                            true,
                            title,
                        ) {
                            navigate("")
                        }
                    }

                    else -> {
                        // 正常使用
                        val startDate = DateUtil.formatYearMonthDay(subscribeInfoBean.serviceStartDate ?: 0L)
                        // A missing start or end date is formatted from 0L rather than skipped.
                        val endDate = DateUtil.formatYearMonthDay(subscribeInfoBean.serviceEndDate ?: 0L)

                        // 弹确认创建弹窗
                        val title =
                            getString((R.string.create_match_sure_dialog_title))
                        // The format arguments go in the order count, start date, end date, which
                        // must match the placeholders in the string resource.
                        val content =
                            getString((R.string.create_match_sure_dialog_content)).format(
                                subscribeInfoBean.remainingCount,
                                startDate,
                                endDate
                            )

                        showCreateMatchSureDialog(
                            false,
                            title,
                            content,
                        ) {
                            requestSetMatchTime()
                        }
                    }
                }
            }
        } else {
            // 还未购买套餐
            showNoBuyDialog()
        }
    }

    /**
     * Sends the shared request built so far. On failure the dialog stays open with its inputs
     * kept, so committing again resends the same request after the package check.
     */
    private fun requestSetMatchTime() {
        val loadingDialog = LoadingDialog()
        loadingDialog.show(childFragmentManager)

        requestData(
            { ->
                RetrofitManager.createService(CameraApiService::class.java)
                    .saveGameV2(createMatchRequest)
            },
            success = { response ->
                loadingDialog.dismiss()
                if (response.success == true) {
                    // onConfirm runs before dismiss, so the caller is notified while this fragment
                    // is still attached.
                    onConfirm?.invoke()
                    dismiss()
                } else {
                    showTypedToast(response.errorMessage.toString(), CustomToastUtil.Type.ERROR)
                }
            },
            fail = {
                loadingDialog.dismiss()
                showTypedToast(it.localizedMessage, CustomToastUtil.Type.ERROR)
            }
        )
    }

    /**
     * The title follows a fallback chain. A group name with a rank gives the formatted "name +
     * rank" text, a name without a rank gives the name alone, and a missing name or bean gives the
     * pending-team text.
     */
    private fun setTeamTitle(
        timeBean: GameTimeBean?,
        tvTeam: TextView,
        home: Boolean
    ) {
        timeBean?.let { bean ->
            val groupName = if (home) bean.homeTeamGroupName else bean.awayTeamGroupName
            val groupRank = if (home) bean.homeTeamRanking else bean.awayTeamRanking
            groupName?.let { name ->
                groupRank?.let { rank ->
                    tvTeam.text = requireContext().getString(R.string.create_match_group_rank_format)
                        .format(name, rank)
                } ?: run { tvTeam.text = name }
            } ?: tvTeam.setText(R.string.match_chart_team_pending)
        } ?: tvTeam.setText(R.string.match_chart_team_pending)
    }

    /**
     * The dialog is shown under TAG, the simple class name.
     */
    fun show(fragmentManager: FragmentManager) {
        showAsDialog(fragmentManager, TAG)
    }


    private fun showCreateMatchSureDialog(
        isUserOver: Boolean,
        title: String,
        content: String? = null,
        onClickOk: () -> Unit
    ) {
        // When the package is used up, the right button reads as upgrade; otherwise it reads as
        // OK.
        val rightText = if (isUserOver) R.string.my_subscribe_upgrade else R.string.common_ok
        NormalDisplayDialog.Builder()
            .setTitle(title)
            .setContent(content)
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(rightText))
            .setCloseIcon(close = true)
            .setGravity(1)
            .builder().apply {
                setLeftCallback { dismiss() }
                // onClickOk runs before the dismiss call, so the save or navigation starts first.
                setRightCallback {
                    onClickOk()
                    dismiss()
                }
            }
            .show(childFragmentManager)
    }

    /**
     * Offered when the package has expired. The right button dismisses and then navigates.
     */
    private fun showExpiredDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.create_match_dialog_package_expired_title))
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.message_center_renew))
            .setCloseIcon(close = true)
            .setGravity(1)
            .builder().apply {
                setLeftCallback { dismiss() }
                setRightCallback {
                    dismiss()
                    navigate("")
                }
            }
            .show(childFragmentManager)
    }

    /**
     * Offered when the service info has no data. It uses the same two-button layout as the expired
     * prompt.
     */
    private fun showNoBuyDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.create_match_dialog_package_no_buy_title))
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.main_mine_go_know))
            .setCloseIcon(close = true)
            .setGravity(1)
            .builder().apply {
                setLeftCallback { dismiss() }
                setRightCallback {
                    dismiss()
                    navigate("")
                }
            }
            .show(childFragmentManager)
    }

    /**
     * Commit needs a non-empty date and a chosen side. Both team buttons enabled while the team
     * area is visible means no side has been picked yet. For example, a date is set and the home
     * button is disabled, so commit becomes enabled; with the team area gone, the date alone is
     * enough.
     */
    private fun updateCommitEnabled() {
        // 主客队按钮都可点且队伍区域可见时，说明还未选择主客队
        binding.tvCommit.isEnabled =
            binding.inputMatchDate.getContent().isNotEmpty() &&
            !(binding.tvSetHomeTeam.isEnabled && binding.tvSetAwayTeam.isEnabled && binding.clTeam.isVisible)
    }

}
